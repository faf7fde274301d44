/*
 * Binds the delete button and the picture view of a selected-picture cell to a
 * SelectPictureViewHolder, and clears them on unbind. Both ids must be present in
 * item_select_picture, or bind fails naming the field.
 */
package com.gardaria.wholesale.goods;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class SelectPictureAdapter$SelectPictureViewHolder$$ViewBinder<T extends SelectPictureAdapter.SelectPictureViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // The field iv_delete comes from the id iv_delete_picture. The name differs from the id,
        // unlike iv_picture.
        target.iv_delete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete_picture, "field 'iv_delete'"), R.id.iv_delete_picture, "field 'iv_delete'");
        target.iv_picture = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_picture, "field 'iv_picture'"), R.id.iv_picture, "field 'iv_picture'");
    }

    @Override
    public void unbind(T target) {
        target.iv_delete = null;
        target.iv_picture = null;
    }
}
