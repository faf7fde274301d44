/*
 * Fills the three @Bind fields of HomeClassifyAdapter.ClassifyViewHolder when ButterKnife.bind
 * runs, finding each view by id in source and casting it to the field's type. unbind sets all
 * three back to null, so the holder no longer refers to the views.
 */
package com.gardaria.wholesale.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HomeClassifyAdapter$ClassifyViewHolder$$ViewBinder<T extends HomeClassifyAdapter.ClassifyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.sortImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_img, "field 'sortImg'"), R.id.iv_sort_img, "field 'sortImg'");
        target.sortName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort_name, "field 'sortName'"), R.id.iv_sort_name, "field 'sortName'");
        // This field is named ll_sort_root but is bound to the ll_sort_all id.
        target.ll_sort_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sort_all, "field 'll_sort_root'"), R.id.ll_sort_all, "field 'll_sort_root'");
    }

    @Override
    public void unbind(T target) {
        target.sortImg = null;
        target.sortName = null;
        target.ll_sort_root = null;
    }
}
