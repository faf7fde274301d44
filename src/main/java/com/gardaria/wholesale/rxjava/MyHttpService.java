/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method maps to one POST
 * endpoint resolved against the Retrofit base URL, except one streaming GET that downloads from
 * any URL. Every POST takes a prebuilt okhttp3 RequestBody that is sent unchanged, so the caller
 * builds and encodes the payload. Responses arrive as RxJava Observables: String-typed methods
 * hand back the raw body for the caller to parse, while bean-typed methods rely on a registered
 * converter to map the body into that class. The methods share no state and set no call order
 * among themselves; with Retrofit's RxJava 2 call adapter, each subscription issues its own
 * request.
 */
package com.gardaria.wholesale.rxjava;

import com.gardaria.wholesale.base.BaseBean;
import com.gardaria.wholesale.base.KBaseBean;
import com.gardaria.wholesale.bean.after.AfterServiceDetail;
import com.gardaria.wholesale.bean.after.AfterServiceOrder;
import com.gardaria.wholesale.bean.after.AliUploadToken;
import com.gardaria.wholesale.bean.after.AliVideoPlayToken;
import com.gardaria.wholesale.bean.after.EnumListBean;
import com.gardaria.wholesale.bean.after.MtStsToken;
import com.gardaria.wholesale.bean.after.UploadData;
import com.gardaria.wholesale.bean.balance.BalanceList;
import com.gardaria.wholesale.bean.book.BookListBean;
import com.gardaria.wholesale.bean.cart.CartsMsg;
import com.gardaria.wholesale.bean.category.CategoryMsg;
import com.gardaria.wholesale.bean.comment.CommentList;
import com.gardaria.wholesale.bean.complain.ComplainInfoMsg;
import com.gardaria.wholesale.bean.complain.ComplainList;
import com.gardaria.wholesale.bean.complain.RelativeDataBean;
import com.gardaria.wholesale.bean.coupon.CouponBagList;
import com.gardaria.wholesale.bean.coupon.CouponBagLogList;
import com.gardaria.wholesale.bean.coupon.CouponBagMemberList;
import com.gardaria.wholesale.bean.coupon.CouponEnumItem;
import com.gardaria.wholesale.bean.coupon.CouponList;
import com.gardaria.wholesale.bean.dengcoin.DengCoinInfo;
import com.gardaria.wholesale.bean.dengcoin.DengCoinList;
import com.gardaria.wholesale.bean.franchisee.FansInfo;
import com.gardaria.wholesale.bean.franchisee.FansRecentList;
import com.gardaria.wholesale.bean.franchisee.FranchiseeCustomerList;
import com.gardaria.wholesale.bean.franchisee.FranchiseeFansList;
import com.gardaria.wholesale.bean.franchisee.FranchiseeInstallList;
import com.gardaria.wholesale.bean.franchisee.ProvinceListBean;
import com.gardaria.wholesale.bean.goods.ActivityBanner;
import com.gardaria.wholesale.bean.goods.ActivityConfig;
import com.gardaria.wholesale.bean.goods.BusManagerBean;
import com.gardaria.wholesale.bean.goods.CollectionMsg;
import com.gardaria.wholesale.bean.goods.CommentResponse;
import com.gardaria.wholesale.bean.goods.GoodsAssociation;
import com.gardaria.wholesale.bean.goods.GoodsCount;
import com.gardaria.wholesale.bean.goods.GoodsInfoMsg;
import com.gardaria.wholesale.bean.goods.GoodsListSeriesBean;
import com.gardaria.wholesale.bean.goods.GoodsSeriesMsg;
import com.gardaria.wholesale.bean.goods.GoodsTypeBean;
import com.gardaria.wholesale.bean.home.ActivityGoodsMsg;
import com.gardaria.wholesale.bean.home.AdvertMsg;
import com.gardaria.wholesale.bean.home.BrandListMsg;
import com.gardaria.wholesale.bean.home.GoodsListMsg;
import com.gardaria.wholesale.bean.home.HomePopBanner;
import com.gardaria.wholesale.bean.home2.HomePageTypeList;
import com.gardaria.wholesale.bean.im.ImGoods;
import com.gardaria.wholesale.bean.im.ImOrder;
import com.gardaria.wholesale.bean.maintain.MaintainBalanceList;
import com.gardaria.wholesale.bean.maintain.MaintainCustomerList;
import com.gardaria.wholesale.bean.maintain.MaintainWithdrawList;
import com.gardaria.wholesale.bean.maintain.MaintenanceOrderList;
import com.gardaria.wholesale.bean.maintain.MaintenancePriceList;
import com.gardaria.wholesale.bean.maintain.MaintenanceStateList;
import com.gardaria.wholesale.bean.maintain.WithdrawStateList;
import com.gardaria.wholesale.bean.member.AddressMsg;
import com.gardaria.wholesale.bean.member.AppVersion;
import com.gardaria.wholesale.bean.member.BankAccountList;
import com.gardaria.wholesale.bean.member.HomeAdBean;
import com.gardaria.wholesale.bean.member.IntegralLisMsg;
import com.gardaria.wholesale.bean.member.LogisticsList;
import com.gardaria.wholesale.bean.member.NoticeInfoMsg;
import com.gardaria.wholesale.bean.member.NoticeList;
import com.gardaria.wholesale.bean.member.PushMsgList;
import com.gardaria.wholesale.bean.member.RankListBean;
import com.gardaria.wholesale.bean.member.SampleCouponMsg;
import com.gardaria.wholesale.bean.member.ServiceInfo;
import com.gardaria.wholesale.bean.member.StatisticListBean;
import com.gardaria.wholesale.bean.member.SystemLogistics;
import com.gardaria.wholesale.bean.member.SystemPickMsg;
import com.gardaria.wholesale.bean.member.TipsListBean;
import com.gardaria.wholesale.bean.member.YpInfoBean;
import com.gardaria.wholesale.bean.mytrack.TrackBrandsList;
import com.gardaria.wholesale.bean.mytrack.TrackGoodsList;
import com.gardaria.wholesale.bean.order.CheckOrderInfoMsg;
import com.gardaria.wholesale.bean.order.FreightRuleMsg;
import com.gardaria.wholesale.bean.order.LogisticsInfo;
import com.gardaria.wholesale.bean.order.MiniProgramPayInfo;
import com.gardaria.wholesale.bean.order.OrderConditions;
import com.gardaria.wholesale.bean.order.OrderInfoMsg;
import com.gardaria.wholesale.bean.order.OrderListMsg;
import com.gardaria.wholesale.bean.order.OrderStateMsg;
import com.gardaria.wholesale.bean.order.PayTypeList;
import com.gardaria.wholesale.bean.order.SupplierContact;
import com.gardaria.wholesale.bean.pavilion.PavilionChooseGoodsList;
import com.gardaria.wholesale.bean.pavilion.PavilionInfo;
import com.gardaria.wholesale.bean.pavilion.PavilionMap;
import com.gardaria.wholesale.bean.promoter.AuthInfo;
import com.gardaria.wholesale.bean.promoter.CommissionFchList;
import com.gardaria.wholesale.bean.promoter.CommissionInfo;
import com.gardaria.wholesale.bean.promoter.CommissionList;
import com.gardaria.wholesale.bean.promoter.CommissionOrderInfo;
import com.gardaria.wholesale.bean.promoter.CommissionStateList;
import com.gardaria.wholesale.bean.promoter.DccList;
import com.gardaria.wholesale.bean.promoter.DwcList;
import com.gardaria.wholesale.bean.promoter.FranchiseList;
import com.gardaria.wholesale.bean.promoter.FranchiseeGoodsList;
import com.gardaria.wholesale.bean.promoter.FranchiseeInfo;
import com.gardaria.wholesale.bean.promoter.WithdrawInfo;
import com.gardaria.wholesale.bean.promoter.WithdrawList;
import com.gardaria.wholesale.bean.search.SearchHistoryBean;
import com.gardaria.wholesale.bean.sort.SortChooseBrandListBean;
import com.gardaria.wholesale.bean.sort.SortChooseGoodsListBean;
import com.gardaria.wholesale.bean.sort.SortSetListBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation from these declarations at runtime. Each return type
 * therefore needs a registered RxJava call adapter and a converter that can produce its body type.
 * A method that fails those checks errors when it is first used, not at compile time.
 */
