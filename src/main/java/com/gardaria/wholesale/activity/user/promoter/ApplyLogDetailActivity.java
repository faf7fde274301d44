/*
 * Shows one withdrawal record, chosen by the ID string extra, with its payee, bank details and
 * amounts, and below them a paged list of the commission items tied to that record. Two requests
 * run independently. The detail request starts from initData. The list request starts when
 * setListener triggers the list's refresh, and runs again on each pull or scroll. Both callbacks
 * hide the same loading indicator. The paging state (page, pageInfo, isRefresh) is shared between
 * the loading listener and the list callback.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyBaseActivity;
import com.gardaria.wholesale.bean.home.PageInfo;
import com.gardaria.wholesale.bean.promoter.CommissionFchList;
import com.gardaria.wholesale.bean.promoter.CommissionItem;
import com.gardaria.wholesale.bean.promoter.WithdrawData;
import com.gardaria.wholesale.bean.promoter.WithdrawInfo;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ApplyLogDetailActivity extends MyBaseActivity implements View.OnClickListener {

	@Bind(R.id.iv_back)
	ImageView iv_back;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.loading_normal)
	AVLoadingIndicatorView loading_normal;
	@Bind(R.id.rv_apply_log)
	XRecyclerView mRecyclerView;
	@Bind(R.id.tv_time)
	TextView tv_time;
	@Bind(R.id.tv_content)
	TextView tv_content;
	@Bind(R.id.tv_money_jia)
	TextView tv_money_jia;
	@Bind(R.id.tv_money)
	TextView tv_money;
	@Bind(R.id.tv_state_name)
	TextView tv_state;
	@Bind(R.id.tv_brandAccount)
	TextView tv_brandAccount;
	@Bind(R.id.tv_brandNum)
	TextView tv_brandNum;
	@Bind(R.id.tv_account)
	TextView tv_account;
	@Bind(R.id.ll_log_detail)
	LinearLayout ll_log_detail;
	@Bind(R.id.tv_promoter_commission)
	TextView tv_promoter_commission;
	@Bind(R.id.tv_dealerclerk_amount)
	TextView tv_dealerclerk_amount;
	@Bind(R.id.ll_franchisee_show)
	LinearLayout ll_franchisee_show;

	/**
	 * The list is handed to the adapter once and is not touched again in this class; new items
	 * reach the adapter only through addAll.
	 */
	private CommissionDetailAdapter commissionDetailAdapter;
	private List<CommissionItem> comList = new ArrayList<>();
	private String withDrawId;
	/**
	 * pageInfo holds the page info from the last successful list response and is null until the
	 * first one; page is the page last requested, starting at 1.
	 */
	private PageInfo pageInfo;
	private boolean isRefresh;
	private int page = 1, page_size = 10;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_apply_log_detail;
	}

	@Override
	protected void initData() {
		tv_title.setText("日志详情");
		withDrawId = getIntent().getStringExtra("ID");
		// Members of type DealersClerk get the franchisee section hidden. Every other type keeps
		// it visible, including a null type, since equals is called on the literal.
		if ("DealersClerk".equals(User.getMemberType(this))) {
			ll_franchisee_show.setVisibility(View.GONE);
		}

		// The detail request is asynchronous, so its callback may arrive before or after the
		// adapter below is set; it only touches the detail views, not the list.
		getCommissionWithdrawInfo();

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		commissionDetailAdapter = new CommissionDetailAdapter(this, comList);
		mRecyclerView.setAdapter(commissionDetailAdapter);
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
		tv_promoter_commission.setOnClickListener(this);
		// Must be registered before the refresh() call below, which starts the first page load
		// through this listener's onRefresh.
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// A pull to refresh restarts at page 1 and sets isRefresh, which the list callback
				// passes to addAll as true.
				isRefresh = true;
				page = 1;
				getCommissionWiFchList();
			}

			@Override
			public void onLoadMore() {
				// Stops paging once the last requested page equals the total page count, e.g. page
				// 3 of 3. Before any response pageInfo is null, so the next page is always
				// requested.
				if (pageInfo != null && page == pageInfo.getTotal_pages()) {
					mRecyclerView.setNoMore(true);
				} else {
					// isRefresh is cleared here, so each later page is passed to addAll
					// to be appended after the items already shown.
					isRefresh = false;
					page++;
					getCommissionWiFchList();
				}
			}
		});
		mRecyclerView.refresh();
	}

	private void getCommissionWithdrawInfo() {
		loading_normal.setVisibility(View.VISIBLE);
		ApiService.getInstance().getCommissionWithdrawInfo(withDrawId, new RequestCallBack<WithdrawInfo>() {
			@Override
			public void onFailure(Throwable e) {
				showToast("网络不给力!");
				loading_normal.setVisibility(View.GONE);
				ApiService.log("commission/withdrawinfo", e.toString());
			}

			@Override
			public void onSuccess(WithdrawInfo result) {
				loading_normal.setVisibility(View.GONE);
				if (result.getMsgcode() == 0) {
					ll_log_detail.setVisibility(View.VISIBLE);
					WithdrawData data = result.getData();
					if (data != null) {
						tv_account.setText("收款人姓名：" + data.getPayee_name());
						tv_brandNum.setText("银行账号：" + data.getBank_account());
						tv_brandAccount.setText("开户行：" + data.getBank_name());
						tv_state.setText(data.getType_name());
						tv_content.setText(data.getContent());
						tv_time.setText("提现时间：" + data.getTime());
						tv_money_jia.setText("¥" + data.getFranchises_amount());
						tv_money.setText("¥" + data.getAmount());
						tv_dealerclerk_amount.setText("¥" + data.getDealerclerk_amount());
					}
				} else {
					showToast(result.getDomsg());
				}
			}
		});
	}

	/**
	 * The Intent is used only for the commission button, which opens CommissionMoneyActivity with
	 * the same withdrawal ID.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_promoter_commission:
				intent.setClass(this, CommissionMoneyActivity.class);
				intent.putExtra("ID", withDrawId);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Fetches the current page of items for this withdrawal. On success, pageInfo is updated and
	 * the items go to the adapter. Both the refresh and load-more spinners are stopped in every
	 * outcome, so the list can be pulled or scrolled again.
	 */
	private void getCommissionWiFchList() {
		ApiService.getInstance().getCommissionWiFchList(withDrawId, page, new RequestCallBack<CommissionFchList>() {
			@Override
			public void onFailure(Throwable e) {
				// Undoes the increment made by onLoadMore so the same page is retried: if page 3
				// failed, page goes back to 2 and the next scroll asks for 3 again. A failed
				// refresh leaves page at 1.
				if (!isRefresh && page > 1) {
					page--;
				}
				loading_normal.setVisibility(View.GONE);
				showToast("网络不给力!");
				ApiService.log("commission/fhclist", e.toString());
				mRecyclerView.refreshComplete();
				mRecyclerView.loadMoreComplete();
			}

			@Override
			public void onSuccess(CommissionFchList resp) {
				loading_normal.setVisibility(View.GONE);
				if (resp.msgcode == 0) {
					pageInfo = resp.getPage();
					ArrayList<CommissionItem> list = resp.getData();
					commissionDetailAdapter.addAll(list, isRefresh);
				} else if (resp.msgcode == 8100001) {
					User.LoginView(ApplyLogDetailActivity.this);
				} else if (!TextUtils.isEmpty(resp.domsg)) {
					showSnack(loading_normal, resp.domsg);
				}
				mRecyclerView.refreshComplete();
				mRecyclerView.loadMoreComplete();
			}
		});
	}
}
