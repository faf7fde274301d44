/*
 * Shows the member's coin total and a paged log of coin entries. initData reads a RankSpace extra
 * under the key "DATA", starts the total request and the first-page request, then attaches a
 * DengCoinAdapter to the list. Pull-to-refresh resets mPage to 1 and sets isRefresh. Load-more
 * increments mPage until it reaches totalPage, which each successful response can update. Both
 * list callbacks end the XRecyclerView refresh and load-more states whether the request succeeds
 * or fails.
 */
package com.gardaria.wholesale.activity.dengcoin

import android.support.v7.widget.LinearLayoutManager

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.coupon.CouponEnumItem
import com.gardaria.wholesale.bean.dengcoin.DengCoinInfo
import com.gardaria.wholesale.bean.dengcoin.DengCoinList
import com.gardaria.wholesale.bean.member.RankSpace
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_deng_coin_log.*

/**
 * 积分明细
 */
class DengCoinLogActivity : MyBaseActivity(){
    // Page number sent with the next list request. It starts at 1 and is rolled back after a
    // failed load-more, so the same page is requested again.
    private var mPage: Int = 1
    private lateinit var rankSpace: RankSpace
    // Page count taken from the response. Because it starts at 1, no load-more request is made
    // before the first response raises it.
    private var totalPage = 1
    // Passed to addAll with every page. It is true only after a pull-to-refresh and false for the
    // first load and for load-more.
    private var isRefresh = false

    private lateinit var dengCoinAdapter: DengCoinAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_deng_coin_log
    }

    override fun initData() {
        tv_title.text = "我的积分"
        rankSpace = intent.getParcelableExtra("DATA")
        getDengCoinInfo()
        getDengCoinList(true)
        dengCoinRv.layoutManager = LinearLayoutManager(this)
        dengCoinAdapter = DengCoinAdapter(this, ArrayList())
        dengCoinRv.adapter = dengCoinAdapter
    }

    // isShow controls the blocking loading popup. Only the first load from initData passes true,
    // so refresh and load-more rely on the list's own indicators.
    private fun getDengCoinList(isShow: Boolean = false) {
        if (isShow)
            showXPopupLoading()
        ApiService.getInstance()
                .memberdengcoinLoglist(mPage, "", object : RequestCallBack<DengCoinList>() {
                    override fun onFailure(e: Throwable?) {
                        if (isShow)
                            dismissXPopLoading()
                        // Undoes the increment made in onLoadMore. For example, a failed request
                        // for page 3 leaves mPage at 2, so the next load-more asks for page 3
                        // again.
                        if (!isRefresh && mPage > 1)
                            mPage--
                        dengCoinRv.refreshComplete()
                        dengCoinRv.loadMoreComplete()
                    }

                    override fun onSuccess(t: DengCoinList?) {
                        if (isShow)
                            dismissXPopLoading()
                        t?.run {
                            // totalPage is updated whenever the response has page data, even when
                            // msgcode is not 0.
                            page?.let { totalPage = it.count }
                            when (t.msgcode) {
                                0 -> {
                                    dengCoinAdapter.addAll(t.data, isRefresh)
                                }
                                // Code 8100001 calls reLogin instead of showing the server message
                                // as a toast.
                                8100001 -> {
                                    reLogin()
                                }
                                else -> showToast(t.domsg)
                            }
                        }
                        dengCoinRv.refreshComplete()
                        dengCoinRv.loadMoreComplete()
                    }
                })
    }

    private fun getDengCoinInfo() {
        ApiService.getInstance().memberdengcoinInfo(object : RequestCallBack<BaseBean<DengCoinInfo>>() {
            override fun onSuccess(t: BaseBean<DengCoinInfo>?) {
                t?.run {
                    when (msgcode) {
                        0 -> {
                            memberDengCoin.text = data?.dengcoin.toString()
                        }
                        8100001 -> {
                            reLogin()
                        }
                        else -> showToast(domsg)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {

            }
        })
    }

    private fun getDengCoinType() {
        ApiService.getInstance().memberdengcoinLogtype(object : RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>>() {
            override fun onSuccess(t: BaseBean<ArrayList<CouponEnumItem>>?) {

            }

            override fun onFailure(e: Throwable?) {

            }
        })
    }

    override fun setListener() {
        coinRuleText.setOnClickListener {
            PageRouting.toSampleWebView(this, rankSpace.readme_url, true)
        }

        iv_back.setOnClickListener { finish() }
        dengCoinRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                getDengCoinList()
            }

            override fun onLoadMore() {
                // On the last page the footer is switched to no-more and mPage is left unchanged.
                if (mPage >= totalPage) {
                    dengCoinRv.setNoMore(true)
                    return
                }
                mPage++
                isRefresh = false
                getDengCoinList()
            }

        })
    }
}
