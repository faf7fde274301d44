/*
 * Builds one ImageView per pop-up banner entry for a BannerView. create loads the entry's picture
 * through Glide as a bitmap. It shows a square placeholder while loading and after a failure. A
 * tap passes the entry's link to UrlBaseRule.matchUrl.
 */
package com.gardaria.wholesale.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.home.HomePopBanner;
import com.gardaria.wholesale.utils.glide.GlideApp;

import ezy.ui.view.BannerView;

//弹窗广告
public class HomePopBannerViewFactory implements BannerView.ViewFactory<HomePopBanner.HomePopResult> {

    @Override
    public View create(final HomePopBanner.HomePopResult ad, int position, final ViewGroup container) {
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        final ImageView iv = new ImageView(container.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The load is asynchronous: the callbacks below set the image after create has already
        // returned the view.
        GlideApp.with(container.getContext())
                .asBitmap()
                .load(ad.getPicPath())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        iv.setImageResource(R.mipmap.square_load);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        iv.setImageBitmap(bitmap);
                    }

                    // A failed load leaves the placeholder in place rather than an empty view.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        iv.setImageResource(R.mipmap.square_load);
                    }
                });
        // The listener captures container and ad, so the context and link are read when the tap
        // happens.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlBaseRule.matchUrl(container.getContext(), ad.getLink());
            }
        });
        return iv;
    }

}
