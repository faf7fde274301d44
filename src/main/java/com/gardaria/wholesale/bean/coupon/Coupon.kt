/*
 * Holds one coupon parsed from JSON, with each property bound to its JSON key by @SerializedName,
 * and lets it pass between Android components as a Parcelable. writeToParcel writes the ten
 * properties in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The three nested CouponEnumItem values go through their own Parcelable
 * code.
 */
package com.gardaria.wholesale.bean.coupon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("model")
    val model: CouponEnumItem? = null,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("pf")
    val pf: CouponEnumItem? = null,
    @SerializedName("rem")
    val rem: String = "",
    @SerializedName("remarks")
    val remarks: String = "",
    @SerializedName("show")
    val show: String = "",
    @SerializedName("show2")
    val show2: String = "",
    @SerializedName("show3")
    val show3: List<String> = emptyList(),
    @SerializedName("type")
    val type: CouponEnumItem? = null
) : Parcelable {
    /**
     * Each read must match the type and position of its write in writeToParcel, or every later
     * field is read from the wrong data. The !! calls rely on writeToParcel writing each string
     * property from a non-null value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(CouponEnumItem::class.java.classLoader),
        parcel.readString()!!,
        parcel.readParcelable(CouponEnumItem::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readParcelable(CouponEnumItem::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(model, flags)
        parcel.writeString(name)
        parcel.writeParcelable(pf, flags)
        parcel.writeString(rem)
        parcel.writeString(remarks)
        parcel.writeString(show)
        parcel.writeString(show2)
        // Paired with createStringArrayList in the constructor, so show3 comes back as a list even
        // when it is empty.
        parcel.writeStringList(show3)
        parcel.writeParcelable(type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(parcel)
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
