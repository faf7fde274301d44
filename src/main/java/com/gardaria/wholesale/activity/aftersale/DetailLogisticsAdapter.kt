/*
 * Binds one after-sale shipment record to each row of the item_detail_logistics layout, through
 * SolidRVBaseAdapter's onBindDataToView and getItemLayoutID hooks. Each bind shows or hides an
 * optional remark line and a horizontal image strip. It then fills in the carrier name and
 * tracking number from one of two field sets, chosen by isSupplier. The copy button puts the
 * tracking number shown in the row on the system clipboard and shows a toast.
 */
package com.gardaria.wholesale.activity.aftersale

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.maintain.MaintainImgAdapter
import com.gardaria.wholesale.bean.after.AfterServiceDetail
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.ToastUtil

/**
 * isSupplier defaults to false; when true, rows read company and logisticscode straight from the
 * bean, and otherwise they read from its nested other object.
 */
class DetailLogisticsAdapter(context: Context?, beans: List<AfterServiceDetail.AppLogistisc>?, val isSupplier: Boolean = false) : SolidRVBaseAdapter<AfterServiceDetail.AppLogistisc>(context, beans) {

    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: AfterServiceDetail.AppLogistisc?, position: Int) {
        if (holder != null && bean != null) {
            // Visibility is set in both branches because rows are recycled: a view hidden for one
            // bean must be shown again when the row is rebound to a bean that has a remark.
            if (bean.logisticsrem.isEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.logisticsRemText).visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.logisticsRemText).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.logisticsRemText).text = "备注：${bean.logisticsrem}"
            }
            if (bean.logisticspic.isEmpty()) {
                holder.itemView.findViewById<RecyclerView>(R.id.logisticsImgRv).visibility = View.GONE
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.logisticsImgRv).visibility = View.VISIBLE
                // Each bind builds a new layout manager and MaintainImgAdapter, and toMutableList
                // gives the image adapter its own copy of logisticspic.
                holder.itemView.findViewById<RecyclerView>(R.id.logisticsImgRv).layoutManager =
                        LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.logisticsImgRv).adapter =
                        MaintainImgAdapter(mContext, bean.logisticspic.toMutableList())
            }
            if (isSupplier) {
                holder.itemView.findViewById<TextView>(R.id.LogisticsName).text = bean.company
                holder.itemView.findViewById<TextView>(R.id.trackNumText).text = bean.logisticscode
                // The listener captures this bean, so the button copies the code of the bean the
                // row was last bound to.
                holder.itemView.findViewById<TextView>(R.id.copyText).setOnClickListener {
                    val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Label", bean.logisticscode)
                    clipboard.primaryClip = clipData
                    ToastUtil.show("已复制到剪贴板")
                }
            } else {
                // When other is null, the name, number and copy views are not touched in this
                // bind.
                bean.other?.run {
                    holder.itemView.findViewById<TextView>(R.id.LogisticsName).text = this.logisticsname
                    holder.itemView.findViewById<TextView>(R.id.trackNumText).text = this.logisticsnumber
                    holder.itemView.findViewById<TextView>(R.id.copyText).setOnClickListener {
                        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText("Label", this.logisticsnumber)
                        clipboard.primaryClip = clipData
                        ToastUtil.show("已复制到剪贴板")
                    }
                }
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_detail_logistics
}
