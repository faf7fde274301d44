/*
 * Configures Glide for the app. The @GlideModule annotation makes Glide use this module and
 * generate GlideApp, and registerComponents routes URL loading through an OkHttp client.
 */
package com.gardaria.wholesale.utils.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide配置类，用于配置
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        //替换网络请求模块
        OkHttpClient unsafeOkHttpClient = UnsafeOkHttpClient.INSTANCE.getUnsafeOkHttpClient();
        if (unsafeOkHttpClient != null) {
            // Replaces the GlideUrl-to-InputStream loader so that network fetches use this client;
            // a null client keeps Glide's default loader.
            registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(unsafeOkHttpClient));
        } else {
            super.registerComponents(context, glide, registry);
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for older-style modules, so only
        // this annotated module applies.
        return false;
    }
}
