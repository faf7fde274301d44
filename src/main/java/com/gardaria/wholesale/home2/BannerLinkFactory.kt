/*
 * Gives BannerView one ImageView per page. The item's picture is loaded into it, and a tap passes
 * the item's link and title to UrlBaseRule.filterUrl.
 */
package com.gardaria.wholesale.home2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.gardaria.wholesale.base.UrlBaseRule
import com.gardaria.wholesale.bean.home2.LinkItem
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil
import ezy.ui.view.BannerView

/**
 * Banner page for a home link item: its picture, and a tap routes its link through UrlBaseRule.
 */
class BannerLinkFactory : BannerView.ViewFactory<LinkItem> {
    override fun create(item: LinkItem, position: Int, parent: ViewGroup): View {
        val img = ImageView(parent.context)
        // FIT_XY stretches the picture to fill the whole page, whatever its aspect ratio.
        img.scaleType = ImageView.ScaleType.FIT_XY
        ImageLoaderUtil.showRectHolder(parent.context, item.picUrl, img)
        // The lambda captures this item, so each page opens its own link.
        img.setOnClickListener {
            UrlBaseRule.filterUrl(parent.context, item.link, item.title)
        }
        return img
    }
}
