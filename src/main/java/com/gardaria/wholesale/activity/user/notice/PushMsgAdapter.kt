/*
 * Binds push message rows and marks read messages through the selected state of the content and
 * title views. On tap it reports the message id to onConfirmRead, then builds a PushMsg from the
 * row's title, content, id and dengvalue for UrlBaseRule.filterMsgUrl to handle.
 */
package com.gardaria.wholesale.activity.user.notice

import android.content.Context
import android.util.ArrayMap
import android.widget.LinearLayout
import android.widget.TextView
import com.gardaria.wholesale.R
import com.gardaria.wholesale.base.UrlBaseRule
import com.gardaria.wholesale.bean.PushMsg
import com.gardaria.wholesale.bean.member.PushMsgList
import com.gardaria.wholesale.home.adapter.SolidRVBaseAdapter

class PushMsgAdapter(context: Context?, beans: MutableList<PushMsgList.PushMsgItem>?) :
    SolidRVBaseAdapter<PushMsgList.PushMsgItem>(context, beans) {
    override fun getItemLayoutID(viewType: Int): Int = R.layout.item_push_msg

    var onConfirmRead: ((String) -> Unit)? = null
    override fun onBindDataToView(holder: SolidCommonViewHolder?, bean: PushMsgList.PushMsgItem?, position: Int) {
        if (holder == null || bean == null) return
        val mMsgContent = holder.getView(R.id.msgContent) as TextView
        val mMsgTitleLinear = holder.getView(R.id.msgTitleLinear) as LinearLayout
        holder.setText(R.id.msgTime, bean.createtime)
        holder.setText(R.id.msgTitle, bean.title)
        mMsgContent.text = bean.content
        // Only the string "1" counts as read; any other value, null included, clears the selected
        // state. Both branches set the state, so recycled rows never keep an old one.
        if (bean.isread == "1") {
            mMsgContent.isSelected = true
            mMsgTitleLinear.isSelected = true
        } else {
            mMsgContent.isSelected = false
            mMsgTitleLinear.isSelected = false
        }

        holder.itemView.setOnClickListener {
            // Runs first, so the host's reload starts before filterMsgUrl handles the message.
            onConfirmRead?.invoke(bean.id)

            val msg = PushMsg()
            msg.title = bean.title
            msg.summary = bean.content
            val deng = ArrayMap<String, String>()
            deng["pushmsgid"] = bean.id
            deng["dengvalue"] = bean.value.dengvalue
            msg.extraMap = deng
            UrlBaseRule.filterMsgUrl(mContext, msg)
        }
    }
}
