/*
 * Connects the views of AddPromoterActivity's layout to the activity's fields and releases them
 * again. bind runs once the layout exists. For each field it looks up a required view in source by
 * id and casts it to that field's declared type, so the activity can use the fields directly.
 * unbind clears the same fields, so the activity stops referencing the views. The two methods must
 * always list the same fields.
 */
package com.gardaria.wholesale.activity.user.promoter;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * The type parameter lets a subclass of AddPromoterActivity use this binder. Every assignment
 * writes the target's package-visible fields, which is why the binder sits in the activity's
 * package.
 */
public class AddPromoterActivity$$ViewBinder<T extends AddPromoterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line passes the same id twice: once to locate the view, and once so a failed cast
        // can be reported against that id. The quoted text is used only in those error messages.
        target.iv_back = finder.castView(finder.findRequiredView(source, 2131231835, "field 'iv_back'"), 2131231835, "field 'iv_back'");
        target.tv_title = finder.castView(finder.findRequiredView(source, 2131233495, "field 'tv_title'"), 2131233495, "field 'tv_title'");
        target.loading_normal = finder.castView(finder.findRequiredView(source, 2131232135, "field 'loading_normal'"), 2131232135, "field 'loading_normal'");
        // Field names and ids do not always match here. tv_save is bound to tv_save_info, and
        // ll_normal and ll_lock to ll_normal_state and ll_lock_state. Renaming a layout id
        // therefore means editing the id in this file, not the field name.
        target.tv_save = finder.castView(finder.findRequiredView(source, R.id.tv_save_info, "field 'tv_save'"), R.id.tv_save_info, "field 'tv_save'");
        target.ll_normal = finder.castView(finder.findRequiredView(source, R.id.ll_normal_state, "field 'll_normal'"), R.id.ll_normal_state, "field 'll_normal'");
        target.ll_lock = finder.castView(finder.findRequiredView(source, R.id.ll_lock_state, "field 'll_lock'"), R.id.ll_lock_state, "field 'll_lock'");
        target.iv_lock = finder.castView(finder.findRequiredView(source, R.id.iv_lock, "field 'iv_lock'"), R.id.iv_lock, "field 'iv_lock'");
        target.iv_normal = finder.castView(finder.findRequiredView(source, R.id.iv_normal, "field 'iv_normal'"), R.id.iv_normal, "field 'iv_normal'");
        target.tv_normal = finder.castView(finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal'"), R.id.tv_normal, "field 'tv_normal'");
        target.tv_lock = finder.castView(finder.findRequiredView(source, R.id.tv_lock, "field 'tv_lock'"), R.id.tv_lock, "field 'tv_lock'");
        target.et_rem = finder.castView(finder.findRequiredView(source, R.id.et_rem, "field 'et_rem'"), R.id.et_rem, "field 'et_rem'");
        target.et_tel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'et_tel'"), R.id.et_tel, "field 'et_tel'");
        target.et_again_pwd = finder.castView(finder.findRequiredView(source, R.id.et_again_pwd, "field 'et_again_pwd'"), R.id.et_again_pwd, "field 'et_again_pwd'");
        target.et_pwd = finder.castView(finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'"), R.id.et_pwd, "field 'et_pwd'");
        target.et_account = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'et_account'"), R.id.et_account, "field 'et_account'");
        target.et_nick_name = finder.castView(finder.findRequiredView(source, R.id.et_nick_name, "field 'et_nick_name'"), R.id.et_nick_name, "field 'et_nick_name'");
        // The field keeps its own spelling, et_gain_radio, while the view comes from the
        // et_gain_ratio id.
        target.et_gain_radio = finder.castView(finder.findRequiredView(source, R.id.et_gain_ratio, "field 'et_gain_radio'"), R.id.et_gain_ratio, "field 'et_gain_radio'");
        target.et_mobile = finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'"), R.id.et_mobile, "field 'et_mobile'");
        target.ll_change_state = finder.castView(finder.findRequiredView(source, R.id.ll_change_state, "field 'll_change_state'"), R.id.ll_change_state, "field 'll_change_state'");
        target.show_confirm_pwd = finder.castView(finder.findRequiredView(source, R.id.show_confirm_pwd, "field 'show_confirm_pwd'"), R.id.show_confirm_pwd, "field 'show_confirm_pwd'");
        target.show_pwd = finder.castView(finder.findRequiredView(source, R.id.show_pwd, "field 'show_pwd'"), R.id.show_pwd, "field 'show_pwd'");
        target.ll_input_pwd = finder.castView(finder.findRequiredView(source, R.id.ll_input_pwd, "field 'll_input_pwd'"), R.id.ll_input_pwd, "field 'll_input_pwd'");
        target.tv_promoter_tips = finder.castView(finder.findRequiredView(source, R.id.tv_promoter_tips, "field 'tv_promoter_tips'"), R.id.tv_promoter_tips, "field 'tv_promoter_tips'");
        target.ll_domain_name = finder.castView(finder.findRequiredView(source, R.id.ll_domain_name, "field 'll_domain_name'"), R.id.ll_domain_name, "field 'll_domain_name'");
        target.tv_domain_name = finder.castView(finder.findRequiredView(source, R.id.tv_domain_name, "field 'tv_domain_name'"), R.id.tv_domain_name, "field 'tv_domain_name'");
        target.iv_set_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_set_arrow, "field 'iv_set_arrow'"), R.id.iv_set_arrow, "field 'iv_set_arrow'");
        target.tv_domain_suffix = finder.castView(finder.findRequiredView(source, R.id.tv_domain_suffix, "field 'tv_domain_suffix'"), R.id.tv_domain_suffix, "field 'tv_domain_suffix'");
        target.ll_set_address = finder.castView(finder.findRequiredView(source, R.id.ll_set_address, "field 'll_set_address'"), R.id.ll_set_address, "field 'll_set_address'");
        target.tv_address = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
        target.et_receiver = finder.castView(finder.findRequiredView(source, R.id.et_receiver, "field 'et_receiver'"), R.id.et_receiver, "field 'et_receiver'");
        target.et_address_detail = finder.castView(finder.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail'"), R.id.et_address_detail, "field 'et_address_detail'");
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.loading_normal = null;
        target.tv_save = null;
        target.ll_normal = null;
        target.ll_lock = null;
        target.iv_lock = null;
        target.iv_normal = null;
        target.tv_normal = null;
        target.tv_lock = null;
        target.et_rem = null;
        target.et_tel = null;
        target.et_again_pwd = null;
        target.et_pwd = null;
        target.et_account = null;
        target.et_nick_name = null;
        target.et_gain_radio = null;
        target.et_mobile = null;
        target.ll_change_state = null;
        target.show_confirm_pwd = null;
        target.show_pwd = null;
        target.ll_input_pwd = null;
        target.tv_promoter_tips = null;
        target.ll_domain_name = null;
        target.tv_domain_name = null;
        target.iv_set_arrow = null;
        target.tv_domain_suffix = null;
        target.ll_set_address = null;
        target.tv_address = null;
        target.et_phone = null;
        target.et_receiver = null;
        target.et_address_detail = null;
    }
}
