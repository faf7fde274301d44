/*
 * Holds seven text fields of an attestation tip that Gson fills from JSON keys and that can be
 * passed between Android components as a Parcelable. Writing and reading are positional, so the
 * Parcel constructor and writeToParcel must list the fields in the same order.
 */
package com.gardaria.wholesale.bean.promoter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class AttestTips(
    @SerializedName("username")
    var username: String = "",
    @SerializedName("state")
    var state: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("memberid")
    var memberid: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("buttontitle")
    var buttontitle: String = "",
    @SerializedName("pagetitle")
    var pagetitle: String = ""
) : Parcelable {
    /**
     * Reads back in writeToParcel's order, and a null string becomes an empty string, so no field
     * is ever null after unparceling.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(username)
        writeString(state)
        writeString(title)
        writeString(memberid)
        writeString(content)
        writeString(buttontitle)
        writeString(pagetitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttestTips> = object : Parcelable.Creator<AttestTips> {
            override fun createFromParcel(source: Parcel): AttestTips = AttestTips(source)
            override fun newArray(size: Int): Array<AttestTips?> = arrayOfNulls(size)
        }
    }
}
