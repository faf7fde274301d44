/*
 * Turns a string into its MD5 digest as hex. The text is encoded as UTF-8, and each of the 16
 * digest bytes becomes two hex digits. A null text fails at getBytes with a NullPointerException.
 */
package com.gardaria.wholesale.data;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as 32 lower-case hex digits. Callers use it to name cached image files after
 * their source path or time, so the same source always maps to the same file name.
 */
public class JavaMdFive {

    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The high nibble is masked with 0xf after the shift to drop sign extension. For
                // example, byte 0xA3 (-93) shifted right by 4 gives -6, and masking gives 10,
                // which becomes 'a'. Its low nibble 3 gives '3'.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
