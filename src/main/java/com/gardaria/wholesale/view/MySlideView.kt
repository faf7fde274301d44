/*
 * Shows a vertical index strip of strings in a RecyclerView and turns touches on it into item
 * selections. setSlideData installs the list and adapter. dispatchTouchEvent then maps each
 * touch's y inside the strip to an index, reports changed indexes through the callback from
 * setOnTouchCurrentItem, and shows the chosen string in a tip TextView. The choose field carries
 * the last reported index between touch events, and the tip is hidden shortly after the finger
 * lifts or leaves the strip.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MySlideView : FrameLayout {

    constructor(context: Context?) : super(context) {
        initView(null)

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /**
     * Attribute index 0 selects placement: 1 moves the strip to the right through its FrameLayout
     * gravity, and any other value keeps the layout's own gravity. The cast requires slideRv's
     * layout params to be FrameLayout.LayoutParams.
     */
    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_my_slide, this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.MySlideView)

        val gravity = ta.getInt(0, 0)

        if (gravity == 1) {
            val slideRv = findViewById<RecyclerView>(R.id.slideRv)
            val ff = slideRv.layoutParams as LayoutParams
            ff.gravity = Gravity.RIGHT
        }

        ta.recycle()

    }

    /**
     * strList holds the caller's list itself, so later changes to that list change the index
     * mapping; choose is the index last reported, or -1 when none is.
     */
    var strList = ArrayList<String>()
    var choose = -1
    /**
     * Each call builds a new layout manager and adapter over the given list.
     */
    fun setSlideData(alphaList: ArrayList<String>) {
        strList = alphaList
        findViewById<RecyclerView>(R.id.slideRv).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.slideRv).adapter = SlideAdapter(context, strList)
    }

    private var OnTouchCurrentItem: ((Int) -> Unit)? = null
    fun setOnTouchCurrentItem(OnTouchCurrentItem: ((Int) -> Unit)?) {
        this.OnTouchCurrentItem = OnTouchCurrentItem
    }

    fun getOnTouchCurrentItem(): ((Int) -> Unit)? = OnTouchCurrentItem

    inner class SlideAdapter(context: Context?, beans: List<String>?) :
        SolidRVBaseAdapter<String>(context, beans) {
        override fun onBindDataToView(
            holder: SolidCommonViewHolder?,
            bean: String?,
            position: Int
        ) {
            // Rows with a null holder or string are left unbound.
            if (holder != null && bean != null) {
                val slideViewText = holder.getView(R.id.slideViewText) as TextView

                slideViewText.text = bean
            }
        }

        override fun getItemLayoutID(viewType: Int): Int {
            return R.layout.item_slide_view
        }
    }

    /**
     * Events outside the strip go to normal dispatch. Every event inside returns true without
     * reaching the children, so the strip's RecyclerView does not scroll by touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val touchx = ev.x//获得手指所在位置的x坐标
        val touchy = ev.y//获得手指所在位置的y坐标
        //判断是否超出边界，若超出返回默认事件，不处理
        if (touchx > findViewById<RecyclerView>(R.id.slideRv).right
            || touchx < findViewById<RecyclerView>(R.id.slideRv).left
            || touchy < findViewById<RecyclerView>(R.id.slideRv).top
            || touchy > findViewById<RecyclerView>(R.id.slideRv).bottom
        ) {
            hideTips()
            return super.dispatchTouchEvent(ev)
        }
        if (strList.isNotEmpty()) {
            val mLastMoveItem = choose
            // Each item gets an equal share of the strip's height, divided in integers: a 520 px
            // strip with 26 items gives 20 px per item, so a touch 45 px below its top yields
            // 2.25, truncated to index 2.
            val touchItem =
                ((touchy - findViewById<RecyclerView>(R.id.slideRv).top) / (findViewById<RecyclerView>(
                    R.id.slideRv
                ).height / strList.size)).toInt()

            when (ev.action) {
                // Clearing choose on release lets the next press report its item even if it is the
                // same one.
                MotionEvent.ACTION_UP -> {
                    choose = -1//恢复默认值
                    hideTips()
                }
                else ->//按下和移动事件触发
                    if (mLastMoveItem != touchItem) {
                        // Reporting only when the index differs from choose keeps a finger moving
                        // within one item from repeating the callback; out-of-range indexes, as at
                        // the very bottom edge, are ignored.
                        if (touchItem in 0 until strList.size) {
                            OnTouchCurrentItem?.invoke(touchItem)
                            findViewById<TextView>(R.id.slideTipsText).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.slideTipsText).text = strList[touchItem]
                            choose = touchItem
                        }
                    }
            }
        }
        return true
    }

    //隐藏提示框
    private fun hideTips() {
        // The 350 ms delay keeps the tip on screen briefly after release; a tip that is already
        // hidden schedules nothing.
        if (findViewById<TextView>(R.id.slideTipsText).isShown) {
            //隐藏
            findViewById<TextView>(R.id.slideTipsText).postDelayed({
                findViewById<TextView>(R.id.slideTipsText).visibility = View.GONE
            }, 350)
        }
    }
}
