/*
 * Models a customer-list response whose JSON keys map onto CustomerItem fields through Gson's
 * SerializedName, and lets each item pass through an Android Parcel. writeToParcel writes the
 * eight strings in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR routes Android's unparceling through that constructor.
 */
package com.gardaria.wholesale.bean.maintain

import android.os.Parcel
import android.os.Parcelable
import com.gardaria.wholesale.base.KListBaseBean
import com.google.gson.annotations.SerializedName

data class MaintainCustomerList(val data: List<CustomerItem>):KListBaseBean() {
    /**
     * Every field defaults to an empty string, which also gives the class a no-argument
     * constructor.
     */
    data class CustomerItem(@SerializedName("address")
                                 var address: String = "",
                                 @SerializedName("city")
                                 var city: String = "",
                                 @SerializedName("contacts")
                                 var contacts: String = "",
                                 @SerializedName("createtime")
                                 var createtime: String = "",
                                 @SerializedName("phone")
                                 var phone: String = "",
                                 @SerializedName("province")
                                 var province: String = "",
                                 @SerializedName("region")
                                 var region: String = "",
                                 @SerializedName("userid")
                                 var userid: String = ""):Parcelable{
        /**
         * Reads are positional, so the order must match writeToParcel exactly or values land in
         * the wrong properties; a null string read back becomes "".
         */
        constructor(source: Parcel) : this(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: ""
        )

        /**
         * This write order is the contract the Parcel constructor relies on; a new field must be
         * added at the same position in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(address)
            dest.writeString(city)
            dest.writeString(contacts)
            dest.writeString(createtime)
            dest.writeString(phone)
            dest.writeString(province)
            dest.writeString(region)
            dest.writeString(userid)
        }

        /**
         * Zero flags no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomerItem> = object : Parcelable.Creator<CustomerItem> {
                override fun createFromParcel(source: Parcel): CustomerItem {
                    return CustomerItem(source)
                }

                override fun newArray(size: Int): Array<CustomerItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
