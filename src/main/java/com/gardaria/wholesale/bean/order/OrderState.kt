/*
 * Describes one order-state option that Gson fills and that is passed between screens as a
 * Parcelable. writeToParcel and the Parcel constructor use one field order, and CREATOR rebuilds
 * an instance from that order.
 */
package com.gardaria.wholesale.bean.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One order-state choice: name is the tab or chip text, value the state sent with list requests.
 * isSelect is the filter's choice state. It goes into fragment arguments, hence Parcelable.
 */
data class OrderState(
    @SerializedName("name") var name: String = "",
    @SerializedName("value") var value: String = "",
    @SerializedName("isSelect") var isSelect: Boolean = false
) : Parcelable {

    // Read order mirrors writeToParcel: name, value, isSelect.
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        // isSelect is written as an int: 1 for true, 0 for false. The constructor restores it by
        // comparing readInt() with 1.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that it compiles to the static CREATOR field that
     * Android looks up for a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<OrderState> {
        override fun createFromParcel(parcel: Parcel): OrderState {
            return OrderState(parcel)
        }

        override fun newArray(size: Int): Array<OrderState?> {
            return arrayOfNulls(size)
        }
    }
}
