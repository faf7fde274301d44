/*
 * Shows a paged list of maintenance withdrawal records for one state, which is passed in through
 * the fragment arguments. newInstance stores an EnumItem under "DATA", and initData reads it back,
 * copies its enum into state, attaches an empty adapter and starts the first load with a loading
 * indicator. Pull-to-refresh resets to page 1, while load-more moves mPage forward until it
 * reaches totalPage, and both go through maintainWithdrawList. Its callback updates totalPage and
 * passes successful data to setDataList, which replaces or appends rows depending on isRefresh; on
 * failure it rolls the page back and shows a retry panel.
 */
package com.gardaria.wholesale.activity.maintain

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v4.content.ContextCompat
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.im.EnumItem
import com.gardaria.wholesale.bean.maintain.MaintainWithdrawList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_withdraw_fragment.*

class WithdrawHistoryFragment : KBaseFragment() {
    companion object {
        /**
         * The "DATA" key must match the key that initData reads back.
         */
        fun newInstance(en: EnumItem): WithdrawHistoryFragment {
            val args = Bundle()
            args.putParcelable("DATA", en)
            val fragment = WithdrawHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_fragment
    }

    // Tells the adapter whether the next result replaces the list (true) or is appended to it
    // (false); it is set before each request.
    private var isRefresh = false
    private var withdrawHistoryAdapter: WithdrawHistoryAdapter? = null
    // Starts at 1, so load-more stops at once until a response reports a larger page count.
    var totalPage = 1
    private var mPage = 1
    private var stateEnum: EnumItem? = null
    var state: String? = ""

    override fun initData() {
        wdHistory.layoutManager = LinearLayoutManager(activity)
        // 拿到参数
        stateEnum = arguments?.getParcelable("DATA")
        // Everything in this block runs only when an EnumItem was passed; without one, no adapter
        // is attached and no request is made.
        stateEnum?.run {
            state = enum
            val wdList = ArrayList<MaintainWithdrawList.MaintainWithdrawItem>()
            withdrawHistoryAdapter = WithdrawHistoryAdapter(activity, wdList)
            wdHistory.adapter = withdrawHistoryAdapter
            // 请求数据
            freshWithLoading()
        }
    }

    override fun setListener() {
        // 上拉刷新加载
        wdHistory.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                maintainWithdrawList()
            }

            override fun onLoadMore() {
                // Example: with totalPage 3, two load-mores fetch pages 2 and 3, and a third one
                // on page 3 only marks the list as having no more.
                if (mPage >= totalPage) {
                    wdHistory.setNoMore(true)
                } else {
                    // The page is advanced before the request, so onFailure has to undo this step
                    // if the load fails.
                    ++mPage
                    isRefresh = false
                    maintainWithdrawList()
                }
            }
        })
    }

    private fun maintainWithdrawList(isShow: Boolean = false) {
        if (isShow) {
            showLoading()
        }
        ApiService.getInstance().maintainWithdrawList(
                mPage,
                state,
                object : RequestCallBack<MaintainWithdrawList>() {
                    override fun onFailure(e: Throwable?) {
                        // Rolls back the load-more increment so that the next load-more asks for
                        // the same page again; refreshes stay on page 1.
                        if (!isRefresh && mPage > 1) mPage--
                        if (isShow) {
                            dismissLoading()
                        }
                        wdHistory.refreshComplete()
                        wdHistory.loadMoreComplete()
                        retryRelative.visibility = View.VISIBLE
                        retryRequest.text = "服务异常，请点击重试"
                        retryRequest.setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                        // Retrying restarts from page 1 with the loading indicator rather than
                        // repeating the failed page.
                        retryRelative.setOnClickListener {
                            freshWithLoading()
                        }
                    }

                    override fun onSuccess(t: MaintainWithdrawList?) {
                        if (isShow) {
                            dismissLoading()
                        }
                        t?.run {
                            page?.run {
                                // totalPage is taken from every response that carries page info,
                                // whatever its msgcode.
                                totalPage = count
                            }

                            // Code 0 delivers the rows, 8100001 calls reLogin, and any other code
                            // shows domsg as a toast.
                            when (msgcode) {
                                0 -> {
                                    // 成功
                                    setDataList(data)
                                }
                                8100001 -> {
                                    // 重新登录
                                    reLogin()
                                }
                                else -> {
                                    // 其他错误
                                    showToast(domsg)
                                }
                            }
                            // Ending both the refresh and the load-more state covers whichever
                            // gesture started the request.
                            wdHistory.refreshComplete()
                            wdHistory.loadMoreComplete()
                        }
                    }
                }
        )
    }

    internal fun freshWithLoading() {
        isRefresh = true
        mPage = 1
        maintainWithdrawList(true)
    }

    internal fun setDataList(data: ArrayList<MaintainWithdrawList.MaintainWithdrawItem>) {
        // An empty page, even one from load-more, reuses the retry panel with grey text and an
        // empty click handler, which replaces any retry handler set by an earlier failure.
        if (data.isEmpty()) {
            retryRequest.text = "暂无数据"
            retryRequest.setTextColor(ContextCompat.getColor(activity!!, R.color.grey_f9))
            retryRelative.visibility = View.VISIBLE
            retryRelative.setOnClickListener {
            }
        } else {
            retryRelative.visibility = View.GONE
            withdrawHistoryAdapter?.addAll(data, isRefresh)
        }
    }
}
