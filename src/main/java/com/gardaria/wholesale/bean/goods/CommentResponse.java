/*
 * Response wrapper for one page of reviews built on CommentInfo and PageInfo. msgcode and domsg
 * carry the status and message, data the reviews and page the paging.
 */
package com.gardaria.wholesale.bean.goods;

import com.gardaria.wholesale.bean.home.PageInfo;

import java.util.ArrayList;

/**
 * Goods review list response: the reviews of one page and the paging info.
 */
public class CommentResponse {
    private int msgcode;
    private String domsg;
    private ArrayList<CommentInfo> data;
    private PageInfo page;

    public int getMsgcode() {
        return msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public ArrayList<CommentInfo> getData() {
        return data;
    }

    public PageInfo getPage() {
        return page;
    }
}
