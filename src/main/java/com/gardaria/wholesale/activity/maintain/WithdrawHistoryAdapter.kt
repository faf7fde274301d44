/*
 * Binds each withdrawal record to a list row, showing its bank name text, amount, creation time
 * and colored state. A null holder or bean leaves the row as it was.
 */
package com.gardaria.wholesale.activity.maintain

import android.content.Context
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.maintain.MaintainWithdrawList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class WithdrawHistoryAdapter(context: Context?, beans: MutableList<MaintainWithdrawList.MaintainWithdrawItem>?) : SolidRVBaseAdapter<MaintainWithdrawList.MaintainWithdrawItem>(context, beans) {
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: MaintainWithdrawList.MaintainWithdrawItem?, position: Int) {

        holder?.let { h ->
            bean?.let { b ->
                h.setText(R.id.wdBankName,b.txt)
                h.setText(R.id.wdMoney,b.money)
                h.setText(R.id.wdTime,b.createtime)
                val tv = h.getView<TextView>(R.id.wdState)
                // The state is an EnumItem, so its name and color follow StateUtil's TextView
                // mapping.
                StateUtil.fitStateColor(b.state,tv)
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_withdraw_history
    }
}
