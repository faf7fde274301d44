/*
 * Filter panel that loads the order-state list from the server into a three-column grid of
 * single-choice tags and lets the user pick start and end dates. onViewCreated runs initData,
 * which starts the request, and then setListener. Both read the fragment's view, so they must run
 * after it exists. The state tags share their selection through the isSelect flag on each
 * OrderState, which the inner adapter reads when binding and rewrites on click.
 */
package com.gardaria.wholesale.order.area

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.order.OrderState
import com.gardaria.wholesale.bean.order.OrderStateMsg
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView

class AreaOrderFilterFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        setListener()
    }

    fun initData() {
        getOrderState()
    }

    fun setListener() {
        // view is non-null here because this runs from onViewCreated.
        view!!.findViewById<LinearLayout>(R.id.timeStartLinear).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.timeEndtLinear).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.timeEndtLinear -> { //结束时间
                // Each date row opens the picker and writes the value handed to its callback into
                // the matching label.
                MyTimeUtil.showPickDate(activity) {
                    val timeEnd = view!!.findViewById<TextView>(R.id.timeEnd)
                    timeEnd.text = it
                }
            }

            R.id.timeStartLinear -> { //开始时间
                MyTimeUtil.showPickDate(activity) {
                    val timeStart = view!!.findViewById<TextView>(R.id.timeStart)
                    timeStart.text = it
                }
            }
        }
    }

    /*订单状态列表*/
    private fun getOrderState() {
        view!!.findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.VISIBLE
        ApiService.getInstance().getOrderStateList(object : RequestCallBack<OrderStateMsg?>() {
            override fun onSuccess(t: OrderStateMsg?) {
                // The response is dropped if it arrives after the view is destroyed.
                val root = view ?: return
                root.findViewById<AVLoadingIndicatorView>(R.id.loading_normal).visibility = View.GONE
                // A msgcode of 0 counts as success; any other code, or a null body, shows the
                // server's domsg as a toast.
                if (t != null && t.msgcode == 0) {
                    setOrderStateList(t.data)
                } else {
                    DisplayUtil.toast(t?.domsg)
                }
            }

            override fun onFailure(e: Throwable?) {
                // The ?. chain skips hiding the indicator when the view no longer exists.
                view?.findViewById<AVLoadingIndicatorView>(R.id.loading_normal)?.visibility = View.GONE
            }
        })
    }

    private fun setOrderStateList(data: ArrayList<OrderState>?) {
        if (null == data) {
            return
        }

        // Three columns, so for example five states lay out as a row of three and a row of two.
        view!!.findViewById<RecyclerView>(R.id.stateRv).layoutManager = GridLayoutManager(activity, 3)

        if (data.size > 0) {
            // Preselects the first state so one tag is highlighted before any click; an empty list
            // selects nothing.
            data[0].isSelect = true
        }

        view!!.findViewById<RecyclerView>(R.id.stateRv).adapter = OrderStateAdapter(activity, data)
    }

    inner class OrderStateAdapter(context: Context?, beans: MutableList<OrderState>?)
        : SolidRVBaseAdapter<OrderState>(context, beans) {
        override fun getItemLayoutID(viewType: Int): Int = R.layout.item_order_state

        override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: OrderState?, position: Int) {
            if (null == holder) {
                return
            }

            val tvState = holder.getView(R.id.tvState) as TextView

            tvState.text = bean?.name
            // A null bean throws here, so the list must not hold null entries.
            tvState.isSelected = bean?.isSelect ?: throw NullPointerException()

            tvState.setOnClickListener {
                // Keeps exactly one tag selected: the tapped row's bean is set, every other bean
                // is cleared, and then all rows rebind. position is the value captured when this
                // row was bound.
                for (i in 0 until mBeans.size) {
                    if (i == position) {
                        bean?.isSelect = true
                    } else {
                        mBeans[i].isSelect = false
                    }
                }

                notifyDataSetChanged()
            }
        }
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_area_order_filter
    }
}
