/*
 * Holds eight string fields that Gson fills from the matching JSON keys and that travel between
 * Android components inside a Parcel. The Parcel constructor and writeToParcel must keep the same
 * field order, and CREATOR uses that constructor when Android rebuilds the object.
 */
package com.gardaria.wholesale.bean.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RankSpace(
    @SerializedName(value = "image")
    var image: String = "",
    @SerializedName(value = "list_subtitle")
    var listSubtitle: String = "",
    @SerializedName(value = "list_title")
    var listTitle: String = "",
    @SerializedName(value = "mark")
    var mark: String = "",
    @SerializedName(value = "name")
    var name: String = "",
    @SerializedName(value = "value")
    var value: String = "",
    @SerializedName(value = "readme_url")
    var readme_url: String = "",
    @SerializedName(value = "list_entrytime")
    var list_entrytime: String = ""
) : Parcelable {
    /**
     * Reads the strings by position, in the order writeToParcel writes them; a null read becomes
     * "" so no field is ever null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    /**
     * Adding or moving a field means changing the Parcel constructor too, or values land in the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(listSubtitle)
        dest.writeString(listTitle)
        dest.writeString(mark)
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(readme_url)
        dest.writeString(list_entrytime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RankSpace> = object : Parcelable.Creator<RankSpace> {
            override fun createFromParcel(source: Parcel): RankSpace =
                RankSpace(source)

            override fun newArray(size: Int): Array<RankSpace?> = arrayOfNulls(size)
        }
    }
}
