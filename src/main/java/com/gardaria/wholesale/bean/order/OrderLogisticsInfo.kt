/*
 * Carries a pics string list and a rem string, mapped from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.gardaria.wholesale.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderLogisticsInfo(
    @SerializedName("pics")
    var pics : List<String> = emptyList(),
    @SerializedName("rem")
    var rem : String = ""
) :Parcelable{
    /**
     * Reads pics first and then rem, matching the order writeToParcel writes them; a null read
     * falls back to empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(pics)
        parcel.writeString(rem)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable contract requires it to rebuild single instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<OrderLogisticsInfo> {
        override fun createFromParcel(parcel: Parcel): OrderLogisticsInfo {
            return OrderLogisticsInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderLogisticsInfo?> {
            return arrayOfNulls(size)
        }
    }


}
