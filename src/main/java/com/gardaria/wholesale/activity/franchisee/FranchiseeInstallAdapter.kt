/*
 * Binds each install order into a row: number, paid amount, consignee, time and a state label,
 * plus a nested goods list. The row has an expand toggle that switches that nested list between
 * partial and full display. Each bind builds a new nested adapter and a new click listener for the
 * row.
 */
package com.gardaria.wholesale.activity.franchisee

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.franchisee.FranchiseeInstallList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class FranchiseeInstallAdapter(context: Context?, beans: MutableList<FranchiseeInstallList.FranchiseeInstallItem>?) :
        SolidRVBaseAdapter<FranchiseeInstallList.FranchiseeInstallItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int) = R.layout.item_franchisee_install

    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: FranchiseeInstallList.FranchiseeInstallItem?, position: Int) {
        bean?.run {
            holder?.run {
                setText(R.id.fhOrderNumber, "订单号：${order_number}")
                setText(R.id.fhOrderMoney, "实付金额：\u00a5${bean.money}")
                setText(R.id.fhOrderShip, "收货人：${bean.consignee}")
                setText(R.id.fhOrderTime, "下单时间：${bean.time}")
                // Only these two state values set the label; any other value leaves whatever text
                // the view already holds.
                if (bean.state == "ToBeInstall") {
                    setText(R.id.fhOrderState, "待安装")
                } else if (bean.state == "Complete") {
                    setText(R.id.fhOrderState, "已完成")
                }

                val expandLayout = getView<LinearLayout>(R.id.expandInstallLinear)
                val expandText = getView<TextView>(R.id.installExpandText)
                // The toggle appears only for more than two goods: for example, 3 goods shows it
                // with a count of 3, while 2 goods or a null list hides it.
                if (bean.order_goods_list != null && bean.order_goods_list.size > 2) {
                    expandLayout.visibility = View.VISIBLE
                } else {
                    expandLayout.visibility = View.GONE
                }
                // The count text is set even when the toggle is hidden.
                expandText.text = "展开全部(共${bean.order_goods_list?.size}件商品)"
                val goodsRv = getView<RecyclerView>(R.id.fhOrderGoodsRv)
                goodsRv.layoutManager = LinearLayoutManager(mContext)
                // A fresh adapter per bind means the expand flag belongs to this binding only and
                // is not kept when the row is rebound.
                val adapter = FranchiseeOrderGoodsAdapter(mContext, bean.order_goods_list)
                goodsRv.adapter = adapter
                expandLayout.setOnClickListener {
                    // The layout's selected state and the adapter flag are flipped together, so
                    // they stay in step on every click.
                    expandLayout.isSelected = !expandLayout.isSelected
                    adapter.isExpandAll = !adapter.isExpandAll
                    if (adapter.isExpandAll) {
                        expandText.text = "收起全部"
                    } else {
                        expandText.text = "展开全部(共${bean.order_goods_list?.size}件商品)"
                    }
                    // The nested list is redrawn only after the flag flips, so the new expand
                    // state shows at once.
                    adapter.notifyDataChanged()

                }
            }
        }


    }

}
