/*
 * Shows the goods detail page from a GoodsInfo passed in the arguments under "DATA". initData
 * fills most views directly from that object, then starts network requests for series SKUs, the
 * address list with freight, and the first comments, whose callbacks fill further views and store
 * seriesData and addressList. Click handlers later read those stored results to open the SKU
 * dialog or the address picker. The fragment registers with RxBus in initData and unregisters in
 * onDestroy; in between it reacts to "Pull" and "Drop" strings and to condition events. When a SKU
 * dialog is dismissed or a countdown ends, it asks a GoodsDetailActivity host to reload the goods.
 */
package com.gardaria.wholesale.goods;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.activity.address.EditAddActivity;
import com.gardaria.wholesale.activity.details.commodity.ShowFragment;
import com.gardaria.wholesale.activity.imageshow.fragment.ShowVideoFragment;
import com.gardaria.wholesale.activity.order.PostageActivity;
import com.gardaria.wholesale.base.AttestUtil;
import com.gardaria.wholesale.base.MyBaseFragment;
import com.gardaria.wholesale.base.UrlBaseRule;
import com.gardaria.wholesale.bean.comment.CommentList;
import com.gardaria.wholesale.bean.comment.CommentListParams;
import com.gardaria.wholesale.bean.goods.BatchesItem;
import com.gardaria.wholesale.bean.goods.CondictionEvent;
import com.gardaria.wholesale.bean.goods.CondictionListEvent;
import com.gardaria.wholesale.bean.goods.ConditionalGoods;
import com.gardaria.wholesale.bean.goods.DengSelfBean;
import com.gardaria.wholesale.bean.goods.FastshippingBean;
import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.bean.goods.GoodsInfo;
import com.gardaria.wholesale.bean.goods.GoodsSeriesMsg;
import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.bean.goods.PackBannerBean;
import com.gardaria.wholesale.bean.goods.ServiceRule;
import com.gardaria.wholesale.bean.goods.ShareItem;
import com.gardaria.wholesale.bean.goods.VideoData;
import com.gardaria.wholesale.bean.goods.VideoToken;
import com.gardaria.wholesale.bean.home.AdvertLink;
import com.gardaria.wholesale.bean.member.AddressData;
import com.gardaria.wholesale.bean.member.AddressInfo;
import com.gardaria.wholesale.bean.member.AddressMsg;
import com.gardaria.wholesale.data.User;
import com.gardaria.wholesale.goods.comment.GoodsCommentAdapter;
import com.gardaria.wholesale.listener.OnChangeAddressListener;
import com.gardaria.wholesale.listener.OnSkuDismissListener;
import com.gardaria.wholesale.rxjava.ApiService;
import com.gardaria.wholesale.rxjava.RequestCallBack;
import com.gardaria.wholesale.utils.GridViewInScroll;
import com.gardaria.wholesale.utils.details.CustScrollView;
import com.gardaria.wholesale.utils.glide.ImageLoaderUtil;
import com.gardaria.wholesale.utils.tools.DisplayUtil;
import com.gardaria.wholesale.utils.tools.StringUtil;
import com.gardaria.wholesale.utils.tools.TimeUtil;
import com.gardaria.wholesale.view.MyProgressBar;
import com.gardaria.wholesale.view.ViewPagerFixed;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.threshold.rxbus2.RxBus;
import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import ezy.ui.view.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情 主页面
 */

public class GoodsDetailFragment extends MyBaseFragment implements View.OnClickListener, OnSkuDismissListener {
    /**
     * Image gallery pager. When a video is present, page 0 is the video and the images follow, so
     * every index into ImgInfo shifts by one.
     */
    @Bind(R.id.show_view_activity)
    ViewPagerFixed show_view;
    /**
     * Shows the current page number chosen in onPageSelected.
     */
    @Bind(R.id.item_text_fragment)
    TextView item_text;
    /**
     * Shows the total image count; the optional video page is not counted.
     */
    @Bind(R.id.total_text_fragment)
    TextView tv_photo_count;
    @Bind(R.id.sample_image_fragment)
    ImageView sample_image;

