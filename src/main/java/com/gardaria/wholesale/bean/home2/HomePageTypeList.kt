/*
 * Parses the home zone list reply; Gson fills the data list, and each TypeItem can be rebuilt from
 * a Parcel. The Parcel pair writes and reads title, then value. The companion exposes CREATOR as a
 * static field so Android can find it.
 */
package com.gardaria.wholesale.bean.home2

import android.os.Parcel
import android.os.Parcelable
import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * Home page zones, one tab each; KBaseBean supplies msgcode and domsg.
 */
data class HomePageTypeList(
    @SerializedName("data") var data: List<TypeItem> = emptyList()
) : KBaseBean() {

    /**
     * One zone tab: title is the tab text, value the zone key sent with the zone's home request.
     * It is handed to the zone page in its arguments, hence Parcelable.
     */
    data class TypeItem(
        @SerializedName("title") var title: String = "",
        @SerializedName("value") var value: String = ""
    ) : Parcelable {
        // Read order mirrors writeToParcel: title, then value.
        constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: ""
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(title)
            writeString(value)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypeItem> = object : Parcelable.Creator<TypeItem> {
                override fun createFromParcel(source: Parcel): TypeItem = TypeItem(source)
                override fun newArray(size: Int): Array<TypeItem?> = arrayOfNulls(size)
            }
        }
    }
}
