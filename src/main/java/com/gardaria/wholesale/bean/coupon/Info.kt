/*
 * Coupon detail passed between screens as a Parcelable. The goodspriceDatas list is written with
 * writeTypedList and read with createTypedArrayList using GoodspriceData's CREATOR. GoodspriceData
 * must therefore be Parcelable itself and read its fields in the order it writes them. Null
 * strings or a null list read back fall to the same defaults the primary constructor uses.
 */
package com.gardaria.wholesale.bean.coupon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Detail of a DengCouponItem: id is sent as deng_coupon_id when the coupon is chosen, content is
 * the detail text, and goodspriceDatas lists the models the coupon applies to.
 */
data class Info(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("goodspriceDatas")
    val goodspriceDatas: List<GoodspriceData> = listOf()
) : Parcelable {
    /**
     * Reads id, content, then the model list, in writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(GoodspriceData) ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeTypedList(goodspriceDatas)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel)
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
