/*
 * Butter Knife binder for HomeAssortFragment. bind finds the two tab labels and the pager by id in
 * the source and assigns them to the target's fields, and unbind clears the same fields.
 */
package com.gardaria.wholesale.category;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class HomeAssortFragment$$ViewBinder<T extends HomeAssortFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent and puts the quoted field name in the error
        // message. castView then casts the view to the field's type, so a layout whose view has a
        // different class fails here.
        target.classify_text = finder.castView(finder.<View>findRequiredView(source, R.id.classify_text_fragment, "field 'classify_text'"), R.id.classify_text_fragment, "field 'classify_text'");
        target.screen_text = finder.castView(finder.<View>findRequiredView(source, R.id.screen_text_fragment, "field 'screen_text'"), R.id.screen_text_fragment, "field 'screen_text'");
        target.mViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.viewpager_classify, "field 'mViewPager'"), R.id.viewpager_classify, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the target from holding views after unbind.
        target.classify_text = null;
        target.screen_text = null;
        target.mViewPager = null;
    }
}
