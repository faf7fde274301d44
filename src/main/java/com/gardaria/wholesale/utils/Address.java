/*
 * Static holder for the current address layer, with matching id and name arrays.
 */
package com.gardaria.wholesale.utils;

public class Address {
    public static int layer;// 当前地址的层级号

    public static int[] id;// 对应的id

    public static String[] name;// 地址名称
}
