/*
 * Shows one customer's contact details and a paged list of that customer's orders, using the
 * MaintainCustomerList.CustomerItem passed in the intent extra "DATA". Paging works as in
 * MaintainConsumerFragment: mPage, isRefresh and totalPage are set before each
 * getMaintenanceCustomerInfo request, and the callback reads them to roll back a failed load-more
 * and to call addAll. The request also carries the customer's userId. Loading is shown with an
 * inline indicator view, not a dialog. When the extra is absent, initData sets up no adapter,
 * sends no request and fills no form fields.
 */
package com.gardaria.wholesale.activity.maintain

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.maintain.MaintainCustomerList
import com.gardaria.wholesale.bean.maintain.MaintenanceOrderList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.view.MyRecyclerView
import com.gardaria.wholesale.view.maintain.FormLinearView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView

class MaintainConsumerInfoActivity : MyBaseActivity() {

    private var totalPage = 1
    private var isRefresh = false
    private var mPage = 1
    private var mtOrderAdapter: MtOrderAdapter? = null
    /**
     * The customer's id, sent with every page request; it stays an empty string until initData
     * reads it from the customer item.
     */
    private var userId: String = ""
    private var customerItem: MaintainCustomerList.CustomerItem? = null


    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "交易记录"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Everything inside the let block below depends on this extra being present.
        customerItem = intent.getParcelableExtra("DATA")
        customerItem?.let {
            findViewById<MyRecyclerView>(R.id.consumerOrderRv).setLayoutManager(LinearLayoutManager(this))

            mtOrderAdapter = MtOrderAdapter(this, mutableListOf())
            findViewById<MyRecyclerView>(R.id.consumerOrderRv).setAdapter(mtOrderAdapter)
            // userId is assigned before freshWithLoading because the request it starts sends
            // userId.
            userId = it.userid
            freshWithLoading()
            findViewById<FormLinearView>(R.id.formPhone).contentText = it.phone
            findViewById<FormLinearView>(R.id.formContact).contentText = it.contacts
            // Province, city and address are joined with no separator.
            findViewById<FormLinearView>(R.id.formAddress).contentText = it.province + it.city + it.address
        }

    }

    override fun setListener() {
        findViewById<MyRecyclerView>(R.id.consumerOrderRv).setLoadingListener(object :XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                getMaintenanceCustomerInfo()
            }

            override fun onLoadMore() {
                // Example: with totalPage 4, mPage 4 marks the list as having no more pages, while
                // mPage 3 becomes 4 and requests that page.
                if (mPage >= this@MaintainConsumerInfoActivity.totalPage) {
                    findViewById<MyRecyclerView>(R.id.consumerOrderRv).setNoMore(true)
                } else {
                    // mPage is raised before the request, and onFailure lowers it again if this
                    // page fails.
                    mPage++
                    isRefresh = false
                    getMaintenanceCustomerInfo()
                }
            }

        })

    }

    /**
     * Resets paging to page 1 and shows the indicator; used for the first load and for retry taps.
     */
    fun freshWithLoading() {
        isRefresh = true
        mPage = 1
        getMaintenanceCustomerInfo(true)
    }

    private fun getMaintenanceCustomerInfo(isShow: Boolean = false) {
        if (isShow) {
            // The indicator appears only for freshWithLoading; pull-to-refresh and load-more use
            // the list's own indicators.
            findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        }
        ApiService.getInstance().getMaintenanceCustomerInfo(mPage, userId,
                object : RequestCallBack<MaintenanceOrderList>() {
                    override fun onFailure(e: Throwable?) {
                        // Example: a load-more that moved mPage from 3 to 4 and failed goes back
                        // to 3; a refresh stays at page 1.
                        if (!isRefresh && mPage > 1) mPage--
                        if (isShow) {
                            findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                        }
                        // Both indicators are stopped because this callback serves both refresh
                        // and load-more.
                        findViewById<MyRecyclerView>(R.id.consumerOrderRv).refreshComplete()
                        findViewById<MyRecyclerView>(R.id.consumerOrderRv).loadMoreComplete()

                        findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.retryRequest).text = "服务异常，请点击重试"
                        findViewById<TextView>(R.id.retryRequest).setTextColor(ContextCompat.getColor(this@MaintainConsumerInfoActivity, R.color.colorPrimary))
                        // A tap reloads from page 1 with the indicator shown.
                        findViewById<ConstraintLayout>(R.id.retryRelative).setOnClickListener {
                            freshWithLoading()
                        }
                    }

                    override fun onSuccess(t: MaintenanceOrderList?) {
                        if (isShow) {
                            findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                        }
                        t?.let {
                            // totalPage follows page.count whenever page is present, before
                            // msgcode is checked.
                            it.page?.let { page -> totalPage = page.count }

                            // Code 0 passes the orders on, 8100001 calls reLogin, and other codes
                            // show domsg as a toast; the list indicators are stopped after every
                            // branch.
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
                            findViewById<MyRecyclerView>(R.id.consumerOrderRv).refreshComplete()
                            findViewById<MyRecyclerView>(R.id.consumerOrderRv).loadMoreComplete()
                        }
                    }
                })
    }

    /**
     * An empty page shows grey text in the overlay; a non-empty page hides the overlay and hands
     * the orders to the adapter.
     */
    fun setOrderList(data: ArrayList<MaintenanceOrderList.MaintenanceOrderItem>) {
        if (data.isEmpty()) {
            findViewById<TextView>(R.id.retryRequest).text = "暂无数据"
            findViewById<TextView>(R.id.retryRequest).setTextColor(ContextCompat.getColor(this, R.color.grey_f9))
            findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.VISIBLE
            // This empty listener replaces any retry listener from an earlier failure, so tapping
            // "no data" does nothing.
            findViewById<ConstraintLayout>(R.id.retryRelative).setOnClickListener {
            }

        } else {
            findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.GONE
            // isRefresh goes with the data so the adapter can tell a page-1 load from a load-more
            // page.
            mtOrderAdapter?.addAll(data, isRefresh)
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_maintain_consumer
    }
}
