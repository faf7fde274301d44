/*
 * Shows one page of the area-order list for a single order state, in an XRecyclerView with
 * pull-to-refresh and load-more paging. The state value arrives through the fragment arguments.
 * The loading listener drives page and isRefresh, and getAreaOrderList sends them with the state
 * to the server, ending both the refresh and the load-more indicators when the call finishes.
 */
package com.gardaria.wholesale.order.area

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.home.PageInfo
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 *
 * 片区订单
 */

class AreaOrderFragment : Fragment() {

    companion object {
        fun newInstance(state: String): AreaOrderFragment {
            val fragment = AreaOrderFragment()
            val bundle = Bundle()
            bundle.putString("Value", state)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var page = 0
    private var pageSize = 10//每页数量
    private lateinit var mRecyclerView: XRecyclerView
    private var isRefresh = false
    private lateinit var searchMap: HashMap<String, String>
    private var pageInfo: PageInfo? = null
    private lateinit var stateValue: String
    private lateinit var areaAdapter: AreaOrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields an empty string, but missing arguments throw, so the fragment
        // should be created through newInstance.
        stateValue = arguments?.getString("Value", "") ?: throw NullPointerException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // mRecyclerView must be assigned before initData and setListener, which both use it.
        mRecyclerView = view?.findViewById(R.id.mRecyclerView) ?: throw NullPointerException()

        initData()
        setListener()

        return view
    }

    fun initData() {
        initRecycler()
    }

    private fun getAreaOrderList() {
        // A fresh map per request carries the current page, the page size and the order state.
        searchMap = HashMap()
        searchMap["page"] = (page.toString())
        searchMap["page_size"] = (pageSize.toString())
        searchMap["order_state"] = (stateValue)
        ApiService.getInstance().getAreaOrderList(searchMap, object : RequestCallBack<String?>() {
            override fun onSuccess(t: String?) {
                mRecyclerView.refreshComplete()
                mRecyclerView.loadMoreComplete()
            }

            override fun onFailure(e: Throwable?) {
                // Rolls back the increment made by onLoadMore so the same page is asked for again.
                // For example, a failed load of page 3 leaves page at 2, and the next load-more
                // requests 3. A failed refresh keeps page at 1.
                if (!isRefresh && page > 1) page--
                mRecyclerView.refreshComplete()
                mRecyclerView.loadMoreComplete()
            }
        })
    }

    private fun initRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(activity)

        val list = ArrayList<String>()
        for (i in 0..9) {
            list.add("数据：$i")
        }

        areaAdapter = AreaOrderAdapter(activity, list)
        mRecyclerView.adapter = areaAdapter
    }

    fun setListener() {
        mRecyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                isRefresh = true
                getAreaOrderList()
            }

            override fun onLoadMore() {
                // Paging stops once pageInfo is known and the current page equals its total_pages.
                if (pageInfo != null && page == pageInfo?.total_pages) {
                    mRecyclerView.setNoMore(true)
                } else {
                    page++
                    isRefresh = false
                    getAreaOrderList()
                }
            }
        })

        // Starts a refresh through the listener set above, which sets page to 1 before the first
        // request.
        mRecyclerView.refresh()
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_area_order
    }
}
