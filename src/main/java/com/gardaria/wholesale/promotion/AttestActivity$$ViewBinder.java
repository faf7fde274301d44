/*
 * Copies the views of an AttestActivity layout into its fifteen annotated fields, and clears them
 * again. bind looks up each view by id in the given source, casts it to the field's declared type
 * and stores it. unbind sets the same fields back to null. bind must run before the activity
 * touches any of these fields. The field list here has to match the @Bind fields in AttestActivity
 * one for one.
 */
package com.gardaria.wholesale.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * The type parameter lets this binder serve AttestActivity or any subclass of it. The field writes
 * below compile because the target's fields are package-private and this class is in the same
 * package.
 */
public class AttestActivity$$ViewBinder <T extends AttestActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id here is required. findRequiredView throws if the source has no view with that id,
     * and the description string names the missing field in that error. A layout that lacks any of
     * these ids therefore stops binding at that point.
     */
    @Override public void bind (final ButterKnife.Finder finder, final T target, Object source) {
        // One holder is reused for every lookup, and each lookup overwrites it before the cast.
        View view;
        view = finder.findRequiredView(source, R.id.licenseIcon, "field 'licenseIcon'");
        target.licenseIcon = finder.castView(view, R.id.licenseIcon, "field 'licenseIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.commitAuth, "field 'commitAuth'");
        target.commitAuth = finder.castView(view, R.id.commitAuth, "field 'commitAuth'");
        view = finder.findRequiredView(source, R.id.comNameEt, "field 'comNameEt'");
        target.comNameEt = finder.castView(view, R.id.comNameEt, "field 'comNameEt'");
        view = finder.findRequiredView(source, R.id.addressDetailEt, "field 'addressDetailEt'");
        target.addressDetailEt = finder.castView(view, R.id.addressDetailEt, "field 'addressDetailEt'");
        view = finder.findRequiredView(source, R.id.saleMoneyEt, "field 'saleMoneyEt'");
        target.saleMoneyEt = finder.castView(view, R.id.saleMoneyEt, "field 'saleMoneyEt'");
        view = finder.findRequiredView(source, R.id.contactEt, "field 'contactEt'");
        target.contactEt = finder.castView(view, R.id.contactEt, "field 'contactEt'");
        view = finder.findRequiredView(source, R.id.contactTelEt, "field 'contactTelEt'");
        target.contactTelEt = finder.castView(view, R.id.contactTelEt, "field 'contactTelEt'");
        view = finder.findRequiredView(source, R.id.addressProvince, "field 'addressProvince'");
        target.addressProvince = finder.castView(view, R.id.addressProvince, "field 'addressProvince'");
        view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
        // castView casts to whatever type the field declares, here a third-party loading
        // indicator, so the layout element for this id must be of that class.
        target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
        view = finder.findRequiredView(source, R.id.shopIcon1, "field 'shopIcon1'");
        target.shopIcon1 = finder.castView(view, R.id.shopIcon1, "field 'shopIcon1'");
        view = finder.findRequiredView(source, R.id.shopIcon2, "field 'shopIcon2'");
        target.shopIcon2 = finder.castView(view, R.id.shopIcon2, "field 'shopIcon2'");
        view = finder.findRequiredView(source, R.id.loginAccount, "field 'loginAccount'");
        target.loginAccount = finder.castView(view, R.id.loginAccount, "field 'loginAccount'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.failReason, "field 'failReason'");
        target.failReason = finder.castView(view, R.id.failReason, "field 'failReason'");
    }

    /**
     * Drops every reference that bind set, so the target holds no views after unbinding. Any field
     * added to bind needs a matching line here.
     */
    @Override public void unbind (T target) {
        target.licenseIcon = null;
        target.tv_title = null;
        target.commitAuth = null;
        target.comNameEt = null;
        target.addressDetailEt = null;
        target.saleMoneyEt = null;
        target.contactEt = null;
        target.contactTelEt = null;
        target.addressProvince = null;
        target.loading_normal = null;
        target.shopIcon1 = null;
        target.shopIcon2 = null;
        target.loginAccount = null;
        target.iv_back = null;
        target.failReason = null;
    }
}
