/*
 * Copies the views of the order-audit screen's layout into the activity's fields, and later clears
 * them again. bind looks up each view ID in the given source through the Finder, casts the view to
 * the field's type and assigns it. unbind sets each of the same fields to null. Every view is
 * looked up as required, so a layout that lacks one of these IDs makes bind throw instead of
 * leaving a null field. The list must match the activity's @Bind fields, and the two methods must
 * stay in step with each other.
 */
package com.gardaria.wholesale.order;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * Generic over T, so any subclass of the activity can use the same binder. The bound fields are
 * assigned directly from this class, so they must not be private.
 */
public class CommitCheckOrderActivity$$ViewBinder<T extends CommitCheckOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the ID twice, along with a text naming the field. That text goes into
        // the exception message when the view is absent or has the wrong type, which points
        // straight at the failing field.
        target.iv_back = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_logistics = finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics, "field 'tv_logistics'"), R.id.tv_logistics, "field 'tv_logistics'");
        target.tv_action = finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'"), R.id.tv_action, "field 'tv_action'");
        target.tv_check_order = finder.castView((View) finder.findRequiredView(source, R.id.tv_check_order, "field 'tv_check_order'"), R.id.tv_check_order, "field 'tv_check_order'");
        // castView is generic, so the target type comes from the field being assigned. For this
        // field that is an AVLoadingIndicatorView rather than a TextView or ImageView.
        target.loading_normal = finder.castView((View) finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'"), R.id.loading_normal, "field 'loading_normal'");
        // Here the field name differs from its ID: tv_commit is filled from R.id.tv_commit_info.
        // Renaming either side means changing this line and the matching @Bind in the activity.
        target.tv_commit = finder.castView((View) finder.findRequiredView(source, R.id.tv_commit_info, "field 'tv_commit'"), R.id.tv_commit_info, "field 'tv_commit'");
        target.tv_order_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'"), R.id.tv_order_num, "field 'tv_order_num'");
        target.tv_order_state = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_order_state'"), R.id.tv_order_state, "field 'tv_order_state'");
        target.tv_order_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'"), R.id.tv_order_money, "field 'tv_order_money'");
        target.tv_order_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'"), R.id.tv_order_type, "field 'tv_order_type'");
        target.member_name = finder.castView((View) finder.findRequiredView(source, R.id.member_name, "field 'member_name'"), R.id.member_name, "field 'member_name'");
        target.tv_ship_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_ship_time, "field 'tv_ship_time'"), R.id.tv_ship_time, "field 'tv_ship_time'");
        target.tv_check_state = finder.castView((View) finder.findRequiredView(source, R.id.tv_check_state, "field 'tv_check_state'"), R.id.tv_check_state, "field 'tv_check_state'");
        target.iv_client_address = finder.castView((View) finder.findRequiredView(source, R.id.iv_client_address, "field 'iv_client_address'"), R.id.iv_client_address, "field 'iv_client_address'");
        target.iv_my_address = finder.castView((View) finder.findRequiredView(source, R.id.iv_my_address, "field 'iv_my_address'"), R.id.iv_my_address, "field 'iv_my_address'");
        target.tv_consignee = finder.castView((View) finder.findRequiredView(source, R.id.tv_consignee, "field 'tv_consignee'"), R.id.tv_consignee, "field 'tv_consignee'");
        target.tv_phone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
        target.tv_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.tv_express_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_express_money, "field 'tv_express_money'"), R.id.tv_express_money, "field 'tv_express_money'");
        target.ll_choose_logistic = finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_logistic, "field 'll_choose_logistic'"), R.id.ll_choose_logistic, "field 'll_choose_logistic'");
        target.tv_pick_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_pick_address, "field 'tv_pick_address'"), R.id.tv_pick_address, "field 'tv_pick_address'");
        target.tv_logistics_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics_name, "field 'tv_logistics_name'"), R.id.tv_logistics_name, "field 'tv_logistics_name'");
        target.tv_logistics_phone = finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics_phone, "field 'tv_logistics_phone'"), R.id.tv_logistics_phone, "field 'tv_logistics_phone'");
        target.iv_choose_express = finder.castView((View) finder.findRequiredView(source, R.id.iv_choose_express, "field 'iv_choose_express'"), R.id.iv_choose_express, "field 'iv_choose_express'");
        target.iv_choose_logistics = finder.castView((View) finder.findRequiredView(source, R.id.iv_choose_logistics, "field 'iv_choose_logistics'"), R.id.iv_choose_logistics, "field 'iv_choose_logistics'");
        target.tv_choose_logistics = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_logistics, "field 'tv_choose_logistics'"), R.id.tv_choose_logistics, "field 'tv_choose_logistics'");
        // The last required lookup. If a view is added to the layout and given a field, it needs a
        // line here and a matching null assignment in unbind.
        target.ll_logistics_root = finder.castView((View) finder.findRequiredView(source, R.id.ll_logistics_root, "field 'll_logistics_root'"), R.id.ll_logistics_root, "field 'll_logistics_root'");
    }

    /**
     * Undoes bind so the activity no longer holds references to the views after unbinding.
     */
    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, in the same order. A field added to bind must also be
        // cleared here, or it keeps its view after unbinding.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_logistics = null;
        target.tv_action = null;
        target.tv_check_order = null;
        target.loading_normal = null;
        target.tv_commit = null;
        target.tv_order_num = null;
        target.tv_order_state = null;
        target.tv_order_money = null;
        target.tv_order_type = null;
        target.member_name = null;
        target.tv_ship_time = null;
        target.tv_check_state = null;
        target.iv_client_address = null;
        target.iv_my_address = null;
        target.tv_consignee = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_express_money = null;
        target.ll_choose_logistic = null;
        target.tv_pick_address = null;
        target.tv_logistics_name = null;
        target.tv_logistics_phone = null;
        target.iv_choose_express = null;
        target.iv_choose_logistics = null;
        target.tv_choose_logistics = null;
        target.ll_logistics_root = null;
    }
}
