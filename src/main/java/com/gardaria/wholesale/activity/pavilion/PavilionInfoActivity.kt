/*
 * Shows the user's pavilion details. On start it requests them from the API behind a loading
 * popup. On success it fills the banner, name, hours, phone, address, parking marker, a horizontal
 * goods list and the audit notice. It also listens on the RxBus for the string "refreshPavilion"
 * and reloads when it arrives. The goods adapter is built on the first load, and later loads hand
 * the new goods list to that same adapter.
 */
package com.gardaria.wholesale.activity.pavilion

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.BaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.pavilion.PavilionInfo
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.view.SampleBannerImgLoader
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import com.youth.banner.Transformer
import kotlinx.android.synthetic.main.activity_pavilion_info.*

class PavilionInfoActivity : MyBaseActivity() {
    override fun setListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pavilion_info
    }

    override fun initData() {
        tv_title.text = "体验馆"
        iv_back.setOnClickListener { finish() }

        getPavilionInfo()
        // Registers this activity on the bus so the @RxSubscribe method below receives posts;
        // without it, refresh messages never arrive.
        registerRxBus()
    }

    // Runs on the main thread because a reload shows a popup and touches views. Only the exact
    // string "refreshPavilion" triggers a reload; other String posts are ignored.
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveRefreshPavilion(message: String) {
        if (message == "refreshPavilion") {
            getPavilionInfo()
        }
    }

    private fun getPavilionInfo() {
        // Every request shows its own popup, and it is dismissed in both onSuccess and onFailure
        // so it never stays on screen.
        showXPopupLoading()
        ApiService.getInstance().pavilionInfo(object : RequestCallBack<BaseBean<PavilionInfo>>() {
            override fun onSuccess(t: BaseBean<PavilionInfo>?) {
                dismissXPopLoading()
                t?.let {
                    // A msgcode of 0 means success, 8100001 sends the user to log in again, and
                    // any other code shows the server's domsg. A null response only dismisses the
                    // popup.
                    when (it.msgcode) {
                        0 -> {
                            setPavilionInfo(t.data)
                        }
                        8100001 -> reLogin()
                        else -> showToast(it.domsg)
                    }
                }
            }

            // A failure shows no message, and the screen keeps whatever data it last displayed.
            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
            }
        })
    }

    // Null until the first successful load, then reused so a refresh does not rebuild the layout
    // manager and adapter.
    private var pavilionShowAdapter: PavilionShowGoodsAdapter? = null

    @SuppressLint("SetTextI18n")
    private fun setPavilionInfo(data: PavilionInfo?) {
        // Null data leaves every view unchanged.
        data?.let { theData ->
            pavilionBanner.setImageLoader(SampleBannerImgLoader())
            pavilionBanner.setImages(theData.imgmarquee)
            pavilionBanner.setBannerAnimation(Transformer.Default)
            // Banner slides advance every 3000 ms.
            pavilionBanner.setDelayTime(3000)
            pavilionBanner.start()
            pavilionName.text = theData.shopname
            pavilionStoreTime.text = "营业时间：${theData.timebusiness}"
            pavilionTel.text = "联系电话：${theData.phone}"
            // The address parts are joined with no separator: province, city, region, then street
            // address.
            pavilionAddress.text = theData.province + theData.city + theData.region + theData.addr
            // Any nonzero parking value shows the parking marker.
            if (theData.parking != 0) {
                pavilionHasPark.visibility = View.VISIBLE
            } else {
                pavilionHasPark.visibility = View.GONE
            }
            if (pavilionShowAdapter == null) {
                pavilionShowGoods.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                pavilionShowAdapter = PavilionShowGoodsAdapter(this, theData.goodsidlist)
                pavilionShowGoods.adapter = pavilionShowAdapter
            } else {
                pavilionShowAdapter?.addAll(theData.goodsidlist, true)
            }

            // The listener is set again on each load so the create screen always receives the
            // latest data.
            pavilionEditBtn.setOnClickListener { PageRouting.toPavilionCreate(this, theData) }
            // When app_state_text is null, both audit views keep their current visibility.
            // Otherwise the title and the info are each shown only when they are non-empty.
            theData.app_state_text?.let { state ->
                if (state.title != null && state.title.isNotEmpty()) {
                    auditTitle.visibility = View.VISIBLE
                    auditTitle.text = state.title
                } else {
                    auditTitle.visibility = View.GONE
                }
                if (state.info != null && state.info.isNotEmpty()) {
                    auditTipsText.visibility = View.VISIBLE
                    auditTipsText.text = state.info
                } else {
                    auditTipsText.visibility = View.GONE
                }
            }
        }
    }
}
