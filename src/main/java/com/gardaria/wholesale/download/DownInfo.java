/*
 * Holds the state of one download. HttpDownManager reads url and savePath, updates readLength
 * after every chunk written, sets countLength once the response arrives, and sets state as the
 * task moves on.
 */
package com.gardaria.wholesale.download;

import com.gardaria.wholesale.base.MyApplication;

/**
 * One download task: what to fetch, where to save it and how far it has got. toString() gives the
 * JSON that User.saveDownInfo stores and User.getDownLoadInfo reads back; the listener is not
 * part of it.
 */
public class DownInfo {
    private String url;
    private String savePath;
    /**
     * 已下载的长度，继续下载时从这里开始
     */
    private long readLength;
    /**
     * The full file size, computed as the resume offset plus the body length. It is -1 when the
     * server sends no length.
     */
    private long countLength;
    private DownState state;
    /**
     * transient, so Gson leaves the listener out of the stored JSON. A restored task has none
     * until setListener is called.
     */
    private transient HttpDownOnNextListener listener;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public HttpDownOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpDownOnNextListener listener) {
        this.listener = listener;
    }

    @Override
    public String toString() {
        // Uses the application's shared Gson instance.
        return MyApplication.gson.toJson(this);
    }
}
