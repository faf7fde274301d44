/*
 * Static helpers for request signing. They sort parameter strings, hash a signature string
 * together with a time value, and supply a cached device code derived from ANDROID_ID.
 */
package com.gardaria.wholesale.utils.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.gardaria.wholesale.base.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 请求签名与设备码
 */
public class Code {

    /**
     * 请求里的 "key" 字段，与 ApiService.getFixedMap 的值相同
     */
    public static final String Key = "dealerkey";

    /**
     * Cached after the first successful lookup; it stays null while the ID is unavailable.
     */
    private static String uniqueCode;

    /**
     * 签名前的排序：按整条 "key=value" 字符串升序，返回新列表
     */
    public static List<String> getValue(List<String> signatures) {
        // The input is copied, so the caller's list keeps its order.
        List<String> list = new ArrayList<>(signatures);
        // Natural String order compares UTF-16 code units, so uppercase keys sort before lowercase
        // ones; e.g. "B=2" comes before "a=1".
        Collections.sort(list);
        return list;
    }

    /**
     * 旧接口的效验码：签名串 + CODE_TIME 的 MD5，签名串为 null 时按空串
     */
    public static String getCode(String codeTime, String signature) {
        // The signature comes first and the time second; swapping them changes the digest.
        return MD5Util.md5((signature == null ? "" : signature) + (codeTime == null ? "" : codeTime));
    }

    /**
     * 新接口的效验码：已排序拼接的参数串 + time 的 MD5
     */
    public static String getValueCode(String values, String time) {
        return getCode(time, values);
    }

    /**
     * 设备唯一码：ANDROID_ID 的 MD5，取不到时为空串
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueCode() {
        if (uniqueCode == null) {
            Context context = MyApplication.getContext();
            String id = context == null ? null
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Returning without caching means a later call tries again once the context or the ID
            // is available.
            if (id == null) {
                return "";
            }
            uniqueCode = MD5Util.md5(id);
        }
        return uniqueCode;
    }
}
