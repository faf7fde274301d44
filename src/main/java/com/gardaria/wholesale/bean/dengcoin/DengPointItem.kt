/*
 * Holds one point option that Gson fills from the JSON keys named in the annotations, and lets
 * Android pass it between components as a Parcelable. The Parcel constructor rebuilds the object
 * by reading fields in the order writeToParcel writes them.
 */
package com.gardaria.wholesale.bean.dengcoin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DengPointItem(
    @SerializedName("checked")
    var checked: Int = 0,
    @SerializedName("coin_code")
    val coinCode: String = "",
    @SerializedName("deng2022_point")
    val deng2022Point: String = "",
    @SerializedName("deng2022_point_sku_id")
    val deng2022PointSkuId: String = "",
    @SerializedName("money")
    val money: String = "",
    @SerializedName("title")
    val title: String = ""
) : Parcelable {
    /**
     * Reads the int and then five strings in the order writeToParcel writes them. Any change to
     * field order must be made in both places. The !! throws if a read string is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // checked goes first as an int, so the constructor's first readInt gets it.
        parcel.writeInt(checked)
        parcel.writeString(coinCode)
        parcel.writeString(deng2022Point)
        parcel.writeString(deng2022PointSkuId)
        parcel.writeString(money)
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field; naming the companion CREATOR exposes it that way.
     */
    companion object CREATOR : Parcelable.Creator<DengPointItem> {
        override fun createFromParcel(parcel: Parcel): DengPointItem {
            return DengPointItem(parcel)
        }

        override fun newArray(size: Int): Array<DengPointItem?> {
            return arrayOfNulls(size)
        }
    }
}
