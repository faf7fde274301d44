/*
 * Holds one coupon entry whose fields map to JSON keys through Gson's SerializedName, and lets it
 * be passed between Android components as a Parcelable. The parcel constructor reads values in the
 * same order writeToParcel writes them: checked, info, money, then the three title strings.
 * hasShowDetail is never written, so it always comes back false after a parcel round trip.
 */
package com.gardaria.wholesale.bean.coupon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DengCouponItem(
    @SerializedName("checked")
    var checked: Int = 0,
    @SerializedName("info")
    val info: Info = Info(),
    @SerializedName("money")
    val money: List<String> = listOf(),
    @SerializedName("money_title")
    val moneyTitle: String = "",
    @SerializedName("time_title")
    val timeTitle: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("hasShowDetail")
    var hasShowDetail: Boolean = false
) : Parcelable {
    /**
     * Each read must match writeToParcel's order, or every later value shifts; the !! makes a null
     * info, list or string throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<Info>(Info::class.java.classLoader)!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        false
    )

    /**
     * hasShowDetail is skipped on purpose by this method, which is why the parcel constructor
     * passes a fixed false for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(checked)
        parcel.writeParcelable(info, flags)
        parcel.writeStringList(money)
        parcel.writeString(moneyTitle)
        parcel.writeString(timeTitle)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object through the static CREATOR field; newArray only allocates a
     * null-filled array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DengCouponItem> {
        override fun createFromParcel(parcel: Parcel): DengCouponItem {
            return DengCouponItem(parcel)
        }

        override fun newArray(size: Int): Array<DengCouponItem?> {
            return arrayOfNulls(size)
        }
    }
}
