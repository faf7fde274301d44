/*
 * Field-only holder for the views of one order row; CheckMasterAdapter fills it once at inflation
 * and reads it back through the row's tag.
 */
package com.gardaria.wholesale.order;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 审核列表ViewHolder
 */

class CheckMasterViewHolder {
    public TextView order_text,state_text;
    public RecyclerView order_recycler;
    public LinearLayout order_linear;
    public TextView name_text,model_text,spec_text,price_text,number_text,total_text;
    public ImageView iv_single_goods;
    public TextView tv_order_info;
    //点击进入订单详情的整个布局
    public LinearLayout details_linear;
}
