/*
 * Keeps the goods-list filter values in public static fields, including the non-final sort_str,
 * which any code may read or overwrite at any time.
 */
package com.gardaria.wholesale.utils.screen;

/**
 * 商品列表的筛选条件。字段为静态，所有页面共用一份；null 表示不传该条件。
 */
public class Screen {

    /**
     * 排序参数在请求里的键名
     */
    public static String sort_str = "sort";

    public static String price_down;// 最低价

    public static String price_up;// 最高价

    public static String sort;// 排序

    public static String brand;// 品牌

    public static String style;// 风格

    public static String space;// 空间
}
