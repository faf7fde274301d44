/*
 * Shows one paged list of balance bill entries for a single bill type. newInstance stores the type
 * in the arguments, and initData reads it back, sets up the XRecyclerView with a
 * BalanceBillAdapter and loads page 1 behind a loading dialog. Pull-to-refresh resets to page 1,
 * and load-more advances mPage until it reaches totalPage. Both go through getBalanceLogList,
 * which fills the adapter, toggles the empty-data view and steps the page back when a load-more
 * fails.
 */
package com.gardaria.wholesale.activity.balance

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.balance.BalanceList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView

class BalanceBillListFragment : KBaseFragment() {
    private lateinit var balanceBillAdapter: BalanceBillAdapter
    /**
     * Set by the loading listener before each request and passed to the adapter's addAll along
     * with the result rows; it stays false for the first load.
     */
    private var isRefresh: Boolean = false
    private var balanceType: String? = ""
    private var mPage: Int = 1
    /**
     * The page count last reported by the server. It starts at 1, so load-more stops if no reply
     * has set it yet.
     */
    private var totalPage: Int = 1

    companion object {
        fun newInstance(type: String?): BalanceBillListFragment {
            val bundle = Bundle().apply {
                putString("Type", type)
            }
            return BalanceBillListFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_balance_bill_list

    override fun initData() {
        balanceType = arguments?.getString("Type", "")
        view!!.findViewById<XRecyclerView>(R.id.mBalanceRv)
            .layoutManager = LinearLayoutManager(activity)
        balanceBillAdapter = BalanceBillAdapter(activity, mutableListOf())
        view!!.findViewById<XRecyclerView>(R.id.mBalanceRv).adapter = balanceBillAdapter
        getBalanceLogList(true)
    }

    /**
     * 获取余额明细
     * */
    private fun getBalanceLogList(isShow: Boolean = false) {
        // Only the first load passes isShow; refresh and load-more rely on the list's own
        // indicators.
        if (isShow) {
            showLoading()
        }
        ApiService.getInstance().getBalanceLogList(mPage, balanceType,
            object :
                RequestCallBack<BalanceList>() {
                override fun onSuccess(t: BalanceList?) {
                    if (isShow) {
                        dismissLoading()
                    }
                    t?.let {
                        // totalPage is updated from any reply that carries page data, even one
                        // with a non-zero msgcode.
                        t.page?.let { page -> totalPage = page.count }
                        when (t.msgcode) {
                            0 -> {
                                // The empty view shows only when page 1 comes back empty; an empty
                                // later page keeps the rows already shown.
                                if (mPage == 1 && t.data.isEmpty()) {
                                    view?.findViewById<RelativeLayout>(R.id.rl_no_data_view)?.visibility =
                                        View.VISIBLE
                                } else {
                                    view?.findViewById<RelativeLayout>(R.id.rl_no_data_view)?.visibility =
                                        View.GONE
                                }
                                balanceBillAdapter.addAll(t.data, isRefresh)
                            }
                            // This code sends the user to log in again instead of showing domsg.
                            8100001 -> {
                                reLogin()
                            }
                            else -> {
                                // A load-more has already advanced mPage before its request, so
                                // stepping back makes the next attempt ask for the same page, e.g.
                                // from 3 back to 2.
                                if (!isRefresh && mPage > 1) mPage -= 1
                                showToast(t.domsg)
                            }
                        }
                    }
                    // Both indicators are stopped whatever the outcome, since the request may have
                    // come from a refresh or from a load-more.
                    view?.findViewById<XRecyclerView>(R.id.mBalanceRv)?.refreshComplete()
                    view?.findViewById<XRecyclerView>(R.id.mBalanceRv)?.loadMoreComplete()
                }

                override fun onFailure(e: Throwable?) {
                    if (!isRefresh && mPage > 1) mPage -= 1
                    showToast("服务器出错!")
                    if (isShow) {
                        dismissLoading()
                    }
                    view?.findViewById<XRecyclerView>(R.id.mBalanceRv)?.refreshComplete()
                    view?.findViewById<XRecyclerView>(R.id.mBalanceRv)?.loadMoreComplete()
                }
            })

    }

    override fun setListener() {
        view!!.findViewById<XRecyclerView>(R.id.mBalanceRv)
            .setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    mPage = 1
                    isRefresh = true
                    getBalanceLogList()
                }

                override fun onLoadMore() {
                    // With totalPage 3, a load-more at page 3 marks the list as finished instead
                    // of requesting page 4.
                    if (mPage >= totalPage) {
                        view!!.findViewById<XRecyclerView>(R.id.mBalanceRv).setNoMore(true)
                    } else {
                        mPage += 1
                        isRefresh = false
                        getBalanceLogList()
                    }
                }
            })
    }

}
