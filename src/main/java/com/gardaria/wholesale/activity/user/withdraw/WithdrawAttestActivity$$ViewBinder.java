/*
 * Fills WithdrawAttestActivity's eighteen view fields from its layout and clears them again,
 * pairing each field with the view id of the same name. ButterKnife's Finder looks each id up in
 * source and casts the view to the field's declared type. bind must run after the layout is set
 * and before any field is read; unbind sets every field to null so the activity no longer holds
 * its views.
 */
package com.gardaria.wholesale.activity.user.withdraw;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * The generic bound lets one binder serve WithdrawAttestActivity and its subclasses, which inherit
 * the package-private fields it writes.
 */
public class WithdrawAttestActivity$$ViewBinder<T extends WithdrawAttestActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup; each pair below first finds the view, then
        // casts it.
        View view;
        // findRequiredView stops binding when the id is missing from the layout, and the quoted
        // text names the field in that error. A layout that drops an id therefore fails here
        // rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        // castView converts the found view to the field's type, here ImageView. A layout view of
        // another type fails with the same field text.
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_customer_type, "field 'tv_customer_type'");
        target.tv_customer_type = finder.castView(view, R.id.tv_customer_type, "field 'tv_customer_type'");
        // From here through et_legal_person the fields are EditText inputs that commit reads.
        // Which id feeds which field decides which typed value goes into which request parameter.
        view = finder.findRequiredView(source, R.id.et_signed_name, "field 'et_signed_name'");
        target.et_signed_name = finder.castView(view, R.id.et_signed_name, "field 'et_signed_name'");
        view = finder.findRequiredView(source, R.id.et_linkman, "field 'et_linkman'");
        target.et_linkman = finder.castView(view, R.id.et_linkman, "field 'et_linkman'");
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
        target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
        view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
        target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
        view = finder.findRequiredView(source, R.id.et_business_licence, "field 'et_business_licence'");
        target.et_business_licence = finder.castView(view, R.id.et_business_licence, "field 'et_business_licence'");
        view = finder.findRequiredView(source, R.id.et_legal_person, "field 'et_legal_person'");
        target.et_legal_person = finder.castView(view, R.id.et_legal_person, "field 'et_legal_person'");
        // tv_bank_account_type and tv_bank show choices made in a dialog or in the bank picker,
        // not typed input.
        view = finder.findRequiredView(source, R.id.tv_bank_account_type, "field 'tv_bank_account_type'");
        target.tv_bank_account_type = finder.castView(view, R.id.tv_bank_account_type, "field 'tv_bank_account_type'");
        view = finder.findRequiredView(source, R.id.et_account_name, "field 'et_account_name'");
        target.et_account_name = finder.castView(view, R.id.et_account_name, "field 'et_account_name'");
        view = finder.findRequiredView(source, R.id.et_bank_account_number, "field 'et_bank_account_number'");
        target.et_bank_account_number = finder.castView(view, R.id.et_bank_account_number, "field 'et_bank_account_number'");
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'");
        target.tv_bank = finder.castView(view, R.id.tv_bank, "field 'tv_bank'");
        // The three picture views, in the slot order 0 to 2 that the activity uses for uploads.
        view = finder.findRequiredView(source, R.id.iv_id_front, "field 'iv_id_front'");
        target.iv_id_front = finder.castView(view, R.id.iv_id_front, "field 'iv_id_front'");
        view = finder.findRequiredView(source, R.id.iv_id_back, "field 'iv_id_back'");
        target.iv_id_back = finder.castView(view, R.id.iv_id_back, "field 'iv_id_back'");
        view = finder.findRequiredView(source, R.id.iv_licence, "field 'iv_licence'");
        target.iv_licence = finder.castView(view, R.id.iv_licence, "field 'iv_licence'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
        target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    }

    /**
     * Every field set in bind is nulled here. A field added to bind needs a matching line here, or
     * the view it holds outlives unbinding.
     */
    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.tv_customer_type = null;
        target.et_signed_name = null;
        target.et_linkman = null;
        target.et_mobile = null;
        target.et_email = null;
        target.et_idcard = null;
        target.et_business_licence = null;
        target.et_legal_person = null;
        target.tv_bank_account_type = null;
        target.et_account_name = null;
        target.et_bank_account_number = null;
        target.tv_bank = null;
        target.iv_id_front = null;
        target.iv_id_back = null;
        target.iv_licence = null;
        target.tv_commit = null;
    }
}
