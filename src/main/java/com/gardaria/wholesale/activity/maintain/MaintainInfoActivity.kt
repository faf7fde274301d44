/*
 * Shows a maintenance order's quote notice. initData sets the title, takes the order id from the
 * "ID" extra and starts getMaintenanceInfo, which toggles the loading and retry views, checks the
 * response's msgcode and, on 0, parses it with Gson and hands its data to setMaintenanceInfo.
 * setMaintenanceInfo fills the fields, lists and bottom bar, and wires two popups that receive
 * orderId and the price fields. Receiving the "REPORD_SUCCESS" bus message repeats the whole
 * request, so the screen is rebuilt from fresh server data.
 */
package com.gardaria.wholesale.activity.maintain

import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.maintain.MaintenanceInfo
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.json.JsonCallBack
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lxj.xpopup.XPopup
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import com.gardaria.wholesale.view.maintain.ReportPriceDetailPop
import com.gardaria.wholesale.view.maintain.ReportPricePop
import kotlinx.android.synthetic.main.activity_maintain_info.*
import org.json.JSONObject
import java.lang.reflect.Type

class MaintainInfoActivity : MyBaseActivity() {
    /**
     * Starts empty, then takes the "ID" extra, which may be null if absent, and is later
     * overwritten by data.id; both popup listeners dereference it with !!.
     */
    private var orderId: String? = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_maintain_info
    }

    override fun setListener() {

    }

    override fun initData() {
        registerRxBus()
        val name=intent.getStringExtra("Name")
        // A null or empty name shows only the fixed title; otherwise the name is prefixed, so "A"
        // gives "A报价通知单".
        if (name.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_title).text="报价通知单"
        }else{
            findViewById<TextView>(R.id.tv_title).text=name+"报价通知单"
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        orderId=intent.getStringExtra("ID")
        getMaintenanceInfo()
    }

    private fun getMaintenanceInfo() {
        // The loading view is hidden in both callbacks; only failure shows the retry view, and
        // success hides it again.
        loading_normal.visibility=View.VISIBLE
        ApiService.getInstance().getMaintenanceInfo(orderId,object :RequestCallBack<String>(){
            override fun onFailure(e: Throwable?) {
                loading_normal.visibility=View.GONE
                retryRelative.visibility=View.VISIBLE
            }

            override fun onSuccess(response: String) {
                loading_normal.visibility=View.GONE
                retryRelative.visibility=View.GONE
                val callBack = object : JsonCallBack<MaintenanceInfo> {
                    override fun onResponse(t: MaintenanceInfo) {
                        setMaintenanceInfo(t.data)
                    }
                }
                // Malformed JSON or a Gson error is caught and only printed, leaving loading and
                // retry hidden and the fields unfilled.
                try {
                    val jsonObject = JSONObject(response)
                    // optInt yields 0 when msgcode is missing or not numeric, so such a response
                    // takes the success branch below.
                    val msgCode = jsonObject.optInt("msgcode")
                    val doMsg = jsonObject.optString("domsg")
                    when (msgCode) {
                        0 -> {
                            val type: Type = object : TypeToken<MaintenanceInfo>() {}.type
                            // The whole response is deserialized, but only its data part reaches
                            // the screen.
                            callBack.onResponse(Gson().fromJson<MaintenanceInfo>(response, type))
                        }
                        // msgcode 8100001 sends the user to the login page
                        8100001 -> PageRouting.toLogin(this@MaintainInfoActivity)
                        else -> ToastUtil.show(doMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    fun setMaintenanceInfo(data: MaintenanceInfo.MaintenanceData){
        comPrice.contentText = "¥"+data.commonprice
        extraPrice.contentText = "¥"+data.extraprice
        StateUtil.fitStateColor(data.state,mState)
        // From here on, the popups use the id returned by the server rather than the intent extra.
        orderId=data.id
        if (data.extrapriceinfo.isNotEmpty()){
            extraPriceInfo.contentText = data.extrapriceinfo
            extraPriceInfo.visibility=View.VISIBLE
        }else{
            extraPriceInfo.visibility=View.GONE
        }
        finalPrice.contentText = "¥"+data.price
        mtCreateTime.contentText = data.createtime
        mtOrderNum.contentText = data.orderNumber
        mtContacts.contentText = data.contacts
        mtPhone.contentText = data.phone
        mtAddress.contentText = data.province+data.city+data.region+data.address
        mtBookTime.contentText = data.booktime
        mtInfoPriceRv.layoutManager=FlowLayoutManager()
        mtInfoPriceRv.addItemDecoration(SpaceItemDecoration(DisplayUtil.dip2px(this,5f)))
        val adapter=MtPriceAdapter(this,data.select)
        mtInfoPriceRv.adapter=adapter
        if (data.info.isNotEmpty()){
            mtInfoLinear.visibility=View.VISIBLE
            mtInfoText.text=data.info
        }else{
            mtInfoLinear.visibility=View.GONE
        }
        if (data.images.isNotEmpty()){
            uploadImgLinear.visibility=View.VISIBLE
            imgInfoUploadRv.layoutManager=GridLayoutManager(this,3)
            imgInfoUploadRv.adapter=MaintainImgAdapter(this, data.images)
        }else{
            uploadImgLinear.visibility=View.GONE
        }

        prospectMoney.contentText = data.commonprice
        // These listeners capture this call's data; each refresh reassigns them, so a popup always
        // gets the latest prices.
        reportDetail.setOnClickListener {
            XPopup.Builder(this).asCustom(ReportPriceDetailPop(this,orderId!!,data.type,data.commonprice,data.price,data.extraprice,data.extrapriceinfo)).show()
        }
        reportPrice.setOnClickListener {
            XPopup.Builder(this).asCustom(ReportPricePop(this,orderId!!,data.type,data.commonprice,data.price,data.extraprice,data.extrapriceinfo)).show()
        }
        // canTake 1 shows the bottom bar with the estimated price, and flagReTake 1 selects the
        // re-quote label; any other value shows the final price and hides both the bar and the
        // tips.
        if (data.canTake==1){
            finalReport.text="预估报价："+data.price
            mtBottomLinear.visibility=View.VISIBLE
            if (data.flagReTake==1){
                reportPrice.text="重新报价"
            }else{
                reportPrice.text="去报价"
                singleTips.text="请根据具体的操作价格,给消费者一个最终报价"
            }
        }else{
            finalReport.text="最终报价："+data.price
            mtBottomLinear.visibility=View.GONE
            singleTips.visibility=View.GONE
        }
        // Runs after the branch above, so non-empty audit info replaces any tips text set there,
        // though the tips stay hidden when canTake is not 1.
        if (data.auditinfo.isNotEmpty()){
            singleTips.text=data.auditinfo
        }
    }

    /**
     * Delivered on the main thread, so the views can be touched directly; any string other than
     * "REPORD_SUCCESS" is ignored.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveReportSuccess(msg: String) {
        if (msg == "REPORD_SUCCESS")
            getMaintenanceInfo()
    }
}
