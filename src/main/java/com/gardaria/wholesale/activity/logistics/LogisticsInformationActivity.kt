/*
 * Lists the custom logistics companies in a ListView backed by one shared list. The adapter
 * receives that list together with the INTENT_KEY bundle, and each load clears and refills the
 * same list before notifying. The add button opens the editor under request 1001, and a RESULT_OK
 * from it reloads the whole list.
 */
package com.gardaria.wholesale.activity.logistics

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.member.LogisticInfo
import com.gardaria.wholesale.bean.member.LogisticsList
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.adapter.logisticsmode.LogisticsInformationAdapter

/**
 * 物流管理：自定义物流公司列表。无INTENT_KEY时为管理（可新增、编辑）；带INTENT_KEY(TYPE 112)时为选择，
 * 点选一项后把NAME/PHONE/ADDRESS返回给调用方。
 */
class LogisticsInformationActivity : MyBaseActivity() {

    /**
     * The adapter holds this instance, so it is only cleared and refilled, never replaced.
     */
    private val logisticInfos = ArrayList<LogisticInfo>()
    private lateinit var mAdapter: LogisticsInformationAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics_information
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "物流管理"
        mAdapter = LogisticsInformationAdapter(logisticInfos, this, intent.getBundleExtra("INTENT_KEY"))
        findViewById<ListView>(R.id.logisticsList).adapter = mAdapter
        getLogisticsList()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.addLogistics).setOnClickListener {
            startActivityForResult(Intent(this, LogisticsEditActivity::class.java), 1001)
        }
    }

    private fun getLogisticsList() {
        showXPopupLoading()
        // Only this one call, for page 1, is made; later pages are never requested.
        ApiService.getInstance().getLogisticsList(1, 100, object : RequestCallBack<LogisticsList>() {
            override fun onSuccess(t: LogisticsList?) {
                dismissXPopLoading()
                // A null response still dismisses the loading pop-up but leaves the current list
                // untouched.
                t ?: return
                when (t.msgcode) {
                    0 -> {
                        logisticInfos.clear()
                        t.data?.let { logisticInfos.addAll(it) }
                        mAdapter.notifyDataSetChanged()
                        // The empty view follows the refilled list. An empty or null data answer
                        // shows it, and a later non-empty reload hides it again.
                        findViewById<View>(R.id.rl_no_data_view).visibility = if (logisticInfos.isEmpty()) View.VISIBLE else View.GONE
                    }
                    8100001 -> reLogin()
                    else -> showToast(t.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                dismissXPopLoading()
                showToast("网络不给力!")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor returns RESULT_OK after an add, an update or a delete.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getLogisticsList()
        }
    }
}
