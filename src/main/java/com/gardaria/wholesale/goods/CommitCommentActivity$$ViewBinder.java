/*
 * Finds the six views of the comment-submit screen in the given source by resource id, casts each
 * to its field type and assigns it to the activity's bound fields; unbind sets all six back to
 * null.
 */
package com.gardaria.wholesale.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class CommitCommentActivity$$ViewBinder<T extends CommitCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.iv_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
    target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_action = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'"), R.id.tv_action, "field 'tv_action'");
    target.iv_show = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_show, "field 'iv_show'"), R.id.iv_show, "field 'iv_show'");
    // The field named pictureAdapter receives the RecyclerView with id rv_select_picture, not an
    // adapter; the activity sets a grid layout and an adapter on it later.
    target.pictureAdapter = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_select_picture, "field 'pictureAdapter'"), R.id.rv_select_picture, "field 'pictureAdapter'");
    // ll_rootView is filled from the ll_commit_rootView id; the activity anchors its popup and
    // snackbars to this layout.
    target.ll_rootView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_commit_rootView, "field 'll_rootView'"), R.id.ll_commit_rootView, "field 'll_rootView'");
  }

  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.tv_action = null;
    target.iv_show = null;
    target.pictureAdapter = null;
    target.ll_rootView = null;
  }
}
