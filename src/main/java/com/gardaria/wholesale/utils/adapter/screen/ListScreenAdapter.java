/*
 * Lists filter categories by NAME and shows, next to each one, the value currently chosen for it.
 * The chosen value is read from the shared static list ScreenTool.parameter, whose Bundles link
 * back to a category through a TYPE equal to the category's name. Rows with no matching entry, or
 * bound while that list is null, show an empty choice. Tapping a row opens ScreenListActivity
 * through the inherited setIntent, passing the row's Bundle.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.list.screen.ScreenListActivity;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;
import com.gardaria.wholesale.utils.screen.ScreenTool;

import java.util.ArrayList;

public class ListScreenAdapter extends ViewAdapter {
    public Activity activity;
    public ArrayList<Bundle> bundles;
    public ViewHolder mViewHolder;

    public ListScreenAdapter(Activity activity, ArrayList<Bundle> bundles) {
        this.activity = activity;
        this.bundles = bundles;
    }

    @Override
    public int getCount() {
        // The bundle list must not be null.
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
            mViewHolder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.screen_list_item, parent, false);
            mViewHolder.choice_linear = (LinearLayout) view.findViewById(R.id.choice_linear_item);
            mViewHolder.name_text = (TextView) view.findViewById(R.id.name_text_item);
            mViewHolder.choice_text = (TextView) view.findViewById(R.id.choice_text_item);
            mViewHolder.view_item = view.findViewById(R.id.view_item);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        final Bundle bundle = bundles.get(position);
        mViewHolder.name_text.setText(bundle.getString("NAME"));
        // ScreenTool.parameter is static shared state and is read again on every bind, so changes
        // to it show up the next time the list is redrawn.
        if (ScreenTool.parameter != null) {
            boolean isEmpty = true;
            // The loop does not stop at a match, so the last matching entry wins. For example,
            // entries {TYPE "Brand", NAME "X"} then {TYPE "Brand", NAME "Y"} make the "Brand" row
            // show "Y". Each entry needs a non-null TYPE because equals is called on it.
            for (int i = 0; i < ScreenTool.parameter.size(); i++) {
                Bundle b = ScreenTool.parameter.get(i);
                String type = b.getString("TYPE");
                if (type.equals(bundle.getString("NAME"))) {
                    mViewHolder.choice_text.setText(b.getString("NAME"));
                    isEmpty = false;
                }
            }

            // The text must be cleared explicitly, because a recycled row may still show the
            // previous row's choice.
            if (isEmpty) {
                //没有条件时，显示空
                mViewHolder.choice_text.setText("");
            }
        } else {
            //没有条件时，显示空
            mViewHolder.choice_text.setText("");
        }
        //第一项隐藏分割线
        if (position == 0){
            // The first row hides its divider; every other row shows it again, since the view may
            // be recycled.
            mViewHolder.view_item.setVisibility(View.GONE);
        } else {
            mViewHolder.view_item.setVisibility(View.VISIBLE);
        }
        mViewHolder.choice_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the target class, this row's Bundle, "SLIDE_RIGHT" and 215 unchanged to
                // setIntent inherited from ViewAdapter.
                setIntent(activity, ScreenListActivity.class,bundle,"SLIDE_RIGHT",215);
            }
        });
        return view;
    }

    /**
     * Caches the clickable area, category name, chosen value and divider of one row.
     */
    private class ViewHolder {
        public LinearLayout choice_linear;
        public TextView name_text;
        public TextView choice_text;
        public View view_item;
    }
}
