/*
 * Holds shared constants for the home screens: three Int ids (103, 203, 303) and string keys for
 * module kinds. These include category, banner, button, picture, goodsBanner, brand,
 * goodsHomeList, limitedSale, teambuySale and pavilion, several with numbered variants.
 */
package com.gardaria.wholesale.home2

/**
 * Each const val is a compile-time constant copied into the code that uses it, so changing one
 * requires that code to be rebuilt.
 */
object HomeMark {
    //  小蜂ID
    const val DENG_HOME = 103

    //  光谱id
    const val LIGHT_HOME = 203

    //  享蜂id
    const val ELE_HOME = 303

    //    分类
    const val categoryOne = "category"

    //    Banner图
    const val bannerOne = "banner"
    /**
     * Numbered variants add "_2", "_3" or "_4" to the base key, while the first key of each group
     * has no suffix.
     */
    const val bannerTwo = "banner_2"
    const val bannerThree = "banner_3"

    //    按钮入口
    const val button = "button"

    //    小图Banner
    const val picture = "picture"
    const val picture_2 = "picture_2"
    const val picture_3 = "picture_3"
    const val picture_4 = "picture_4"

    //    代理首页4小图
    const val picture_4_Dealer = "picture_4_Dealer"

    //    商品1（一横2竖）
    const val goodsBannerOne = "goodsBanner"
    const val goodsBannerTwo = "goodsBanner_2"
    const val goodsBannerThree = "goodsBanner_3"
    const val goodsBannerFour = "goodsBanner_4"

    //   品牌
    const val brandOne = "brand"
    const val brandTwo = "brand_2"

    //    商品列表1，2
    const val goodsHomeList = "goodsHomeList"
    const val goodsHomeList_2 = "goodsHomeList_2"

    // 限时抢购
    const val limitedSale = "limitedSale"
    const val teambuySale = "teambuySale"
    const val limitedSale2 = "limitedSale_2"
    const val teambuySale2 = "teambuySale_2"

    // 馆
    const val pavilion = "pavilion"
}
