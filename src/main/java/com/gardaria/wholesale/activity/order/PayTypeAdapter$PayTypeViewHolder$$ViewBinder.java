/*
 * Binds a pay-type row holder to the views of its inflated item and releases them again. bind
 * looks up six child views by resource id, casts each to the type of its field and stores it on
 * the holder. unbind sets those same six fields back to null.
 */
package com.gardaria.wholesale.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

public class PayTypeAdapter$PayTypeViewHolder$$ViewBinder<T extends PayTypeAdapter.PayTypeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is not in the item layout.
        // castView then checks the view against the field's declared type. None of the six
        // assignments reads another, so their order does not matter.
        target.typeState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type_state, "field 'typeState'"), R.id.iv_type_state, "field 'typeState'");
        target.typeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'typeName'"), R.id.tv_type_name, "field 'typeName'");
        target.tv_recommend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend'"), R.id.tv_recommend, "field 'tv_recommend'");
        target.typeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type_icon, "field 'typeIcon'"), R.id.iv_type_icon, "field 'typeIcon'");
        target.ll_type = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pay_type, "field 'll_type'"), R.id.ll_pay_type, "field 'll_type'");
        target.canUseBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.canUseBalance, "field 'canUseBalance'"), R.id.canUseBalance, "field 'canUseBalance'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder must be bound again before any of these fields is read, or the
        // read will see null.
        target.typeState = null;
        target.typeName = null;
        target.tv_recommend = null;
        target.typeIcon = null;
        target.ll_type = null;
        target.canUseBalance = null;
    }
}
