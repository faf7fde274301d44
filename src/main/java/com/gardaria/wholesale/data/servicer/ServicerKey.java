/*
 * Holds the app's shared string keys as static fields and has no behaviour of its own. Most values
 * follow a "prefix.Action" shape, such as "order.list" or "coupons.Count", with a module word and
 * an action joined by a dot. The rest are bare words: order and status names (Shipped,
 * ToBeShipped), sort orders (PriceAsc), and field-like names (mobile, email, nickname). Every
 * value is plain text that callers send or compare as is, so case matters. For example,
 * "goodscart.list" and "goodscart.Count" use different case styles under one prefix, and a caller
 * must match each exactly.
 */
package com.gardaria.wholesale.data.servicer;

/**
 * All members are static and there is no instance state, so everything is reached through the
 * class name.
 */
public class ServicerKey {
    /**
     * Unlike the constants below, CHILD, MASTER and NONE are not final. Any code can reassign them
     * at run time, and every later reader then sees the new value.
     */
    public static String CHILD = "Child";// 分销商handlerName
    public static String MASTER = "Master";// 主代理handlerName
    public static String NONE = "None";// 普通handlerName
    /**
     * Not final and with no initializer, so it stays null until some code assigns it; readers must
     * allow for null.
     */
    public static String HomeImage;
    /**
     * Static final Strings with literal initializers are compile-time constants, copied into each
     * class that reads them. Changing a value therefore needs those readers recompiled. These
     * three share the "esModulepay." prefix followed by a capitalised name.
     */
    public static final String ES_ALIPAY = "esModulepay.TaoBaoPay";
    public static final String ES_WXPAY = "esModulepay.WxAppPay";
    public static final String ES_UNIONPAY = "esModulepay.UnionPay";

    public static final String TEAMBUY_INFOWITHGOODS = "teamBuy.InfoWithGoods";  // 拼团详情

    public static final String LOGISTICS_LIST_TAKE_ADDRESS = "logistics.ListTakeAddress";/** 自提地址 **/

    public static final String ESHOP_MEMBER_INFO = "eshop.MemberInfo";// 获取小店信息
    public static final String Banner_NewsFlash = "banner.NewsFlash";// 新闻快报 广告开屏图
    public static final String Banner_IndexPush = "banner.IndexPush";// 首页滚动广告(主角轮播图)
    public static final String REBATE_GOODS_TOP_LIST = "rebate.GoodsTopList";// 首页佣金爆款

    //--------------优惠券
    public static final String COUPONS_LIST = "coupons.List";// 优惠券列表
    /**
     * The "coupons." prefix is spread across the class: List and Count here, Binding further down,
     * and checkCoupons and getCouponsListForGoodsPriceIds in the later coupon group.
     */
    public static final String COUPONS_COUNT = "coupons.Count";// 优惠券数量
    public static final String REVIEW_LIST = "review.List";// 评论列表
    public static final String REVIEW_USERFUL = "review.Userful";
    // 配货
    public static final String GOODSINSTALL_GETFORORDER = "goodsInstall.GetForOrder";// 获取可选配货，通过订单信息
    /**
     * Lowercase single words with no dot, such as "street", "url" and "birthday", differ in shape
     * from the dotted action keys around them.
     */
    public static final String STREET = "street";
    public static final String REBATE_THEME = "rebateTheme";
    public static final String URL = "url";
    public static final String BIRTHBAY = "birthday";
    public static final String COUPONS_BINDING = "coupons.Binding";//绑定优惠券
    /**
     * Status and tag words keep their own case: "Shipped" and "Hot" start upper-case while NEW is
     * "new", so exact-match comparisons must use the stored spelling.
     */
    public static final String SHIPPED = "Shipped";//已发货
    public static final String HOT = "Hot";//热销
    public static final String NEW = "new";
    //--------------地址
    public static final String ADDRESS_LIST = "address.list";// 地址列表
    //--------------配送方式
    public static final String LOGISTICS = "Logistics";
    /**
     * DEALERS is the bare word "Dealers", which is distinct from the lowercase "dealers." prefix
     * used by the distributor keys below.
     */
    public static final String DEALERS = "Dealers";
    public static final String HAS_BEEN_CANCELED = "HasBeenCanceled";// 已取消
    // 购物车
    public static final String GOODSCART_LIST = "goodscart.list";
    /**
     * BUY and SEARCH are lowercase bare words, while EXPRESS and COMPLETE just below start with a
     * capital.
     */
    public static final String BUY = "buy";
    public static final String SEARCH = "search";
    public static final String EXPRESS = "Express";
    public static final String COMPLETE = "Complete";// 已完成
    public static final String THE_RECEIPT_OF_GOODS = "TheReceiptOfGoods";// 待收货
    public static final String PENDING_AUDIT = "PendingAudit";// 待审核
    public static final String RELEASE = "release";
    public static final String SAMPLE = "Sample";
    public static final String BRAND_HOME = "BrandHome";

