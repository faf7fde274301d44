/*
 * Holds a list of customer records and makes each record Parcelable. A record is written field by
 * field into an Android Parcel by writeToParcel and rebuilt by the CREATOR companion, which calls
 * the secondary constructor to read the fields back in the same order.
 */
package com.gardaria.wholesale.bean.franchisee

import android.os.Parcel
import android.os.Parcelable

import com.gardaria.wholesale.base.KListBaseBean

class FranchiseeCustomerList(var data: ArrayList<FranchiseeCustomerItem>) : KListBaseBean() {
    data class FranchiseeCustomerItem(
            var area: String? = "",
            var city: String? = "",
            var createtime: String? = "",
            var id: Int? = 0,
            var memberid: Int? = 0,
            var nickname: String? = "",
            var phone: String? = "",
            var address: String? = "",
            var province: String? = "",
            var quarters: String? = "",
            var remarks: String? = "",
            var remarkstime: String? = "",
            var updatetime: String? = ""
    ) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them. The two Int fields use
         * readValue, so a null written by writeValue comes back as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readValue(Int::class.java.classLoader) as? Int,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Adding, removing or reordering a field here must be mirrored in the Parcel constructor,
         * or every later field is read into the wrong property.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(area)
            parcel.writeString(city)
            parcel.writeString(createtime)
            // writeValue is used rather than writeInt because id may be null.
            parcel.writeValue(id)
            parcel.writeValue(memberid)
            parcel.writeString(nickname)
            parcel.writeString(phone)
            parcel.writeString(address)
            parcel.writeString(province)
            parcel.writeString(quarters)
            parcel.writeString(remarks)
            parcel.writeString(remarkstime)
            parcel.writeString(updatetime)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FranchiseeCustomerItem> {
            override fun createFromParcel(parcel: Parcel): FranchiseeCustomerItem {
                return FranchiseeCustomerItem(parcel)
            }

            override fun newArray(size: Int): Array<FranchiseeCustomerItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
