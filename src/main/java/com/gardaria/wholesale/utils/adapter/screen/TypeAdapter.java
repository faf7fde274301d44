/*
 * Wraps a grid of type entries in a single list row. getView inflates one row holding a grid, sets
 * num columns on it, and on each bind hands the whole bundles list and the screen flag to a new
 * TypeItemAdapter.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;

import java.util.ArrayList;

public class TypeAdapter extends ViewAdapter {

    public Activity activity;
    public ViewHolder mViewHolder;
    public ArrayList<Bundle> bundles;
    public int num;
    public boolean screen = false;

    public TypeAdapter(Activity activity, ArrayList<Bundle> bundles, int num, boolean screen) {
        this.activity = activity;
        this.bundles = bundles;
        this.num = num;
        this.screen = screen;
    }

    @Override
    public int getCount() {
        // Exactly one row; the bundles are shown inside the nested grid, not as rows of this list.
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
            view = LayoutInflater.from(activity).inflate(R.layout.screen_type_item, viewGroup, false);
            mViewHolder.menu_grid = (GridViewInScroll) view.findViewById(R.id.menu_grid_item);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // Rebuilt on every bind, so changes made to the public bundles or screen fields before a
        // redraw reach the grid.
        TypeItemAdapter menuAdapter = new TypeItemAdapter(activity, bundles, screen);
        mViewHolder.menu_grid.setAdapter(menuAdapter);
        mViewHolder.menu_grid.setNumColumns(num);
        return view;
    }

    public class ViewHolder {
        public GridViewInScroll menu_grid;
    }
}
