/*
 * Holds the application ids, keys and secret for the device-vendor push services as string
 * constants.
 */
package com.gardaria.wholesale.constants;

//推送相关
public interface PushKey {
    String meiZuAppId = "YOUR_MEIZU_APP_ID";
    String meiZuAppKey = "YOUR_MEIZU_APP_KEY";
    //小米AppKey
    String miKey = "YOUR_MI_APP_KEY";
    //小米AppId
    String miAppId = "YOUR_MI_APP_ID";
    //OPPO推送
    String oppoAppkey = "YOUR_OPPO_APP_KEY";
    String oppoAppSecret = "YOUR_OPPO_APP_SECRET";
}
