/*
 * Fills a grid-like AdapterView with advert links, each cell showing the link's name and image.
 * Tapping a cell passes the whole link to UrlBaseRule.matchAdLinkUrl, which picks the action from
 * the link type. getView reuses recycled cells through a holder kept in the view's tag.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

public class HomeTypeAdapter extends BaseAdapter {
    private ArrayList<AdvertLink> advertLinks;
    private Context context;

    public HomeTypeAdapter(Context context, ArrayList<AdvertLink> advertLinks) {
        this.advertLinks = advertLinks;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null, since the size is read from it directly.
        return advertLinks.size();
    }

    @Override
    public Object getItem(int position) {
        // Items cannot be looked up through getItem or getItemId here. getItem always returns null
        // and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * This field is overwritten on every getView call, so it is only valid for the cell being
     * built in that call.
     */
    private ViewHolder mViewHolder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_home_tpye, null);
            mViewHolder.type_image = (ImageView) convertView.findViewById(R.id.iv_goods_img);
            mViewHolder.type_text = (TextView) convertView.findViewById(R.id.type_text_grid_item);
            mViewHolder.click_linear = (LinearLayout) convertView.findViewById(R.id.click_linear_grid_item);
            // Storing the holder in the tag lets a recycled cell skip the findViewById lookups
            // below.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final AdvertLink advertLink = advertLinks.get(position);
        mViewHolder.type_text.setText(advertLink.getLiname());//设置名称
        ImageLoaderUtil.show(context, advertLink.getLiimglink(), mViewHolder.type_image);//显示图片


        // The listener is set again on each call, so a reused cell acts on the link at its new
        // position.
        mViewHolder.click_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据链接类型，匹配对应的操作
                UrlBaseRule.matchAdLinkUrl(context, advertLink);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public ImageView type_image;
        public TextView type_text;
        public LinearLayout click_linear;
    }

    //------------通用弹窗-----------
    public void showToast(Context context, String msg) {
        // The toast uses the context passed in, not the adapter's own, and stays up for the long
        // duration.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
