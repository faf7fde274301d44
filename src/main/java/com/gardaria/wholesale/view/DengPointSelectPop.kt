/*
 * Shows a bottom popup that lists the point options from a DengPointList through
 * DengPointSelectAdapter. It also shows the member's usable point total and a link to the rules
 * page. On confirm it gathers the adapter's items whose checked equals 1 and passes only the first
 * one to onConfirm. When none are checked it passes a new empty DengPointItem instead, and it
 * closes the popup in both cases.
 */
package com.gardaria.wholesale.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.activity.dengcoin.DengPointSelectAdapter
import com.gardaria.wholesale.bean.dengcoin.DengPointItem
import com.gardaria.wholesale.bean.dengcoin.DengPointList
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLTextView

@SuppressLint("ViewConstructor")
class DengPointSelectPop(context: Context, private val model: DengPointList) : BottomPopupView(context) {
    /**
     * Assigned in onCreate before the confirm listener exists, so the click handler always finds
     * it set.
     */
    private lateinit var dengPointAdapter: DengPointSelectAdapter
    /**
     * Called once per confirm, with either the first checked item or a blank DengPointItem.
     */
    var onConfirm: ((DengPointItem) -> Unit)? = null //提交

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()


        findViewById<ImageView>(R.id.closeDengPoint).setOnClickListener { dismiss() }

        findViewById<TextView>(R.id.checkPointRule).setOnClickListener {
            // Opens model.readmeUrl through the app's web-view routing.
            PageRouting.toSampleWebView(context, model.readmeUrl,true)
        }


        findViewById<TextView>(R.id.canUseDengPoint).text = "最多可使用：${model.memberPoint}积分"

        findViewById<RecyclerView>(R.id.dengPointRv).layoutManager = LinearLayoutManager(context)

        dengPointAdapter = DengPointSelectAdapter(context, model.list)
        findViewById<RecyclerView>(R.id.dengPointRv).adapter = dengPointAdapter

        findViewById<BLTextView>(R.id.confirmDengCoupon).setOnClickListener {
            // The labelled return leaves forEach after the first checked item. isCheck stays false
            // only when the filtered list is empty, which sends the blank item.
            dengPointAdapter.allData.filter {
                it.checked == 1
            }.apply {
                var isCheck = false
                run checked@{
                    this.forEach { item ->
                        isCheck = true
                        onConfirm?.invoke(item)
                        return@checked
                    }
                }
                if (!isCheck) {
                    onConfirm?.invoke(DengPointItem())
                }
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_deng_point_select

}
