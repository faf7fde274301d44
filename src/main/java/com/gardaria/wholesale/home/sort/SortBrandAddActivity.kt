/*
 * Shows a searchable list of brands grouped under index keys and lets the user add any item in a
 * group through the saveSortSet request. initData sets up the layout manager and adapter, routes
 * the adapter's add callback to goodsSortSet, and runs the first search. setListener connects the
 * search button, the keyboard search action and pull-to-refresh to goodsBrandChoose. A successful
 * search either shows the no-data view or rebuilds the side index and replaces the rows. Both
 * requests read msgcode the same way: 0 is success, 8100001 calls reLogin, and any other code
 * toasts domsg.
 */
package com.gardaria.wholesale.home.sort

import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.sort.SortChooseBrandListBean
import com.gardaria.wholesale.bean.sort.SortChooseItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_sort_brand_add.*

class SortBrandAddActivity : MyBaseActivity() {

    // Created in initData, which runs the first search, so it exists before any callback that uses
    // it.
    private lateinit var sortBrandChooseAdapter: SortBrandChooseAdapter

    // Shared by the RecyclerView and the side index's touch callback, which scrolls through it.
    private lateinit var mLayoutManager: LinearLayoutManager

    // Guards initSlideView; it is reset before each non-empty result so the side index is rebuilt
    // from the latest list.
    var hasInitSlideView = false

    override fun getLayoutId(): Int {
        return R.layout.activity_sort_brand_add
    }

    override fun initData() {
        searchEdit.hint = "搜索品牌"
        mLayoutManager = LinearLayoutManager(this)
        sortBrandChooseRv.setLayoutManager(mLayoutManager)
        // Starts empty; goodsBrandChoose fills it.
        sortBrandChooseAdapter = SortBrandChooseAdapter(this, arrayListOf<SortChooseBrandListBean.SortBrandItem>())
        // Receives the item tapped inside a nested SortChooseItemAdapter, because
        // SortBrandChooseAdapter passes this listener down on every bind.
        sortBrandChooseAdapter.onSortAddListener = {
            goodsSortSet(it)
        }
        sortBrandChooseRv.adapter = sortBrandChooseAdapter
        // First load shows the spinner and searches with whatever the field holds.
        goodsBrandChoose()
    }

    // Sets hasAdd only on msgcode 0, then rebinds every brand row so the nested adapters are
    // rebuilt and the item's icon shows as added. On failure only the spinner is hidden, so the
    // item stays unadded and can be tapped again.
    private fun goodsSortSet(item: SortChooseItem) {
        showLoading()
        ApiService.getInstance().saveSortSet("", item.id, object : RequestCallBack<KBaseBean>() {
            override fun onFailure(e: Throwable?) {
                dismissLoading()
            }

            override fun onSuccess(t: KBaseBean?) {
                dismissLoading()
                t?.let {
                    when (t.msgcode) {
                        0 -> {
                            item.hasAdd = true
                            sortBrandChooseAdapter.notifyDataSetChanged()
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

    override fun setListener() {
        backIv.setOnClickListener {
            finish()
        }

        searchAction.setOnClickListener {
            goodsBrandChoose()
        }

        // Only toggles the clear button; typing alone never starts a search.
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

        // Clears the text but does not search again, so the old results stay until the next
        // search.
        cleanSearch.setOnClickListener {
            searchEdit.setText("")
            cleanSearch.visibility = View.GONE
        }

        // keyEvent is null for plain IME actions, so it is null-checked before keyCode is read.
        // Returning true consumes the action.
        searchEdit.setOnEditorActionListener { _, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH || (null != keyEvent && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                goodsBrandChoose()
                return@setOnEditorActionListener true
            }
            false
        }

        // The whole list comes back in one response, so load-more is off and onLoadMore does
        // nothing.
        sortBrandChooseRv.setLoadingMoreEnabled(false)
        sortBrandChooseRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Passing false makes both outcomes end the refresh header instead of hiding the
                // spinner.
                goodsBrandChoose(false)
            }

            override fun onLoadMore() {

            }
        })
    }

    // The spinner and the pull-to-refresh header are exclusive. For example, pull-to-refresh
    // passes false, so no spinner appears and refreshComplete runs whether the request fails or
    // succeeds.
    private fun goodsBrandChoose(isShowLoading: Boolean = true) {
        val keyword = searchEdit.text.toString().trim()
        if (isShowLoading) {
            showLoading()
        }
        ApiService.getInstance().goodsBrandChoose(keyword, object : RequestCallBack<SortChooseBrandListBean>() {
            // A failed search keeps the previous rows and index on screen.
            override fun onFailure(e: Throwable?) {
                if (isShowLoading) {
                    dismissLoading()
                } else {
                    sortBrandChooseRv.refreshComplete()
                }
            }

            override fun onSuccess(t: SortChooseBrandListBean?) {
                if (isShowLoading) {
                    dismissLoading()
                } else {
                    sortBrandChooseRv.refreshComplete()
                }
                // A null body only ends the loading state.
                t?.let {
                    when (t.msgcode) {
                        0 -> {
                            // An empty result shows the no-data view and clears the rows from the
                            // previous search.
                            if (t.data.isEmpty()) {
                                rl_no_data_view.visibility = View.VISIBLE
                                sortBrandChooseAdapter.addAll(t.data, true)
                            } else {
                                rl_no_data_view.visibility = View.GONE
                                // Runs before addAll so the index reflects the latest result list;
                                // positions in the index map one-to-one to brand rows.
                                hasInitSlideView = false
                                initSlideView(t.data)
                                sortBrandChooseAdapter.addAll(t.data, true)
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

    // Adds one index entry per brand, in list order, so entry i matches brand row i. Brands with
    // the same key give duplicate entries. The touch callback checks against this slideList, which
    // it captures, so a touch outside the range does nothing. For example, touching entry 2
    // scrolls to adapter position 3.
    private fun initSlideView(data: ArrayList<SortChooseBrandListBean.SortBrandItem>) {
        if (hasInitSlideView) {
            return
        }
        hasInitSlideView = true
        val slideList = arrayListOf<String>()
        for (item in data) {
            slideList.add(item.key)
        }
        mSlideView.setSlideData(slideList)
        mSlideView.setOnTouchCurrentItem { currentItem ->
            if (currentItem in 0 until slideList.size) {
                // +1 skips the list's refresh header row
                mLayoutManager.scrollToPositionWithOffset(currentItem + 1, 0)
            }
        }
    }

    // Only toggles the overlay's visibility; calls are not counted, so a single dismissLoading
    // hides it.
    private fun showLoading() {
        loading_normal.visibility = View.VISIBLE
    }

    /**
     * 停止加载
     */
    private fun dismissLoading() {
        loading_normal.visibility = View.GONE
    }
}
