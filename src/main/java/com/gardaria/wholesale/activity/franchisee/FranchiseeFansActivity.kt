/*
 * Shows a paged, searchable list of a franchisee's fans and lets the user delete one. initData
 * registers for RxBus events, builds the adapter and loads page 1, and the adapter's onDel
 * callback is routed to the delete request. mPage, isRefresh, totalPage and keyWork are state
 * shared by every request path. Search, pull-to-refresh, the "franchiseeCustomerChange" event and
 * a successful delete all restart from page 1, while load-more steps mPage forward until
 * totalPage. getFranchiseeFansList reads that state, hands the rows to the adapter, and steps
 * mPage back when a load-more page fails.
 */
package com.gardaria.wholesale.activity.franchisee

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.franchisee.FranchiseeFansList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_franchisee_fans.*

class FranchiseeFansActivity : MyBaseActivity() {
    private lateinit var franchiseeFansAdapter: FranchiseeFansAdapter
    // One-based page index sent with each list request.
    private var mPage = 1
    private var mPageSize = 10
    // True for page-1 loads and false for load-more; it is passed to addAll and also decides
    // whether a failed load steps mPage back.
    private var isRefresh = false
    // Taken from the response's page.total_pages, and load-more stops once mPage reaches it.
    private var totalPage = 1
    // Search term sent with every list request; it changes only when the search action is tapped.
    private var keyWork: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_franchisee_fans
    }


    override fun initData() {
        registerRxBus()
        searchEdit.hint = "搜索会员账号"
        initRecycler()
        // The first load shows the full-screen loading view, unlike pull-to-refresh and load-more,
        // which rely on the list's own indicators.
        getFranchiseeFansList(true)
    }

    private fun initRecycler() {
        franchiseeFansAdapter = FranchiseeFansAdapter(this, arrayListOf())
        franchiseeFansRv.layoutManager = LinearLayoutManager(this)
        franchiseeFansRv.adapter = franchiseeFansAdapter
        franchiseeFansAdapter.onDel = {
            delCustomer(it)
        }
    }

    private fun delCustomer(integer: Int?) {
        loading_normal.visibility = View.VISIBLE
        // The !! throws if the callback passes a null id.
        ApiService.getInstance().customerDelete(integer!!, object : RequestCallBack<KBaseBean>() {
            override fun onSuccess(t: KBaseBean?) {
                loading_normal.visibility = View.GONE
                t?.let {
                    when (it.msgcode) {
                        0 -> {
                            showToast("操作成功")
                            // Reloads from page 1 so the deleted row disappears.
                            refresh()
                        }
                        8100001 -> reLogin()
                        else -> showToast(it.domsg)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                loading_normal.visibility = View.GONE
            }
        })
    }

    override fun setListener() {
        backIv.setOnClickListener {
            finish()
        }
        cleanSearch.setOnClickListener {
            // Clearing the text does not reload, and keyWork keeps the old term until search is
            // tapped again.
            searchEdit.setText("")
        }
        searchAction.setOnClickListener {
            keyWork = searchEdit.text.toString().trim()
            refresh()
        }
        franchiseeFansRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // For example, with totalPage 3 and mPage 3 the footer shows "no more" and no
                // request is made.
                if (mPage >= totalPage) {
                    franchiseeFansRv.setNoMore(true)
                } else {
                    // The page is advanced before the request, and the callbacks step it back if
                    // that page fails.
                    mPage += 1
                    isRefresh = false
                    getFranchiseeFansList()
                }
            }

            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                getFranchiseeFansList()
            }
        })
    }

    // Runs on the main thread for every string event, but only "franchiseeCustomerChange" reloads
    // the list.
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveProvince(event: String) {
        if (event == "franchiseeCustomerChange") {
            refresh()
        }
    }

    private fun refresh() {
        mPage = 1
        isRefresh = true
        getFranchiseeFansList(true)
    }

    /**
     * 获取下线粉丝列表
     */
    private fun getFranchiseeFansList(needLoading: Boolean = false) {
        if (needLoading) loading_normal.visibility = View.VISIBLE
        ApiService.getInstance().getPromoteFansList(mPage, mPageSize, keyWork, object : RequestCallBack<FranchiseeFansList>() {
            override fun onSuccess(t: FranchiseeFansList?) {
                if (needLoading) loading_normal.visibility = View.GONE
                t?.let {
                    // This runs before the msgcode check, so totalPage updates even on an error
                    // response that carries page info.
                    t.page?.let { page -> totalPage = page.total_pages }
                    // For example, if load-more from page 2 to 3 returns an error, mPage goes back
                    // to 2 so the next load-more asks for page 3 again; page-1 loads never go
                    // below 1.
                    if (t.msgcode != 0 && !isRefresh && mPage > 1) mPage -= 1
                    when (t.msgcode) {
                        0 -> {
                            // The empty view appears only when the first page is empty, so an
                            // empty later page leaves existing rows shown.
                            if (mPage == 1 && it.data.isEmpty()) {
                                noDataEmptyRoot.visibility = View.VISIBLE
                            } else {
                                noDataEmptyRoot.visibility = View.GONE
                            }
                            franchiseeFansAdapter.addAll(it.data, isRefresh)
                        }
                        8100001 -> reLogin()

                        else -> showToast(t.domsg)
                    }

                }

                // These calls sit outside the null check, so the list's header and footer stop
                // spinning even on a null or error response.
                franchiseeFansRv.refreshComplete()
                franchiseeFansRv.loadMoreComplete()
            }

            override fun onFailure(e: Throwable?) {
                if (needLoading) loading_normal.visibility = View.GONE
                if (!isRefresh && mPage > 1) mPage -= 1
                franchiseeFansRv.refreshComplete()
                franchiseeFansRv.loadMoreComplete()
            }
        })

    }
}