public interface MyHttpService {
    /**
     * Like every Observable<String> method here, this hands the whole response body to the
     * subscriber as text. Nothing in this interface checks a status field, so the caller parses
     * the body and decides whether the call succeeded.
     */
    @POST("member/logoff")
    Observable<String> memberLogout(@Body RequestBody parameters);

    /**
     * Paths carry no leading slash, so Retrofit appends each one to the base URL's path. Adding a
     * slash to any path here would discard the path segments the base URL ends with.
     */
    @POST("member/ver")
    Observable<AppVersion> updateVersion(@Body RequestBody parameters);

    /**
     * Registration also exists as memberRegister under the memberdc prefix. The two methods post
     * to different endpoints and share only the raw String response type.
     */
    @POST("member/reg")
    Observable<String> memberReg(@Body RequestBody parameters);

    /**
     * The RequestBody is sent exactly as built, with its own content type. Retrofit rejects a null
     * body argument with an IllegalArgumentException while building the request, so callers must
     * pass a body even when it carries no fields.
     */
    @POST("member/login")
    Observable<String> login(@Body RequestBody parameters);

    @POST("order/conditions")
    Observable<OrderConditions> getOrderConditions(@Body RequestBody parameters);

    /**
     * Captcha paths also exist under memberdc (getCaptcha, getSmsCap) and func220712
     * (getPayPwdCap). Each method targets only its own path.
     */
    @POST("member/cap")
    Observable<String> getImgCode(@Body RequestBody parameters);

    @POST("member/samplecouponlist")
    Observable<SampleCouponMsg> getCashCouponList(@Body RequestBody parameters);

    @POST("member/liststatistics")
    Observable<StatisticListBean> getStaticsList(@Body RequestBody parameters);

    /**
     * Closing the account posts to member/closeaccount and is parsed into TipsListBean.
     * memberLogout, by contrast, posts to member/logoff and keeps its response as a raw String.
     */
    @POST("member/closeaccount")
    Observable<TipsListBean> unregisterAccount(@Body RequestBody parameters);

    @POST("homepage/ad")
    Observable<AdvertMsg> getHomeAdvertList(@Body RequestBody parameters);

    @POST("brand/list")
    Observable<BrandListMsg> getBrandList(@Body RequestBody parameters);

    /**
     * goods/list is also declared by getGoodsCount, which parses the same endpoint into
     * GoodsCount. The path cannot tell the two apart, so both bean classes have to accept whatever
     * this endpoint returns for the given body.
     */
    @POST("goods/list")
    Observable<GoodsListMsg> getGoodsList(@Body RequestBody parameters);

    /**
     * activity/goodslist is declared twice: here parsed into GoodsListMsg, and in getActivityGoods
     * into ActivityGoodsMsg. Only the method chosen decides the bean type.
     */
    @POST("activity/goodslist")
    Observable<GoodsListMsg> getActivityGoodsList(@Body RequestBody parameters);

