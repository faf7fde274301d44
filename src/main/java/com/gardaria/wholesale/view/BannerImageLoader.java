/*
 * Supplies banner slides with images, handling a slide only when its path object is a
 * HomePopBanner.HomePopResult, whose picture path GlideApp loads as a bitmap into the ImageView.
 * The square_load image shows while loading and again if the load fails, and a tap passes the
 * slide's link to UrlBaseRule.matchUrl.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.home.HomePopBanner;
import com.gardaria.wholesale.utils.glide.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        final HomePopBanner.HomePopResult homePopResult;
        // Any other type, null included since instanceof is false for null, ends the call with the
        // ImageView and its click listener left as they were.
        if (path instanceof HomePopBanner.HomePopResult) {
            homePopResult = (HomePopBanner.HomePopResult) path;
        } else {
            homePopResult = null;
        }
        if (homePopResult == null) {
            return;
        }
        GlideApp.with(context)
                .asBitmap()
                .load(homePopResult.getPicPath())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Set at load start so a reused ImageView stops showing its previous slide
                        // before the bitmap arrives.
                        imageView.setImageResource(R.mipmap.square_load);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        imageView.setImageResource(R.mipmap.square_load);
                    }
                });
        // The listener is replaced on each call, so a reused ImageView opens the link of the slide
        // it now shows.
        imageView.setOnClickListener(v -> UrlBaseRule.matchUrl(context, homePopResult.getLink()));
    }
}
