/*
 * Turns each AdvertLink of a banner into an ImageView that shows the link's image. When the view
 * is tapped, it hands the same AdvertLink and the parent's context to UrlBaseRule.matchAdLinkUrl.
 */
package com.gardaria.wholesale.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;

import ezy.ui.view.BannerView;

public class BannerViewFactory implements BannerView.ViewFactory<AdvertLink> {
    @Override
    public View create(AdvertLink item, int position, ViewGroup parent) {
        ImageView img = new ImageView(parent.getContext());
        // FIT_XY scales the image to fill the view on both axes and ignores its aspect ratio.
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderUtil.showRectHolder(parent.getContext(), item.getLiimglink(), img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlBaseRule.matchAdLinkUrl(parent.getContext(),item);
            }
        });
        return img;
    }
}
