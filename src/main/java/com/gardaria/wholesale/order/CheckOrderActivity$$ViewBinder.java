/*
 * ButterKnife binder for CheckOrderActivity: bind looks up seven views by id in source and assigns
 * them to the activity's matching fields, and unbind sets those same fields back to null. The ids
 * and field names here must stay in step with the @Bind annotations on CheckOrderActivity, because
 * each lookup uses a fixed id and a fixed field name.
 */
package com.gardaria.wholesale.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CheckOrderActivity$$ViewBinder<T extends CheckOrderActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws when an id is absent from the layout, and castView names the field
     * in its error when the view has another type, so a layout change fails at bind time rather
     * than later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_check_order, "field 'tabLayout'"), R.id.tab_check_order, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_check_order, "field 'viewPager'"), R.id.vp_check_order, "field 'viewPager'");
        target.backIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check_order_back, "field 'backIv'"), R.id.iv_check_order_back, "field 'backIv'");
        target.searchEdit = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.check_order_search, "field 'searchEdit'"),R.id.check_order_search,"field 'searchEdit'");
        target.cleanSearch = (ImageView)finder.castView((View)finder.findRequiredView(source,R.id.iv_clean_search,"field 'cleanSearch'"),R.id.iv_clean_search,"field 'cleanSearch'");
        target.searchAction = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.tv_action_cancel,"field 'searchAction'"),R.id.tv_action_cancel,"field 'searchAction'");
        target.searchRightAction = (ImageView)finder.castView((View)finder.findRequiredView(source,R.id.searchRightAction,"field 'searchRightAction'"),R.id.searchRightAction,"field 'searchRightAction'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.backIv = null;
        target.searchEdit = null;
        target.cleanSearch = null;
        target.searchAction = null;
        target.searchRightAction = null;
    }
}
