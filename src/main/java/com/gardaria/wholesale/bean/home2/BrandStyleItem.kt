/*
 * Brand style item that groups advert links and brand goods entries under a title and id, with an
 * isSelect flag. Gson fills it from the named JSON keys, and it travels in Parcels with LinkItem
 * and BrandGoodsItem nested through their own CREATORs.
 */
package com.gardaria.wholesale.bean.home2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class BrandStyleItem(
    @SerializedName("advertList") var advertList: List<LinkItem> = emptyList(),
    @SerializedName("brandList") var brandList: List<BrandGoodsItem> = emptyList(),
    @SerializedName("title") var title: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("isSelect") var isSelect: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order, and null lists or strings become empty ones.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(LinkItem.CREATOR) ?: emptyList(),
        source.createTypedArrayList(BrandGoodsItem.CREATOR) ?: emptyList(),
        source.readString() ?: "",
        source.readString() ?: "",
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(advertList)
        writeTypedList(brandList)
        writeString(title)
        writeString(id)
        writeInt((if (isSelect) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandStyleItem> = object : Parcelable.Creator<BrandStyleItem> {
            override fun createFromParcel(source: Parcel): BrandStyleItem = BrandStyleItem(source)
            override fun newArray(size: Int): Array<BrandStyleItem?> = arrayOfNulls(size)
        }
    }
}
