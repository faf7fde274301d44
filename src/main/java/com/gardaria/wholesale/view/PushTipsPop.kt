/*
 * Shows a push message's title and summary and, on confirm, probes the server with a cart-count
 * request before acting. If the response's msgcode equals 8100001, the user is routed to login
 * with the push message and onConfirm is skipped. Any other code, a request failure or an
 * unparsable body calls onConfirm. Cancel only dismisses. The spinner is shown during the request
 * and destroyed when the popup dismisses.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.PushMsg
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.lxj.xpopup.core.CenterPopupView

import kotlin.Unit

import org.json.JSONObject

class PushTipsPop(context: Context, val pushMsg: PushMsg, val onConfirm: (() -> Unit)? = null) : CenterPopupView(context) {

    override fun onCreate() {
        //内容
        findViewById<TextView>(R.id.tipsContent).text = pushMsg.summary
        //标题
        findViewById<TextView>(R.id.tipsTitle).text = pushMsg.title
        //确定
        findViewById<TextView>(R.id.confirmText).setOnClickListener {
            checkLogin()
        }
        //取消
        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            dismiss()
        }
    }

    private fun checkLogin() {
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        // Only the msgcode of the reply is used; the cart count itself is never read.
        ApiService.getInstance().getCartCount("", object : RequestCallBack<String>() {
            override fun onFailure(e: Throwable?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                // A failed request does not block the user: the confirm callback still runs.
                onConfirm?.invoke()
                dismiss()
            }

            override fun onSuccess(t: String?) {
                findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                try {
                    JSONObject(t).apply {
                        // optInt returns 0 when msgcode is absent or not numeric, so such replies
                        // take the else branch.
                        if (optInt("msgcode") == 8100001) {
                            PageRouting.pushToLogin(context, pushMsg)
                            dismiss()
                        } else {
                            onConfirm?.invoke()
                            dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onConfirm?.invoke()
                    dismiss()
                }
            }
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismiss path, whether confirmed, routed to login or cancelled.
        findViewById<AVLoadingIndicatorView>(R.id.loading_normal).destroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_push_tips
    }
}
