/*
 * Shows the user's after-sale complaint history in a paged list and offers four entry points for
 * filing a new complaint. Views are injected into the @Bind fields. initData attaches the adapter
 * to the shared history list and registers with RxBus. setListener wires clicks and the
 * pull-to-refresh and load-more callbacks, then triggers a first refresh. Each refresh or
 * load-more calls getComplaintList, whose callback replaces or appends rows according to the page
 * and isRefresh state set just before the call. A "REFRESH" string posted on RxBus reloads the
 * list from page 1.
 */
package com.gardaria.wholesale.activity.complain;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.complain.ComplainList;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleComplainActivity extends MyBaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.complainHistoryRv)
    XRecyclerView complainHistoryRv;
    @Bind(R.id.complainGoods)
    LinearLayout complainGoods;
    @Bind(R.id.complainBrand)
    LinearLayout complainBrand;
    @Bind(R.id.complainOrder)
    LinearLayout complainOrder;
    @Bind(R.id.complainOther)
    LinearLayout complainOther;
    /**
     * page is 1-based; it is advanced before a load-more request and rolled back if that request
     * fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True while the pending request is a pull-to-refresh; it tells the adapter to replace rather
     * than append, and tells the error paths not to roll back page.
     */
    private boolean isRefresh;
    /**
     * Page count from the last successful response; it stays 0 until one arrives.
     */
    private int pageCount;
    /**
     * The same list instance is handed to the adapter in initData.
     */
    private List<ComplainList.ComplainInfo> history = new ArrayList<>();
    private ComplainHistoryAdapter historyAdapter;

    @Override
    protected void initData() {
        tv_title.setText("投诉建议");
        RxBus.getDefault().register(this);
        complainHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ComplainHistoryAdapter(this, history);
        complainHistoryRv.setAdapter(historyAdapter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops RxBus from delivering events to a destroyed
        // activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveNewMsg(String reEvent) {
        // Other strings are ignored; refresh() drives the onRefresh callback, so the list restarts
        // at page 1.
        if ("REFRESH".equals(reEvent))
            complainHistoryRv.refresh();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        complainBrand.setOnClickListener(this);
        complainOrder.setOnClickListener(this);
        complainGoods.setOnClickListener(this);
        complainOther.setOnClickListener(this);

        complainHistoryRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                getComplaintList();
            }

            @Override
            public void onLoadMore() {
                // There are no more pages once the current page equals the count from the last
                // response; for example, with a count of 3, pages 1 to 3 load and a fourth
                // load-more only shows the no-more footer.
                if (page == pageCount) {
                    complainHistoryRv.setNoMore(true);
                } else {
                    page++;
                    isRefresh = false;
                    getComplaintList();
                }
            }
        });
        // Starts the first load; because the listener is already set, this goes through onRefresh
        // with page 1.
        complainHistoryRv.refresh();
    }

    private void getComplaintList() {
        ApiService.getInstance().getComplaintList(page, pageSize, new RequestCallBack<ComplainList>() {
            @Override
            public void onFailure(Throwable error) {
                showToast("服务器出错!");
                // Undoes the increment from onLoadMore; for example, if loading page 3 fails, page
                // returns to 2 and the next load-more asks for page 3 again. A refresh needs no
                // rollback because it always restarts at 1.
                if (!isRefresh) page--;
                complainHistoryRv.refreshComplete();
                // One callback serves both kinds of request, so both indicators are stopped.
                complainHistoryRv.loadMoreComplete();
            }

            @Override
            public void onSuccess(ComplainList responseInfo) {
                int msgcode = responseInfo.getMsgcode();
                if (msgcode == 0) {
                    pageCount = responseInfo.getPage().getCount();
                    historyAdapter.addAll(responseInfo.getData(), isRefresh);
                } else if (msgcode == 8100001) {
                    User.LoginView(AfterSaleComplainActivity.this);
                } else {
                    showToast(responseInfo.getDomsg());
                }
                // Applies the same rollback to a load-more the server rejected, including the
                // login case.
                if (msgcode != 0 && !isRefresh) page--;
                complainHistoryRv.refreshComplete();
                complainHistoryRv.loadMoreComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One intent is built up front; only the four complaint tiles fill it, each with a Type
        // extra telling ComplainCommitActivity which kind of complaint to file.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.complainGoods:
                intent.setClass(this, ComplainCommitActivity.class);
                intent.putExtra("Type", "Goods");
                startActivity(intent);
                break;
            case R.id.complainBrand:
                intent.setClass(this, ComplainCommitActivity.class);
                intent.putExtra("Type", "Brand");
                startActivity(intent);
                break;
            case R.id.complainOrder:
                intent.setClass(this, ComplainCommitActivity.class);
                intent.putExtra("Type", "Order");
                startActivity(intent);
                break;
            case R.id.complainOther:
                intent.setClass(this, ComplainCommitActivity.class);
                intent.putExtra("Type", "Others");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_complain;
    }
}
