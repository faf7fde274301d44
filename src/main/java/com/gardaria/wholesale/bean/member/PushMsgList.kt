/*
 * Models a push message list: PushMsgList extends KListBaseBean and carries PushMsgItem entries,
 * each nesting a MsgValue under the JSON key "value".
 */
package com.gardaria.wholesale.bean.member

import com.gardaria.wholesale.base.KListBaseBean
import com.google.gson.annotations.SerializedName

class PushMsgList(
    val data: ArrayList<PushMsgItem>
) : KListBaseBean() {
    /**
     * Nested payload object whose single field stays empty when its key is missing.
     */
    data class MsgValue(
        @SerializedName("dengvalue")
        var dengvalue: String = ""
    )

    data class PushMsgItem(
        @SerializedName("content")
        var content: String = "",
        @SerializedName("createtime")
        var createtime: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("isread")
        var isread: String = "",
        @SerializedName("memberid")
        var memberid: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("value")
        var value: MsgValue = MsgValue()
    )
}
