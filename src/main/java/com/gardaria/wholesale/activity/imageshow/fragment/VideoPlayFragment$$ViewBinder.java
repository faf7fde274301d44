/*
 * Copies the fragment's layout views into its package-visible widget fields in bind and clears
 * them again in unbind, so those fields hold views only between the two calls. Each lookup goes
 * through the Finder, which locates the view by id in the source and casts it to the field's type,
 * with the quoted field name as the label for both calls.
 */
package com.gardaria.wholesale.activity.imageshow.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * video fragment injecter
 */

public class VideoPlayFragment$$ViewBinder<T extends VideoPlayFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Uses findRequiredView, ButterKnife's required lookup, so each of the nine ids must exist in
     * the source layout. The cast to each field's widget type is done by castView with the same id
     * and label.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mSurfaceView = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.surfaceView, "field 'mSurfaceView'"), R.id.surfaceView, "field 'mSurfaceView'");
        target.showView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.showView, "field 'showView'"), R.id.showView, "field 'showView'");
        target.playVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.playVideo, "field 'playVideo'"), R.id.playVideo, "field 'playVideo'");
        target.currentProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.currentProgress, "field 'currentProgress'"), R.id.currentProgress, "field 'currentProgress'");
        target.totalProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.totalProgress, "field 'totalProgress'"), R.id.totalProgress, "field 'totalProgress'");
        target.fullPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fullPlay, "field 'fullPlay'"), R.id.fullPlay, "field 'fullPlay'");
        target.seekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'"), R.id.seekBar, "field 'seekBar'");
        target.videoRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_video_root, "field 'videoRoot'"), R.id.rl_video_root, "field 'videoRoot'");
        target.playMenu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.playMenu, "field 'playMenu'"), R.id.playMenu, "field 'playMenu'");
    }
    /**
     * Nulls every field that bind set, so the fragment holds no references to these views
     * afterwards. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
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
