/*
 * Shows a price filter panel built from the PriceData passed in the arguments: a title, a grid of
 * preset ranges, and min and max inputs with a confirm button. When the inherited listener is set,
 * confirm validates the inputs and reports a "price" StyleItem to it. Without a listener, confirm
 * opens GoodsListActivity with a GoodsParams that carries the entered bounds.
 */
package com.gardaria.wholesale.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.category.PriceData;
import com.gardaria.wholesale.bean.category.StyleItem;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PriceFragment extends MyBaseFragment {

    private PriceData priceData;
    private FragmentActivity activity;

    @Bind(R.id.iv_list_img)
    ImageView titleImg;
    @Bind(R.id.tv_list_title)
    TextView titleText;
    @Bind(R.id.price_grid_view)
    GridViewInScroll gridPrice;
    @Bind(R.id.tv_confirm_price)
    TextView tv_confirm_price;
    @Bind(R.id.low_edit_view)
    EditText et_min_price;
    @Bind(R.id.high_edit_view)
    EditText et_max_price;

    public static PriceFragment newInstance(PriceData priceData) {
        PriceFragment fragment = new PriceFragment();
        Bundle args = new Bundle();
        // The "DATA" key must match the one read in initData.
        args.putParcelable("DATA", priceData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        activity = getActivity();
        priceData = getArguments().getParcelable("DATA");

        // Without data the method returns before the title and grid adapter are set.
        if (priceData == null) {
            return;
        }

        titleText.setText(priceData.getRemark());

        // The grid adapter receives the same listener, so preset ranges and typed ranges report to
        // one place.
        CategoryPriceAdapter priceAdapter = new CategoryPriceAdapter(listener, activity, priceData.getList());
        gridPrice.setAdapter(priceAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price;
    }

    @Override
    protected void setListener() {
        tv_confirm_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsParams params = new GoodsParams();

                String min = et_min_price.getText().toString();
                String max = et_max_price.getText().toString();

                // Holds only the bounds that are filled in. For example, min "10" with an empty
                // max gives ["10"], and both filled give ["10", "50"].
                List<String> prices = new ArrayList<>();
                if (!TextUtils.isEmpty(min)) {
                    params.setPricemin(min);
                    prices.add(min);
                }
                if (!TextUtils.isEmpty(max)) {
                    params.setPricemax(max);
                    prices.add(max);
                }

                if (listener != null) {
                    StyleItem item=new StyleItem();
                    item.setSelect(true);
                    item.setKey("price");
                    // Set before validation. Min "10" and max "50" give "10-50", and two empty
                    // inputs give "-".
                    item.setAttrvalue(min+"-"+max);
                    // With only one bound filled, a toast asks for the other and the method
                    // returns without notifying the listener.
                    if (!min.isEmpty() && max.isEmpty()) {
                        showToast("请输入最高价");
                        return;
                    } else if (min.isEmpty() && !max.isEmpty()) {
                        showToast("请输入最低价");
                        return;
                    } else if(min.isEmpty() && max.isEmpty()){
                        //两个都不填，视为没有选择价格区间
                        item.setSelect(false);
                    }else {
                        // The display name is set only when both bounds are present.
                        item.setAttrname(min+"-"+max);
                    }
                    listener.onItemClick(item);
                } else {
                    // This path does no validation: one bound yields a single value, and two
                    // bounds are joined with "-".
                    params.setSelectValue(StringUtil.listToString(prices, "-"));
                    Intent i = new Intent(activity, GoodsListActivity.class);
                    i.putExtra("DATA", params);
                    activity.startActivity(i);
                }
            }
        });
    }
}
