/*
 * Maps a Gson list of conditional goods entries plus a top-level maxnumber, and lets both travel
 * inside Android Parcels. The outer writeToParcel writes the list and then maxnumber, and the
 * Parcel constructor reads them back in that order. Each nested entry does the same with its eight
 * fields. The writer and reader of each class must therefore change together. hasSelect, number
 * and the outer list are var, so a receiver can update them in place.
 */
package com.gardaria.wholesale.bean.goods

import android.os.Parcel
import android.os.Parcelable
import com.gardaria.wholesale.bean.home.SkuInfo
import com.google.gson.annotations.SerializedName

data class ConditionalGoods(
    @SerializedName("list")
    var list: List<ConditionalGoodsList> = listOf(),
    @SerializedName("maxnumber")
    val maxnumber: Int = 0
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. The !! holds because list is non-nullable, so
     * a real list, never null, is always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ConditionalGoodsList.CREATOR)!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
        parcel.writeInt(maxnumber)
    }

    /**
     * Returning 0 marks that no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionalGoods> = object : Parcelable.Creator<ConditionalGoods> {
            override fun createFromParcel(parcel: Parcel): ConditionalGoods {
                return ConditionalGoods(parcel)
            }

            override fun newArray(size: Int): Array<ConditionalGoods?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class ConditionalGoodsList(
        @SerializedName("goodspriceid")
        val goodspriceid: String = "",
        @SerializedName("maxnumber")
        val maxnumber: Int = 0,
        @SerializedName("image")
        val image: String = "",
        @SerializedName("skuvalue")
        val skuvalue: List<SkuInfo> = listOf(),
        @SerializedName("busnumber")
        val busnumber: String = "",
        @SerializedName("quantity")
        val quantity: String = "",
        @SerializedName("hasSelect")
        var hasSelect: Boolean = false,
        @SerializedName("number")
        var number: Int = 0
    ) : Parcelable {
        /**
         * Each read here lines up with one write in writeToParcel. Reordering either side shifts
         * every later field to the wrong value or type.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.createTypedArrayList(SkuInfo.CREATOR)!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() == 1,
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goodspriceid)
            parcel.writeInt(maxnumber)
            parcel.writeString(image)
            // Written as a typed list so the constructor can rebuild it with SkuInfo.CREATOR.
            parcel.writeTypedList(skuvalue)
            parcel.writeString(busnumber)
            parcel.writeString(quantity)
            // Parcel has no boolean writer here, so true becomes 1 and false 0. The constructor
            // treats only 1 as true.
            parcel.writeInt(if (hasSelect) 1 else 0)
            parcel.writeInt(number)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConditionalGoodsList> = object : Parcelable.Creator<ConditionalGoodsList> {
                override fun createFromParcel(parcel: Parcel): ConditionalGoodsList {
                    return ConditionalGoodsList(parcel)
                }

                override fun newArray(size: Int): Array<ConditionalGoodsList?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
