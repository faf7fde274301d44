/*
 * Loads the order filter options from the server and shows the order states and preset time ranges
 * as chip lists in flow layouts. The user can also pick custom start and end dates. On confirm it
 * validates the range and passes an OrderFilterParams to the hosting MyOrderActivity. The fields
 * selectTimeItem, selectState and filterParams are shared by the network callback, the adapter
 * callbacks and the click listeners. The chip lists and their adapters exist only after the
 * conditions request succeeds with data.
 */
package com.gardaria.wholesale.activity.order.my

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.KBaseFragment
import com.gardaria.wholesale.bean.order.OrderConditions
import com.gardaria.wholesale.bean.order.OrderFilterParams
import com.gardaria.wholesale.bean.order.OrderState
import com.gardaria.wholesale.bean.order.TimeItem
import com.gardaria.wholesale.rxjava.ApiService
import com.gardaria.wholesale.rxjava.RequestCallBack
import com.gardaria.wholesale.utils.tools.DisplayUtil
import com.gardaria.wholesale.utils.tools.TimeUtil
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_order_filter.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 订单筛选条件界面
 */
class OrderFilterFragment : KBaseFragment() {

    /**
     * Appended to a picked day so start and end cover whole days, and stripped again for display.
     * A picked day D becomes "D 00:00:00" or "D 23:59:59", the format checkCustomerTime parses.
     */
    private val startTimeSuffix = " 00:00:00"
    private val endTimeSuffix = " 23:59:59"

    /**
     * A fresh TimeItem() stands for "no time chosen". checkCustomerTime calls isEmpty on its
     * startTime and finishTime to tell the cases apart.
     */
    private var selectTimeItem: TimeItem = TimeItem() //选中时间
    /**
     * The value of the state to mark as selected. Null means the first state in the list is used.
     */
    private var selectState: String? = null //选中的状态

    private var orderStateFilterAdapter: OrderStateFilterAdapter? = null
    private var orderTimeFilterAdapter: OrderTimeFilterAdapter? = null

    private var orderTimeList = arrayListOf<TimeItem>()
    private var orderStateList = arrayListOf<OrderState>()

    /**
     * orderState is written whenever a state is selected, and orderTime only on confirm. Reset
     * replaces the whole object.
     */
    private var filterParams: OrderFilterParams = OrderFilterParams()

