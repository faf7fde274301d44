/*
 * Holds one goods link entry whose fields Gson fills from JSON keys named in each SerializedName,
 * and lets that entry cross Android Parcels. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in that same order into the primary constructor. A
 * field added or moved must therefore change in both places at the same position, or every later
 * value is read into the wrong slot. CREATOR is how Android rebuilds the object, and it delegates
 * to that constructor.
 */
package com.gardaria.wholesale.bean.home2

import android.os.Parcel
import android.os.Parcelable
import com.gardaria.wholesale.bean.home.SkuInfo
import com.google.gson.annotations.SerializedName

/**
 * 商品链接
 */
data class GoodsLinkItem(
        /**
         * bottomIcons
         */
        @field:SerializedName("bottomIcons")
        var bottomIcons: List<String> = listOf(),
        /**
         * cornerIcon
         */
        @field:SerializedName("cornerIcon")
        var cornerIcon: String = "",
        /**
         * icon
         */
        @field:SerializedName("icon")
        var icon: String = "",
        /**
         * id
         */
        @field:SerializedName("id")
        var id: String = "",
        /**
         * link
         */
        @field:SerializedName("link")
        var link: String = "",
        /**
         * model
         */
        @field:SerializedName("model")
        var model: String = "",
        /**
         * moneyName
         */
        @field:SerializedName("moneyName")
        var moneyName: String = "",
        /**
         * originalPrice
         */
        @field:SerializedName("originalPrice")
        var originalPrice: String = "",
        /**
         * picUrl
         */
        @field:SerializedName("picUrl")
        var picUrl: String = "",
        /**
         * price
         */
        @field:SerializedName("price")
        var price: String = "",
        /**
         * salePrecent
         */
        @field:SerializedName("salePrecent")
        var salePrecent: Int = 0,
        /**
         * sales
         */
        @field:SerializedName("sales")
        var sales: Int = 0,
        /**
         * saveMoney
         */
        @field:SerializedName("saveMoney")
        var saveMoney: String = "",
        /**
         * saveMoneyIsLine
         */
        @field:SerializedName("saveMoneyIsLine")
        var saveMoneyIsLine: Int = 0,
        /**
         * skuValue
         */
        @field:SerializedName("skuValue")
        var skuValue: List<SkuInfo> = listOf(),
        /**
         * subTtitle
         */
        @field:SerializedName("subTtitle")
        var subTtitle: String = "",
        /**
         * tips
         */
        @field:SerializedName("tips")
        var tips: String = "",
        /**
         * text
         */
        @field:SerializedName("text")
        var text: TextItem? = null,
        /**
         * text2
         */
        @field:SerializedName("text2")
        var text2: TextItem? = null,
        /**
         * text3
         */
        @field:SerializedName("text3")
        var text3: TextItem? = null,
        @field:SerializedName("isLine")
        var isLine: Int = 0,
        @field:SerializedName("title")
        var title: String = ""
) : Parcelable {
    // Each read fills the primary constructor parameter at the same position. The null assertions
    // require that every string and list was written non-null, otherwise reading throws
    // NullPointerException. The three TextItem reads may legitimately return null.
    constructor(source: Parcel) : this(
            source.createStringArrayList()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.createTypedArrayList(SkuInfo.CREATOR)!!,
            source.readString()!!,
            source.readString()!!,
            source.readParcelable<TextItem>(TextItem::class.java.classLoader),
            source.readParcelable<TextItem>(TextItem::class.java.classLoader),
            source.readParcelable<TextItem>(TextItem::class.java.classLoader),
            source.readInt(),
            source.readString()!!
    )

    // Returns 0 because none of the written values are file descriptors, which is the only case
    // this flag marks.
    override fun describeContents() = 0

    // with(dest) routes each bare write call to dest; the block's last call yields Unit, matching
    // the override's return type.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Written as a string list so createStringArrayList can rebuild it as the first
        // constructor argument.
        writeStringList(bottomIcons)
        writeString(cornerIcon)
        writeString(icon)
        writeString(id)
        writeString(link)
        writeString(model)
        writeString(moneyName)
        writeString(originalPrice)
        writeString(picUrl)
        writeString(price)
        // Ints sit between strings here, so swapping a writeInt with a writeString shifts every
        // following read.
        writeInt(salePrecent)
        writeInt(sales)
        writeString(saveMoney)
        writeInt(saveMoneyIsLine)
        // Writes the list size followed by each SkuInfo's own parcel data, which
        // createTypedArrayList(SkuInfo.CREATOR) reads back.
        writeTypedList(skuValue)
        writeString(subTtitle)
        writeString(tips)
        // A null TextItem is written as a null marker, so readParcelable returns null and text
        // stays null after the round trip.
        writeParcelable(text, 0)
        writeParcelable(text2, 0)
        writeParcelable(text3, 0)
        writeInt(isLine)
        writeString(title)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, the form Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsLinkItem> = object : Parcelable.Creator<GoodsLinkItem> {
            // The constructor reading from the Parcel does all the work here.
            override fun createFromParcel(source: Parcel): GoodsLinkItem = GoodsLinkItem(source)

            // Returns an array of the requested size with every slot null, e.g. size 3 gives
            // [null, null, null].
            override fun newArray(size: Int): Array<GoodsLinkItem?> = arrayOfNulls(size)
        }
    }
}
