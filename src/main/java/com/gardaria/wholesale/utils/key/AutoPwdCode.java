/*
 * Hashes username, codeTime and the already-digested password code, joined in that order, with
 * null parts treated as empty; e.g. "abc", "123" and "xyz" hash "abc123xyz".
 */
package com.gardaria.wholesale.utils.key;

/**
 * 自动登录的密码码：传入的是服务端返回的密码码（已是摘要），不再对它取摘要
 */
public class AutoPwdCode {

    public static String getPwdCode(String username, String codeTime, String passwordCode) {
        return MD5Util.md5(nonNull(username) + nonNull(codeTime) + nonNull(passwordCode));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
