/*
 * Holds one coupon-bag entry parsed from JSON, wrapping a nested Coupon together with counts,
 * times and state, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor go through the twelve properties in the same order, so a new field must be
 * added at the same position in both. hasShowDetail is the only mutable property, a flag that can
 * be changed after parsing.
 */
package com.gardaria.wholesale.bean.coupon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponBagItem(
    @SerializedName("can_send")
    val canSend: Int = 0,
    @SerializedName("coupon")
    val coupon: Coupon? = null,
    @SerializedName("et")
    val et: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("num")
    val num: String = "",
    @SerializedName("remainnum")
    val remainnum: String = "",
    @SerializedName("show_time")
    val showTime: String = "",
    @SerializedName("st")
    val st: String = "",
    @SerializedName("state_name")
    val stateName: String = "",
    @SerializedName("sumnum")
    val sumnum: String = "",
    @SerializedName("usenum")
    val usenum: Int = 0,
    @SerializedName("hasShowDetail")
    var hasShowDetail: Boolean = false
) : Parcelable {
    /**
     * A null coupon is written by writeParcelable and read back as null. The Coupon class loader
     * lets the nested object be rebuilt.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(Coupon::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canSend)
        parcel.writeParcelable(coupon, flags)
        parcel.writeString(et)
        parcel.writeString(id)
        parcel.writeString(num)
        parcel.writeString(remainnum)
        parcel.writeString(showTime)
        parcel.writeString(st)
        parcel.writeString(stateName)
        parcel.writeString(sumnum)
        parcel.writeInt(usenum)
        // The flag is stored as the byte 1 or 0, and the constructor reads any nonzero byte as
        // true.
        parcel.writeByte(if (hasShowDetail) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponBagItem> {
        override fun createFromParcel(parcel: Parcel): CouponBagItem {
            return CouponBagItem(parcel)
        }

        override fun newArray(size: Int): Array<CouponBagItem?> {
            return arrayOfNulls(size)
        }
    }
}