    @POST("member/info")
    Observable<String> getMemberInfo(@Body RequestBody parameters);

    @POST("member/headimg")
    Observable<String> updateHeadImg(@Body RequestBody parameters);

    @POST("categoryv2/list")
    Observable<String> getCategoryV2List(@Body RequestBody parameters);

    /**
     * multipled/arealist is also declared by getProvinceList, which parses it into
     * ProvinceListBean. This variant leaves the same body as a String.
     */
    @POST("multipled/arealist")
    Observable<String> getAreaList(@Body RequestBody parameters);

    @POST("multipled/dengcustomservice")
    Observable<String> getDengService(@Body RequestBody parameters);

    /**
     * The cart group spans cart/list, cart/add, cart/update, cart/del and cart/count. Only the
     * list is parsed into a bean; the count and the write results come back as raw strings.
     */
    @POST("cart/list")
    Observable<CartsMsg> getCartList(@Body RequestBody parameters);

    @POST("goods/info")
    Observable<GoodsInfoMsg> getGoodsInfo(@Body RequestBody parameters);

    /**
     * The address list is bean-typed, while the add, update, delete and set-default calls that
     * follow return raw strings. None of them takes a path parameter, so the body must identify
     * the address being changed.
     */
    @POST("member/addrlist")
    Observable<AddressMsg> getAddressList(@Body RequestBody parameters);

    @POST("member/addradd")
    Observable<String> addNewAddress(@Body RequestBody parameters);

    @POST("member/addrupdate")
    Observable<String> updateAddress(@Body RequestBody parameters);

    @POST("member/addrdel")
    Observable<String> deleteAddress(@Body RequestBody parameters);

    @POST("member/addrsetdef")
    Observable<String> setDefaultAddress(@Body RequestBody parameters);

    @POST("member/mns")
    Observable<String> getMnsCode(@Body RequestBody parameters);

    @POST("member/newpwd")
    Observable<String> findMemberPwd(@Body RequestBody parameters);

    @POST("consign/getconsign")
    Observable<String> getAddressFreight(@Body RequestBody parameters);

    /**
     * Freight rules are parsed into FreightRuleMsg, while the per-address freight from
     * getAddressFreight on consign/getconsign stays raw text.
     */
    @POST("multipled/freightrulelist")
    Observable<FreightRuleMsg> getFreightRule(@Body RequestBody parameters);

    @POST("cart/add")
    Observable<String> cartAdd(@Body RequestBody parameters);

    /**
     * OrderListMsg also types getCheckOrderList on auditorder/list, so this one bean has to fit
     * both endpoints' responses. Changing its fields affects both calls.
     */
    @POST("order/list")
    Observable<OrderListMsg> getOrderList(@Body RequestBody parameters);

    @POST("cart/update")
    Observable<String> updateCartCount(@Body RequestBody parameters);

    @POST("complaint/create")
    Observable<String> complainAdd(@Body RequestBody parameters);

    @POST("goods/reviewlist")
    Observable<CommentResponse> getGoodsReviewList(@Body RequestBody parameters);

    @POST("order/info")
    Observable<OrderInfoMsg> getOrderInfo(@Body RequestBody parameters);

    /**
     * Receipt, review and cancel are separate order/tobe* endpoints, as is installation through
     * confirmInstall. Each is a plain POST with a constant path, so the target order travels in
     * the body.
     */
    @POST("order/tobereceipt")
    Observable<String> orderReceipt(@Body RequestBody parameters);

    @POST("order/tobereview")
    Observable<String> confirmComment(@Body RequestBody parameters);

    @POST("order/tobecancel")
    Observable<String> orderCancel(@Body RequestBody parameters);

    @POST("order/paytypelist")
    Observable<PayTypeList> getPayList(@Body RequestBody parameters);

    /**
     * OrderStateMsg is reused by getCheckOrderState, so both order-state responses are parsed
     * through one class.
     */
    @POST("order/state")
    Observable<OrderStateMsg> getOrderState(@Body RequestBody parameters);

    @POST("member/pointlist")
    Observable<IntegralLisMsg> getMemberIntegral(@Body RequestBody parameters);

    /**
     * Payment data is parsed into MiniProgramPayInfo. The other payment paths (checkOrderPayState,
     * orderYeePay and balancePayDeng) return raw text instead.
     */
    @POST("order/paydata")
    Observable<MiniProgramPayInfo> getOrderPayData(@Body RequestBody parameters);

    /**
     * Hot search keys and association suggestions come from two different paths, but both parse
     * into GoodsAssociation.
     */
    @POST("multipled/hotsearchkey")
    Observable<GoodsAssociation> getGoodsHotSearch(@Body RequestBody parameters);

    @POST("multipled/association")
    Observable<GoodsAssociation> getGoodsAssociation(@Body RequestBody parameters);

    /**
     * Confirm and create are two separate order endpoints, both answered with raw text. This
     * interface does not chain them.
     */
    @POST("order/confirm")
    Observable<String> orderConfirm(@Body RequestBody parameters);

    @POST("order/create")
    Observable<String> orderCreate(@Body RequestBody parameters);

    @POST("complaint/info")
    Observable<ComplainInfoMsg> getComplaintInfo(@Body RequestBody parameters);

    @POST("complaint/list")
    Observable<ComplainList> getComplaintList(@Body RequestBody parameters);

    @POST("aftersalesservice/listserviceorder")
    Observable<AfterServiceOrder> getAfterServiceOrder(@Body RequestBody parameters);

    @POST("aftersalesservice/infoserviceorder")
    Observable<AfterServiceDetail> getAfterServiceInfo(@Body RequestBody parameters);