    @Bind(R.id.tv_goods_name)
    TextView tv_name;
    @Bind(R.id.tv_goods_commend)
    TextView tv_goods_commend;
    @Bind(R.id.tv_busnumber)
    TextView tv_busnumber;
    @Bind(R.id.tv_subtitle)
    TextView tv_subtitle;
    @Bind(R.id.tv_goods_price)
    TextView tv_price;
    @Bind(R.id.tv_moneyName)
    TextView tv_moneyName;
    @Bind(R.id.tv_originalPrice)
    TextView tv_originalPrice;
    @Bind(R.id.sales_text_activity)
    TextView tv_hasSale;
    @Bind(R.id.tv_quantity)
    TextView tv_quantity;
    @Bind(R.id.service_grid_fragment)
    GridViewInScroll service_grid;
    @Bind(R.id.tv_integral)
    TextView tv_integral;
    @Bind(R.id.consign_text_frament)
    TextView tv_consign_rule;
    @Bind(R.id.consign_linear_frament)
    LinearLayout ll_consign_rule;
    @Bind(R.id.logistics_linear_frament)
    LinearLayout ll_logisticsrue;
    @Bind(R.id.logistics_text_frament)
    TextView tv_logistics_rule;
    @Bind(R.id.sku_text_fragment)
    TextView tv_sku_text;
    @Bind(R.id.ll_choose_sku)
    LinearLayout ll_choose_sku;
    //活动
    @Bind(R.id.ll_activity_msg)
    LinearLayout ll_activity_msg;
    @Bind(R.id.tv_activity_price)
    TextView tv_activity_price;
    @Bind(R.id.tv_activity_moneyName)
    TextView tv_activity_moneyName;
    @Bind(R.id.tv_activity_minBuy)
    TextView tv_activity_minBuy;
    @Bind(R.id.iv_activity_icon)
    ImageView iv_activity_icon;
    @Bind(R.id.tv_activity_saveMoney)
    TextView tv_activity_saveMoney;
    @Bind(R.id.tv_activity_time_tile)
    TextView tv_time_title;
    //活动提示
    @Bind(R.id.ll_activity_notice)
    LinearLayout ll_activity_notice;
    @Bind(R.id.iv_notice_icon)
    ImageView iv_notice_icon;
    @Bind(R.id.tv_notice_content)
    TextView tv_notice_content;
    //拼团
    @Bind(R.id.ll_team_buy)
    LinearLayout ll_team_buy;
    @Bind(R.id.pg_goods_detail)
    MyProgressBar pb_goods_detail;
    @Bind(R.id.tv_group_sole)
    TextView tv_group_sole;
    @Bind(R.id.tv_group_become)
    TextView tv_group_become;
    //查看运费
    @Bind(R.id.tv_check_freight_rule)
    TextView check_freight_rule;
    @Bind(R.id.ll_address_list)
    LinearLayout ll_address_freight;
    @Bind(R.id.address_text_fragment)
    TextView tv_address;
    @Bind(R.id.express_text_fragment)
    TextView tv_address_freight;
    //预售
    @Bind(R.id.tv_presell)
    TextView tv_presell;
    @Bind(R.id.ll_presell_root)
    LinearLayout ll_presell_root;
    //上拉
    @Bind(R.id.scroll_goods_detail)
    public CustScrollView mScrollView;
    @Bind(R.id.ll_deng_self)
    LinearLayout ll_deng_self;
    @Bind(R.id.iv_deng_self)
    ImageView iv_deng_self;
    @Bind(R.id.tv_deng_self)
    TextView tv_deng_self;
    @Bind(R.id.tv_sampleText)
    TextView tv_sampleText;
    @Bind(R.id.tv_pull_text)
    TextView tv_pull_text;
    @Bind(R.id.pullImg)
    ImageView pullImg;
    //限时折扣
    @Bind(R.id.tv_limit_day)
    TextView tv_limit_day;
    @Bind(R.id.tv_limit_hour)
    TextView tv_limit_hour;
    @Bind(R.id.tv_limit_minute)
    TextView tv_limit_minute;
    @Bind(R.id.tv_limit_second)
    TextView tv_limit_second;
    //预热
    @Bind(R.id.ll_preheat)
    LinearLayout ll_preheat;
    @Bind(R.id.iv_preheat_icon)
    ImageView iv_preheat_icon;
    @Bind(R.id.tv_preheat_price)
    TextView tv_preheat_price;
    @Bind(R.id.tv_min_buy)
    TextView tv_min_buy;
    @Bind(R.id.rv_show_image)
    RelativeLayout rv_show_image;
    @Bind(R.id.fl_photo_count)
    FrameLayout fl_photo_count;
    @Bind(R.id.cornerIcon)
    ImageView cornerIcon;

    //打包
    @Bind(R.id.bvGoodsDetail)
    BannerView packBanner;
    @Bind(R.id.packTitleLinear)
    LinearLayout packTitleLinear;
    @Bind(R.id.ll_count_down_root)
    LinearLayout ll_count_down_root;

    @Bind(R.id.batchPriceRv)
    RecyclerView batchPriceRv;
    //Note: 现货商品
    @Bind(R.id.fastShipLinear)
    LinearLayout fastShipLinear;
    @Bind(R.id.fastShipTitle)
    TextView fastShipTitle;
    @Bind(R.id.fastShipMsg)
    TextView fastShipMsg;

    //Note: 关联商品，调用展示关联商品列表
    @Bind(R.id.conditionalLinear)
    LinearLayout conditionalLinear;
    @Bind(R.id.conditionTitle)
    TextView conditionTitle;
    @Bind(R.id.conditionedText)
    TextView conditionedText;

    @Bind(R.id.totalCommentText)
    TextView totalCommentText;
    @Bind(R.id.goodDetailCommRv)
    RecyclerView goodDetailCommRv;
    @Bind(R.id.emptyComment)
    TextView emptyComment;

    @Bind(R.id.infoPointText)
    TextView infoPointText;


    /**
     * Replaced by the list from each successful address request. Its select flags are changed in
     * place by the default lookup and by the address picker.
     */
    private ArrayList<AddressData> addressList = new ArrayList<>();
    /**
     * Image URLs from the goods. The pager's page count and page contents are derived from this
     * list.
     */
    private ArrayList<String> ImgInfo;
    private VideoToken videotoken;
    /**
     * Non-null means the goods carry video credentials. The pager, the page counter and the
     * overlay visibility all branch on this value.
     */
    private VideoToken.CredentialsBean credentialsBean;
    private GoodsInfo goodsInfo;
    private FragmentActivity activity;
    /**
     * Created when the series request succeeds, or lazily in showSkuDialog. The dialog reports
     * back through onDismiss.
     */
    private SkuDialogFragment skuDialogFragment;
    /**
     * Kept only while the picker is in use. It is set to null after an address is chosen, so the
     * next open builds it again with the current addressList.
     */
    private AddressFreightFragment addressFreightFragment;
    /**
     * Built only once. Every empty address result shows a new dialog from this same builder.
     */
    private AlertDialog.Builder addressBuilder;
    /**
     * Stays null until the series request succeeds. Until then, tapping the SKU row does nothing.
     */
    private GoodsSeriesMsg seriesData;
    private CountDownTimer countDownTimer;
    /**
     * Written by SectionsPagerAdapter.getCount each time the pager asks for the page count.
     */
    private int showSize;
    /**
     * Taken from the host only when it is a GoodsDetailActivity. The request methods show and hide
     * it, so they expect it to have been set.
     */
    AVLoadingIndicatorView loading_normal;
    private ArrayList<ServiceRule> serviceRuleList;
    /**
     * Related goods whose list receiveCondictionList replaces. The click handler sends this field,
     * so it always passes the latest list.
     */
    private ConditionalGoods cGoods;
    /**
     * Size of the related-goods list when the section was built. It is reused in the text shown
     * after a selection event.
     */
    private int cGoodsSize;

