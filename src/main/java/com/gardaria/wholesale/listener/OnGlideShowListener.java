/*
 * Two no-argument callbacks, onSuccess and onFail, that report the outcome of an operation.
 */
package com.gardaria.wholesale.listener;

/**
 * glide监听
 */
public interface OnGlideShowListener {

    void onSuccess();

    void onFail();
}
