/*
 * Shows a list of address Bundles, marks the one whose "ID" equals addressId as chosen, and
 * reports a tap on a row's choice area to a GoodsPostMoneyListener. The caller passes the list and
 * the current id to the constructor and may set the listener at any time, because the listener is
 * read at click time. getView recycles rows through a ViewHolder kept in each view's tag. Each
 * bind installs a new click listener that captures that row's Bundle.
 */
package com.gardaria.wholesale.utils.adapter.address;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.adapter.ViewAdapter;

import java.util.ArrayList;

public class GoodsPostMoneyAdapter extends ViewAdapter {
    /**
     * Each Bundle is read for the keys "ID", "PROVINCE", "CITY", "REGION", "ADDRESS" and "TOWN".
     * getCount calls size(), so the list must not be null.
     */
    public ArrayList<Bundle> bundles;
    public Activity activity;
    /**
     * Must be non-null, since getView calls equals on it. Changing it needs notifyDataSetChanged
     * before rows redraw with the new selection.
     */
    public String addressId;
    private GoodsPostMoneyListener mListener;
    /**
     * Reassigned on every getView call, so it holds the holder of whichever row was bound last,
     * not of any fixed row.
     */
    public ViewHolder mViewHolder;



    public GoodsPostMoneyAdapter(Activity activity, ArrayList<Bundle> bundles,String addressId) {
        this.bundles = bundles;
        this.activity = activity;
        this.addressId=addressId;

    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its views looked up once, then the holder is stored in the tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.goods_post_money_item, parent, false);
            mViewHolder.address_text = convertView.findViewById(R.id.address_text_item);
            mViewHolder.coordinate_image = convertView.findViewById(R.id.coordinate_image_item);
            mViewHolder.choice_text = convertView.findViewById(R.id.choice_text_item);
            mViewHolder.choice_linaer = convertView.findViewById(R.id.choice_linaer_item);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below captures this row's bundle. The listener is
        // replaced on each bind, so a recycled view reports its current row.
        final Bundle bundle = bundles.get(position);

        // A missing "ID" gives null, which never equals addressId, so that row is drawn as not
        // chosen.
        if (addressId.equals(bundle.getString("ID"))){
            mViewHolder.coordinate_image.setImageResource(R.mipmap.logistics_remind_location_sel);
            mViewHolder.address_text.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            mViewHolder.choice_text.setImageResource(R.drawable.order_install_sel);
        }else{
            mViewHolder.coordinate_image.setImageResource(R.mipmap.logistics_remind_location);
            mViewHolder.address_text.setTextColor(ContextCompat.getColor(activity, R.color.grey_88));
            mViewHolder.choice_text.setImageResource(R.drawable.order_install);
        }
        // Parts are joined with no separator, and a missing key adds the text "null". For example,
        // PROVINCE "A", CITY "B", REGION "C", ADDRESS "D" shows as "ABCD".
        mViewHolder.address_text.setText(bundle.getString("PROVINCE") + bundle.getString("CITY") + bundle.getString("REGION") + bundle.getString("ADDRESS"));
        mViewHolder.choice_linaer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    String address=bundle.getString("PROVINCE") + bundle.getString("CITY") + bundle.getString("REGION") + bundle.getString("ADDRESS");
                    // The address string is built from REGION, but the callback's last argument is
                    // read from the separate "TOWN" key.
                    mListener.onGoodsPostMoney(bundle.getString("ID"),address,bundle.getString("PROVINCE"),bundle.getString("CITY"),bundle.getString("TOWN"));
                }
            }
        });
        return convertView;
    }

    public void setGoodsPostMoneyListener(GoodsPostMoneyListener goodsPostMoneyListener){
        this.mListener = goodsPostMoneyListener;
    }
    /**
     * Receives the tapped row's id, joined address, province, city and town.
     */
    public interface GoodsPostMoneyListener {
        void onGoodsPostMoney(String id,String address,String province,String city,String town);
    }

    private class ViewHolder {
        public TextView address_text;
        public ImageView coordinate_image;
        public ImageView choice_text;
        public LinearLayout choice_linaer;
    }
}
