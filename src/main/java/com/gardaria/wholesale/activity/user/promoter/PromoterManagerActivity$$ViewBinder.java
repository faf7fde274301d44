/*
 * Binds the promoter-manager screen's views onto the activity's package-visible fields, and clears
 * them again. bind looks up each view by resource ID in the given source and casts it to the
 * field's declared type. unbind sets the same thirteen fields to null. Each lookup is required, so
 * a layout that lacks any of these IDs fails at bind time, naming the field in the message, before
 * the activity uses a null view.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class PromoterManagerActivity$$ViewBinder<T extends PromoterManagerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found and then cast to the target field's type. The string passed with each
     * call names the field so that a missing view or a type mismatch can be traced to it. The
     * order of the pairs does not matter, because each pair touches only its own field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
        target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.lrv_promoter_manager, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.lrv_promoter_manager, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_add_promoter, "field 'tv_add_promoter'");
        target.tv_add_promoter = finder.castView(view, R.id.tv_add_promoter, "field 'tv_add_promoter'");
        view = finder.findRequiredView(source, R.id.iv_clean, "field 'iv_clean'");
        target.iv_clean = finder.castView(view, R.id.iv_clean, "field 'iv_clean'");
        view = finder.findRequiredView(source, R.id.searchAction, "field 'searchAction'");
        target.searchAction = finder.castView(view, R.id.searchAction, "field 'searchAction'");
        view = finder.findRequiredView(source, R.id.selectTimeLinear, "field 'selectTimeLinear'");
        target.selectTimeLinear = finder.castView(view, R.id.selectTimeLinear, "field 'selectTimeLinear'");
        view = finder.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter'");
        target.confirmFilter = finder.castView(view, R.id.confirmFilter, "field 'confirmFilter'");
        // The view with ID stateTime is stored in the field startTime, so the layout ID and the
        // field name differ on purpose here.
        view = finder.findRequiredView(source, R.id.stateTime, "field 'startTime'");
        target.startTime = finder.castView(view, R.id.stateTime, "field 'startTime'");
        view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
        target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
        view = finder.findRequiredView(source, R.id.tradeMoney, "field 'tradeMoney'");
        target.tradeMoney = finder.castView(view, R.id.tradeMoney, "field 'tradeMoney'");
    }

    /**
     * Nulls every field that bind set, so the activity holds no references to the views once
     * unbinding has happened.
     */
    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.loading_normal = null;
        target.et_search = null;
        target.mRecyclerView = null;
        target.tv_add_promoter = null;
        target.iv_clean = null;
        target.searchAction = null;
        target.selectTimeLinear = null;
        target.confirmFilter = null;
        target.startTime = null;
        target.endTime = null;
        target.tradeMoney = null;
    }
}
