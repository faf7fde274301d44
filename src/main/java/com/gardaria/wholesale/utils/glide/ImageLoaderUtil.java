/*
 * Static helpers that load a URL into an ImageView through Glide, each with its own mix of
 * placeholder, error image, caching, transform or callback. Most drop a null URL first, then
 * branch on a case-sensitive .gif suffix. GIFs go through an animated request, and everything else
 * goes through the generated GlideApp builder with the square_load holder. Overloads that take a
 * Context bind the request to that context's lifecycle, and those without one bind it to the
 * view's. showWithCallback swaps the view target for a custom one so the caller hears of success
 * or failure.
 */
package com.gardaria.wholesale.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardaria.wholesale.R;
import com.gardaria.wholesale.listener.OnGlideShowListener;
import com.gardaria.wholesale.utils.tools.DisplayUtil;

public class ImageLoaderUtil {

    public static void show(Context context, String url, ImageView targetView) {
        // A null URL returns before any request, so the view keeps whatever it showed before.
        if (url == null) {
            return;
        }
        // Only a literal lowercase suffix counts: a.GIF or a.gif?w=100 go down the static branch.
        if (url.endsWith(".gif")) {
            // The GIF branch sets no placeholder or error image.
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(targetView);
        } else {
            GlideApp.with(context)
                    .load(url)
                    .placeholder(R.mipmap.square_load)
                    .error(R.mipmap.square_load)
                    .into(targetView);
        }
    }

    public static void show(String url, ImageView targetView) {
        if (url == null) {
            return;
        }
        if (url.endsWith(".gif")) {
            // Passing the view lets Glide tie the request to the fragment or activity that holds
            // the view.
            Glide.with(targetView)
                    .asGif()
                    .load(url)
                    .into(targetView);
        } else {
            GlideApp.with(targetView)
                    .load(url)
                    .placeholder(R.mipmap.square_load)
                    .error(R.mipmap.square_load)
                    .into(targetView);
        }
    }

    public static void showWithThumbnail(String url, ImageView targetView) {
        if (url == null) {
            return;
        }
        // thumbnail(0.2f) first shows a copy at a fifth of the target size, then swaps in the full
        // image.
        GlideApp.with(targetView)
                .load(url)
                .thumbnail(0.2f)
                .placeholder(R.mipmap.square_load)
                .error(R.mipmap.square_load)
                .into(targetView);
    }

    public static void showCorner(String url, ImageView imageView, int corners) {
        if (url == null) {
            return;
        }
        // The corner radius arrives in dp and is converted to pixels for the view's display before
        // the transform is built.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(DisplayUtil.dip2px(imageView.getContext(), corners)));
        GlideApp.with(imageView)
                .load(url)
                .placeholder(R.mipmap.square_load)
                .error(R.mipmap.square_load)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void showWithNoCache(Context context, String url, ImageView targetView) {
        // There is no null check here. Both the memory and the disk cache are skipped, so every
        // call fetches the URL anew.
        GlideApp.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.square_load)
                .into(targetView);
    }

    /**
     * Same as the default path but with the rectangular holder, and without the null or GIF
     * checks.
     */
    public static void showRectHolder(Context context, String url, ImageView targetView) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.rectangle_load)
                .error(R.mipmap.rectangle_load)
                .into(targetView);
    }

    public static void showRectHolder(String url, ImageView targetView) {
        GlideApp.with(targetView)
                .load(url)
                .placeholder(R.mipmap.rectangle_load)
                .error(R.mipmap.rectangle_load)
                .into(targetView);
    }

    /**
     * Neither branch sets a holder or error image, so during and after a failed load the view
     * shows none.
     */
    public static void showWithNoHolder(Context context, String url, ImageView targetView) {
        if (url == null) {
            return;
        }
        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(targetView);
        } else {
            GlideApp.with(context)
                    .load(url)
                    .into(targetView);
        }
    }

    public static void showWithNoHolder(String url, ImageView targetView) {
        if (url == null) {
            return;
        }
        if (url.endsWith(".gif")) {
            Glide.with(targetView)
                    .asGif()
                    .load(url)
                    .into(targetView);
        } else {
            GlideApp.with(targetView)
                    .load(url)
                    .into(targetView);
        }
    }

    @Deprecated
    public static void showVideoFirstFrame(Context context, String url, ImageView targetView) {
        // frame(0) asks Glide for the video frame at time 0, and centerCrop fills the view with
        // it; the square holder shows meanwhile.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.square_load)
                .frame(0)
                .centerCrop();
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(targetView);
    }

    public static void showVideoFirstFrameNotCrop(Context context, String url, ImageView targetView) {
        // Same first frame, but without cropping or a holder.
        RequestOptions options = new RequestOptions()
                .frame(0);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    public static void showWithCallback(Context context, String url, ImageView targetView, @NonNull OnGlideShowListener listener) {
        // TextUtils.isEmpty covers both null and an empty string, and the failure is reported
        // synchronously before any request starts.
        if (TextUtils.isEmpty(url)) {
            listener.onFail();
            return;
        }
        if (url.endsWith(".gif")) {
            GlideApp.with(context)
                    .asGif()
                    .load(url)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            // A GifDrawable handed to a custom target is not started for it;
                            // without start() only a still frame would show.
                            resource.start();
                            targetView.setImageDrawable(resource);
                            listener.onSuccess();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Reports the load failure to the listener after the base handling.
                            listener.onFail();
                        }
                    });
        } else {
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            targetView.setImageBitmap(resource);
                            listener.onSuccess();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            listener.onFail();
                        }
                    });
        }
    }

}
