/*
 * Hosts a two-page pager: page 0 is a MaintainTitleFragment given the "State" intent extra, and
 * page 1 is a MaintainConsumerFragment. Tapping either header row moves the pager, and the
 * page-change listener keeps both headers' selected flag and bold typeface matched to the current
 * page. The balance request fills withdrawText and withdrawTotalMoney at start, and again whenever
 * the RxBus message "REFRESH_WITHDRAW" arrives. The other header views open the withdraw, balance
 * and history pages.
 */
package com.gardaria.wholesale.activity.maintain

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.maintain.MaintainWithdraw
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.json.JsonCallBack
import com.gardaria.wholesale.utils.json.MyJsonUtil
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_maintain_manager.*

class MaintainManagerActivity : MyBaseActivity() {

    // Set in initData before the adapter is attached, so page 0 always receives it; it is null
    // when the intent has no "State" extra.
    private var selectState: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_maintain_manager
    }

    override fun setListener() {
        backImg.setOnClickListener { finish() }
        actionImg.setOnClickListener { toSearch() }
        quotationLinear.setOnClickListener { titleVp.currentItem = 0 }
        consumerLinear.setOnClickListener { titleVp.currentItem = 1 }
        toWithdraw.setOnClickListener { PageRouting.toWithdraw(this) }
        accountBalance.setOnClickListener { PageRouting.toAccountBalance(this) }
        withdrawHistoryLinear.setOnClickListener { PageRouting.toWithdrawHistory(this) }
    }

    override fun initData() {
        selectState = intent.getStringExtra("State")
        registerRxBus()
        getMaintainWithdraw()
        // The listener only reacts to later page changes, so the starting page 0 header is
        // highlighted by hand here.
        quotationLinear.isSelected = true
        quotationText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        titleVp.adapter = TitleFragmentAdapter(supportFragmentManager)
        titleVp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every position other than 0 is treated as the consumer page, which holds because
                // getCount returns 2.
                if (position == 0) {
                    quotationLinear.isSelected = true
                    quotationText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    consumerLinear.isSelected = false
                    consumerText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                } else {
                    consumerLinear.isSelected = true
                    consumerText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    quotationLinear.isSelected = false
                    quotationText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        })
    }

    //获取余额
    private fun getMaintainWithdraw() {
        // The raw string response is parsed by MyJsonUtil.handleJson into MaintainWithdraw. Then
        // data.money goes to withdrawText and data.sum goes to withdrawTotalMoney.
        ApiService.getInstance().getMaintainWithdraw(object : RequestCallBack<String>() {
            override fun onSuccess(response: String) {
                MyJsonUtil.handleJson(response, this@MaintainManagerActivity, object : JsonCallBack<MaintainWithdraw> {
                    override fun onResponse(bean: MaintainWithdraw) {
                        withdrawText.text = bean.data.money
                        withdrawTotalMoney.text = bean.data.sum
                    }
                })
            }

            override fun onFailure(e: Throwable?) {
            }
        })
    }

    // The annotation delivers the event on the main thread. Only the exact string
    // "REFRESH_WITHDRAW" reloads the balance, and any other message is ignored.
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveWithdrawSuccess(msg: String) {
        if (msg == "REFRESH_WITHDRAW") {
            getMaintainWithdraw()
        }
    }

    // This is an inner class so that getItem reads the activity's current selectState when page 0
    // is created.
    inner class TitleFragmentAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return if (position == 0) MaintainTitleFragment.newInstance(selectState) else MaintainConsumerFragment()
        }

        override fun getCount(): Int {
            return 2
        }
    }

    private fun toSearch() {
    }


}