    /**
     * 获取实例
     */
    public static GoodsDetailFragment newInstance(GoodsInfo goodsInfo) {
        // The GoodsInfo is stored as a Parcelable under "DATA". initData reads it back from the
        // same key, so the two keys must stay equal.
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("DATA", goodsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initData() {
        // Registered first, so bus messages such as "Pull" and "Resume" can reach this fragment
        // from the start.
        RxBus.getDefault().register(this);
        activity = getActivity();
        if (activity instanceof GoodsDetailActivity) {
            loading_normal = ((GoodsDetailActivity) activity).loading_normal;
        }

        goodsInfo = getArguments().getParcelable("DATA");
        initPointMsg();
        initCondition();
        //初始化系列商品
        getSeriesSku();
        //初始化地址
        getAddressList();
        //初始化打包
        initPackBanner();
        //初始化多批次

        initBatchPrice(goodsInfo.getBatches());

        initGoodsComment();

        // Setting the image area's height to the screen width makes it square. For example, a 1080
        // px wide display gives 1080 px.
        int displayWidth = DisplayUtil.getDisplayWidth(activity);
        rv_show_image.getLayoutParams().height = displayWidth;


        videotoken = goodsInfo.getVideotoken();
        if (videotoken != null) {
            credentialsBean = videotoken.getCredentials();
        }

        // With a video, page 0 is selected first, so the image counter overlay starts hidden.
        if (credentialsBean != null) {
            fl_photo_count.setVisibility(View.GONE);
        }

        String cornerIconStr = goodsInfo.getCorner_icon();
        // TextUtils.isEmpty already returns true for null, so this test hides the icon for both
        // null and "".
        if (cornerIconStr != null && !TextUtils.isEmpty(cornerIconStr)) {
            cornerIcon.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(activity, cornerIconStr, cornerIcon);

        }

        String name = "【" + goodsInfo.getGbname() + "】" + goodsInfo.getGname();
        String dengwangzhuanggong = goodsInfo.getDengwangzhuanggong();
        if (TextUtils.isEmpty(dengwangzhuanggong)) {
            tv_name.setText(name);
        } else {
            // The badge image is drawn 14 dp high, and both sizes are passed in pixels to
            // MyImageGetter. On a density of 3 the height is 42 px.
            int height = DisplayUtil.dip2px(getActivity(), 14);
            int width = DisplayUtil.dip2px(getActivity(), 57);
            // The badge URL goes into an HTML img tag placed before the bracketed brand and name,
            // and Html.fromHtml asks the image getter for that source.
            String nameText = "<img src='" + dengwangzhuanggong + "'; style='width:auto; height:" + height + "';/>" + name;
            tv_name.setText(Html.fromHtml(nameText, new MyImageGetter(activity, tv_name, height, width), null));
        }

        //预热
        if ("1".equals(goodsInfo.getIs_booking())) {
            // Preheat row appears only when is_booking is the string "1"; the icon comes from the
            // activity money name field.
            ll_preheat.setVisibility(View.VISIBLE);
            ImageLoaderUtil.showWithNoHolder(activity, goodsInfo.getGoods_activity_moneyname(), iv_preheat_icon);
            tv_preheat_price.setText("¥" + goodsInfo.getForenotice_money());
        }

        ImgInfo = goodsInfo.getGpimage();
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        show_view.setAdapter(sectionsPagerAdapter);

        // The count is the number of images. An added video page does not raise it.
        tv_photo_count.setText(ImgInfo.size() + "");
        // The limit equals the image count, so the pager keeps nearly all pages alive rather than
        // recreating them when the user swipes back.
        show_view.setOffscreenPageLimit(ImgInfo.size());

        show_view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (credentialsBean != null) {
                    item_text.setText(position + "");
                    if (position == 0) {
                        fl_photo_count.setVisibility(View.GONE);
                        RxBus.getDefault().post("Resume");
                    } else {
                        fl_photo_count.setVisibility(View.VISIBLE);
                        RxBus.getDefault().post("Stop");
                    }
                } else {
                    item_text.setText((position + 1) + "");
                }
            }
        });


        // Both the logistics row and the consignment row stay hidden unless their text is
        // non-empty.
        if (!TextUtils.isEmpty(goodsInfo.getLogistics_rule())) {
            ll_logisticsrue.setVisibility(View.VISIBLE);
            tv_logistics_rule.setText(goodsInfo.getLogistics_rule());
        }

        if (!TextUtils.isEmpty(goodsInfo.getConsignrule())) {
            ll_consign_rule.setVisibility(View.VISIBLE);
            tv_consign_rule.setText(goodsInfo.getConsignrule());
        }

        String min_buy = goodsInfo.getGpminbuynum();
        // Only a minimum other than "1" is shown. For example, "10" becomes "最低购买10件", while null
        // or "1" leaves the row hidden.
        if (min_buy != null && !min_buy.equals("1")) {
            tv_min_buy.setVisibility(View.VISIBLE);
            tv_min_buy.setText("最低购买" + min_buy + "件");
        }

