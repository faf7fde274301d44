/*
 * Shows one page of coupons at a time, filtered by a state and a type that arrive as fragment
 * arguments. initData reads both filters, attaches an adapter with an empty list and fetches page
 * 1 behind a loading dialog. The XRecyclerView refresh and load-more callbacks set mPage and
 * isRefresh, then fetch again without the dialog. The response callback reads and rolls back the
 * same mPage, updates totalPage and ends both indicators.
 */
package com.gardaria.wholesale.activity.coupon

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.coupon.CouponList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.fragment_coupon_list.*

class CouponListFragment : KBaseFragment() {
    // Stays false until the first pull-to-refresh, so the load started from initData counts as a
    // non-refresh; handed to couponAdapter.addAll on success.
    private var isRefresh = false
    private var couponType: String? = ""
    private var couponState: String? = ""
    private lateinit var couponAdapter: CouponAdapter
    // 1-based page to request; onLoadMore increments it before the request, and the callback
    // decrements it again when that request fails.
    private var mPage = 1
    // Set from page.count of each response; its starting value of 1 makes a load-more before any
    // response just report no more.
    private var totalPage = 1

    companion object {
        /**
         * Parameters come state first, type second, but are stored under "State" and "Type".
         */
        fun newInstance(state: String?, type: String?): CouponListFragment {
            val bundle = Bundle()
            bundle.putString("Type", type)
            bundle.putString("State", state)
            val fragment = CouponListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_list
    }

    override fun initData() {
        // With no arguments these become null; a missing or null entry gives "".
        couponType = arguments?.getString("Type", "")
        couponState = arguments?.getString("State", "")
        couponRv.layoutManager = LinearLayoutManager(activity)
        couponAdapter = CouponAdapter(activity, ArrayList())
        couponRv.adapter = couponAdapter
        getCouponList(true)
    }

    // Only the call from initData passes true, so pull and load-more requests show no dialog.
    private fun getCouponList(isShow: Boolean = false) {
        if (isShow) {
            showLoading()
        }
        ApiService.getInstance().getCouponList(
            mPage,
            couponState,
            couponType,
            object : RequestCallBack<CouponList>() {
                override fun onFailure(e: Throwable?) {
                    showToast("服务器出错!")
                    // Restores the page a failed load-more skipped to, e.g. page 3 fails and mPage
                    // goes back to 2, so the next load-more asks for 3 again; a refresh is always
                    // page 1 and needs no rollback.
                    if (!isRefresh && mPage > 1) {
                        mPage--
                    }
                    if (isShow) {
                        dismissLoading()
                    }
                    // Both indicators are ended because the callback does not know which gesture
                    // started the request.
                    couponRv.refreshComplete()
                    couponRv.loadMoreComplete()
                }

                override fun onSuccess(t: CouponList?) {
                    if (isShow) {
                        dismissLoading()
                    }
                    t?.apply {
                        // Updated even when msgcode is not 0.
                        page?.apply { totalPage = this.count }
                        when (msgcode) {
                            0 -> {
                                // The empty view shows only when the first page is empty; an empty
                                // later page hides it.
                                if (mPage == 1 && data.isEmpty()) {
                                    rl_no_data_view.visibility = View.VISIBLE
                                } else {
                                    rl_no_data_view.visibility = View.GONE
                                }
                                couponAdapter.addAll(data, isRefresh)
                            }
                            // 8100001：登录失效，需重新登录
                            else -> if (msgcode == 8100001) {
                                reLogin()
                            } else {
                                showToast(domsg)
                            }
                        }
                        // Same rollback as onFailure, for a reply that arrived but carries an
                        // error code.
                        if (msgcode != 0 && !isRefresh && mPage > 1) {
                            mPage--
                        }
                    }
                    couponRv.refreshComplete()
                    couponRv.loadMoreComplete()
                }
            })
    }

    override fun setListener() {
        couponRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                getCouponList()
            }

            override fun onLoadMore() {
                // E.g. mPage 3 and totalPage 3: the list is marked finished and no request is
                // sent.
                if (mPage >= totalPage) {
                    couponRv.setNoMore(true)
                    return
                }
                mPage++
                isRefresh = false
                getCouponList()
            }
        })
    }
}
