/*
 * Bottom popup that lets the user write a titled message to one franchisee fan and submit it.
 * onCreate fills the receiver label from the fan item passed in and wires the send and close
 * buttons. commitSendMsg validates the two text fields, shows a loading indicator and calls
 * ApiService.fansSend with the fan's id. The callback hides the indicator on both success and
 * failure, and on success it acts on the response code.
 */
package com.gardaria.wholesale.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.bean.franchisee.FranchiseeFansList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLEditText
import com.noober.background.view.BLTextView

@SuppressLint("ViewConstructor")
class FansSendPop(
    context: Context,
    val item: FranchiseeFansList.FranchiseeFansItem
) :
    BottomPopupView(context) {

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.receiverName).text =
            "接收人：${item.username}/${item.nickname}"
        findViewById<BLTextView>(R.id.commitSendFans).setOnClickListener {
            commitSendMsg()
        }
        findViewById<ImageView>(R.id.closeFansSend).setOnClickListener { dismiss() }
    }

    /**
     * Both fields are trimmed, so input made only of spaces counts as empty and stops with a toast
     * before the loading indicator appears.
     */
    private fun commitSendMsg() {
        val title = findViewById<BLEditText>(R.id.msgTitleEdit).text.toString().trim()
        val content = findViewById<BLEditText>(R.id.msgContentEdit).text.toString().trim()
        if (title.isEmpty()) {
            ToastUtil.show("请填写标题")
            return
        }
        if (content.isEmpty()) {
            ToastUtil.show("请填写内容")
            return
        }
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        ApiService.getInstance().fansSend(item.id, title, content, object : RequestCallBack<KBaseBean>() {
            override fun onSuccess(t: KBaseBean?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                // A null response only hides the indicator, and the popup stays open.
                t?.let {
                    when (t.msgcode) {
                        0 -> {
                            ToastUtil.show("操作成功")
                            dismiss()
                        }
                        // This response code routes to the login page instead of showing the
                        // server message, and it leaves the popup open.
                        8100001 -> {
                            PageRouting.toLogin(context)
                        }
                        else -> {
                            ToastUtil.show(it.domsg)
                        }
                    }
                }
            }

            // On failure the indicator is hidden and nothing else happens, so the typed text stays
            // and the user can press send again.
            override fun onFailure(e: Throwable?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
            }
        })
    }

    /**
     * XPopup inflates this layout as the popup body, and the findViewById calls above depend on
     * it.
     */
    override fun getImplLayoutId(): Int =
        R.layout.pop_fans_send
}
