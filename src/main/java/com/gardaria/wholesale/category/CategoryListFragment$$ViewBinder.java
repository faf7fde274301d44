/*
 * Binds the four views that CategoryListFragment reads into its fields, and clears them again.
 * bind looks up each id in the source, casts the view to the field's declared type and assigns it.
 * unbind nulls the same four fields, so the target keeps no views after teardown.
 */
package com.gardaria.wholesale.category;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class CategoryListFragment$$ViewBinder<T extends com.gardaria.wholesale.category.CategoryListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with the quoted field description if its id is missing from
        // the source, so all four ids must exist in the fragment's layout.
        View view;
        view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
        target.loading_normal = (AVLoadingIndicatorView) finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
        view = finder.findRequiredView(source, R.id.lv_category_content, "field 'navContent'");
        target.navContent = (FrameLayout) finder.castView(view, R.id.lv_category_content, "field 'navContent'");
        view = finder.findRequiredView(source, R.id.lv_category_nav, "field 'navListView'");
        target.navListView = (ListView) finder.castView(view, R.id.lv_category_nav, "field 'navListView'");
        view = finder.findRequiredView(source, R.id.retryRoot, "field 'retryRoot'");
        target.retryRoot = (ConstraintLayout) finder.castView(view, R.id.retryRoot, "field 'retryRoot'");
    }

    @Override
    public void unbind(T target) {
        target.loading_normal = null;
        target.navContent = null;
        target.navListView = null;
        target.retryRoot = null;
    }
}
