/*
 * Binds EnumItem rows as a single-choice reason list, where each row's selected state mirrors its
 * bean's hasSelect flag. A click rewrites every bean's flag and redraws the whole list, so at most
 * one row stays selected.
 */
package com.gardaria.wholesale.activity.aftersale

import android.content.Context
import android.view.View
import android.widget.TextView

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.after.EnumItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class ReasonSelectAdapter constructor(context: Context?, beans: List<EnumItem>?) :
    SolidRVBaseAdapter<EnumItem>(context, beans) {
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: EnumItem?, position: Int) {
        holder?.let {
            if (bean != null) {
                with(it) {
                    itemView.isSelected = bean.hasSelect
                    itemView.findViewById<TextView>(R.id.reasonText).text = bean.name
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // For example, with rows A, B and C and B selected, tapping C clears B
                            // and sets C. Tapping C again flips it off and leaves nothing
                            // selected.
                            for (i in 0 until mBeans.size) {
                                if (i == position) {
                                    bean.hasSelect = !bean.hasSelect
                                } else {
                                    mBeans.get(i).hasSelect = false
                                }
                            }
                            // A full redraw is needed because the flags of other rows changed too.
                            notifyDataSetChanged()
                        }

                    })
                }
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int {
        return R.layout.item_service_reason_select
    }
}
