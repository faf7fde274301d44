/*
 * Adapts the banner library's ImageLoader to ImageLoaderUtil.
 */
package com.gardaria.wholesale.view

import android.content.Context
import android.widget.ImageView

import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import com.youth.banner.loader.ImageLoader

class SampleBannerImgLoader : ImageLoader() {

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Only String paths are loaded; any other path type leaves the ImageView untouched.
        if (path is String) {
            ImageLoaderUtil.show(path, imageView)
        }
    }

}
