/*
 * Lists category groups, each with a label image, a clickable title and a grid of child entries
 * shown by StyleItemAdapter in num columns. The screen flag decides what a tap does, for the title
 * here and for each child alike. When it is true, the tap opens GoodsListActivity with a one-entry
 * filter list built from the tapped bundle. When it is false, the tap returns that bundle's NAME,
 * VALUE, SEARCH and TYPE to the host activity as an OK result and calls Finish on it.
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
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

public class StyleAdapter extends ViewAdapter {

    public Activity activity;
    public ArrayList<Bundle> bundles;
    /**
     * Column count applied to every group's child grid.
     */
    public int num;
    public ViewHolder mViewHolder;
    /**
     * Passed unchanged to every child adapter, so titles and children react to taps the same way.
     */
    public boolean screen = false;

    public StyleAdapter(Activity activity, ArrayList<Bundle> bundles, int num, boolean screen) {
        this.activity = activity;
        this.bundles = bundles;
        this.num = num;
        this.screen = screen;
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
            view = LayoutInflater.from(activity).inflate(R.layout.screen_style_item, viewGroup, false);
            mViewHolder.item_linear = (LinearLayout) view.findViewById(R.id.item_linear_item);
            mViewHolder.label_image = (ImageView) view.findViewById(R.id.label_image_item);
            mViewHolder.title_text = (TextView) view.findViewById(R.id.title_text_item);
            mViewHolder.name_grid = (GridViewInScroll) view.findViewById(R.id.name_grid_item);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        final Bundle bundle = bundles.get(i);
        // Resets the row background to full opacity on every bind, so a recycled row keeps no
        // earlier alpha. The layout must give item_linear a background, or getBackground returns
        // null.
        mViewHolder.item_linear.getBackground().setAlpha(255);
        mViewHolder.title_text.setText(bundle.getString("NAME"));
        mViewHolder.title_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (screen) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("INDEX_TITLE", bundle.getString("NAME"));
                    // This local list shadows the bundles field, so the adapter's own data is left
                    // unchanged.
                    ArrayList<Bundle> bundles = new ArrayList<>();
                    Bundle bundleItem = new Bundle();
                    // SEARCH is lower-cased only on this path and must be present, since
                    // toLowerCase is called on it; the result path passes it through unchanged.
                    bundleItem.putString("SEARCH", bundle.getString("SEARCH").toLowerCase());
                    bundleItem.putString("VALUE", bundle.getString("VALUE"));
                    bundleItem.putString("TYPE", bundle.getString("TYPE"));
                    bundleItem.putString("NAME", bundle.getString("NAME"));
                    bundles.add(bundleItem);
                    bundle1.putParcelableArrayList("INTENT_LIST", bundles);
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("INTENT_KEY", bundle1);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("NAME", bundle.getString("NAME"));
                    bundle1.putString("VALUE", bundle.getString("VALUE"));
                    bundle1.putString("SEARCH", bundle.getString("SEARCH"));
                    bundle1.putString("TYPE", bundle.getString("TYPE"));
                    intent.putExtra("INTENT_KEY", bundle1);
                    // Sends the chosen group back under INTENT_KEY with RESULT_OK before Finish is
                    // called on the host activity.
                    activity.setResult(activity.RESULT_OK, intent);
                    Finish(activity);
                }

            }
        });
        ImageLoaderUtil.show(activity, bundle.getString("IMAGE"), mViewHolder.label_image);

        // Each group needs a LIST of child bundles; a null list makes StyleItemAdapter.getCount
        // throw when the grid asks for its size.
        ArrayList<Bundle> bundleList = bundle.getParcelableArrayList("LIST");

        // A new child adapter is built on every bind, so a recycled row always shows the current
        // group's children.
        StyleItemAdapter tagAdapter = new StyleItemAdapter(activity, bundleList, screen);
        mViewHolder.name_grid.setAdapter(tagAdapter);
        mViewHolder.name_grid.setNumColumns(num);

        return view;
    }

    private class ViewHolder {
        public LinearLayout item_linear;
        public ImageView label_image;
        public TextView title_text;
        public GridViewInScroll name_grid;
    }
}
