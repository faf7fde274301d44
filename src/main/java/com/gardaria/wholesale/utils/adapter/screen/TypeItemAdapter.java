/*
 * Lists category entries, each a Bundle holding NAME, IMAGE, SEARCH, VALUE and TYPE strings, as
 * circular image tiles with captions. getView inflates a new row or reuses one, fills it from the
 * Bundle at that position, and attaches a tap handler. What the tap does depends on the screen
 * flag fixed at construction. When the flag is set, the tap opens GoodsListActivity with a
 * one-entry filter list. Otherwise the tapped entry's fields go back to the hosting Activity as
 * its result, and Finish is then called on that Activity.
 */
package com.gardaria.wholesale.utils.adapter.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.goods.GoodsListActivity;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

public class TypeItemAdapter extends ViewAdapter {
    public Activity activity;
    /**
     * Backing data for the adapter, and getCount reads its size, so it must not be null.
     */
    public ArrayList<Bundle> bundles;

    /**
     * A single holder slot that every getView call overwrites. The click listener never reads it;
     * each row's listener captures its own Bundle instead.
     */
    public ViewHolder mViewHolder;
    /**
     * Set once in the constructor. It chooses between opening the goods list and returning a
     * result to the calling Activity.
     */
    public  boolean screen;
    public TypeItemAdapter(Activity activity, ArrayList<Bundle> bundles, boolean screen) {
        this.activity = activity;
        this.bundles = bundles;
        this.screen = screen;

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
    public int getCount() {
        return bundles.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Child views are inflated and looked up only for a new row. A recycled row carries its
        // holder in its tag, which avoids calling findViewById again.
        if (convertView == null){
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.screen_type_item_item,parent,false);

            mViewHolder.click_frame = (FrameLayout)convertView.findViewById(R.id.click_frame_item);
            mViewHolder.type_image = (CircleNetworkImageView)convertView.findViewById(R.id.type_image_item);
            mViewHolder.type_text = (TextView)convertView.findViewById(R.id.type_text_item);
            convertView.setTag(mViewHolder);
        }else mViewHolder = (ViewHolder) convertView.getTag();
        final Bundle bundle = bundles.get(position);
        mViewHolder.type_text.setText(bundle.getString("NAME"));
        ImageLoaderUtil.show(activity,bundle.getString("IMAGE"),mViewHolder.type_image);
        // Sets the frame background's alpha to 255 (fully opaque) on every bind, so the tile shows
        // at full opacity whatever alpha the drawable held before.
        mViewHolder.click_frame.getBackground().setAlpha(255);
        mViewHolder.click_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screen){
                    Bundle data = new Bundle();
                    data.putString("INDEX_TITLE",bundle.getString("NAME"));
                    ArrayList<Bundle> bundles = new ArrayList<>();
                    Bundle bundle_v = new Bundle();
                    // The tapped item becomes the single filter entry in INTENT_LIST, which is
                    // sent under INTENT_KEY. SEARCH is lowercased here but passed unchanged in the
                    // result branch. Each item must carry a SEARCH string, because toLowerCase is
                    // called on it directly.
                    bundle_v.putString("SEARCH",bundle.getString("SEARCH").toLowerCase());
                    bundle_v.putString("VALUE",bundle.getString("VALUE"));
                    bundle_v.putString("TYPE",bundle.getString("TYPE"));
                    bundle_v.putString("NAME",bundle.getString("NAME"));
                    bundles.add(bundle_v);
                    data.putParcelableArrayList("INTENT_LIST",bundles);

                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    intent.putExtra("INTENT_KEY",data);
                    activity.startActivity(intent);
                }else{
                    // NAME, VALUE, SEARCH and TYPE go back under INTENT_KEY with RESULT_OK. The
                    // result is set before Finish(activity) is called.
                    Intent intent = new Intent();
                    Bundle bundle_value = new Bundle();
                    bundle_value.putString("NAME",bundle.getString("NAME"));
                    bundle_value.putString("VALUE",bundle.getString("VALUE"));
                    bundle_value.putString("SEARCH",bundle.getString("SEARCH"));
                    bundle_value.putString("TYPE",bundle.getString("TYPE"));
                    intent.putExtra("INTENT_KEY",bundle_value);
                    activity.setResult(Activity.RESULT_OK,intent);
                    Finish(activity);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the three child views of one inflated row and is stored in that row's tag.
     */
    public class ViewHolder{
        public FrameLayout click_frame;
        public CircleNetworkImageView type_image;
        public TextView type_text;
    }
}
