/*
 * Public static fields with no methods. parameter stays null until some code assigns it.
 */
package com.gardaria.wholesale.utils.screen;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * 筛选页的共享状态：价格区间与已选的筛选项。字段为静态，所有页面共用一份。
 */
public class ScreenTool {

    public static String MIN;// 最低价，"0" 表示不限

    public static String MAX;// 最高价，"0" 表示不限

    /**
     * 已选的筛选项，每项的 TYPE 为分类名，NAME 为选中的值
     */
    public static ArrayList<Bundle> parameter;
}
