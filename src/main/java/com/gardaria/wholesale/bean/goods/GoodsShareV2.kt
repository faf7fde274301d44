/*
 * Holds three share cards that Gson fills from the JSON keys card1, card2 and card3. Each card
 * defaults to an empty ShareCard when its key is missing. The class also lets the group pass
 * through an Android Parcel: writeToParcel writes the cards in field order, and CREATOR rebuilds
 * the object through the Parcel constructor.
 */
package com.gardaria.wholesale.bean.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class GoodsShareV2(
    @SerializedName("card1")
    var card1: ShareCard = ShareCard(),
    @SerializedName("card2")
    var card2: ShareCard = ShareCard(),
    @SerializedName("card3")
    var card3: ShareCard = ShareCard()
) : Parcelable {
    /**
     * Reads must follow the write order in writeToParcel, card1 then card2 then card3; swapping
     * two lines would load one card's data into another field.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<ShareCard>(ShareCard::class.java.classLoader),
        source.readParcelable<ShareCard>(ShareCard::class.java.classLoader),
        source.readParcelable<ShareCard>(ShareCard::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(card1, 0)
        writeParcelable(card2, 0)
        writeParcelable(card3, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsShareV2> = object : Parcelable.Creator<GoodsShareV2> {
            override fun createFromParcel(source: Parcel): GoodsShareV2 = GoodsShareV2(source)
            override fun newArray(size: Int): Array<GoodsShareV2?> = arrayOfNulls(size)
        }
    }
}
