/*
 * Callback that reports a group position, a child position and the chosen MenuList.
 */
package com.gardaria.wholesale.listener;

import com.gardaria.wholesale.bean.peideng.MenuList;

/**
 * 商铺外卖分类选择监听
 */

public interface onSelectedListener {
    void onSelected(int groupPosition,int childPosition, MenuList shop_list);
}
