/*
 * Request parameters for the review list. Only page, pageSize and gpid have setters, so every
 * other filter keeps its empty default and is read through its accessor.
 */
package com.gardaria.wholesale.bean.comment;

/**
 * Query of the review list. The string filters default to empty and are only sent when set.
 */
public class CommentListParams {
    /**
     * Both ints are 0 until set.
     */
    private int page;
    private int pageSize;
    /**
     * Empty rather than null by default, so the string filters can be tested with isEmpty without
     * a null check.
     */
    private String gpid = "";
    private String isMe = "";
    private String is_show = "";
    private String start_time = "";
    private String end_time = "";
    private String sokey = "";

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String isMe() {
        return isMe;
    }

    public String is_show() {
        return is_show;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSokey() {
        return sokey;
    }
}
