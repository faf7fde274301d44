/*
 * Binds ten views of the image-search history screen to the activity's fields by resource id, and
 * clears them again. bind finds each view with findRequiredView, which in ButterKnife fails when
 * the layout lacks that id, then casts it to the field's type. unbind nulls the same fields, so
 * the activity keeps no references to those views after unbinding.
 */
package com.gardaria.wholesale.activity.search;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * The generic bound gives the binder access to the activity's package-private fields, so they
 * cannot be private.
 */
public class SoutuHistoryActivity$$ViewBinder<T extends SoutuHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused: each view is looked up and then cast, and the string names the
    // field in any error.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'");
    target.tv_action = finder.castView(view, R.id.tv_action, "field 'tv_action'");
    view = finder.findRequiredView(source, R.id.historyExpandList, "field 'historyExpandList'");
    target.historyExpandList = finder.castView(view, R.id.historyExpandList, "field 'historyExpandList'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.searchEmpty, "field 'searchEmpty'");
    target.searchEmpty = finder.castView(view, R.id.searchEmpty, "field 'searchEmpty'");
    view = finder.findRequiredView(source, R.id.searchTips, "field 'searchTips'");
    target.searchTips = finder.castView(view, R.id.searchTips, "field 'searchTips'");
    // This row holds the select-all and delete controls and is only shown while the screen is in
    // edit mode.
    view = finder.findRequiredView(source, R.id.historyEditLinear, "field 'historyEditLinear'");
    target.historyEditLinear = finder.castView(view, R.id.historyEditLinear, "field 'historyEditLinear'");
    view = finder.findRequiredView(source, R.id.chooseAllLinear, "field 'chooseAllLinear'");
    target.chooseAllLinear = finder.castView(view, R.id.chooseAllLinear, "field 'chooseAllLinear'");
    view = finder.findRequiredView(source, R.id.deleteHistory, "field 'deleteHistory'");
    target.deleteHistory = finder.castView(view, R.id.deleteHistory, "field 'deleteHistory'");
  }

  /**
   * Only the references are cleared; listeners set on these views stay attached.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.tv_action = null;
    target.historyExpandList = null;
    target.loadingView = null;
    target.searchEmpty = null;
    target.searchTips = null;
    target.historyEditLinear = null;
    target.chooseAllLinear = null;
    target.deleteHistory = null;
  }
}
