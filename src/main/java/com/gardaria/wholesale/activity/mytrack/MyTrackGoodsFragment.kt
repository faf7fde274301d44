/*
 * Shows a paged, grouped list of viewed goods in an XRecyclerView. The list supports
 * pull-to-refresh, load-more, keyword search, an edit mode with select-all, and batch delete. The
 * loading listener sets mPage and isRefresh before calling getTrackGoods, and its callback reads
 * them to decide whether to merge a page into the loaded groups, and rolls mPage back on failure.
 * isSelectAll is shared between the select-all toggle and that callback, so pages loaded later
 * arrive already selected. Deletion gathers selected sub-item ids from the adapter, asks for
 * confirmation in a popup, then calls the delete API and refreshes.
 */
package com.gardaria.wholesale.activity.mytrack

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.mytrack.TrackGoodsItem
import com.gardaria.wholesale.bean.mytrack.TrackGoodsList
import com.gardaria.wholesale.bean.mytrack.TrackGoodsSubList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.StringUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.gardaria.wholesale.view.WarnPop
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_my_track_goods_list.*

class MyTrackGoodsFragment : KBaseFragment() {

    // Created in initData; every use goes through a safe call, so calls made before that do
    // nothing.
    private var trackGoodsAdapter: MyTrackGoodsAdapter? = null
    private var isEdit = false
    // One-based page sent with the next request; onRefresh resets it to 1 and onLoadMore advances
    // it.
    private var mPage = 1
    // Page count from the last response; starting at 1 means a load-more before any response just
    // sets no-more.
    private var totalPage = 1
    // Tells the fetch callback whether the current request was started by a refresh or by
    // load-more.
    private var isRefresh = false
    // While true, sub-items of newly fetched pages are marked selected as they arrive.
    private var isSelectAll = false

