package com.gardaria.wholesale.bean.pavilion

/**
 * Every field is a mutable String that defaults to empty, so numeric values such as latitude,
 * longitude, area and id are carried as text. A blank field cannot be told apart from one never
 * set, and data-class equality compares all twenty-three fields.
 */
data class PavilionAddParams (
        // 馆名称
        var shopname:String = "",
        // 类型
        var type:String = "",
        // 馆联系人姓名
        var chargename:String = "",
        // 联系人手机号
        var mobile:String = "",
        // 馆电话
        var phone:String = "",
        // 开业时间
        var timeopen:String = "",
        // 面积
        var acreage:String = "",
        // 图片
        var image:String = "",
        // 馆头图
        var imgmarquee:String = "",
        // 选中商品
        var goodsidlist:String = "",
        // 省
        var province:String = "",
        // 市
        var city:String = "",
        // 区
        var region:String = "",
        // 地址
        var addr:String = "",
        // 纬度
        var mapmarkerlat:String = "",
        // 经度
        var mapmarkerlon:String = "",
        // 营业时间
        var timebusiness:String = "",
        // 泊车
        var parking:String = "",
        // 说明
        var proverbs:String = "",
        // 品牌
        var buslist:String = "",
        // 链接
        var morelink:String = "",
        // 二维码
        var qrcoderimg:String = "",
        // id
        var id:String = ""
)
