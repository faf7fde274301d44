/*
 * Read-only notice list entry filled by Gson. Every field, id included, is a string with no
 * parsing or formatting here.
 */
package com.gardaria.wholesale.bean.member;

/**
 * One notice in the notice list: id, title, content and time.
 */
public class NoticeItem {
    private String id;
    private String title;
    private String content;
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
