/*
 * Shows a paged list of balance entries fetched through ApiService.maintainDetail. initData builds
 * the adapter and loads page 1 behind the loading popup. Pull-to-refresh goes back to page 1, and
 * load-more asks for the next page until the server's page count is reached. mPage, totalPage and
 * isRefresh hold the shared paging state: the listeners set them before each request, and the
 * callback reads them to place the rows and to decide whether the empty view shows.
 */
package com.gardaria.wholesale.activity.maintain

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.maintain.MaintainBalanceList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * 账户余额明细：维修收入的明细列表(maintain/detailed)
 */
class AccountBalanceActivity : MyBaseActivity() {

    private lateinit var balanceAdapter: BalanceAdapter
    /**
     * 1-based page that the next request asks for; load-more raises it before the call and refresh
     * resets it to 1.
     */
    private var mPage = 1
    /**
     * Page count taken from page.total_pages of the last successful response; it starts at 1 and
     * stays as it was when a response carries no page object.
     */
    private var totalPage = 1
    /**
     * True for page-1 loads (the first load and pull-to-refresh) and false for later pages; it
     * goes to addAll along with the rows.
     */
    private var isRefresh = true

    override fun getLayoutId(): Int {
        return R.layout.activity_account_balance
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "账户余额"
        balanceAdapter = BalanceAdapter(this, ArrayList())
        with(findViewById<XRecyclerView>(R.id.balanceRv)) {
            layoutManager = LinearLayoutManager(this@AccountBalanceActivity)
            adapter = balanceAdapter
        }
        showXPopupLoading()
        maintainDetail()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val rv = findViewById<XRecyclerView>(R.id.balanceRv)
        rv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                maintainDetail()
            }

            override fun onLoadMore() {
                // Example: with totalPage 3, mPage 2 becomes 3 and that page loads; at mPage 3 the
                // list is marked as having no more and no request is sent.
                if (mPage >= totalPage) {
                    rv.setNoMore(true)
                } else {
                    ++mPage
                    isRefresh = false
                    maintainDetail()
                }
            }
        })
    }

    private fun maintainDetail() {
        val rv = findViewById<XRecyclerView>(R.id.balanceRv)
        ApiService.getInstance().maintainDetail(mPage, object : RequestCallBack<MaintainBalanceList>() {
            override fun onSuccess(t: MaintainBalanceList?) {
                dismissXPopLoading()
                // Both the refresh and the load-more indicators are stopped, whichever one started
                // the request, and this happens before the null check, so a null body never leaves
                // a spinner running.
                rv.refreshComplete()
                rv.loadMoreComplete()
                t ?: return
                when (t.msgcode) {
                    0 -> {
                        // A response without a page object keeps the previous totalPage.
                        t.page?.let { totalPage = it.total_pages }
                        balanceAdapter.addAll(t.data, isRefresh)
                        // Example: page 1 with no rows shows the no-data view, while an empty page
                        // 3 hides it.
                        findViewById<View>(R.id.rl_no_data_view).visibility =
                            if (mPage == 1 && t.data.isEmpty()) View.VISIBLE else View.GONE
                    }
                    // msgcode 8100001 goes to reLogin; any other non-zero code shows the server's
                    // domsg.
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            // A failure ends both indicators the same way success does and only shows a toast; the
            // adapter is not touched.
            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
                rv.refreshComplete()
                rv.loadMoreComplete()
                showToast("服务异常，请稍后重试")
            }
        })
    }

    /**
     * Same row as the withdrawal history: what the entry is, its amount, time and state.
     */
    class BalanceAdapter(context: Context?, beans: MutableList<MaintainBalanceList.MaintainBalanceItem>?) :
        SolidRVBaseAdapter<MaintainBalanceList.MaintainBalanceItem>(context, beans) {

        override fun getItemLayoutID(viewType: Int): Int = R.layout.item_withdraw_history

        override fun onBindDataToView(holder: SolidRVBaseAdapter<MaintainBalanceList.MaintainBalanceItem>.SolidCommonViewHolder?, bean: MaintainBalanceList.MaintainBalanceItem?, position: Int) {
            if (holder == null || bean == null) return
            // An empty detailedInfo falls back to the name of the entry's type, so the row never
            // shows a blank label when a type is present.
            holder.setText(R.id.wdBankName, if (bean.detailedInfo.isEmpty()) bean.type.name else bean.detailedInfo)
            holder.setText(R.id.wdMoney, bean.price)
            holder.setText(R.id.wdTime, bean.completetime)
            StateUtil.fitStateColor(bean.state, holder.getView(R.id.wdState) as TextView)
        }
    }
}
