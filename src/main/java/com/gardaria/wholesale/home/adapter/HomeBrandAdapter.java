/*
 * Every row uses one layout holding both a brand image and a change-batch view, and each bind
 * shows exactly one of the two. Tapping a brand image starts BrandInfoActivity with the brand's
 * key and gbid as extras. Tapping the trailing change-batch item calls the OnNextPageListener
 * registered through setOnNextPage, if there is one.
 */
package com.gardaria.wholesale.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.brand.BrandInfoActivity;
import com.gardaria.wholesale.bean.home.BrandInfo;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * 首页品牌适配器，末尾附加一个换一批的条目
 */
public class HomeBrandAdapter extends RecyclerView.Adapter<HomeBrandAdapter.BrandViewHolder> {

    private ArrayList<BrandInfo> brandList;
    private Activity activity;

    public HomeBrandAdapter(Activity activity, ArrayList<BrandInfo> brandList) {
        this.brandList = brandList;
        this.activity = activity;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_brand, parent, false);
        return new BrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, final int position) {
        // A position equal to the list size is the extra item that getItemCount adds. With three
        // brands, positions 0 to 2 show brands and position 3 shows only the change-batch view.
        if (position == brandList.size()) {
            holder.brandImg.setVisibility(View.GONE);
            holder.changeData.setVisibility(View.VISIBLE);
        } else {
            final BrandInfo brandInfo = brandList.get(position);
            // Both visibilities are set on every bind, because a holder recycled from the trailing
            // item would otherwise keep its brand image hidden.
            holder.changeData.setVisibility(View.GONE);
            holder.brandImg.setVisibility(View.VISIBLE);

            ImageLoaderUtil.show(activity, brandInfo.getGbimage(), holder.brandImg);
            holder.brandImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BrandInfoActivity.class);
                    intent.putExtra("COMMODITY_KEY_SEARCH", brandInfo.getKey());
                    intent.putExtra("COMMODITY_KEY", brandInfo.getGbid());
                    activity.startActivity(intent);
                }
            });
        }
        // This listener is attached on every row, but changeData is visible only on the trailing
        // row, so only that row can be tapped.
        holder.changeData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextPageListener != null) {
                    onNextPageListener.onNext();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of brands, to make room for the trailing item. A
        // null list gives zero rows, so onBindViewHolder is never called against it.
        return brandList == null ? 0 : brandList.size() + 1;
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image_brand)
        ImageView brandImg;
        @Bind(R.id.ll_change_data)
        LinearLayout changeData;

        public BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    private OnNextPageListener onNextPageListener;

    public void setOnNextPage(OnNextPageListener onNextPageListener) {
        this.onNextPageListener = onNextPageListener;
    }

    public interface OnNextPageListener {
        void onNext();
    }


}
