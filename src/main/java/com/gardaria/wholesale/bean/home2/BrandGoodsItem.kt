/*
 * Brand entry with a list of goods links, a link, a picture URL and a title. Gson fills it from
 * the named JSON keys, and it passes through Android Parcels via CREATOR.
 */
package com.gardaria.wholesale.bean.home2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class BrandGoodsItem(
    @SerializedName("goodsList") var goodsList: List<GoodsLinkItem> = emptyList(),
    @SerializedName("link") var link: String = "",
    @SerializedName("picUrl") var picUrl: String = "",
    @SerializedName("title") var title: String = ""
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null list or string
     * that is read back becomes an empty list or an empty string.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(GoodsLinkItem.CREATOR) ?: emptyList(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    /**
     * Any change to this order must be made in the Parcel constructor too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(goodsList)
        writeString(link)
        writeString(picUrl)
        writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandGoodsItem> = object : Parcelable.Creator<BrandGoodsItem> {
            override fun createFromParcel(source: Parcel): BrandGoodsItem = BrandGoodsItem(source)
            override fun newArray(size: Int): Array<BrandGoodsItem?> = arrayOfNulls(size)
        }
    }
}
