/*
 * Holds one selectable item whose properties map to JSON keys through Gson's SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel writes the nine
 * properties in declaration order, and CREATOR rebuilds an item through the Parcel-reading
 * constructor.
 */
package com.gardaria.wholesale.bean.after

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EnumItem(
    @SerializedName("enum") var enum: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("icon") var icon: String = "",
    @SerializedName("isenabled") var isenabled: Int = 1,
    @SerializedName("desc") var desc: String = "",
    @SerializedName("hasSelect") var hasSelect: Boolean = false,
    @SerializedName("type") var type: String = "",
    @SerializedName("transNum") var transNum: String = "",
    @SerializedName("position") var position: Int = 0
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value. A null from readString becomes an empty string, since
     * these String properties are non-null.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.readString() ?: "",
        1 == source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enum)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeInt(isenabled)
        dest.writeString(desc)
        // hasSelect is written as the int 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(if (hasSelect) 1 else 0)
        dest.writeString(type)
        dest.writeString(transNum)
        dest.writeInt(position)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnumItem> = object : Parcelable.Creator<EnumItem> {
            override fun createFromParcel(source: Parcel): EnumItem = EnumItem(source)
            override fun newArray(size: Int): Array<EnumItem?> = arrayOfNulls(size)
        }
    }
}
