/*
 * Copies the dialog's five views from a view source into its fields, and clears them again. bind
 * looks up each id as a required view and casts it to the field's type. unbind sets the same five
 * fields back to null, so the dialog holds no views after teardown.
 */
package com.gardaria.wholesale.activity.complain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ComplainSelectDialog$$ViewBinder<T extends ComplainSelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the field's name, which ButterKnife uses in the error it raises when
        // the id is absent or the view has the wrong type.
        target.complainSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.complainSearch, "field 'complainSearch'"), R.id.complainSearch, "field 'complainSearch'");
        target.confirmSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.confirmSearch, "field 'confirmSearch'"), R.id.confirmSearch, "field 'confirmSearch'");
        target.selectRv = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.selectRv, "field 'selectRv'"), R.id.selectRv, "field 'selectRv'");
        target.closeSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.closeSelect, "field 'closeSelect'"), R.id.closeSelect, "field 'closeSelect'");
        target.confirmSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.confirmSelect, "field 'confirmSelect'"), R.id.confirmSelect, "field 'confirmSelect'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here match the ones set in bind; a new bound field needs a line in
        // both methods.
        target.complainSearch = null;
        target.confirmSearch = null;
        target.selectRv = null;
        target.closeSelect = null;
        target.confirmSelect = null;
    }
}
