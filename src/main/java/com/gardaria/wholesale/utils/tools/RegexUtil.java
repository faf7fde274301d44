/*
 * Validates mobile numbers, fixed-line numbers and email addresses with precompiled patterns;
 * every check returns false for null.
 */
package com.gardaria.wholesale.utils.tools;

import java.util.regex.Pattern;

/**
 * 手机号、固话、邮箱的格式校验
 */
public class RegexUtil {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 区号可选（0 开头 3~4 位，可带 "-"），号码 7~8 位，分机号可选
     */
    private static final Pattern FIXED = Pattern.compile("^(0\\d{2,3}-?)?[2-9]\\d{6,7}(-\\d{1,6})?$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Example: "010-23456789-123" matches, while "12345678" fails because the local number must
     * start with a digit from 2 to 9.
     */
    public static boolean isFixedNO(String phone) {
        return phone != null && FIXED.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
