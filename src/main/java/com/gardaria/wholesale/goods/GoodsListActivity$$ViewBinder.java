/*
 * Copies the views of the goods list screen into the fields of GoodsListActivity and clears them
 * again, following the ButterKnife ViewBinder contract. bind looks up each view by its layout id
 * in the given source through the Finder, casts it to the field's type and assigns it straight to
 * the target field. unbind sets the same fields back to null. Every field assigned in bind is also
 * cleared in unbind, so a binding added to or removed from one method must be matched in the
 * other, and each field name must match a field declared in GoodsListActivity.
 */
package com.gardaria.wholesale.goods;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.view.FloatDragView;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Generic over T so the same binder also serves subclasses of GoodsListActivity. It writes the
 * target's fields directly, so those fields cannot be private.
 */
public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks views up one by one in the order written. The description string passed with each
     * lookup names the field, so an error about a missing id or a wrong view type points at that
     * field rather than only at the numeric id.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each result is stored in the target before the
        // next lookup overwrites it.
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so every id
        // below must exist in the layout the activity inflates.
        view = finder.findRequiredView(source, R.id.iv_toolbar_back, "field 'iv_back'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_toolbar_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.searchGoodsLinear, "field 'searchGoodsLinear'");
        target.searchGoodsLinear = (LinearLayout) finder.castView(view, R.id.searchGoodsLinear, "field 'searchGoodsLinear'");
        view = finder.findRequiredView(source, R.id.goodsSearchTips, "field 'goodsSearchTips'");
        target.goodsSearchTips = (TextView) finder.castView(view, R.id.goodsSearchTips, "field 'goodsSearchTips'");
        view = finder.findRequiredView(source, R.id.ll_filter_brand, "field 'll_brand'");
        target.ll_brand = (LinearLayout) finder.castView(view, R.id.ll_filter_brand, "field 'll_brand'");
        view = finder.findRequiredView(source, R.id.ll_open_brand, "field 'll_open_brand'");
        target.ll_open_brand = (LinearLayout) finder.castView(view, R.id.ll_open_brand, "field 'll_open_brand'");
        view = finder.findRequiredView(source, R.id.ll_open_navigation, "field 'll_open_nav'");
        target.ll_open_nav = (LinearLayout) finder.castView(view, R.id.ll_open_navigation, "field 'll_open_nav'");
        // view_empty is declared as a plain View, so the found view is assigned without a castView
        // step.
        view = finder.findRequiredView(source, R.id.view_open_brand, "field 'view_empty'");
        target.view_empty = view;
        view = finder.findRequiredView(source, R.id.ll_brand_list, "field 'll_brand_list'");
        target.ll_brand_list = (LinearLayout) finder.castView(view, R.id.ll_brand_list, "field 'll_brand_list'");
        // The goods RecyclerView is the one whose layout manager, adapter and scroll listener the
        // activity later swaps when the display style changes.
        view = finder.findRequiredView(source, R.id.rv_goods_list, "field 'goodsRecyclerView'");
        target.goodsRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_goods_list, "field 'goodsRecyclerView'");
        // castView checks that the view is an instance of the field's class, so the layout must
        // declare this view as SmartRefreshLayout or a subclass of it.
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv_brand_list, "field 'brandRecyclerView'");
        target.brandRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_brand_list, "field 'brandRecyclerView'");
        view = finder.findRequiredView(source, R.id.loading_normal, "field 'loading_normal'");
        target.loading_normal = (AVLoadingIndicatorView) finder.castView(view, R.id.loading_normal, "field 'loading_normal'");
        // The activity locks this DrawerLayout closed and opens it in code, using the
        // rl_navigation view bound just below as the drawer.
        view = finder.findRequiredView(source, R.id.drawer_goods, "field 'mDrawerLayout'");
        target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_goods, "field 'mDrawerLayout'");
        view = finder.findRequiredView(source, R.id.rl_navigation, "field 'rl_navigation'");
        target.rl_navigation = (RelativeLayout) finder.castView(view, R.id.rl_navigation, "field 'rl_navigation'");
        view = finder.findRequiredView(source, R.id.tv_hot, "field 'tv_hot'");
        target.tv_hot = (TextView) finder.castView(view, R.id.tv_hot, "field 'tv_hot'");
        view = finder.findRequiredView(source, R.id.ll_price_filter, "field 'll_price_filter'");
        target.ll_price_filter = (LinearLayout) finder.castView(view, R.id.ll_price_filter, "field 'll_price_filter'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
        // The up and down arrow pairs for price and sales are bound separately from their titles
        // because the activity toggles arrows and titles independently.
        view = finder.findRequiredView(source, R.id.iv_price_up, "field 'iv_price_up'");
        target.iv_price_up = (ImageView) finder.castView(view, R.id.iv_price_up, "field 'iv_price_up'");
        view = finder.findRequiredView(source, R.id.iv_price_down, "field 'iv_price_down'");
        target.iv_price_down = (ImageView) finder.castView(view, R.id.iv_price_down, "field 'iv_price_down'");
        view = finder.findRequiredView(source, R.id.tv_new, "field 'tv_new'");
        target.tv_new = (TextView) finder.castView(view, R.id.tv_new, "field 'tv_new'");
        view = finder.findRequiredView(source, R.id.tv_sell, "field 'tv_sell'");
        target.tv_sell = (TextView) finder.castView(view, R.id.tv_sell, "field 'tv_sell'");
        view = finder.findRequiredView(source, R.id.ll_sell_filter, "field 'll_sell_filter'");
        target.ll_sell_filter = (LinearLayout) finder.castView(view, R.id.ll_sell_filter, "field 'll_sell_filter'");
        view = finder.findRequiredView(source, R.id.iv_sell_up, "field 'iv_sell_up'");
        target.iv_sell_up = (ImageView) finder.castView(view, R.id.iv_sell_up, "field 'iv_sell_up'");
        view = finder.findRequiredView(source, R.id.iv_sell_down, "field 'iv_sell_down'");
        target.iv_sell_down = (ImageView) finder.castView(view, R.id.iv_sell_down, "field 'iv_sell_down'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_toolbar_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.rl_no_data_view, "field 'rl_no_data_view'");
        target.rl_no_data_view = (RelativeLayout) finder.castView(view, R.id.rl_no_data_view, "field 'rl_no_data_view'");
        view = finder.findRequiredView(source, R.id.filterTypeRv, "field 'filterTypeRv'");
        target.filterTypeRv = (RecyclerView) finder.castView(view, R.id.filterTypeRv, "field 'filterTypeRv'");
        // floatView is the app's own FloatDragView; if the layout declares a different class here,
        // the cast fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.floatView, "field 'floatView'");
        target.floatView = (FloatDragView) finder.castView(view, R.id.floatView, "field 'floatView'");
        view = finder.findRequiredView(source, R.id.totalNum, "field 'totalNumText'");
        target.totalNumText = (TextView) finder.castView(view, R.id.totalNum, "field 'totalNumText'");
        view = finder.findRequiredView(source, R.id.currentPage, "field 'currentPageText'");
        target.currentPageText = (TextView) finder.castView(view, R.id.currentPage, "field 'currentPageText'");
        view = finder.findRequiredView(source, R.id.pageShowLinear, "field 'pageShowRoot'");
        target.pageShowRoot = (LinearLayout) finder.castView(view, R.id.pageShowLinear, "field 'pageShowRoot'");
        view = finder.findRequiredView(source, R.id.returnTop, "field 'returnTopImg'");
        target.returnTopImg = (ImageView) finder.castView(view, R.id.returnTop, "field 'returnTopImg'");
        // switchShowStyle is the last binding; a new binding can go anywhere in this method,
        // provided unbind clears the same field.
        view = finder.findRequiredView(source, R.id.switchShowStyle, "field 'switchShowStyle'");
        target.switchShowStyle = (ImageView) finder.castView(view, R.id.switchShowStyle, "field 'switchShowStyle'");
    }

    /**
     * Releases every reference that bind set, so the activity no longer holds its views after
     * unbinding. It only writes fields and does no lookups, so it needs neither a Finder nor a
     * source.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound, which makes it easy to check that
        // none is missed.
        target.iv_back = null;
        target.searchGoodsLinear = null;
        target.goodsSearchTips = null;
        target.ll_brand = null;
        target.ll_open_brand = null;
        target.ll_open_nav = null;
        target.view_empty = null;
        target.ll_brand_list = null;
        target.goodsRecyclerView = null;
        target.smartRefreshLayout = null;
        target.brandRecyclerView = null;
        target.loading_normal = null;
        target.mDrawerLayout = null;
        target.rl_navigation = null;
        target.tv_hot = null;
        target.ll_price_filter = null;
        target.tv_price = null;
        target.iv_price_up = null;
        target.iv_price_down = null;
        target.tv_new = null;
        target.tv_sell = null;
        target.ll_sell_filter = null;
        target.iv_sell_up = null;
        target.iv_sell_down = null;
        target.tv_title = null;
        target.rl_no_data_view = null;
        target.filterTypeRv = null;
        target.floatView = null;
        target.totalNumText = null;
        target.currentPageText = null;
        target.pageShowRoot = null;
        target.returnTopImg = null;
        target.switchShowStyle = null;
    }
}
