/*
 * Connects the views of the order-review screen to the fields of CheckOrderInfoActivity and
 * releases them again. bind must run before the activity touches any of these fields. For each
 * field, bind looks up a view in source by its R.id with findRequiredView and then converts it to
 * the field's declared type with castView. A missing id or a wrong view type makes ButterKnife
 * throw, and the error text includes the quoted field description. unbind clears the same fields,
 * so only a later bind makes them usable again.
 */
package com.gardaria.wholesale.order;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * The type bound T extends CheckOrderInfoActivity, so this binder can write that activity's
 * package-private fields directly, including those of any subclass.
 */
public class CheckOrderInfoActivity$$ViewBinder<T extends CheckOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The pairs run in a fixed order, so the first view that is missing or has the wrong type stops
   * the binding. Fields assigned before that point keep their views, and later fields stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field named iv_back is bound to R.id.btn_back, not to an id matching its name. The
    // description string still names the field, so a failure message points at iv_back.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.btn_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tv_check_order'");
    target.tv_check_order = finder.castView(view, R.id.tv_check_order, "field 'tv_check_order'");
    // castView casts to the declared field type, here ListViewInScroll. If the layout declares a
    // plain ListView under this id, binding fails at this line.
    view = finder.findRequiredView(source, R.id.lv_check_order_goods, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_check_order_goods, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
    target.loading_normal = finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_order_state'");
    target.tv_order_state = finder.castView(view, R.id.tv_order_state, "field 'tv_order_state'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
    target.tv_order_money = finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = finder.castView(view, R.id.tv_order_type, "field 'tv_order_type'");
    view = finder.findRequiredView(source, R.id.member_name, "field 'member_name'");
    target.member_name = finder.castView(view, R.id.member_name, "field 'member_name'");
    view = finder.findRequiredView(source, R.id.tv_ship_time, "field 'tv_ship_time'");
    target.tv_ship_time = finder.castView(view, R.id.tv_ship_time, "field 'tv_ship_time'");
    view = finder.findRequiredView(source, R.id.tv_check_state, "field 'tv_check_state'");
    target.tv_check_state = finder.castView(view, R.id.tv_check_state, "field 'tv_check_state'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tv_consignee'");
    target.tv_consignee = finder.castView(view, R.id.tv_consignee, "field 'tv_consignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_order_rem, "field 'tv_order_rem'");
    target.tv_order_rem = finder.castView(view, R.id.tv_order_rem, "field 'tv_order_rem'");
    // The remark container is bound as a LinearLayout. The activity shows or hides it depending on
    // whether the order has a remark.
    view = finder.findRequiredView(source, R.id.orderRemLinear, "field 'orderRemLinear'");
    target.orderRemLinear = finder.castView(view, R.id.orderRemLinear, "field 'orderRemLinear'");
    view = finder.findRequiredView(source, R.id.iv_current_address, "field 'iv_current_address'");
    target.iv_current_address = finder.castView(view, R.id.iv_current_address, "field 'iv_current_address'");
    view = finder.findRequiredView(source, R.id.iv_orin_address, "field 'iv_orin_address'");
    target.iv_orin_address = finder.castView(view, R.id.iv_orin_address, "field 'iv_orin_address'");
    view = finder.findRequiredView(source, R.id.tv_consign_type, "field 'tv_consign_type'");
    target.tv_consign_type = finder.castView(view, R.id.tv_consign_type, "field 'tv_consign_type'");
    view = finder.findRequiredView(source, R.id.tv_express_money, "field 'tv_express_money'");
    target.tv_express_money = finder.castView(view, R.id.tv_express_money, "field 'tv_express_money'");
    // The next four bindings cover the logistics block. The activity makes it visible only when
    // the consign type is "Logistics".
    view = finder.findRequiredView(source, R.id.ll_choose_logistic, "field 'll_choose_logistic'");
    target.ll_choose_logistic = finder.castView(view, R.id.ll_choose_logistic, "field 'll_choose_logistic'");
    view = finder.findRequiredView(source, R.id.tv_logistics_name, "field 'tv_logistics_name'");
    target.tv_logistics_name = finder.castView(view, R.id.tv_logistics_name, "field 'tv_logistics_name'");
    view = finder.findRequiredView(source, R.id.tv_logistics_phone, "field 'tv_logistics_phone'");
    target.tv_logistics_phone = finder.castView(view, R.id.tv_logistics_phone, "field 'tv_logistics_phone'");
    view = finder.findRequiredView(source, R.id.tv_pick_address, "field 'tv_pick_address'");
    target.tv_pick_address = finder.castView(view, R.id.tv_pick_address, "field 'tv_pick_address'");
  }

  /**
   * unbind nulls every field that bind assigned, in the same order. Any code that reads these
   * fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.tv_check_order = null;
    target.mListView = null;
    target.loading_normal = null;
    target.tv_order_num = null;
    target.tv_order_state = null;
    target.tv_order_money = null;
    target.tv_order_type = null;
    target.member_name = null;
    target.tv_ship_time = null;
    target.tv_check_state = null;
    target.tv_consignee = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_order_rem = null;
    target.orderRemLinear = null;
    target.iv_current_address = null;
    target.iv_orin_address = null;
    target.tv_consign_type = null;
    target.tv_express_money = null;
    target.ll_choose_logistic = null;
    target.tv_logistics_name = null;
    target.tv_logistics_phone = null;
    target.tv_pick_address = null;
  }
}