    /**
     * The after-sales group obtains four tokens of three types. afterSalesRefreshToken and
     * getAfterSalesUploadToken yield AliUploadToken, afterSalesServiceToken yields MtStsToken, and
     * getAfterSalesVideoToken yields AliVideoPlayToken.
     */
    @POST("aftersalesservice/refreshtoken")
    Observable<AliUploadToken> afterSalesRefreshToken(@Body RequestBody parameters);

    @POST("cart/del")
    Observable<String> deleteCart(@Body RequestBody parameters);

    @POST("yp/bankaccounttype")
    Observable<String> getBankAccountType(@Body RequestBody parameters);

    @POST("brand/info")
    Observable<String> getBrandInfo(@Body RequestBody parameters);

    @POST("yp/info")
    Observable<YpInfoBean> getYpInfo(@Body RequestBody parameters);

    @POST("yp/filesave")
    Observable<String> saveYpFile(@Body RequestBody parameters);

    @POST("yp/save")
    Observable<String> saveYpInfo(@Body RequestBody parameters);

    @POST("yp/customertype")
    Observable<String> getYpCustomerType(@Body RequestBody parameters);

    @POST("customereasemob/infoeasemob")
    Observable<String> getEaseUserInfo(@Body RequestBody parameters);

    @POST("comment/info")
    Observable<String> getCommentInfo(@Body RequestBody parameters);

    /**
     * This returns KBaseBean rather than String, so the configured converter maps the body. The
     * same holds for the other KBaseBean-typed write calls, such as commitAddLogistics and
     * sortSetTop.
     */
    @POST("aftersalesservice/applyservice")
    Observable<KBaseBean> commitApplyService(@Body RequestBody parameters);

    /**
     * Title, type, reason and logistics choices all parse into EnumListBean, so that one class has
     * to accept each of these four responses.
     */
    @POST("aftersalesservice/listservicetitle")
    Observable<EnumListBean> getAfterServiceTitle(@Body RequestBody parameters);

    @POST("aftersalesservice/ststoken")
    Observable<MtStsToken> afterSalesServiceToken(@Body RequestBody parameters);

    @POST("aftersalesservice/listservicetype")
    Observable<EnumListBean> getAfterServiceType(@Body RequestBody parameters);

    @POST("aftersalesservice/listservicereason")
    Observable<EnumListBean> getAfterServiceReason(@Body RequestBody parameters);

    @POST("aftersalesservice/uploadtoken")
    Observable<AliUploadToken> getAfterSalesUploadToken(@Body RequestBody parameters);

    @POST("aftersalesservice/videotoken")
    Observable<AliVideoPlayToken> getAfterSalesVideoToken(@Body RequestBody parameters);

    /**
     * The picture upload posts a RequestBody like every other call here. Any image or multipart
     * encoding is therefore done by whoever builds that body.
     */
    @POST("aftersalesservice/updateimages")
    Observable<UploadData> uploadAfterPicture(@Body RequestBody parameters);

    @POST("aftersalesservice/addlogistics")
    Observable<KBaseBean> commitAddLogistics(@Body RequestBody parameters);

    @POST("aftersalesservice/listservicelogistics")
    Observable<EnumListBean> getAfterServiceLogistics(@Body RequestBody parameters);

    @POST("commission/list")
    Observable<CommissionList> getCommissionList(@Body RequestBody parameters);

    @POST("commission/state")
    Observable<CommissionStateList> getCommissionState(@Body RequestBody parameters);

    @POST("commission/orderinfo")
    Observable<CommissionOrderInfo> getCommissionOrderInfo(@Body RequestBody parameters);

    @POST("commission/withdrawlist")
    Observable<WithdrawList> getCommissionWithdrawList(@Body RequestBody parameters);

    @POST("commission/info")
    Observable<CommissionInfo> getCommissionInfo(@Body RequestBody parameters);

    @POST("commission/withdrawinfo")
    Observable<WithdrawInfo> getCommissionWithdrawInfo(@Body RequestBody parameters);

    @POST("commission/withdraw")
    Observable<String> commissionWithdraw(@Body RequestBody parameters);

    /**
     * fhclist and wifhclist share CommissionFchList, so a field added for one response is also
     * read from the other.
     */
    @POST("commission/fhclist")
    Observable<CommissionFchList> getCommissionFchList(@Body RequestBody parameters);

    @POST("commission/wifhclist")
    Observable<CommissionFchList> getCommissionWiFchList(@Body RequestBody parameters);

    @POST("commission/dcwclist")
    Observable<DwcList> getCommissionDcwclist(@Body RequestBody parameters);

    @POST("commission/dcclist")
    Observable<DccList> getCommissionDcclist(@Body RequestBody parameters);

    /**
     * Comment media tokens mirror the after-sales ones: image STS parses into MtStsToken, video
     * STS into AliUploadToken, and video auth into AliVideoPlayToken. The same token beans serve
     * both features.
     */
    @POST("comment/imgsts")
    Observable<MtStsToken> getCommentImgSts(@Body RequestBody parameters);

    @POST("comment/videosts")
    Observable<AliUploadToken> getCommentVideoSts(@Body RequestBody parameters);

    @POST("comment/videoauth")
    Observable<AliVideoPlayToken> getCommentVideoAuth(@Body RequestBody parameters);

    @POST("comment/add")
    Observable<KBaseBean> goodCommentAdd(@Body RequestBody parameters);

    @POST("complaint/relativedata")
    Observable<RelativeDataBean> getRelativeList(@Body RequestBody parameters);

    @POST("complaint/uploadImage")
    Observable<String> uploadComplainImg(@Body RequestBody parameters);

