/*
 * Binds seven views of a FilterApplyCastFragment by id from the given source, and nulls them on
 * unbind. Each lookup is required, so a missing id fails when bind runs.
 */
package com.gardaria.wholesale.activity.user.promoter;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class FilterApplyCastFragment$$ViewBinder<T extends FilterApplyCastFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.mGridView = finder.castView(finder.findRequiredView(source, R.id.grid_filter_apply, "field 'mGridView'"), R.id.grid_filter_apply, "field 'mGridView'");

        target.ll_start_time = finder.castView(finder.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time'"), R.id.ll_start_time, "field 'll_start_time'");

        target.ll_end_time = finder.castView(finder.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time'"), R.id.ll_end_time, "field 'll_end_time'");

        target.tv_end_time = finder.castView(finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");

        target.tv_start_time = finder.castView(finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");

        target.tv_reset = finder.castView(finder.findRequiredView(source, R.id.tv_reset_filter, "field 'tv_reset'"), R.id.tv_reset_filter, "field 'tv_reset'");

        target.tv_confirm = finder.castView(finder.findRequiredView(source, R.id.tv_confirm_filter, "field 'tv_confirm'"), R.id.tv_confirm_filter, "field 'tv_confirm'");

    }

    @Override
    public void unbind(T target) {

        target.mGridView = null;

        target.ll_start_time = null;

        target.ll_end_time = null;

        target.tv_end_time = null;

        target.tv_start_time = null;

        target.tv_reset = null;

        target.tv_confirm = null;

    }
}
