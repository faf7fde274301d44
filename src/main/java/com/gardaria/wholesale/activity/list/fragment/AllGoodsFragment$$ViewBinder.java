/*
 * Binds AllGoodsFragment's brandTab, goodsRv and rl_no_data_view fields to the views with the same
 * ids, each of which must be present. Unbind clears all three, so the fragment holds no view
 * references afterwards.
 */
package com.gardaria.wholesale.activity.list.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class AllGoodsFragment$$ViewBinder<T extends AllGoodsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails for a missing id, so the layout must contain all three views.
        view = finder.findRequiredView(source, R.id.brandTab, "field 'brandTab'");
        target.brandTab = finder.castView(view, R.id.brandTab, "field 'brandTab'");
        view = finder.findRequiredView(source, R.id.goodsRv, "field 'goodsRv'");
        target.goodsRv = finder.castView(view, R.id.goodsRv, "field 'goodsRv'");
        view = finder.findRequiredView(source, R.id.rl_no_data_view, "field 'rl_no_data_view'");
        target.rl_no_data_view = finder.castView(view, R.id.rl_no_data_view, "field 'rl_no_data_view'");
    }

    @Override
    public void unbind(T target) {
        target.brandTab = null;
        target.goodsRv = null;
        target.rl_no_data_view = null;
    }
}
