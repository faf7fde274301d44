/*
 * Describes the JSON shape of an after-sales service detail response, read with Gson through the
 * @SerializedName keys. The outer bean holds one ServiceData record, which nests message entries,
 * logistics entries for both the applicant and the merchant side, and a state timeline. Each
 * nested type is a plain data class with no behaviour. Because every nested field has a default, a
 * key absent from the JSON leaves an empty string, zero, empty list or null instead of failing.
 */
package com.gardaria.wholesale.bean.after

import com.gardaria.wholesale.base.KBaseBean
import com.google.gson.annotations.SerializedName

class AfterServiceDetail(val data: ServiceData) : KBaseBean() {


    /**
     * The allowcancel, allowfinish and allowreply flags are ints, but returngoods is a string
     * defaulting to "0", so a check on it compares text such as "1" rather than a number.
     */
    data class ServiceData(
      @SerializedName("id") var id: String = "",//id
      @SerializedName("servicecode") var servicecode: String = "",//内部单号
      @SerializedName("number") var number: String = "",//售后编号
      @SerializedName("ordergoodsid") var ordergoodsid: String = "",//订单商品表
      @SerializedName("orderid") var orderid: String = "",//订单id
      @SerializedName("brandid") var brandid: String = "",//品牌id
      @SerializedName("message") var message: List<Messeage> = emptyList(),//提交申请时，或直接申请时为mnsg提交参数
      @SerializedName("type") var type: EnumItem? = null,//售后类型
      @SerializedName("state") var state: EnumItem? = null,//售后状态
      @SerializedName("appstate") var appstate: EnumItem? = null,//平台售后状态
      @SerializedName("applicationreason") var applicationreason: EnumItem? = null,//售后申请原因
      @SerializedName("manufactorid") var manufactorid: String = "",//商家id
      @SerializedName("applicanttips") var applicanttips: String = "",//填写方用语
      @SerializedName("ordernumber") var ordernumber: String = "",//订单编号
      @SerializedName("posttime") var posttime: String = "",//申请时间
      @SerializedName("applicantlogistics") var applicantlogistics: List<AppLogistisc> = emptyList(),//申请方物流信息
      @SerializedName("manufactorlogistics") var manufactorlogistics: List<AppLogistisc> = emptyList(),//回复方物流信息
      @SerializedName("applicantname") var applicantname: String = "",//申请方
      @SerializedName("allowcancel") var allowcancel: Int = 0,//允许取消
      @SerializedName("allowfinish") var allowfinish: Int = 0,//允许完结
      @SerializedName("allowreply") var allowreply: Int = 0,//允许回复
      @SerializedName("applicantphone") var applicantphone: String = "",
      @SerializedName("applicantaddress") var applicantaddress: String = "",
      @SerializedName("isshowcustomerservice") var isshowcustomerservice: String = "",
      @SerializedName("statelist") var statelist: List<StateList> = emptyList(),//状态列表
      @SerializedName("returngoods") var returngoods: String = "0"//1允许 0不允许
    )

    /**
     * Pictures and videos are lists of strings, empty by default, so a text-only message needs no
     * media keys.
     */
    data class Messeage(
      @SerializedName("applicant") var applicant: Int = 0,
      @SerializedName("hash") var hash: String = "",//hash
      @SerializedName("manufactor") var manufactor: Int = 0,
      @SerializedName("picture") var picture: List<String> = emptyList(),//图片组
      @SerializedName("text") var text: String = "",//文字
      @SerializedName("video") var video: List<String> = emptyList(),//视频组
      @SerializedName("time") var time: String = ""//消息提交时间（订单为基准时间点）
    )

    /**
     * One type serves both the applicantlogistics and manufactorlogistics lists; logisticscode
     * appears here and again inside Other, as two separate fields read from different JSON levels.
     */
    data class AppLogistisc(
      @SerializedName("company") var company: String = "",//物流公司名and物流单号
      @SerializedName("hash") var hash: String = "",//hash
      @SerializedName("logisticscode") var logisticscode: String = "",
      @SerializedName("other") var other: Other? = null,//物流参数
      @SerializedName("time") var time: String = "",//消息提交时间（订单为基准时间点）
      @SerializedName("logisticsrem") var logisticsrem: String = "",
      @SerializedName("logisticspic") var logisticspic: List<String> = emptyList()//物流图片
    ) {
      // Maps the nested object under other, which stays null when that key is absent, so its
      // fields are reached through a null check.
      data class Other(
        @SerializedName("logisticscode") var logisticscode: String = "",
        @SerializedName("logisticsname") var logisticsname: String = "",
        @SerializedName("logisticsnumber") var logisticsnumber: String = ""
      )
    }

    /**
     * One step of the state timeline; time stays an empty string when its key is missing.
     */
    data class StateList(
      @SerializedName("islight") var islight: Int = 0,//是否点亮 0否 1是
      @SerializedName("isshow") var isshow: Int = 0,//是否展示 0否 1是
      @SerializedName("name") var name: String = "",//状态名
      @SerializedName("time") var time: String = ""//时间
    )
}
