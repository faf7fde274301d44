/*
 * Password codes: the plain password is always hashed first. The login form then hashes username,
 * time and that hash together through AutoPwdCode.
 */
package com.gardaria.wholesale.utils.key;

/**
 * 密码码：明文密码只以摘要形式发送
 */
public class PwdCode {

    /**
     * 密码的 MD5
     */
    public static String getPwdCode(String password) {
        return MD5Util.md5(password);
    }

    /**
     * 登录用：用户名 + 签名时间 + 密码的 MD5，再取 MD5
     */
    public static String getPwdCode(String username, String codeTime, String password) {
        return AutoPwdCode.getPwdCode(username, codeTime, getPwdCode(password));
    }
}
