/*
 * Shows a paged list of install records fetched from ApiService, filtered by the state passed in
 * through arguments and by keyWork, with pull-to-refresh and load-more. initData reads the state,
 * attaches the adapter and loads page 1 with the loading indicator. The loading listener and
 * refresh() change mPage and isRefresh and then call getFhInstallList. Its callback reads those
 * same fields together with totalPage to update the adapter, the empty view and the list's refresh
 * and load-more state. The callback also changes mPage and totalPage, so each request relies on
 * these fields being set correctly before it starts.
 */
package com.gardaria.wholesale.activity.franchisee

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.franchisee.FranchiseeInstallList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView

class FranchiseeInstallFragment : KBaseFragment() {
    /**
     * One-based page index sent with each request; onLoadMore increments it before the request,
     * and onFailure rolls that increment back.
     */
    private var mPage = 1
    /**
     * Set before every request and passed to addAll in onSuccess; onFailure uses it to tell a
     * failed load-more from a refresh.
     */
    private var isRefresh = false
    private var mPageSize = 10
    /**
     * Holds total_pages from the latest response. Its starting value of 1 means load-more reports
     * no more data until a response gives a larger count.
     */
    private var totalPage = 1
    private lateinit var franchiseeInstallAdapter: FranchiseeInstallAdapter
    /**
     * Sent as the search keyword on every request; it is public, so the owner can set it before
     * calling refresh().
     */
    var keyWork = ""
    var state: String? = ""

    companion object {
        /**
         * Stores state under the "Value" key, which initData reads back.
         */
        fun newInstance(state: String): FranchiseeInstallFragment {
            val bundle = Bundle()
            bundle.putString("Value", state)
            val fragment = FranchiseeInstallFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        // When the fragment has no arguments, the safe call leaves state null rather than the
        // default.
        state = arguments?.getString("Value", "")
        initRecycler()
        getFhInstallList(true)
    }

    private fun initRecycler() {
        franchiseeInstallAdapter = FranchiseeInstallAdapter(activity, ArrayList())
        requireView().findViewById<XRecyclerView>(R.id.fHInstallRv).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<XRecyclerView>(R.id.fHInstallRv).adapter = franchiseeInstallAdapter
    }

    override fun setListener() {
        requireView().findViewById<XRecyclerView>(R.id.fHInstallRv).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                mPage = 1
                isRefresh = true
                getFhInstallList(false)
            }

            override fun onLoadMore() {
                // Example: with totalPage 3, mPage 3 marks no more data, while mPage 2 moves to 3
                // and requests that page.
                if (mPage >= totalPage) {
                    requireView().findViewById<XRecyclerView>(R.id.fHInstallRv).setNoMore(true)
                } else {
                    mPage++
                    isRefresh = false
                    getFhInstallList(false)
                }
            }
        })
    }

    /**
     * Resets to page 1 like pull-to-refresh, but it also shows the loading indicator.
     */
    fun refresh() {
        mPage = 1
        isRefresh = true
        getFhInstallList(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_franchisee_install
    }

    private fun getFhInstallList(needLoading: Boolean = false) {
        if (needLoading) {
            requireView().findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        }
        ApiService.getInstance().getFhInstallList(mPage, mPageSize, keyWork, state, object : RequestCallBack<FranchiseeInstallList?>() {
            override fun onFailure(e: Throwable?) {
                // Undoes the mPage++ from onLoadMore so the next load-more asks for the same page
                // again.
                if (!isRefresh && mPage > 1) {
                    mPage--
                }
                if (needLoading) {
                    requireView().findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                }
                // Both calls run so that whichever animation started the request is stopped.
                requireView().findViewById<XRecyclerView>(R.id.fHInstallRv).refreshComplete()
                requireView().findViewById<XRecyclerView>(R.id.fHInstallRv).loadMoreComplete()
            }

            override fun onSuccess(fHHistoryList: FranchiseeInstallList?) {
                if (needLoading) {
                    requireView().findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                }
                if (fHHistoryList != null) {
                    // totalPage updates before msgcode is checked, so a non-zero code can still
                    // change it.
                    fHHistoryList.page?.let { totalPage = it.total_pages }
                    when (fHHistoryList.msgcode) {
                        0 -> {
                            // The empty view shows only for an empty first page; an empty later
                            // page hides it.
                            if (mPage == 1 && fHHistoryList.data.isEmpty()) {
                                requireView().findViewById<LinearLayout>(R.id.noDataEmptyRoot).visibility = View.VISIBLE
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.noDataEmptyRoot).visibility = View.GONE
                            }
                            franchiseeInstallAdapter.addAll(fHHistoryList.data, isRefresh)
                        }
                        // This msgcode leads to reLogin instead of changing the list.
                        8100001 -> {
                            reLogin()
                        }
                        else -> {
                            showToast(fHHistoryList.domsg)
                        }
                    }
                }
                // Runs even when the response body is null, so the list never stays in its loading
                // state.
                requireView().findViewById<XRecyclerView>(R.id.fHInstallRv).refreshComplete()
                requireView().findViewById<XRecyclerView>(R.id.fHInstallRv).loadMoreComplete()
            }
        })
    }
}
