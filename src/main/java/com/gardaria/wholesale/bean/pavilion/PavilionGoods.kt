/*
 * Holds one pavilion goods entry, with text fields, a selection flag, an SKU list and a state, and
 * flattens it to a Parcel; the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.gardaria.wholesale.bean.pavilion

import android.os.Parcel
import android.os.Parcelable
import com.gardaria.wholesale.bean.home.SkuInfo
import com.gardaria.wholesale.bean.im.EnumItem

data class PavilionGoods(
        val busnumber: String? = "",
        val cost: String? = "",
        val id: String? = "",
        val image: String? = "",
        val price: String? = "",
        var isSelect: Int = 0,
        val sku: List<SkuInfo>? = emptyList(),
        val state: EnumItem? = EnumItem()
) :
        Parcelable {

    /**
     * Order: five strings, the isSelect int, the typed SKU list, then state; adding a field means
     * changing both sides.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.createTypedArrayList(SkuInfo),
            parcel.readParcelable(EnumItem::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(busnumber)
        parcel.writeString(cost)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(price)
        // isSelect is the only var, so the flag can change after construction and is carried as it
        // stands when written.
        parcel.writeInt(isSelect)
        parcel.writeTypedList(sku)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PavilionGoods> {
        override fun createFromParcel(parcel: Parcel): PavilionGoods {
            return PavilionGoods(parcel)
        }

        override fun newArray(size: Int): Array<PavilionGoods?> {
            return arrayOfNulls(size)
        }
    }
}
