/*
 * Shows a bottom popup that lists goods page by page from ApiService.pavilionChooseGoods, filtered
 * by the trimmed search text, and hands the ticked ones back through onSelect. The search button,
 * the keyboard search key and the first open all call XRecyclerView.refresh(). That reaches
 * onRefresh, which resets mPage to 1 and sets isRefresh before getShowGoods runs, while onLoadMore
 * advances mPage. The request callback reads the shared mPage, isRefresh and totalPage to roll
 * back pages, stop paging and fill the adapter. Goods whose id is in selectPavilionGoods come back
 * pre-ticked.
 */
package com.gardaria.wholesale.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.pavilion.PavilionGoodsChooseAdapter
import com.gardaria.wholesale.bean.pavilion.PavilionChooseGoodsList
import com.gardaria.wholesale.bean.pavilion.PavilionGoods
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView

// 陈列商品添加
@SuppressLint("ViewConstructor")
class ShowGoodsPickPop(
        context: Context,
        val selectPavilionGoods: ArrayList<PavilionGoods>
) : BottomPopupView(context) {
    /**
     * Records whether the pending request came from a pull refresh (page 1) or a load more. The
     * callback uses it to decide whether to roll mPage back and passes it to the adapter.
     */
    private var isRefresh: Boolean = false // 是下拉
    private var pavilionGoodsAdapter: PavilionGoodsChooseAdapter? = null
    var onSelect: ((List<PavilionGoods>) -> Unit)? = null // 选择回调
    /**
     * The page being requested. onLoadMore raises it before the call, and a failed or rejected
     * response lowers it again, so it stays on the last page that loaded.
     */
    private var mPage: Int = 1 // 陈列商品列表页数
    /**
     * Taken from page.count of each response. Starting at 1 means a load more before any response
     * sets no-more instead of requesting page 2.
     */
    private var totalPage: Int = 1 // 总页数

    override fun onCreate() {
        super.onCreate()
        findViewById<EditText>(R.id.et_search_order).hint = "搜索商品名称/型号/规格"
        initRecycler()
        setListener()
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at three fifths of the screen, for example 1152 px on a 1920 px display.
        return DisplayUtil.getDisplayHeight(context) * 3 / 5
    }

    private fun initRecycler() {
        findViewById<XRecyclerView>(R.id.popGoodsRv).layoutManager = LinearLayoutManager(context)
        // Starts empty; rows arrive only through addAll in getShowGoods.
        pavilionGoodsAdapter = PavilionGoodsChooseAdapter(context, ArrayList())
        findViewById<XRecyclerView>(R.id.popGoodsRv).adapter = pavilionGoodsAdapter
    }

    private fun setListener() {
        // 搜索时 一键清空按钮
        findViewById<ImageView>(R.id.iv_clean_search).setOnClickListener {
            findViewById<EditText>(R.id.et_search_order).setText("")
            findViewById<ImageView>(R.id.iv_clean_search).visibility = View.GONE
        }

        // 搜索
        findViewById<TextView>(R.id.tv_search_order).setOnClickListener {
            DisplayUtil.hideKeyboard(context) // 点击搜索时，键盘消失
            // Goes through onRefresh, so a search always restarts from page 1 with the current
            // text.
            findViewById<XRecyclerView>(R.id.popGoodsRv).refresh()
        }

        findViewById<EditText>(R.id.et_search_order).run {
            // 输入框文本显示监听
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.toString().isNotEmpty()) {
                        if (!this@ShowGoodsPickPop.findViewById<ImageView>(R.id.iv_clean_search).isShown) {
                            this@ShowGoodsPickPop.findViewById<ImageView>(R.id.iv_clean_search).visibility = View.VISIBLE
                        }
                    } else {
                        if (this@ShowGoodsPickPop.findViewById<ImageView>(R.id.iv_clean_search).isShown) {
                            this@ShowGoodsPickPop.findViewById<ImageView>(R.id.iv_clean_search).visibility = View.GONE
                        }
                    }
                }
            })

            setOnEditorActionListener { v, actionId, event ->
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    DisplayUtil.hideKeyboard(this@ShowGoodsPickPop.context) // 点击搜索时，键盘消失
                    this@ShowGoodsPickPop.findViewById<XRecyclerView>(R.id.popGoodsRv).refresh()
                    true
                } else {
                    false
                }
            }
        }

        findViewById<XRecyclerView>(R.id.popGoodsRv).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                getShowGoods()
            }

            override fun onLoadMore() {
                // For example, with totalPage 3: at mPage 3 this marks no more; at mPage 2 it
                // requests page 3.
                if (mPage >= totalPage) {
                    findViewById<XRecyclerView>(R.id.popGoodsRv).setNoMore(true)
                } else {
                    mPage += 1
                    isRefresh = false
                    getShowGoods()
                }
            }
        })

        // Placed after setLoadingListener so this first load on open reaches the listener that
        // fetches page 1.
        findViewById<XRecyclerView>(R.id.popGoodsRv).refresh()

        findViewById<BLTextView>(R.id.confirmChooseGoods).setOnClickListener {
            // Collects ticks across every page loaded so far, including goods pre-ticked from
            // selectPavilionGoods. If nothing is ticked, onSelect is skipped but the popup still
            // closes.
            val selectGoods = pavilionGoodsAdapter?.allData?.filter {
                it.isSelect == 1
            }
            if (selectGoods != null && selectGoods.isNotEmpty()) {
                onSelect?.invoke(selectGoods)
            }
            dismiss()
        }
    }

    // 获取陈列商品列表
    fun getShowGoods() {
        ApiService.getInstance().pavilionChooseGoods(mPage, findViewById<EditText>(R.id.et_search_order).text.toString().trim(), object : RequestCallBack<PavilionChooseGoodsList>() {
            override fun onFailure(ex: Throwable?) {
                // Undoes the increment from onLoadMore so the next load more asks for the same
                // page again. A refresh stays on page 1.
                if (!isRefresh) mPage -= 1
                // Both are called because the callback does not know which indicator, refresh or
                // load more, is running.
                findViewById<XRecyclerView>(R.id.popGoodsRv).refreshComplete()
                findViewById<XRecyclerView>(R.id.popGoodsRv).loadMoreComplete()
            }

            override fun onSuccess(t: PavilionChooseGoodsList?) {
                t?.run {
                    page?.apply {
                        // totalPage is updated even when msgcode reports an error.
                        totalPage = count
                    }
                    if (msgcode != 0) {
                        if (!isRefresh) mPage -= 1
                        ToastUtil.show(domsg)
                    } else {
                        // 已选中项回显
                        val tempIds = selectPavilionGoods.map {
                            it.id
                        }
                        if (tempIds.isNotEmpty()) {
                            data.forEach {
                                if (tempIds.contains(it.id)) {
                                    it.isSelect = 1
                                }
                            }
                        }
                        pavilionGoodsAdapter?.addAll(data, isRefresh)
                    }
                }
                // Runs even when the response is null, so the loading indicator always stops.
                findViewById<XRecyclerView>(R.id.popGoodsRv).refreshComplete()
                findViewById<XRecyclerView>(R.id.popGoodsRv).loadMoreComplete()
            }
        })
    }

    override fun getImplLayoutId(): Int = R.layout.pop_show_goods_pick
}
