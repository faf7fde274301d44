/*
 * Shows one cell per preset price range, with an image and a name, and turns a tap into a
 * goods-list search. The tapped bundle's VALUE is parsed into a minimum and maximum and stored in
 * the static ScreenTool.MIN and ScreenTool.MAX. GoodsListActivity is then started with the
 * bundle's NAME as its title and no filter list.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.screen.ScreenTool;

import java.util.ArrayList;

public class MoneyItemAdapter extends ViewAdapter {

    public Activity activity;
    public ViewHolder mViewHolder;
    public ArrayList<Bundle> bundles;

    public MoneyItemAdapter(Activity activity, ArrayList<Bundle> bundles) {
        this.activity = activity;
        this.bundles = bundles;
    }

    @Override
    public int getCount() {
        return bundles.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.screen_money_item_item, viewGroup, false);
            mViewHolder.click_frame = (FrameLayout) view.findViewById(R.id.click_frame_item);
            mViewHolder.money_image = (ImageView) view.findViewById(R.id.money_image_item);
            mViewHolder.money_text = (TextView) view.findViewById(R.id.money_text_item);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // Final so that the click listener created below captures the entry for this position; a
        // recycled view gets a new listener on each bind.
        final Bundle bundle = bundles.get(i);

        ImageLoaderUtil.show(activity, bundle.getString("IMAGE"), mViewHolder.money_image);

        mViewHolder.money_text.setText(bundle.getString("NAME"));

        mViewHolder.click_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // VALUE must be non-null, since contains is called on it straight away.
                String price = bundle.getString("VALUE");

                //判断是否为范围
                boolean isMin = price.contains("以下");
                boolean isMax = price.contains("以上");

                // A bound that the value does not give stays "0". For example, "50以下" gives min
                // "0" and max "50", "500以上" gives min "500" and max "0", and "100-200" gives "100"
                // and "200". The 以下 check wins if both markers appear.
                String min = "0";
                String max = "0";

                if (isMin) {
                    max = price.split("以下")[0];
                } else if (isMax) {
                    min = price.split("以上")[0];
                } else {
                    // Without either marker the value must contain a dash followed by text; "100"
                    // or "100-" splits into one element, and strings[1] then throws.
                    String[] strings = price.split("-");
                    min = strings[0];
                    max = strings[1];
                }
                ScreenTool.MIN = min;
                ScreenTool.MAX = max;

                Bundle bundle1 = new Bundle();
                bundle1.putString("INDEX_TITLE", bundle.getString("NAME"));
                bundle1.putParcelableArrayList("INTENT_LIST", null);
                Intent intent = new Intent(activity, GoodsListActivity.class);
                intent.putExtra("INTENT_KEY", bundle1);
                activity.startActivity(intent);
            }
        });

        return view;
    }

    private class ViewHolder {
        public FrameLayout click_frame;
        public ImageView money_image;
        public TextView money_text;
    }
}
