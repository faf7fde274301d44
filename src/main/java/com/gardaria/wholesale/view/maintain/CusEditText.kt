/*
 * An edit text that passes touches to the base widget only while enabled, so a disabled field
 * ignores them.
 */
package com.gardaria.wholesale.view.maintain

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet
import android.view.MotionEvent

class CusEditText : AppCompatEditText {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When disabled it returns false, so the touch is not consumed and the parent row can
        // receive it.
        if (isEnabled) {
            return super.onTouchEvent(event)
        }
        return false
    }
}
