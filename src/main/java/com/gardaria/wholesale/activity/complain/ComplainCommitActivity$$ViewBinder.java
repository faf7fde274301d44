/*
 * Fills the complaint activity's nine view fields from its inflated layout and clears them again.
 * bind looks up each view by id through the ButterKnife Finder, which reports a missing required
 * view as an error, then casts it to the field's declared type. unbind sets the same fields to
 * null so the activity no longer holds on to its views.
 */
package com.gardaria.wholesale.activity.complain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class ComplainCommitActivity$$ViewBinder<T extends com.gardaria.wholesale.activity.complain.ComplainCommitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a text naming the field, so a failed lookup or cast can say which binding
   * broke. Every field filled here must also be cleared in unbind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231835, "field 'backImg'");
    target.backImg = finder.castView(view, 2131231835, "field 'backImg'");
    view = finder.findRequiredView(source, 2131233495, "field 'titleText'");
    target.titleText = finder.castView(view, 2131233495, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.commitComplaint, "field 'commitComplaint'");
    target.commitComplaint = finder.castView(view, R.id.commitComplaint, "field 'commitComplaint'");
    view = finder.findRequiredView(source, 2131232135, "field 'loadingView'");
    target.loadingView = finder.castView(view, 2131232135, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.cTypeText, "field 'cTypeText'");
    target.cTypeText = finder.castView(view, R.id.cTypeText, "field 'cTypeText'");
    view = finder.findRequiredView(source, R.id.selectGoodsRv, "field 'selectGoodsRv'");
    target.selectGoodsRv = finder.castView(view, R.id.selectGoodsRv, "field 'selectGoodsRv'");
    view = finder.findRequiredView(source, 2131233559, "field 'uploadImgRv'");
    target.uploadImgRv = finder.castView(view, 2131233559, "field 'uploadImgRv'");
    view = finder.findRequiredView(source, R.id.complainContent, "field 'complainContent'");
    target.complainContent = finder.castView(view, R.id.complainContent, "field 'complainContent'");
    view = finder.findRequiredView(source, R.id.uploadTips, "field 'uploadTips'");
    target.uploadTips = finder.castView(view, R.id.uploadTips, "field 'uploadTips'");
  }

  /**
   * Mirrors bind field for field. A field added to bind without a matching null here would keep a
   * view from a discarded layout reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.backImg = null;
    target.titleText = null;
    target.commitComplaint = null;
    target.loadingView = null;
    target.cTypeText = null;
    target.selectGoodsRv = null;
    target.uploadImgRv = null;
    target.complainContent = null;
    target.uploadTips = null;
  }
}
