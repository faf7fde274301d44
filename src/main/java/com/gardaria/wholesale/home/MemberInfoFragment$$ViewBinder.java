/*
 * Connects MemberInfoFragment's view fields to its inflated layout. bind looks up each id in
 * source through the ButterKnife Finder, casts the view to the field's declared type and stores it
 * on the target. unbind sets the same seventeen fields back to null. This class and the fragment's
 * Bind annotations must name the same ids and types, because the fragment reaches these views only
 * through the fields. Call bind once the layout exists and before any field is read, and touch no
 * field after unbind.
 */
package com.gardaria.wholesale.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.utils.CircleNetworkImageView;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class MemberInfoFragment$$ViewBinder<T extends MemberInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.setIcon, "field 'setIcon'");
        target.setIcon = (ImageView) finder.castView(view, R.id.setIcon, "field 'setIcon'");
        view = finder.findRequiredView(source, R.id.userComplain, "field 'userComplain'");
        target.userComplain = (TextView) finder.castView(view, R.id.userComplain, "field 'userComplain'");
        // The resource id and the field name differ here and in several lines below:
        // set_linear_fragment binds set_linear, and rv_member_action binds mRecyclerView. Renaming
        // either side means changing the id, the cast and the quoted field name together.
        view = finder.findRequiredView(source, R.id.set_linear_fragment, "field 'set_linear'");
        target.set_linear = (LinearLayout) finder.castView(view, R.id.set_linear_fragment, "field 'set_linear'");
        view = finder.findRequiredView(source, R.id.head_image_fragment, "field 'head_image'");
        target.head_image = (CircleNetworkImageView) finder.castView(view, R.id.head_image_fragment, "field 'head_image'");
        view = finder.findRequiredView(source, R.id.name_text_fragment, "field 'name_text'");
        target.name_text = (TextView) finder.castView(view, R.id.name_text_fragment, "field 'name_text'");
        view = finder.findRequiredView(source, R.id.order_linear_fragment, "field 'order_linear'");
        target.order_linear = (LinearLayout) finder.castView(view, R.id.order_linear_fragment, "field 'order_linear'");
        view = finder.findRequiredView(source, R.id.payment_linear_fragment, "field 'payment_linear'");
        target.payment_linear = (LinearLayout) finder.castView(view, R.id.payment_linear_fragment, "field 'payment_linear'");
        view = finder.findRequiredView(source, R.id.deliver_linear_fragment, "field 'deliver_linear'");
        target.deliver_linear = (LinearLayout) finder.castView(view, R.id.deliver_linear_fragment, "field 'deliver_linear'");
        view = finder.findRequiredView(source, R.id.receipt_linear_fragment, "field 'receipt_linear'");
        target.receipt_linear = (LinearLayout) finder.castView(view, R.id.receipt_linear_fragment, "field 'receipt_linear'");
        view = finder.findRequiredView(source, R.id.assess_linear_fragment, "field 'assess_linear'");
        target.assess_linear = (LinearLayout) finder.castView(view, R.id.assess_linear_fragment, "field 'assess_linear'");
        // The cast needs the layout's view to be GridViewInScroll or a subclass of it; declaring a
        // plain grid in the layout makes binding fail at this field.
        view = finder.findRequiredView(source, R.id.user_grid_fragment, "field 'user_grid'");
        target.user_grid = (GridViewInScroll) finder.castView(view, R.id.user_grid_fragment, "field 'user_grid'");
        view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
        target.loading_normal = (AVLoadingIndicatorView) finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
        view = finder.findRequiredView(source, R.id.rv_member_action, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_member_action, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rv_promoter_action, "field 'rv_promoter_action'");
        target.rv_promoter_action = (RecyclerView) finder.castView(view, R.id.rv_promoter_action, "field 'rv_promoter_action'");
        view = finder.findRequiredView(source, R.id.afterSaleLinear, "field 'afterSaleLinear'");
        target.afterSaleLinear = (LinearLayout) finder.castView(view, R.id.afterSaleLinear, "field 'afterSaleLinear'");
        view = finder.findRequiredView(source, R.id.saleRankRv, "field 'saleRankRv'");
        target.saleRankRv = (RecyclerView) finder.castView(view, R.id.saleRankRv, "field 'saleRankRv'");
        view = finder.findRequiredView(source, R.id.mySelfRv, "field 'mySelfRv'");
        target.mySelfRv = (RecyclerView) finder.castView(view, R.id.mySelfRv, "field 'mySelfRv'");
    }

    @Override
    public void unbind(T target) {
        target.setIcon = null;
        target.userComplain = null;
        target.set_linear = null;
        target.head_image = null;
        target.name_text = null;
        target.order_linear = null;
        target.payment_linear = null;
        target.deliver_linear = null;
        target.receipt_linear = null;
        target.assess_linear = null;
        target.user_grid = null;
        target.loading_normal = null;
        target.mRecyclerView = null;
        target.rv_promoter_action = null;
        target.afterSaleLinear = null;
        target.saleRankRv = null;
        target.mySelfRv = null;
    }
}
