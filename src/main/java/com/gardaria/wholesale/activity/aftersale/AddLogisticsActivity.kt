/*
 * Shows one logistics row where the user picks a carrier and types or scans a tracking number,
 * then submits it through ApiService.commitAddLogistics for the service id from the intent.
 * Carrier choices and scanned codes arrive over RxBus as EnumItem and BarCodeEvent and are written
 * into the adapter row at the posted position. The adapter requests the camera permission, and the
 * answer arrives here; on a grant this screen opens the scanner for the adapter's scanPosition.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.pm.PackageManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.BarCodeEvent
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread

/**
 * 售后添加物流：为售后单(ID)填写一条退货物流，成功后发出NEW_LOGISTICS
 */
class AddLogisticsActivity : MyBaseActivity() {

    private var serviceId: String? = null
    private lateinit var logisticsAdapter: AfterServiceLogisticsAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_add_logistics
    }

    override fun initData() {
        registerRxBus()
        serviceId = intent.getStringExtra("ID")
        findViewById<TextView>(R.id.tv_title).text = "添加物流"
        // Starts with one blank EnumItem, so allData[0] exists when commitLogistics reads it, even
        // before anything is entered.
        logisticsAdapter = AfterServiceLogisticsAdapter(this, arrayListOf(EnumItem()))
        with(findViewById<RecyclerView>(R.id.logisticsRv)) {
            layoutManager = LinearLayoutManager(this@AddLogisticsActivity)
            adapter = logisticsAdapter
        }
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.commitLogistics).setOnClickListener { commitLogistics() }
    }

    private fun commitLogistics() {
        // Only the first row is submitted. Its name and then its transNum must be non-empty before
        // any request is made.
        val item = logisticsAdapter.allData[0]
        if (item.name.isEmpty()) {
            showToast("请选择物流")
            return
        }
        if (item.transNum.isEmpty()) {
            showToast("请填写运单号")
            return
        }
        showXPopupLoading()
        // serviceId is passed as read from the intent and is null when no ID extra was given.
        ApiService.getInstance().commitAddLogistics(serviceId, item.enum, item.name, item.transNum, object : RequestCallBack<KBaseBean>() {
            override fun onSuccess(t: KBaseBean?) {
                dismissXPopLoading()
                // The loading popup is dismissed first, so a null body just ends the request
                // silently.
                t ?: return
                when (t.msgcode) {
                    0 -> {
                        showToast("提交成功")
                        RxBus.getDefault().post("NEW_LOGISTICS")
                        finish()
                    }
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
                showToast("网络不给力!")
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 120 is the request code that AfterServiceLogisticsAdapter uses for its camera request.
        // Only the first grant result is checked, and that is the one camera permission it asked
        // for.
        if (requestCode == 120) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PageRouting.toBarCode(this, logisticsAdapter.scanPosition)
            } else {
                showToast("该功能需要相机权限，请先开启")
            }
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    fun receiveSelect(bean: EnumItem) {
        // EnumItem events of another type, or with position -1, are ignored. For example, type
        // LOGISTICS at position 0 copies enum and name into the first row and redraws the list.
        if (bean.type != "LOGISTICS" || bean.position == -1) return
        logisticsAdapter.allData[bean.position].enum = bean.enum
        logisticsAdapter.allData[bean.position].name = bean.name
        logisticsAdapter.notifyDataSetChanged()
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    fun receiveCode(bean: BarCodeEvent) {
        // BarCodeActivity posts -1 when it was opened without a POSITION extra, so such a scan is
        // dropped here.
        if (bean.position == -1) return
        logisticsAdapter.allData[bean.position].transNum = bean.code
        logisticsAdapter.notifyDataSetChanged()
    }
}
