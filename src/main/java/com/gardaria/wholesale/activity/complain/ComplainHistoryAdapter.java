/*
 * Binds one complaint summary per row. Each row shows the time, the content and a type label made
 * from the goods numbers, order numbers or brand names of the complaint. Tapping a row opens
 * ComplainDetailActivity for that complaint, passing its id under the "ID" extra.
 */
package com.gardaria.wholesale.activity.complain;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.bean.complain.ComplainList;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;
import com.gardaria.wholesale.listener.OnClickListener;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplainHistoryAdapter extends SolidRVBaseAdapter<ComplainList.ComplainInfo> {
    public ComplainHistoryAdapter(Context context, List<ComplainList.ComplainInfo> beans) {
        super(context, beans);
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder commonHolder, final ComplainList.ComplainInfo bean, int position) {
        commonHolder.setText(R.id.complainTime, "投诉时间：" + bean.getCreatetime());
        commonHolder.setText(R.id.complainContent, "内容：" + bean.getContent());
        // This type switch is the same as the one in ComplainDetailActivity.setComplaintInfo, but
        // it only builds the label and collects no images. For example, an "Order" complaint with
        // orders X and Y is labelled with the order prefix followed by StringUtil.listToString of
        // [X, Y].
        String typeColde = bean.getType().getEnumX();
        if ("Goods".equals(typeColde)) {
            List<String> numberList = new ArrayList<>();
            for (int i = 0; i < bean.getGoods().size(); i++) {
                numberList.add(bean.getGoods().get(i).getBusnumber());
            }
            commonHolder.setText(R.id.complainType, "商品型号：" + StringUtil.listToString(numberList));
        } else if ("Order".equals(typeColde)) {
            List<String> numberList = new ArrayList<>();
            for (int i = 0; i < bean.getOrder().size(); i++) {
                numberList.add(bean.getOrder().get(i).getOrdernumber());
            }
            commonHolder.setText(R.id.complainType, "订单编号：" + StringUtil.listToString(numberList));
        } else if ("Brand".equals(typeColde)) {
            List<String> numberList = new ArrayList<>();
            for (int i = 0; i < bean.getBrand().size(); i++) {
                numberList.add(bean.getBrand().get(i).getName());
            }
            commonHolder.setText(R.id.complainType, "品牌名称：" + StringUtil.listToString(numberList));
        } else {
            commonHolder.setText(R.id.complainType, "投诉类型：其他");
        }
        // The listener opens the detail screen with mContext. The key "ID" has to match the key
        // that ComplainDetailActivity.initData reads.
        commonHolder.setOnClickListener(R.id.itemComplain, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ComplainDetailActivity.class);
                intent.putExtra("ID", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemLayoutID(int position) {
        return R.layout.item_complain_history;
    }
}
