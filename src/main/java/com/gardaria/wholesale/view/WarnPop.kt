/*
 * Shows a centred warning dialog set up through its mutable properties. onCreate reads them only
 * once, so they must be set before the popup is created, and empty strings keep the layout's own
 * texts.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.view.View
import com.gardaria.wholesale.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.pop_warn.view.*

class WarnPop(context: Context) : CenterPopupView(context) {
    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null
    var content: String = ""
    var title: String = ""
    var cancelStr: String = ""
    var confirmStr: String = ""
    // False hides both the cancel button and the divider beside it.
    var showCancel = true

    override fun getImplLayoutId(): Int {
        return R.layout.pop_warn
    }

    override fun onCreate() {
        super.onCreate()
        if (title.isNotEmpty()) {
            warnTitle.text = title
        }
        if (content.isNotEmpty()) {
            warnContent.text = content
        }
        if (confirmStr.isNotEmpty()) {
            warnConfirm.text = confirmStr
        }
        if (cancelStr.isNotEmpty()) {
            warnCancel.text = cancelStr
        }
        if (showCancel) {
            warnCancel.visibility = View.VISIBLE
            actionDivider.visibility = View.VISIBLE
        } else {
            warnCancel.visibility = View.GONE
            actionDivider.visibility = View.GONE
        }
        // Each button closes the popup first, then runs its callback if one is set.
        warnCancel.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
        warnConfirm.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }
}
