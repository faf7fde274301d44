/*
 * Shows the user's brand-view history as day groups in a pull-to-refresh, paged list, and lets
 * them select and delete entries. setListener registers the loading listener and triggers the
 * first refresh. onRefresh and onLoadMore set mPage and isRefresh, and then call getTrackBrands.
 * That method's callback reads those same fields to merge and append the page, or to roll back the
 * page number on failure. In edit mode the user can select everything or single items. The
 * selected item ids are joined, confirmed in a popup and sent to the delete request, which
 * refreshes the list when it succeeds.
 */
package com.gardaria.wholesale.activity.mytrack

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.mytrack.TrackBrandsItem
import com.gardaria.wholesale.bean.mytrack.TrackBrandsList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.StringUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.gardaria.wholesale.view.WarnPop
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_my_track_goods_list.*

class MyTrackBrandFragment : KBaseFragment() {

    // Kept here as well as in the adapter, so that initData can apply the current mode to the
    // adapter it creates.
    private var isEdit = false
    // Set by the loading listener before every request. The callback reads it to decide whether to
    // merge with the last shown group, and whether to undo the page increment on failure.
    private var isRefresh = false
    // Also read when each page arrives, so groups loaded after select-all was turned on arrive
    // already selected.
    private var isSelectAll = false
    private var trackBrandAdapter: MyTrackBrandAdapter? = null
    // One-based number of the last page requested. It is incremented before a load-more request.
    private var mPage = 1
    // Starts at 1, so a load-more before any response has arrived stops at once with "no more".
    private var totalPage = 1