    @POST("member/update")
    Observable<String> updateMemberInfo(@Body RequestBody parameters);

    @POST("multipled/eshopconfig")
    Observable<String> getEshopData(@Body RequestBody parameters);

    /**
     * goodssortset/setlist is declared twice: here with SortSetListBean, and in brandSortList with
     * KBaseBean. The latter keeps only what KBaseBean maps from that same response.
     */
    @POST("goodssortset/setlist")
    Observable<SortSetListBean> goodsSortSetList(@Body RequestBody parameters);

    @POST("goodssortset/choosegoods")
    Observable<SortChooseGoodsListBean> goodsSortChoose(@Body RequestBody parameters);

    @POST("goodssortset/settop")
    Observable<KBaseBean> sortSetTop(@Body RequestBody parameters);

    @POST("goodssortset/canceltop")
    Observable<KBaseBean> sortCancelTop(@Body RequestBody parameters);

    @POST("goodssortset/delset")
    Observable<KBaseBean> delSortSet(@Body RequestBody parameters);

    @POST("goodssortset/setlist")
    Observable<KBaseBean> brandSortList(@Body RequestBody parameters);

    @POST("goodssortset/saveset")
    Observable<KBaseBean> saveSortSet(@Body RequestBody parameters);

    @POST("goodssortset/choosebrand")
    Observable<SortChooseBrandListBean> goodsBrandChoose(@Body RequestBody parameters);

    @POST("aftersalesservice/relayservice")
    Observable<KBaseBean> addRelayService(@Body RequestBody parameters);

    /**
     * These two customereasemob calls return ImOrder and ImGoods. The other calls under that
     * prefix, such as getEaseUserInfo, getStsToken and msgRecall, return raw strings.
     */
    @POST("customereasemob/listorder")
    Observable<ImOrder> getImOrderList(@Body RequestBody parameters);

    @POST("customereasemob/listgoods")
    Observable<ImGoods> getImGoodsList(@Body RequestBody parameters);

    /**
     * The func220712 prefix groups the balance calls: captcha, password, info, log list and log
     * types. Only balanceLogList and balanceLogType are parsed into beans.
     */
    @POST("func220712/captcha")
    Observable<String> getPayPwdCap(@Body RequestBody parameters);

    @POST("func220712/savepassword")
    Observable<String> balanceSavePassword(@Body RequestBody parameters);

    @POST("func220712/info")
    Observable<String> getBalanceInfo(@Body RequestBody parameters);

    @POST("order/tobeinstall")
    Observable<String> confirmInstall(@Body RequestBody parameters);

    @POST("order/reaList")
    Observable<String> getAreaOrderList(@Body RequestBody parameters);

    @POST("order/areaMonthCount")
    Observable<String> getAreaMonthCount(@Body RequestBody parameters);

    @POST("order/checkpay")
    Observable<String> checkOrderPayState(@Body RequestBody parameters);

    @POST("order/yeepay")
    Observable<String> orderYeePay(@Body RequestBody parameters);

    @POST("maintain/orderlist")
    Observable<MaintenanceOrderList> getMaintenanceOrderList(@Body RequestBody parameters);

    @POST("maintain/orderinfo")
    Observable<String> getMaintenanceInfo(@Body RequestBody parameters);

    @POST("maintain/pricelist")
    Observable<MaintenancePriceList> getMaintenancePrice(@Body RequestBody parameters);

    @POST("maintain/customerinfo")
    Observable<MaintenanceOrderList> getMaintenanceCustomerInfo(@Body RequestBody parameters);

    @POST("maintain/customerlist")
    Observable<MaintainCustomerList> getMaintenanceCustomerList(@Body RequestBody parameters);

    @POST("maintain/orderstate")
    Observable<MaintenanceStateList> getMaintenanceState(@Body RequestBody parameters);

    @POST("maintain/withdrawstate")
    Observable<WithdrawStateList> getWithdrawState(@Body RequestBody parameters);

    @POST("func220712/loglist")
    Observable<BalanceList> balanceLogList(@Body RequestBody parameters);

    @POST("order/pay_deng")
    Observable<String> balancePayDeng(@Body RequestBody parameters);

    @POST("maintain/takeorder")
    Observable<KBaseBean> maintenanceTakeOrder(@Body RequestBody parameters);

    /**
     * getMaintainWithdraw and maintainApplyWithdraw return raw text, while maintainWithdraw
     * returns KBaseBean. All three post to different paths.
     */
    @POST("maintain/withdrawcount")
    Observable<String> getMaintainWithdraw(@Body RequestBody parameters);

    @POST("maintain/applywithdraw")
    Observable<String> maintainApplyWithdraw(@Body RequestBody parameters);

    @POST("maintain/withdraw")
    Observable<KBaseBean> maintainWithdraw(@Body RequestBody parameters);

    @POST("maintain/detailed")
    Observable<MaintainBalanceList> maintainDetail(@Body RequestBody parameters);

    @POST("maintain/withdrawlist")
    Observable<MaintainWithdrawList> maintainWithdrawList(@Body RequestBody parameters);

    @POST("multipled/customservice")
    Observable<SupplierContact> getSupplierContact(@Body RequestBody parameters);

    @POST("customereasemob/assigncustomer")
    Observable<String> assigncustomer(@Body RequestBody parameters);

    /**
     * Retrofit hands the converter the full generic return type, so
     * BaseBean<ArrayList<CouponEnumItem>> arrives with its element type intact. Six methods here
     * share this exact type for their enum lists.
     */
    @POST("func220712/logtype")
    Observable<BaseBean<ArrayList<CouponEnumItem>>> balanceLogType(@Body RequestBody parameters);

