/*
 * Single no-argument callback, onConfirm, for the implementer to act on a confirm step.
 */
package com.gardaria.wholesale.listener;

/**
 * 提交订单监听接口
 */

public interface OnCommitConfirmListener {

    void onConfirm();
}
