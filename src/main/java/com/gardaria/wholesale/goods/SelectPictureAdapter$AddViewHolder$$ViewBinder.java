/*
 * Binds the add-picture cell's clickable layout and its counter text to an AddViewHolder, and
 * clears both fields on unbind. A missing id in item_add_picture, or a view of the wrong type,
 * makes bind fail with the named field.
 */
package com.gardaria.wholesale.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class SelectPictureAdapter$AddViewHolder$$ViewBinder<T extends SelectPictureAdapter.AddViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The field addNew is bound to the view with id rl_add_picture, and tv_count to
        // tv_add_count. Field names and ids differ, so look up the id when editing the layout.
        target.addNew = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_add_picture, "field 'addNew'"), R.id.rl_add_picture, "field 'addNew'");
        target.tv_count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_count, "field 'tv_count'"), R.id.tv_add_count, "field 'tv_count'");
    }

    @Override
    public void unbind(T target) {
        target.addNew = null;
        target.tv_count = null;
    }
}