        if (goodsInfo.getSample() != null && goodsInfo.getSample().getText() != null) {
            // A sample status of 1 picks the red background; any other status picks the grey one.
            if (goodsInfo.getSample().getStatus() == 1) {
                tv_sampleText.setBackground(ContextCompat.getDrawable(activity, R.drawable.radiu_red_bg_3));
            } else {
                tv_sampleText.setBackground(ContextCompat.getDrawable(activity, R.drawable.radiu_grey_aa_3));
            }
            tv_sampleText.setVisibility(View.VISIBLE);
            tv_sampleText.setText(goodsInfo.getSample().getText());
        }
        if (goodsInfo.getPoint() != null) {
            tv_integral.setText(goodsInfo.getPoint().getPoint() + "积分");
        }

        tv_busnumber.setText("型号:" + goodsInfo.getGbusnumber());
        // AttestUtil.price formats both the retail and the current price. The current price label
        // falls back to "一口价" when the money name is empty.
        tv_originalPrice.setText("商城零售价:¥" + AttestUtil.price(activity, goodsInfo.getGppriceoriginal()));
        if (TextUtils.isEmpty(goodsInfo.getMoney_name())) {
            tv_price.setText("¥" + AttestUtil.price(activity, goodsInfo.getGpprice()) + "(一口价)");
        } else {
            tv_price.setText("¥" + AttestUtil.price(activity, goodsInfo.getGpprice()) + "(" + goodsInfo.getMoney_name() + ")");
        }
        tv_hasSale.setText("销量:" + goodsInfo.getSellcount());
        tv_quantity.setText("库存:" + goodsInfo.getGpquantity());

        if (!TextUtils.isEmpty(goodsInfo.getGsubtitle())) {
            tv_subtitle.setVisibility(View.VISIBLE);
            tv_subtitle.setText(goodsInfo.getGsubtitle());
        }

        // ServiceAdapter keeps this list and calls size on it for its count.
        serviceRuleList = goodsInfo.getServicerule();
        ServiceAdapter serviceAdapter = new ServiceAdapter(serviceRuleList);
        service_grid.setAdapter(serviceAdapter);

        tv_sku_text.setText(StringUtil.getSkuValue(goodsInfo.getGpskuvalue()));
        if (!TextUtils.isEmpty(goodsInfo.getSave_money())) {
            tv_activity_saveMoney.setText(goodsInfo.getSave_money());
        }

