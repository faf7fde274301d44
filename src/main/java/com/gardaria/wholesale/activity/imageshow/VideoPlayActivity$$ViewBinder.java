/*
 * Binds VideoPlayActivity.iv_back to the view R.id.iv_back, which must exist in the source, and
 * sets the field back to null on unbind.
 */
package com.gardaria.wholesale.activity.imageshow;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
    }
}
