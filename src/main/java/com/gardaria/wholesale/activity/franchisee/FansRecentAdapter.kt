/*
 * Binds recent product records into a list row that shows title, model and SKU text, and hides the
 * time label when a record has no time. While isExpandAll is false the list reports at most two
 * rows; setting it to true exposes every record.
 */
package com.gardaria.wholesale.activity.franchisee

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.franchisee.FansRecentList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.StringUtil

class FansRecentAdapter(context: Context?, beans: MutableList<FansRecentList.FansRecentItem>?) : SolidRVBaseAdapter<FansRecentList.FansRecentItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_fans_recent
    }

    /**
     * False limits the visible rows to two. The property has no custom setter and nothing here
     * calls a notify method, so the owner must refresh the list after toggling it.
     */
    var isExpandAll = false

    // Collapsed: show at most two items
    override fun getItemCount(): Int = if (isExpandAll) super.getItemCount() else if (mBeans.size < 2) mBeans.size else 2

    @SuppressLint("SetTextI18n")
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: FansRecentList.FansRecentItem?, position: Int) {
        if (holder == null || bean == null) return
        holder.setText(R.id.gsName,"商品："+bean.title)
        holder.setText(R.id.gsBusName,"型号："+bean.model_number)
        holder.setText(R.id.gsSku, StringUtil.getSkuValue(bean.sku))
        val gsTime = holder.getView(R.id.gsTime) as TextView
        // A null or empty time hides the label with GONE so no blank row takes space. The VISIBLE
        // branch is still needed because a recycled view may arrive hidden from an earlier item.
        if (bean.time.isNullOrEmpty()){
            gsTime.visibility = View.GONE
        }else{
            gsTime.visibility = View.VISIBLE
            gsTime.text = "时间："+bean.time
        }
    }

}
