/*
 * Fills the fragment's view fields from an inflated layout and clears them again. bind looks up
 * each view by its layout id, casts it to the type of the matching field, and stores it straight
 * into the target, so every such field in GoodsDetailFragment must be non-private. unbind sets the
 * same fields back to null, so code that reads them afterwards sees null rather than a view from a
 * discarded layout. bind has to run before the fragment touches any of these fields. For example,
 * initData sizes rv_show_image and the click setup wires ll_choose_sku, and both would fail on
 * null fields if bind had not run.
 */
package com.gardaria.wholesale.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.gardaria.wholesale.R;

/**
 * T is bounded by GoodsDetailFragment, so the same binder also serves any subclass. It writes only
 * to fields declared in GoodsDetailFragment.
 */
public class GoodsDetailFragment$$ViewBinder<T extends GoodsDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a view, then casts and
        // assigns it before the next lookup overwrites the local.
        View view;
        // castView's result type is inferred from the assigned field, here ViewPagerFixed. If the
        // view under this id is of another class, the cast fails during bind instead of later in
        // the fragment.
        view = finder.findRequiredView(source, R.id.show_view_activity, "field 'show_view'");
        target.show_view = finder.castView(view, R.id.show_view_activity, "field 'show_view'");
        view = finder.findRequiredView(source, R.id.item_text_fragment, "field 'item_text'");
        target.item_text = finder.castView(view, R.id.item_text_fragment, "field 'item_text'");
        // The field name and the layout id differ here: tv_photo_count is bound to
        // total_text_fragment. A change to either the layout or the field must keep this pairing.
        view = finder.findRequiredView(source, R.id.total_text_fragment, "field 'tv_photo_count'");
        target.tv_photo_count = finder.castView(view, R.id.total_text_fragment, "field 'tv_photo_count'");
        // sample_image stays in the layout and is only made visible by the fragment when an
        // activity detail image exists. It still has to exist for bind to succeed.
        view = finder.findRequiredView(source, R.id.sample_image_fragment, "field 'sample_image'");
        target.sample_image = finder.castView(view, R.id.sample_image_fragment, "field 'sample_image'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_goods_commend, "field 'tv_goods_commend'");
        target.tv_goods_commend = finder.castView(view, R.id.tv_goods_commend, "field 'tv_goods_commend'");
        view = finder.findRequiredView(source, R.id.tv_busnumber, "field 'tv_busnumber'");
        target.tv_busnumber = finder.castView(view, R.id.tv_busnumber, "field 'tv_busnumber'");
        view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle'");
        target.tv_subtitle = finder.castView(view, R.id.tv_subtitle, "field 'tv_subtitle'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_moneyName, "field 'tv_moneyName'");
        target.tv_moneyName = finder.castView(view, R.id.tv_moneyName, "field 'tv_moneyName'");
        view = finder.findRequiredView(source, R.id.tv_originalPrice, "field 'tv_originalPrice'");
        target.tv_originalPrice = finder.castView(view, R.id.tv_originalPrice, "field 'tv_originalPrice'");
        // The sales count field tv_hasSale is bound to the id sales_text_activity. The id string
        // is matched exactly, so renaming it in the layout alone breaks bind.
        view = finder.findRequiredView(source, R.id.sales_text_activity, "field 'tv_hasSale'");
        target.tv_hasSale = finder.castView(view, R.id.sales_text_activity, "field 'tv_hasSale'");
        view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tv_quantity'");
        target.tv_quantity = finder.castView(view, R.id.tv_quantity, "field 'tv_quantity'");
        // service_grid is cast to GridViewInScroll, the type the fragment declares. The fragment
        // later gives it a ServiceAdapter.
        view = finder.findRequiredView(source, R.id.service_grid_fragment, "field 'service_grid'");
        target.service_grid = finder.castView(view, R.id.service_grid_fragment, "field 'service_grid'");
        view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
        target.tv_integral = finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
        // The ids consign_text_frament, consign_linear_frament, logistics_linear_frament and
        // logistics_text_frament are used with this exact spelling. They must match the layout
        // resource names character for character.
        view = finder.findRequiredView(source, R.id.consign_text_frament, "field 'tv_consign_rule'");
        target.tv_consign_rule = finder.castView(view, R.id.consign_text_frament, "field 'tv_consign_rule'");
        view = finder.findRequiredView(source, R.id.consign_linear_frament, "field 'll_consign_rule'");
        target.ll_consign_rule = finder.castView(view, R.id.consign_linear_frament, "field 'll_consign_rule'");
        view = finder.findRequiredView(source, R.id.logistics_linear_frament, "field 'll_logisticsrue'");
        target.ll_logisticsrue = finder.castView(view, R.id.logistics_linear_frament, "field 'll_logisticsrue'");
        view = finder.findRequiredView(source, R.id.logistics_text_frament, "field 'tv_logistics_rule'");
        target.tv_logistics_rule = finder.castView(view, R.id.logistics_text_frament, "field 'tv_logistics_rule'");
        view = finder.findRequiredView(source, R.id.sku_text_fragment, "field 'tv_sku_text'");
        target.tv_sku_text = finder.castView(view, R.id.sku_text_fragment, "field 'tv_sku_text'");
        // ll_choose_sku becomes a click target in the fragment's setListener, which opens the SKU
        // dialog. setListener therefore depends on this assignment.
        view = finder.findRequiredView(source, R.id.ll_choose_sku, "field 'll_choose_sku'");
        target.ll_choose_sku = finder.castView(view, R.id.ll_choose_sku, "field 'll_choose_sku'");
        view = finder.findRequiredView(source, R.id.ll_activity_msg, "field 'll_activity_msg'");
        target.ll_activity_msg = finder.castView(view, R.id.ll_activity_msg, "field 'll_activity_msg'");
        view = finder.findRequiredView(source, R.id.tv_activity_price, "field 'tv_activity_price'");
        target.tv_activity_price = finder.castView(view, R.id.tv_activity_price, "field 'tv_activity_price'");
        view = finder.findRequiredView(source, R.id.tv_activity_moneyName, "field 'tv_activity_moneyName'");
        target.tv_activity_moneyName = finder.castView(view, R.id.tv_activity_moneyName, "field 'tv_activity_moneyName'");
        view = finder.findRequiredView(source, R.id.tv_activity_minBuy, "field 'tv_activity_minBuy'");
        target.tv_activity_minBuy = finder.castView(view, R.id.tv_activity_minBuy, "field 'tv_activity_minBuy'");
        view = finder.findRequiredView(source, R.id.iv_activity_icon, "field 'iv_activity_icon'");
        target.iv_activity_icon = finder.castView(view, R.id.iv_activity_icon, "field 'iv_activity_icon'");
        view = finder.findRequiredView(source, R.id.tv_activity_saveMoney, "field 'tv_activity_saveMoney'");
        target.tv_activity_saveMoney = finder.castView(view, R.id.tv_activity_saveMoney, "field 'tv_activity_saveMoney'");
        // tv_time_title comes from the id tv_activity_time_tile. The field and id names differ, so
        // search by the id when tracing it in the layout.
        view = finder.findRequiredView(source, R.id.tv_activity_time_tile, "field 'tv_time_title'");
        target.tv_time_title = finder.castView(view, R.id.tv_activity_time_tile, "field 'tv_time_title'");
        view = finder.findRequiredView(source, R.id.ll_activity_notice, "field 'll_activity_notice'");
        target.ll_activity_notice = finder.castView(view, R.id.ll_activity_notice, "field 'll_activity_notice'");
        view = finder.findRequiredView(source, R.id.iv_notice_icon, "field 'iv_notice_icon'");
        target.iv_notice_icon = finder.castView(view, R.id.iv_notice_icon, "field 'iv_notice_icon'");
        view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'tv_notice_content'");
        target.tv_notice_content = finder.castView(view, R.id.tv_notice_content, "field 'tv_notice_content'");
        view = finder.findRequiredView(source, R.id.ll_team_buy, "field 'll_team_buy'");
        target.ll_team_buy = finder.castView(view, R.id.ll_team_buy, "field 'll_team_buy'");
        // The id pg_goods_detail maps to the field pb_goods_detail, cast to MyProgressBar. The
        // fragment sets its progress from the team-buy percentage.
        view = finder.findRequiredView(source, R.id.pg_goods_detail, "field 'pb_goods_detail'");
        target.pb_goods_detail = finder.castView(view, R.id.pg_goods_detail, "field 'pb_goods_detail'");
        view = finder.findRequiredView(source, R.id.tv_group_sole, "field 'tv_group_sole'");
        target.tv_group_sole = finder.castView(view, R.id.tv_group_sole, "field 'tv_group_sole'");
        view = finder.findRequiredView(source, R.id.tv_group_become, "field 'tv_group_become'");
        target.tv_group_become = finder.castView(view, R.id.tv_group_become, "field 'tv_group_become'");
        // check_freight_rule and ll_address_freight, two lines below, are both registered with the
        // fragment's onClick. That method dispatches on the view ids tv_check_freight_rule and
        // ll_address_list, not on the field names.
        view = finder.findRequiredView(source, R.id.tv_check_freight_rule, "field 'check_freight_rule'");
        target.check_freight_rule = finder.castView(view, R.id.tv_check_freight_rule, "field 'check_freight_rule'");
        view = finder.findRequiredView(source, R.id.ll_address_list, "field 'll_address_freight'");
        target.ll_address_freight = finder.castView(view, R.id.ll_address_list, "field 'll_address_freight'");
        view = finder.findRequiredView(source, R.id.address_text_fragment, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.address_text_fragment, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.express_text_fragment, "field 'tv_address_freight'");
        target.tv_address_freight = finder.castView(view, R.id.express_text_fragment, "field 'tv_address_freight'");
        view = finder.findRequiredView(source, R.id.tv_presell, "field 'tv_presell'");
        target.tv_presell = finder.castView(view, R.id.tv_presell, "field 'tv_presell'");
        view = finder.findRequiredView(source, R.id.ll_presell_root, "field 'll_presell_root'");
        target.ll_presell_root = finder.castView(view, R.id.ll_presell_root, "field 'll_presell_root'");
        // mScrollView is the only public field bound here. The fragment's "Pull" bus message
        // scrolls it back to the top.
        view = finder.findRequiredView(source, R.id.scroll_goods_detail, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_goods_detail, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.ll_deng_self, "field 'll_deng_self'");
        target.ll_deng_self = finder.castView(view, R.id.ll_deng_self, "field 'll_deng_self'");
        view = finder.findRequiredView(source, R.id.iv_deng_self, "field 'iv_deng_self'");
        target.iv_deng_self = finder.castView(view, R.id.iv_deng_self, "field 'iv_deng_self'");
        view = finder.findRequiredView(source, R.id.tv_deng_self, "field 'tv_deng_self'");
        target.tv_deng_self = finder.castView(view, R.id.tv_deng_self, "field 'tv_deng_self'");
        view = finder.findRequiredView(source, R.id.tv_sampleText, "field 'tv_sampleText'");
        target.tv_sampleText = finder.castView(view, R.id.tv_sampleText, "field 'tv_sampleText'");
        view = finder.findRequiredView(source, R.id.tv_pull_text, "field 'tv_pull_text'");
        target.tv_pull_text = finder.castView(view, R.id.tv_pull_text, "field 'tv_pull_text'");
        view = finder.findRequiredView(source, R.id.pullImg, "field 'pullImg'");
        target.pullImg = finder.castView(view, R.id.pullImg, "field 'pullImg'");
        // The four limit fields receive the day, hour, minute and second parts of the fragment's
        // countdown on every tick.
        view = finder.findRequiredView(source, R.id.tv_limit_day, "field 'tv_limit_day'");
        target.tv_limit_day = finder.castView(view, R.id.tv_limit_day, "field 'tv_limit_day'");
        view = finder.findRequiredView(source, R.id.tv_limit_hour, "field 'tv_limit_hour'");
        target.tv_limit_hour = finder.castView(view, R.id.tv_limit_hour, "field 'tv_limit_hour'");
        view = finder.findRequiredView(source, R.id.tv_limit_minute, "field 'tv_limit_minute'");
        target.tv_limit_minute = finder.castView(view, R.id.tv_limit_minute, "field 'tv_limit_minute'");
        view = finder.findRequiredView(source, R.id.tv_limit_second, "field 'tv_limit_second'");
        target.tv_limit_second = finder.castView(view, R.id.tv_limit_second, "field 'tv_limit_second'");
        view = finder.findRequiredView(source, R.id.ll_preheat, "field 'll_preheat'");
        target.ll_preheat = finder.castView(view, R.id.ll_preheat, "field 'll_preheat'");
        view = finder.findRequiredView(source, R.id.iv_preheat_icon, "field 'iv_preheat_icon'");
        target.iv_preheat_icon = finder.castView(view, R.id.iv_preheat_icon, "field 'iv_preheat_icon'");
        view = finder.findRequiredView(source, R.id.tv_preheat_price, "field 'tv_preheat_price'");
        target.tv_preheat_price = finder.castView(view, R.id.tv_preheat_price, "field 'tv_preheat_price'");
        view = finder.findRequiredView(source, R.id.tv_min_buy, "field 'tv_min_buy'");
        target.tv_min_buy = finder.castView(view, R.id.tv_min_buy, "field 'tv_min_buy'");
        // rv_show_image is a RelativeLayout whose height the fragment sets to the screen width,
        // which makes the image area square.
        view = finder.findRequiredView(source, R.id.rv_show_image, "field 'rv_show_image'");
        target.rv_show_image = finder.castView(view, R.id.rv_show_image, "field 'rv_show_image'");
        view = finder.findRequiredView(source, R.id.fl_photo_count, "field 'fl_photo_count'");
        target.fl_photo_count = finder.castView(view, R.id.fl_photo_count, "field 'fl_photo_count'");
        view = finder.findRequiredView(source, R.id.cornerIcon, "field 'cornerIcon'");
        target.cornerIcon = finder.castView(view, R.id.cornerIcon, "field 'cornerIcon'");
        // packBanner is bound from the id bvGoodsDetail and cast to BannerView. The fragment fills
        // it with pages of at most three package items.
        view = finder.findRequiredView(source, R.id.bvGoodsDetail, "field 'packBanner'");
        target.packBanner = finder.castView(view, R.id.bvGoodsDetail, "field 'packBanner'");
        view = finder.findRequiredView(source, R.id.packTitleLinear, "field 'packTitleLinear'");
        target.packTitleLinear = finder.castView(view, R.id.packTitleLinear, "field 'packTitleLinear'");
        view = finder.findRequiredView(source, R.id.ll_count_down_root, "field 'll_count_down_root'");
        target.ll_count_down_root = finder.castView(view, R.id.ll_count_down_root, "field 'll_count_down_root'");
        // batchPriceRv is a RecyclerView that the fragment shows with a four-column grid when the
        // goods have batches. It is hidden again if a goods activity is present.
        view = finder.findRequiredView(source, R.id.batchPriceRv, "field 'batchPriceRv'");
        target.batchPriceRv = finder.castView(view, R.id.batchPriceRv, "field 'batchPriceRv'");
        view = finder.findRequiredView(source, R.id.fastShipLinear, "field 'fastShipLinear'");
        target.fastShipLinear = finder.castView(view, R.id.fastShipLinear, "field 'fastShipLinear'");
        view = finder.findRequiredView(source, R.id.fastShipTitle, "field 'fastShipTitle'");
        target.fastShipTitle = finder.castView(view, R.id.fastShipTitle, "field 'fastShipTitle'");
        view = finder.findRequiredView(source, R.id.fastShipMsg, "field 'fastShipMsg'");
        target.fastShipMsg = finder.castView(view, R.id.fastShipMsg, "field 'fastShipMsg'");
        // conditionalLinear, conditionedText and conditionTitle are used together by the fragment
        // for either the related-goods list or the package list.
        view = finder.findRequiredView(source, R.id.conditionalLinear, "field 'conditionalLinear'");
        target.conditionalLinear = finder.castView(view, R.id.conditionalLinear, "field 'conditionalLinear'");
        view = finder.findRequiredView(source, R.id.conditionedText, "field 'conditionedText'");
        target.conditionedText = finder.castView(view, R.id.conditionedText, "field 'conditionedText'");
        view = finder.findRequiredView(source, R.id.conditionTitle, "field 'conditionTitle'");
        target.conditionTitle = finder.castView(view, R.id.conditionTitle, "field 'conditionTitle'");
        view = finder.findRequiredView(source, R.id.totalCommentText, "field 'totalCommentText'");
        target.totalCommentText = finder.castView(view, R.id.totalCommentText, "field 'totalCommentText'");
        // goodDetailCommRv and emptyComment are toggled against each other: the list is filled
        // when comments exist, and the empty label is shown when none come back.
        view = finder.findRequiredView(source, R.id.goodDetailCommRv, "field 'goodDetailCommRv'");
        target.goodDetailCommRv = finder.castView(view, R.id.goodDetailCommRv, "field 'goodDetailCommRv'");
        view = finder.findRequiredView(source, R.id.emptyComment, "field 'emptyComment'");
        target.emptyComment = finder.castView(view, R.id.emptyComment, "field 'emptyComment'");
        // infoPointText is made visible only if the point message has non-empty text.
        view = finder.findRequiredView(source, R.id.infoPointText, "field 'infoPointText'");
        target.infoPointText = finder.castView(view, R.id.infoPointText, "field 'infoPointText'");
    }

    /**
     * unbind takes the same target type as bind. It keeps no state of its own, so one binder can
     * bind and unbind repeatedly.
     */
    @Override
    public void unbind(T target) {
        // Nulling releases the fragment's references to views of a destroyed layout so those views
        // can be garbage collected. Any callback that reads a field after this point gets null.
        target.show_view = null;
        target.item_text = null;
        target.tv_photo_count = null;
        target.sample_image = null;
        target.tv_name = null;
        target.tv_goods_commend = null;
        target.tv_busnumber = null;
        target.tv_subtitle = null;
        target.tv_price = null;
        target.tv_moneyName = null;
        target.tv_originalPrice = null;
        target.tv_hasSale = null;
        target.tv_quantity = null;
        target.service_grid = null;
        target.tv_integral = null;
        target.tv_consign_rule = null;
        target.ll_consign_rule = null;
        target.ll_logisticsrue = null;
        target.tv_logistics_rule = null;
        target.tv_sku_text = null;
        target.ll_choose_sku = null;
        target.ll_activity_msg = null;
        target.tv_activity_price = null;
        target.tv_activity_moneyName = null;
        target.tv_activity_minBuy = null;
        target.iv_activity_icon = null;
        target.tv_activity_saveMoney = null;
        target.tv_time_title = null;
        target.ll_activity_notice = null;
        target.iv_notice_icon = null;
        target.tv_notice_content = null;
        target.ll_team_buy = null;
        target.pb_goods_detail = null;
        target.tv_group_sole = null;
        target.tv_group_become = null;
        target.check_freight_rule = null;
        target.ll_address_freight = null;
        target.tv_address = null;
        target.tv_address_freight = null;
        target.tv_presell = null;
        target.ll_presell_root = null;
        target.mScrollView = null;
        target.ll_deng_self = null;
        target.iv_deng_self = null;
        target.tv_deng_self = null;
        target.tv_sampleText = null;
        target.tv_pull_text = null;
        target.pullImg = null;
        target.tv_limit_day = null;
        target.tv_limit_hour = null;
        target.tv_limit_minute = null;
        target.tv_limit_second = null;
        target.ll_preheat = null;
        target.iv_preheat_icon = null;
        target.tv_preheat_price = null;
        target.tv_min_buy = null;
        target.rv_show_image = null;
        target.fl_photo_count = null;
        target.cornerIcon = null;
        target.packBanner = null;
        target.packTitleLinear = null;
        target.ll_count_down_root = null;
        target.batchPriceRv = null;
        target.fastShipLinear = null;
        target.fastShipTitle = null;
        target.fastShipMsg = null;
        target.conditionalLinear = null;
        target.conditionedText = null;
        target.conditionTitle = null;
        target.totalCommentText = null;
        target.goodDetailCommRv = null;
        target.emptyComment = null;
        target.infoPointText = null;
    }
}