    // Sent with every page request. startSearch replaces it.
    var keyword = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_track_goods_list
    }

    override fun initData() {
        trackRv.layoutManager = LinearLayoutManager(activity)
        trackBrandAdapter = MyTrackBrandAdapter(activity, mutableListOf())
        trackRv.adapter = trackBrandAdapter
        // Applies an edit mode that may have been set before the adapter existed.
        trackBrandAdapter?.changeEditState(isEdit)
    }

    // Shows the select-all and delete menu only while editing, and passes the flag to the adapter
    // so rows can show their group select icon.
    fun changeEditState(isEdit: Boolean) {
        this.isEdit = isEdit
        trackBrandAdapter?.changeEditState(isEdit)
        if (isEdit) {
            selectAllTrackActionMenu.visibility = View.VISIBLE
        } else {
            selectAllTrackActionMenu.visibility = View.GONE
        }
    }

    fun startSearch(keyword: String) {
        this.keyword = keyword
        // refresh() goes through onRefresh, so the search results are loaded from page 1 with the
        // new keyword.
        trackRv.refresh()
    }

    /**
     * 获取足迹
     */
    private fun getTrackBrands() {
        ApiService.getInstance().memberViewBrandList(
                mPage,
                keyword,
                object : RequestCallBack<TrackBrandsList>() {
                    override fun onSuccess(bean: TrackBrandsList?) {
                        // Both completions are called because the same callback serves refresh and
                        // load-more.
                        trackRv.refreshComplete()
                        trackRv.loadMoreComplete()
                        bean?.let {
                            // When the response has no page info, totalPage keeps its previous
                            // value.
                            if (bean.page != null)
                                totalPage = bean.page!!.count
                            if (isSelectAll) {
                                for (item in bean.data) {
                                    item.list?.let { list ->
                                        for (subItem in list) {
                                            subItem.hasSelect = true
                                        }
                                    }
                                }
                            }
                            if (bean.data.isNotEmpty()) {
                                val trackDataList = trackBrandAdapter?.allData
                                var lastTrackItem: TrackBrandsItem? = null
                                // Also true when allData is null. In that case the safe call
                                // leaves lastTrackItem null, so no merge happens.
                                if (trackDataList?.isNullOrEmpty() != true) {
                                    lastTrackItem = trackBrandAdapter?.allData?.last()
                                }
                                // Pages are grouped by view_time, so a group can be split across
                                // two pages. When the first group of the new page has the same
                                // view_time as the last group already shown, its items are added
                                // to that last group and the group is dropped from the page. This
                                // avoids showing two headers for one day. A refresh replaces the
                                // list, so nothing is merged then. Both list fields are
                                // force-unwrapped here, so a null list throws.
                                if (!isRefresh && lastTrackItem != null && lastTrackItem.view_time == bean.data[0].view_time) {
                                    lastTrackItem.list!!.addAll(bean.data[0].list!!)
                                    // If the page held only that one group, bean.data is now empty
                                    // and addAll gets an empty list.
                                    bean.data.remove(bean.data[0])
                                }
                            }
                            // The flag is passed with the page so the adapter knows whether this
                            // result came from a refresh.
                            trackBrandAdapter?.addAll(bean.data, isRefresh)
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        // Undoes the increment so the next load-more asks for the same page again.
                        // For example, if page 3 fails, mPage goes back to 2 and the next
                        // onLoadMore requests 3. A refresh leaves mPage at 1.
                        if (!isRefresh) mPage--
                        trackRv.refreshComplete()
                        trackRv.loadMoreComplete()
                    }
                })
    }

    override fun setListener() {
        trackRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                getTrackBrands()
            }

            override fun onLoadMore() {
                // For example, with totalPage 3 and mPage 3, no further request is made.
                if (mPage >= totalPage) {
                    trackRv.setNoMore(true)
                    return
                }
                mPage++
                isRefresh = false
                getTrackBrands()
            }
        })
        // Starts the first load as soon as the listener is in place.
        trackRv.refresh()

        selectAllTrackLinear.setOnClickListener {
            // The flag changes hasSelect on the items and the group flag hasSelectAllList on
            // each group.
            isSelectAll = !isSelectAll
            if (isSelectAll) {
                selectAllTrackLinear.isSelected = true
                selectAllTrackText.text = "取消全选"
            } else {
                selectAllTrackLinear.isSelected = false
                selectAllTrackText.text = "全选"
            }
            // Only groups already loaded are changed here. Later pages are handled by the
            // isSelectAll check in the success callback.
            trackBrandAdapter?.allData?.let {
                for (item in it) {
                    item.hasSelectAllList = isSelectAll
                    item.list?.let { list ->
                        for (subItem in list) {
                            subItem.hasSelect = isSelectAll
                        }
                    }
                }
            }
            trackBrandAdapter?.notifyDataChanged()
        }

        delTrack.setOnClickListener {
            // Only the item flags count. A group flag that is set without its items does not add
            // any ids.
            val selectList = getSelectIdList()
            if (selectList.isEmpty()) {
                showToast("请选择")
            } else {
                // The ids are passed with "," as the separator for the single delete request.
                val idStr = StringUtil.listToString(selectList, ",")
                // activity!! throws if the fragment is no longer attached when the button is
                // tapped.
                val pop = WarnPop(activity!!)
                pop.title = "确定删除" + selectList.size + "项数据？"
                // The delete request is sent only when the user confirms the popup.
                pop.onConfirm = {
                    delTrackBrands(idStr)
                }
                XPopup.Builder(activity).asCustom(pop).show()
            }
        }
    }

    /**
     * 删除足迹
     * */
    fun delTrackBrands(idStr: String?) {
        // Returns early on null or empty, which is what makes the idStr!! below non-null.
        if (idStr.isNullOrEmpty()) return
        showLoading()
        ApiService.getInstance().memberViewBrandDel(
                idStr!!,
                object : RequestCallBack<KBaseBean>() {
                    override fun onSuccess(bean: KBaseBean?) {
                        dismissLoading()
                        bean?.let {
                            // A non-zero msgcode shows the server's message. Zero means success:
                            // the list reloads from page 1, so deleted entries disappear.
                            if (bean.msgcode != 0) {
                                showToast(it.domsg)
                            } else {
                                ToastUtil.show("删除成功")
                                trackRv.refresh()
                            }
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        // On failure only the loading indicator is hidden; no message is shown.
                        dismissLoading()
                    }
                })
    }

    /**
     * 获取要删除的id列表
     * */
    fun getSelectIdList(): ArrayList<String> {
        // Returns an empty list when the adapter or its data is null.
        val resultList = ArrayList<String>()
        trackBrandAdapter?.allData?.let {
            for (item in it) {
                item.list?.let {
                    for (subItem in it) {
                        if (subItem.hasSelect) {
                            resultList.add(subItem.id)
                        }
                    }
                }
            }
        }
        return resultList
    }
}
