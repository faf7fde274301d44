/*
 * Shows one paged list of sort settings, its type taken from the fragment arguments, and lets each
 * row delete, pin or unpin an entry. initData reads the type, builds the adapter with three row
 * callbacks and loads the first page behind a loading dialog. setListener then drives
 * pull-to-refresh and load-more through getSortSetList, with the dialog off. mPage, totalPage and
 * isRefresh are the shared paging state: the listeners set them before a request, and the callback
 * reads them to merge rows or to step back. Each response maps msgcode 0 to success, 8100001 to
 * reLogin and any other code to a toast of domsg.
 */
package com.gardaria.wholesale.home.sort

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.sort.SortSetListBean
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.view.MyRecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView

class SortSetListFragment : KBaseFragment() {

    companion object {
        /**
         * The type is stored under "Type" so it survives recreation of the fragment; initData
         * reads it back and falls back to 1 when it is missing.
         */
        fun newInstance(type: Int): SortSetListFragment {
            val bundle = Bundle()
            val fragment = SortSetListFragment()
            bundle.putInt("Type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sort_set_list
    }

    private var sortType = 1

    /**
     * This is the 1-based page last requested. Load-more raises it before sending the request,
     * refresh resets it to 1, and a failed load-more steps it back.
     */
    var mPage = 1

    /**
     * This value is passed to addAll as its second argument. It stays false for the first load,
     * because only the listeners in setListener change it.
     */
    private var isRefresh = false

    /**
     * This is set from page.count on each successful list response; load-more stops once mPage
     * reaches it.
     */
    private var totalPage = 1

    private lateinit var sortGoodsSetAdapter: SortGoodsSetAdapter

    override fun initData() {
        arguments?.let {
            sortType = it.getInt("Type", 1)
        }
        requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).setLayoutManager(LinearLayoutManager(activity))
        sortGoodsSetAdapter = SortGoodsSetAdapter(activity, ArrayList())
        sortGoodsSetAdapter.onSaveDel = {
            //设置保存删除
            saveDel(it)
        }
        sortGoodsSetAdapter.onSaveTop = {
            saveTop(it)
        }
        sortGoodsSetAdapter.onSaveCancelTop = {
            saveCancelTop(it)
        }
        requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).setAdapter(sortGoodsSetAdapter)
        getSortSetList()
    }

    /**
     * The row actions all follow one pattern. On msgcode 0 the list calls refresh() to reload its
     * rows. A failure only closes the dialog and shows no message.
     */
    private fun saveDel(it: String) {
        showLoading()
        ApiService.getInstance().delSortSet(it, object : RequestCallBack<KBaseBean?>() {
            override fun onSuccess(t: KBaseBean?) {
                dismissLoading()
                // With a null body the dialog is already closed, and nothing else happens.
                t ?: return
                when (t.msgcode) {
                    0 -> requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).refresh()
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissLoading()
            }
        })
    }

    private fun saveTop(it: String) {
        showLoading()
        ApiService.getInstance().sortSetTop(it, object : RequestCallBack<KBaseBean?>() {

            override fun onSuccess(t: KBaseBean?) {
                dismissLoading()
                t ?: return
                when (t.msgcode) {
                    0 -> requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).refresh()
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissLoading()
            }
        })
    }

    private fun saveCancelTop(it: String) {
        showLoading()
        ApiService.getInstance().sortCancelTop(it, object : RequestCallBack<KBaseBean?>() {

            override fun onSuccess(t: KBaseBean?) {
                dismissLoading()
                t ?: return
                when (t.msgcode) {
                    0 -> requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).refresh()
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissLoading()
            }
        })
    }

    /**
     * true, the default used by initData, puts a modal dialog over the request. false leaves the
     * progress to the list's own indicators, and both completion calls are made because either
     * gesture may be pending.
     */
    private fun getSortSetList(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            showLoading()
        }

        ApiService.getInstance().goodsSortSetList(mPage, sortType, object : RequestCallBack<SortSetListBean?>() {
            override fun onSuccess(t: SortSetListBean?) {
                if (isShowLoading) {
                    dismissLoading()
                } else {
                    requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).refreshComplete()
                    requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).loadMoreComplete()
                }
                t ?: return
                when (t.msgcode) {
                    0 -> {
                        // When page is null, totalPage keeps its previous value.
                        t.page?.let {
                            totalPage = it.count
                        }
                        // An empty page shows the no-data view; an empty refresh also clears the
                        // old rows.
                        if (t.data.isEmpty()) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_no_data_view).visibility = View.VISIBLE
                            sortGoodsSetAdapter.addAll(t.data, isRefresh)
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.rl_no_data_view).visibility = View.GONE
                            sortGoodsSetAdapter.addAll(t.data, isRefresh)
                        }
                    }
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                if (isShowLoading) {
                    dismissLoading()
                } else {
                    // Example: load-more moved mPage from 2 to 3, and the request failed, so mPage
                    // drops back to 2 and the next load-more asks for page 3 again. After a failed
                    // refresh, mPage stays at 1.
                    if (!isRefresh && mPage > 1) {
                        mPage--
                    }
                    requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).refreshComplete()
                    requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).loadMoreComplete()
                }
            }
        })
    }

    override fun setListener() {
        requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // The flag is set before the request, so the callback's addAll sees that this page
                // came from a refresh.
                isRefresh = true
                mPage = 1
                getSortSetList(false)
            }

            override fun onLoadMore() {
                // Example: with totalPage 3 and mPage 3, no request for page 4 is sent. If a
                // response set totalPage to 0, the first load-more also stops here.
                if (mPage >= totalPage) {
                    requireView().findViewById<MyRecyclerView>(R.id.goodsSortRv).setNoMore(true)
                } else {
                    mPage++
                    isRefresh = false
                    getSortSetList(false)
                }
            }
        })
    }
}
