/*
 * Shows a percentage in a centered popup whose close button first calls the optional
 * onCancelProgress callback and then dismisses. Callers assign the callback and feed values
 * through updateProgress.
 */
package com.gardaria.wholesale.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.gardaria.wholesale.R
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView

import kotlin.Unit

class ProgressPop(context: Context) : CenterPopupView(context) {

    var onCancelProgress: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        //关闭按钮
        findViewById<BLTextView>(R.id.cancelProgress).setOnClickListener {
            onCancelProgress?.invoke()
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        try {
            // The value is shown as given, with no clamping, so 42 becomes "42%". Any exception
            // while finding or setting the view is printed and swallowed.
            findViewById<TextView>(R.id.progressText).text = "$progress%"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_progress
    }
}
