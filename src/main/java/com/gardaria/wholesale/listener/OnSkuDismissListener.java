/*
 * Callback that hands a sku id string to the implementer through onDismiss.
 */
package com.gardaria.wholesale.listener;

/**
 *
 * sku列表消失监听
 */
public interface OnSkuDismissListener {
    void onDismiss(String skuId);
}
