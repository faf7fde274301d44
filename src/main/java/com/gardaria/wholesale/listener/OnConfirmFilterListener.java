/*
 * Callback that delivers a GoodsParams object to the implementer through onConfirm.
 */
package com.gardaria.wholesale.listener;

import com.gardaria.wholesale.bean.goods.GoodsParams;

/**
 * 商品筛选回调
 */
public interface OnConfirmFilterListener {
    void onConfirm(GoodsParams goodsParams);
}
