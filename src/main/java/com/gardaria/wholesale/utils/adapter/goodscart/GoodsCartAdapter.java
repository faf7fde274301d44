/*
 * Renders a shopping cart grouped by store, one row per store, each holding a nested list of that
 * store's items driven by a CartItemAdapter. The per-item "CHOICE" flag stored in each child
 * Bundle is the source of truth; the store-level choice list is rebuilt from those flags every
 * time a row is drawn. Toggling a store's checkbox rewrites every child flag, and any change from
 * a store or a nested item redraws the list and asks the owning GoodsCartActivity to recompute its
 * total.
 */
package com.gardaria.wholesale.utils.adapter.goodscart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.aftersale.PageRouting;
import com.gardaria.wholesale.activity.main.shopping.GoodsCartActivity;
import com.gardaria.wholesale.activity.order.PostageActivity;
import com.gardaria.wholesale.utils.ListViewInScroll;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;

import java.util.ArrayList;

public class GoodsCartAdapter extends ViewAdapter {
    /**
     * Store rows; each Bundle carries the store "NAME", its "supplier_id" and a "LIST" of item
     * Bundles.
     */
    public ArrayList<Bundle> bundles;
    /**
     * Store-level checked state, index-aligned with bundles and seeded to false; getView
     * overwrites the entry for each row it draws.
     */
    public ArrayList<Boolean> choice;

    public GoodsCartActivity activity;

    public GoodsCartAdapter(GoodsCartActivity activity, ArrayList<Bundle> bundles) {
        this.activity = activity;
        this.bundles = bundles;
        choice = new ArrayList<>();
        for (int i = 0; i < bundles.size(); i++)
        {
            choice.add(false);
        }
    }

    @Override
    public int getCount() {
        return bundles.size();
    }

    @Override
    public Object getItem(int positon) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private class ViewHolder {
        public ImageView choice_image;
        public TextView store_text;
        public TextView service_text;
        public TextView rule_text;
        public ListViewInScroll item_list;
    }

    /**
     * Shared holder pointer, reassigned on every getView call; the click listeners below capture
     * the row's final locals rather than this field.
     */
    public ViewHolder mViewHolder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.goods_cart_item, parent, false);
            mViewHolder.choice_image = (ImageView) convertView.findViewById(R.id.choice_image_item);
            mViewHolder.store_text = (TextView) convertView.findViewById(R.id.store_text_item);
            mViewHolder.service_text = (TextView) convertView.findViewById(R.id.service_text_item);
            mViewHolder.rule_text = (TextView) convertView.findViewById(R.id.rule_text_item);
            mViewHolder.item_list = (ListViewInScroll) convertView.findViewById(R.id.item_list_item);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final Bundle bundle = bundles.get(position);
        mViewHolder.store_text.setText(bundle.getString("NAME"));

        final ArrayList<Bundle> bundleArrayList = bundles.get(position).getParcelableArrayList("LIST");
        // A fresh nested adapter per draw; its refresh callback redraws this outer list so the
        // store checkbox follows changes to single items, then updates the total.
        CartItemAdapter cartItemAdapter = new CartItemAdapter(activity, bundleArrayList);
        cartItemAdapter.setRefurbishListener(new CartItemAdapter.RefurbishListener() {
            @Override
            public void onRefresh() {
                GoodsCartAdapter.this.notifyDataSetChanged();
                GoodsCartAdapter.this.activity.setTotal();
            }
        });
        mViewHolder.item_list.setAdapter(cartItemAdapter);
        mViewHolder.item_list.setDividerHeight(0);

        // Starts as checked and is cleared if any item is unchecked, e.g. a store with 3 items of
        // which 2 are checked ends up false; a store with an empty item list stays true.
        choice.set(position, true);
        for (int i = 0; i < bundleArrayList.size(); i++) {
            if (!bundleArrayList.get(i).getBoolean("CHOICE")) {
                choice.set(position, false);
                // One unchecked item anywhere also clears the activity's select-all flag and icon.
                activity.all = false;
                activity.select_image.setImageResource(R.mipmap.shop);
            }
        }
        if (choice.get(position)) {
            mViewHolder.choice_image.setImageResource(R.mipmap.shop_sel);
        } else {
            mViewHolder.choice_image.setImageResource(R.mipmap.shop);
        }

        mViewHolder.choice_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips every child flag to the opposite of the store's current state; the redraw
                // then rebuilds choice from those flags.
                if (choice.get(position)) {
                    choice.set(position, false);
                    for (int i1 = 0; i1 < bundleArrayList.size(); i1++) {
                        bundleArrayList.get(i1).putBoolean("CHOICE", false);
                    }
                } else {
                    choice.set(position, true);
                    for (int i1 = 0; i1 < bundleArrayList.size(); i1++) {
                        bundleArrayList.get(i1).putBoolean("CHOICE", true);
                    }
                }
                notifyDataSetChanged();
                activity.setTotal();
            }
        });

        mViewHolder.rule_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the postage screen for this store, passing its supplier id as "INTENT_ID"
                // inside a Bundle under "INTENT_KEY".
                Intent intent = new Intent(activity, PostageActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("INTENT_ID", bundle.getString("supplier_id"));
                intent.putExtra("INTENT_KEY", bundle1);
                activity.startActivity(intent);
            }
        });

        mViewHolder.service_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouting.INSTANCE.toContactServiceBySupplierId(activity, bundle.getString("supplier_id"), null, null);
            }
        });

        return convertView;
    }

    public ConfirmListener mListener;
    public interface ConfirmListener {
        void onConfirm(String id, String repair);
    }
    public void setConfirmListener(ConfirmListener listener) {
        mListener = listener;
    }

}
