/*
 * Connects LogisticsDialogFragment's progress bar, list, text and cancel views to a given source.
 * bind looks up each id, casts the view to the field's type and assigns it, and unbind sets the
 * same four fields back to null.
 */
package com.gardaria.wholesale.order;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class LogisticsDialogFragment$$ViewBinder<T extends LogisticsDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
        target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
        // Field names and ids differ here: logistics_list binds to logistics_list_fragment, and
        // new_text below to new_text_fragment.
        view = finder.findRequiredView(source, R.id.logistics_list_fragment, "field 'logistics_list'");
        target.logistics_list = finder.castView(view, R.id.logistics_list_fragment, "field 'logistics_list'");
        view = finder.findRequiredView(source, R.id.new_text_fragment, "field 'new_text'");
        target.new_text = finder.castView(view, R.id.new_text_fragment, "field 'new_text'");
        view = finder.findRequiredView(source, 2131233246, "field 'tv_cancel'");
        target.tv_cancel = finder.castView(view, 2131233246, "field 'tv_cancel'");
    }

    @Override
    public void unbind(T target) {
        target.pb_loading = null;
        target.logistics_list = null;
        target.new_text = null;
        target.tv_cancel = null;
    }
}
