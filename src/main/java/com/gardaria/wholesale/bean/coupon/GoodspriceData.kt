/*
 * Holds the price figures of one goods entry, all kept as strings under their JSON key names, and
 * carries them across Android components as a Parcelable. writeToParcel writes all eight strings
 * in declaration order, and the parcel constructor reads them back in that same order. Since every
 * field is a non-null String, a parcel produced by writeToParcel always rebuilds an equal object.
 */
package com.gardaria.wholesale.bean.coupon

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoodspriceData(
    @SerializedName("base_money")
    val baseMoney: String = "",
    @SerializedName("brand_id")
    val brandId: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("model_number")
    val modelNumber: String = "",
    @SerializedName("money")
    val money: String = "",
    @SerializedName("number")
    val number: String = "",
    @SerializedName("save_money")
    val saveMoney: String = "",
    @SerializedName("supplier_id")
    val supplierId: String = ""
) : Parcelable {
    /**
     * Positional reads: the first string becomes baseMoney and the last becomes supplierId; !!
     * throws if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Order here must mirror the constructor; swapping money and number would silently exchange
     * those two values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseMoney)
        parcel.writeString(brandId)
        parcel.writeString(id)
        parcel.writeString(modelNumber)
        parcel.writeString(money)
        parcel.writeString(number)
        parcel.writeString(saveMoney)
        parcel.writeString(supplierId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the framework rebuild instances by calling the parcel constructor; newArray returns
     * nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<GoodspriceData> {
        override fun createFromParcel(parcel: Parcel): GoodspriceData {
            return GoodspriceData(parcel)
        }

        override fun newArray(size: Int): Array<GoodspriceData?> {
            return arrayOfNulls(size)
        }
    }
}
