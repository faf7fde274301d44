/*
 * Finds the comment list and the empty-state layout in the given source by resource id, casts them
 * and stores them in the fragment's two bound fields; unbind sets both back to null.
 */
package com.gardaria.wholesale.goods;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the quoted field, if the layout lacks this id.
    target.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_comment, "field 'mRecyclerView'"), R.id.rv_comment, "field 'mRecyclerView'");
    target.rl_no_data = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'"), R.id.rl_no_data, "field 'rl_no_data'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.rl_no_data = null;
  }
}
