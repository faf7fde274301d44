/*
 * Shows a paged list of maintenance orders filtered by the state held in the EnumItem passed
 * through the fragment arguments. initData reads that item, sets up the list and loads page 1.
 * Pull-to-refresh and load-more both go through getMaintainOrderList, sharing mPage, isRefresh and
 * totalPage with it. Results go to setOrderList, which either shows the status panel or hands rows
 * to the adapter. A bus message marks the list stale, and onResume reloads it.
 */
package com.gardaria.wholesale.activity.maintain

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.im.EnumItem
import com.gardaria.wholesale.bean.maintain.MaintenanceOrderList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.threshold.rxbus2.annotation.RxSubscribe
import com.threshold.rxbus2.util.EventThread
import kotlinx.android.synthetic.main.fragment_quotation_notice.*

class QuotationNoticeFragment : KBaseFragment() {
    // Created only in initData and only when an argument is present, so it stays null otherwise.
    private var mtOrderAdapter: MtOrderAdapter? = null
    private var mPage = 1
    // Sent as the filter with every request; it is replaced by the argument's enum before the
    // first load.
    var state: String? = ""
    private var typeEnum: EnumItem? = null
    // True for page-1 loads and false for load-more; it decides whether a failure rolls mPage back
    // and is passed to the adapter with each page.
    private var isRefresh = false
    // Taken from page.count of the last response that had a page; it starts at 1, so load-more
    // stops until a response raises it.
    private var totalPage = 1
    // Set by the bus subscriber and cleared in onResume after the reload starts.
    private var isNeedRefresh = false
    companion object {
        /**
         * The item is stored under "DATA", the same key initData reads back.
         */
        fun newInstance(en: EnumItem): QuotationNoticeFragment {
            val bundle = Bundle()
            bundle.putParcelable("DATA",en)
            val fragment = QuotationNoticeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initData() {
        // Registers this fragment for the bus, which receiveReportSuccess depends on.
        registerRxbus()
        typeEnum = arguments?.getParcelable("DATA")
        // With no argument there is no layout manager, no adapter and no request.
        typeEnum?.let {
            quoRv.layoutManager = LinearLayoutManager(activity)
            mtOrderAdapter = MtOrderAdapter(activity,ArrayList<MaintenanceOrderList.MaintenanceOrderItem>())
            quoRv.adapter = mtOrderAdapter
            state = it.enum
            freshWithLoading()
        }
    }

    override fun setListener() {
        quoRv.setLoadingListener(object :XRecyclerView.LoadingListener{
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                getMaintainOrderList()
            }

            override fun onLoadMore() {
                // With totalPage 3, mPage 3 ends paging, while mPage 2 becomes 3 and requests that
                // page.
                if (mPage >= totalPage){
                    //已是最后一页，不再加载更多
                    quoRv.setNoMore(true)
                }else{
                    // mPage is advanced before the request and is rolled back if the request
                    // fails.
                    mPage ++
                    isRefresh = false
                    getMaintainOrderList()
                }
            }
        })
    }

    // Also used by the retry panel and onResume to restart from page 1 with the loading dialog.
    fun freshWithLoading(){
        isRefresh = true
        mPage = 1
        getMaintainOrderList(true)
    }

    // isShow is true only from freshWithLoading, so only those loads show and dismiss the dialog.
    private fun getMaintainOrderList(isShow:Boolean = false){
        if (isShow) {
            showLoading()
        }
        ApiService.getInstance().getMaintenanceOrderList(mPage,state,object :RequestCallBack<MaintenanceOrderList>(){
            override fun onFailure(e: Throwable?) {
                if (!isRefresh && mPage > 1) mPage--
                if (isShow) {
                    dismissLoading()
                }
                // Both are called because the request may have come from either a refresh or a
                // load-more.
                quoRv.refreshComplete()
                quoRv.loadMoreComplete()
                retryRelative.visibility = View.VISIBLE
                retryRequest.text = "服务异常，请点击重试"
                retryRequest.setTextColor(ContextCompat.getColor(activity!!,R.color.colorPrimary))
                // The retry panel's click reloads from page 1; setOrderList later swaps this
                // listener out.
                retryRelative.setOnClickListener {
                    freshWithLoading()
                }
            }

            override fun onSuccess(t: MaintenanceOrderList?) {
                if (isShow) {
                    dismissLoading()
                }
                t?.let {
                    it.page?.let {
                        // totalPage is updated whatever msgcode comes back.
                        totalPage = it.count
                    }
                    // Only msgcode 0 passes data on; 8100001 calls reLogin and any other code
                    // shows domsg.
                    when(it.msgcode){
                        0->{
                            setOrderList(it.data)
                        }
                        8100001->{
                            reLogin()
                        }
                        else->showToast(it.domsg)
                    }
                    quoRv.refreshComplete()
                    quoRv.loadMoreComplete()
                }
            }

        })
    }

    // Null data changes nothing; an empty list shows the "no data" panel and leaves the adapter
    // untouched.
    fun setOrderList(data:ArrayList<MaintenanceOrderList.MaintenanceOrderItem>?){
        data?.let {
            if (it.isEmpty()){
                retryRequest.text = "暂无数据"
                retryRequest.setTextColor(ContextCompat.getColor(activity!!,R.color.grey_f9))
                retryRelative.visibility = View.VISIBLE
                // An empty listener overrides the retry listener, so tapping the "no data" panel
                // does nothing.
                retryRelative.setOnClickListener {  }
            }else{
                retryRelative.visibility = View.GONE
                mtOrderAdapter?.addAll(it,isRefresh)
            }
        }
    }

    //更新报价数据
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private fun receiveReportSuccess(msg:String?){
        // Only this exact message sets the flag; the reload waits for onResume so it happens while
        // the fragment is visible.
        if (msg == "REPORD_SUCCESS"){
                isNeedRefresh = true

        }
    }

    override fun onResume() {
        super.onResume()
        if (isNeedRefresh){
            freshWithLoading()
            isNeedRefresh = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quotation_notice
    }
}
