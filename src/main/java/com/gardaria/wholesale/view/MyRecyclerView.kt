/*
 * Wraps an XRecyclerView, inflated from a layout, together with a back-to-top ImageView. It
 * forwards list setup, refresh and load-more calls to the inner list, looking it up by id on each
 * call. The attribute constructors inflate the layout, read showTop and showPosition, and wire the
 * button to a smooth scroll to position 0. They then apply the default refresh and footer styles
 * and install a scroll listener. That listener shows or hides the button each time scrolling comes
 * to rest, with separate rules for linear and staggered layout managers.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.gardaria.wholesale.R
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter

class MyRecyclerView : FrameLayout {

    constructor(context: Context?) : super(context) {
        initView()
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

    private fun initView() {
    }

    /**
     * Inflating with attachToRoot true must come first, because every later findViewById here and
     * in the forwarding methods looks up children of that layout. The styleable is read by raw
     * index: index 1 supplies showTop (default true) and index 0 supplies showPosition (default
     * 1). recycle releases the TypedArray once both values are read.
     */
    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_my_recycler, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MyRecyclerView)

        showTop = ta.getBoolean(1, true)
        showPosition = ta.getInt(0, 1)

        ta.recycle()

        findViewById<ImageView>(R.id.toTop).setOnClickListener {
            smoothToTop()
        }
        //初始化参数
        customDefaultLoading()
        // customDefaultLoading runs before the scroll listener is attached, and both need the
        // inflated layout above.
        initRv()
    }

    /**
     * Cached copies of what was last passed to setAdapter and setLayoutManager; the getters return
     * these rather than asking the inner list.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * When false, the scroll listener never shows the button, though it still hides it when the
     * list rests at the top.
     */
    var showTop = true
    /**
     * Highest first-visible position at which a linear list still counts as at the top: with the
     * default 1, resting on position 0 or 1 hides the button, and resting on position 2 shows it
     * if showTop is set. The staggered branch does not use it.
     */
    var showPosition = 1//默认是显示第一行
    private fun initRv() {
        //添加滚动监听
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Acts only when scrolling settles to SCROLL_STATE_IDLE, so the button does not
                // change during drags or flings; layout managers of any other type leave the
                // button untouched.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (recyclerView.layoutManager is LinearLayoutManager) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                        //获取可视的第一个view
                        val topView = layoutManager.findFirstVisibleItemPosition()
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The return skips the show branch; with showTop false, a list resting
                            // past the threshold keeps the button in whatever state it already
                            // had.
                            if (topView <= showPosition) {
                                hide2Top()
                                return
                            } else if (showTop) {
                                show2Top()
                            }
                        }
                    } else if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                        val into = layoutManager.findFirstVisibleItemPositions(null)

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Hides the button only when span 0 starts at position 0 and child 0
                            // of this FrameLayout sits at y == 0. In every other idle state the
                            // button is shown if showTop is set.
                            if (into[0] == 0) {
                                val view = getChildAt(0)
                                if (view.y == 0f) {
                                    hide2Top()
                                    return
                                }
                            }
                            if (showTop) show2Top()
                        }
                    }
                }
            })
    }

    /**
     * Bound to the button's click in initView; animates the inner list back to adapter position 0
     * instead of jumping there.
     */
    private fun smoothToTop() {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).smoothScrollToPosition(
            0
        )
    }

    /**
     * The listener is added alongside the internal one from initRv, so the back-to-top behavior
     * keeps working.
     */
    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).addOnScrollListener(
            listener
        )
    }

    /**
     * The manager is set on the inner list and cached here; the scroll listener picks its branch
     * by whether this is a LinearLayoutManager (subclasses included) or a
     * StaggeredGridLayoutManager.
     */
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        val xRecyclerView =
            findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler)
        xRecyclerView.layoutManager = layoutManager
        this.layoutManager = layoutManager
    }

    fun getLayoutManager(): RecyclerView.LayoutManager? = layoutManager

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        val xRecyclerView =
            findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler)
        xRecyclerView.adapter = adapter
        this.adapter = adapter
    }

    fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    fun addHeaderView(view: View) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).addHeaderView(
            view
        )
    }

    /**
     * GONE removes the button from layout as well as hiding it; this can be called directly
     * regardless of showTop.
     */
    fun hide2Top() {
        val hide = findViewById<ImageView>(R.id.toTop)
        hide.visibility = View.GONE

    }

    fun show2Top() {
        val show = findViewById<ImageView>(R.id.toTop)
        show.visibility = View.VISIBLE
    }

    fun setLoadingMoreEnabled(enable: Boolean) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).setLoadingMoreEnabled(
            enable
        )
    }

    fun setPullRefreshEnabled(enable: Boolean) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).setPullRefreshEnabled(
            enable
        )
    }

    fun setLoadingListener(listener: com.jcodecraeer.xrecyclerview.XRecyclerView.LoadingListener) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).setLoadingListener(
            listener
        )
    }

    fun addItemDecoration(item: RecyclerView.ItemDecoration) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).addItemDecoration(
            item
        )
    }

    fun showRefreshTime() {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).defaultRefreshHeaderView.setRefreshTimeVisible(
            true
        )
    }

    fun setRefreshProgressStyle(style: Int) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).setRefreshProgressStyle(
            style
        )
    }

    fun setLoadingMoreProgressStyle(style: Int) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).setLoadingMoreProgressStyle(
            style
        )
    }

    private var defaultFootView: LoadingMoreFooter? = null
    fun setDefaultFootView(defaultFootView: LoadingMoreFooter?) {
        this.defaultFootView = defaultFootView
    }

    /**
     * Reads the footer straight from the inner list, not from the defaultFootView field.
     */
    fun getDefaultFootView(): LoadingMoreFooter? {
        return findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).defaultFootView
    }

    fun refresh() {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).refresh()
    }

    fun refreshComplete() {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).refreshComplete()
    }


    fun loadMoreComplete() {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).loadMoreComplete()
    }


    fun setNoMore(noMore: Boolean) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).setNoMore(
            noMore
        )

    }

    fun itemAnimator(item: RecyclerView.ItemAnimator) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).itemAnimator =
            item
    }

    /**
     * Sets nested scrolling enabled.
     *
     * @param ss the enabled
     */
    fun isNestedScrollingEnabled(ss: Boolean) {
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).isNestedScrollingEnabled =
            ss
    }

    /**
     * Custom default loading Recycler.
     */
    fun customDefaultLoading() {
        //-------自定义刷新和加载动画开始-------
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).defaultRefreshHeaderView.setRefreshTimeVisible(
            true
        )//顶部刷新的时候显示刷新时间
        // Refresh and load-more get the same progress style. Calling customDefaultLoading again
        // later reapplies these defaults over any styles set since.
        setRefreshProgressStyle(22)
        setLoadingMoreProgressStyle(22)
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).defaultFootView.setLoadingHint("数据加载中...")
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).defaultFootView.setLoadingDoneHint("加载完成")
        findViewById<com.jcodecraeer.xrecyclerview.XRecyclerView>(R.id.customRecycler).defaultFootView.setNoMoreHint("没有更多了")
        //-------自定义刷新和加载动画结束-------
    }
}
