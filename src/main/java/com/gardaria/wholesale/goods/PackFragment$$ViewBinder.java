/*
 * ButterKnife binder for PackFragment. bind looks up the header and list views in the inflated
 * layout and stores them in the fragment's @Bind fields, and unbind clears both fields.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class PackFragment$$ViewBinder<T extends PackFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id, and the error message names the
        // field.
        view = finder.findRequiredView(source, R.id.packHeader, "field 'packHeader'");
        target.packHeader = finder.castView(view, R.id.packHeader, "field 'packHeader'");
        view = finder.findRequiredView(source, R.id.packGoodsRv, "field 'packGoodsRv'");
        target.packGoodsRv = finder.castView(view, R.id.packGoodsRv, "field 'packGoodsRv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the fragment keeps no view references after unbind.
        target.packHeader = null;
        target.packGoodsRv = null;
    }
}
