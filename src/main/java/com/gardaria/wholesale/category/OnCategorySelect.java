/*
 * Callback that receives the goods query parameters built from a category selection.
 */
package com.gardaria.wholesale.category;

import com.gardaria.wholesale.bean.goods.GoodsParams;

public interface OnCategorySelect {

    void OnSelect(GoodsParams params);
}
