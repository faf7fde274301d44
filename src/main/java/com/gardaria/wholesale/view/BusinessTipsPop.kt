/*
 * A centred prompt built from item_business_tips that always shows the given content. The title
 * and button labels replace the layout's text only when they are non-null and non-empty, and a
 * cancel label also makes the cancel button visible. Each button dismisses the popup and then runs
 * its optional callback.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gardaria.wholesale.R
import com.lxj.xpopup.core.CenterPopupView

class BusinessTipsPop(
    context: Context,
    val content: String,
    val title: String? = "",
    val cancelStr: String? = "",
    val confirmStr: String? = "",
    val OnCancel: (() -> Unit)? = null,
    val OnConfirm: (() -> Unit)? = null,
) : CenterPopupView(context) {

    override fun onCreate() {
        findViewById<TextView>(R.id.tipsContent).apply {
            text = content
        }

        if (!title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tipsTitle).apply {
                text = title
            }
        }

        // Only a non-empty cancel label sets the cancel button to VISIBLE, and otherwise its
        // visibility is whatever the layout gives.
        if (!cancelStr.isNullOrEmpty()) {
            findViewById<TextView>(R.id.cancelText).apply {
                text = cancelStr
                visibility = View.VISIBLE
            }
        }

        if (!confirmStr.isNullOrEmpty()) {
            findViewById<TextView>(R.id.confirmText).apply {
                text = confirmStr
            }
        }

        // Listeners are attached whether or not labels were given, and dismiss is requested before
        // the callback runs.
        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            this.dismiss()
            OnCancel?.invoke()

        }
        findViewById<TextView>(R.id.confirmText).setOnClickListener {
            this.dismiss()
            OnConfirm?.invoke()
        }


    }

    override fun getImplLayoutId(): Int = R.layout.item_business_tips


}
