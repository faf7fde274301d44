/*
 * Shows a spending statistics list that drills down from years to the months of a chosen year,
 * then to a day list for a chosen month. Every level loads through getStaticsList.
 * staticsItemSelect builds its request from the tapped item's key and value, and the adapter's
 * year and month callbacks pass RANK1 and RANK2. The rank decides the result: RANK0 builds a new
 * adapter, while RANK1 and RANK2 splice the response into the adapter's existing allData tree and
 * refresh it. Pull-to-refresh reloads the top level, and response code 8100001 sends the user to
 * login and closes the screen.
 */
package com.gardaria.wholesale.home

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.util.ArrayMap
import android.view.View
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.member.RankSpace
import com.gardaria.wholesale.bean.member.StatisticListBean
import com.gardaria.wholesale.bean.member.StatisticsItem
import com.gardaria.wholesale.order.area.MyTimeUtil
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_statistics_list.*

@SuppressLint("SetTextI18n")
class StatisticsListActivity : MyBaseActivity() {

    // Read from the "DATA" intent extra in initData; when it is null the empty view is shown and
    // no request is made.
    private var rankSpace: RankSpace? = null
    // Rank codes tell getStaticsList where to put the response: rebuild the list, attach months to
    // a year, or attach days to a month.
    var RANK0 = 0
    val RANK1 = 1
    val RANK2 = 2
    var adapter: StatisticAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_statistics_list
    }

    override fun setListener() {

        statisticRv.setLoadingMoreEnabled(false)
        // A refresh requests RANK0 with no params, so it replaces the adapter and drops every
        // expanded year or month.
        statisticRv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getStaticsList(RANK0)
            }

            override fun onLoadMore() {

            }
        })
    }

    override fun initData() {

        rankSpace = intent.getParcelableExtra("DATA")

        iv_back.setOnClickListener { finish() }
        if (rankSpace != null) {

            tv_title.text = rankSpace!!.listTitle
            inTime.text = "入驻时间" + rankSpace!!.list_entrytime
            staticsTotalMoney.text = "总消费金额：" + rankSpace!!.value

            getStaticsList(RANK0)
        } else {
            rl_no_data_view.visibility = View.VISIBLE
        }

    }

    // The top level passes null params and the default position -1; a RANK1 response with position
    // -1 is ignored.
    private fun getStaticsList(rank: Int, params: ArrayMap<String, String>? = null, position: Int = -1) {

        if (statisticRv.defaultRefreshHeaderView.state != 2) {  //  非下拉刷新才显示加载框
            loading_normal.visibility = View.VISIBLE
        }

        ApiService.getInstance().getStaticsList(params, object : RequestCallBack<StatisticListBean>() {

            override fun onSuccess(t: StatisticListBean?) {
                loading_normal.visibility = View.GONE
                // Called on both success and failure so the pull-to-refresh header never stays
                // stuck.
                statisticRv.refreshComplete()
                if (t != null) {
                    when (t.msgcode) {
                        0 -> {
                            // An empty list at any rank only shows the no-data view and leaves the
                            // current adapter and its tree as they were.
                            if (t.data.isNotEmpty()) {
                                if (rank == RANK0) {
                                    rl_no_data_view.visibility = View.GONE

                                    statisticRv.layoutManager = LinearLayoutManager(this@StatisticsListActivity)
                                    adapter = StatisticAdapter(this@StatisticsListActivity, t.data)
                                    adapter?.onYearSelect = { statistics, i ->
                                        staticsItemSelect(RANK1, statistics, i)
                                    }
                                    adapter?.onMonthItemSelect = { statistics, i ->
                                        staticsItemSelect(RANK2, statistics, i)
                                    }
                                    statisticRv.adapter = adapter

                                } else if (rank == RANK1) {   //  选中了不同年份
                                    if (position != -1) {
                                        if (adapter != null) {
                                            // The months are stored under the tapped year, then
                                            // only that year is marked selected and every month
                                            // selection in all years is cleared.
                                            adapter!!.allData[position].childList = t.data

                                            for (i in 0 until adapter!!.allData.size) {
                                                adapter!!.allData[i].hasSelect = position == i
                                                if (adapter!!.allData[i].childList.isNotEmpty()) {
                                                    for (child in adapter!!.allData[i].childList) {
                                                        child.hasSelect = false
                                                    }
                                                }
                                            }
                                            adapter?.notifyDataSetChanged()
                                        }
                                    }
                                } else if (rank == RANK2) {  //   选中了某月
                                    if (adapter != null) {
                                        // The year comes from the adapter's curOpenYearPosition,
                                        // because position here is the month's index within that
                                        // year's childList.
                                        val statisticEntity = adapter!!.allData[adapter!!.curOpenYearPosition]
                                        if (statisticEntity != null) {

                                            // Guards the month index; an out-of-range position
                                            // skips the update but still refreshes the list.
                                            if (statisticEntity.childList.size > position) {
                                                for (i in 0 until statisticEntity.childList.size) {
                                                    statisticEntity.childList[i].hasSelect = position == i
                                                }
                                                //  给周列表数据补位
                                                if (t.data.isNotEmpty()) {
                                                    val weekNum = MyTimeUtil.getWeekNum(t.data[0].formatDate)
                                                    // Pads the front of the day list with blank items.
                                                    // If getWeekNum returns 3, three empty
                                                    // StatisticsItem objects are inserted so the first
                                                    // real date lands in the fourth slot; results of 0
                                                    // or 7 add nothing.
                                                    if (weekNum > 0 && weekNum != 7) {
                                                        for (i in 0 until weekNum) {
                                                            t.data.add(0, StatisticsItem())
                                                        }
                                                    }
                                                }
                                                statisticEntity.childList[position].childList = t.data
                                            }
                                        }
                                        adapter!!.notifyDataSetChanged()
                                    }
                                }
                            } else {
                                rl_no_data_view.visibility = View.VISIBLE
                            }
                        }
                        8100001 -> {
                            PageRouting.toLogin(this@StatisticsListActivity)
                            finish()
                        }
                        else -> showToast(t.domsg)
                    }
                }
            }

            // A failure only clears the loading indicators; the list keeps its old data and no
            // message is shown.
            override fun onFailure(e: Throwable?) {
                loading_normal.visibility = View.GONE
                statisticRv.refreshComplete()
            }
        })
    }

    // Sends a one-entry map of the tapped item's key to its value, together with the rank and the
    // row position that the merge step needs.
    internal fun staticsItemSelect(rank: Int, item: StatisticsItem, position: Int) {

        val params = ArrayMap<String, String>()
        params[item.key] = item.value
        getStaticsList(rank, params, position)
    }
}
