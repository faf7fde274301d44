/*
 * Callback that passes a LampListData entry, a child position and a query amount to onShow.
 */
package com.gardaria.wholesale.listener;

import com.gardaria.wholesale.bean.peideng.LampListMsg;

/**
 * 陪灯接口
 */

public interface onShowListener {
    void onShow(LampListMsg.LampListData data, int childrenPosition, int query_amount);
}
