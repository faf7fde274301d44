/*
 * Screen for sending coupons from one coupon bag to selected members. initData reads the bag from
 * the "DATA" intent extra, shows its totals and sets up an empty member list. setListener wires
 * the buttons. Members arrive as an RxBus event, the send count comes from a reusable number
 * popup, and the validity window comes from two chained time pickers. These all write into the
 * activity's fields, which confirmSendCoupon checks before calling couponSend. On success it posts
 * "refreshCouponBag" and closes.
 */
package com.gardaria.wholesale.activity.coupon

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.coupon.CouponBagItem
import com.gardaria.wholesale.bean.coupon.CouponMemberItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.gardaria.wholesale.utils.tools.StringUtil
import com.gardaria.wholesale.utils.tools.TimeUtil
import com.gardaria.wholesale.view.CommonEditNumPop
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread

import java.util.Date

@SuppressLint("SetTextI18n")
class CouponBagSendActivity : MyBaseActivity() {

    /**
     * Formatted as "yyyy-MM-dd HH:mm". An empty string means not chosen yet, and sending is
     * blocked until both are set. They are only set together, after the end picker confirms a
     * valid range.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    private var bagId: String = ""
    /**
     * Starts at 1 and changes only through the number popup's onSetNum callback. It is sent to the
     * server unchanged.
     */
    private var sendCount: Int = 1
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Created on the first tap of the count row and reused after that, so its initial value is the
     * sendCount at that moment.
     */
    private var numPop: CommonEditNumPop? = null
    /**
     * Not kept in step with the list; getSelectMember rebuilds it from the adapter on every send
     * attempt.
     */
    private var targetId: String = ""
    private lateinit var couponBagSelectedMemberAdapter: CouponBagSelectedMemberAdapter
    var bagItem: CouponBagItem? = null

    override fun initData() {
        // receiveSelectList is an @RxSubscribe method, so the activity registers with the bus
        // before anything else.
        registerRxBus()
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = "派发优惠券"
        // If the extra is missing, bagId stays empty and confirmSendCoupon stops at its first
        // check.
        bagItem = intent.getParcelableExtra("DATA")
        if (null != bagItem) {
            bagId = bagItem!!.id
            val coupon = bagItem!!.coupon
            if (null != coupon) {
                val sendTopTips = findViewById<TextView>(R.id.sendTopTips)
                sendTopTips.text =
                    "${coupon.name} ${coupon.show} 共${bagItem!!.sumnum}张,已派发${bagItem!!.usenum}张,剩余${bagItem!!.remainnum}张"
            }
        }
        val bagCountText = findViewById<TextView>(R.id.bagCountText)
        bagCountText.text = "${sendCount}张"
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val sendMemberRv = findViewById<RecyclerView>(R.id.sendMemberRv)
        sendMemberRv.layoutManager = FlowLayoutManager()
        findViewById<RecyclerView>(R.id.sendMemberRv)
            .addItemDecoration(SpaceItemDecoration(DisplayUtil.dip2px(this, 5f)))
        // The adapter starts empty. After a delete it passes its remaining data back with
        // needNotifyAdapter false, so only the count label and empty state update and the adapter
        // is not refilled from its own list.
        couponBagSelectedMemberAdapter = CouponBagSelectedMemberAdapter(this, ArrayList())
        couponBagSelectedMemberAdapter.onDel = {
            val allData = couponBagSelectedMemberAdapter.allData
            updateSelectMember(allData, false)
        }
        sendMemberRv.adapter = couponBagSelectedMemberAdapter
    }

