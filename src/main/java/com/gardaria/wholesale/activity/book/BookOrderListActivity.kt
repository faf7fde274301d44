/*
 * Shows a paged, searchable list of booking orders. initData builds the adapter before the first
 * request so the response has somewhere to go, then registers with RxBus; onDestroy unregisters.
 * getBookOrder reads mPage, isRefresh and the search box, and on success updates totalPage, the
 * empty view and the adapter. Pull-to-refresh, search and a LIST_CHANGE bus message reset to page
 * 1, while load-more advances mPage until it reaches totalPage. Settling an order opens the
 * order-confirm page with its id.
 */
package com.gardaria.wholesale.activity.book

import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.book.BookListBean
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.activity_book_order_list.*

class BookOrderListActivity : MyBaseActivity() {
    private var bookOrderAdapter: BookOrderAdapter? = null
    // True when the pending request restarts from page 1; passed to the adapter's addAll and
    // checked by onFailure.
    private var isRefresh = false
    // Page count from the last response that carried a page object; it starts at 1, so load-more
    // stops at once if no count ever arrives.
    private var totalPage = 1
    private var mPage = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_book_order_list
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun initData() {
        initRecycler()
        getBookOrder(true)
        RxBus.getDefault().register(this)
    }

    private fun getBookOrder(showLoading: Boolean = false) {
        if (showLoading) {
            loading_normal.visibility = View.VISIBLE
        }
        // Read at request time, so load-more pages use whatever is in the box now, even text not
        // yet submitted.
        val searchText = searchEdit.text.toString().trim()
        ApiService.getInstance().getBookOrderList(mPage, searchText, object : RequestCallBack<BookListBean>() {

            override fun onFailure(e: Throwable?) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. For example, mPage 2 becomes 3 in onLoadMore, the request fails, and
                // mPage goes back to 2.
                if (!isRefresh && mPage > 1) mPage--
                showToast("服务器出错!")
                if (showLoading) {
                    loading_normal.visibility = View.GONE
                }
                bookListRv.refreshComplete()
                bookListRv.loadMoreComplete()
            }

            override fun onSuccess(t: BookListBean?) {
                if (showLoading) {
                    loading_normal.visibility = View.GONE
                }
                if (t != null) {
                    val page = t.page
                    if (page != null) {
                        totalPage = page.count
                    }
                    when (t.msgcode) {
                        0 -> {
                            // The empty view appears only when page 1 has no data; an empty later
                            // page leaves the list visible.
                            if (t.data.isNullOrEmpty() && mPage == 1) {
                                emptyRelative.visibility = View.VISIBLE
                                bookListRv.visibility = View.GONE
                            } else {
                                emptyRelative.visibility = View.GONE
                                bookListRv.visibility = View.VISIBLE
                            }
                            bookOrderAdapter?.addAll(t.data, isRefresh)
                        }
                        // This msgcode sends the user to log in again; any other nonzero code
                        // shows the server's domsg.
                        8100001 -> reLogin()
                        else -> showToast(t.domsg)
                    }
                }
                // Both refresh and load-more indicators are ended after every successful response,
                // including error codes. onFailure ends them as well.
                bookListRv.refreshComplete()
                bookListRv.loadMoreComplete()
            }
        })
    }

    private fun initRecycler() {
        bookListRv.layoutManager = LinearLayoutManager(this)
        bookOrderAdapter = BookOrderAdapter(this, mutableListOf())
        bookOrderAdapter?.onSettle = { settleOrder(it) }
        bookListRv.adapter = bookOrderAdapter
    }

    private fun settleOrder(s: String) {
        PageRouting.toOrderConfirm(this, s)
    }

    override fun setListener() {
        backIv.setOnClickListener { finish() }
        bookListRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                getBookOrder()
            }

            override fun onLoadMore() {
                // Example: with totalPage 3 and mPage 3, no request is sent and the list shows it
                // has no more. With mPage 2, it becomes 3 and page 3 is fetched.
                if (mPage >= totalPage) {
                    bookListRv.setNoMore(true)
                } else {
                    isRefresh = false
                    mPage++
                    getBookOrder()
                }
            }
        })
        initSearch()
    }

    private fun initSearch() {
        cleanSearch.setOnClickListener {
            searchEdit.setText("")
            cleanSearch.visibility = View.GONE
        }

        searchAction.setOnClickListener { refreshData() }
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    cleanSearch.visibility = View.VISIBLE
                } else {
                    cleanSearch.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Search on the keyboard's search action or the enter key
        searchEdit.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                refreshData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun refreshData() {
        isRefresh = true
        mPage = 1
        getBookOrder(true)
    }

    // Called on the main thread for each String posted on RxBus while registered; only LIST_CHANGE
    // reloads from page 1 with the loading view.
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveListChange(msg: String) {
        if (msg == "LIST_CHANGE") {
            refreshData()
        }
    }
}
