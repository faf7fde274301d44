/*
 * Shows the withdrawal request screen. On start it loads the bank account and amount from the
 * server, fills the form and enables the confirm button; on confirm it submits the withdrawal.
 * Both requests share the loading_normal overlay, which is shown before each call and hidden first
 * in every callback. A successful submit broadcasts a refresh event and closes the screen.
 */
package com.gardaria.wholesale.activity.maintain

import android.support.v4.content.ContextCompat
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.maintain.MaintainBankInfo
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.json.MyJsonUtil
import com.threshold.rxbus2.RxBus
import kotlinx.android.synthetic.main.activity_maintain_withdraw.*

/**
 * 申请提现
 */
class MaintainWithdrawActivity : MyBaseActivity() {

    override fun setListener() {

        // Tapping confirm submits at once; no local check of the displayed amount or account is
        // made here.
        confirmWithdraw.setOnClickListener {
            confirmWd()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_maintain_withdraw
    }

    override fun initData() {

        tv_title.text = "申请提现"

        iv_back.setOnClickListener {
            finish()
        }

        // The toolbar's right-hand action becomes a link to the withdrawal history list, with its
        // dark text colour set here.
        tv_action.visibility=View.VISIBLE
        tv_action.text="提现历史"
        tv_action.setTextColor(ContextCompat.getColor(this,R.color.black_33))
        tv_action.setOnClickListener({
            PageRouting.toWithdrawHistory(this)
        })

        // Bank info is fetched each time the screen initialises, and the form stays unfilled until
        // the response arrives.
        getBankInfo()

    }

    /**
     * 确认提现
     */
    private fun confirmWd() {
        loading_normal.visibility = View.VISIBLE

        val request = ApiService.getInstance()

        // Only a callback is passed, so the request carries nothing read from the form.
        request.maintainWithdraw(object : RequestCallBack<KBaseBean>() {
            override fun onFailure(e: Throwable?) {
                // Failure only hides the overlay; no message is shown and the screen stays open so
                // the user can tap again.
                loading_normal.visibility = View.GONE
            }

            override fun onSuccess(t: KBaseBean?) {
                loading_normal.visibility = View.GONE
                t?.run {
                    // msgcode selects the outcome: 0 is success, 8100001 means the login has
                    // expired, and any other value shows the server's domsg text.
                    when (msgcode) {
                        0 -> {
                            showToast("操作成功")
                            // Screens listening on RxBus for the REFRESH_WITHDRAW string can
                            // reload their data; it is posted before finish.
                            RxBus.getDefault().post("REFRESH_WITHDRAW")
                            finish()
                        }

                        // 登录信息失效
                        8100001 -> reLogin()

                        else ->showToast(domsg)

                    }
                }
            }
        })

    }

    /**
     * 获取提现银行信息
     */
    private fun getBankInfo() {

        loading_normal.visibility = View.VISIBLE
        val request = ApiService.getInstance()

        // The response arrives as a raw String and is parsed afterwards, unlike the typed
        // KBaseBean used by confirmWd.
        request.maintainApplyWithdraw(
                object: RequestCallBack<String>() {
                    override fun onFailure(e: Throwable?) {
                        loading_normal.visibility = View.GONE
                    }

                    override fun onSuccess(response: String?) {

                        loading_normal.visibility = View.GONE
                        // handleJson decodes the text into MaintainBankInfo and calls onResponse
                        // with it; only its data part is passed on.
                        MyJsonUtil.handleJson(response, this@MaintainWithdrawActivity,
                                object : com.gardaria.wholesale.utils.json.JsonCallBack<MaintainBankInfo> {
                                    override fun onResponse(results: MaintainBankInfo) {
                                        setBankInfo(results.data)
                                    }
                                })
                    }


                }
        )
    }

    // Enables the confirm button and fills the bankAccount, bankNumber, bankName and withdrawMoney
    // views from the matching fields of the data.
    fun setBankInfo(info: MaintainBankInfo.MaintainBankInfoData) {

        confirmWithdraw.isEnabled = true
        bankAccount.contentText = info.bankaccountname
        bankNumber.contentText = info.bankaccountnumber
        bankName.contentText = info.bankaccountline
        withdrawMoney.text = info.money

    }
}