    companion object {
        fun newInstance(): OrderFilterFragment {
            val fragment = OrderFilterFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_filter
    }

    /**
     * Only starts the network fetch. The chip lists are built later in onSuccess.
     */
    override fun initData() {
        getTimeCondition()
    }

    /**
     * Can run before the states have loaded: the loop then has nothing to mark and the adapter is
     * null. selectState is still kept and is applied when setStateList runs.
     */
    fun setCurrentStateChange(value: String?) {
        selectState = value
        setCurrentState()
        orderStateFilterAdapter?.notifyDataSetChanged()
    }

    private fun getTimeCondition() {
        // The loading overlay stays visible until one of the two callbacks hides it.
        loading_frag.visibility = View.VISIBLE
        ApiService.getInstance().getOrderConditions(object : RequestCallBack<OrderConditions>() {
            override fun onFailure(e: Throwable?) {
                loading_frag.visibility = View.GONE
            }

            override fun onSuccess(t: OrderConditions?) {
                loading_frag.visibility = View.GONE
                // With no data, neither list nor adapter is created, so later reset and
                // state-change calls skip their adapter work.
                if (t != null && t.data != null) {
                    orderStateList = t.data.stateList
                    setStateList()

                    orderTimeList = t.data.timeList
                    setTimeList()
                }
            }
        })
    }

    private fun setTimeList() {
        orderTimeRv.layoutManager = FlowLayoutManager()
        orderTimeRv.addItemDecoration(SpaceItemDecoration(DisplayUtil.dip2px(context, 5f)))
        orderTimeFilterAdapter = OrderTimeFilterAdapter(activity, orderTimeList)
        // Selecting a preset shows its times without the suffixes. Deselecting clears the choice
        // and restores the placeholder texts.
        orderTimeFilterAdapter?.onSelectChange = { item ->
            if (item.isSelect) {
                // selectTimeItem starts as this list item itself; picker edits replace it with a
                // new TimeItem, so the preset's own startTime and finishTime stay as they are.
                selectTimeItem = item
                // For example, a finishTime of "D 23:59:59" is shown as "D".
                orderEndTime.text = item.finishTime.replace(endTimeSuffix, "")
                orderStartTime.text = item.startTime.replace(startTimeSuffix, "")
            } else {
                selectTimeItem = TimeItem()
                orderEndTime.text = "请选择结束时间"
                orderStartTime.text = "请选择开始时间"
            }
        }
        orderTimeRv.adapter = orderTimeFilterAdapter
    }

    private fun setStateList() {
        orderStateRv.layoutManager = FlowLayoutManager()
        orderStateRv.addItemDecoration(SpaceItemDecoration(DisplayUtil.dip2px(context, 5f)))
        // For an empty list no adapter is set, so orderStateFilterAdapter stays null.
        if (!orderStateList.isEmpty()) {
            // Runs before the adapter is built so the first draw already shows the initial
            // selection.
            setCurrentState()
            orderStateFilterAdapter = OrderStateFilterAdapter(activity, orderStateList)
            // A tap only updates filterParams.orderState; selectState is unchanged, so a reset
            // returns to selectState or the first state.
            orderStateFilterAdapter?.onSelect = {
                filterParams.orderState = it
            }
            orderStateRv.adapter = orderStateFilterAdapter
        }
    }

    private fun setCurrentState() {
        // Null marks only the first item and leaves the others' flags as they are. Otherwise every
        // item matching the value is marked; if none match, filterParams.orderState keeps its
        // previous value.
        if (selectState == null) {
            val firstState = orderStateList[0]
            firstState.isSelect = true
            filterParams.orderState = firstState
        } else {
            orderStateList.forEach {
                if (it.value == selectState) {
                    it.isSelect = true
                    filterParams.orderState = it
                } else {
                    it.isSelect = false
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setListener() {
        orderStartTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                TimePickerBuilder(activity, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        val timeFromDate = TimeUtil.getTimeFromDate(date)
                        orderStartTime.text = timeFromDate
                        // The right side is built before the assignment, so
                        // selectTimeItem.finishTime still reads the previous choice. A new object
                        // is made so the preset's own times are not touched.
                        selectTimeItem = TimeItem().also {
                            it.startTime = timeFromDate + startTimeSuffix
                            it.finishTime = selectTimeItem.finishTime
                        }
                    }
                }).setTitleText("开始时间").setTitleColor(Color.parseColor("#333333"))
                        .setCancelColor(Color.parseColor("#333333")).setSubmitColor(Color.parseColor("#F55F0C")).build().show()
            }
        })
        orderEndTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                TimePickerBuilder(activity, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        val timeFromDate = TimeUtil.getTimeFromDate(date)
                        orderEndTime.text = timeFromDate
                        // Mirrors the start picker: keeps the previous startTime and replaces only
                        // finishTime.
                        selectTimeItem = TimeItem().also {
                            it.startTime = selectTimeItem.startTime
                            it.finishTime = timeFromDate + endTimeSuffix
                        }
                    }
                }).setTitleText("结束时间").setTitleColor(Color.parseColor("#333333"))
                        .setCancelColor(Color.parseColor("#333333")).setSubmitColor(Color.parseColor("#F55F0C")).build().show()
            }
        })
        confirmOrderFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The filter is delivered only when validation passes and the host activity is a
                // MyOrderActivity; otherwise the tap has no effect.
                if (checkCustomerTime()) {
                    // This stores the same TimeItem object, not a copy; later picker edits replace
                    // selectTimeItem, so they do not show up in filterParams.
                    filterParams.orderTime = selectTimeItem
                    if (activity is MyOrderActivity) {
                        (activity as MyOrderActivity).receiveFilter(filterParams)
                    }
                }
            }
        })
        resetOrderFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // filterParams is replaced first so that setCurrentState, called through
                // resetOrderState, writes the default state into the new object.
                filterParams = OrderFilterParams()
                selectTimeItem = TimeItem()
                resetOrderState()
                resetOrderTime()
            }
        })
    }

    /**
     * 检查自定义时间
     */
    @SuppressLint("SimpleDateFormat")
    private fun checkCustomerTime(): Boolean {
        val selectItem = selectTimeItem
        // Only one side set: a toast names the missing side and confirm is refused.
        if (selectItem.startTime.isEmpty() && selectItem.finishTime.isNotEmpty()) {
            ToastUtil.show("请选择开始时间")
            return false
        } else if (selectItem.startTime.isNotEmpty() && selectItem.finishTime.isEmpty()) {
            ToastUtil.show("请选择结束时间")
            return false
        }

        // Both sides set: the strings are parsed with the same pattern the suffixes produce.
        // before() is strict, so equal times pass. Start "D 00:00:00" with end "D 23:59:59" is
        // accepted.
        if (selectItem.finishTime.isNotEmpty() && selectItem.startTime.isNotEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val startTime = sdf.parse(selectItem.startTime)
            val finishTime = sdf.parse(selectItem.finishTime)
            if (finishTime.before(startTime)) {
                ToastUtil.show("开始时间不能大于结束时间")
                return false
            }
        }

        // Also reached when neither side is set, so confirming with no time range is allowed.
        return true
    }

    private fun resetOrderTime() {
        // Chip flags are cleared only once the list has been built, but the placeholder texts are
        // always restored.
        orderTimeFilterAdapter?.let {
            for (index in 0..orderTimeList.size - 1) {
                orderTimeList[index].isSelect = false
            }
            orderTimeFilterAdapter?.notifyDataSetChanged()
        }
        orderEndTime.text = "请选择结束时间"
        orderStartTime.text = "请选择开始时间"
    }

    private fun resetOrderState() {
        orderStateFilterAdapter?.let {
            // After clearing every flag, setCurrentState marks the default state again:
            // selectState if it was given, else the first item.
            for (index in 0..orderStateList.size - 1) {
                orderStateList[index].isSelect = false
            }
            setCurrentState()
            orderStateFilterAdapter?.notifyDataSetChanged()
        }
    }
}
