/*
 * Generic callback that passes one item of type T to onItemClick.
 */
package com.gardaria.wholesale.listener;

/**
 * item点击接口
 */
public interface OnItemClickListener<T> {

    void onItemClick(T previous);
}
