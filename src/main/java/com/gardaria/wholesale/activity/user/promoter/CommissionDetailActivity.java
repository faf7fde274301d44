/*
 * Lists the current member's commission entries page by page, with pull to refresh and scroll to
 * load more. A separate empty-state view appears when the first page has no entries. The loading
 * listener sets page and isRefresh, and the request callback reads them back. It uses them to pass
 * isRefresh to addAll, to roll back page on failure and to decide whether the empty view appears.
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
import com.gardaria.wholesale.bean.promoter.CommissionFchList;
import com.gardaria.wholesale.bean.promoter.CommissionItem;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class CommissionDetailActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.rv_commission_detail)
    XRecyclerView mRecyclerView;
    @Bind(R.id.rl_no_data_view)
    RelativeLayout rl_no_data_view;

    private CommissionDetailAdapter commissionAdapter;
    /**
     * page is the page last requested, starting at 1; pageInfo stays null until the first
     * successful response.
     */
    private int page = 1, page_size = 10;
    private PageInfo pageInfo;
    private boolean isRefresh;
    private List<CommissionItem> commissionList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_detail;
    }

    @Override
    protected void initData() {
        tv_title.setText("提成明细");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commissionAdapter = new CommissionDetailAdapter(this, commissionList);
        mRecyclerView.setAdapter(commissionAdapter);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getCommissionFchList();
            }

            @Override
            public void onLoadMore() {
                // isRefresh is cleared before the end check, so it is false even when no request
                // is sent.
                isRefresh = false;
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    page++;
                    getCommissionFchList();
                }
            }
        });
        // Starts the first load; the listener above must already be set for this to reach
        // onRefresh.
        mRecyclerView.refresh();
    }

    private void getCommissionFchList() {
        ApiService.getInstance().getCommissionFchList(page, new RequestCallBack<CommissionFchList>() {
            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
                // Rolls back the page that onLoadMore advanced, e.g. from 2 back to 1 after page 2
                // fails, so the next scroll requests page 2 again.
                if (!isRefresh && page > 1) {
                    page--;
                }
                loading_normal.setVisibility(View.GONE);
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                ApiService.log("commission/fhclist", e.toString());
            }

            @Override
            public void onSuccess(CommissionFchList resp) {
                loading_normal.setVisibility(View.GONE);
                if (resp.msgcode == 0) {
                    pageInfo = resp.getPage();
                    ArrayList<CommissionItem> list = resp.getData();
                    // The empty view appears only for an empty first page; an empty later page,
                    // say page 3, hides it instead.
                    if (page == 1 && list.size() == 0) {
                        rl_no_data_view.setVisibility(View.VISIBLE);
                    } else {
                        rl_no_data_view.setVisibility(View.GONE);
                    }
                    commissionAdapter.addAll(list, isRefresh);
                } else if (resp.msgcode == 8100001) {
                    User.LoginView(CommissionDetailActivity.this);
                } else if (!TextUtils.isEmpty(resp.domsg)) {
                    showSnack(loading_normal, resp.domsg);
                }
                // Both spinners are stopped whichever call is in flight, so the list accepts the
                // next pull or scroll.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });

    }

    /**
     * Only the back button is registered here, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
