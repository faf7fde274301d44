/*
 * Lists the dealer commission payouts of one withdrawal, ten per page. initData sets the title,
 * reads the withdrawal id from the "ID" intent extra and connects the adapter to dwcDataList.
 * setListener wires the back button and the refresh and load-more handlers, then starts a first
 * refresh. The handlers set page and isRefresh before each getCommissionDcwclist call, and its
 * callback reads them to toggle the empty view, pass results to the adapter or undo a page step on
 * failure.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.bean.promoter.DwcData;
import com.gardaria.wholesale.bean.promoter.DwcList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销商提成金
 */
public class CommissionMoneyActivity extends MyBaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.rv_commission_money)
    XRecyclerView mRecyclerView;
    @Bind(R.id.rl_no_data_view)
    RelativeLayout rl_no_data_view;

    /**
     * Sent with every page request; it is null if the activity was started without an "ID" extra.
     */
    private String withDrawId;
    private boolean isRefresh;
    private int page = 1;
    private int page_size = 10;
    private CommissionMoneyAdapter commissionMoneyAdapter;
    private List<DwcData> dwcDataList = new ArrayList<>();
    private PageInfo pageInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_money;
    }

    @Override
    protected void initData() {
        tv_title.setText("分销商提成金");
        withDrawId = getIntent().getStringExtra("ID");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commissionMoneyAdapter = new CommissionMoneyAdapter(this, dwcDataList);
        mRecyclerView.setAdapter(commissionMoneyAdapter);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                getCommissionDcwclist();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // With total_pages 2 and page 2, load-more only sets no more; while pageInfo is
                // still null the page advances anyway.
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    page++;
                    getCommissionDcwclist();
                }
            }
        });
        mRecyclerView.refresh();
    }

    private void getCommissionDcwclist() {
        ApiService.getInstance().getCommissionDcwclist(page, page_size, withDrawId, new RequestCallBack<DwcList>() {
            @Override
            public void onFailure(Throwable e) {
                // Rolls back the load-more increment so the next attempt requests the same page; a
                // failed refresh stays at page 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                showToast("网络不给力!");
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                ApiService.log("commission/dcwclist", e.toString());
            }

            @Override
            public void onSuccess(DwcList dwcList) {
                loading_normal.setVisibility(View.GONE);
                if (dwcList.msgcode == 0) {
                    pageInfo = dwcList.getPage();
                    ArrayList<DwcData> dwcDataList1 = dwcList.getData();
                    // Only an empty first page shows the empty view; later empty pages leave the
                    // list as it is.
                    if (dwcDataList1.size() == 0 && page == 1) {
                        rl_no_data_view.setVisibility(View.VISIBLE);
                    } else {
                        rl_no_data_view.setVisibility(View.GONE);
                    }
                    commissionMoneyAdapter.addAll(dwcDataList1, isRefresh);
                } else if (dwcList.msgcode == 8100001) {
                    User.LoginView(CommissionMoneyActivity.this);
                } else if (!TextUtils.isEmpty(dwcList.domsg)) {
                    showSnack(loading_normal, dwcList.domsg);
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