    @POST("member/listcustomerposition")
    Observable<RankListBean> getRandList(@Body RequestBody parameters);

    @POST("franchises/listsc")
    Observable<FranchiseList> getFranchisesList(@Body RequestBody parameters);

    @POST("activity/banner")
    Observable<ActivityBanner> getActivityBanner(@Body RequestBody parameters);

    @POST("activity/config")
    Observable<ActivityConfig> getActivityConfig(@Body RequestBody parameters);

    @POST("activity/goodslist")
    Observable<ActivityGoodsMsg> getActivityGoods(@Body RequestBody parameters);

    /**
     * BaseBean wraps a single DengCoinInfo here. fansInfo, pavilionInfo, pavilionGetMap and
     * getServiceInfo use the same wrapper around their own payload types.
     */
    @POST("memberdengcoin/info")
    Observable<BaseBean<DengCoinInfo>> memberdengcoinInfo(@Body RequestBody parameters);

    @POST("usermanagement/customerlist")
    Observable<FranchiseeCustomerList> getPromoteCustomerList(@Body RequestBody parameters);

    /**
     * Scan, cart, order and favourite histories all parse into FansRecentList, while the install
     * history uses FranchiseeInstallList.
     */
    @POST("usermanagement/fhscanlist")
    Observable<FansRecentList> getFhScanList(@Body RequestBody parameters);

    @POST("usermanagement/fhcartlist")
    Observable<FansRecentList> getFhCartList(@Body RequestBody parameters);

    @POST("usermanagement/fhorderlist")
    Observable<FansRecentList> getFhOrderList(@Body RequestBody parameters);

    @POST("usermanagement/fhinstalllist")
    Observable<FranchiseeInstallList> getFhInstallList(@Body RequestBody parameters);

    @POST("usermanagement/fhfavlist")
    Observable<FansRecentList> getFhFavList(@Body RequestBody parameters);

    /**
     * Coupon and coupon-bag lists each have their own bean, while their type and state lookups use
     * the shared enum-list wrapper.
     */
    @POST("func220701/couponlist")
    Observable<CouponList> getCouponList(@Body RequestBody parameters);

    @POST("func220701/coupontypelist")
    Observable<BaseBean<ArrayList<CouponEnumItem>>> getCouponTypeList(@Body RequestBody parameters);

    @POST("func220701/couponstate2list")
    Observable<BaseBean<ArrayList<CouponEnumItem>>> getCouponStateList(@Body RequestBody parameters);

    @POST("func220701/couponbag")
    Observable<CouponBagList> getCouponBagList(@Body RequestBody parameters);

    @POST("func220701/couponbaglog")
    Observable<CouponBagLogList> getCouponBagLogList(@Body RequestBody parameters);

    @POST("func220701/getmember")
    Observable<CouponBagMemberList> getCouponBagMemberList(@Body RequestBody parameters);

    @POST("func220701/couponbagstate2list")
    Observable<BaseBean<ArrayList<CouponEnumItem>>> getCouponBagStateList(@Body RequestBody parameters);

    @POST("func220701/couponbaglogstate")
    Observable<BaseBean<ArrayList<CouponEnumItem>>> getCouponBagLogStateList(@Body RequestBody parameters);

    @POST("memberdengcoin/loglist")
    Observable<DengCoinList> memberdengcoinLoglist(@Body RequestBody parameters);

    @POST("memberdengcoin/logtype")
    Observable<BaseBean<ArrayList<CouponEnumItem>>> memberdengcoinLogtype(@Body RequestBody parameters);

    @POST("func220701/couponsend")
    Observable<KBaseBean> couponSend(@Body RequestBody parameters);

    @POST("usermanagement/send")
    Observable<KBaseBean> fansSend(@Body RequestBody parameters);

    @POST("usermanagement/fhfanslist")
    Observable<FranchiseeFansList> getPromoteFansList(@Body RequestBody parameters);

    /**
     * Installation is confirmed here under usermanagement and parsed as KBaseBean. This is
     * distinct from confirmInstall on order/tobeinstall, which returns raw text.
     */
    @POST("usermanagement/tobeinstall")
    Observable<KBaseBean> fhConfirmInstall(@Body RequestBody parameters);

    @POST("usermanagement/fhmemberinfo")
    Observable<BaseBean<FansInfo>> fansInfo(@Body RequestBody parameters);

    /**
     * The IM upload token arrives as raw text, not through one of the token beans used by
     * after-sales, comments and pavilions.
     */
    @POST("customereasemob/uploadtoken")
    Observable<String> getStsToken(@Body RequestBody parameters);

    @POST("customereasemob/upload ")
    Observable<String> uploadImFile(@Body RequestBody parameters);

    @POST("customereasemob/recall")
    Observable<String> msgRecall(@Body RequestBody parameters);

    @POST("adsystem/bigscreenad")
    Observable<HomeAdBean> getHomeAd(@Body RequestBody parameters);

    @POST("franchises/infosc")
    Observable<FranchiseeInfo> getFranchisesInfo(@Body RequestBody parameters);

    @POST("franchises/config")
    Observable<String> getFranchisesConfig(@Body RequestBody parameters);

    /**
     * Cart, favourite, order and related goods lists for a franchise all share
     * FranchiseeGoodsList.
     */
    @POST("franchises/cglistsc")
    Observable<FranchiseeGoodsList> getFranchisesCartGoods(@Body RequestBody parameters);

    @POST("franchises/fglistsc")
    Observable<FranchiseeGoodsList> getFranchisesMarkGoods(@Body RequestBody parameters);

