/*
 * Binds the four TextViews of the update screen to UpdateActivity's fields through Butter Knife's
 * finder. bind looks up each id in the source, then casts it to a TextView. unbind sets the same
 * fields back to null.
 */
package com.gardaria.wholesale.download;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class UpdateActivity$$ViewBinder<T extends UpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so a missing id is reported as an error instead of leaving the
        // field null. The quoted field name labels that error message.
        view = finder.findRequiredView(source, R.id.tv_update_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_update_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_update_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(view, R.id.tv_update_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_update_next, "field 'tv_update_next'");
        target.tv_update_next = (TextView) finder.castView(view, R.id.tv_update_next, "field 'tv_update_next'");
        view = finder.findRequiredView(source, R.id.tv_update_now, "field 'tv_update_now'");
        target.tv_update_now = (TextView) finder.castView(view, R.id.tv_update_now, "field 'tv_update_now'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views after unbinding.
        target.tv_title = null;
        target.tv_content = null;
        target.tv_update_next = null;
        target.tv_update_now = null;
    }
}
