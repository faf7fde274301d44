/*
 * Shows the user's push messages as a paged list with pull-to-refresh and load-more. Both
 * freshWithLoading and onRefresh reset to page one, onLoadMore moves mPage forward, and all three
 * go through getPushMsgList. Its callback updates totalPage and hands the page to setMsgList, or
 * shows the retry and no-data views on failure. The shared paging fields must be set before each
 * request because the callback reads them. Tapping a message calls back into freshListAndCount,
 * which reloads page one without the spinner.
 */
package com.gardaria.wholesale.activity.user.notice

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.member.PushMsgList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.view.MyRecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.threshold.rxbus2.RxBus

class MsgListActivity : MyBaseActivity() {
    private var mPage = 1
    /**
     * Holds page.count from the last response. It starts at 1, so a load-more before any response
     * only marks the list as having no more items.
     */
    private var totalPage = 1
    /**
     * True for page-one loads and false for load-more; it is passed to the adapter's addAll and
     * decides whether a failure rolls mPage back.
     */
    private var isRefresh = false
    private var pushAdapter: PushMsgAdapter? = null


    override fun getLayoutId(): Int = R.layout.activity_msg_list

    override fun initData() {

        // 结束此activity
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // 标题
        val stringExtra: String? = intent.getStringExtra("Name")
        val tv = findViewById<TextView>(R.id.tv_title)
        // A null or empty "Name" extra falls back to the default title.
        if (!(stringExtra.isNullOrEmpty())) {
            tv.text = stringExtra
        } else {
            tv.text = "我的消息"
        }

        // 首先第一步，先把 LayoutManager 设置给 RecyclerView
        // 这样才能开始布局子 View
        findViewById<MyRecyclerView>(R.id.msgRv).setLayoutManager(LinearLayoutManager(this))
        // 给 RecyclerView 设置数据适配器
        pushAdapter = PushMsgAdapter(this, ArrayList())
        // A tap on any row reloads page one without the spinner and posts the count event.
        pushAdapter?.onConfirmRead = {
            freshListAndCount()
        }
        findViewById<MyRecyclerView>(R.id.msgRv).setAdapter(pushAdapter)

        freshWithLoading()
    }

    private fun freshListAndCount() {
        freshWithLoading(false)
        // Posts this plain string on the default RxBus; any subscriber that matches it reacts.
        RxBus.getDefault().post("REFRESH_INFO_COUNT")
    }

    @Deprecated("统一交给UrlBaseRule.filterMsgUrl()处理")
    private fun setMsgRead(id: String) {
        freshWithLoading(false)
        ApiService.getInstance().setPushMsgRead(id, object : RequestCallBack<KBaseBean>() {
            override fun onSuccess(bean: KBaseBean?) {
                bean ?: return
                when (bean.msgcode) {
                    0 -> {
                        freshWithLoading(false)
                    }
                    8100001 -> {
                        reLogin()
                    }
                    else -> showToast(bean.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {

            }
        })
    }

    override fun setListener() {
        // Retry reloads page one with the spinner and hides itself; another failure shows it
        // again.
        findViewById<ConstraintLayout>(R.id.retryRelative).setOnClickListener {
            freshWithLoading()
            findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.GONE
        }

        findViewById<MyRecyclerView>(R.id.msgRv).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isRefresh = true
                mPage = 1
                getPushMsgList()
            }

            override fun onLoadMore() {
                // Example: with totalPage 3 and mPage 3, no request is sent and the list is marked
                // as having no more items.
                if (mPage >= totalPage) {
                    findViewById<MyRecyclerView>(R.id.msgRv).setNoMore(true)
                } else {
                    mPage++
                    isRefresh = false
                    getPushMsgList()
                }
            }
        })
    }

    /**
     * Resets paging to page one; isShow controls only the loading indicator, not whether the
     * request is sent.
     */
    private fun freshWithLoading(isShow: Boolean = true) {
        isRefresh = true
        mPage = 1
        getPushMsgList(isShow)
    }

    private fun getPushMsgList(showLoading: Boolean = false) {
        if (showLoading) {
            findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        }
        ApiService.getInstance().getPushMsgList(mPage, object : RequestCallBack<PushMsgList>() {

            override fun onSuccess(bean: PushMsgList?) {
                if (showLoading) {
                    findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                }
                bean ?: return
                // totalPage is updated before the msgcode check, so it changes even when the code
                // is not 0.
                bean.page?.let { totalPage = it.count }
                when (bean.msgcode) {
                    0 -> {
                        setMsgList(bean.data)
                    }
                    8100001 -> {
                        reLogin()
                    }
                    else -> showToast(bean.domsg)
                }
                // Both completion calls run whatever the code was, ending either the
                // pull-to-refresh state or the load-more state.
                findViewById<MyRecyclerView>(R.id.msgRv).refreshComplete()
                findViewById<MyRecyclerView>(R.id.msgRv).loadMoreComplete()
            }

            override fun onFailure(e: Throwable?) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; e.g. a failed request for page 3 leaves mPage at 2. Refreshes stay on
                // page 1.
                if (!isRefresh && mPage > 1) mPage--
                if (showLoading) {
                    findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                }
                findViewById<MyRecyclerView>(R.id.msgRv).refreshComplete()
                findViewById<MyRecyclerView>(R.id.msgRv).loadMoreComplete()
                findViewById<ConstraintLayout>(R.id.retryRelative).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_no_data_view).visibility = View.VISIBLE
            }
        })
    }

    private fun setMsgList(data: ArrayList<PushMsgList.PushMsgItem>) {
        // An empty page shows the no-data view and leaves the adapter's current rows untouched.
        if (data.isEmpty()) {
            findViewById<RelativeLayout>(R.id.rl_no_data_view).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_no_data_view).visibility = View.GONE
            pushAdapter?.addAll(data, isRefresh)
        }
    }
}
