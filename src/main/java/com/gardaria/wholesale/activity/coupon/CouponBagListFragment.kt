/*
 * Shows one paged list of coupon bags, filtered by the state and type passed in through
 * newInstance. initData reads those arguments, attaches an empty CouponBagAdapter to the
 * XRecyclerView and fetches page 1 behind a loading dialog. setListener wires pull-to-refresh and
 * load-more to the same fetch. The listener and the response callbacks share mPage, totalPage and
 * isRefresh: the listener sets them before each request, and the callbacks read them or roll them
 * back. The arguments must be set before initData runs, since both filters are read from them.
 */
package com.gardaria.wholesale.activity.coupon

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.coupon.CouponBagItem
import com.gardaria.wholesale.bean.coupon.CouponBagList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * @Description: 优惠券派送包
 */

class CouponBagListFragment : KBaseFragment() {

    private lateinit var couponBagAdapter: CouponBagAdapter
    /**
     * Set true by pull-to-refresh and false by load-more, and the first load leaves it false. It
     * is handed to addAll with each page and decides whether a failed request rolls mPage back.
     */
    private var isRefresh = false //是否刷新
    private var couponType:String? = ""
    private var couponState:String? = ""
    private var mPage = 1
    /**
     * Page count reported by the server. Starting at 1 means load-more sends nothing until a
     * response reports more pages.
     */
    private var totalPage = 1

    companion object {
        fun newInstance(state: String?, type: String?): CouponBagListFragment {
            val args = Bundle()
            args.putString("Type", type)
            args.putString("State", state)
            val fragment = CouponBagListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        // Bundle returns the "" default both when the key is missing and when newInstance stored a
        // null.
        couponType = arguments?.getString("Type", "")
        couponState = arguments?.getString("State", "")

        view!!.findViewById<XRecyclerView>(R.id.couponBagRv).layoutManager = LinearLayoutManager(activity)
        couponBagAdapter = CouponBagAdapter(activity, ArrayList<CouponBagItem>())
        view!!.findViewById<XRecyclerView>(R.id.couponBagRv).adapter = couponBagAdapter
        getCouponBagList(true)
    }

    private fun getCouponBagList(isShow:Boolean = false){
        if (isShow) showLoading()
        ApiService.getInstance().getCouponBagList(mPage, couponState, couponType, object : RequestCallBack<CouponBagList>() {
            override fun onFailure(e: Throwable?) {
                showToast("服务器出错!")
                // A failed load-more undoes the mPage++ from onLoadMore, so the next scroll asks
                // for the same page again. For example, a failed page 3 sets mPage back to 2.
                // Refreshes and page 1 are left alone.
                if (!isRefresh && mPage > 1) mPage--
                if (isShow) dismissLoading()
                // Both completion calls run because the callback does not know whether a refresh
                // or a load-more started the request.
                view?.findViewById<XRecyclerView>(R.id.couponBagRv)?.refreshComplete()
                view?.findViewById<XRecyclerView>(R.id.couponBagRv)?.loadMoreComplete()
            }

            override fun onSuccess(t: CouponBagList?) {
                if (isShow) dismissLoading()
                t?.let {
                    // totalPage is updated from any response that carries page info, even when
                    // msgcode is not 0.
                    it.page?.let { p -> totalPage = p.count }
                    when (it.msgcode) {
                        0->{
                            // The empty view appears only when the first page has no rows. An
                            // empty later page keeps the rows already shown.
                            if (mPage == 1 && it.data.isEmpty()){
                                view?.findViewById<RelativeLayout>(R.id.rl_no_data_view)?.visibility = View.VISIBLE
                            }else{
                                view?.findViewById<RelativeLayout>(R.id.rl_no_data_view)?.visibility = View.GONE
                            }
                            couponBagAdapter.addAll(it.data,isRefresh)
                        }
                        // This msgcode sends the user through reLogin instead of showing the
                        // server message.
                        8100001->reLogin()
                        else-> showToast(it.domsg)
                    }
                }
                view?.findViewById<XRecyclerView>(R.id.couponBagRv)?.refreshComplete()
                view?.findViewById<XRecyclerView>(R.id.couponBagRv)?.loadMoreComplete()
            }
        })
    }

    override fun setListener() {
        view!!.findViewById<XRecyclerView>(R.id.couponBagRv).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                // isShow defaults to false, so gesture-driven loads show no loading dialog.
                getCouponBagList()
            }

            override fun onLoadMore() {
                // With totalPage 3 and mPage 3, no request is made and the list shows its no-more
                // footer.
                if (mPage >= totalPage) {
                    view!!.findViewById<XRecyclerView>(R.id.couponBagRv).setNoMore(true)
                    return
                }
                mPage++
                isRefresh = false
                getCouponBagList()
            }
        })
    }

    override fun getLayoutId() = R.layout.fragment_coupon_bag_list
}
