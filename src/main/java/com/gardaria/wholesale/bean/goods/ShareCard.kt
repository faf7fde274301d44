/*
 * Carries the data of a share card, filled by Gson from the JSON keys named in each
 * SerializedName, and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep one field order: items a1 to a6 and address, then bg and image,
 * then phone, then url, title and content. CREATOR rebuilds instances by calling that constructor.
 */
package com.gardaria.wholesale.bean.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class ShareCard(
    @SerializedName("a1") var a1: ShareItem? = null,
    @SerializedName("a2") var a2: ShareItem? = null,
    @SerializedName("a3") var a3: ShareItem? = null,
    @SerializedName("a4") var a4: ShareItem? = null,
    @SerializedName("a5") var a5: ShareItem? = null,
    @SerializedName("a6") var a6: ShareItem? = null,
    @SerializedName("address") var address: ShareItem? = null,
    @SerializedName("bg") var bg: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("phone") var phone: ShareItem? = null,
    @SerializedName("url") var url: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("content") var content: String = ""
) : Parcelable {
    /**
     * Each read takes the next value from the Parcel, so this order must match writeToParcel; if
     * phone were read before bg, every later field would get the wrong value. Passing ShareItem's
     * class loader lets readParcelable find that class's CREATOR.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<ShareItem>(ShareItem::class.java.classLoader),
        source.readParcelable<ShareItem>(ShareItem::class.java.classLoader),
        source.readParcelable<ShareItem>(ShareItem::class.java.classLoader),
        source.readParcelable<ShareItem>(ShareItem::class.java.classLoader),
        source.readParcelable<ShareItem>(ShareItem::class.java.classLoader),
        source.readParcelable<ShareItem>(ShareItem::class.java.classLoader),
        source.readParcelable<ShareItem>(ShareItem::class.java.classLoader),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readParcelable<ShareItem>(ShareItem::class.java.classLoader),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    /**
     * A null item is written as a null marker, so readParcelable gives back null and the optional
     * items round-trip. A null String field reads back as null, which the Parcel constructor turns
     * into an empty string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(a1, 0)
        writeParcelable(a2, 0)
        writeParcelable(a3, 0)
        writeParcelable(a4, 0)
        writeParcelable(a5, 0)
        writeParcelable(a6, 0)
        writeParcelable(address, 0)
        writeString(bg)
        writeString(image)
        writeParcelable(phone, 0)
        writeString(url)
        writeString(title)
        writeString(content)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareCard> = object : Parcelable.Creator<ShareCard> {
            override fun createFromParcel(source: Parcel): ShareCard = ShareCard(source)
            // Gives an array of the requested size, all null, for the framework to fill.
            override fun newArray(size: Int): Array<ShareCard?> = arrayOfNulls(size)
        }
    }
}
