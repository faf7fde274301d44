/*
 * Binds each franchisee customer into a row of labelled name, phone, address, community, remark
 * and creation-time text, and wires its edit and delete buttons. Edit opens the edit screen with
 * the row's bean. Delete opens a confirmation popup and, only on confirm, passes the item's id to
 * onDel, which the owning screen sets to perform the deletion.
 */
package com.gardaria.wholesale.activity.franchisee

import android.content.Context
import android.view.View

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.franchisee.FranchiseeCustomerList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.view.WarnPop
import com.lxj.xpopup.XPopup

class FranchiseeCustomerAdapter(context: Context?, beans: List<FranchiseeCustomerList.FranchiseeCustomerItem>?) : SolidRVBaseAdapter<FranchiseeCustomerList.FranchiseeCustomerItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_franchisee_customer
    }

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: FranchiseeCustomerList.FranchiseeCustomerItem?, position: Int) {
        if (holder == null || bean == null) return
        holder.setText(R.id.customerName, bean.nickname)

        holder.setText(R.id.customerPhone, bean.phone)

        // Province, city and area are joined with no separator between them.
        holder.setText(R.id.customerShipAddress, "收货地址：" + bean.province + bean.city + bean.area)

        holder.setText(R.id.customerCommunity, "所属小区：" + bean.quarters)

        holder.setText(R.id.customerDetailAddress, "详细地址：" + bean.address)

        holder.setText(R.id.customerRemark, "备注：" + bean.remarks)

        holder.setText(R.id.customerCreateTime, "创建时间：" + bean.createtime)

        // Listeners are set on every bind so that a recycled row captures its current bean rather
        // than an earlier one.
        holder.setOnClickListener(R.id.editFranCustomer, View.OnClickListener {
            PageRouting.toFranchiseeCustomerEdit(mContext,bean)
        })

        holder.setOnClickListener(R.id.delFranCustomer, View.OnClickListener {
            val pop=WarnPop(mContext)
            pop.title = "确定删除该客户么"
            pop.onConfirm = {
                onDel?.invoke(bean.id)
            }
            XPopup.Builder(mContext)
                    .asCustom(pop).show()
        })

    }

    /**
     * While this is null, confirming a delete does nothing. It receives the customer id, which may
     * be null.
     */
    var onDel:((Int?)->Unit)?=null

}
