/*
 * Shows one category tile per AdvertLink in a RecyclerView, each with the link's name and image. A
 * tap anywhere on the tile passes the link to UrlBaseRule.matchAdLinkUrl, and any exception thrown
 * there is caught inside the click handler. The list given to the constructor is used directly as
 * the data, and its size is the item count.
 */
package com.gardaria.wholesale.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * 首页分类适配器
 */
public class HomeClassifyAdapter extends RecyclerView.Adapter<HomeClassifyAdapter.ClassifyViewHolder> {

    private Context context;
    private ArrayList<AdvertLink> sortList;

    public HomeClassifyAdapter(Context context, ArrayList<AdvertLink> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_classify, parent, false);
        return new ClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassifyViewHolder holder, int position) {
        // advertLink is final so that the click listener below captures the item for this bind. A
        // recycled holder gets a new listener on its next bind.
        final AdvertLink advertLink = sortList.get(position);
        holder.sortName.setText(advertLink.getLiname());
        ImageLoaderUtil.show(context, advertLink.getLiimglink(), holder.sortImg);
        holder.ll_sort_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception from rule matching becomes a long toast plus a printed stack trace,
                // so it does not leave the click handler.
                try {
                    UrlBaseRule.matchAdLinkUrl(context, advertLink);
                } catch (Exception e) {
                    Toast.makeText(context, "规则匹配出错", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // sortList must not be null, because size is called on it directly.
        return sortList.size();
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_sort_img)
        ImageView sortImg;
        @Bind(R.id.iv_sort_name)
        TextView sortName;
        @Bind(R.id.ll_sort_all)
        LinearLayout ll_sort_root;



        public ClassifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