    @POST("franchises/oglistsc")
    Observable<FranchiseeGoodsList> getFranchisesOrderGoods(@Body RequestBody parameters);

    @POST("franchises/goodslistsc")
    Observable<FranchiseeGoodsList> getFranchisesAboutGoods(@Body RequestBody parameters);

    @POST("franchises/sumordermoney")
    Observable<String> getFranchisesSumMoney(@Body RequestBody parameters);

    @POST("franchises/updatesc")
    Observable<String> updateFranchisee(@Body RequestBody parameters);

    @POST("franchises/addsc")
    Observable<String> addFranchises(@Body RequestBody parameters);

    @POST("customereasemob/unreadnum")
    Observable<String> getWebImUnReadNum(@Body RequestBody parameters);

    /**
     * Custom logistics entries follow the address pattern: the list is bean-typed, while the
     * update, add and delete calls return raw strings.
     */
    @POST("member/customconsignlist")
    Observable<LogisticsList> getLogisticsList(@Body RequestBody parameters);

    @POST("order/logisticsinfo")
    Observable<LogisticsInfo> getLogisticsInfo(@Body RequestBody parameters);

    @POST("member/customconsignupdate")
    Observable<String> updateLogistics(@Body RequestBody parameters);

    @POST("member/customconsignadd")
    Observable<String> addNewLogistics(@Body RequestBody parameters);

    @POST("member/customconsigndel")
    Observable<String> deleteLogistics(@Body RequestBody parameters);

    @POST("multipled/arealist")
    Observable<ProvinceListBean> getProvinceList(@Body RequestBody parameters);

    @POST("pavilion/create")
    Observable<KBaseBean> pavilionCreate(@Body RequestBody parameters);

    /**
     * Pavilion images get their STS token as MtStsToken, the same type used for after-sales and
     * comment images.
     */
    @POST("pavilion/image_sts")
    Observable<MtStsToken> pavilionImageSts(@Body RequestBody parameters);

    @POST("pavilion/enumlist")
    Observable<String> pavilionEnumList(@Body RequestBody parameters);

    /**
     * The memberdc prefix holds area list, SMS and image captcha, authorization, registration,
     * file save and info calls. Only getAuthInfo is parsed into a bean.
     */
    @POST("memberdc/arealist")
    Observable<String> getAttestAreaList(@Body RequestBody parameters);

    @POST("memberdc/sms")
    Observable<String> getSmsCap(@Body RequestBody parameters);

    @POST("memberdc/cap")
    Observable<String> getCaptcha(@Body RequestBody parameters);

    @POST("memberdc/applyauth")
    Observable<String> memberAuth(@Body RequestBody parameters);

    @POST("memberdc/reg")
    Observable<String> memberRegister(@Body RequestBody parameters);

    @POST("memberdc/infoauth")
    Observable<AuthInfo> getAuthInfo(@Body RequestBody parameters);

    @POST("pavilion/info")
    Observable<BaseBean<PavilionInfo>> pavilionInfo(@Body RequestBody parameters);

    @POST("pavilion/update")
    Observable<KBaseBean> pavilionUpdate(@Body RequestBody parameters);

    @POST("pavilion/getmap")
    Observable<BaseBean<PavilionMap>> pavilionGetMap(@Body RequestBody parameters);

    @POST("pavilion/choosegoods")
    Observable<PavilionChooseGoodsList> pavilionChooseGoods(@Body RequestBody parameters);

    @POST("multipled/serviceinfo")
    Observable<BaseBean<ServiceInfo>> getServiceInfo(@Body RequestBody parameters);

    /**
     * Password changes use two paths: member/newpwd through findMemberPwd, and member/updatepwd
     * here. Both return raw text.
     */
    @POST("member/updatepwd")
    Observable<String> resetMemberPwd(@Body RequestBody requestObj);

    @POST("auditorder/list")
    Observable<OrderListMsg> getCheckOrderList(@Body RequestBody requestObj);

    @POST("auditorder/state")
    Observable<OrderStateMsg> getCheckOrderState(@Body RequestBody requestObj);

    @POST("customereasemob/listeasemob")
    Observable<String> getEaseUserInfoList(@Body RequestBody requestObj);

    /**
     * The audit detail uses its own CheckOrderInfoMsg, while the audit list and state reuse the
     * regular order beans.
     */
    @POST("auditorder/info")
    Observable<CheckOrderInfoMsg> getCheckOrderInfo(@Body RequestBody requestObj);

    @POST("auditorder/audit")
    Observable<String> commitCheckOrderInfo(@Body RequestBody requestObj);

    /**
     * Notice deletion and the new-count query return raw text; notice info and the notice list are
     * parsed into beans.
     */
    @POST("message/del")
    Observable<String> deleteNotice(@Body RequestBody requestObj);

    @POST("message/info")
    Observable<NoticeInfoMsg> getNoticeInfo(@Body RequestBody requestObj);

    @POST("message/getnewcount")
    Observable<String> getNoticeCount(@Body RequestBody requestObj);

    @POST("message/list")
    Observable<NoticeList> getNoticeList(@Body RequestBody requestObj);

    @POST("goods/series")
    Observable<GoodsSeriesMsg> getSeriesGoods(@Body RequestBody requestObj);

    @POST("multipled/countnotreadpushmsg")
    Observable<String> getPushMsgCount(@Body RequestBody requestObj);

    @POST("multipled/listpushmsg")
    Observable<PushMsgList> getPushMsgList(@Body RequestBody requestObj);

    @POST("cart/count")
    Observable<String> getCartCount(@Body RequestBody requestObj);

