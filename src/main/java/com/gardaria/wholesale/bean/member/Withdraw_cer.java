/*
 * Read-only text bean filled by Gson. The four strings are returned as parsed, with no defaults,
 * so any absent text reads as null.
 */
package com.gardaria.wholesale.bean.member;

/**
 * Texts of the withdrawal certification prompt: the notice title, dialog title, content and
 * button text.
 */
public class Withdraw_cer {
    private String notice_title;
    private String title;
    private String content;
    private String button_title;

    public String getNotice_title() {
        return notice_title;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButton_title() {
        return button_title;
    }
}
