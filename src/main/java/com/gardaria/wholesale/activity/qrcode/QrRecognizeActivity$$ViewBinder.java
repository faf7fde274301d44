/*
 * Binds the four views that QrRecognizeActivity uses from its layout into that activity's fields,
 * and clears them again on unbind. bind looks up each view by id as a required view, so a layout
 * that lacks any of the four ids fails at bind time. The quoted field names only label that
 * failure message.
 */
package com.gardaria.wholesale.activity.qrcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.gardaria.wholesale.R;

public class QrRecognizeActivity$$ViewBinder<T extends QrRecognizeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.zBarView, "field 'mZBarView'");
		target.mZBarView = finder.castView(view, R.id.zBarView, "field 'mZBarView'");
		view = finder.findRequiredView(source, R.id.choosePhoto, "field 'choosePhoto'");
		target.choosePhoto = finder.castView(view, R.id.choosePhoto, "field 'choosePhoto'");
		view = finder.findRequiredView(source, R.id.openLight, "field 'openLight'");
		target.openLight = finder.castView(view, R.id.openLight, "field 'openLight'");
		view = finder.findRequiredView(source, R.id.backIcon, "field 'backIcon'");
		target.backIcon = finder.castView(view, R.id.backIcon, "field 'backIcon'");
	}

	@Override
	public void unbind(T target) {
		target.mZBarView = null;
		target.choosePhoto = null;
		target.openLight = null;
		target.backIcon = null;
	}
}
