/*
 * Connects the views of the goods detail layout to the matching fields of a GoodsDetailActivity,
 * or a subclass, and clears them again. bind looks each view up by id in source through the
 * ButterKnife finder, casts it to the field's declared type and assigns it. The finder throws,
 * naming the quoted field in its message, when a required view is absent. unbind sets the same
 * sixteen fields back to null. bind must run before the activity reads any of these fields, and
 * unbind drops the references afterwards.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * Fields are assigned directly on the target, so none of the bound fields can be private; they
 * must be visible from this package, where the binder and the activity both live.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.gardaria.wholesale.goods.GoodsDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131232135, "field 'loading_normal'");
        // castView's return type is inferred from the field being assigned, so a view whose class
        // does not match that field fails at this step.
        target.loading_normal = finder
                .castView(view, 2131232135, "field 'loading_normal'");
        view = finder.findRequiredView(source, R.id.tabLayout_goods_info, "field 'tab_info'");
        target.tab_info = finder.castView(view, R.id.tabLayout_goods_info, "field 'tab_info'");
        view = finder.findRequiredView(source, R.id.tv_info_title, "field 'tab_title'");
        target.tab_title = finder.castView(view, R.id.tv_info_title, "field 'tab_title'");
        view = finder.findRequiredView(source, 2131231835, "field 'iv_back'");
        target.iv_back = finder.castView(view, 2131231835, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.iv_share_button, "field 'iv_share'");
        target.iv_share = finder.castView(view, R.id.iv_share_button, "field 'iv_share'");
        view = finder.findRequiredView(source, R.id.vp_goods_info, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.vp_goods_info, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.ll_set_collection, "field 'll_set_collection'");
        target.ll_set_collection = finder.castView(view, R.id.ll_set_collection, "field 'll_set_collection'");
        view = finder.findRequiredView(source, R.id.iv_shareImg, "field 'iv_shareImg'");
        target.iv_shareImg = finder.castView(view, R.id.iv_shareImg, "field 'iv_shareImg'");
        view = finder.findRequiredView(source, R.id.tv_addTo_cart, "field 'tv_addTo_cart'");
        target.tv_addTo_cart = finder.castView(view, R.id.tv_addTo_cart, "field 'tv_addTo_cart'");
        view = finder.findRequiredView(source, R.id.ll_goods_cart, "field 'll_goods_cart'");
        target.ll_goods_cart = finder.castView(view, R.id.ll_goods_cart, "field 'll_goods_cart'");
        view = finder.findRequiredView(source, R.id.ll_service, "field 'll_service'");
        target.ll_service = finder.castView(view, R.id.ll_service, "field 'll_service'");
        view = finder.findRequiredView(source, R.id.ll_enter_store, "field 'll_enter_store'");
        target.ll_enter_store = finder.castView(view, R.id.ll_enter_store, "field 'll_enter_store'");
        view = finder.findRequiredView(source, R.id.tv_addTo_cart_book, "field 'tv_addTo_cart_book'");
        target.tv_addTo_cart_book = finder.castView(view, R.id.tv_addTo_cart_book, "field 'tv_addTo_cart_book'");
        view = finder.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'");
        target.ll_title_root = finder.castView(view, R.id.ll_title_root, "field 'll_title_root'");
        view = finder.findRequiredView(source, R.id.ll_bottom_menu, "field 'll_bottom_menu'");
        target.ll_bottom_menu = finder.castView(view, R.id.ll_bottom_menu, "field 'll_bottom_menu'");
        view = finder.findRequiredView(source, R.id.floatView, "field 'floatView'");
        target.floatView = finder.castView(view, R.id.floatView, "field 'floatView'");
    }

    @Override
    public void unbind(T target) {
        target.loading_normal = null;
        target.tab_info = null;
        target.tab_title = null;
        target.iv_back = null;
        target.iv_share = null;
        target.viewPager = null;
        target.ll_set_collection = null;
        target.iv_shareImg = null;
        target.tv_addTo_cart = null;
        target.ll_goods_cart = null;
        target.ll_service = null;
        target.ll_enter_store = null;
        target.tv_addTo_cart_book = null;
        target.ll_title_root = null;
        target.ll_bottom_menu = null;
        target.floatView = null;
    }
}
