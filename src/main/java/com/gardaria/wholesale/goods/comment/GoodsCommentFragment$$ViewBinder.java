/*
 * Binds the comment fragment's views by id. bind looks up the comment list, the empty-state tips
 * layout and the total-count label in the given source, casts each one to its field type and
 * assigns it to the target. The quoted field name is used in the error if a view is missing.
 */
package com.gardaria.wholesale.goods.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GoodsCommentFragment$$ViewBinder<T extends GoodsCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentRv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.commentRv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.noDataTips, "field 'noDataTips'");
    target.noDataTips = (LinearLayout) finder.castView(view, R.id.noDataTips, "field 'noDataTips'");
    view = finder.findRequiredView(source, R.id.commentTotal, "field 'commentTotal'");
    target.commentTotal = (TextView) finder.castView(view, R.id.commentTotal, "field 'commentTotal'");
  }

  /**
   * Clearing all three fields drops the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.noDataTips = null;
    target.commentTotal = null;
  }
}
