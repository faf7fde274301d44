/*
 * Looks up each view the activity needs in the given source and stores it in the matching field of
 * the target. The string passed with each lookup names that field for the error raised when
 * findRequiredView cannot find the view. unbind clears the same seven fields, so the activity no
 * longer holds its views after teardown.
 */
package com.gardaria.wholesale.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class PromoterQRCodeActivity$$ViewBinder<T extends PromoterQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Some lookups pass the resource id as a literal number rather than an R.id reference, and
    // each id must stay paired with the @Bind annotation on the same field.
    view = finder.findRequiredView(source, 2131231909, "field 'shareIcon'");
    // castView converts the found view to the field's declared type, so a layout view of a
    // different class fails here.
    target.shareIcon = finder.castView(view, 2131231909, "field 'shareIcon'");
    view = finder.findRequiredView(source, R.id.qrcode_promoter, "field 'qrcodeImage'");
    target.qrcodeImage = finder.castView(view, R.id.qrcode_promoter, "field 'qrcodeImage'");
    view = finder.findRequiredView(source, R.id.saveAlbum, "field 'saveAlbum'");
    target.saveAlbum = finder.castView(view, R.id.saveAlbum, "field 'saveAlbum'");
    view = finder.findRequiredView(source, R.id.rl_promoter_code_root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rl_promoter_code_root, "field 'rootView'");
    view = finder.findRequiredView(source, 2131232135, "field 'loading'");
    target.loading = finder.castView(view, 2131232135, "field 'loading'");
    view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
    target.tv_title = finder.castView(view, 2131233495, "field 'tv_title'");
    view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
    target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind must be cleared here; a field left out keeps its view referenced by
    // the activity.
    target.shareIcon = null;
    target.qrcodeImage = null;
    target.saveAlbum = null;
    target.rootView = null;
    target.loading = null;
    target.tv_title = null;
    target.iv_back = null;
  }
}
