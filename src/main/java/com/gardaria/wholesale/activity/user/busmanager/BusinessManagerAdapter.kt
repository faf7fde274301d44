/*
 * Binds one contact row per item: it shows the nickname, phone number and WeChat ID. Tapping the
 * copy view puts the WeChat ID on the clipboard, and tapping the underlined phone number hands
 * that number to onCallPhone for the host to act on.
 */
package com.gardaria.wholesale.activity.user.busmanager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.bean.goods.BusManagerBean
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter
import com.gardaria.wholesale.utils.tools.ToastUtil

class BusinessManagerAdapter(context: Context?, beans: MutableList<BusManagerBean.Data>?) :
    SolidRVBaseAdapter<BusManagerBean.Data>(context, beans) {
    /**
     * Set by the host; while it is null, tapping a phone number does nothing.
     */
    var onCallPhone: ((String) -> Unit)? = null
    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_business_manager

    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: BusManagerBean.Data?, position: Int) {
        if (holder == null || bean == null) return

        val nameTv = holder.itemView.findViewById<TextView>(R.id.nickName)
        nameTv.text = bean.nickname

        val phoneTv = holder.itemView.findViewById<TextView>(R.id.phoneNum)
        phoneTv.text = bean.phone

        val wxTv = holder.itemView.findViewById<TextView>(R.id.wxNum)
        wxTv.text = "微信：${bean.wxnumber}"

        val copyTv = holder.itemView.findViewById<TextView>(R.id.copyText)
        // Listeners are reattached on every bind, so a recycled row copies the WeChat ID of the
        // item it now shows, not the item it showed before.
        copyTv.setOnClickListener {

            val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clipData = ClipData.newPlainText("Label", bean.wxnumber)

            cmb.setPrimaryClip(clipData)

            ToastUtil.show("已复制到剪贴板")
        }

        phoneTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        holder.itemView.findViewById<TextView>(R.id.phoneNum).setOnClickListener {
            onCallPhone?.invoke(bean.phone)
        }
    }
}
