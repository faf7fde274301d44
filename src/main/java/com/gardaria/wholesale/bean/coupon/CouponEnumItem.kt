/*
 * Carries one selectable enum entry with its value, name, count text and selection flag. Gson
 * fills it from JSON by the annotated keys, and Android passes it between components as a
 * Parcelable. The parcel constructor must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.gardaria.wholesale.bean.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 类型列表返回选中的
 */
data class CouponEnumItem(
    @SerializedName("enum")
    val enumValue: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("num")
    val num: String = "",
    @SerializedName("hasSelect")
    var hasSelect: Boolean = false,


): Parcelable {

    /**
     * Reads three strings and then the flag byte, in write order. A null string fails the not-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enumValue)
        parcel.writeString(name)
        parcel.writeString(num)
        // Stores the flag as one byte: 1 if selected, 0 if not. The reader treats any nonzero byte
        // as true.
        parcel.writeByte(if (hasSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponEnumItem> {
        override fun createFromParcel(parcel: Parcel): CouponEnumItem {
            return CouponEnumItem(parcel)
        }

        override fun newArray(size: Int): Array<CouponEnumItem?> {
            return arrayOfNulls(size)
        }
    }
}
