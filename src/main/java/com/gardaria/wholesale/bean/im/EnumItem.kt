/*
 * Pairs an enum value with its display name, read by Gson from JSON and passed between Android
 * components through a Parcel.
 */
package com.gardaria.wholesale.bean.im

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *
 * @enum 值
 * @name 名称
 */
data class EnumItem(
    @SerializedName(value = "enum")
    var enum: String = "",
    @SerializedName(value = "name")
    var name: String = ""
) : Parcelable {
    /**
     * Reads both strings in the order writeToParcel writes them, enum then name; a null read makes
     * the cast throw.
     */
    constructor(source: Parcel) : this(
        source.readString() as String,
        source.readString() as String
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(enum)
        writeString(name)
    }

    /**
     * The object holds no file descriptors, so this returns zero.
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
