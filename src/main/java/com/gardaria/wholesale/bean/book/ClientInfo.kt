/*
 * ClientInfo holds one client's address and contact record, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must list the thirteen fields in the same order, so both change together.
 */
package com.gardaria.wholesale.bean.book

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientInfo(


    @SerializedName("address")
    var address: String = "",
    @SerializedName("area")
    var area: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("createtime")
    var createtime: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("memberid")
    var memberid: String = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("province")
    var province: String? = "",
    @SerializedName("quarters")
    var quarters: String = "",
    @SerializedName("remarks")
    var remarks: String = "",
    @SerializedName("remarkstime")
    var remarkstime: String = "",
    @SerializedName("updatetime")
    var updatetime: String = ""
):Parcelable {
  /**
   * Values are read by position, not by name. Area, city, nickname and province may come back
   * null, while the other nine use !! and throw if the parcel held null there.
   */
  constructor(source: Parcel) : this(
    source.readString()!!,
    source.readString(),
    source.readString(),
    source.readString()!!,
    source.readString()!!,
    source.readString()!!,
    source.readString(),
    source.readString()!!,
    source.readString(),
    source.readString()!!,
    source.readString()!!,
    source.readString()!!,
    source.readString()!!
  )

  override fun describeContents() = 0

  /**
   * with(dest) makes each writeString call target the parcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(address)
    writeString(area)
    writeString(city)
    writeString(createtime)
    writeString(id)
    writeString(memberid)
    writeString(nickname)
    writeString(phone)
    writeString(province)
    writeString(quarters)
    writeString(remarks)
    writeString(remarkstime)
    writeString(updatetime)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ClientInfo> = object : Parcelable.Creator<ClientInfo> {
      override fun createFromParcel(source: Parcel): ClientInfo = ClientInfo(source)
      // The array starts all null, and the framework fills its slots.
      override fun newArray(size: Int): Array<ClientInfo?> = arrayOfNulls(size)
    }
  }
}
