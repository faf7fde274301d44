/*
 * Fills the four view fields of a store header row in the cart list, and clears them again on
 * unbind. Every lookup is required, so a missing ID fails at bind time rather than leaving a null
 * field.
 */
package com.gardaria.wholesale.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class MyCartAdapter$GroupViewHolder$$ViewBinder<T extends MyCartAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_store = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store'"), R.id.tv_store_name, "field 'tv_store'");
        target.tv_freight_rule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_freight_rule, "field 'tv_freight_rule'"), R.id.tv_freight_rule, "field 'tv_freight_rule'");
        target.tv_contact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'"), R.id.tv_contact, "field 'tv_contact'");
        // The group_choose field comes from the iv_group_choose_state ID; the adapter toggles its
        // selected state to show whether the whole store is checked.
        target.group_choose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_group_choose_state, "field 'group_choose'"), R.id.iv_group_choose_state, "field 'group_choose'");
    }

    @Override
    public void unbind(T target) {
        target.tv_store = null;
        target.tv_freight_rule = null;
        target.tv_contact = null;
        target.group_choose = null;
    }
}
