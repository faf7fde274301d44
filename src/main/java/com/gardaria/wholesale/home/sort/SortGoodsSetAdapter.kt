/*
 * Binds each sort-setting row to its text and image, plus an action button whose icon and click
 * depend on whether the item is pinned. Items whose btnType is "0" get a pin button that calls
 * onSaveTop. Any other value shows the pinned tag and a button that calls onSaveCancelTop. Every
 * row's delete button calls onSaveDel. Each callback receives the item's id, and a tap does
 * nothing if that callback is unset.
 */
package com.gardaria.wholesale.home.sort

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.sort.SortSetListBean
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class SortGoodsSetAdapter(context: Context?, beans: ArrayList<SortSetListBean.SortSetItem>) : SolidRVBaseAdapter<SortSetListBean.SortSetItem>(context, beans) {
    /**
     * Set by the owning screen. The adapter only reports the id and changes no list data itself.
     */
    var onSaveDel: ((id: String) -> Unit)? = null
    var onSaveTop: ((id: String) -> Unit)? = null
    var onSaveCancelTop: ((id: String) -> Unit)? = null
    override fun getItemLayoutID(viewType: Int) = R.layout.item_sort_goods_set

    override fun onBindDataToView(commonViewHolder: SolidCommonViewHolder?, bean: SortSetListBean.SortSetItem?, position: Int) {
        // A missing holder or bean leaves the recycled row showing its previous content.
        if (commonViewHolder == null || bean == null)
            return
        commonViewHolder.setText(R.id.sortSetText, bean.sorttarget)
        commonViewHolder.setImageUrl(R.id.sortSetImg, bean.image)
        val topTagIcon = commonViewHolder.getView(R.id.topTagIcon) as ImageView
        val content = commonViewHolder.getView(R.id.sortSetContentLinear) as LinearLayout
        // Only the exact string "0" counts as unpinned. Both branches set the action icon,
        // listener and background, so a recycled row never keeps the other state's look or
        // handler.
        if (bean.btnType == "0") {
            topTagIcon.visibility = View.GONE

            commonViewHolder.setImage(R.id.sortSetAction, R.mipmap.fws_sequence_btn_top)
            commonViewHolder.setOnClickListener(R.id.sortSetAction, View.OnClickListener { if (onSaveTop != null) onSaveTop!!.invoke(bean.id) })
            if (position == 0) {
                content.setBackgroundResource(R.drawable.bg_sort_set_normal)
            } else {
                content.setBackgroundResource(R.drawable.bg_sort_set_normal)
            }
        } else {
            topTagIcon.visibility = View.VISIBLE

            // The pinned row at position 0 gets its own first-row background, and later pinned
            // rows share the plain pinned style.
            if (position == 0) {
                content.setBackgroundResource(R.drawable.bg_sort_set_top_first)
            } else {
                content.setBackgroundResource(R.drawable.bg_sort_set_top)
            }
            commonViewHolder.setImage(R.id.sortSetAction, R.mipmap.fws_sequence_btn_topsel)
            commonViewHolder.setOnClickListener(R.id.sortSetAction, View.OnClickListener { if (onSaveCancelTop != null) onSaveCancelTop!!.invoke(bean.id) })
        }
        commonViewHolder.setOnClickListener(R.id.delSortSet, View.OnClickListener { if (onSaveDel != null) onSaveDel!!.invoke(bean.id) })
    }
}
