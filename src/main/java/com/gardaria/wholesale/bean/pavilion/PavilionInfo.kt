/*
 * Carries one pavilion record as a data class of plain text fields plus a goods list, a list of
 * image strings, a parking count and three nested items, and every property has a default so it
 * can be built with no arguments. It implements Parcelable so Android can flatten it into a Parcel
 * and rebuild it elsewhere. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order.
 */
package com.gardaria.wholesale.bean.pavilion

import android.os.Parcel
import android.os.Parcelable
import com.gardaria.wholesale.bean.im.EnumItem

data class PavilionInfo(
    val acreage: String = "",
    val addr: String = "",
    val audit_rem: String = "",
    val buslist: String = "",
    val chargename: String = "",
    val city: String = "",
    val createtime: String = "",
    val goodsidlist: ArrayList<PavilionGoods>? = ArrayList(),
    val id: String = "",
    val image: String = "",
    val imgmarquee: List<String>? = emptyList(),
    val mapmarkerlat: String = "",
    val mapmarkerlon: String = "",
    val mobile: String = "",
    val morelink: String = "",
    val parking: Int? = 0,
    val phone: String = "",
    val proverbs: String = "",
    val province: String = "",
    val qrcoderimg: String = "",
    val region: String = "",
    val shopname: String = "",
    val state: EnumItem? = EnumItem(),
    val timebusiness: String = "",
    val timeopen: String = "",
    val type: EnumItem? = EnumItem(),
    val app_state_text: PavilionAudit? = PavilionAudit()
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field on only one side shifts every later read. The !! on each readString
     * throws if a null string was written, which the non-null String properties prevent. A null
     * goods list or image list is read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(PavilionGoods.CREATOR),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(EnumItem::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(EnumItem::class.java.classLoader),
        parcel.readParcelable(PavilionAudit::class.java.classLoader)
    )

    /**
     * The nullable list, Int and Parcelable properties may be null here, and each write call used
     * for them also records null, so a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acreage)
        parcel.writeString(addr)
        parcel.writeString(audit_rem)
        parcel.writeString(buslist)
        parcel.writeString(chargename)
        parcel.writeString(city)
        parcel.writeString(createtime)
        parcel.writeTypedList(goodsidlist)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeStringList(imgmarquee)
        parcel.writeString(mapmarkerlat)
        parcel.writeString(mapmarkerlon)
        parcel.writeString(mobile)
        parcel.writeString(morelink)
        // writeValue tags the value with its type, so a null parking count is written as null
        // rather than 0.
        parcel.writeValue(parking)
        parcel.writeString(phone)
        parcel.writeString(proverbs)
        parcel.writeString(province)
        parcel.writeString(qrcoderimg)
        parcel.writeString(region)
        parcel.writeString(shopname)
        parcel.writeParcelable(state, flags)
        parcel.writeString(timebusiness)
        parcel.writeString(timeopen)
        parcel.writeParcelable(type, flags)
        parcel.writeParcelable(app_state_text, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds a Parcelable's creator through the static field named CREATOR, so the
     * companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<PavilionInfo> {
        override fun createFromParcel(parcel: Parcel) = PavilionInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PavilionInfo>(size)
    }
}
