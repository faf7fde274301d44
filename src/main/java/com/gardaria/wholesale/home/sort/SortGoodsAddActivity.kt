/*
 * Lists goods that can be added to a sort setting, loaded page by page for the typed keyword, and
 * adds a chosen item with one request. initData builds the list and adapter and loads the first
 * page, and setListener wires up search, pull-to-refresh, load-more and the clear button. Every
 * load goes through goodsSortChoose, which reads the search text and mPage when it sends the
 * request. The response then either replaces the rows or appends to them, depending on isRefresh.
 * Callers must set isRefresh and mPage before calling it, because the callback reads both fields
 * only when the response arrives.
 */
package com.gardaria.wholesale.home.sort

import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.sort.SortChooseGoodsListBean
import com.gardaria.wholesale.bean.sort.SortChooseItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_sort_goods_add.*

class SortGoodsAddActivity : MyBaseActivity() {

    // True when the next response should replace the rows instead of appending. It is read inside
    // the response callback, not when the request is sent.
    private var isRefresh = false
    // Page count taken from page.count in the last successful response. Because it starts at 1,
    // load-more reports no more pages until a response raises it.
    private var totalPage = 1
    // Searches and pull-to-refresh reset this to 1, so each new query starts at the first page.
    var mPage = 1

    // Assigned in initData; both request callbacks use it, so no request may start before initData
    // runs.
    private lateinit var sortChooseAdapter: SortChooseItemAdapter

    override fun getLayoutId() = R.layout.activity_sort_goods_add

    override fun initData() {
        val searchEdit = findViewById<EditText>(R.id.searchEdit)
        searchEdit.hint = "搜索商品"
        sortGoodsChooseRv.layoutManager = LinearLayoutManager(this)
        val data = ArrayList<SortChooseItem>()
        sortChooseAdapter = SortChooseItemAdapter(this, data)
        // Tapping add on a row passes that row's item to goodsSortSet.
        sortChooseAdapter.onSortAddListener = { goodsSortSet(it) }
        sortGoodsChooseRv.adapter = sortChooseAdapter
        // This first load shows the loading view, and isRefresh is still false, so the rows are
        // appended to the empty list.
        goodsSortChoose()
    }

    private fun goodsSortSet(item: SortChooseItem) {
        showLoading()
        // On code 0 the item is marked hasAdd and the whole list is redrawn, not just that row. On
        // failure the loading view is hidden and no message is shown.
        ApiService.getInstance().saveSortSet(item.id, "", object : RequestCallBack<KBaseBean>() {
            override fun onFailure(e: Throwable?) {
                dismissLoading()
            }

            override fun onSuccess(t: KBaseBean?) {
                dismissLoading()
                if (t != null) {
                    when (t.msgcode) {
                        0 -> {
                            item.hasAdd = true
                            sortChooseAdapter.notifyDataSetChanged()
                        }
                        // Code 8100001 calls reLogin instead of showing the server message.
                        8100001 -> {
                            reLogin()
                        }
                        else -> {
                            showToast(t.domsg)
                        }
                    }
                }
            }
        })
    }

    override fun setListener() {
        backIv.setOnClickListener { finish() }
        searchAction.setOnClickListener {
            isRefresh = true
            mPage = 1
            goodsSortChoose()
        }
        // Refresh and load-more pass false so the list's own indicators show progress instead of
        // the loading view. The callback then ends them with refreshComplete and loadMoreComplete.
        sortGoodsChooseRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                goodsSortChoose(false)
            }

            override fun onLoadMore() {
                // With totalPage 3, pages 2 and 3 load in turn. The next pull, at mPage 3, marks
                // the list as having no more.
                if (mPage >= totalPage) {
                    sortGoodsChooseRv.setNoMore(true)
                } else {
                    // The page advances before the request is sent. A failed load-more steps it
                    // back, so a retry asks for the same page.
                    mPage++
                    isRefresh = false
                    goodsSortChoose(false)
                }
            }
        })
        // Only shows or hides the clear button. Typing never starts a search.
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString())) {
                    cleanSearch.visibility = View.VISIBLE
                } else {
                    cleanSearch.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        cleanSearch.setOnClickListener {
            // Clearing the text does not reload the list, so the old results stay until the next
            // search.
            searchEdit.setText("")
            cleanSearch.visibility = View.GONE
        }
        searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Handles the keyboard's search action or an Enter key event. Returning true
                // consumes the event; any other action goes to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    isRefresh = true
                    mPage = 1
                    goodsSortChoose()
                    return true
                } else {
                    return false
                }
            }
        })
    }

    private fun goodsSortChoose(isShowLoading: Boolean = true) {
        // The keyword is trimmed and read at request time, so a search uses whatever text is in
        // the box at that moment.
        val keyWord = searchEdit.text.toString().trim()
        if (isShowLoading)
            showLoading()
        ApiService.getInstance().goodsSortChoose(mPage, keyWord, object : RequestCallBack<SortChooseGoodsListBean>() {
            override fun onFailure(e: Throwable?) {
                if (isShowLoading)
                    dismissLoading()
                else {
                    // Only a failed load-more (not a refresh, and past page 1) undoes the page
                    // increment. For example, failing to fetch page 3 leaves mPage at 2.
                    if (!isRefresh && mPage > 1) mPage--
                    sortGoodsChooseRv.refreshComplete()
                    sortGoodsChooseRv.loadMoreComplete()
                }
            }

            override fun onSuccess(t: SortChooseGoodsListBean?) {
                if (isShowLoading)
                    dismissLoading()
                else {
                    sortGoodsChooseRv.refreshComplete()
                    sortGoodsChooseRv.loadMoreComplete()
                }
                if (t != null) {
                    when (t.msgcode) {
                        0 -> {
                            // totalPage changes only when the response carries page info;
                            // otherwise the old count stays.
                            t.page?.let { totalPage = it.count }
                            // An empty page shows the no-data view; a refresh with no results
                            // also clears the old rows.
                            if (t.data.isEmpty()) {
                                rl_no_data_view.visibility = View.VISIBLE
                                sortChooseAdapter.addAll(t.data, isRefresh)
                            } else {
                                rl_no_data_view.visibility = View.GONE
                                sortChooseAdapter.addAll(t.data, isRefresh)
                            }
                        }
                        8100001 -> {
                            reLogin()
                        }
                        else -> {
                            showToast(t.domsg)
                        }
                    }
                }
            }
        })
    }

    // A plain visibility toggle shared by all requests, so when two overlap, the first one to
    // finish hides it.
    private fun showLoading() {
        loading_normal.visibility = View.VISIBLE
    }

    private fun dismissLoading() {
        loading_normal.visibility = View.GONE
    }

}
