/*
 * Press-and-hold record button. ACTION_DOWN starts recording and arms a timer for maxSec. Release
 * or cancel then either reports a press that was too short or finishes the recording. The release
 * path and the timer share finishRecord, and the recording flag makes it finish only once. The
 * circle is drawn red while pressed and white otherwise.
 */
package com.gardaria.wholesale.im.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 录制按钮：按下开始录制，松开结束；按住不足 minSec 秒回调 onNoMinRecord，
 * 松开或按满 maxSec 秒回调 onRecordFinishedListener
 */
class CircleButtonView : View {

    /**
     * onLongClick fires on the press. onNoMinRecord receives minSec, not the time the button was
     * actually held.
     */
    interface OnLongClickListener {
        fun onLongClick()
        fun onNoMinRecord(currentTime: Long)
        fun onRecordFinishedListener()
    }

    /**
     * Both limits are in seconds and are multiplied by 1000 for the millisecond uptime clock.
     */
    private val minSec = 3L
    private val maxSec = 10L
    private var listener: OnLongClickListener? = null
    private var downTime = 0L
    private var recording = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Kept in one field so that removeCallbacks cancels the same instance that postDelayed
     * scheduled.
     */
    private val finishRunnable = Runnable { finishRecord() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnLongClickListener(listener: OnLongClickListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = SystemClock.uptimeMillis()
                recording = true
                isPressed = true
                listener?.onLongClick()
                // Once the button has been held for 10 s, the timer calls finishRecord even though
                // the finger is still down.
                postDelayed(finishRunnable, maxSec * 1000)
            }
            // The recording check ignores a release that comes after the timer has already
            // finished the recording.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (recording) {
                removeCallbacks(finishRunnable)
                // For example, a release after 2500 ms (under 3000) counts as too short, while a
                // release after 3200 ms finishes normally.
                if (SystemClock.uptimeMillis() - downTime < minSec * 1000) {
                    recording = false
                    isPressed = false
                    // A press that is too short resets the state without calling
                    // onRecordFinishedListener.
                    listener?.onNoMinRecord(minSec)
                } else {
                    finishRecord()
                }
            }
        }
        invalidate()
        // Returning true for every event keeps the whole gesture, up to ACTION_UP, coming to this
        // view.
        return true
    }

    private fun finishRecord() {
        // Makes a second call harmless once the recording has already ended.
        if (!recording) return
        recording = false
        isPressed = false
        invalidate()
        listener?.onRecordFinishedListener()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Touch handling sets isPressed, so the colour follows the recording state.
        paint.color = if (isPressed) Color.RED else Color.WHITE
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, paint)
    }
}
