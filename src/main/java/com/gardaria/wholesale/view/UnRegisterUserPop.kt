/*
 * Shows a centred confirmation dialog whose confirm button stays locked until a five-second
 * countdown ends and the user then ticks a selection row. onCreate fills the texts, wires the
 * buttons and starts initTimer. The timer's background ticks decrement countTime and post label
 * changes to the UI thread through runOnMain. At zero the row becomes clickable, and each row
 * click toggles its selected state and copies it onto the confirm button.
 */
package com.gardaria.wholesale.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.lxj.xpopup.core.CenterPopupView
import java.util.Timer
import java.util.TimerTask

@SuppressLint("SetTextI18n")
class UnRegisterUserPop(
    context: Context,
    val content: String,
    val OnConfirm: (() -> Unit)?,
    val cancelStr: String? = "",
    val confirmStr: String? = "",
    val title: String? = "",
    val OnCancel: (() -> Unit)? = null
) : CenterPopupView(context) {

    /**
     * Created in initTimer; cancelled when the count reaches zero or when cancel is tapped.
     */
    private var timer: Timer? = null
    /**
     * Seconds left before the row unlocks; the timer task decrements it off the main thread.
     */
    private var countTime = 5

    override fun getImplLayoutId(): Int {
        return R.layout.item_unregister_user_pop
    }

    /**
     * Caps the width at three quarters of the display, e.g. 810 px on a 1080 px display; the
     * height cap is half the display.
     */
    override fun getMaxWidth(): Int {
        return (DisplayUtil.getDisplayWidth(context)) * 3 / 4
    }

    override fun getMaxHeight(): Int {
        return (DisplayUtil.getDisplayHeight(context)) * 1 / 2
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tipsContent).text = content
        // A null or empty title, cancel or confirm text keeps what the layout already shows.
        title.takeIf { it.isNullOrEmpty().not() }?.let {
            findViewById<TextView>(R.id.tipsTitle).text = it
        }
        cancelStr.takeIf { it.isNullOrEmpty().not() }?.let {
            findViewById<TextView>(R.id.cancelText).text = it
        }
        confirmStr.takeIf { it.isNullOrEmpty().not() }?.let {
            findViewById<TextView>(R.id.confirmText).text = it
        }
        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            dismiss()
            OnCancel?.invoke()
            timer?.cancel()
        }
        findViewById<TextView>(R.id.confirmText).setOnClickListener {
            dismiss()
            OnConfirm?.invoke()
        }
        // Both start disabled, so confirming needs the countdown to end and then a tap on the row.
        findViewById<TextView>(R.id.confirmText).isEnabled = false
        findViewById<LinearLayout>(R.id.unRegisterSelectLinear).isEnabled = false
        findViewById<LinearLayout>(R.id.unRegisterSelectLinear).setOnClickListener {
            findViewById<LinearLayout>(R.id.unRegisterSelectLinear).isSelected = !findViewById<LinearLayout>(R.id.unRegisterSelectLinear).isSelected
            findViewById<TextView>(R.id.confirmText).isEnabled = findViewById<LinearLayout>(R.id.unRegisterSelectLinear).isSelected
        }
        // Shows the starting count, e.g. (5s), and replaces any confirmStr set above.
        findViewById<TextView>(R.id.confirmText).text = "确   定(${countTime}s)"
        initTimer()
    }

    // Counts down once per second; when it reaches zero the selection row becomes usable.
    private fun initTimer() {
        timer = Timer()
        // The first tick comes after 1000 ms, then one per second, so 5 falls to 0 after about
        // five seconds.
        timer?.schedule(object :TimerTask(){
            override fun run() {
                countTime--
                if (countTime < 0) {
                    return
                }
                runOnMain{
                    if (countTime == 0) {
                        timer?.cancel()
                        findViewById<TextView>(R.id.confirmText).text = "确   定"
                        findViewById<LinearLayout>(R.id.unRegisterSelectLinear).isEnabled = true
                    } else {
                        findViewById<TextView>(R.id.confirmText).text = "确   定(${countTime}s)"
                    }
                }
            }
        },1000, 1000)
    }

    /**
     * Runs the update on the UI thread only when the context is an Activity; otherwise the
     * runnable is dropped.
     */
    private fun runOnMain(runnable: Runnable) {
        if (context is Activity) {
            (context as Activity).runOnUiThread(runnable)
        }
    }
}
