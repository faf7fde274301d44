/*
 * Loads the after-sale reason list from the API into a RecyclerView. When confirm is tapped, it
 * posts the item whose hasSelect flag is set on the RxBus default bus, tagged with type REASON,
 * then closes. Row selection itself happens inside ReasonSelectAdapter; this screen only reads the
 * flags back from adapter.allData at confirm time. Until a successful response has built the
 * adapter, mAdapter is null and confirm taps are ignored.
 */
package com.gardaria.wholesale.activity.aftersale

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.bean.after.EnumListBean
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.threshold.rxbus2.RxBus

class ReasonSelectActivity : MyBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_reason_select
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "申请原因"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        getAfterServiceReason()
    }

    override fun setListener() {
        findViewById<TextView>(R.id.confirmReason).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var selectReason: EnumItem? = null
                // Confirm does nothing before the list has loaded, or after a failed request or a
                // non-zero msgcode, because mAdapter is still null then.
                val adapter = mAdapter ?: return
                // Every item is scanned without stopping early, so if several have hasSelect set,
                // the last one in list order is posted. For example, flags on items 1 and 3 post
                // item 3.
                adapter.allData.forEach {
                    if (it.hasSelect) {
                        selectReason = it
                    }
                }
                if (selectReason == null) {
                    showToast("请选择原因")
                } else {
                    // Unlike the logistics screen, no position is attached here; only the type is
                    // set before posting.
                    selectReason?.type = "REASON"
                    RxBus.getDefault().post(selectReason)
                    finish()
                }

            }
        })
    }

    private fun getAfterServiceReason() {
        var loading = findViewById<AVLoadingIndicatorView>(R.id.loading_normal)
        loading.visibility = View.VISIBLE
        ApiService.getInstance().getAfterServiceReason(object : RequestCallBack<EnumListBean>() {
            override fun onSuccess(bean: EnumListBean?) {
                loading.visibility = View.GONE
                if (bean == null) {
                } else
                    when (bean.msgcode) {
                        // Handles responses like the logistics screen: 0 fills the list, 8100001
                        // calls User.LoginView, and other codes show domsg as a toast.
                        0 -> {

                            with(findViewById<RecyclerView>(R.id.reasonRv)) {
                                layoutManager = LinearLayoutManager(this@ReasonSelectActivity)
                                mAdapter = ReasonSelectAdapter(this@ReasonSelectActivity, bean.data)
                                adapter = mAdapter
                            }
                        }
                        8100001 -> {
                            User.LoginView(this@ReasonSelectActivity)
                        }
                        else -> {

                            showToast(bean.domsg)
                        }
                    }
            }

            override fun onFailure(e: Throwable?) {
                loading.visibility = View.GONE
                showToast("网络不给力!")
            }
        })
    }

    /**
     * Nullable, so the `?: return` in the confirm handler covers a list that has not loaded yet.
     */
    private var mAdapter: ReasonSelectAdapter? = null

}