        final DengSelfBean dengSelf = goodsInfo.getDengself();
        // The strategic brand row needs non-empty text. A tap wraps its URL in an AdvertLink so
        // UrlBaseRule decides where to navigate.
        if (dengSelf != null && !TextUtils.isEmpty(dengSelf.getText())) {
            ll_deng_self.setVisibility(View.VISIBLE);
            tv_deng_self.setText(dengSelf.getText());
            ImageLoaderUtil.showWithNoHolder(activity, dengSelf.getImage(), iv_deng_self);
            ll_deng_self.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdvertLink advertLink = new AdvertLink();
                    advertLink.setLilink(dengSelf.getUrl());
                    advertLink.setLiname("战略品牌");
                    UrlBaseRule.matchAdLinkUrl(activity, advertLink);
                }
            });
        }

        if (!TextUtils.isEmpty(goodsInfo.getPropaganda_text())) {
            ll_activity_notice.setVisibility(View.VISIBLE);
            tv_notice_content.setText(goodsInfo.getPropaganda_text());
            // Preheat goods get a different notice background. The icon falls back to a bundled
            // drawable when no image URL is given.
            if ("1".equals(goodsInfo.getIs_booking())) {
                ll_activity_notice.setBackgroundResource(R.drawable.bg_detail_notice);
            }
            if (!TextUtils.isEmpty(goodsInfo.getPropaganda_image())) {
                ImageLoaderUtil.showWithNoHolder(activity, goodsInfo.getPropaganda_image(), iv_notice_icon);
            } else {
                iv_notice_icon.setImageResource(R.drawable.icon_notice_tag);
            }
        }

        // Presell row is shown only when the presell object exists and its day text is non-empty.
        if (goodsInfo.getPresell() != null && !TextUtils.isEmpty(goodsInfo.getPresell().getGppersellday())) {
            ll_presell_root.setVisibility(View.VISIBLE);
            tv_presell.setText(goodsInfo.getPresell().getGppersellday());
        }

        tv_activity_moneyName.setText("[" + goodsInfo.getMoneyname() + "]");
        // Unlike the minimum-buy row above, this label is shown for any value other than "1".
        if (!"1".equals(goodsInfo.getGpminbuynum())) {
            tv_activity_minBuy.setVisibility(View.VISIBLE);
            tv_activity_minBuy.setText(goodsInfo.getGpminbuynum() + "件起购");
        }

        GoodsActivity goods_activity = goodsInfo.getGoods_activity();

        // A goods activity with a key replaces the normal price: it hides the batch list and
        // tv_price and shows the activity price row instead.
        if (goods_activity != null && goods_activity.getKey() != null) {
            ll_activity_msg.setVisibility(View.VISIBLE);

            batchPriceRv.setVisibility(View.GONE);
            //拼团
            if ("teambuy".equals(goods_activity.getKey())) {
                ll_activity_msg.setBackgroundResource(R.drawable.bg_group_buy_tag);
                ll_team_buy.setVisibility(View.VISIBLE);
                String become = goods_activity.getTbnum();
                int tbsellnumber = goods_activity.getTbsellnumber();
                tv_group_become.setText(become + "件成团");
                tv_group_sole.setText(tbsellnumber + "件");
                // The percent is cast to int, which truncates it; for example, 66.9 becomes a
                // progress of 66.
                int progress = (int) goods_activity.getPercent();
                pb_goods_detail.setProgress(progress);
            } else if ("rebate".equals(goods_activity.getKey())) {
                ll_activity_msg.setBackgroundResource(R.drawable.bg_sale_tag);
            }
            ImageLoaderUtil.showWithNoHolder(activity, goods_activity.getSave_money_image(), iv_activity_icon);
            tv_activity_moneyName.setText("[" + goods_activity.getMoneyname() + "]");
            tv_activity_price.setText("¥" + AttestUtil.price(activity, goodsInfo.getGpprice()));
            tv_price.setVisibility(View.GONE);

            //隐藏原起订显示
            tv_min_buy.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goods_activity.getActivity_detail_img())) {
                String activity_detail_img = goods_activity.getActivity_detail_img();
                sample_image.setVisibility(View.VISIBLE);
                // This image is loaded with showWithNoCache, unlike the other images on the page.
                ImageLoaderUtil.showWithNoCache(this.activity, activity_detail_img, sample_image);
            }
            //限时折扣
            final String remainingtime = goodsInfo.getRemainingtime();
            // Remaining time is in seconds and is parsed with Long.parseLong, so it must be
            // numeric. Empty or "0" skips the countdown. For example, "3600" runs a timer of
            // 3,600,000 ms that ticks every 1000 ms.
            if (!TextUtils.isEmpty(remainingtime) && !remainingtime.equals("0")) {
                final long remainTime = Long.parseLong(goodsInfo.getRemainingtime());
                ll_count_down_root.setVisibility(View.VISIBLE);
                // Cancelling any earlier timer keeps two countdowns from writing to the same four
                // labels.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(remainTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // TimeUtil splits the remaining milliseconds into the day, hour, minute
                        // and second values shown in order.
                        long[] times = TimeUtil.countFormatTime(millisUntilFinished);
                        tv_limit_day.setText(times[0] + "");
                        tv_limit_hour.setText(times[1] + "");
                        tv_limit_minute.setText(times[2] + "");
                        tv_limit_second.setText(times[3] + "");
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the host reloads the same gpid to refresh
                        // prices, but only if it is a GoodsDetailActivity.
                        if (GoodsDetailFragment.this.activity instanceof GoodsDetailActivity) {
                            ((GoodsDetailActivity) GoodsDetailFragment.this.activity).getGoodsInfo(goodsInfo.getGpid());
                        }
                    }
                };
                countDownTimer.start();
            }
        }

        //Note: 现货商品
        FastshippingBean fastshipping = goodsInfo.getFastshipping();
        // The fast shipping row needs a non-empty message. Otherwise it is hidden explicitly.
        if (fastshipping != null && !TextUtils.isEmpty(fastshipping.getFastshippingmessage())) {
            fastShipLinear.setVisibility(View.VISIBLE);
            fastShipTitle.setText(fastshipping.getFastshippingtitle());
            fastShipMsg.setText(fastshipping.getFastshippingmessage());

            final String fastshippingtitlecolor = fastshipping.getFastshippingtitlecolor();
            if (!TextUtils.isEmpty(fastshippingtitlecolor)) {
                // Color.parseColor throws on a string it cannot read, so the title colour must be
                // in a form such as "#FF3300".
                fastShipTitle.setTextColor(Color.parseColor(fastshippingtitlecolor));
            }
        } else {
            fastShipLinear.setVisibility(View.GONE);
        }
    }

    private void initPointMsg() {
        // Returns early when goodsInfo is null, so this must run after goodsInfo is read from the
        // arguments.
        if (goodsInfo == null) {
            return;
        }

        ShareItem point_msg = goodsInfo.getPoint_msg();
        setShareText(point_msg, infoPointText);
    }

    /**
     * Styles a TextView from a ShareItem. Everything after the empty-text check sits in a try, so
     * a bad colour or size, or a null colour or size string, is printed rather than thrown; any
     * style steps already done stay applied.
     */
    private void setShareText(ShareItem shareItem, TextView textView) {
        if (shareItem == null) {
            return;
        }
        try {
            String text = shareItem.getText();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            textView.setVisibility(View.VISIBLE);

            textView.setText(text);

            String font_size = shareItem.getSize();
            String font_color = shareItem.getColor();
            String is_strikethru = shareItem.getIsstrikethru();
            // setPaintFlags replaces the whole flag set. "1" leaves only the strike-through flag,
            // and any other value clears every flag.
            if ("1".equals(is_strikethru)) {
                textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                textView.setPaintFlags(0);
            }

            if (!font_color.isEmpty()) {
                int textColor = Color.parseColor(font_color);
                textView.setTextColor(textColor);
                // The background is cast to GradientDrawable. A background of another type throws
                // here, after the text colour is already set, and the outer catch handles it.
                GradientDrawable background = (GradientDrawable) textView.getBackground();
                if (background != null) {
                    // The 1 px border takes the same colour as the text.
                    background.setStroke(1, textColor);
                }
            }
            if (!font_size.isEmpty()) {
                // The size string is read as sp. For example, "12" gives 12 sp, while a non-number
                // is caught below.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(font_size));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGoodsComment() {
        // Requests page 1 with a page size of 2, so at most two comments appear here next to the
        // total count.
        CommentListParams params = new CommentListParams();
        params.setPage(1);
        params.setPageSize(2);
        params.setGpid(goodsInfo.getGpid());

        ApiService.getInstance().getCommentList(params, new RequestCallBack<CommentList>() {
            @Override
            public void onFailure(Throwable e) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(CommentList commentList) {
                if (commentList == null) {
                    return;
                }

                // msgcode 0 means success. Any other code shows the server's domsg as a toast, and
                // a failed request changes nothing.
                if (commentList.getMsgcode() == 0) {
                    //Note: 成功
                    String total = commentList.getPage().getTotal();
                    totalCommentText.setText("共" + total + "条点评");

                    // A non-empty list hides the empty label and fills the list. An empty list
                    // shows the label, while the total text is set in both cases.
                    if (!commentList.getData().isEmpty()) {
                        emptyComment.setVisibility(View.GONE);

                        goodDetailCommRv.setLayoutManager(new LinearLayoutManager(activity));
                        GoodsCommentAdapter adapter = new GoodsCommentAdapter(activity, commentList.getData(), false);
                        goodDetailCommRv.setAdapter(adapter);
                    } else {
                        emptyComment.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(commentList.getDomsg());
                }
            }
        });
    }

    private void initCondition() {
        if (goodsInfo == null) {
            return;
        }
        OtherInfo otherinfo = goodsInfo.getOtherinfo();
        if (otherinfo == null) {
            return;
        }
        // When both lists are present, related goods win over package goods, because the package
        // branch is reached only through else.
        cGoods = otherinfo.getConditionalgoods();//附属商品的信息
        final ConditionalGoods pGoods = otherinfo.getPackagegoods();//套餐商品的信息

        if (cGoods != null && cGoods.getList().size() > 0) {
            cGoodsSize = cGoods.getList().size();
            conditionalLinear.setVisibility(View.VISIBLE);

            conditionedText.setText("该商品共有" + cGoodsSize + "件关联商品可选，点击去查看");

            // The lambda reads the field cGoods at click time, so a list replaced by
            // receiveCondictionList is what gets sent.
            conditionalLinear.setOnClickListener(v -> {
                Intent intent = new Intent(activity, ConditionalGoodsActivity.class);
                intent.putExtra("DATA", cGoods);
                intent.putExtra("Type", "NONE");
                startActivity(intent);
            });
        } else if (pGoods != null && pGoods.getList().size() > 0) {
            //显示套餐
            List<ConditionalGoods.ConditionalGoodsList> list = pGoods.getList();
            int size = list.size();
            conditionTitle.setText("套餐");
            conditionalLinear.setVisibility(View.VISIBLE);

            // The total adds each item's number. For example, items with 2 and 3 give "包含2款共5件商品".
            int totalNum = 0;
            for (int i = 0; i < size; i++) {
                totalNum += list.get(i).getNumber();
            }

            conditionedText.setText("包含" + size + "款共" + totalNum + "件商品, 点击查看");

            conditionalLinear.setOnClickListener(v -> {
                Intent intent = new Intent(activity, ConditionalGoodsActivity.class);
                intent.putExtra("DATA", pGoods);
                intent.putExtra("Type", "NONE");
                // IS_PACK true tells ConditionalGoodsActivity that the list holds package goods.
                // The related-goods branch sends no such extra.
                intent.putExtra("IS_PACK", true);
                startActivity(intent);
            });
        } else {
            conditionalLinear.setVisibility(View.GONE);
        }
    }

    private void initBatchPrice(ArrayList<BatchesItem> batchesItems) {
        // With batches, the batch grid replaces the single price line. Null or empty hides the
        // grid.
        if (batchesItems != null && batchesItems.size() > 0) {
            batchPriceRv.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.GONE);

            // Shows four batch prices per row.
            batchPriceRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            BatchPriceAdapter batchPriceAdapter = new BatchPriceAdapter(getActivity(), batchesItems, false);
            batchPriceRv.setAdapter(batchPriceAdapter);
        } else {
            batchPriceRv.setVisibility(View.GONE);
        }
    }


    private void initPackBanner() {
        if (goodsInfo == null) {
            return;
        }
        // Returns before changing any visibility when the package list is null or empty, so the
        // banner keeps its layout default.
        final ArrayList packItems = goodsInfo.getPackagelist();
        if (packItems == null || packItems.size() <= 0) {
            return;
        }
        packBanner.setVisibility(View.VISIBLE);
        packTitleLinear.setVisibility(View.VISIBLE);

        //Note: 计算页数，每页3个
        ArrayList<PackBannerBean> packagelist = new ArrayList<>();
        int size = packItems.size();
        // Splits the items into pages of three and rounds up. For example, 7 items give 2 full
        // pages plus a remainder of 1, so 3 pages; 2 items give 0 pages, which is raised to 1.
        int pages = size / 3;
        int left = size % 3;

        if (pages > 0) {
            if (left > 0) {
                pages++;
            }
        } else if (pages == 0) {
            pages = 1;
        }

        List pageList;
        // Tracing 7 items: i=0 takes items 0-3 and sets start=3, i=1 takes 3-6 and sets start=6,
        // and i=2 fails 9<7, takes 6-7 and breaks. For exactly 3 items, the first pass already
        // fails 3<3 and takes all of them.
        for (int i = 0, start = 0; i < pages; i++) {
            int end = i * 3;
            if (end + 3 < size) {
                // subList returns a view backed by packItems, so each page shares elements with
                // the full list.
                pageList = packItems.subList(start, end + 3);
                PackBannerBean packBannerBean = new PackBannerBean();
                packBannerBean.setPackList(pageList);
                packagelist.add(packBannerBean);
                start = end + 3;
            } else {
                pageList = packItems.subList(start, size);

                PackBannerBean packBannerBean = new PackBannerBean();
                packBannerBean.setPackList(pageList);
                packagelist.add(packBannerBean);
                break;
            }
        }
        packBanner.setViewFactory(new PackBannerAdapter());
        packBanner.setDataList(packagelist);
        packBanner.start();

        packTitleLinear.setOnClickListener(v -> {
            // The dialog receives the full package list, not a page. It shows on the activity's
            // fragment manager under the tag "detailPack".
            PackGoodsDialog.newInstance(goodsInfo.getGname(), StringUtil.getSkuValue(goodsInfo.getGpskuvalue()), packItems)
                    .show(getActivity().getSupportFragmentManager(), "detailPack");
        });
    }

    /**
     * Pager adapter that builds one PackFragment for each page bean, with the count equal to the
     * number of pages.
     */
    private class PackFragAdapter extends FragmentStatePagerAdapter {
        ArrayList<PackBannerBean> packs;

        public PackFragAdapter(FragmentManager fm, ArrayList<PackBannerBean> packs) {
            super(fm);
            this.packs = packs;
        }

        @Override
        public Fragment getItem(int position) {
            return PackFragment.newInstance(packs.get(position));
        }

        @Override
        public int getCount() {
            return packs.size();
        }
    }

    /**
     * 获取地址列表
     */
    private void getAddressList() {
        //开始加载
        loading_normal.setVisibility(View.VISIBLE);
        // Shows the loading indicator before the request. Both callbacks hide it again.
        ApiService.getInstance().getAddressList(new RequestCallBack<AddressMsg>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);
                showToast("网络不给力!");
                ApiService.log("member/addrlist", e.toString());
            }

            @Override
            public void onSuccess(AddressMsg addressMsg) {
                //停止加载
                loading_normal.setVisibility(View.GONE);
                // 0 stores the list and picks the default address. 8100001 opens login and
                // finishes the host activity. Any other code shows domsg only if it is non-empty.
                if (addressMsg.getMsgcode() == 0) {
                    addressList = addressMsg.getData();
                    setDefaultAddress();
                } else if (addressMsg.getMsgcode() == 8100001) {
                    User.LoginView(activity);
                    activity.finish();
                } else {
                    if (!TextUtils.isEmpty(addressMsg.getDomsg())) {
                        showToast(addressMsg.getDomsg());
                    }
                }
            }
        });
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress() {
        // An empty list shows a prompt whose "设置" button opens EditAddActivity with request 811.
        // onActivityResult reloads the addresses when that request returns.
        if (addressList.size() == 0) {
            if (addressBuilder == null) {
                addressBuilder = new AlertDialog.Builder(activity);
                addressBuilder.setTitle("温馨提示");
                addressBuilder.setMessage("暂无收货地址，请设置");
                addressBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                addressBuilder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, EditAddActivity.class);
                        startActivityForResult(intent, 811);
                    }
                });
            }
            addressBuilder.show();
        } else {
            // Every address marked as default is selected and triggers its own freight request.
            // All of those requests write to the same two labels.
            for (AddressData address : addressList) {
                if (address.is_default()) {
                    address.setSelect(true);
                    getAddressFreight(address);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        // These three views share the fragment's onClick, which tells them apart by view id.
        ll_choose_sku.setOnClickListener(this);
        check_freight_rule.setOnClickListener(this);
        ll_address_freight.setOnClickListener(this);

        totalCommentText.setOnClickListener(v -> {
            // Posts "JumpToComment" on the bus. This method does not react to that string itself.
            RxBus.getDefault().post("JumpToComment");
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_freight_rule://查看运费规则
                Intent intent = new Intent(activity, PostageActivity.class);
                Bundle bundle = new Bundle();
                // The postage screen gets the gsid inside a Bundle stored under "INTENT_KEY", not
                // as a direct extra.
                bundle.putString("INTENT_ID", goodsInfo.getGsid());
                intent.putExtra("INTENT_KEY", bundle);
                activity.startActivity(intent);
                break;
            case R.id.ll_address_list://地址选择
                if (addressFreightFragment == null) {
                    // The picker is built from the addressList reference held at this moment and
                    // reused until an address is chosen.
                    addressFreightFragment = AddressFreightFragment.newInstance(addressList);
                    addressFreightFragment.setOnAddressListener(new OnChangeAddressListener() {
                        @Override
                        public void onChangeAddress(AddressData address) {
                            // Marks only the address whose id matches as selected and clears the
                            // rest, so at most one id stays selected in addressList.
                            for (int i = 0; i < addressList.size(); i++) {
                                AddressData addressData = addressList.get(i);
                                if (addressData.getId().equals(address.getId())) {
                                    addressData.setSelect(true);
                                } else {
                                    addressData.setSelect(false);
                                }
                            }
                            addressFreightFragment.dismiss();
                            // Dropping the reference makes the next tap build a fresh picker.
                            addressFreightFragment = null;
                            getAddressFreight(address);
                        }
                    });
                }
                addressFreightFragment.show(activity.getSupportFragmentManager(), "freight");
                break;
            case R.id.ll_choose_sku://弹出sku选择界面

                showSkuDialog();

                break;
        }

    }

    private void showSkuDialog() {
        // Does nothing until the series request has succeeded. An empty series shows the server's
        // message instead of the dialog.
        if (seriesData == null) {
            return;
        }

        if (seriesData.getData() == null || seriesData.getData().size() <= 0) {
            if (!TextUtils.isEmpty(seriesData.getDomsg())) {
                showToast(seriesData.getDomsg());
            }
            return;
        }
        if (skuDialogFragment == null) {
            skuDialogFragment = SkuDialogFragment.newInstance(goodsInfo, seriesData.getData());
            skuDialogFragment.setOnDismissListener(this);
        }

        // A dialog that is still added is removed first, so show can add it to the fragment
        // manager again.
        if (skuDialogFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(skuDialogFragment).commit();
        }

        skuDialogFragment.show(activity.getSupportFragmentManager(), "sku");
    }

    /**
     * 根据地址获取快递费用
     */
    private void getAddressFreight(AddressData addr) {
        // Returns before touching any view when the address has no details. Otherwise the label
        // joins province, city, region and street with no separator.
        AddressInfo address = addr.getAddress();
        if(address == null){
            return;
        }
        tv_address.setText(address.getProvince() + address.getCity() + address.getRegion() + address.getAddress());

        //开始加载
        loading_normal.setVisibility(View.VISIBLE);

        // Freight is requested by gpid and province only, so addresses in the same province get
        // the same fee.
        ApiService.getInstance().getAddressFreight(goodsInfo.getGpid(), address.getProvince(), new RequestCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                loading_normal.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(String s) {
                //停止加载
                loading_normal.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(s);
                    // The response is parsed by hand: msgcode 0 shows express_fee from "data", and
                    // any other code toasts domsg.
                    int msgcode = object.optInt("msgcode");
                    String domsg = object.optString("domsg");
                    JSONObject data = object.optJSONObject("data");
                    if (msgcode == 0) {
                        String ex_fee = data.optString("express_fee");
                        tv_address_freight.setText("快递费:" + ex_fee);
                    } else {
                        showToast(domsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取系列商品
     */
    private void getSeriesSku() {
        // The series is requested by gid, which is not the gpid used elsewhere on this page.
        String gid = goodsInfo.getGid();

        //开始加载
        loading_normal.setVisibility(View.VISIBLE);
        ApiService.getInstance().getSeriesGoods(gid, new RequestCallBack<GoodsSeriesMsg>() {
            @Override
            public void onFailure(Throwable e) {
                showToast("网络不给力!");
                //停止加载
                loading_normal.setVisibility(View.GONE);
                ApiService.log("goods/series", e.toString());
            }

            @Override
            public void onSuccess(GoodsSeriesMsg msg) {
                //停止加载
                loading_normal.setVisibility(View.GONE);
                if (msg.getMsgcode() == 0) {
                    seriesData = msg;
                    // Each success replaces the SKU dialog with one built from the new series data
                    // and sets this fragment as its dismiss listener.
                    skuDialogFragment = SkuDialogFragment.newInstance(goodsInfo, msg.getData());
                    skuDialogFragment.setOnDismissListener(GoodsDetailFragment.this);
                } else {
                    showToast(msg.getDomsg());
                }
            }
        });
    }

    @Override
    public void onDismiss(String gp_id) {
        if (activity instanceof GoodsDetailActivity) {
            //刷新页面
            ((GoodsDetailActivity) activity).getGoodsInfo(gp_id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 811 is the request code used when the empty-address prompt opens EditAddActivity. The
        // result code is not checked before reloading.
        if (811 == requestCode) {
            getAddressList();
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveMsg(String msg) {
        if ("Pull".equals(msg)) {
            pullImg.animate().rotation(0);
            tv_pull_text.setText("上拉查看图文详情");
            mScrollView.scrollTo(0, 0);
        } else if ("Drop".equals(msg)) {
            pullImg.animate().rotation(180);
            tv_pull_text.setText("下拉返回商品");
        }
    }

    /**
     * Grid adapter for the service rules. getItem always returns null and getItemId always returns
     * 0.
     */
    private class ServiceAdapter extends BaseAdapter {

        /**
         * One holder field is reassigned on every getView call, from a new inflate or from the
         * recycled view's tag.
         */
        private ViewHolder mViewHolder;
        private ArrayList<ServiceRule> serviceRules;

        ServiceAdapter(ArrayList<ServiceRule> serviceRules) {
            this.serviceRules = serviceRules;
        }

        @Override
        public int getCount() {
            return serviceRules.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                // Inflated with a null parent, so the item layout's own root layout parameters are
                // not applied.
                convertView = View.inflate(getActivity(), R.layout.commodity_service_grid_item, null);
                mViewHolder.service_image = (ImageView) convertView.findViewById(R.id.service_image_grid_item);
                mViewHolder.service_text = (TextView) convertView.findViewById(R.id.service_text_grid_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            ServiceRule serviceRule = serviceRules.get(position);
            mViewHolder.service_text.setText(serviceRule.getLiname());
            ImageLoaderUtil.showWithNoHolder(activity, serviceRule.getLiimglink(), mViewHolder.service_image);
            return convertView;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private class ViewHolder {
            public TextView service_text;
            public ImageView service_image;
        }
    }

    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // With a video, page 0 is a video page built from the goods' video fields, and page p
            // shows image p - 1. For example, page 2 shows the second image.
            if (position == 0 && credentialsBean != null) {
                VideoData videoData = new VideoData();
                videoData.setVid(goodsInfo.getVideo());
                videoData.setConverImg(goodsInfo.getVideocoverimg());
                videoData.setvToken(goodsInfo.getVideotoken());
                return ShowVideoFragment.newInstance(videoData);
            } else {
                if (credentialsBean != null) {

                    // The image page gets the pager position, the single URL, the whole list, and
                    // a flag that says whether a video page comes first.
                    return ShowFragment.newInstance((position), ImgInfo.get(position - 1), ImgInfo, true);
                } else {
                    return ShowFragment.newInstance((position), ImgInfo.get(position), ImgInfo, false);
                }
            }
        }

        @Override
        public int getCount() {
            // Adds one page for the video. For example, 4 images with a video give 5 pages.
            if (credentialsBean != null) {
                showSize = ImgInfo.size() + 1;
            } else {
                showSize = ImgInfo.size();
            }
            return showSize;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and cancels any running countdown, so neither calls back into
        // this fragment after it is destroyed.
        RxBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveCondition(CondictionEvent event) {
        // Only events of type "NONE" are handled, which is the type this fragment sends to
        // ConditionalGoodsActivity. The selected count appended is the length of the event's JSON.
        if ("NONE".equals(event.getType())) {
            conditionedText.setText("该商品共有" + cGoodsSize + "件关联商品可选，已选" + event.getJson().length());
        }
    }
    @RxSubscribe(observeOnThread = EventThread.MAIN)
    private void receiveCondictionList(CondictionListEvent event) {
        // The related-goods list is replaced only if cGoods exists, so the next tap on the
        // related-goods row sends the updated list.
        if ("NONE".equals(event.getType())) {
            if(cGoods != null){
                cGoods.setList(event.getList());
            }
        }
    }
}
