/*
 * Connects CommitDialogFragment's three text views to the views in a given source. bind finds each
 * view by id, casts it to the field's type and assigns it, and unbind clears the same fields.
 */
package com.gardaria.wholesale.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CommitDialogFragment$$ViewBinder<T extends CommitDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent from source,
        // so binding stops at the first missing view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tv_orderNum'");
        target.tv_orderNum = finder.castView(view, R.id.tv_orderNum, "field 'tv_orderNum'");
        view = finder.findRequiredView(source, 2131233246, "field 'tv_cancel'");
        target.tv_cancel = finder.castView(view, 2131233246, "field 'tv_cancel'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to views it no longer owns.
        target.tv_orderNum = null;
        target.tv_cancel = null;
        target.tv_commit = null;
    }
}
