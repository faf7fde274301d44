/*
 * Shows a goods item's reviews as a paged list with pull-to-refresh and load-more. newInstance
 * stores the goods ids as arguments. initData reads them and wires the list to an adapter, and
 * setListener installs the loading listener and starts the first load. Refresh and load-more both
 * go through getGoodsReviewList and share the page, isRefresh and pageInfo fields. The response
 * callback uses isRefresh to choose whether the adapter gets the results as a refresh or as an
 * append.
 */
package com.gardaria.wholesale.goods;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.KBaseFragment;
import com.gardaria.wholesale.bean.goods.CommentInfo;
import com.gardaria.wholesale.bean.goods.CommentResponse;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论
 */
public class CommentFragment extends KBaseFragment {

    private static final String GOODS_ID = "GOODS_ID";
    private static final String GOODS_SERIES_ID = "GOODS_SERIES_ID";

    private String goodsId;
    private String goodsSeriesId;

    private CommentAdapter commentAdapter;
    private List<CommentInfo> commentList = new ArrayList<>();
    private PageInfo pageInfo;

    @Bind(R.id.rv_comment)
    XRecyclerView mRecyclerView;

    @Bind(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * 1-based page number sent with each request; pageSize is how many reviews each page asks for.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Set by whichever listener action last started a request, and read in both callbacks to
     * choose refresh or append handling.
     */
    private boolean isRefresh;

    public static CommentFragment newInstance(String goodsSeriesId, String goodsId) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GOODS_ID, goodsId);
        bundle.putString(GOODS_SERIES_ID, goodsSeriesId);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Override
    protected void initData() {
        // Expects the bundle from newInstance; a fragment created without arguments has a null
        // getArguments() here.
        goodsId = getArguments().getString(GOODS_ID);
        goodsSeriesId = getArguments().getString(GOODS_SERIES_ID);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentAdapter = new CommentAdapter(getActivity(), commentList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void setListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                getGoodsReviewList();
            }

            @Override
            public void onLoadMore() {
                // pageInfo is null until the first success, so load-more always sends a request
                // before then; with total_pages 3 and page 3 it only marks the list as having no
                // more.
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // The page number is advanced before the request is sent; a failed
                    // load-more steps it back in onFailure.
                    page++;
                    isRefresh = false;
                    getGoodsReviewList();
                }
            }
        });

        // The listener must be set before this call, because refresh() loads the first page
        // through the listener's onRefresh, with page 1 and isRefresh true.
        mRecyclerView.refresh();
    }

    private void getGoodsReviewList() {
        ApiService.getInstance().getGoodsReviewList(goodsId, page, pageSize, new RequestCallBack<CommentResponse>() {
            @Override
            public void onFailure(Throwable e) {
                // Ends the refresh and load-more spinners on failure so the list does not stay
                // stuck in its loading state.
                if (!isRefresh && page > 1) {
                    // page never goes below 1, and a refresh stays at 1; a failed load of page 3
                    // returns page to 2, so the next load-more asks for page 3 again.
                    page--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                showToast("网络不给力!");
                ApiService.log("goods/reviewlist", e.toString());
            }

            @Override
            public void onSuccess(CommentResponse commentResponse) {
                if (commentResponse.getMsgcode() == 0) {
                    // Kept for onLoadMore's last-page check.
                    pageInfo = commentResponse.getPage();

                    // Hidden on each success and shown again only when a refresh leaves the
                    // adapter with no items.
                    rl_no_data.setVisibility(View.GONE);

                    if (isRefresh) {
                        commentAdapter.addAll(commentResponse.getData(), true);
                        if (commentAdapter.getItemCount() == 0) {
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else commentAdapter.addAll(commentResponse.getData());
                } else if (commentResponse.getMsgcode() == 8100001) {
                    // A response code of 8100001 goes to User.LoginView and leaves the list as it
                    // is.
                    User.LoginView(getActivity());
                } else if (!TextUtils.isEmpty(commentResponse.getDomsg())) {
                    showToast(commentResponse.getDomsg());
                }

                // Both spinners are ended after every response, whichever kind of request it was.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }
}
