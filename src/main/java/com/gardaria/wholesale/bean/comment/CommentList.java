/*
 * Response wrapper for a page of reviews: msgcode and domsg carry the call's status and message,
 * data the CommentItem list, and page the paging details.
 */
package com.gardaria.wholesale.bean.comment;

import com.gardaria.wholesale.base.Kpage;

import java.util.List;

/**
 * One page of goods reviews; page.total is the number of reviews.
 */
public class CommentList {
    private int msgcode;
    private String domsg;
    private List<CommentItem> data;
    private Kpage page;

    public int getMsgcode() {
        return msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public List<CommentItem> getData() {
        return data;
    }

    public Kpage getPage() {
        return page;
    }
}
