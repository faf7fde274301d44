/*
 * Holds one text element of a share card (color, isstrikethru, size and text), all strings read by
 * Gson. ShareCard nests these items and parcels them through writeParcelable.
 */
package com.gardaria.wholesale.bean.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class ShareItem(
    @SerializedName("color") var color: String = "",
    @SerializedName("isstrikethru") var isstrikethru: String = "",
    @SerializedName("size") var size: String = "",
    @SerializedName("text") var text: String = ""
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; changing either order alone
     * would, for example, put color into isstrikethru.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    /**
     * Every field is a non-null String; a null read in the Parcel constructor becomes an empty
     * string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(color)
        writeString(isstrikethru)
        writeString(size)
        writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareItem> = object : Parcelable.Creator<ShareItem> {
            // Delegates to the Parcel constructor, so the read order is defined there.
            override fun createFromParcel(source: Parcel): ShareItem = ShareItem(source)
            override fun newArray(size: Int): Array<ShareItem?> = arrayOfNulls(size)
        }
    }
}