    // Sent with every page request; startSearch replaces it before refreshing.
    var keyword = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_track_goods_list
    }

    override fun initData() {
        trackRv.layoutManager = LinearLayoutManager(activity)
        trackGoodsAdapter = MyTrackGoodsAdapter(activity, ArrayList<TrackGoodsItem>())
        trackRv.adapter = trackGoodsAdapter
    }

    // Passes the mode to the adapter and shows the select-all/delete menu only while editing.
    fun changeEditState(isEdit: Boolean) {
        this.isEdit = isEdit
        trackGoodsAdapter?.changeEditState(isEdit)
        if (isEdit) selectAllTrackActionMenu.visibility = View.VISIBLE
        else selectAllTrackActionMenu.visibility = View.GONE
    }

    // The refresh goes through onRefresh, so the search restarts from page 1 with the new keyword.
    fun startSearch(keyword: String) {
        this.keyword = keyword
        trackRv.refresh()
    }

    private fun getTrackGoods() {
        ApiService.getInstance().memberViewGoodsList(mPage,keyword,
            object : RequestCallBack<TrackGoodsList>() {
                override fun onSuccess(t: TrackGoodsList?) {
                    // Both indicators are ended whichever one started the request.
                    trackRv.refreshComplete()
                    trackRv.loadMoreComplete()
                    t?.let {
                        it.page?.let { page -> totalPage = page.count }

                        if (isSelectAll) {
                            // Only each sub-item's hasSelect is set here; the group's
                            // hasSelectAllList is set only by the select-all toggle.
                            for (item: TrackGoodsItem in it.data) {
                                item.list?.let { l1 ->
                                    for (subList: TrackGoodsSubList in l1) {
                                        subList.hasSelect = true

                                    }
                                }
                            }
                        }

                        // Merge the first new group into the last loaded group when both share the same view time
                        // (not on a refresh, which replaces the list)
                        if (!isRefresh && it.data.isNotEmpty() && !trackGoodsAdapter?.allData.isNullOrEmpty()) {
                            // Example: the last loaded group has view_time T with 3 items and the
                            // new first group also has T with 2; the loaded group grows to 5 and
                            // the new group is removed from it.data before addAll.
                            val trackGoodsItem = trackGoodsAdapter?.allData?.last()
                            trackGoodsItem?.let { t1 ->
                                if (t1.view_time == it.data[0].view_time) {
                                    t1.list!!.addAll(it.data[0].list!!)
                                    it.data.remove(it.data[0])
                                }
                            }

                        }

                        trackGoodsAdapter?.addAll(it.data, isRefresh)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    trackRv.refreshComplete()
                    trackRv.loadMoreComplete()
                    // Undoes the increment made in onLoadMore; a failed refresh leaves mPage at 1.
                    if (!isRefresh) mPage--
                }
            })
    }

    override fun setListener() {
        trackRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                getTrackGoods()
            }

            override fun onLoadMore() {
                // Example: with totalPage 3 and mPage 3, no request is sent and the list shows no
                // more.
                if (mPage >= totalPage) {
                    trackRv.setNoMore(true)
                    return
                }
                // mPage is advanced before the request and is rolled back on failure, so a
                // failed page is requested again on the next load-more.
                mPage++
                isRefresh = false
                getTrackGoods()
            }
        })

        // Starts the first load as soon as the listeners are in place.
        trackRv.refresh()

        selectAllTrackLinear.setOnClickListener {
            isSelectAll = !isSelectAll
            if (isSelectAll) {
                selectAllTrackLinear.isSelected = true
                selectAllTrackText.text = "取消全选"
            } else {
                selectAllTrackLinear.isSelected = false
                selectAllTrackText.text = "全选"
            }
            // Applies the new state to every loaded group and sub-item, then redraws the whole
            // list.
            trackGoodsAdapter?.allData?.let { trackGoodsItems ->
                for (item: TrackGoodsItem in trackGoodsItems) {
                    item.hasSelectAllList = isSelectAll
                    item.list?.let { l2 ->
                        for (subItemList: TrackGoodsSubList in l2) {
                            subItemList.hasSelect = isSelectAll
                        }
                    }
                }
            }
            trackGoodsAdapter?.notifyDataChanged()
        }

        delTrack.setOnClickListener {
            // Nothing is sent when no sub-item is selected; only a toast is shown.
            val selectList = getSelectIdList()
            if (selectList.isEmpty()){
                showToast("请选择")
            }else{
                val ids = StringUtil.listToString(selectList,",")
                // The delete request runs only from the popup's confirm action.
                XPopup.Builder(activity).asCustom(WarnPop(activity!!).apply {
                    title = "确定删除${selectList.size}项数据？"
                    onConfirm = {
                        delTrackGoods(ids)
                    }
                }).show()
            }
        }
    }

    // Null or empty ids do nothing. The loading indicator stays until either callback. A non-zero
    // msgcode shows the server's domsg, zero shows success and reloads from page 1, and a null
    // body only dismisses the indicator.
    fun delTrackGoods(ids:String?){
        if (!ids.isNullOrEmpty()) {
            showLoading()
            ApiService.getInstance().memberViewGoodsDel(ids,object :RequestCallBack<KBaseBean>(){
                override fun onSuccess(t: KBaseBean?) {
                    dismissLoading()
                    if (t != null) {
                        if (t.msgcode != 0){
                            showToast(t.domsg)
                        }else{
                            ToastUtil.show("删除成功")
                            trackRv.refresh()
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    dismissLoading()
                }
            })
        }
    }

    // Walks every loaded group in adapter order; groups with a null list add nothing.
    private fun getSelectIdList(): ArrayList<String> {
        val selectList = arrayListOf<String>()

        trackGoodsAdapter?.allData?.let {
            for (item: TrackGoodsItem in it) {
                item.list?.let { l3 ->
                    for (subList: TrackGoodsSubList in l3) {
                        if (subList.hasSelect) {
                            selectList.add(subList.id)
                        }
                    }
                }

            }
        }


        return selectList
    }



}
