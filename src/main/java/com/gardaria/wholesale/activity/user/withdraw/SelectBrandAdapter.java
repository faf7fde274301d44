/*
 * Renders each string as a picker row and, on tap, either opens the next picker level or, at the
 * last level, returns the accumulated selection to the caller. The level comes from selectType,
 * and selectValue holds the picks made before it.
 */
package com.gardaria.wholesale.activity.user.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter;

import java.util.List;

public class SelectBrandAdapter extends SolidRVBaseAdapter<String> {

    private String selectType;
    private String selectValue;
    private Activity activity;

    public SelectBrandAdapter(Context context, List<String> data, String selectType, String selectValue) {
        super(context, data);
        // The context must be an Activity, since rows start screens for a result and finish it;
        // any other context fails this cast.
        this.activity = (Activity) context;
        this.selectType = selectType;
        this.selectValue = selectValue;
    }

    @Override
    public void onBindDataToView(SolidCommonViewHolder holder, final String bean, int position) {
        holder.setText(R.id.tv_select_text, bean);
        // The comma lets the tapped text extend the earlier picks: with selectValue A on the city
        // level, tapping B sends A,B.
        final String beforeValue = selectValue + ",";
        holder.setOnClickListener(R.id.ll_select_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("Select_Province".equals(selectType)) { //选择省
                    Intent intent = new Intent(mContext, SelectBrandAccountActivity.class);
                    intent.putExtra("Type", "Select_City");
                    // The first pick has no earlier value, so the row text alone is sent.
                    intent.putExtra("Value", bean);
                    activity.startActivityForResult(intent, 105);
                } else if ("Select_City".equals(selectType)) { //选择市
                    Intent intent = new Intent(mContext, SelectBrandAccountActivity.class);
                    intent.putExtra("Type", "Select_Brand");
                    intent.putExtra("Value", beforeValue + bean);
                    activity.startActivityForResult(intent, 105);
                } else if ("Select_Brand".equals(selectType)) { //选择开户行
                    Intent intent = new Intent(mContext, SelectBrandAccountActivity.class);
                    intent.putExtra("Type", "Select_Brand_Branch");
                    intent.putExtra("Value", beforeValue + bean);
                    activity.startActivityForResult(intent, 105);
                } else { //选择银行
                    // Last level: with selectValue A,B,C, tapping D returns A,B,C,D as the Value
                    // extra to the screen that opened this one.
                    Intent intent = new Intent();
                    intent.putExtra("Value", beforeValue + bean);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public int getItemLayoutID(int position) {
        return R.layout.item_select_brand;
    }
}
