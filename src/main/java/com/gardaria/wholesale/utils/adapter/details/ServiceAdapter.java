/*
 * Fills a grid of product-service entries from a list of Bundles, each giving an icon key under
 * "NAME" and a label under "VALUE". getView inflates a row layout only when no view is passed in,
 * caches its two child views in a ViewHolder stored as the view's tag, and on recycled calls reads
 * the holder back from the tag. It then binds the bundle at the requested position.
 */
package com.gardaria.wholesale.utils.adapter.details;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaria.wholesale.R;

import java.util.ArrayList;

/**
 * 商品详情页的适配器
 */
public class ServiceAdapter extends BaseAdapter {
    /**
     * Holder of the row being bound; it is reassigned on every getView call, so it only means
     * something during that call.
     */
    private ViewHolder mViewHolder;
    private Activity activity;
    private ArrayList<Bundle> servicer;

    // 适配器的构造方法,传入参数
    public ServiceAdapter(Activity activity, ArrayList<Bundle> servicer) {
        this.activity = activity;
        this.servicer = servicer;
    }

    //返回数据源的数量
    @Override
    public int getCount() {
        // The list must be non-null; its size is the number of grid cells.
        return servicer.size();
    }

    //返回绑定视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            mViewHolder = new ViewHolder();
            //绑定xml资源文件,实例化item视图
            convertView = LayoutInflater.from(activity).inflate(R.layout.commodity_service_grid_item, parent, false);

            mViewHolder.service_image = (ImageView) convertView.findViewById(R.id.service_image_grid_item);
            mViewHolder.service_text = (TextView) convertView.findViewById(R.id.service_text_grid_item);

            // Storing the holder as the tag lets a recycled view skip inflation and the
            // findViewById lookups.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Bundle bundle = servicer.get(position);

        // "NAME" must be present, since switching on a null String throws NullPointerException; a
        // name matching none of the seven keys sets no image.
        switch (bundle.getString("NAME")) {
            case "detail_72":
                mViewHolder.service_image.setImageResource(R.mipmap.detail_72);
                break;
            case "detail_authentic":
                mViewHolder.service_image.setImageResource(R.mipmap.detail_authentic);
                break;
            case "detail_avoid":
                mViewHolder.service_image.setImageResource(R.mipmap.detail_avoid);
                break;
            case "detail_goods":
                mViewHolder.service_image.setImageResource(R.mipmap.detail_goods);
                break;
            case "detail_o2o":
                mViewHolder.service_image.setImageResource(R.mipmap.detail_o2o);
                break;
            case "detail_receipt":
                mViewHolder.service_image.setImageResource(R.mipmap.detail_receipt);
                break;
            case "detail_ship":
                mViewHolder.service_image.setImageResource(R.mipmap.detail_ship);
                break;
        }
        mViewHolder.service_text.setText(bundle.getString("VALUE"));

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    //内部类，存放控件引用
    private class ViewHolder {
        public ImageView service_image;
        public TextView service_text;
    }
}