    public static final String Seckill_GoodsList = "seckill.GoodsList";// 秒杀 商品列表
    /**
     * The action "GoodsTopList" recurs under three prefixes ("seckill.", "rebate." and
     * "teamBuy."); only the prefix tells these keys apart.
     */
    public static final String Home_Seckill = "seckill.GoodsTopList";// 首页秒杀
    public static final String Seckill_ListCount = "seckill.ListCount";// 秒杀 列表
    public static final String Seckill_TimeList = "seckill.TimeList";// 秒杀 时间列表
    // 分销商
    public static final String DEALERS_REG = "DealersReg";
    /**
     * DEALERS_REG holds "DealersReg" and this holds "dealers.Reg"; they differ only by the dot and
     * the case of the first letter, so they are not interchangeable.
     */
    public static final String LOGIN_DEALERS_REG = "dealers.Reg";// 登录注册分销商
    public static final String DEALERS_ADD = "dealers.add";//新增分销商
    public static final String DEALERS_SEND_MODILE = "dealers.sendMobile";// 分销商发送短信
    public static final String DEALERS_CHECKMOBILECODE = "dealers.CheckMobileCode";
    public static final String DEALERS_LOAD_APP_TITLE = "dealers.loadAppTitle";
    /**
     * The value is "dealers.info", under the distributor prefix despite the field's name.
     */
    public static final String Verify_Info = "dealers.info";
    public static final String BANNER_INDEXTOP = "banner.indextop";//顶部广告图位
    public static final String BRAND = "brand";  //  商家首页
    public static final String ACTIVITY_GOODS_LIST = "rebateTheme.ThemeList";// 主题商品列表
    public static final String ORDER_REVIEW = "order.review";
    public static final String ORDER_UNIONPAY = "order.UnionPay";//银联
    public static final String ORDER_WEIXINPAY = "order.WeiXinPay";//微信
    public static final String ORDER_TAOBAOPAY = "order.TaoBaoPay";//支付宝
    public static final String CONFIG_CUSTSERVICE = "config.CustService";
    public static final String GOODS_STYLELIST = "goods.stylelist";
    public static final String SOKEY = "sokey";
    /**
     * Unlike its neighbours, this value is Chinese text rather than an ASCII identifier, so it
     * cannot be confused with SOKEY's "sokey".
     */
    public static final String TYPE_SOKEY = "关键字";
    public static final String BKEY = "bkey";
    public static final String PDB = "pdb";
    public static final String MEMBER_CONSIGN_LIST = "memberConsign.List";/** 代发货列表 **/
    public static final String TIYAN = "tiyan";
    // 顺序
    public static final String PRICE_DESC = "PriceDesc";
    /**
     * The ordering words combine Price or Sell with Asc or Desc: PriceDesc, SellDesc and PriceAsc
     * exist, and there is no SellAsc here.
     */
    public static final String SELL_DESC = "SellDesc";
    /**
     * ToBeProcessed, ToBeShipped and ToBePayEnd share the "ToBe" PascalCase shape of the other
     * order-state words, such as TheReceiptOfGoods and PendingAudit.
     */
    public static final String TO_BE_PROCESSED = "ToBeProcessed";// 待处理
    public static final String TO_BE_SHIPPED = "ToBeShipped";// 待发货
    public static final String PRICE_ASC = "PriceAsc";
    public static final String SORT = "sort";
    public static final String LIST_TYPE = "listtype";
    public static final String LIST_MODEL = "listmodel";
    public static final String ITEM_LIST = "itemList";// 分销商流水列表
    public static final String GROUP_LIST = "groupList";// 分销商流水列表s
    public static final String GENDER = "gender";
    public static final String TO_BE_PAY_END = "ToBePayEnd";

