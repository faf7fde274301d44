/*
 * Reads a RankSpace from the "DATA" extra, shows its listTitle and listSubtitle, and asks
 * ApiService for the ranking list of its mark. A spinner covers the request. When msgcode is 0,
 * rankRv is filled with a RandListAdapter, or the empty view is shown if data is empty. Code
 * 8100001 opens login and closes this screen, and any other code shows domsg as a toast. Without
 * the extra, no request is sent and the empty view appears at once.
 */
package com.gardaria.wholesale.home

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.member.RankListBean
import com.gardaria.wholesale.bean.member.RankSpace
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import kotlinx.android.synthetic.main.activity_rank_list.*

class RankListActivity : MyBaseActivity() {

    // Set once in initData; it stays null when the launching intent carried no "DATA" parcel.
    private var rankSpace : RankSpace? = null

    override fun setListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rank_list
    }

    override fun initData() {
        rankSpace = intent.getParcelableExtra("DATA")
        iv_back.setOnClickListener {
            this.finish()
        }
        if (rankSpace != null){
            tv_title.text = rankSpace?.listTitle
            subTitle.text = rankSpace?.listSubtitle
            // Kotlin cannot smart-cast a mutable property, so !! is needed here, and the null
            // check just above keeps it from throwing.
            getRandList(rankSpace!!.mark)
        }else{
            rl_no_data_view.visibility = View.VISIBLE
        }

    }

    private fun getRandList(mark: String) {
        loading_normal.visibility =View.VISIBLE
        ApiService.getInstance().getRankList(mark,object : RequestCallBack<RankListBean>(){
            override fun onSuccess(t: RankListBean?) {
                // The spinner is hidden before the body is examined, so it also clears when t is
                // null or msgcode reports an error.
                loading_normal.visibility =View.GONE
                t?.let {bean ->
                    when (bean.msgcode) {
                        0 -> {
                            if (bean.data.isNotEmpty()) {
                                rl_no_data_view.visibility = View.GONE
                                rankRv.layoutManager = LinearLayoutManager(this@RankListActivity)
                                rankRv.adapter = RandListAdapter(this@RankListActivity, bean.data)
                            }else{
                                rl_no_data_view.visibility = View.VISIBLE
                            }
                        }
                        8100001 -> {
                            PageRouting.toLogin(this@RankListActivity)
                            finish()
                        }
                        else -> {
                            showToast(bean.domsg)
                        }
                    }
                }
            }

            // A failed request only hides the spinner; the empty view is left as it was.
            override fun onFailure(e: Throwable?) {
                loading_normal.visibility =View.GONE
            }

        })
    }
}
