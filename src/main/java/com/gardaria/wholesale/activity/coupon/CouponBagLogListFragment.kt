/*
 * Shows the paged dispatch records of one coupon bag for a single usage state, passed in as bag ID
 * and type through newInstance. initData reads them, attaches an empty CouponBagLogAdapter and
 * loads page 1 behind a loading dialog. setListener hooks pull-to-refresh and load-more to the
 * same request. The listener sets mPage and isRefresh before each call. The callbacks read them,
 * update totalPage and roll mPage back after a failed load-more.
 */
package com.gardaria.wholesale.activity.coupon

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.coupon.CouponBagLogList
import com.gardaria.wholesale.bean.coupon.CouponLogItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * @Description: 优惠券派送包派发明细
 */

class CouponBagLogListFragment : KBaseFragment() {

    private lateinit var couponBagLogAdapter: CouponBagLogAdapter
    /**
     * Set true by pull-to-refresh and false by load-more. The initial load keeps it false.
     */
    private var isRefresh = false //是否刷新
    private var bagId:String? = ""
    private var type:String? = ""
    private var mPage = 1
    /**
     * Updated from each response's page count. Starting at 1 means load-more requests nothing
     * until a response reports more pages.
     */
    private var totalPage = 1

    companion object {
        fun newInstance(bagId: String?, type: String?): CouponBagLogListFragment {
            val args = Bundle()
            args.putString("Type", type)
            args.putString("ID", bagId)
            val fragment = CouponBagLogListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        type = arguments?.getString("Type", "")
        // Bundle also returns the "" default when newInstance stored a null ID.
        bagId = arguments?.getString("ID", "")

        view!!.findViewById<XRecyclerView>(R.id.couponLogRv).layoutManager = LinearLayoutManager(activity)
        couponBagLogAdapter = CouponBagLogAdapter(activity, ArrayList<CouponLogItem>())
        view!!.findViewById<XRecyclerView>(R.id.couponLogRv).adapter = couponBagLogAdapter
        getCouponBagLogList(true)
    }

    private fun getCouponBagLogList(isShow:Boolean = false){
        if (isShow) showLoading()
        // type is the state's enumValue chosen by the tab, so each request combines page, bag and
        // state.
        ApiService.getInstance().getCouponBagLogList(mPage, bagId, type, object : RequestCallBack<CouponBagLogList>() {
            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
                // Undoes onLoadMore's mPage++ so the same page is retried. For example, a failed
                // load of page 2 sets mPage back to 1.
                if (!isRefresh && mPage > 1) mPage--
                if (isShow) dismissLoading()
                view?.findViewById<XRecyclerView>(R.id.couponLogRv)?.refreshComplete()
                view?.findViewById<XRecyclerView>(R.id.couponLogRv)?.loadMoreComplete()
            }

            override fun onSuccess(t: CouponBagLogList?) {
                if (isShow) dismissLoading()
                t?.let {
                    it.page?.let { p -> totalPage = p.count }
                    when (it.msgcode) {
                        0->{
                            // Only an empty first page counts as no data. An empty later page
                            // keeps the earlier rows visible.
                            if (mPage == 1 && it.data.isEmpty()){
                                view?.findViewById<RelativeLayout>(R.id.rl_no_data_view)?.visibility = View.VISIBLE
                            }else{
                                view?.findViewById<RelativeLayout>(R.id.rl_no_data_view)?.visibility = View.GONE
                            }
                            // isRefresh tells addAll whether this page answers a refresh or a
                            // load-more.
                            couponBagLogAdapter.addAll(it.data,isRefresh)
                        }
                        8100001->reLogin()
                        else-> showToast(it.domsg)
                    }
                }
                // Both are called whichever gesture started the request, since the callback does
                // not track it.
                view?.findViewById<XRecyclerView>(R.id.couponLogRv)?.refreshComplete()
                view?.findViewById<XRecyclerView>(R.id.couponLogRv)?.loadMoreComplete()
            }
        })
    }

    override fun setListener() {
        view!!.findViewById<XRecyclerView>(R.id.couponLogRv).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Restarting at page 1 makes the next load-more count on from the fresh first
                // page.
                mPage = 1
                isRefresh = true
                getCouponBagLogList()
            }

            override fun onLoadMore() {
                // For example, totalPage 2 and mPage 2 mean the last page is loaded, so the footer
                // switches to no-more and no request is sent.
                if (mPage >= totalPage) {
                    view!!.findViewById<XRecyclerView>(R.id.couponLogRv).setNoMore(true)
                    return
                }
                mPage++
                isRefresh = false
                getCouponBagLogList()
            }
        })
    }

    override fun getLayoutId() = R.layout.fragment_coupon_bag_log_list
}