    // 商品
    public static final String GOODS_LIST = "goods.List";
    public static final String GOODS_INFO = "goods.info";
    public static final String GOODS_LISTCOUNT = "goods.ListCount";
    // 拼团
    public static final String TEAM_BUY_GOODS_TOP_LIST = "teamBuy.GoodsTopList";
    /**
     * The "teamBuy." group is split across the class: GoodsTopList and GoodsList here,
     * InfoWithGoods near the top, and Config, ConfigNext and GoodsNextList below.
     */
    public static final String TEAM_BUY_GOODS_LIST = "teamBuy.GoodsList";
    public static final String FINDPWD = "FindPwd";
    public static final String EDITPWD = "EditPwd";
    public static final String MONEY = "money";
    public static final String TEL = "tel";
    //新注册资格的列表
    public static final String TEAM_BUY_CONFIG_NEXT = "teamBuy.ConfigNext";
    //新注册上级的拼团列表
    public static final String TEAM_BUY_GOODS_NEXT_LIST = "teamBuy.GoodsNextList";
    public static final String TEAM_BUY_CONFIG = "teamBuy.Config";
    /**
     * TEAM_BUY is all-lowercase "teambuy", so it does not equal the camel-case "teamBuy." prefix
     * of the group keys and cannot be used to build them.
     */
    public static final String TEAM_BUY = "teambuy";
    public static final String EMAIL = "email";
    // 会员
    public static final String MEMBER_REG = "member.reg";// 注册
    /**
     * Member keys mix lowercase actions ("member.reg", "member.info") with capitalised ones
     * ("member.LogOut", "member.Login", "member.AutoLogin"). Each must be used with its exact
     * stored spelling.
     */
    public static final String MEMBER_LOGOUT = "member.LogOut";// 退出
    public static final String MEMBER_LOGIN = "member.Login";// 登录
    public static final String MEMBER_INFO = "member.info";// 会员信息
    public static final String MEMBER_CHECKDES = "member.checkdes";// 检验唯一
    public static final String MEMBER_EDITFIELD = "member.editfield";// 编辑某个属性
    public static final String MEMBER_EDIT = "member.edit";// 编辑
    public static final String MEMBER_SENDMOBILE = "member.sendMobile";// 发送短信
    public static final String MEMBER_AUTOLOGIN = "member.AutoLogin";// 自动登录
    public static final String MEMBER_UPDATE_PUSH_MSG_NUMBER = "member.UpdatePushMsgNumber";
    /**
     * MOBILE is the bare word "mobile", while MOBILE_IMG sits under the "member." prefix as
     * "member.mobileImg".
     */
    public static final String MOBILE = "mobile";
    public static final String MOBILE_IMG = "member.mobileImg";// 图形验证码
    public static final String AUDIT_DEPOSIT = "AuditDeposit";//待审核转账
    public static final String MEMDER_CONSIGN_EDIT = "memberConsign.Edit"; /** 编辑代发货 **/
    public static final String MEMDER_CONSIGN_DEL = "memberConsign.Del"; /** 删除代发货 **/
    public static final String MEMBER_CONSIGN_ADDNEW = "memberConsign.Addnew"; /** 新增代发货 **/
    public static final String Integral_List = "MemberPointLog.List";/** 签到/积分列表 **/
    public static final String MEMDER_FINDPASS = "member.findpass";// 找回密码
    public static final String MEMDER_EDITPASS = "member.editpass";// 修改密码
    public static final String PRICEMIN = "pricemin";
    public static final String PRICEMAX = "pricemax";
    public static final String NO_USE = "NoUse";// 不可用
    public static final String NICK_NAME = "nickname";
    // 消息
    public static final String MEMDERMESSAGE_LIST = "memberMessage.List";
    public static final String MEMBERMESSAGE_INFO = "memberMessage.info";
    // 收藏
    public static final String GOODSFAVORITE_LIST = "goodsFavorite.List";
    public static final String GOODSFAVORITE_SET = "goodsFavorite.Set";
    // 地址
    public static final String DELIVERADDRESS_DEFINFO = "deliverAddress.definfo";// 默认地址
    /**
     * Two address families coexist: ADDRESS_LIST's "address.list" and the "deliverAddress." keys
     * here, which hold distinct values.
     */
    public static final String DELIVERADDRESS_DEL = "deliverAddress.del";// 删除地址
    public static final String DELIVERADDRESS_INFO = "deliverAddress.info";// 地址
    public static final String DELIVERADDRESS_ADDNEW = "deliverAddress.addnew";
    public static final String DELIVERADDRESS_EDIT = "deliverAddress.edit";//修改地址
    public static final String DELIVERADDRESS_LIST = "deliverAddress.list";
    // 物流
    public static final String LOGISTICS_LIST_FOR_PROVONCE = "logistics.ListForProvince";// 获得物流方式列表
    // 运费
    public static final String CONSIGN_GETPOSTMONEVDEFINFO = "consign.GetPostMoneyDefInfo";// 获取物流默认地址
    /**
     * All freight keys share the "consign." prefix. GetPostMoney, GetPostMoneyInfo,
     * GetPostMoneyForGoods and GetPostMoneyForGoodsInfo are four separate values even though one
     * is a prefix of another.
     */
    public static final String CONSIGN_GETPOSTMONEY = "consign.GetPostMoney";// 获取运费
    public static final String CONSIGN_GET_POST_MONEY_INFO = "consign.GetPostMoneyInfo";// 获取物流信息
    public static final String CONSIGN_GETPOSTMONEYFORGOODS = "consign.GetPostMoneyForGoods";// 获取运费通过商品信息
    public static final String CONSIGN_GET_POST_MONEY_FOR_GOODS_INFO = "consign.GetPostMoneyForGoodsInfo";
    public static final String CONSIGN_LISTFORORDERGOODS = "consign.ListForOrderGoods";// 获取物流方式信息通过订单商品
    // order
    public static final String ORDER_LOAD_PLACE_ORDER_VIEW_DATA = "order.loadPlaceOrderViewData";// 加载下单信息
    /**
     * Order actions under "order." mix lowercase (list, info, add) with camel case
     * (confirmReceipt, stateList) and capitalised pay names (UnionPay, WeiXinPay, TaoBaoPay).
     */
    public static final String ORDER_LIST = "order.list";
    public static final String ORDER_INFO = "order.info";
    public static final String ORDER_ADD = "order.add";
    public static final String ORDER_CONFIRMRECEIPT = "order.confirmReceipt";// 确认收货
    public static final String ORDER_STATETOBEINSTALL = "order.stateToBeInstall";
    public static final String ORDER_STATELIST = "order.stateList";
    public static final String ORDER_STATETOHASBEENCANCELED = "order.stateToHasBeenCanceled";// 已取消
    /**
     * The field names don't carry the action: PAY_URL holds "order.YeePay" and PAY_LIST holds
     * "order.PayTypeList".
     */
    public static final String PAY_URL = "order.YeePay";
    public static final String PAY_LIST = "order.PayTypeList";
    // 品牌
    public static final String GOODSBRAND_SEARCHKEY = "goodsbrand.searchkeylist";
    public static final String GOODSBRAND_MANUFACTORLIST = "goodsbrand.ManufactorList";
    public static final String GOODSBRAND_MANUFACTORINFO = "goodsbrand.ManufactorInfo";
    // 类目
    public static final String GOODSSORT_LIST = "goodssort.list";
    // 品牌 商品
    public static final String PAVILION_INFO = "pavilion.Info";
    public static final String PAVILION_LIST = "pavilion.List";
    public static final String PAVILION_INFOFORGPS = "pavilion.infoForGps";
    public static final String PAVILION_GOODSLIST = "pavilion.GoodsList";
    // 品牌评论
    public static final String PAVILIONREVIEW_ADD = "pavilionReview.add";
    public static final String PAVILIONREVIEW_LIST = "pavilionReview.List";
    public static final String Eshop_List = "eshop.List";
    public static final String APPINSTALLLOG_ADDNEW = "appInstallLog.Addnew";
    public static final String CONFIG_INDEXNAVLIST = "config.IndexNavList";// app获取快捷方式（班纳海报图）
    public static final String CONFIG_INDEXBUTTONLIST = "config.IndexButtonList";// app获取快捷方式（按钮）
    public static final String CONFIG_SEARCHNAVLIST = "config.SearchNavList";// app获取搜索页快捷方式
    public static final String CONFIG_SEARCHNAVSELECT = "config.SearchNavSelect";//app 获取搜索页 快捷方式
    public static final String CONFIG_VER = "config.ver";// 检测更新
    public static final String GOODS_INDEXLIST = "goods.IndexList";//分销商推荐商品列表
    public static final String GOODS_SEARCHPRICELIST = "goods.SearchPriceList";
    public static final String GOODS_GOODSSERIES = "goods.GoodsSeries";
    // 购物车 
    public static final String GOODSCART_ADD = "goodscart.add";
    /**
     * Cart add, edit and del are lowercase like "goodscart.list", but "goodscart.Count" is
     * capitalised.
     */
    public static final String GOODSCART_EDIT = "goodscart.edit";
    public static final String GOODSCART_DEL = "goodscart.del";
    public static final String GOODSCART_COUNT = "goodscart.Count";
    // 优惠券 
    public static final String COUPONS_CHECKCOUPONS = "coupons.checkCoupons";// 用户输入优惠券虚拟码确认优惠券信息
    public static final String COUPONS_GET_COUPONS_LIST_FOR_GOODS_PRICE_IDS = "coupons.getCouponsListForGoodsPriceIds";
    // 商品  配置
    public static final String GOODSPROP_SPACELIST = "goodsprop.SpaceList";
    /**
     * GOODSPROP_STYLELIST ("goodsprop.StyleList") and GOODS_STYLELIST ("goods.stylelist") differ
     * in both prefix and case, so they are separate keys.
     */
    public static final String GOODSPROP_STYLELIST = "goodsprop.StyleList";
    public static final String ADD = "add";
    public static final String GOODSBRAND_MANUFACTOR_YUN_SMS_ACC_ID = "goodsbrand.ManufactorYunSmsAccId";
    /**
     * The value's prefix is "sampleCoupon", so anything matching by value must use that spelling.
     */
    public static final String SIMPLE_COUPON_LIST = "sampleCoupon.List";// 免费活动券

}
