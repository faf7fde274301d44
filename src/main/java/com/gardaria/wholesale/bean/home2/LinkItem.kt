/*
 * Carries one picture link filled by Gson and rebuildable from a Parcel through CREATOR. The four
 * strings go out and come back in the order title, picUrl, link, name. A null read falls back to
 * "" so the non-null properties always hold a value.
 */
package com.gardaria.wholesale.bean.home2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * A picture link of the home blocks (banner page, button, category icon, brand advert): title is
 * shown, picUrl is the image, and link is routed with name as the page title.
 */
data class LinkItem(
    @SerializedName("title") var title: String = "",
    @SerializedName("picUrl") var picUrl: String = "",
    @SerializedName("link") var link: String = "",
    @SerializedName("name") var name: String = ""
) : Parcelable {
    /**
     * Read order must mirror writeToParcel: title, picUrl, link, name.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(picUrl)
        writeString(link)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkItem> = object : Parcelable.Creator<LinkItem> {
            override fun createFromParcel(source: Parcel): LinkItem = LinkItem(source)
            override fun newArray(size: Int): Array<LinkItem?> = arrayOfNulls(size)
        }
    }
}
