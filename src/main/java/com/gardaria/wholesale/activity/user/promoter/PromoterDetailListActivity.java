/*
 * Lists distributor commission rows page by page in a pull-to-refresh XRecyclerView. setListener
 * registers the loading listener and then calls refresh, which runs onRefresh to load the first
 * page, and later scrolling calls onLoadMore. Both share page, isRefresh and pageInfo with
 * getCommissionDcclist. Its reply passes the rows to PromoterDetailAdapter and ends both loading
 * indicators.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.bean.promoter.DccData;
import com.gardaria.wholesale.bean.promoter.DccList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class PromoterDetailListActivity extends MyBaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.loading_normal)
    AVLoadingIndicatorView loading_normal;
    @Bind(R.id.rv_promoter_detail)
    XRecyclerView mRecyclerView;
    /**
     * One-based number of the page last requested. Each request asks for page_size rows.
     */
    private int page = 1;
    private int page_size = 10;
    private PromoterDetailAdapter promoterDetailAdapter;
    private List<DccData> dccDataList = new ArrayList<>();
    /**
     * True while the request in flight came from pull-to-refresh. The adapter receives it with the
     * rows, and the failure path uses it to decide whether to step page back.
     */
    private boolean isRefresh;
    /**
     * Set from the latest successful reply and null until then. While it is null, onLoadMore
     * cannot detect the last page and simply requests the next one.
     */
    private PageInfo pageInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promoter_detail_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("分销商明细");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        promoterDetailAdapter = new PromoterDetailAdapter(this, dccDataList);
        mRecyclerView.setAdapter(promoterDetailAdapter);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                getCommissionDcclist();
            }


            @Override
            public void onLoadMore() {
                isRefresh = false;
                // With 3 total pages and page at 3, no request is made and the footer reports no
                // more data. Otherwise page moves to the next page before the request.
                if (pageInfo != null && page == pageInfo.getTotal_pages()) {
                    mRecyclerView.setNoMore(true);
                } else {
                    page++;
                    getCommissionDcclist();
                }
            }
        });
        // Must come after setLoadingListener, because refresh triggers onRefresh and so the first
        // page load.
        mRecyclerView.refresh();
    }

    private void getCommissionDcclist() {
        ApiService.getInstance().getCommissionDcclist(page, page_size, new RequestCallBack<DccList>() {
            @Override
            public void onSuccess(DccList dccList) {
                if (dccList.msgcode == 0) {
                    pageInfo = dccList.getPage();
                    ArrayList<DccData> dccDatas = dccList.getData();
                    // The rows go to the adapter together with isRefresh, which tells it whether
                    // this reply is a first page or a later one.
                    promoterDetailAdapter.addAll(dccDatas, isRefresh);
                } else if (dccList.msgcode == 8100001) {
                    User.LoginView(PromoterDetailListActivity.this);
                } else {
                    if (!TextUtils.isEmpty(dccList.domsg)) {
                        // loading_normal serves here only as the anchor view for the snackbar.
                        showSnack(loading_normal, dccList.domsg);
                    }
                }
                // Both completion calls run on every reply, because the same request serves both
                // refresh and load-more.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onFailure(Throwable e) {
                // Undoes the increment from a failed load-more. For example, if page 2 fails, page
                // returns to 1 and the next onLoadMore requests page 2 again. A failed refresh
                // keeps page at 1.
                if (!isRefresh && page > 1) {
                    page--;
                }
                showToast("网络不给力!");
                ApiService.log("commission/dcclist", e.toString());
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
