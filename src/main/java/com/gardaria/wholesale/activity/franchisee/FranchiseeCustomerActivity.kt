/*
 * Shows a paged, searchable list of franchisee customers and lets the user delete one. initData
 * registers for bus events and builds the adapter before the first load, because the load callback
 * writes into that adapter. mPage, isRefresh, totalPage and keyWork are shared state.
 * Pull-to-refresh, search, a successful delete and the franchiseeCustomerChange bus event reset to
 * page one and replace the list, while load-more advances the page and appends. Each list
 * response, success or failure, ends the recycler's refresh and load-more indicators.
 */
package com.gardaria.wholesale.activity.franchisee

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.franchisee.FranchiseeCustomerList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.noober.background.view.BLTextView
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread

class FranchiseeCustomerActivity : MyBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_franchisee_customer
    }

    override fun initData() {
        // Hooks this activity's @RxSubscribe method to the bus so that a franchiseeCustomerChange
        // event reloads the list.
        registerRxBus()
        findViewById<EditText>(R.id.searchEdit).hint="搜索客户姓名/手机号"
        initRecycler()
        // Passing true shows the full-screen loading indicator. Pull and paging loads pass nothing
        // and rely on the recycler's own indicators.
        getFranchiseeCustomerList(true)
    }


    /**
     * Assigned in initRecycler; any access before initData runs throws.
     */
    private lateinit var franchiseeCustomerAdapter: FranchiseeCustomerAdapter

    private fun initRecycler() {
        franchiseeCustomerAdapter = FranchiseeCustomerAdapter(this, mutableListOf())
        findViewById<XRecyclerView>(R.id.fCustomerRv).layoutManager = LinearLayoutManager(this)
        findViewById<XRecyclerView>(R.id.fCustomerRv).adapter = franchiseeCustomerAdapter
        // Row delete taps arrive here with the item's id, only after the user confirms the popup.
        franchiseeCustomerAdapter.onDel = {
            delCustomer(it)
        }
    }

    private fun delCustomer(integer: Int?) {
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        // The !! throws if the row's id is null.
        ApiService.getInstance().customerDelete(integer!!, object : RequestCallBack<KBaseBean>() {
            override fun onSuccess(t: KBaseBean?) {

                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE

                if (t != null) {
                    // Code 0 counts as success. Code 8100001 goes to reLogin, and any other code
                    // shows the server's domsg text.
                    when (t.msgcode) {
                        0 -> {
                            showToast("操作成功")
                            // Reloads from page one so the deleted row disappears and totalPage is
                            // read again.
                            refresh()
                        }
                        8100001 -> reLogin()
                        else -> showToast(t.domsg)
                    }
                }

            }

            // A failure only hides the spinner; no message is shown and the list stays as it was.
            override fun onFailure(e: Throwable?) {

                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE

            }
        })
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.backIv).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.cleanSearch).setOnClickListener {
            findViewById<EditText>(R.id.searchEdit).setText("")
        }
        findViewById<TextView>(R.id.searchAction).setOnClickListener {
            // The trimmed text stays in keyWork and is sent with every later page request,
            // including load-more. Clearing the box with cleanSearch does not change keyWork until
            // search is tapped again.
            keyWork = findViewById<EditText>(R.id.searchEdit).text.toString().trim()
            refresh()
        }
        findViewById<BLTextView>(R.id.addFranchiseeCustomer).setOnClickListener {
            PageRouting.toFranchiseeCustomerAdd(this)
        }
        findViewById<XRecyclerView>(R.id.fCustomerRv).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                getFranchiseeCustomerList()
            }

            override fun onLoadMore() {
                // Example: with totalPage 3, load-more at pages 1 and 2 fetches pages 2 and 3. At
                // page 3 the recycler is told there is no more, and no request goes out.
                if (mPage >= totalPage) {
                    findViewById<XRecyclerView>(R.id.fCustomerRv).setNoMore(true)
                } else {
                    // isRefresh is set to false next, so the response is appended to the adapter
                    // instead of replacing it.
                    mPage++
                    isRefresh = false
                    getFranchiseeCustomerList()
                }
            }

        })




    }

    /**
     * Runs on the main thread because refresh touches views.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveProvince(event: String) {
        if (event == "franchiseeCustomerChange") {
            refresh()
        }
    }

    private fun refresh() {
        mPage = 1
        isRefresh = true
        getFranchiseeCustomerList(true)
    }

    private fun getFranchiseeCustomerList(needLoading:Boolean=false) {

        if(needLoading) findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE

        ApiService.getInstance().getPromoteCustomerList(mPage, mPageSize,keyWork, object : RequestCallBack<FranchiseeCustomerList>() {
            override fun onSuccess(t: FranchiseeCustomerList?) {
                if(needLoading) findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                if (t != null) {
                    // totalPage is taken from page.count whenever page is present, even when
                    // msgcode is not 0.
                    t.page?.let { p ->
                        totalPage = p.count
                    }
                    when (t.msgcode) {
                        0 -> {
                            // The empty view shows only when the first page comes back empty. An
                            // empty later page keeps the existing rows visible.
                            if(mPage==1&&t.data.isEmpty()){
                                findViewById<LinearLayout>(R.id.noDataEmptyRoot).visibility=View.VISIBLE
                            }else{
                                findViewById<LinearLayout>(R.id.noDataEmptyRoot).visibility=View.GONE
                            }
                            t.data.let {
                                // isRefresh is read when the response arrives, so it reflects the
                                // most recent refresh or load-more call.
                                franchiseeCustomerAdapter.addAll(it, isRefresh)
                            }
                        }
                        8100001 -> reLogin()
                        else -> showToast(t.domsg)
                    }
                }
                // Both completions are called whichever gesture started the load, so whichever
                // indicator is spinning stops.
                findViewById<XRecyclerView>(R.id.fCustomerRv).refreshComplete()
                findViewById<XRecyclerView>(R.id.fCustomerRv).loadMoreComplete()
            }

            override fun onFailure(e: Throwable?) {
                if(needLoading)findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page. For example, a failure at page 3 drops mPage back to 2.
                if (!isRefresh && mPage > 1) mPage--
                findViewById<XRecyclerView>(R.id.fCustomerRv).refreshComplete()
                findViewById<XRecyclerView>(R.id.fCustomerRv).loadMoreComplete()
            }

        })
    }

    /**
     * True when the next response should replace the list rather than append to it.
     */
    private var isRefresh = false
    private var mPage = 1
    /**
     * Page size sent with each list request.
     */
    private var mPageSize = 10
    /**
     * Last page count from the server. It starts at 1, so load-more reports no more until a
     * response sets it.
     */
    private var totalPage = 1
    /**
     * Search keyword sent with each list request; empty until a search is made.
     */
    private var keyWork=""
}
