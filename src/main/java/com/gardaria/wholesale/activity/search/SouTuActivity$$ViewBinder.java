/*
 * Binds the sixteen views of SouTuActivity's layout to its fields and later clears them. bind
 * looks each id up in source through the finder and casts the found view to the field's declared
 * type. unbind sets the same fields back to null, so the fields are only usable between the two
 * calls.
 */
package com.gardaria.wholesale.activity.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * The type parameter lets this binder fill the fields of SouTuActivity or of any subclass of it.
 */
public class SouTuActivity$$ViewBinder<T extends SouTuActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws an exception that names the field when an id is not found in source,
   * so a layout lacking any of these ids fails here rather than leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // The description string appears twice in each line: once for the lookup error and once for
    // the cast error, so a view of the wrong type is also reported under the field's name.
    target.mCameraView = finder.castView((View) finder.findRequiredView(source, R.id.cameraView, "field 'mCameraView'"), R.id.cameraView, "field 'mCameraView'");
    // The layout id ivTake fills the field btn; the two names differ, so a change to either must
    // be made on both sides.
    target.btn = finder.castView((View) finder.findRequiredView(source, R.id.ivTake, "field 'btn'"), R.id.ivTake, "field 'btn'");
    target.resultPicture = finder.castView((View) finder.findRequiredView(source, R.id.resultPicture, "field 'resultPicture'"), R.id.resultPicture, "field 'resultPicture'");
    target.switchCamera = finder.castView((View) finder.findRequiredView(source, R.id.switchCamera, "field 'switchCamera'"), R.id.switchCamera, "field 'switchCamera'");
    target.mFlashBtn = finder.castView((View) finder.findRequiredView(source, R.id.mFlashBtn, "field 'mFlashBtn'"), R.id.mFlashBtn, "field 'mFlashBtn'");
    target.autoFlash = finder.castView((View) finder.findRequiredView(source, R.id.autoFlash, "field 'autoFlash'"), R.id.autoFlash, "field 'autoFlash'");
    target.confirmLinear = finder.castView((View) finder.findRequiredView(source, R.id.confirmLinear, "field 'confirmLinear'"), R.id.confirmLinear, "field 'confirmLinear'");
    target.previewFrame = finder.castView((View) finder.findRequiredView(source, R.id.previewFrame, "field 'previewFrame'"), R.id.previewFrame, "field 'previewFrame'");
    target.closeRecognize = finder.castView((View) finder.findRequiredView(source, R.id.closeRecognize, "field 'closeRecognize'"), R.id.closeRecognize, "field 'closeRecognize'");
    target.confirmRecognize = finder.castView((View) finder.findRequiredView(source, R.id.confirmRecognize, "field 'confirmRecognize'"), R.id.confirmRecognize, "field 'confirmRecognize'");
    target.recognizeLinear = finder.castView((View) finder.findRequiredView(source, R.id.recognizeLinear, "field 'recognizeLinear'"), R.id.recognizeLinear, "field 'recognizeLinear'");
    target.cancelRecognize = finder.castView((View) finder.findRequiredView(source, R.id.cancelRecognize, "field 'cancelRecognize'"), R.id.cancelRecognize, "field 'cancelRecognize'");
    target.takePictureLinear = finder.castView((View) finder.findRequiredView(source, R.id.takePictureLinear, "field 'takePictureLinear'"), R.id.takePictureLinear, "field 'takePictureLinear'");
    target.closePage = finder.castView((View) finder.findRequiredView(source, R.id.closePage, "field 'closePage'"), R.id.closePage, "field 'closePage'");
    target.searchHistory = finder.castView((View) finder.findRequiredView(source, R.id.searchHistory, "field 'searchHistory'"), R.id.searchHistory, "field 'searchHistory'");
    target.fromAlbum = finder.castView((View) finder.findRequiredView(source, R.id.fromAlbum, "field 'fromAlbum'"), R.id.fromAlbum, "field 'fromAlbum'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds
   * references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mCameraView = null;
    target.btn = null;
    target.resultPicture = null;
    target.switchCamera = null;
    target.mFlashBtn = null;
    target.autoFlash = null;
    target.confirmLinear = null;
    target.previewFrame = null;
    target.closeRecognize = null;
    target.confirmRecognize = null;
    target.recognizeLinear = null;
    target.cancelRecognize = null;
    target.takePictureLinear = null;
    target.closePage = null;
    target.searchHistory = null;
    target.fromAlbum = null;
  }
}
