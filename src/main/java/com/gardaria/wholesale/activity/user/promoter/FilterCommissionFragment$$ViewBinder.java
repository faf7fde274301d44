/*
 * Connects a FilterCommissionFragment's view fields to the views of its inflated layout, and later
 * detaches them. bind walks the eleven fields in order. For each one it finds the view with the
 * matching resource id in source through the ButterKnife finder, casts it to the field's declared
 * type and stores it on target. unbind clears the same eleven fields, so one bind is paired with
 * one later unbind for each view lifetime.
 */
package com.gardaria.wholesale.activity.user.promoter;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class FilterCommissionFragment$$ViewBinder<T extends FilterCommissionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids stops binding at that
   * view instead of leaving the field null. The quoted text names the field in that failure
   * message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_filter_commission, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_filter_commission, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.ll_freeze_start_time, "field 'll_freeze_start_time'");
    target.ll_freeze_start_time = finder.castView(view, R.id.ll_freeze_start_time, "field 'll_freeze_start_time'");
    view = finder.findRequiredView(source, R.id.ll_freeze_end_time, "field 'll_freeze_end_time'");
    target.ll_freeze_end_time = finder.castView(view, R.id.ll_freeze_end_time, "field 'll_freeze_end_time'");
    view = finder.findRequiredView(source, R.id.tv_freeze_start_time, "field 'tv_freeze_start_time'");
    target.tv_freeze_start_time = finder.castView(view, R.id.tv_freeze_start_time, "field 'tv_freeze_start_time'");
    view = finder.findRequiredView(source, R.id.tv_freeze_end_time, "field 'tv_freeze_end_time'");
    target.tv_freeze_end_time = finder.castView(view, R.id.tv_freeze_end_time, "field 'tv_freeze_end_time'");
    view = finder.findRequiredView(source, R.id.ll_unfreeze_start_time, "field 'll_unfreeze_start_time'");
    target.ll_unfreeze_start_time = finder.castView(view, R.id.ll_unfreeze_start_time, "field 'll_unfreeze_start_time'");
    view = finder.findRequiredView(source, R.id.ll_unfreeze_end_time, "field 'll_unfreeze_end_time'");
    target.ll_unfreeze_end_time = finder.castView(view, R.id.ll_unfreeze_end_time, "field 'll_unfreeze_end_time'");
    view = finder.findRequiredView(source, R.id.tv_unfreeze_start, "field 'tv_unfreeze_start'");
    target.tv_unfreeze_start = finder.castView(view, R.id.tv_unfreeze_start, "field 'tv_unfreeze_start'");
    view = finder.findRequiredView(source, R.id.tv_unfreeze_end, "field 'tv_unfreeze_end'");
    target.tv_unfreeze_end = finder.castView(view, R.id.tv_unfreeze_end, "field 'tv_unfreeze_end'");
    // Field names and ids differ here: tv_reset is filled from tv_reset_filter, and tv_confirm,
    // below, from tv_confirm_filter. Renaming either id means editing both the lookup and the
    // cast.
    view = finder.findRequiredView(source, R.id.tv_reset_filter, "field 'tv_reset'");
    target.tv_reset = finder.castView(view, R.id.tv_reset_filter, "field 'tv_reset'");
    view = finder.findRequiredView(source, R.id.tv_confirm_filter, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm_filter, "field 'tv_confirm'");
  }

  /**
   * Setting each field to null drops the fragment's references to the old views. The fields must
   * not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.ll_freeze_start_time = null;
    target.ll_freeze_end_time = null;
    target.tv_freeze_start_time = null;
    target.tv_freeze_end_time = null;
    target.ll_unfreeze_start_time = null;
    target.ll_unfreeze_end_time = null;
    target.tv_unfreeze_start = null;
    target.tv_unfreeze_end = null;
    target.tv_reset = null;
    target.tv_confirm = null;
  }
}
