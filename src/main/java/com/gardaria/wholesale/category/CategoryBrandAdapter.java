/*
 * Flattens grouped brand data into one row per brand for a list with lettered section headers, and
 * handles taps in two modes. The constructor copies each brand into a Bundle tagged with its group
 * key. getView shows the group title only on a group's first row, shows a tick for selected
 * brands, and binds a click handler. With a listener, a click toggles selection: several brands at
 * once when is_multiple is 1, otherwise one, reported straight to the listener. Without a
 * listener, it opens the brand detail screen. The fragment scans the public brandList for
 * selections.
 */
package com.gardaria.wholesale.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.bean.category.BrandArray;
import com.gardaria.wholesale.bean.category.BrandItem;
import com.gardaria.wholesale.listener.OnItemClickListener;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

public class CategoryBrandAdapter extends BaseAdapter {

    /**
     * Each Bundle holds NAV_TYPE (group key), NAV_NAME, NAV_SEARCH (pinyin), NAV_VALUE (brand id),
     * NAV_IMAGE and NAV_SELECT. Rows keep the group order, then the brand order within each group,
     * so three groups of 2, 0 and 4 brands give six rows.
     */
    public ArrayList<Bundle> brandList = new ArrayList<>();
    private FragmentActivity activity;
    private OnItemClickListener listener;
    private ArrayList<BrandArray> brandArrays;
    /**
     * 1 lets many brands be ticked at once; any other value keeps at most one selected.
     */
    private int isMultiple;

    public CategoryBrandAdapter(OnItemClickListener listener, FragmentActivity activity, ArrayList<BrandArray> list, int is_multiple) {
        this.activity = activity;
        this.listener = listener;
        brandArrays = list;
        this.isMultiple = is_multiple;
        for (int i = 0; i < brandArrays.size(); i++) {
            ArrayList<BrandItem> list1 = brandArrays.get(i).getList();
            for (int j = 0; j < list1.size(); j++) {
                Bundle bundle = new Bundle();
                bundle.putString("NAV_TYPE", brandArrays.get(i).getKey());
                bundle.putString("NAV_NAME", list1.get(j).getGbname());
                bundle.putString("NAV_SEARCH", list1.get(j).getPinyin());
                bundle.putString("NAV_VALUE", list1.get(j).getGbid());
                bundle.putString("NAV_IMAGE", list1.get(j).getGbimage());
                // From here on, selection lives in the Bundle; later clicks change the Bundle's
                // flag, not the BrandItem.
                bundle.putBoolean("NAV_SELECT", list1.get(j).isSelect());
                brandList.add(bundle);
            }
        }
    }

    public int getCount() {
        return brandList.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(activity, R.layout.screen_brand_item, null);
            holder.click_linear = (LinearLayout) view.findViewById(R.id.click_linear_list_item);
            holder.title_text = (TextView) view.findViewById(R.id.title_text_list_item);
            holder.brand_image = (ImageView) view.findViewById(R.id.brand_image_list_item);
            holder.brand_text = (TextView) view.findViewById(R.id.brand_text_list_item);
            holder.brandHook = (ImageView) view.findViewById(R.id.brandHook);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final Bundle bundle = brandList.get(i);
        ViewHolder finalHolder = holder;
        // A row shows its group title only when it is the first row whose key starts with the same
        // letter. With keys A, A, B, rows 0 and 2 get titles and row 1 does not. If no row
        // matches, -1 never equals a position, so the title stays hidden.
        if (i == getPositionForSection(getSectionForPosition(i))) {
            holder.title_text.setVisibility(View.VISIBLE);
            holder.title_text.setText(bundle.getString("NAV_TYPE"));
        } else {
            holder.title_text.setVisibility(View.GONE);
        }
        holder.brand_text.setText(bundle.getString("NAV_NAME"));
        ImageLoaderUtil.showRectHolder(activity, bundle.getString("NAV_IMAGE"), holder.brand_image);

        // The tick's visibility is set only in selection mode, when a listener was given.
        if (listener != null) {
            if (bundle.getBoolean("NAV_SELECT")) {
                holder.brandHook.setVisibility(View.VISIBLE);
            } else {
                holder.brandHook.setVisibility(View.GONE);
            }
        }

        // The handler is set again on every getView, so a recycled view acts on its current row's
        // Bundle and position.
        holder.click_linear.setOnClickListener((View v) -> {
            if (listener != null) {
                boolean isSelect = bundle.getBoolean("NAV_SELECT");
                if (isMultiple == 1) { // 多选
                    // Multiple mode flips only this Bundle and its tick in place, with no redraw
                    // and no listener call. The fragment later collects the choices from
                    // brandList.
                    bundle.putBoolean("NAV_SELECT", !isSelect);
                    if (!isSelect) {
                        finalHolder.brandHook.setVisibility(View.VISIBLE);
                    } else {
                        finalHolder.brandHook.setVisibility(View.GONE);
                    }
                } else { // 单选
                    // Single mode flips the tapped row and clears every other, so a second tap on
                    // the chosen brand leaves none selected. The whole list is redrawn to move the
                    // tick before the Bundle goes to the listener.
                    for (int j = 0; j < brandList.size(); j++) {
                        if (j == i) {
                            brandList.get(i).putBoolean("NAV_SELECT", !isSelect);
                        } else {
                            brandList.get(j).putBoolean("NAV_SELECT", false);
                        }
                    }
                    notifyDataSetChanged();
                    listener.onItemClick(bundle);
                }

            } else {
                // In browsing mode, a tap opens the brand screen with the brand's pinyin and id.
                Intent intent = new Intent(activity, BrandInfoActivity.class);
                intent.putExtra("COMMODITY_KEY_SEARCH", bundle.getString("NAV_SEARCH"));
                intent.putExtra("COMMODITY_KEY", bundle.getString("NAV_VALUE"));
                activity.startActivity(intent);
            }
        });

        return view;
    }

    private class ViewHolder {
        public LinearLayout click_linear;
        public TextView title_text;
        public ImageView brand_image;
        public TextView brand_text;
        public ImageView brandHook;
    }

    public int getSectionForPosition(int position) {
        // Returns the first character of the row's group key as an int. The key must be non-null
        // and non-empty, or this throws.
        return brandList.get(position).getString("NAV_TYPE").charAt(0);
    }

    /**
     * Scans linearly for the first row whose upper-cased key starts with section, and returns -1
     * when none does. The side-bar caller checks for -1 before scrolling.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = brandList.get(i).getString("NAV_TYPE");
            if (sortStr != null && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
