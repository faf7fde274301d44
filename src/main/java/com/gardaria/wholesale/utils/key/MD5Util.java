/*
 * MD5 hex digests of UTF-8 text, plus a character-by-character XOR transform that undoes itself.
 */
package com.gardaria.wholesale.utils.key;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要与本地保存用的可逆转换
 */
public class MD5Util {

    /**
     * 32 位小写 MD5，null 按空串处理
     */
    public static String md5(String text) {
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // The 16 digest bytes become 32 hex characters.
            for (byte b : bytes) {
                // Masking turns the signed byte into 0 to 255. Values under 16 get a leading zero,
                // so 0x0a becomes "0a" and not "a".
                int v = b & 0xff;
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 每个字符与 't' 异或。转换两次得到原文，User 用它保存和读回用户名、密码等。
     */
    public static String convertMD5(String inStr) {
        if (inStr == null) {
            return null;
        }
        char[] a = inStr.toCharArray();
        for (int i = 0; i < a.length; i++) {
            // XOR can produce control characters; e.g. 'a' becomes the character with code 0x15.
            a[i] = (char) (a[i] ^ 't');
        }
        return new String(a);
    }
}
