/*
 * A ViewPager for the large-image dialog that only passes its constructors on to ViewPagerFixed
 * and so inherits its touch exception handling.
 */
package com.gardaria.wholesale.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 看大图对话框的 ViewPager。页面是可缩放的 PhotoView，多点触控的异常由 ViewPagerFixed 处理。
 */
public class ShowImagesViewPager extends ViewPagerFixed {

    public ShowImagesViewPager(Context context) {
        super(context);
    }

    public ShowImagesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
