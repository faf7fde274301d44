/*
 * Fills the eight view fields of an OrderConfirmActivity from a layout source and clears them
 * again. bind finds each view by its id through the ButterKnife Finder and casts it to the field's
 * type, one find-and-cast pair per field. unbind sets the same eight fields back to null. The
 * quoted field name passed with each id labels that field in any error the lookup or cast reports.
 */
package com.gardaria.wholesale.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView treats every one of these views as mandatory. The layout must contain
		// each id, and the view must be castable to the declared field type, or binding fails.
		view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
		target.iv_back = (ImageView) finder.castView(view, 2131231835, "field 'iv_back'");
		view = finder.findRequiredView(source, 2131233495, "field 'tv_title'");
		target.tv_title = (TextView) finder.castView(view, 2131233495, "field 'tv_title'");
		view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
		target.loading_normal = (AVLoadingIndicatorView) finder.castView(view, 2131232135, "field 'loading_normal'");
		view = finder.findRequiredView(source, R.id.details_list_activity, "field 'mListView'");
		target.mListView = (ListView) finder.castView(view, R.id.details_list_activity, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.total_text_activity, "field 'total_text'");
		target.total_text = (TextView) finder.castView(view, R.id.total_text_activity, "field 'total_text'");
		view = finder.findRequiredView(source, R.id.checkout_text_activity, "field 'checkout_text'");
		target.checkout_text = (TextView) finder.castView(view, R.id.checkout_text_activity, "field 'checkout_text'");
		view = finder.findRequiredView(source, R.id.ownerRemarkEdit, "field 'ownerRemarkEdit'");
		target.ownerRemarkEdit = (EditText) finder.castView(view, R.id.ownerRemarkEdit, "field 'ownerRemarkEdit'");
		view = finder.findRequiredView(source, R.id.ownerRemarkLinear, "field 'ownerRemarkLinear'");
		target.ownerRemarkLinear = (LinearLayout) finder.castView(view, R.id.ownerRemarkLinear, "field 'ownerRemarkLinear'");
	}

	@Override
	public void unbind(T target) {
		// This must null exactly the set of fields that bind assigned, so that after unbind the
		// activity no longer holds references to these views.
		target.iv_back = null;
		target.tv_title = null;
		target.loading_normal = null;
		target.mListView = null;
		target.total_text = null;
		target.checkout_text = null;
		target.ownerRemarkEdit = null;
		target.ownerRemarkLinear = null;
	}
}
