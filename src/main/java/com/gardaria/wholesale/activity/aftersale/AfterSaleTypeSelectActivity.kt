/*
 * Shows one ordered goods item taken from the "DATA" extra and lists the after-sale types the
 * server returns for it. When the user picks one, AfterSaleInfoCommitActivity is opened. initData
 * fills the goods header through initGoods, which then requests the types by ordergoodsid. The
 * adapter's onTypeSelect callback calls toAfterService, which forwards the chosen type and the
 * same goods item. The screen closes itself when an "APPLY_SUCCESS" message arrives on RxBus.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.AfterServiceOrder
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.bean.after.EnumListBean
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.gardaria.wholesale.utils.tools.StringUtil
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_after_sale_type_select.*

class AfterSaleTypeSelectActivity : MyBaseActivity() {

    // Set once in initGoods from the intent and read again by toAfterService, so toAfterService
    // must not run before initGoods.
    private lateinit var orderGoods: AfterServiceOrder.OrderGoods

    override fun getLayoutId(): Int {
        return R.layout.activity_after_sale_type_select
    }

    override fun initData() {
        // Paired with unregister in onDestroy; it lets receiveMsg close this screen after an
        // application succeeds.
        RxBus.getDefault().register(this)
        tv_title.text = "售后类型"
        initGoods()
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun setListener() {

    }

    private fun initGoods() {

        // The caller must put an AfterServiceOrder.OrderGoods under "DATA"; a missing extra or
        // another Parcelable type fails here when the screen starts.
        val intent: Parcelable = intent.getParcelableExtra<Parcelable>("DATA")
        orderGoods = intent as AfterServiceOrder.OrderGoods

        serviceActionLinear.visibility = View.GONE
        orderGoods.let {
            ImageLoaderUtil.show(this@AfterSaleTypeSelectActivity, it.image, goodsIcon)
            goodsName.text = it.goodsname
            busName.text = "型号：${it.busnumber}"
            goodsSku.text = StringUtil.getSkuValue(it.skuname)
            orderT.text = "下单时间：${it.ordertime}"
            orderN.text = "订单编号：${it.ordernumber}"

            // The type request is started only after the header is filled, keyed by this goods
            // item's ordergoodsid.
            getAfterServiceType(it.ordergoodsid)
        }
    }

    private fun getAfterServiceType(ordergoodsid: String) {

        // The spinner is shown here and hidden first in both callbacks, before any other handling.
        loading_normal.visibility = View.VISIBLE

        ApiService.getInstance().getAfterServiceType(ordergoodsid, object : RequestCallBack<EnumListBean>() {
            override fun onFailure(e: Throwable?) {
                loading_normal.visibility = View.GONE
                showToast("网络不给力!")
            }

            override fun onSuccess(t: EnumListBean?) {
                loading_normal.visibility = View.GONE
                t?.let {
                    when (it.msgcode) {
                        0 -> {
                            // The layout manager and adapter are set only for msgcode 0, so on
                            // failure or on any other code the type list stays empty.
                            typeSelectRv.layoutManager = LinearLayoutManager(this@AfterSaleTypeSelectActivity)
                            val adapter = ServiceTypeSelectAdapter(this@AfterSaleTypeSelectActivity, it.data)
                            adapter.onTypeSelect = { type ->
                                toAfterService(type)
                            }
                            typeSelectRv.adapter = adapter
                        }
                        8100001 -> {
                            User.LoginView(this@AfterSaleTypeSelectActivity)
                        }
                        else -> {
                            showToast(it.domsg)
                        }
                    }
                }
            }
        })
    }

    // A null type does nothing; otherwise the chosen EnumItem and orderGoods are sent as the
    // Parcelable extras "Type" and "DATA", the same key this screen read its goods from.
    internal fun toAfterService(type: EnumItem?) {
        type?.let {
            val intent = Intent(this@AfterSaleTypeSelectActivity, AfterSaleInfoCommitActivity::class.java)
            intent.putExtra("Type", it as Parcelable)
            intent.putExtra("DATA", orderGoods as Parcelable)
            startActivity(intent)
        }
    }


    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveMsg(msg: String) {
        // Only "APPLY_SUCCESS" closes the screen; any other string posted on the bus is ignored.
        if (msg == "APPLY_SUCCESS") {
            finish()
        }
    }
}
