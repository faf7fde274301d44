/*
 * Models a video play-authorization response whose data holds a PlayAuth string, a RequestId and
 * an optional VideoMeta, which Gson fills through SerializedName keys. Both nested classes
 * implement Parcelable, but the outer wrapper does not. AliVideoPlayTokenData writes its two
 * strings and then nests VideoMetaData. Each CREATOR rebuilds an instance by reading the fields
 * back in the order they were written.
 */
package com.gardaria.wholesale.bean.after

import android.os.Parcel
import android.os.Parcelable
import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

class AliVideoPlayToken(
        val data: AliVideoPlayTokenData
) : KBaseBean() {

    data class AliVideoPlayTokenData(
            @SerializedName("PlayAuth")
            var PlayAuth: String = "",
            @SerializedName("RequestId")
            var RequestId: String = "",
            @SerializedName("VideoMeta")
            var VideoMeta: VideoMetaData? = null
    ) : Parcelable {
        /**
         * Reads the fields in the exact order writeToParcel writes them. A null string read back
         * becomes empty. readParcelable may return null for VideoMeta, which the nullable property
         * allows.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readParcelable(VideoMetaData::class.java.classLoader)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(PlayAuth)
            parcel.writeString(RequestId)
            // writeParcelable records the class name before the fields, so a null VideoMeta is
            // written as a null marker and comes back as null.
            parcel.writeParcelable(VideoMeta, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR produces the static CREATOR field that Parcel looks up on
         * the class when readParcelable rebuilds an instance.
         */
        companion object CREATOR : Parcelable.Creator<AliVideoPlayTokenData> {
            override fun createFromParcel(parcel: Parcel): AliVideoPlayTokenData {
                return AliVideoPlayTokenData(parcel)
            }

            override fun newArray(size: Int): Array<AliVideoPlayTokenData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class VideoMetaData(
            @SerializedName("CoverURL")
            var CoverURL: String = "",
            @SerializedName("Duration")
            var Duration: String = "",
            @SerializedName("VideoId")
            var VideoId: String = "",
            @SerializedName("Status")
            var Status: String = "",
            @SerializedName("Title")
            var Title: String = ""
    ) : Parcelable {
        /**
         * Reads CoverURL, Duration, VideoId, Status and Title in write order. Changing either
         * order would silently swap values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(CoverURL)
            parcel.writeString(Duration)
            parcel.writeString(VideoId)
            parcel.writeString(Status)
            parcel.writeString(Title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VideoMetaData> {
            override fun createFromParcel(parcel: Parcel): VideoMetaData {
                return VideoMetaData(parcel)
            }

            override fun newArray(size: Int): Array<VideoMetaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
