/*
 * Dispatches a JSON server response by its msgcode field: code 0 deserialises the whole response
 * into the caller's type and passes it to the callback, 8100001 goes to PageRouting.toLogin, and
 * any other code toasts the domsg text. handleJson serves Kotlin through a reified type;
 * handleJsonForJava does the same with a Class. A null response does nothing, and any exception,
 * including one thrown by the callback, is only printed.
 */
package com.gardaria.wholesale.utils.json

import android.content.Context

import com.gardaria.wholesale.activity.aftersale.PageRouting
import com.gardaria.wholesale.utils.tools.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

object MyJsonUtil {
    inline fun <reified T> handleJson (response: String?, context: Context, callBack: JsonCallBack<T>){
        if(response != null){
            try {
                val jsonObject = JSONObject(response)
                // optInt yields 0 when msgcode is absent, so such a response is treated as
                // success.
                val msgCode = jsonObject.optInt("msgcode")
                val msg = jsonObject.optString("domsg")
                when (msgCode) {
                    8100001 -> PageRouting.toLogin(context)
                    0 -> {
                        // 借助reified泛型获取T的完整类型再解析
                        val data: T = Gson().fromJson(response, object : TypeToken<T>() {}.type)
                        callBack.onResponse(data)
                    }
                    else -> ToastUtil.show(msg)
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //给Java用的处理json数据，不用处理泛型
    fun<T>handleJsonForJava(context: Context,response: String?, cls:Class<T>,callBack: JsonCallBack<T>){
        if(response != null){
            try {
                val jsonObject = JSONObject(response)
                val msgCode = jsonObject.optInt("msgcode")
                val msg = jsonObject.optString("domsg")
                when (msgCode) {
                    8100001 -> PageRouting.toLogin(context)
                    0 -> {
                        // A Class carries no type arguments, so T here cannot be a parameterised
                        // type such as a list of items.
                        val data: T = Gson().fromJson(response,cls)
                        callBack.onResponse(data)
                    }
                    else -> ToastUtil.show(msg)
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
