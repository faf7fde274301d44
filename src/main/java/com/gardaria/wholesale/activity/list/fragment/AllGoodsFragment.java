/*
 * Shows a two-column, paged goods list filtered by brand and search key, with an optional tab bar
 * of brands. The shared GoodsParams carries bkey and brand into every ApiService.getGoodsList
 * call, and each page holds 20 items. Selecting a tab changes the brand and triggers a refresh.
 * The list's refresh and load-more callbacks move the page counter and the isRefresh flag, which
 * the response handler then reads.
 */
package com.gardaria.wholesale.activity.list.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.bean.category.BrandItem;
import com.gardaria.wholesale.bean.goods.GoodsListItem;
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.bean.home.GoodsListMsg;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.GoodsAdapter;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 品牌全部商品：顶部按品牌切换（第一项“全部”为所有品牌id），下方为该品牌的商品列表，可带搜索关键字
 */
public class AllGoodsFragment extends MyBaseFragment {

    @Bind(R.id.brandTab)
    TabLayout brandTab;
    @Bind(R.id.goodsRv)
    XRecyclerView goodsRv;
    @Bind(R.id.rl_no_data_view)
    RelativeLayout rl_no_data_view;

    /**
     * Never null once initData has run; tab positions index into it.
     */
    private ArrayList<BrandItem> brandList;
    private GoodsAdapter goodsAdapter;
    private GoodsParams params = new GoodsParams();
    /**
     * Null until the first successful response, so load-more keeps asking for the next page until
     * total_pages is known.
     */
    private PageInfo pageInfo;
    private int page = 1;
    /**
     * True for page-1 loads. It decides whether a failed request rolls back page, and it is passed
     * to the adapter with each result.
     */
    private boolean isRefresh = true;

    public static AllGoodsFragment newInstance(String key, String brandId, ArrayList<BrandItem> brandList) {
        AllGoodsFragment fragment = new AllGoodsFragment();
        Bundle args = new Bundle();
        args.putString("KEY", key);
        args.putString("BRAND_ID", brandId);
        args.putParcelableArrayList("BRAND_LIST", brandList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_goods;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        brandList = args == null ? null : args.<BrandItem>getParcelableArrayList("BRAND_LIST");
        if (brandList == null) brandList = new ArrayList<>();
        params.setBkey(args == null ? "" : args.getString("KEY", ""));
        goodsRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter = new GoodsAdapter(getActivity(), new ArrayList<GoodsListItem>());
        goodsRv.setAdapter(goodsAdapter);

        // The brand the page was opened for is preselected; otherwise "全部" (index 0).
        int selected = 0;
        for (int i = 0; i < brandList.size(); i++) {
            brandTab.addTab(brandTab.newTab().setText(brandList.get(i).getGbname()));
            // When several brands are flagged, the last flagged one wins. For example, [all, A
            // flagged, B] selects index 1.
            if (brandList.get(i).isSelect()) selected = i;
        }
        // With zero or one brand there is nothing to switch between, so the bar is hidden.
        brandTab.setVisibility(brandList.size() > 1 ? View.VISIBLE : View.GONE);
        if (brandList.size() > 0) {
            params.setBrand(brandList.get(selected).getGbid());
            TabLayout.Tab tab = brandTab.getTabAt(selected);
            if (tab != null) tab.select();
        } else {
            // Without a brand list, the BRAND_ID argument is the only brand filter.
            params.setBrand(args == null ? "" : args.getString("BRAND_ID", ""));
        }
        getGoodsList();
    }

    @Override
    protected void setListener() {
        brandTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs were added in brandList order, so the tab position is the brand's index.
                params.setBrand(brandList.get(tab.getPosition()).getGbid());
                goodsRv.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        goodsRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                getGoodsList();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Example: with total_pages 3 and page 3, the list is marked as having no more;
                // with page 2, page becomes 3 and that page is fetched.
                if (pageInfo != null && page >= pageInfo.getTotal_pages()) {
                    goodsRv.setNoMore(true);
                } else {
                    page++;
                    getGoodsList();
                }
            }
        });
    }

    private void getGoodsList() {
        ApiService.getInstance().getGoodsList(page, 20, params, new RequestCallBack<GoodsListMsg>() {
            @Override
            public void onFailure(Throwable e) {
                // A failed load-more undoes its page++, for example from 3 back to 2, so the next
                // attempt asks for the same page again.
                if (!isRefresh) page--;
                // Both completions are called because the handler does not track which gesture
                // started the request.
                goodsRv.refreshComplete();
                goodsRv.loadMoreComplete();
                showToast("网络不给力!");
            }

            @Override
            public void onSuccess(GoodsListMsg msg) {
                goodsRv.refreshComplete();
                goodsRv.loadMoreComplete();
                if (msg == null) return;
                if (msg.getMsgcode() == 0) {
                    pageInfo = msg.getPage();
                    ArrayList<GoodsListItem> data = msg.getData() == null ? new ArrayList<GoodsListItem>() : msg.getData();
                    goodsAdapter.addAll(data, isRefresh);
                    // The empty view shows only for an empty first page; an empty later page
                    // leaves the earlier items visible.
                    rl_no_data_view.setVisibility(page == 1 && data.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (msg.getMsgcode() == 8100001) {
                    // msgcode 8100001 goes to User.LoginView instead of showing a toast.
                    User.LoginView(getActivity());
                } else {
                    showToast(msg.getDomsg());
                }
            }
        });
    }
}
