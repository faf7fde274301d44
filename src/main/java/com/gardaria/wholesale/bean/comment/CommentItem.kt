/*
 * Review model filled from JSON by name and passed between screens as a Parcelable. Every property
 * has a non-null default. The Parcel constructor turns any null it reads into an empty string or
 * an empty list, so a review rebuilt from a parcel holds no nulls. Both directions walk the seven
 * properties in one order, with images as a string list between ogbusnumber and videoId.
 */
package com.gardaria.wholesale.bean.comment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One goods review: who wrote it and when, the text, the reviewed model (ogbusnumber), its
 * pictures and an optional video (videoId, with videoCoverUrl as its cover). The whole review is
 * handed to the detail page, hence Parcelable.
 */
data class CommentItem(
    @SerializedName("memberNickname") var memberNickname: String = "",
    @SerializedName("createtime") var createtime: String = "",
    @SerializedName("content") var content: String = "",
    @SerializedName("ogbusnumber") var ogbusnumber: String = "",
    @SerializedName("images") var images: List<String> = emptyList(),
    @SerializedName("videoId") var videoId: String = "",
    @SerializedName("videoCoverUrl") var videoCoverUrl: String = ""
) : Parcelable {

    // Read order mirrors writeToParcel.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberNickname)
        parcel.writeString(createtime)
        parcel.writeString(content)
        parcel.writeString(ogbusnumber)
        // Matched by createStringArrayList on the read side, and an empty list comes back empty.
        parcel.writeStringList(images)
        parcel.writeString(videoId)
        parcel.writeString(videoCoverUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion appears as the static CREATOR field that the Parcelable
     * machinery and Java callers look up.
     */
    companion object CREATOR : Parcelable.Creator<CommentItem> {
        override fun createFromParcel(parcel: Parcel): CommentItem {
            return CommentItem(parcel)
        }

        override fun newArray(size: Int): Array<CommentItem?> {
            return arrayOfNulls(size)
        }
    }
}
