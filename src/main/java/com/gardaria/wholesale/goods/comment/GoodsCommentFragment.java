/*
 * Shows a goods item's comments in a pull-to-refresh list with paging. newInstance stores the
 * goods id in the arguments, and initData copies it into the shared request parameters and sets up
 * the list. setListener wires refresh and load-more, then calls refresh to start the first load.
 * Each load writes the current page and size into the same parameter object and calls the comment
 * service. The callback uses isRefresh to choose between handing over a first page and appending
 * one, and the page info from the last success decides when load-more stops.
 */
package com.gardaria.wholesale.goods.comment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.KBaseFragment;
import com.gardaria.wholesale.base.Kpage;
import com.gardaria.wholesale.bean.comment.CommentItem;
import com.gardaria.wholesale.bean.comment.CommentList;
import com.gardaria.wholesale.bean.comment.CommentListParams;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentFragment extends KBaseFragment {

    /**
     * Argument key under which newInstance stores the goods id and initData reads it back.
     */
    private static final String GOODS_ID = "GOODS_ID";

    @Bind(R.id.commentRv)
    XRecyclerView mRecyclerView;

    @Bind(R.id.noDataTips)
    LinearLayout noDataTips;

    @Bind(R.id.commentTotal)
    TextView commentTotal;

    private GoodsCommentAdapter commentAdapter;
    private Kpage pageInfo;
    private String goodsId;

    /**
     * One-based page number: refresh resets it to 1, each load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by each trigger before its request, so the callbacks know whether the reply is a first
     * page or an appended one.
     */
    private boolean isRefresh;

    /**
     * A single parameter object is reused for every request: gpid is set once, and page and page
     * size are overwritten before each call.
     */
    private final CommentListParams listParams = new CommentListParams();

    private List<CommentItem> commentList = new ArrayList<>();

    public GoodsCommentFragment() {
        // Required empty public constructor
    }

    public static GoodsCommentFragment newInstance(String goodsId) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GOODS_ID, goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    protected void initData() {
        // Relies on the arguments set by newInstance; the id is then sent as gpid with every list
        // request.
        goodsId = getArguments().getString(GOODS_ID);
        listParams.setGpid(goodsId);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commentAdapter = new GoodsCommentAdapter(getActivity(), commentList, true);
        mRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    protected void setListener() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                getCommentList();
            }

            @Override
            public void onLoadMore() {
                int totalPages = 1;
                // A missing page object means no first page has arrived yet, so loading more is
                // allowed. total is the number of comments, total_pages the number of pages.
                if (pageInfo != null) {
                    totalPages = pageInfo.getTotal_pages();
                }
                // Compares the current page with the page count, e.g. total_pages 3 and page 3
                // stops paging.
                if (pageInfo != null && page >= totalPages) {
                    mRecyclerView.setNoMore(true);
                    return;
                }
                // The page goes up before the request. If page 2 is requested and fails, onFailure
                // steps it back to 1, so the next load-more asks for page 2 again.
                page++;
                isRefresh = false;
                getCommentList();
            }
        });
        // Called only after the listener is set, so the first page is loaded through onRefresh
        // with page 1.
        mRecyclerView.refresh();
    }

    private void getCommentList() {
        listParams.setPage(page);
        listParams.setPageSize(pageSize);
        ApiService.getInstance().getCommentList(listParams, new RequestCallBack<CommentList>() {
            @Override
            public void onFailure(Throwable e) {
                // A failed load-more steps the page back; both spinners are stopped.
                if (!isRefresh && page > 1) {
                    page--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                showToast("网络不给力!");
                ApiService.log("comment/list",e.toString());
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(CommentList commentList) {
                // Message code 0 is success, and 8100001 sends the user to log in again. Any other
                // code shows the server's message, if it has one.
                if(commentList.getMsgcode()==0){
                    // Kept for onLoadMore, which compares page against its total_pages; its total
                    // feeds the count label.
                    pageInfo = commentList.getPage();
                    noDataTips.setVisibility(View.GONE);
                    commentTotal.setText("共"+pageInfo.getTotal() +"条点评");
                    if (isRefresh) {
                        // A refresh hands the page over with the true flag. The empty tips come
                        // back only when the adapter then holds no items at all.
                        commentAdapter.addAll(commentList.getData(), true);
                        if (commentAdapter.getItemCount() == 0) {
                            noDataTips.setVisibility(View.VISIBLE);
                        }
                    } else {
                        commentAdapter.addAll(commentList.getData());
                    }
                }else if(commentList.getMsgcode()==8100001){
                    reLogin();
                } else {
                    if(!TextUtils.isEmpty(commentList.getDomsg()))
                        showToast(commentList.getDomsg());
                }
                // Both spinners are stopped whatever the message code, since either kind of load
                // may be running.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }
}
