/*
 * Keeps two table names as strings in one private SharedPreferences file and rounds doubles to two
 * decimals. The file name and each key come from string resources. A setter must have run before
 * the matching getter returns anything but null.
 */
package com.gardaria.wholesale.data;

import android.app.Activity;
import android.content.SharedPreferences;

import com.gardaria.wholesale.R;

import java.math.BigDecimal;

/**
 * 参数类（做数据存储读取用）
 */
public class DataCache {

    /**
     * 设置订单缓存表的名字
     * @param activity 调用的活动
     * @param orderListName 缓存表的名字
     */
    public static void setOrderListName(Activity activity,String orderListName){
        // Uses the application context, so the same preferences file is reached from any activity.
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(activity.getResources().getString(R.string.uers_data_file), Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(activity.getResources().getString(R.string.user_order_list_name),orderListName);
        // apply writes to disk in the background, but a getter called right after still sees the
        // new value in memory.
        edit.apply();
    }

    /**
     * 获取订单缓存表的名字
     * @param activity 调用的活动
     * @return 返回订单缓存表的名字
     */
    public static String getOrderListName(Activity activity){
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(activity.getResources().getString(R.string.uers_data_file), Activity.MODE_PRIVATE);
        // Defaults to null when setOrderListName has never stored a value.
        String user_order_list_name = preferences.getString(activity.getResources().getString(R.string.user_order_list_name), null);
        return user_order_list_name;
    }

    /**
     * 设置款式缓存表的名字
     * @param activity 调用的活动
     * @param styleListName 缓存表的名字
     */
    public static void setStyleListName(Activity activity,String styleListName){
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(activity.getResources().getString(R.string.uers_data_file), Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(activity.getResources().getString(R.string.user_style_list_name),styleListName);
        edit.apply();
    }

    /**
     * 获取款式缓存表的名字
     * @param activity 调用的活动
     * @return 返回款式缓存表的名字
     */
    public static String getStyleListName(Activity activity){
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(activity.getResources().getString(R.string.uers_data_file), Activity.MODE_PRIVATE);
        // Null until setStyleListName has stored a value.
        String user_style_list_name = preferences.getString(activity.getResources().getString(R.string.user_style_list_name), null);
        return user_style_list_name;
    }

    /**
     * 设置double四舍五入问题（保留两位小数）
     */
    public static double setDouble(double result){
        // BigDecimal.valueOf uses the double's shortest decimal string, so 2.675 stays 2.675
        // and rounds to 2.68.
        BigDecimal bigDecimal = BigDecimal.valueOf(result);
        // HALF_UP rounds a tie away from zero: 1.005 becomes 1.01 and -1.005 becomes -1.01, while
        // 1.004 becomes 1.0.
        return bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
