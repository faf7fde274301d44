/*
 * Fills one timeline step per StateList entry from its name, time, islight and isshow values.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.AfterServiceDetail
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

/**
 * Horizontal status timeline of an after-sale case: a lit step is selected, and its time shows
 * only when the step is marked isshow.
 */
class AfterServiceProgressAdapter(context: Context?, beans: List<AfterServiceDetail.StateList>?) :
    SolidRVBaseAdapter<AfterServiceDetail.StateList>(context, beans) {

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_after_service_progress
    }

    override fun onBindDataToView(holder: SolidRVBaseAdapter<AfterServiceDetail.StateList>.SolidCommonViewHolder?, bean: AfterServiceDetail.StateList?, position: Int) {
        // A null holder or bean leaves the row as it was.
        if (holder == null || bean == null) return
        // Only an islight of 1 counts as lit. Zero or any other value clears any selected state
        // left over from a recycled row.
        holder.itemView.isSelected = bean.islight == 1
        holder.itemView.findViewById<TextView>(R.id.progressName).text = bean.name
        val timeText = holder.itemView.findViewById<TextView>(R.id.progressTime)
        timeText.text = bean.time
        // INVISIBLE rather than GONE keeps the time's space, so steps with and without a time stay
        // the same height.
        timeText.visibility = if (bean.isshow == 1) View.VISIBLE else View.INVISIBLE
        // The connecting line is left out before the first step.
        holder.itemView.findViewById<View>(R.id.progressLine).visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
    }
}
