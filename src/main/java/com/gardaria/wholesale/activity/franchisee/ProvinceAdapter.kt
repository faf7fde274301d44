/*
 * Lists the regions of one level of the region chooser; a tap either opens the next level or, at
 * the last level, announces the final choice over RxBus and closes its screen.
 */
package com.gardaria.wholesale.activity.franchisee

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.bean.franchisee.ProvinceEvent
import com.gardaria.wholesale.bean.franchisee.ProvinceItem
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.threshold.rxbus2.RxBus

class ProvinceAdapter(context: Context?, beans: MutableList<ProvinceItem>?,val level:Int) : SolidRVBaseAdapter<ProvinceItem>(context, beans) {

   /**
    * Set by the hosting screen to record the tapped name before the next level opens.
    */
   var onProvinceChoose:((String)->Unit)? =null

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: ProvinceItem?, position: Int) {
        if(holder!=null&&bean!=null){
            holder.itemView.findViewById<TextView>(R.id.provinceText).text=bean.name
            holder.itemView.setOnClickListener {
                // Levels 0 and 1 open another chooser with this row's id as parent and level plus
                // one, so a tap at level 1 opens level 2; a tap at level 2 ends the chain.
                if(level<2){
                    onProvinceChoose?.invoke(bean.name)
                    PageRouting.toProvinceChoose(mContext,bean.id,level = level+1)
                }else{
                     // "ConfirmChoose" asks each chooser still open to post its own saved level,
                     // while the ProvinceEvent below carries this last level's name.
                     RxBus.getDefault().post("ConfirmChoose")
                    RxBus.getDefault().post(ProvinceEvent(level,bean.name))
                    if(mContext is Activity){
                        (mContext as Activity).finish()
                    }
                }
            }
        }
    }

    override fun getItemLayoutID(viewType: Int): Int =R.layout.item_province
}