    /**
     * This uses the same goods/list path as getGoodsList; the only difference is that the body is
     * parsed into GoodsCount.
     */
    @POST("goods/list")
    Observable<GoodsCount> getGoodsCount(@Body RequestBody requestObj);

    /**
     * category/list appears twice: here as CategoryMsg, and in getCategoryList as raw text.
     */
    @POST("category/list")
    Observable<CategoryMsg> getCategoryListBean(@Body RequestBody requestObj);

    @POST("goods/listtoseries")
    Observable<GoodsListSeriesBean> getGoodsListSeries(@Body RequestBody requestObj);

    @POST("goods/listtorecommend")
    Observable<GoodsListSeriesBean> getRecommendGoodsListSeries(@Body RequestBody requestObj);

    @POST("category/filter")
    Observable<String> getCategoryFilter(@Body RequestBody requestObj);

    @POST("member/goodsfavlist")
    Observable<CollectionMsg> getFavoriteList(@Body RequestBody requestObj);

    @POST("member/goodsfavset")
    Observable<String> setGoodsCollection(@Body RequestBody requestObj);

    @POST("multipled/deviceinfo")
    Observable<KBaseBean> postDeviceInfo(@Body RequestBody requestObj);

    @POST("memberview/viewcount")
    Observable<String> memberViewTotalCount(@Body RequestBody requestObj);

    @POST("memberview/branddel")
    Observable<KBaseBean> memberViewBrandDel(@Body RequestBody requestObj);

    /**
     * Browsing history is split into brands and goods. Each has a list call with its own bean and
     * a delete call returning KBaseBean.
     */
    @POST("memberview/brandlist")
    Observable<TrackBrandsList> memberViewBrandList(@Body RequestBody requestObj);

    @POST("memberview/goodsdel")
    Observable<KBaseBean> memberViewGoodsDel(@Body RequestBody params);

    @POST("memberview/goodslist")
    Observable<TrackGoodsList> memberViewGoodsList(@Body RequestBody params);

    @POST("comment/list")
    Observable<CommentList> getCommentList(@Body RequestBody params);

    @POST("category/list")
    Observable<String> getCategoryList(@Body RequestBody params);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @POST("goods/goodstype")
    Observable<GoodsTypeBean> getGoodsType(@Body RequestBody params);

    /**
     * Image search uploads, lists, history and deletes sit under goodsv2. Only the history list is
     * parsed into a bean.
     */
    @POST("goodsv2/uploadImagesearch")
    Observable<String> uploadImageSearch(@Body RequestBody params);

    @POST("goodsv2/listimagesearch")
    Observable<String> getSearchListImage(@Body RequestBody params);

    /**
     * homepagev2/main is bean-typed as HomePageTypeList, whereas homepagev2/data in getHomePage
     * returns the raw body.
     */
    @POST("homepagev2/main")
    Observable<HomePageTypeList> getHomePageMain(@Body RequestBody params);

    @POST("homepage/popupbanner")
    Observable<HomePopBanner> getHomePopBanner(@Body RequestBody params);

    @POST("homepagev2/data")
    Observable<String> getHomePage(@Body RequestBody params);

    @POST("Bookingorder/list")
    Observable<BookListBean> getBookOrderList(@Body RequestBody params);

    @POST("member/listbusinessmanager")
    Observable<BusManagerBean> getBusinessManagerList(@Body RequestBody params);

    /**
     * Customer create, delete and update each return KBaseBean and differ only in path.
     */
    @POST("usermanagement/customercreate")
    Observable<KBaseBean> customerCreate(@Body RequestBody params);

    @POST("usermanagement/customerdelete")
    Observable<KBaseBean> customerDelete(@Body RequestBody params);

    @POST("usermanagement/customerupdate")
    Observable<KBaseBean> customerUpdate(@Body RequestBody params);

    @POST("goodsv2/deleteimagesearch")
    Observable<String> deleteSearchHistory(@Body RequestBody params);

    @POST("categoty/proplist")
    Observable<String> getCategoryPropList(@Body RequestBody params);

    @POST("categoryv2/filter")
    Observable<String> getCategoryV2Filter(@Body RequestBody params);

    @POST("homepage/button")
    Observable<String> getHomeButton(@Body RequestBody params);

    @POST("usermanagement/promoteqrcode")
    Observable<String> getPromoteQrcode(@Body RequestBody params);

    @POST("goodsv2/listimagesearchhistory")
    Observable<SearchHistoryBean> getSearchHistory(@Body RequestBody params);

    /**
     * System logistics and pick-up city lists are parsed into separate beans, SystemLogistics and
     * SystemPickMsg.
     */
    @POST("member/consignlist")
    Observable<SystemLogistics> getSystemLogistics(@Body RequestBody params);

    @POST("member/consigncitylist")
    Observable<SystemPickMsg> getSystemPick(@Body RequestBody params);

    /**
     * yp/bank is bean-typed as BankAccountList, while yp/bankaccounttype in getBankAccountType
     * returns raw text.
     */
    @POST("yp/bank")
    Observable<BankAccountList> getYpBank(@Body RequestBody params);

    @POST("multipled/readpushmsg")
    Observable<KBaseBean> setPushMsgRead(@Body RequestBody params);

    @POST("aftersalesservice/updateservicestate")
    Observable<KBaseBean> updateNoteState(@Body RequestBody params);

    @POST("memberdc/filesave")
    Observable<String> uploadAttestFile(@Body RequestBody params);

    /**
     * Like every POST here, the path is relative, so the request goes to whichever host the
     * Retrofit base URL names.
     */
    @POST("multipled/verifydomain")
    Observable<KBaseBean> verifyDomain(@Body RequestBody params);

}
