/*
 * Builds a single-row price filter panel: a grid of preset price ranges, driven by
 * MoneyItemAdapter over the same bundles, plus minimum and maximum text fields and a confirm
 * button. Text watchers copy each non-empty field into Min and Max as the user types. Confirm
 * fills any still-unset bound with "0", writes both bounds into the static ScreenTool.MIN and
 * ScreenTool.MAX, and opens GoodsListActivity titled with the range. The preset grid writes the
 * same ScreenTool fields, so whichever path ran last leaves its bounds there.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;
import com.gardaria.wholesale.utils.screen.ScreenTool;

import java.util.ArrayList;

public class MoneyAdapter extends ViewAdapter {

    public Activity activity;
    /**
     * Holder of the most recently bound row; it is overwritten on every getView call.
     */
    public ViewHolder mViewHolder;
    public ArrayList<Bundle> bundles;

    public MoneyAdapter(Activity activity, ArrayList<Bundle> bundles) {
        this.activity = activity;
        this.bundles = bundles;
    }

    /**
     * Max and Min hold the last non-empty text typed into each field. They are null until the user
     * types, and they keep their value across confirms, including a "0" filled in by an earlier
     * confirm.
     */
    public String Max = null;
    public String Min = null;

    @Override
    public int getCount() {
        // Always one row: the whole panel is a single item, and the bundles feed the nested grid
        // rather than this list.
        return 1;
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
            view = LayoutInflater.from(activity).inflate(R.layout.screen_money_item, viewGroup, false);
            mViewHolder.price_grid = (GridViewInScroll) view.findViewById(R.id.price_grid_item);
            mViewHolder.min_edit = (EditText) view.findViewById(R.id.min_edit_item);
            mViewHolder.max_edit = (EditText) view.findViewById(R.id.max_edit_item);
            mViewHolder.confirm_edit = (TextView) view.findViewById(R.id.confirm_edit_item);

            // Watchers are attached only when the row is first inflated, so a recycled view never
            // gains a second watcher.
            mViewHolder.min_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String money = s.toString();
                    // Empty text is ignored, so clearing a field keeps its previous value; typing
                    // "50" and then deleting it still leaves Min as "50".
                    if (!money.equals("")) {
                        Min = money;
                    }
                }
            });

            mViewHolder.max_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String money = s.toString();
                    if (!money.equals("")) {
                        Max = money;
                    }
                }
            });

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // A fresh preset adapter is built on every bind and reads the shared bundles list as it
        // stands at that moment.
        MoneyItemAdapter itemAdapter = new MoneyItemAdapter(activity, bundles);
        mViewHolder.price_grid.setAdapter(itemAdapter);

        mViewHolder.confirm_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An untouched field becomes "0": with only a minimum of "20" entered, the title
                // becomes "20-0".
                if (Max == null) {
                    Max = "0";
                }

                if (Min == null) {
                    Min = "0";
                }
                ScreenTool.MAX = Max;
                ScreenTool.MIN = Min;

                Bundle bundle = new Bundle();
                bundle.putString("INDEX_TITLE", Min + "-" + Max);
                // No filter list is passed, so only the title and the ScreenTool bounds accompany
                // this request.
                bundle.putParcelableArrayList("INTENT_LIST", null);
                Intent intent = new Intent(activity, GoodsListActivity.class);
                intent.putExtra("INTENT_KEY", bundle);
                activity.startActivity(intent);
            }
        });

        return view;
    }

    private class ViewHolder {
        public GridViewInScroll price_grid;
        public EditText min_edit, max_edit;
        public TextView confirm_edit;
    }
}
