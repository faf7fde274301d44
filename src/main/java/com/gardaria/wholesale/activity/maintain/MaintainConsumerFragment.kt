/*
 * Shows a paged, pull-to-refresh list of maintenance customers, fetching one page per request from
 * ApiService. initData sets up the list and adapter and starts the first load, and setListener
 * wires pull-to-refresh back to page 1 and load-more to the next page up to totalPage. The fields
 * mPage, isRefresh and totalPage are set before each request and read again in its callback, which
 * rolls back a failed load-more and passes isRefresh with the data to the adapter's addAll.
 * Failures and empty results share the retryRelative overlay, and only the failure version reloads
 * when tapped.
 */
package com.gardaria.wholesale.activity.maintain

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.maintain.MaintainCustomerList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.view.MyRecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView

class MaintainConsumerFragment : KBaseFragment() {

    /**
     * Page count taken from the last response's page.count; it starts at 1, so load-more calls
     * setNoMore until a response reports more pages.
     */
    private var totalPage = 1
    /**
     * True for a load that starts at page 1 and false for load-more; the callback reads it both
     * for the rollback and for addAll.
     */
    private var isRefresh = false
    private var mPage = 1
    private var mtConsumerAdapter: MaintainConsumerdapter? = null


    override fun initData() {
        view!!.findViewById<MyRecyclerView>(R.id.mtConsumerRv).setLayoutManager(LinearLayoutManager(activity))

        // The adapter starts empty, and pages reach it only through setOrderList.
        mtConsumerAdapter = MaintainConsumerdapter(activity, mutableListOf())
        view!!.findViewById<MyRecyclerView>(R.id.mtConsumerRv).setAdapter(mtConsumerAdapter)
        freshWithLoading()
    }

    override fun setListener() {
        view!!.findViewById<MyRecyclerView>(R.id.mtConsumerRv).setLoadingListener(object :XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                getMaintenanceCustomerList()
            }

            override fun onLoadMore() {
                // Example: with totalPage 3, mPage 3 stops paging, while mPage 2 becomes 3 and
                // requests that page.
                if (mPage >= this@MaintainConsumerFragment.totalPage) {
                    view!!.findViewById<MyRecyclerView>(R.id.mtConsumerRv).setNoMore(true)
                } else {
                    // The page number is raised before the request and is rolled back if the
                    // request fails.
                    mPage++
                    isRefresh = false
                    getMaintenanceCustomerList()
                }
            }

        })

    }

    /**
     * Resets paging to page 1 and shows the loading dialog; both the first load and a retry tap go
     * through here.
     */
    fun freshWithLoading() {
        isRefresh = true
        mPage = 1
        getMaintenanceCustomerList(true)
    }

    /**
     * isShow defaults to false, so refresh and load-more rely on the list's own indicators and
     * only freshWithLoading shows the dialog.
     */
    private fun getMaintenanceCustomerList(isShow: Boolean = false) {
        if (isShow) {
            showLoading()
        }
        ApiService.getInstance().getMaintenanceCustomerList(mPage,
                object : RequestCallBack<MaintainCustomerList>() {
                    override fun onFailure(e: Throwable?) {
                        // Example: a load-more that raised mPage from 2 to 3 and failed sets it
                        // back to 2, so the next load-more asks for page 3 again; a refresh keeps
                        // page 1.
                        if (!isRefresh && mPage > 1) mPage--
                        if (isShow) {
                            dismissLoading()
                        }

                        // The rollback and dismissLoading run before this check, so they still
                        // happen when the fragment's view is gone by the time the callback
                        // arrives.
                        if (view == null) return

                        // Both indicators are stopped because the callback is shared by refresh
                        // and load-more and does not know which one started it.
                        view!!.findViewById<MyRecyclerView>(R.id.mtConsumerRv).refreshComplete()
                        view!!.findViewById<MyRecyclerView>(R.id.mtConsumerRv).loadMoreComplete()

                        view!!.findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.retryRequest).text = "服务异常，请点击重试"
                        view!!.findViewById<TextView>(R.id.retryRequest).setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                        // A tap restarts from page 1 with the dialog, dropping any load-more
                        // position.
                        view!!.findViewById<ConstraintLayout>(R.id.retryRelative).setOnClickListener {
                            freshWithLoading()
                        }
                    }

                    override fun onSuccess(t: MaintainCustomerList?) {
                        if (isShow) {
                            dismissLoading()
                        }

                        if (view == null) return

                        t?.let {
                            // totalPage is updated before msgcode is checked, so it changes
                            // whatever the code is.
                            it.page?.let { page -> totalPage = page.count }

                            // Code 0 passes the data on, 8100001 calls reLogin, and any other code
                            // shows domsg as a toast; in all three cases both indicators are
                            // stopped afterwards.
                            when (it.msgcode) {
                                0 -> {
                                    setOrderList(it.data)
                                }
                                8100001 -> {
                                    reLogin()
                                }
                                else -> {
                                    showToast(it.domsg)
                                }
                            }
                            view!!.findViewById<MyRecyclerView>(R.id.mtConsumerRv).refreshComplete()
                            view!!.findViewById<MyRecyclerView>(R.id.mtConsumerRv).loadMoreComplete()
                        }
                    }
                })
    }

    /**
     * For an empty page the overlay shows grey text and gets a no-op click listener, which
     * replaces the retry listener set by an earlier failure.
     */
    fun setOrderList(data: List<MaintainCustomerList.CustomerItem>) {
        if (data.isEmpty()) {
            view!!.findViewById<TextView>(R.id.retryRequest).text = "暂无数据"
            view!!.findViewById<TextView>(R.id.retryRequest).setTextColor(ContextCompat.getColor(activity!!, R.color.grey_f9))
            view!!.findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.retryRelative).setOnClickListener {
            }

        } else {
            // For a non-empty page the overlay is hidden, and isRefresh goes with the data to
            // addAll.
            view!!.findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.GONE
            mtConsumerAdapter?.addAll(data, isRefresh)
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_maintain_consumer
    }
}
