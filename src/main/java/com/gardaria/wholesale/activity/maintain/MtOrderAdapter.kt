/*
 * Binds maintenance orders to item_mt_order rows, showing type, state, submit time and order
 * number, and opens the order's detail screen when a row is tapped.
 */
package com.gardaria.wholesale.activity.maintain

import android.content.Context
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.maintain.MaintenanceOrderList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class MtOrderAdapter(context: Context?, beans: MutableList<MaintenanceOrderList.MaintenanceOrderItem>?) : SolidRVBaseAdapter<MaintenanceOrderList.MaintenanceOrderItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {

        return R.layout.item_mt_order
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: MaintenanceOrderList.MaintenanceOrderItem?, position: Int) {
        // Rows with a null holder or bean are skipped.
        if(holder != null && bean != null){

            holder.setText(R.id.mtType,"类型:"+bean.type.name)

            val mtState = holder.getView(R.id.mtState) as TextView

            // The state view is handed to StateUtil.fitStateColor with the order's state instead
            // of being set by setText like the other fields.
            StateUtil.fitStateColor(bean.state,mtState)



            holder.setText(R.id.mtTime,"提交时间:"+bean.createtime)

            holder.setText(R.id.mtNum,"订单号:"+bean.orderNumber)

            // The detail screen receives the order id plus the type name, the same name shown in
            // mtType.
            holder.itemView.setOnClickListener { PageRouting.toMaintenanceInfo(mContext,bean.id,bean.type.name) }

        }
    }
}
