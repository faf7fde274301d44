/*
 * Shows a paged, searchable list of after-sale orders for one list type, loaded through ApiService
 * into an XRecyclerView backed by AfterSaleServiceAdapter. The type comes from the fragment
 * arguments set by newInstance and is passed to both the request and the adapter. A pull to
 * refresh resets mPage to 1 and sets isRefresh, and a load-more moves mPage up; both call
 * getAfterServiceOrder. Its callback ends the list's refresh and load-more states and hands the
 * page to the adapter together with isRefresh. A search, or a matching RxBus string message, calls
 * afterOrderRv.refresh() to reload with the current search text.
 */
package com.gardaria.wholesale.activity.aftersale

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.after.AfterServiceOrder
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.animation.Animationing
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.threshold.rxbus2.RxBus
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.fragment_after_sale_service.*

class AfterSaleServiceFragment : KBaseFragment() {

    private lateinit var mAdapter: AfterSaleServiceAdapter
    // List type read from the "Type" argument in onCreate; it is sent with every request, handed
    // to the adapter, and decides which RxBus message causes a reload.
    private var type: String = ""
    // 1-based number of the last requested page; onRefresh resets it to 1, onLoadMore moves it up
    // and a failed load-more moves it back.
    private var mPage = 1
    /**
     * 运行时标记是不是刷新操作
     */
    private var isRefresh = false
    /**
     * 总页数
     */
    private var totalPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the fragment has no arguments, so instances should come from
        // newInstance, which always sets "Type".
        type = arguments?.getString("Type", "")!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_after_sale_service
    }

    override fun initData() {
        // Paired with unregister in onDestroy, so receiveMsg only gets events while the fragment
        // exists.
        RxBus.getDefault().register(this)
        et_search_order.hint = "订单编号/商品品牌/名称/型号/规格"
        afterOrderRv.layoutManager = LinearLayoutManager(activity)
        mAdapter = AfterSaleServiceAdapter(activity, ArrayList<AfterServiceOrder.AfterServiceOrderData>())
        mAdapter.setType(type)
        afterOrderRv.adapter = mAdapter
        // The first load shows the loading dialog and, on failure, the retry view; at this point
        // mPage is 1 and isRefresh is false.
        getAfterServiceOrder(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun setListener() {
        // Retry repeats the first-load path with the loading dialog, using whatever mPage
        // currently holds.
        retryRelative.setOnClickListener {
            retryRelative.visibility = View.GONE
            getAfterServiceOrder(true)
        }
        iv_clean_search.setOnClickListener {
            // Clearing the text only empties the box; the list keeps its old results until a
            // search is triggered.
            et_search_order.setText("")
            iv_clean_search.visibility = View.GONE
        }
        tv_search_order.setOnClickListener {
            Animationing.stopKeyboard(activity)
            // refresh() on the list goes through onRefresh, which resets to page 1 and reads the
            // search box again.
            afterOrderRv.refresh()
        }
        et_search_order.addTextChangedListener(object : TextWatcher {
            // Only shows or hides the clear button; typing alone never sends a request.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    if (!iv_clean_search.isShown)
                        iv_clean_search.visibility = View.VISIBLE
                } else {
                    if (iv_clean_search.isShown)
                        iv_clean_search.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        // The keyboard's search action or a hardware Enter key starts a search; returning true
        // consumes the event, and returning false leaves other actions to the default handling.
        et_search_order.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                Animationing.stopKeyboard(activity)
                afterOrderRv.refresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        afterOrderRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // Example: with totalPage 3 and mPage 3, no request is sent and the list shows its
                // no-more state.
                if (mPage >= totalPage)
                    afterOrderRv.setNoMore(true)
                else {
                    // The page is advanced before the request and is rolled back on failure,
                    // so a failed load retries that page on the next attempt.
                    mPage++
                    isRefresh = false
                    getAfterServiceOrder()
                }
            }

            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                getAfterServiceOrder()
            }

        })
    }

    // isShow is true only for the first load and for retry, and it alone controls the loading
    // dialog and the retry view. The search text is trimmed, so input made only of spaces is sent
    // as an empty string.
    private fun getAfterServiceOrder(isShow: Boolean = false) {
        if (isShow) {
            showLoading()
        }
        val search = et_search_order.text.toString().trim()
        ApiService.getInstance().getAfterServiceOrder(type, mPage, search, object : RequestCallBack<AfterServiceOrder>() {

            override fun onFailure(e: Throwable?) {
                if (isShow) {
                    dismissLoading()
                }
                if (isShow) {
                    retryRelative.visibility = View.VISIBLE
                }
                // Moves back the page that onLoadMore advanced; it is skipped for refreshes and
                // first loads, and mPage never drops below 1.
                if (!isShow && !isRefresh && mPage > 1) {
                    mPage--
                }
                // Both completion calls are made on every outcome, so the list stops its header or
                // footer state whichever gesture started the request.
                afterOrderRv.refreshComplete()
                afterOrderRv.loadMoreComplete()
            }

            override fun onSuccess(t: AfterServiceOrder?) {
                if (isShow) {
                    dismissLoading()
                }
                afterOrderRv.refreshComplete()
                afterOrderRv.loadMoreComplete()
                t?.let {
                    // totalPage is taken from every non-null response before msgcode is checked;
                    // the next onLoadMore compares mPage against it.
                    totalPage = it.page.count
                    when (it.msgcode) {
                        0 -> {
                            // The empty view appears only when page 1 comes back empty; an empty
                            // later page keeps the rows already shown.
                            if (mPage == 1 && it.data.isEmpty())
                                rl_no_data_view.visibility = View.VISIBLE
                            else
                                rl_no_data_view.visibility = View.GONE
                            mAdapter.addAll(it.data, isRefresh)
                        }
                        8100001 -> {
                            // This code sends the user to the login screen, and no list data is
                            // applied.
                            User.LoginView(activity)
                        }
                        else -> {
                            showToast(it.domsg)
                        }
                    }
                }
            }
        })
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveMsg(msg: String) {
        // The "ApplyService" list reloads on "APPLY_SUCCESS"; every other type reloads on
        // "LIST_CHANGE".
        if (type == "ApplyService") {
            if (msg == "APPLY_SUCCESS") {
                afterOrderRv.refresh()
            }
        } else {
            if (msg == "LIST_CHANGE") {
                afterOrderRv.refresh()
            }
        }
    }

    companion object {
        /**
         * Stores type under "Type", the key that onCreate reads back.
         */
        fun newInstance(type: String): AfterSaleServiceFragment {
            val fragment = AfterSaleServiceFragment()
            val bundle = Bundle()
            bundle.putString("Type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
