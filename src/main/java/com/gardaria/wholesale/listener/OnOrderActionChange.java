package com.gardaria.wholesale.listener;

import com.gardaria.wholesale.bean.goods.GoodsActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 提交订单操作的回调
 */

public interface OnOrderActionChange {

    /**
     * 某个商品选择某个活动
     * @param select 是否选中
     * @param goods_id 商品id
     * @param activity_goods 商品活动
     */
    void onActivitySelect(boolean select, String goods_id, JSONObject activity_goods);


    /**
     * 开启商品活动选择
     * @param activities 商品活动列表
     */
    void openActivitySelect(ArrayList<GoodsActivity> activities);
}
