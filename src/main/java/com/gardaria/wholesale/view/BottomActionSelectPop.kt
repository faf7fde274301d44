/*
 * A bottom popup built from pop_bottom_action_select that offers two actions and a cancel button.
 * Callers set the labels and callbacks before the popup is created. onCreate then copies the
 * non-empty labels into the layout and wires each button to run its callback and dismiss.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.widget.TextView
import com.gardaria.wholesale.R
import com.lxj.xpopup.core.BottomPopupView

class BottomActionSelectPop(context: Context) : BottomPopupView(context) {
    var onCancelAction: (() -> Unit)? = null
    var onFirstAction: (() -> Unit)? = null
    var onSecondAction: (() -> Unit)? = null
    var firstActionStr = ""
    var secondActionStr = ""

    override fun onCreate() {
        super.onCreate()
        // An empty label leaves the layout's own text in place.
        if (firstActionStr.isNotEmpty()) {
            findViewById<TextView>(R.id.firstAction).text = firstActionStr
        }
        if (secondActionStr.isNotEmpty()) {
            findViewById<TextView>(R.id.secondAction).text = secondActionStr
        }


        // The callback runs before dismiss, and a null callback still dismisses.
        findViewById<TextView>(R.id.firstAction).setOnClickListener {
            onFirstAction?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.secondAction).setOnClickListener {
            onSecondAction?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.cancelAction).setOnClickListener {
            onCancelAction?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_bottom_action_select
}
