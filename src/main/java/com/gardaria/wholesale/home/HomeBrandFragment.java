/*
 * Shows one page of brands of a given type in a four-column grid, with a trailing cell that loads
 * the next batch. onCreateView inflates the layout, reads the type from the arguments, binds the
 * views and starts the first request. Each successful reply replaces the grid's adapter with a new
 * one over the returned list. The page counter is shared between the request callback and the
 * button, which raises it and requests again. An empty reply past the first page sends the counter
 * back to 1.
 */
package com.gardaria.wholesale.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.gardaria.wholesale.bean.home.BrandListMsg;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.Objects;

public class HomeBrandFragment extends Fragment {

    @Bind(R.id.rv_brand_list)
    RecyclerView mRecyclerView;

    private String brandType;
    private View contentView;
    private ArrayList<BrandInfo> brandList;
    /**
     * One-based page sent with each request. A full page of seven brands plus the button cell
     * fills two rows of the four-column grid.
     */
    private int page=1;
    private int pageSize=7;
    private MyBrandAdapter brandAdapter;

    public HomeBrandFragment() {

    }

    public static HomeBrandFragment newInstance(String type) {
        HomeBrandFragment fragment = new HomeBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home_brand, container, false);
        // The type is read under the key that newInstance writes, so the fragment expects to be
        // built through newInstance.
        brandType = getArguments().getString("TYPE");
        ButterKnife.bind(this, contentView);
        initData();
        setListener();
        return contentView;
    }

    private void setListener() {

    }

    private void initData() {
        GridLayoutManager manager=new GridLayoutManager(getActivity(),4);
        mRecyclerView.setLayoutManager(manager);

        getBrandList();
    }

    private void getBrandList(){
        ApiService.getInstance().getBrandList(page, pageSize, brandType, null, new RequestCallBack<BrandListMsg>() {
            @Override
            public void onSuccess(BrandListMsg result) {
                if(result.getMsgcode()==0){
                    // Wraps around: if page 3 returns no brands, page becomes 1 and the request is
                    // made again. On page 1, an empty or null list is shown as it is.
                    if((result.getData()==null||result.getData().isEmpty())&&page>1){
                        page=1;
                        getBrandList();
                        return;
                    }
                    // A new adapter for each page replaces the previous one rather than appending
                    // to it.
                    mRecyclerView.setAdapter(new MyBrandAdapter(result.getData()));
                }
            }

            // A failed request leaves the grid showing its current adapter.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Holder for one grid cell. The same layout serves both brand cells and the change-batch cell,
     * and visibility decides which one shows.
     */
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

    @SuppressWarnings("ALL")
    private class MyBrandAdapter extends RecyclerView.Adapter<BrandViewHolder>{
        private ArrayList<BrandInfo> brandList;

        public MyBrandAdapter(ArrayList<BrandInfo> brandList) {
            this.brandList = brandList;
        }

        @Override
        public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(getActivity()).inflate(R.layout.item_home_brand,parent,false);
            return new BrandViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final BrandViewHolder holder, int position) {
            // The extra last item is the "change batch" button
            if(position==brandList.size()){
                holder.brandImg.setVisibility(View.GONE);
                holder.changeData.setVisibility(View.VISIBLE);
            }else {
                BrandInfo brandInfo = brandList.get(position);
                // Both visibilities are set in each branch because a recycled holder may have
                // shown the other kind of cell before.
                holder.changeData.setVisibility(View.GONE);
                holder.brandImg.setVisibility(View.VISIBLE);
                ImageLoaderUtil.show(getActivity(), brandInfo.getGbimage(), holder.brandImg);
                holder.brandImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent brand_intent = new Intent(getActivity(), BrandInfoActivity.class);
                        // The brand's key and id are passed to the brand detail screen as extras.
                        brand_intent.putExtra("COMMODITY_KEY_SEARCH", brandInfo.getKey());
                        brand_intent.putExtra("COMMODITY_KEY", brandInfo.getGbid());
                        Objects.requireNonNull(getActivity()).startActivity(brand_intent);
                    }
                });
            }

            // Set on every holder, although the change layout is visible only on the last cell.
            holder.changeData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // The page grows with each tap; an empty reply past the first page wraps it back
                   // to the first page.
                   page+=1;
                   getBrandList();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives no cells at all, not even the button; otherwise there is one cell
            // more than the number of brands.
            return brandList==null?0:brandList.size()+1;
        }
    }
}
