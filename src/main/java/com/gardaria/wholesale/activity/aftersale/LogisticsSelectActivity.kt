/*
 * Shows logistics companies fetched from the after-sale API and returns the chosen one to
 * listeners by posting an EnumItem on the RxBus default bus, then finishing. initData reads the
 * GroupPosition extra into position before it starts the request. There are two ways out: tapping
 * a list row, or confirming a typed name. Both stamp that position and the type LOGISTICS onto the
 * item, so the receiver can tell which group and which kind of choice it carries. The loading
 * indicator is shown before the request and hidden on both success and failure.
 */
package com.gardaria.wholesale.activity.aftersale

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.MyBaseActivity
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.bean.after.EnumListBean
import com.gardaria.wholesale.data.User
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.animation.Animationing
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView
import com.threshold.rxbus2.RxBus

class LogisticsSelectActivity : MyBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics_select
    }

    /**
     * Group index from the GroupPosition extra. It stays -1 when the extra is absent, and both
     * posting paths copy it into the item they send.
     */
    private var position = -1

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "物流公司"
        position = intent.getIntExtra("GroupPosition", -1)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        getAfterServiceLogistics()
    }

    override fun setListener() {
        findViewById<TextView>(R.id.confirmLogistics).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A typed name is used only when it is non-blank after trimming. An empty or
                // whitespace-only field makes the tap do nothing, so the screen stays open.
                val cusLogistics = findViewById<EditText>(R.id.cusLogistics).text.toString().trim()
                if (cusLogistics.isNotEmpty()) {
                    var logistics = EnumItem()
                    logistics.enum = ""
                    logistics.name = cusLogistics
                    logistics.type = "LOGISTICS"
                    logistics.position = position
                    // The keyboard is dismissed before the item is posted and the screen finishes.
                    Animationing.stopKeyboard(this@LogisticsSelectActivity)
                    RxBus.getDefault().post(logistics)
                    finish()
                }
            }
        })
    }

    private fun getAfterServiceLogistics() {
        var loading = findViewById<AVLoadingIndicatorView>(R.id.loading_normal)
        loading.visibility = View.VISIBLE
        ApiService.getInstance().getAfterServiceLogistics(object : RequestCallBack<EnumListBean>() {
            override fun onSuccess(bean: EnumListBean?) {
                loading.visibility = View.GONE
                if (bean == null) {
                } else
                    when (bean.msgcode) {
                        // msgcode 0 builds the list, 8100001 calls User.LoginView, and any other
                        // code shows the server's domsg text as a toast.
                        0 -> {
                            with(findViewById<RecyclerView>(R.id.logisticsRv)) {
                                layoutManager = LinearLayoutManager(this@LogisticsSelectActivity)
                                mAdapter = LogisticsSelectAdapter(this@LogisticsSelectActivity, bean.data)
                                // Row taps use the same hand-off as the typed entry: the tapped
                                // item is tagged LOGISTICS with this screen's position, posted,
                                // and the screen closes.
                                mAdapter.onSelect = {
                                    it!!.type = "LOGISTICS"
                                    it.position = position
                                    RxBus.getDefault().post(it)
                                    finish()
                                }
                                adapter = mAdapter
                            }
                        }
                        8100001 -> {
                            User.LoginView(this@LogisticsSelectActivity)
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
     * Assigned only in the msgcode 0 branch, so it must not be read before a successful response
     * has arrived.
     */
    private lateinit var mAdapter: LogisticsSelectAdapter


}
