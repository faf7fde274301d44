/*
 * Pager adapter over a fixed list of prebuilt page views. Each page object is the View itself, so
 * isViewFromObject compares by identity and destroyItem can cast the object back to a View.
 */
package com.gardaria.wholesale.view;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 看大图的页面适配器：每页一个现成的 View，标题与页面一一对应
 */
public class ShowImagesAdapter extends PagerAdapter {

    private final List<View> views;
    private final List<String> titles;

    public ShowImagesAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null view list gives zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent, so it is detached from any earlier container first;
        // otherwise addView would throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list, or a position past the end of titles, gives no title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
