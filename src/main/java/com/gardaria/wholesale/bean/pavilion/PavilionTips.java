/*
 * Read-only holder for the pavilion prompt. to_set stays a string, so a check for "1" must compare
 * text.
 */
package com.gardaria.wholesale.bean.pavilion;

/**
 * Pavilion creation prompt of the member page: to_set "1" means the member should create one,
 * msg is the text shown.
 */
public class PavilionTips {
    private String to_set;
    private String msg;

    public String getTo_set() {
        return to_set;
    }

    public String getMsg() {
        return msg;
    }
}
