/*
 * A spec name and value pair that Gson fills by the serialized names and that travels through
 * Parcels inside goods beans. Both properties are nullable, so a null written by writeToParcel
 * reads back as null rather than "".
 */
package com.gardaria.wholesale.bean.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One goods spec pair, e.g. name "颜色" with value "红色". Goods beans keep these as typed lists and
 * rebuild them through CREATOR, so the parcel order below is their wire format.
 */
data class SkuInfo(
    @SerializedName("name") var name: String? = "",
    @SerializedName("value") var value: String? = ""
) : Parcelable {

    // Read order mirrors writeToParcel: name, then value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on SkuInfo, which is
     * where Android looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<SkuInfo> {
        override fun createFromParcel(parcel: Parcel): SkuInfo {
            return SkuInfo(parcel)
        }

        override fun newArray(size: Int): Array<SkuInfo?> {
            return arrayOfNulls(size)
        }
    }
}
