/*
 * Groups the member's point data with a list of DengPointItem options, filled by Gson from the
 * annotated keys and passed between components as a Parcelable. The list goes through
 * DengPointItem's own parcel code, so each item is written and read by that class.
 */
package com.gardaria.wholesale.bean.dengcoin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DengPointList(
    @SerializedName("is_allowed_point")
    val isAllowedPoint: String = "",
    @SerializedName("list")
    val list: MutableList<DengPointItem> = mutableListOf(),
    @SerializedName("member_point")
    val memberPoint: String = "",
    @SerializedName("readme_tips")
    val readmeTips: String = "",
    @SerializedName("readme_url")
    val readmeUrl: String = ""
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, with the list second.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(DengPointItem.CREATOR)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isAllowedPoint)
        // writeTypedList writes the item count and then each item, so an empty list comes back as
        // an empty list.
        parcel.writeTypedList(list)
        parcel.writeString(memberPoint)
        parcel.writeString(readmeTips)
        parcel.writeString(readmeUrl)
    }

    /**
     * Returns 0 because neither this class nor its items write file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DengPointList> {
        override fun createFromParcel(parcel: Parcel): DengPointList {
            return DengPointList(parcel)
        }

        override fun newArray(size: Int): Array<DengPointList?> {
            return arrayOfNulls(size)
        }
    }
}
