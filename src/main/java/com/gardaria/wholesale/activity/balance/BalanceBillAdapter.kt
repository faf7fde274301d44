/*
 * Binds one balance bill entry to a row of item_balance_bill. The amount is coloured by whether it
 * contains a plus sign. The description and time are copied as given, and the order number line
 * appears only when there is an order number.
 */
package com.gardaria.wholesale.activity.balance

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.balance.BalanceItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class BalanceBillAdapter(context: Context?, beans: MutableList<BalanceItem>?) :
    SolidRVBaseAdapter<BalanceItem>(context, beans) {

    /**
     * 向上涨的颜色
     * */
    private val upColor = ContextCompat.getColor(mContext, R.color.pink_ff)
    /**
     * 向下跌的颜色
     * */
    private val downColor = ContextCompat.getColor(mContext, R.color.black)

    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_balance_bill
    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(
        holder: SolidCommonViewHolder?,
        bean: BalanceItem?,
        position: Int
    ) {
        // Rows with a null holder or a null bean are left unbound.
        if (holder != null && bean != null) {
            holder.apply {
                this.getView<TextView>(R.id.balanceChange).apply {
                    // Any '+' in the amount selects upColor, so '+12.00' is drawn in pink_ff while
                    // '-5.00' or '12.00' is drawn in black.
                    if (bean.moneyNum.contains("+")) {
                        setTextColor(upColor)
                    } else {
                        setTextColor(downColor)
                    }
                    text = bean.moneyNum
                }
                setText(R.id.infoDesc, bean.info)
                setText(R.id.handleTimeText, bean.handleTime)
                this.getView<TextView>(R.id.balanceOrderNum).apply {
                    // An empty order number hides the line with GONE, so it takes no space in the
                    // row.
                    if (bean.orderNum.isNotEmpty()) {
                        visibility = View.VISIBLE
                        text = "订单号：${bean.orderNum}"
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }
}
