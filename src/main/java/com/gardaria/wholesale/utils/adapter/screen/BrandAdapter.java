/*
 * Shows brands grouped under letter headers, each row drawn from a Bundle with TYPE_TITLE, NAME,
 * IMAGE, SEARCH, VALUE and TYPE. The header appears only on the first row of a group, found by
 * comparing the row's position with getPositionForSection for the row's section; other rows show a
 * separator view instead. When screen is true, tapping a brand opens GoodsListActivity filtered by
 * that brand; otherwise the brand is returned as a result to the calling activity, which is then
 * closed through Finish.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

public class BrandAdapter extends ViewAdapter {
    public Activity activity;
    public ArrayList<Bundle> bundles;
    /**
     * Chooses what a tap does: open a filtered goods list, or return the brand to the caller.
     */
    public boolean screen;
    /**
     * Replaced on every getView call, so it only refers to the row currently being bound.
     */
    public BrandAdapter.ViewHolder mViewHolder;

    public BrandAdapter(Activity activity, ArrayList<Bundle> bundles, boolean screen) {
        this.activity = activity;
        this.bundles = bundles;
        this.screen = screen;
    }

    @Override
    public int getCount() {
        // The bundle list must not be null, since its size is read directly.
        return bundles.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            mViewHolder = new BrandAdapter.ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.screen_brand_item, parent, false);
            mViewHolder.click_linear = (LinearLayout) view.findViewById(R.id.click_linear_list_item);
            mViewHolder.title_text = (TextView) view.findViewById(R.id.title_text_list_item);
            mViewHolder.brand_image = (ImageView) view.findViewById(R.id.brand_image_list_item);
            mViewHolder.brand_text = (TextView) view.findViewById(R.id.brand_text_list_item);
            mViewHolder.brand_view = view.findViewById(R.id.brand_view);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (BrandAdapter.ViewHolder) view.getTag();
        }
        final Bundle bundle = bundles.get(position);

        //显示字母背景
        int section = getSectionForPosition(position);
        // Example: if rows 3, 4 and 5 have TYPE_TITLE "B", the section is 66 (the char code of
        // 'B') and getPositionForSection(66) returns 3, so only row 3 shows the header while rows
        // 4 and 5 show brand_view instead.
        if (position == getPositionForSection(section)) {
            mViewHolder.title_text.setVisibility(View.VISIBLE);
            mViewHolder.title_text.setText(bundle.getString("TYPE_TITLE"));
            mViewHolder.brand_view.setVisibility(View.GONE);
        } else {
            mViewHolder.title_text.setVisibility(View.GONE);
            mViewHolder.brand_view.setVisibility(View.VISIBLE);
        }
        //显示品牌名称
        mViewHolder.brand_text.setText(bundle.getString("NAME"));
        //显示品牌图标
        ImageLoaderUtil.show(activity,bundle.getString("IMAGE"),mViewHolder.brand_image);
        //背景设为完全不透明
        mViewHolder.click_linear.getBackground().setAlpha(255);
        // The listener is rebuilt on each bind and captures this row's Bundle.
        mViewHolder.click_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a goods-list request with INDEX_TITLE set to the brand name and a
                // one-element INTENT_LIST holding the brand as a filter condition.
                if (screen) {
                    Bundle bun = new Bundle();
                    bun.putString("INDEX_TITLE", bundle.getString("NAME"));

                    ArrayList<Bundle> bArray = new ArrayList<>();
                    Bundle b = new Bundle();
                    // SEARCH is lower-cased for the goods list, while the result branch below
                    // passes it unchanged.
                    b.putString("SEARCH", bundle.getString("SEARCH").toLowerCase());
                    b.putString("VALUE", bundle.getString("VALUE"));
                    b.putString("TYPE", bundle.getString("TYPE"));
                    b.putString("NAME", bundle.getString("NAME"));
                    bArray.add(b);
                    bun.putParcelableArrayList("INTENT_LIST", bArray);

                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("INTENT_KEY", bun);
                    activity.startActivity(intent);
                } else {
                    // setResult runs before Finish so the caller receives RESULT_OK with NAME,
                    // VALUE, SEARCH and TYPE under "INTENT_KEY".
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putString("NAME", bundle.getString("NAME"));
                    b.putString("VALUE", bundle.getString("VALUE"));
                    b.putString("SEARCH", bundle.getString("SEARCH"));
                    b.putString("TYPE", bundle.getString("TYPE"));
                    intent.putExtra("INTENT_KEY",b);
                    activity.setResult(Activity.RESULT_OK,intent);
                    Finish(activity);
                }
            }
        });
        return view;
    }

    //获取该位置字母
    public int getSectionForPosition(int position) {
        // Returns the char code of TYPE_TITLE's first character; for example "A" gives 65. Each
        // row therefore needs a non-empty TYPE_TITLE.
        String TYPE_TITLE = bundles.get(position).getString("TYPE_TITLE");
        return (int) TYPE_TITLE.charAt(0);
    }

    //获取该类别，第一个出现位置
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose TYPE_TITLE, upper-cased, starts with the given code;
        // rows without a TYPE_TITLE are skipped and -1 means no row matched. It runs once per
        // bound row, so a bind costs time proportional to the list length.
        for (int i = 0; i < getCount(); i++) {
            Bundle bundle = bundles.get(i);
            String TYPE_TITLE = bundle.getString("TYPE_TITLE");
            if (TYPE_TITLE != null) {
                int firstChar = TYPE_TITLE.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Caches the header, icon, name and separator views of one brand row.
     */
    private class ViewHolder {
        public LinearLayout click_linear;
        public TextView title_text;
        public ImageView brand_image;
        public TextView brand_text;
        public View brand_view;
    }
}