    private fun showSendCountEdit() {
        // On later taps the existing popup is shown again instead of building another one.
        if (numPop == null) {
            numPop = CommonEditNumPop(this, sendCount, "修改发放数量")
            numPop?.onSetNum = {
                sendCount = it
                val bagCountText = findViewById<TextView>(R.id.bagCountText)
                bagCountText.text = "${sendCount}张"
            }
            XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(numPop)
                .show()
        } else {
            numPop?.show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_bag_send
    }

    override fun setListener() {
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener {
            finish()
        }
        val toSelectMember = findViewById<BLTextView>(R.id.toSelectMember)
        toSelectMember.setOnClickListener {
            PageRouting.toCouponBagMember(this)
        }
        val sendCountLinear = findViewById<LinearLayout>(R.id.sendCountLinear)
        sendCountLinear.setOnClickListener {
            showSendCountEdit()
        }
        val couponValidTimeLinear = findViewById<LinearLayout>(R.id.couponValidTimeLinear)
        couponValidTimeLinear.setOnClickListener {
            showValidTimeSelect()
        }
        val sendCouponNow = findViewById<BLTextView>(R.id.sendCouponNow)
        sendCouponNow.setOnClickListener {
            confirmSendCoupon()
        }
    }

    private fun confirmSendCoupon() {
        // The checks run in order and the first failure shows its toast and returns, so only one
        // problem is reported per tap.
        if (bagId.isEmpty()) {
            showToast("优惠券id为空")
            return
        }
        // Must run before the targetId check, because targetId is refreshed only here.
        getSelectMember()
        if (targetId.isEmpty()) {
            showToast("请选择会员")
            return
        }
        if (startTime.isEmpty()) {
            showToast("请选择有效开始时间")
            return
        }
        if (endTime.isEmpty()) {
            showToast("请选择有效结束时间")
            return
        }
        // The loading popup is dismissed in both callbacks, so every request ends with it closed.
        showXPopupLoading()
        ApiService.getInstance().couponSend(
            bagId,
            targetId,
            startTime,
            endTime,
            sendCount,
            object : RequestCallBack<KBaseBean>() {
                // On failure the loading popup closes and no message is shown.
                override fun onFailure(e: Throwable?) {
                    dismissXPopLoading()
                }

                override fun onSuccess(t: KBaseBean?) {
                    dismissXPopLoading()
                    t?.let {
                        // msgcode 0 counts as success and uses a default toast when domsg is
                        // empty. The refresh event is posted before finish so listeners can reload
                        // the bag counts. Any other code shows domsg and leaves the screen open.
                        if (it.msgcode == 0) {
                            if (it.domsg.isEmpty()) {
                                showToast("操作成功")
                            } else {
                                showToast(it.domsg)
                            }
                            RxBus.getDefault().post("refreshCouponBag")
                            finish()
                        } else {
                            showToastLong(it.domsg)
                        }

                    }
                }

            }
        )

    }

    /**
     * The default true opens the start picker. Confirming it stores startDate and opens this
     * method again for the end time, so a range always takes two pickers in a row.
     */
    private fun showValidTimeSelect(isStart: Boolean = true) {
        val title = if (isStart) {
            "开始时间"
        } else {
            "结束时间"
        }
        TimePickerBuilder(
            this
        ) { date, v ->
            if (isStart) {
                startDate = date
                showValidTimeSelect(false)
            } else {
                endDate = date
                if (endDate != null && startDate != null) {
                    // If the end is not after the start, only a toast is shown and
                    // startTime/endTime keep their previous values.
                    if (endDate!!.after(startDate)) {
                        startTime = TimeUtil.getDateTimeFormat(startDate, "yyyy-MM-dd HH:mm")
                        endTime = TimeUtil.getDateTimeFormat(endDate, "yyyy-MM-dd HH:mm")
                        // Dates can differ but format the same. For example, 10:00:10 and 10:00:40
                        // both become "10:00", so the pair is cleared and must be picked again.
                        if (startTime == endTime) {
                            startTime = ""
                            endTime = ""
                            showToast("开始时间和结束时间不能相同")
                            return@TimePickerBuilder
                        } else {
                            val couponValidTime = findViewById<TextView>(R.id.couponValidTime)
                            couponValidTime.text = "${startTime}至${endTime}"
                        }
                    } else {
                        showToast("结束时间不能小于开始时间")
                    }
                }
            }
        }.setTitleText(title)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setTitleColor(Color.parseColor("#333333"))// 标题文字颜色
            .setCancelColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#F55F0C"))
            .build().show()
    }

    /**
     * Runs on the main thread because it changes views. Each event replaces the selection shown on
     * screen.
     */
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    fun receiveSelectList(event: List<CouponMemberItem>) {
        updateSelectMember(event)
    }

    /**
     * @param needNotifyAdapter 是否需要刷新数据源，移除条目时不需要
     */
    private fun updateSelectMember(
        memberList: List<CouponMemberItem>,
        needNotifyAdapter: Boolean = true
    ) {
        val selectCountText = findViewById<TextView>(R.id.selectCountText)
        // The label always shows the size of the list passed in. After a delete, that is the
        // adapter's remaining data.
        selectCountText.text = "会员账号(已选${memberList.size}个)"
        if (memberList.isEmpty()) {
            val emptyMemberTips = findViewById<TextView>(R.id.emptyMemberTips)
            emptyMemberTips.visibility = View.VISIBLE
            val sendMemberRv = findViewById<RecyclerView>(R.id.sendMemberRv)
            sendMemberRv.visibility = View.GONE
            // Only an incoming empty event clears the adapter. A delete that empties the list only
            // hides the RecyclerView.
            if (needNotifyAdapter) {
                couponBagSelectedMemberAdapter.clear()
            }
        } else {
            val emptyMemberTips = findViewById<TextView>(R.id.emptyMemberTips)
            emptyMemberTips.visibility = View.GONE
            val sendMemberRv = findViewById<RecyclerView>(R.id.sendMemberRv)
            sendMemberRv.visibility = View.VISIBLE
            if (needNotifyAdapter) {
                // Refills the adapter from the received list.
                couponBagSelectedMemberAdapter.addAll(memberList, true)
            }
        }
    }

    private fun getSelectMember() {
        val allData = couponBagSelectedMemberAdapter.getAllData()
        var listToString = ""
        // An empty selection leaves targetId as "", and confirmSendCoupon rejects that with the
        // choose-member toast.
        if (allData.isNotEmpty()) {
            listToString = StringUtil.listToString(allData.map { it.id })
        }
        targetId = listToString
    }
}
