/*
 * Holds an audit note's body text and title and passes them between Android components as a
 * Parcelable, writing and reading both strings in one fixed order.
 */
package com.gardaria.wholesale.bean.pavilion

import android.os.Parcel
import android.os.Parcelable

data class PavilionAudit(
        val info: String? = "",//说明
        val title: String? = ""//提示标题
) : Parcelable {
        /**
         * Reads info then title, matching writeToParcel; a null written out reads back as null,
         * not the empty default.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(info)
                parcel.writeString(title)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<PavilionAudit> {
                override fun createFromParcel(parcel: Parcel): PavilionAudit {
                        return PavilionAudit(parcel)
                }

                override fun newArray(size: Int): Array<PavilionAudit?> {
                        return arrayOfNulls(size)
                }
        }
}
