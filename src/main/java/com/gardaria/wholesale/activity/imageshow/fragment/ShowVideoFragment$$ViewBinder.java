/*
 * Copies views from the inflated layout into the fragment's bound fields, and later clears them.
 * For each id, bind asks the Finder for the view and fails if it is absent. It then casts that
 * view to the field's declared type. unbind sets the same nine fields to null so the fragment
 * stops holding views after teardown.
 */
package com.gardaria.wholesale.activity.imageshow.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class ShowVideoFragment$$ViewBinder<T extends ShowVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field in that
    // error. castView then narrows the View to the field's type, so an id that points at a
    // different widget class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.surfaceView, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.showView, "field 'showView'");
    target.showView = finder.castView(view, R.id.showView, "field 'showView'");
    view = finder.findRequiredView(source, R.id.playVideo, "field 'playVideo'");
    target.playVideo = finder.castView(view, R.id.playVideo, "field 'playVideo'");
    view = finder.findRequiredView(source, R.id.currentProgress, "field 'currentProgress'");
    target.currentProgress = finder.castView(view, R.id.currentProgress, "field 'currentProgress'");
    view = finder.findRequiredView(source, R.id.totalProgress, "field 'totalProgress'");
    target.totalProgress = finder.castView(view, R.id.totalProgress, "field 'totalProgress'");
    view = finder.findRequiredView(source, R.id.fullPlay, "field 'fullPlay'");
    target.fullPlay = finder.castView(view, R.id.fullPlay, "field 'fullPlay'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.rl_video_root, "field 'videoRoot'");
    target.videoRoot = finder.castView(view, R.id.rl_video_root, "field 'videoRoot'");
    view = finder.findRequiredView(source, R.id.playMenu, "field 'playMenu'");
    target.playMenu = finder.castView(view, R.id.playMenu, "field 'playMenu'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, in the same order; a field added to bind must
    // also be cleared here.
    target.mSurfaceView = null;
    target.showView = null;
    target.playVideo = null;
    target.currentProgress = null;
    target.totalProgress = null;
    target.fullPlay = null;
    target.seekBar = null;
    target.videoRoot = null;
    target.playMenu = null;
  }
}
