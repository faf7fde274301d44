/*
 * Models a paged list of service orders as beans that Gson fills from JSON, with the goods lines
 * made Parcelable so Android components can pass them on. AfterServiceOrder holds a list of
 * AfterServiceOrderData entries plus page info. Each entry carries its OrderGoods lines, and each
 * line can nest a GoodsTips. Only OrderGoods and GoodsTips are Parcelable. Each writes its fields
 * in a fixed sequence that its Parcel constructor reads back in the same sequence, so the two must
 * change together.
 */
package com.gardaria.wholesale.bean.after

import android.os.Parcel
import android.os.Parcelable
import com.gardaria.wholesale.base.KBaseBean
import com.gardaria.wholesale.bean.home.SkuInfo
import com.google.gson.annotations.SerializedName

/**
 * Holds one page of results. Neither data nor page has a default, so both must be supplied when
 * this is built in code.
 */
class AfterServiceOrder(val data: List<AfterServiceOrderData>, val page : PageItem) : KBaseBean() {

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can use
     * it, and any key missing from the JSON keeps its default, which for orderstate and
     * servicestate is null. Unlike the types below, this class is not Parcelable.
     */
    data class AfterServiceOrderData(@SerializedName("orderid") var orderid: String = "",
                        @SerializedName("ordertime") var ordertime: String = "",
                        @SerializedName("orderstate") var orderstate: EnumItem? = null,
                        @SerializedName("ordermemberid") var ordermemberid: String = "",
                        @SerializedName("ordernumber") var ordernumber: String = "",
                        @SerializedName("consignee") var consignee: String = "",
                        @SerializedName("phone") var phone: String = "",
                        @SerializedName("address") var address: String = "",
                        @SerializedName("id") var id: String = "",
                        @SerializedName("servicecode") var servicecode: String = "",
                        @SerializedName("manufactorid") var manufactorid: String = "",
                        @SerializedName("ordergoodsid") var ordergoodsid: String = "",
                        @SerializedName("posttime") var posttime: String = "",
                        @SerializedName("number") var number: String = "",
                        @SerializedName("servicestate") var servicestate: EnumItem? = null,
                        @SerializedName("ordergoodslist") var ordergoodslist: List<OrderGoods> = listOf())


    /**
     * "orderid": "运单编号",
     * "goodsname": "商品名称",
     * "busnumber": "商品ID",
     * "number": "数量",
     * "image": "商品图像地址",
     * "skuname": "规格名称",
     * "ordertime": "订单时间",
     * "ordernumber": "订单编号",
     * "consignee": "收货人",
     * "phone": "手机号码",
     * "address": "送货地址",
     * "brandid" : "品牌ID,", ///品牌id
     * "allowapplyservice" : 是否允许申请售后 (0 否, 1 是),
     * "isshowcustomerservice": 是否允许联系客服(0 否, 1 是)
     */
    data class OrderGoods(@SerializedName("orderid")
                          var orderid: String = "",
                          @SerializedName("goodsname")
                          var goodsname: String = "",
                          @SerializedName("busnumber") var busnumber: String = "",
                          @SerializedName("ordergoodsid")//订单ID
                          var ordergoodsid: String = "",
                          @SerializedName("number") var number: String = "",
                          @SerializedName("image") var image: String = "",
                          @SerializedName("skuname") var skuname: List<SkuInfo> = listOf(),
                          @SerializedName("ordertime") var ordertime: String = "",
                          @SerializedName("ordernumber") var ordernumber: String = "",
                          @SerializedName("consignee") var consignee: String = "",
                          @SerializedName("phone") var phone: String = "",
                          @SerializedName("address") var address: String = "",
                          @SerializedName("brandid") var brandid: String = "",
                          @SerializedName("allowapplyservice") var allowapplyservice: Int = 0,
                          @SerializedName("isshowcustomerservice") var isshowcustomerservice: Int = 0,
                          @SerializedName("serviceorder") var serviceorder: GoodsTips? = null,
                          @SerializedName("returngoods") var returngoods: String = "0",
                          @SerializedName("tips") var tips: String = "",
    ) : Parcelable {
        // Reads fields in exactly the order writeToParcel writes them: six strings, the SkuInfo
        // list, six strings, two ints, the GoodsTips, then two strings. Adding or moving a field
        // on one side only shifts every later read. Each string read is asserted non-null with !!,
        // while serviceorder may come back null.
        constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createTypedArrayList(SkuInfo.CREATOR)!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readParcelable<GoodsTips>(GoodsTips::class.java.classLoader),
                source.readString()!!,
                source.readString()!!
        )

        override fun describeContents() = 0

        // The with block yields Unit. writeTypedList pairs with createTypedArrayList, so an empty
        // skuname list comes back as an empty list.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(orderid)
            writeString(goodsname)
            writeString(busnumber)
            writeString(ordergoodsid)
            writeString(number)
            writeString(image)
            writeTypedList(skuname)
            writeString(ordertime)
            writeString(ordernumber)
            writeString(consignee)
            writeString(phone)
            writeString(address)
            writeString(brandid)
            writeInt(allowapplyservice)
            writeInt(isshowcustomerservice)
            // Writes a null marker when serviceorder is null. Otherwise it writes the class name
            // before the fields, which readParcelable resolves with the GoodsTips class loader.
            writeParcelable(serviceorder, 0)
            // returngoods defaults to "0" and travels as text, not as an int.
            writeString(returngoods)
            writeString(tips)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderGoods> = object : Parcelable.Creator<OrderGoods> {
                override fun createFromParcel(source: Parcel): OrderGoods = OrderGoods(source)
                // Used when arrays are unparcelled. Slots start null and are filled by
                // createFromParcel.
                override fun newArray(size: Int): Array<OrderGoods?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Appears inside OrderGoods as serviceorder. id and desc stay empty strings when the JSON
     * lacks those keys.
     */
    data class GoodsTips(@SerializedName("id") var id: String = "",
                         @SerializedName("desc") var desc: String = "") : Parcelable {
        /**
         * Reads id then desc, matching the order in writeToParcel.
         */
        constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(desc)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GoodsTips> = object : Parcelable.Creator<GoodsTips> {
                override fun createFromParcel(source: Parcel): GoodsTips = GoodsTips(source)
                override fun newArray(size: Int): Array<GoodsTips?> = arrayOfNulls(size)
            }
        }
    }
}
