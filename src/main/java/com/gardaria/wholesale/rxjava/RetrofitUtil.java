/*
 * Builds one shared Retrofit instance and one API service for the app's HTTP calls. getHttpService
 * calls getInstance, which on its first call builds Retrofit with a string converter, a Gson
 * converter and an RxJava2 call adapter over the client from getClient. The client adds an Accept
 * header and the stored cookie to every request. Its logging interceptor saves a matching
 * Set-Cookie back to storage, so the session cookie round-trips through User. Both fields are
 * cached after first use, so the base URL is fixed when the instance is first built.
 */
package com.gardaria.wholesale.rxjava;

import android.text.TextUtils;

import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.utils.tools.LogUtil;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 使用Retrofit进行请求
 */
public class RetrofitUtil {

    /**
     * Retrofit
     */
    public static Retrofit retrofit;

    /**
     * 请求接口
     */
    public static MyHttpService httpService;

    /**
     * 私有构造方法
     */
    private RetrofitUtil() {
    }

    /**
     * 获取Retrofit对象
     *
     * @return
     */
    public static Retrofit getInstance() {
        String baseUrl;

        if (NetConfig.isTestEnv) {
            baseUrl = "https://api.test.shop.example/dealer/";
        } else {
            baseUrl = "https://api.shop.example/dealer/";
        }
        // A non-null "wholesale.api.base" system property replaces the URL chosen from
        // NetConfig.isTestEnv.
        baseUrl = System.getProperty("wholesale.api.base", baseUrl);

        // The base URL is used only on this first build, so changing isTestEnv or the property
        // afterwards has no effect.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(new StringConverterFactory()) // 处理返回值是string的特殊解析方法
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getClient())
                    .baseUrl(baseUrl)
                    .build();
        }
        return retrofit;
    }

    /**
     * 获取请求服务
     *
     * @return
     */
    public static MyHttpService getHttpService() {
        if (httpService == null) {
            httpService = getInstance().create(MyHttpService.class);
        }
        return httpService;
    }

    /**
     * 设置okhttpclient
     *
     * @return
     */
    public static OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 设置超时时间
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);

        // Requests always go direct, whatever proxy the device has set.
        builder.proxy(Proxy.NO_PROXY); // 不使用系统代理

        // 设置请求头拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The cookie is read from storage on each request, so a cookie saved by the
                // response logger below is sent with the next call.
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Accept", "application/json");
                // 如果cookie不为空，则设置上
                if (!TextUtils.isEmpty(User.getCookie(MyApplication.getContext()))) {
                    builder.addHeader("Cookie", User.getCookie(MyApplication.getContext()));
                }
                return chain.proceed(builder.build());
            }
        });

        // 设置响应的拦截器
        MyInterceptor interceptor = new MyInterceptor(new MyInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Only the first ";" segment is kept: "Set-Cookie: D_L_M=abc; path=/" is saved as
                // "D_L_M=abc", and cookies without D_L_M in that segment are ignored.
                if (message.startsWith("Set-Cookie:")) {// 保存cookie到本地
                    String[] split = message.split(";");
                    if (split.length > 0 && split[0].contains("D_L_M")) {
                        String cookie = split[0].replace("Set-Cookie:", "").trim();
                        User.saveCookie(MyApplication.getContext(), cookie);
                    }
                }

                // Only log lines containing "msgcode" are passed on to LogUtil.format.
                if(message.contains("msgcode")){
                    LogUtil.format(message);
                }
            }
        });

        interceptor.setLevel(MyInterceptor.Level.BODY);// 显示body
        builder.addInterceptor(interceptor);
        return builder.build();
    }
}
