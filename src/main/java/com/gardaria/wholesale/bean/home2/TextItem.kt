/*
 * Holds one text value with color, isLine and value strings that Gson can fill and that Android
 * can pass around as a Parcel.
 */
package com.gardaria.wholesale.bean.home2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class TextItem(
    @SerializedName("color") var color: String = "",
    @SerializedName("isLine") var isLine: String = "",
    @SerializedName("value") var value: String = ""
): Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them, and any null read
     * becomes an empty string.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(color)
        writeString(isLine)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextItem> = object : Parcelable.Creator<TextItem> {
            override fun createFromParcel(source: Parcel): TextItem = TextItem(source)
            override fun newArray(size: Int): Array<TextItem?> = arrayOfNulls(size)
        }
    }
}
