/*
 * Shows the points history as a paged list with pull-to-refresh and load-more on the same
 * XRecyclerView. page, totalPage and isRefresh are shared between the loading listener and the
 * request. The listener sets them before calling getIntegralList, and the response reads them to
 * decide between replacing and appending rows and whether to show the empty view.
 */
package com.gardaria.wholesale.activity.main.user

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.member.IntegralItem
import com.gardaria.wholesale.bean.member.IntegralLisMsg
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * 积分明细：member/pointlist分页列表
 */
class IntegralDetailActivity : MyBaseActivity() {

    private lateinit var mAdapter: IntegralAdapter
    /**
     * Page of the request in flight or last loaded, starting at 1.
     */
    private var page = 1
    /**
     * Taken from the server's total_pages on each answer that carries page info; it stays 1 until
     * the first such answer.
     */
    private var totalPage = 1
    /**
     * True for the first load and for refreshes, false for load-more. addAll receives it to tell a
     * first page from a following one.
     */
    private var isRefresh = true

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_detail
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "积分明细"
        mAdapter = IntegralAdapter(this, ArrayList())
        with(findViewById<XRecyclerView>(R.id.integralRv)) {
            layoutManager = LinearLayoutManager(this@IntegralDetailActivity)
            adapter = mAdapter
        }
        showXPopupLoading()
        getIntegralList()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val rv = findViewById<XRecyclerView>(R.id.integralRv)
        rv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                isRefresh = true
                getIntegralList()
            }

            override fun onLoadMore() {
                // Example: with totalPage 3 and page 3 loaded, the next load-more sends no request
                // and marks the list as having no more.
                if (page >= totalPage) {
                    rv.setNoMore(true)
                } else {
                    page++
                    isRefresh = false
                    getIntegralList()
                }
            }
        })
    }

    private fun getIntegralList() {
        val rv = findViewById<XRecyclerView>(R.id.integralRv)
        ApiService.getInstance().getIntegralList(page, 20, object : RequestCallBack<IntegralLisMsg>() {
            override fun onSuccess(t: IntegralLisMsg?) {
                dismissXPopLoading()
                // Both completion calls are made because the same request serves refresh and
                // load-more, and the response cannot tell which one started it.
                rv.refreshComplete()
                rv.loadMoreComplete()
                t ?: return
                when (t.msgcode) {
                    0 -> {
                        t.page?.let { totalPage = it.total_pages }
                        val data = t.data ?: ArrayList()
                        mAdapter.addAll(data, isRefresh)
                        findViewById<View>(R.id.rl_no_data_view).visibility =
                            if (page == 1 && data.isEmpty()) View.VISIBLE else View.GONE
                    }
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                // A failed load-more rolls page back. For example, a failure on page 2 returns
                // page to 1, so the next load-more asks for page 2 again.
                if (!isRefresh && page > 1) page--
                dismissXPopLoading()
                rv.refreshComplete()
                rv.loadMoreComplete()
                showToast("网络不给力!")
            }
        })
    }

    /**
     * Same row as the points (灯币) log: what changed, when, the order it came from, the amount.
     */
    class IntegralAdapter(context: Context?, beans: MutableList<IntegralItem>?) : SolidRVBaseAdapter<IntegralItem>(context, beans) {
        override fun getItemLayoutID(viewType: Int): Int = R.layout.item_deng_coin

        override fun onBindDataToView(holder: SolidRVBaseAdapter<IntegralItem>.SolidCommonViewHolder?, bean: IntegralItem?, position: Int) {
            if (holder == null || bean == null) return
            holder.setText(R.id.coinType, bean.content)
            holder.setText(R.id.coinUseTime, bean.time)
            val orderNum = holder.getView(R.id.coinOrderNum) as TextView
            // Rows without an order number hide the order line instead of showing an empty label.
            if (bean.order_number.isNullOrEmpty()) {
                orderNum.visibility = View.GONE
            } else {
                orderNum.visibility = View.VISIBLE
                orderNum.text = "订单号：${bean.order_number}"
            }
            holder.setText(R.id.coinCount, bean.point)
        }
    }
}
