/*
 * Draws a page indicator: one unselected drawable per item in a centred row, with a selected
 * drawable that slides across them as the pages scroll. initView reads the drawables and the
 * spacing from XML attributes. A setup call supplies the item count and registers a scroll
 * listener. The listener stores the current position and fractional offset and triggers a redraw.
 * onMeasure derives the row width from the count, the drawable sizes and the spacing, and onDraw
 * uses that width to centre the row. A setup method must run after the adapter is attached,
 * otherwise mItemCount stays 0 and no unselected dots are drawn.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.utils.tools.DisplayUtil

class CusPagerIndicator : View {
    private var defDrawable: Drawable?=null //没有选中的图片
    private  var selectDrawable: Drawable?=null //被选中的图片

    /**
     * Intrinsic sizes of the drawables, left at 0 when the matching drawable is absent.
     */
    private var defW = 0 //没有选中的宽度
    private var defH = 0 //没有选中的高度

    private var selectW = 0 //被选中的宽度
    private var selectH = 0 //被选中的高度

    /**
     * Pixel gap added to each step between items; it defaults to 10dp converted to pixels.
     */
    private var indicatorSpace = 0; //两个Item之间的间距

    private var mItemCount = 0; //Item的总个数

    /**
     * Set in onMeasure, and kept from the previous measure when there are fewer than two items.
     */
    private var totalWidth = 0;
    private var totalHeight = 0;

    /**
     * Fraction of the way from mPosition to the next page, as reported by the scroll callbacks.
     */
    private var mPositionOffset = 0f                     //position偏移量

    private var mPosition = 0                            //当前position

    /**
     * Skips initView, so both drawables stay null and onDraw returns without drawing.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs){
        initView(attrs);
    }
    constructor(context: Context?, attrs: AttributeSet,defStyleAttr:Int) : super(context, attrs,defStyleAttr){
        initView(attrs);
    }




    private fun initView(attrs: AttributeSet) {
        // Index 0 supplies the unselected drawable, index 4 the selected one and index 3 the
        // spacing.
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.CusPagerIndicator);
        defDrawable = typedArray.getDrawable(0)
        selectDrawable = typedArray.getDrawable(4)
        indicatorSpace = typedArray.getInteger(3,
                DisplayUtil.dip2px(context,10f))
        if (defDrawable != null) {
            defH = defDrawable!!.intrinsicHeight;
            defW = defDrawable!!.intrinsicWidth;
        }
        if (selectDrawable != null) {
            selectH = selectDrawable!!.intrinsicHeight;
            selectW = selectDrawable!!.intrinsicWidth;
        }
    }


    /**
     * Kept as a single instance so setupWithViewPager can remove it before adding it, which avoids
     * a second registration on the same pager.
     */
    private var onPageChangeListener = object: ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float,
                                    positionOffsetPixels: Int) {
            mPosition = position;
            mPositionOffset = positionOffset;
            postInvalidate();
        }
    }

    /**
     * Does nothing if the pager has no adapter; the count is read once, so later adapter changes
     * need another call.
     */
    fun setupWithViewPager(pager: ViewPager) {
        val adapter = pager.adapter
        if (adapter != null) {
            mItemCount = adapter.count;
            pager.removeOnPageChangeListener(onPageChangeListener);
            pager.addOnPageChangeListener(onPageChangeListener);
            requestLayout();
        }
    }

    /**
     * Adds a new scroll listener on every call; its onPageScrolled feeds the same position fields
     * as the ViewPager path.
     */
    fun setupWithRecyclerView(rv: RecyclerView){
        val adapter = rv.adapter;
        if (rv.adapter != null) {
            mItemCount = adapter!!.itemCount;
            requestLayout();
            rv.addOnScrollListener(object: SnapPageScrollListener(){
                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                    mPosition = position;
                    mPositionOffset = positionOffset;
                    postInvalidate();
                }

                override fun onPageSelected(position: Int) {
                }

            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example with 3 items, defW 10, selectW 20 and space 10: 10+20+(10+10)*2 = 70. With
        // selectW no larger than defW 10 it is (10+10)*3-10 = 50.
        if(mItemCount>1) {
            // The early returns keep the size measured by super instead of the computed one.
            if (selectW == 0) return
            if (defW == 0 || defH == 0 || defW == 0) {
                return;
            }

            //计算宽
            totalWidth = if (selectW > defW) {
                defW + selectW + (indicatorSpace + defW) * (mItemCount - 1);
            } else {
                (indicatorSpace + defW) * mItemCount - defW;
            }
        }
        //计算高
        totalHeight = selectH;
        setMeasuredDimension(totalWidth, totalHeight);
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (defDrawable == null || selectDrawable == null) {
            return;
        }
        // Centres the row, e.g. a view width of 100 with totalWidth 70 gives 15.
        val offsetX = (width - totalWidth) / 2;
        //绘制没有选中的count个
        defDrawable!!.setBounds(0, 0, defW, totalHeight);
        selectDrawable!!.setBounds(0, 0, selectW, totalHeight);

        var distanceX = 0
        // Step between items: defW+space unless the selected image is narrower, then
        // selectW+space, e.g. 10+10 = 20.
        distanceX = if (selectW == defW) {
            defW + indicatorSpace;
        } else if (selectW <= defW) {
            selectW + indicatorSpace;
        } else {
            defW + indicatorSpace;
        }

        for (i in 0 until mItemCount) {
            canvas.save()
            // Item i sits at offsetX + i*distanceX, shifted right by half the selected width.
            canvas.translate((offsetX + i * distanceX).toFloat() +selectW/2, 0f);
            defDrawable!!.draw(canvas);
            canvas.restore()
        }
        //绘制选中的
        canvas.save()
        // Slides with scroll, e.g. offsetX 15, distance 20, position 1, offset 0.5 and defW 10
        // gives 15+30+5 = 50.
        canvas.translate((offsetX + distanceX * (mPosition + mPositionOffset)+defW/2), 0f);
        selectDrawable!!.draw(canvas);
        canvas.restore()

    }
}
