/*
 * Carries two optional ConditionalGoods values that Gson reads from conditionalgoods and
 * packagegoods, and moves them through an Android Parcel. Both default to null. writeParcelable
 * writes null as a marker and readParcelable returns null for it, so an absent field stays absent
 * across the round trip.
 */
package com.gardaria.wholesale.bean.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class OtherInfo(
    @SerializedName("conditionalgoods")
    val conditionalgoods: ConditionalGoods? = null,
    @SerializedName("packagegoods")
    val packagegoods: ConditionalGoods? = null
) : Parcelable {
    /**
     * Reads match the order in writeToParcel, conditionalgoods first and then packagegoods; a
     * mismatch would swap the two values.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<ConditionalGoods>(ConditionalGoods::class.java.classLoader),
        source.readParcelable<ConditionalGoods>(ConditionalGoods::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(conditionalgoods, 0)
        writeParcelable(packagegoods, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherInfo> = object : Parcelable.Creator<OtherInfo> {
            override fun createFromParcel(source: Parcel): OtherInfo = OtherInfo(source)
            override fun newArray(size: Int): Array<OtherInfo?> = arrayOfNulls(size)
        }
    }
}
