/*
 * Shows the child entries of one category group as plain text cells and handles a tap on each. In
 * screen mode the tap opens GoodsListActivity titled with the entry's NAME and carrying a
 * one-element filter list with a lower-cased SEARCH. Otherwise the entry's NAME, VALUE, SEARCH and
 * TYPE are handed back to the host activity as an OK result under INTENT_KEY, and Finish is called
 * on it.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;

import java.util.ArrayList;

public class StyleItemAdapter extends ViewAdapter {

    public Activity activity;
    public ArrayList<Bundle> bundles;
    public ViewHolder mViewHolder;
    /**
     * Chooses between opening the goods list and returning a result; StyleAdapter passes its own
     * flag here.
     */
    public boolean screen = false;

    public StyleItemAdapter(Activity activity, ArrayList<Bundle> bundles, boolean screen) {
        this.activity = activity;
        this.bundles = bundles;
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
            // Inflated with no parent, so layout_ attributes on the layout's root are not resolved
            // against the grid.
            view = View.inflate(activity, R.layout.screen_style_item_item, null);
            mViewHolder.class_text = (TextView) view.findViewById(R.id.class_text_item);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // Final so that the listener below captures this position's entry; each bind replaces the
        // listener on a recycled view.
        final Bundle bundle = bundles.get(i);
        mViewHolder.class_text.setText(bundle.getString("NAME"));
        mViewHolder.class_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (screen) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("INDEX_TITLE", bundle.getString("NAME"));
                    // The local list shadows the bundles field, leaving the adapter's data
                    // untouched.
                    ArrayList<Bundle> bundles = new ArrayList<>();
                    Bundle bundleItem = new Bundle();
                    // SEARCH must be non-null on this path because toLowerCase is called on it.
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
                    activity.setResult(activity.RESULT_OK, intent);
                    Finish(activity);
                }
            }
        });

        return view;
    }

    private class ViewHolder {
        public TextView class_text;
    }
}
