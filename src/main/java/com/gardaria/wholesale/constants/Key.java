/*
 * Holds shared constants: strings, most of which equal their own field name, and integer codes,
 * grouped under short headings. Nothing here computes anything, so the exact string text or number
 * of each field is its whole contract with the code that reads it. Every field except APP_ID is
 * static final and set from a literal, so javac copies its value into each class that reads it; a
 * changed value reaches those classes only after they are recompiled. Some fields share a value
 * with another field, and wherever values are compared or looked up, those fields act as one.
 */
package com.gardaria.wholesale.constants;

/**
 * Only static members are declared, and there is no explicit constructor. The implicit public one
 * still allows instances, but they hold no state of their own.
 */
public class Key {

    /***
     * SMS settings
     **/
    public final static String YUN_SMS_ACC_ID = "YUN_SMS_ACC_ID";
    public final static String YUN_SMS_TOKEN = "YUN_SMS_TOKEN";


    /**
     * address settings
     */
    public final static int ADDRESS_OPERATION = 0x164;
    public final static String ACTION = "ACTION";
    public final static String AFTER = "AFTER";
    public final static String DETAILS = "DETAILS";
    public final static String CITY = "CITY";
    public final static String CONSIGNEE = "CONSIGNEE";
    public final static String CONSIGN_CONTEXT = "CONSIGN_CONTEXT";
    public final static String ADDRESS = "ADDRESS";
    public final static String ADDRESS_ID = "ADDRESS_ID";
    public final static String DEF = "DEF";
    public final static String INFO_REM = "INFO_REM";
    public final static String INSERT = "INSERT";
    public final static String LIST = "LIST";
    public final static String MIN = "MIN";
    public final static String NEXT = "NEXT";
    public final static String NUMBER = "NUMBER";
    /**
     * ADDRESS_ADD is 0x32b (811) and ADDRESS_SELECT is 0x32c (812). They differ by one, and no
     * other int field here holds either number, so an exact equality test tells them apart.
     */
    public final static int ADDRESS_ADD = 0x32b;
    public final static int ADDRESS_SELECT = 0x32c;
    public final static String PHONE = "PHONE";
    public final static String PROVINCE = "PROVINCE";
    public final static String REGION = "REGION";
    public final static String TOWN = "TOWN";
    public final static String TYPE = "TYPE";
    public final static String VALUE = "VALUE";
    public final static String DELIVERY = "DELIVERY";
    public final static String CONSIGN_MONEY = "CONSIGN_MONEY";
    public final static String FREIGHT = "FREIGHT";
    public final static String WEIXIN = "WEIXIN";


    /**
     * activity request code
     */
    public final static int REQUEST_CODE = 0xea;
    /**
     * LoginResult (101) and MyOrder (102) are numerically next to FRAGMENT_FINISH (100), which is
     * declared further down, but none of the three collide.
     */
    public final static int LoginResult = 101;
    public final static int MyOrder = 102;
    /**
     * USER_SET is 0x13e (318) and EXIT_KEY is 0x140 (320). SCREEN_LIST is 0xd7 (215) and REMARKS
     * is 0x477 (1143).
     */
    public final static int USER_SET = 0x13e;
    public final static int VALIDATE = 4;
    public final static int EXIT_KEY = 0x140;
    public final static int SCREEN_LIST = 0xd7;
    public final static int REMARKS = 0x477;
    public final static int GOODSCART = 1214;
    /**
     * NEWS_SUPPLIER (1) has the same value as LOADMORE and REQUEST_EXCEPTION, and NEWS_YI (2) has
     * the same value as NORMAL. Wherever these fields meet, only the context of the comparison can
     * tell them apart.
     */
    public final static int NEWS_SUPPLIER = 1;
    public final static int NEWS_YI = 2;
    /**
     * Holds 234, exactly like REQUEST_CODE, so anything keyed or switched on this number treats
     * the two as one case.
     */
    public final static int BINDING = 0xea;
    /**
     * COMMENT (1213) and GOODSCART (1214) differ by one. Neither equals any other int field in the
     * class.
     */
    public final static int COMMENT = 1213;



    /**
     * user login settings
     */
    public final static int ALIAS = 1003;
    public final static String NICK_NAME = "NICK_NAME";
    public final static String HEAD_IMAGE = "HEAD_IMAGE";
    public final static String USER_ID = "USER_ID";
    public final static String USER_NAME = "USER_NAME";




    /**
     * attestation settings
     */
    public final static int IMAGE_CODE = 0xc9;
    public final static String ATTEST = "ATTEST";
    public final static String DEPOSIT = "DEPOSIT";
    public final static String EMAIL = "EMAIL";
    /**
     * The value is "Forenotice" in mixed case, not the uppercase name. A lookup with "FORENOTICE"
     * would miss, and the same holds for "ForenoticeStartTimeSpan" and "ForenoticeIcon" below.
     */
    public final static String FORENOTICE = "Forenotice";
    public final static String ForenoticeStartTimeSpan = "ForenoticeStartTimeSpan";
    public final static String FORENOTICEICON = "ForenoticeIcon";
    public final static String ID = "ID";
    public final static String IMAGE = "IMAGE";
    public final static String INSTALL_IF = "INSTALL_IF";
    public final static String IS_USE = "IS_USE";
    public final static String IS_DEALERS_CERTIFICATION = "IS_DEALERS_CERTIFICATION";
    public final static String NAME = "NAME";
    public final static String ORDER = "ORDER";
    public final static String PASDWORD_CODE = "PASDWORD_CODE";
    public final static String QQ = "QQ";
    public final static String START = "START";
    public final static String URL_TIME = "URL_TIME";
    public final static String URL = "URL";
    public final static String WORK_TIME = "WORK_TIME";


    /**
     * brand street settings
     */
    public static final String BRAND_STREET_ADDRESS = "BRAND_STREET_ADDRESS";
    public static final String BRAND_STREET_COMPANY = "BRAND_STREET_COMPANY";
    public static final String BRAND_STREET_GOODS = "BRAND_STREET_GOODS";
    public static final String BRAND_STREET_LOGO = "BRAND_STREET_LOGO";
    public static final String BRAND_STREET_NAME = "BRAND_STREET_NAME";
    public static final String BRAND_STREET_PHONE = "BRAND_STREET_PHONE";
    public static final String BRAND_STREET_ID = "BRAND_STREET_ID";

    /**
     * Distributor settings
     */
    public static final String DISTRIBUTOR_BUNDLE = "DISTRIBUTOR_BUNDLE";
    public static final String DISTRIBUTOR_NAME = "DISTRIBUTOR_NAME";
    public static final String DISTRIBUTOR_PASSWORD = "DISTRIBUTOR_PASSWORD";

    /**
     * NetWork settings
     */
    public static String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    public static final String NEW_APP_ID = "WECHAT_NEW_APP_ID_PLACEHOLDER";
    /**
     * DELAY_TIME (500) and REFRESH_TIME (2000) are bare ints with no unit in this code. Their
     * meaning comes entirely from the call that receives them.
     */
    public final static int DELAY_TIME = 500;
    public final static int NORMAL = 2;
    public final static int LOADMORE = 1;
    public final static int REFRESH_TIME = 2000;
    /**
     * NO_NETWORK (2000001), NoPermission (200122), FORCED_UPDATE (2000002) and NO_LOGIN (8100001)
     * all lie far above the small request codes, so no status code here equals a request code.
     */
    public final static int NO_NETWORK = 2000001;
    public final static int NoPermission = 200122;
    public static final int FRAGMENT_FINISH = 100;
    /**
     * A String sitting among int codes; it compares by text, not by number.
     */
    public final static String COUNT = "COUNT";
    public final static int FORCED_UPDATE = 2000002;
    public final static int NO_LOGIN = 8100001;
    /**
     * REQUSET_CAMERA is 0x38 (56) and REQUSET_PHONE is 0x39 (57), adjacent but distinct.
     */
    public final static int REQUSET_CAMERA = 0x38;
    public final static int REQUSET_PHONE = 0x39;

    /**
     * network request code
     */
    public final static int REQUEST_SUCCESS = 0;
    public final static int REQUEST_EXCEPTION = 1;
    /**
     * LOGIN_KEY is 0x131 (305), LOGIN_REG is 0x25e (606) and VERSION_UPDATE is 0x25f (607).
     * PASSWORD_RESET_CODE is 0x1f7 (503), SETTLEMENT_OK is 0x291 (657) and PASSWORD_RESET is 0x273
     * (627). None of them repeat.
     */
    public final static int LOGIN_KEY = 0x131;
    public final static int LOGIN_REG = 0x25e;
    public final static int VERSION_UPDATE =0x25f;
    public final static int PASSWORD_RESET_CODE = 0x1f7;
    public final static int SETTLEMENT_OK = 0x291;
    public final static int PASSWORD_RESET = 0x273;


    public static final String YIMYE_IMG = "YIMYE_IMG";


    /**
     * brand settings
     */
    public final static String BRAND = "brand";
    public final static String BRAND_ID = "BRAND_ID";
    public final static String BRAND_NAME = "BRAND_NAME";


    /**
     * search settings
     */
    public final static String COMMODITY_KEY_SEARCH = "COMMODITY_KEY_SEARCH";
    public final static String INDEX_IMAGE = "INDEX_IMAGE";
    public final static String INDEX_LIST = "INDEX_LIST";
    public final static String INDEX_NAME = "INDEX_NAME";
    public final static String INDEX_SEARCH = "INDEX_SEARCH";
    public final static String INDEX_TITLE = "INDEX_TITLE";
    public final static String INDEX_VALUE = "INDEX_VALUE";
    public final static String NAV_IMAGE = "NAV_IMAGE";
    public final static String NAV_LIST = "NAV_LIST";
    public final static String NAV_NAME = "NAV_NAME";
    public final static String NAV_SEARCH = "NAV_SEARCH";
    public final static String NAV_SELECT = "NAV_SELECT";
    public final static String NAV_TYPE = "NAV_TYPE";
    public final static String NAV_VALUE = "NAV_VALUE";
    public final static String TYPE_NAME = "TYPE_NAME";
    public final static String TYPE_TITLE = "TYPE_TITLE";
    /**
     * ALBUM_CODE is 0x40b (1035) and CAMERA_CODE is 0x40c (1036), differing by one.
     */
    public final static int ALBUM_CODE = 0x40b;
    public final static int CAMERA_CODE = 0x40c;
    /**
     * address settings
     */
    public static final String ADDRESS_CONSIGNEE_KEY = "ADDRESS_CONSIGNEE_KEY";
    public static final String ADDRESS_LIST_KEY = "ADDRESS_LIST_KEY";
    public static final String ADDRESS_ADDRESS_KEY = "ADDRESS_ADDRESS_KEY";
    public static final String ADDRESS_NAME = "ADDRESS_NAME";
    public static final String ADDRESS_NAME_ID = "ADDRESS_NAME_ID";
    public final static String ADDRESS_KEY = "ADDRESS_KEY";
    public final static String ADDRESS_TOPID = "ADDRESS_TOPID";
    public final static String ADDRESS_PHONE_KEY = "ADDRESS_PHONE_KEY";
    public final static String COUNTRY = "COUNTRY";
    public final static String STATE = "STATE";
    /**
     * Mixed-case values: "Address_Color" and "Address_Text" must be matched with exactly this
     * casing.
     */
    public final static String Address_Color = "Address_Color";
    public final static String Address_Text = "Address_Text";


    /**
     * site settings
     **/
    public static final String Rule_Url = "Rule_Url";
    public static final String Share = "Share";
    /**
     * Skin_Url holds lowercase "skin_url", and User_Login holds "user_login". Their texts do not
     * share the casing of the names.
     */
    public static final String Skin_Url = "skin_url";
    public static final String TimeShipped = "TimeShipped";
    /**
     * The value is lowercase "supplier_id", identical to the field name.
     */
    public static final String supplier_id = "supplier_id";
    public static final String INTENT_KEY = "INTENT_KEY";
    public static final String User_Login = "user_login";
    public static final String SessionId = "SessionId";
    public static final String DealersReg = "DealersReg";
    public static final String MoneyName = "MoneyName";
    public static final String IS_DEFAULT = "IS_DEFAULT";
    public static final String SampleCoupon = "SampleCoupon";
    public static final String IsCurActive = "IsCurActive";
    public static final String isBuySampleCoupon = "isBuySampleCoupon";
    public static final String Propaganda_Color = "Propaganda_Color";
    public static final String Propaganda_Text = "Propaganda_Text";
    public static final String Phone_Color = "Phone_Color";
    public static final String Phone_Text = "Phone_Text";
    public static final String Dealers_Info = "Dealers_Info";
    public static final String Order_List = "Order_List";
    public static final String CartModel = "CartModel";


    /**
     * integrate function use
     */
    public final static String ACTIVER = "ACTIVER";
    public final static String BOOK = "BOOK";
    public final static String CHOICE = "CHOICE";
    public static final String COMMISION_FRANCHISEES_MONEY = "COMMISION_FRANCHISEES_MONEY";
    public final static String IS_START = "IS_START";
    public final static String MONEY_COUPONS = "MONEY_COUPONS";
    public final static String MONEY_START = "MONEY_START";
    public final static String PERCENT = "PERCENT";
    public final static String PROMOTER = "PROMOTER";
    public final static String TEAM_BUY = "TEAM_BUY";

    /**
     * goods
     */
    public final static String COMMODITY_TYPE = "COMMODITY_TYPE";
    public static final String COMMISION_MONEY = "COMMISION_MONEY";
    public final static String DEPOSIT_TIME = "DEPOSIT_TIME";
    public final static String IS_DEQOSIT = "IS_DEQOSIT";
    public final static String PERSELL_DAY = "PERSELL_DAY";
    public final static String PERSELL_REM = "PERSELL_REM";
    public final static String BROWSE_EDIT = "BROWSE_EDIT";
    public final static String BROWSE_INT = "BROWSE_INT";
    public final static String ORDER_ID = "ORDER_ID";
    public final static String MASTER_ORDER_ID = "MASTER_ORDER_ID";
    public static final String COUPONS_ACTIVITY = "COUPONS_ACTIVITY";
    public static final String COUPONS_ACTIVITY_IMG = "COUPONS_ACTIVITY_IMG";
    public static final String TYPE_MONEY = "TYPE_MONEY";
    public static final String REFERRAL_CODE = "REFERRAL_CODE";
    public static final String DEALERS_REFERRAL_CODE = "DEALERS_REFERRAL_CODE";
    public static final String ConsignType = "ConsignType";
    public final static String END = "END";
    public final static String END_TIME = "END_TIME";
    public final static String INTENT_ID = "INTENT_ID";
    public final static String INTENT_NAME = "INTENT_NAME";
    public final static String INTENT_PRICE = "INTENT_PRICE";
    public final static String INTENT_BUNDLE = "INTENT_BUNDLE";
    public final static String INTENT_CODE = "INTENT_CODE";
    public final static String INTENT_COUPON = "INTENT_COUPON";
    public final static String INTENT_LIST = "INTENT_LIST";
    public final static String INTENT_NUM = "INTENT_NUM";
    public final static String INTENT_NUMBER = "INTENT_NUMBER";
    public final static String INTENT_PHONE = "INTENT_PHONE";
    public final static String INTENT_VALUE = "INTENT_VALUE";
    public final static String SELLCOUNT = "SELLCOUNT";
    public final static String PRESELL_TIME_FINISH = "PRESELL_TIME_FINISH";
    public final static String PRESELL_TIME_STAR = "PRESELL_TIME_STAR";
    public final static String QUANTITY = "QUANTITY";
    public final static String PRICE = "PRICE";
    public final static String PRICE_ORIGINAL = "PRICE_ORIGINAL";
    public static final String SKU_NAME = "SKU_NAME";
    public static final String SKU_VALUE = "SKU_VALUE";
    public static final String SKU_LEVEL = "SKU_LEVEL";
    public static final String COMMODITY_URL = "COMMODITY_URL";
    public final static String BROWSE_IAMGEA_LIST = "BROWSE_IAMGEA_LIST";
    public final static String COMMODITY_ID = "COMMODITY_ID";
    public final static String COMMODITY_BRANDID = "COMMODITY_BRANDID";
    public final static String COMMODITY_TITLE = "COMMODITY_TITLE";
    public final static String COMMODITY_PRICE = "COMMODITY_PRICE";
    public final static String COMMODITY_PRICE_ORIGINAL = "COMMODITY_PRICE_ORIGINAL";
    public final static String COMMODITY_TOTAL = "COMMODITY_TOTAL";
    public static final String COMMODITY_SPEC = "COMMODITY_SPEC";
    public final static String CODE_TIME = "CODE_TIME";
    public final static String SIMPLE_COUPON = "SIMPLE_COUPON";
    public final static String PARAMETER_TITLE = "PARAMETER_TITLE";
    public final static String PARAMETER_CONTENT = "PARAMETER_CONTENT";
    public final static String PROP_VALUE = "PROP_VALUE";
    public final static String COMMODITY_KEY = "COMMODITY_KEY";
    public final static String MAKE_TIME = "MAKE_TIME";
    public final static String DESC = "DESC";
    public final static String DESC_IMG_LIST = "DESC_IMG_LIST";
    public final static String GOODS_ID = "GOODS_ID";
    public final static String GOODS_ACTIVER = "GOODS_ACTIVER";
    public final static String GOODS_PRICE_ID = "GOODS_PRICE_ID";
    public final static String GOODS_TOTAL = "GOODS_TOTAL";
    /**
     * MFID holds lowercase "mfid", while MFREM next to it is uppercase. The two follow different
     * casing.
     */
    public final static String MFID = "mfid";
    public final static String MFREM = "MFREM";
    public final static String PRODUCTIO = "PRODUCTIO";
    public static final String OVER_TIME_SPAN = "OVER_TIME_SPAN";
    public static final String SHIPPED_TIME = "SHIPPED_TIME";
    public static final String IS_PRESELL_NOT_OVER = "IS_PRESELL_NOT_OVER";
    public static final String IS_PRESELL = "IS_PRESELL";
    public static final String isFavorite = "isFavorite";


    /**
     * MIN_NUM ("MIN_NUM") and MIN ("MIN", in the first address group) are different strings, so
     * neither lookup reaches the other's entry.
     */
    public final static String SKU = "SKU";
    public final static String MIN_NUM = "MIN_NUM";

    public static final String COM_NAME = "COM_NAME";
    /**
     * These three values do not repeat their field names: SHARE_CODE is "qrcode", SHARE_LINK is
     * "link" and SHARE_CARD is "card". Searching for the field name's text will not find places
     * that use the literal.
     */
    public static final String SHARE_CODE = "qrcode";
    public static final String SHARE_LINK = "link";
    public static final String SHARE_CARD = "card";

    /**
     * comment
     */
    public final static String COMMENT_KEY = "COMMENT_KEY";
    /**
     * Holds "COMMENT_KEY", the same text as COMMENT_KEY. String.equals and any map lookup treat
     * the two as one key, so a value stored under either name is read, and overwritten, under the
     * other.
     */
    public final static String COMMENT_GOODSID = "COMMENT_KEY";
    public final static String COMMENT_IMAGE = "COMMENT_IMAGE";
    /**
     * Holds "COMMENT_IMAGE", the same text as COMMENT_IMAGE, so these two names also address a
     * single entry.
     */
    public final static String COMMENT_IMAGE_KEY = "COMMENT_IMAGE";

    /**
     * order list
     */
    public final static String ORDER_LIST_BUSNUMBER = "ORDER_LIST_BUSNUMBER";
    public final static String ORDER_LIST_DEPOSIT = "ORDER_LIST_DEPOSIT";
    public final static String ORDER_LIST_GOODSLIST = "ORDER_LIST_GOODSLIST";
    public final static String ORDER_LIST_ID = "ORDER_LIST_ID";
    public final static String ORDER_LIST_IMAGE = "ORDER_LIST_IMAGE";
    public final static String ORDER_LIST_KEY = "ORDER_LIST_KEY";
    public final static String ORDER_LIST_LOGISTICSNAME = "ORDER_LIST_LOGISTICSNAME";
    public final static String ORDER_LIST_LOGISTICSNUMBER = "ORDER_LIST_LOGISTICSNUMBER";
    public final static String ORDER_LIST_MONEY = "ORDER_LIST_MONEY";
    public final static String ORDER_LIST_NAME = "ORDER_LIST_NAME";
    public final static String ORDER_LIST_NUMBER = "ORDER_LIST_NUMBER";
    public final static String ORDER_LIST_ONEPRICE = "ORDER_LIST_ONEPRICE";
    public final static String ORDER_LIST_ORDERNUMBER = "ORDER_LIST_ORDERNUMBER";
    public final static String ORDER_LIST_SKUNAMENUN = "ORDER_LIST_SKUNAMENUN";
    public final static String ORDER_LIST_STATE = "ORDER_LIST_STATE";
    public final static String ORDER_LIST_TIME = "ORDER_LIST_TIME";
    public final static String ORDER_LIST_TIME_TEXT = "ORDER_LIST_TIME_TEXT";
    public final static String ORDER_LIST_TITLE = "ORDER_LIST_TITLE";
    public final static String ORDER_LIST_VALUE = "ORDER_LIST_VALUE";
    public final static String ORDER_NAME = "ORDER_NAME";
    public final static String ORDER_REM = "ORDER_REM";

    /**
     * orther
     */
    public final static String IMG_INFO = "IMG_INFO";
    public final static String NOTICE_CONTENT = "NOTICE_CONTENT";
    public final static String NOTICE_TIME = "NOTICE_TIME";
    public final static String NOTICE_ID = "NOTICE_ID";
    public final static String NOTICE_TITLE = "NOTICE_TITLE";
    /**
     * PAY_MONEY's text is "CLOSING_MONEY", not its own name. Code matching on the literal
     * "PAY_MONEY" will not find it.
     */
    public final static String PAY_MONEY = "CLOSING_MONEY";
    public final static String LOGISTICS_TIME_TEXT = "LOGISTICS_TIME_TEXT";
    public final static String INTENT_CONTENT = "INTENT_CONTENT";
    public final static String INTENT_TITLE = "INTENT_TITLE";
    public final static String PAY_ORDER_ID = "PAY_ORDER_ID";
    public final static String PAY_ORDER_NUMBER = "PAY_ORDER_NUMBER";
    public final static String PAY_TIME = "PAY_TIME";
    public final static String PAY_OK_MONEY = "PAY_OK_MONEY";
    public final static String CHANGE_KEY = "CHANGE_KEY";
    public final static String CHANGE_VALUE = "CHANGE_VALUE";
    public final static String NOTICE_INFO = "NOTICE_INFO";
    public final static String MESSAGE = "MESSAGE";
    public final static String CHANGE_NAME = "CHANGE_NAME";
    public final static String CHANGE_PHONE = "CHANGE_PHONE";
    public final static String CHANGE_EMAIL = "CHANGE_EMAIL";
    public final static String CHANGE_FIXED = "CHANGE_FIXED";
    public final static String CHANGE_BIRTHDAY = "CHANGE_BIRTHDAY";
    public final static String SEARCH = "SEARCH";
    public final static String LOGISTICS_NAME = "LOGISTICS_NAME";
    public final static String CONTENT = "CONTENT";
    public final static String CART_ID = "CART_ID";
    public final static String COUPON_PRICE = "COUPON_PRICE";
    public final static String SHOP_IMG = "SHOP_IMG";
    public final static String SHOP_BRAND_NAME = "SHOP_BRAND_NAME";
    public final static String SHOP_BRAND_ID = "SHOP_BRAND_ID";
    public final static String BANNER_IMAGE = "BANNER_IMAGE";
    public final static String BANNER_LINK = "BANNER_LINK";
    public final static String BANNER_NAME = "BANNER_NAME";
    public final static String BANNER_TITLE = "BANNER_TITLE";
    public final static String BANNER_URL = "BANNER_URL";
    public static final String GOODS_KEY = "GOODS_KEY";
    public static final String IS_ORDER_INFO = "IS_ORDER_INFO";
    /**
     * BgColor's text "BgColor" is repeated by BGCOLOR further down, so the two names are one key.
     * BgImage ("BgImage") and BGIMG ("BgImg") differ and are separate keys.
     */
    public final static String BgColor = "BgColor";
    public final static String BgImage = "BgImage";
    public final static String BUS_NUMBER = "BUS_NUMBER";
    public final static String TITLE = "TITLE";
    public final static String TOTAL = "TOTAL";
    public final static String DENG = "DENG";
    public final static String WIDTH = "WIDTH";
    public final static String HEIGHT = "HEIGHT";
    public final static String ASSESS_ID = "ASSESS_ID";
    public final static String ASSESS_NAME = "ASSESS_NAME";
    public final static String ASSESS_HEAD = "ASSESS_HEAD";
    public final static String ASSESS_ASSESS = "ASSESS_ASSESS";
    public final static String ASSESS_LIKE = "ASSESS_LIKE";
    public final static String ASSESS_DATE = "ASSESS_DATE";
    public final static String ASSESS_USEFUL_COUNT = "ASSESS_USEFUL_COUNT";


    public final static String BROWSE_DEL = "BROWSE_DEL";
    /**
     * Same text as BgColor above, so values stored through either name are shared.
     */
    public final static String BGCOLOR = "BgColor";
    /**
     * "BgImg" is shorter than BgImage's "BgImage", so these two do not match each other.
     */
    public final static String BGIMG = "BgImg";
    public final static String SUBTITLE = "SUBTITLE";
    public final static String BUSNUMBER = "BUSNUMBER";
    public final static String SCREEE_NAME = "SCREEE_NAME";

    //货运相关的
    public final static String LOGISTICS_ORDERGOODSID = "LOGISTICS_ORDERGOODSID";
    public final static String REM = "REM";
    public final static String ORDER_ONE_MESS = "ORDER_ONE_MESS";
    public final static String SUMPRICE = "SUMPRICE";
    public final static String LOGISTICS_LOGISTICSNAME = "LOGISTICS_LOGISTICSNAME";
    public final static String LOGISTICS_LOGISTICSNUMBER = "LOGISTICS_LOGISTICSNUMBER";
    public final static String LOGISTICS_CONTEXT = "LOGISTICS_CONTEXT";
    public final static String LOGISTICS_ORDERNUMBER = "LOGISTICS_ORDERNUMBER";
    public final static String LOGISTICS_INFO = "LOGISTICS_INFO";


    public final static String GOODS_SERIES_ID = "GOODS_SERIES_ID";
    public final static String MASTER_ORDER_NUMBER = "MASTER_ORDER_NUMBER";
    public final static String USE_LOGISTICS = "USE_LOGISTICS";


    /**
     * The text is "LOGISTICSTIME", without the underscore the name has. It differs from both
     * LOGISTICS_TIME_TEXT and any key spelled "LOGISTICS_TIME".
     */
    public static final String LOGISTICS_TIME = "LOGISTICSTIME";
    public final static String LOGISTICS_TEXT = "LOGISTICS_TEXT";
    public final static String LOGISTICS_NUMBER = "LOGISTICS_NUMBER";
    public final static String LOGISTICS_CONTENT = "LOGISTICS_CONTENT";


    public final static String CLICK = "CLICK";
    //搜索
    public static final String SEARCH_KEY = "SEARCH_KEY";
    public static final String SEARCH_BRANDS = "SEARCH_BRANDS";
    public static final String SEARCH_EXPERIENCE = "SEARCH_EXPERIENCE";
    public static final String SEARCH_COMMODITY = "SEARCH_COMMODITY";
    public static final String COUPON_ID = "COUPON_ID";
    public static final String MANUFACTOR_ID = "MANUFACTOR_ID";
    public static final String MEMBER_POINT = "MEMBER_POINT";
    public static final String CHLID_LIST = "CHLID_LIST";
    public static final String CHLID_TOTAL = "CHLID_TOTAL";
    public static final String IS_IMG_REQUIRED = "IS_IMG_REQUIRED";
    public static final String STATE_NAME = "STATE_NAME";
    public static final String BOOK_TIME = "BOOK_TIME";
    public static final String RESET_MODE = "RESET_MODE";
    public static final String RESET_HPONE = "RESET_HPONE";
    public static final String RESET_CODE = "RESET_CODE";
    /**
     * Reg, FindPwd and EditPwd are the Strings "0", "1" and "3", not ints. They must be compared
     * with equals against text: the int 0 or the char '0' will not match. No field among the three
     * holds "2".
     */
    public static final String Reg = "0";
    public static final String FindPwd = "1";
    public static final String EditPwd = "3";
    public static final String TIME_LEN = "TIME_LEN";
    public static final String SERVE_LIST = "SERVE_LIST";
    public static final String ICON = "ICON";
    public static final String GENDER = "GENDER";
    public static final String CYCLE_NUM="CYCLE_NUM";
    public static final String CHLIDE_POINT="CHLIDE_POINT";


    public static final String COUPON_LIST = "COUPON_LIST";
    public static final String VOLUME = "VOLUME";
    public static final String VIDEO_DATA = "VIDEO_DATA";
    public static final String TIME = "TIME";
    /**
     * 0x4ca is 1226, distinct from COMMENT (1213) and GOODSCART (1214).
     */
    public static final int COUPON = 0x4ca;
    public static final String ORDER_NUMBER = "ORDER_NUMBER";
    /**
     * The TRANSITION_ values drop the prefix: TRANSITION_EXPLODE is "EXPLODE" and
     * TRANSITION_EXPLODE_BOUNCE is "EXPLODE_BOUNCE". EXTRA_TRANSITION keeps its full name, so none
     * of the transition values equals the extra key.
     */
    public static final String TRANSITION_EXPLODE = "EXPLODE";
    public static final String EXTRA_TRANSITION = "EXTRA_TRANSITION";
    public static final String TRANSITION_FADE_FAST = "FADE_FAST";
    public static final String TRANSITION_FADE_SLOW = "FADE_SLOW";
    public static final String TRANSITION_EXPLODE_BOUNCE = "EXPLODE_BOUNCE";
    public static final String TRANSITION_SLIDE_BOTTOM = "SLIDE_BOTTOM";
    public static final String TRANSITION_SLIDE_RIGHT = "SLIDE_RIGHT";
    public static final String ORDER_VALUE = "ORDER_VALUE";
    /**
     * LOGISTICS_ADD is 0x3e8 (1000), LOGISTICS_EDIT is 0x3e9 (1001) and LOGISTICS_SELECT is 0x3ea
     * (1002), three consecutive codes.
     */
    public static final int LOGISTICS_ADD = 0x3e8;
    public static final int LOGISTICS_EDIT = 0x3e9;
    public static final int LOGISTICS_SELECT = 0x3ea;
    public static final String INTENT_DEPOSIT = "INTENT_DEPOSIT";
    public static final String ACTIVITY_LIST = "ACTIVITY_LIST";
    /**
     * The value is "Activity" in mixed case, unlike ACTIVITY_LIST and ACTIVITY_ICON, which are
     * uppercase.
     */
    public static final String ACTIVITY = "Activity";
    public static final String ACTIVITY_ICON = "ACTIVITY_ICON";
    public static final String UNION_NAME = "UNION_NAME";
    public static final String UNION_VALUE = "UNION_VALUE";
    /**
     * CANCEL_ORDER is 0x38c (908). An uppercase 0X prefix, used on the lines below, means the same
     * as 0x.
     */
    public static final int CANCEL_ORDER = 0x38c;
    /**
     * PICK_UP is 0X3fb (1019) and CHANGE_ADDRESS is 0x3fc (1020). SETTLEMENT is 0X3ac (940) and
     * SEARCH_LIST is 0X3a9 (937).
     */
    public static final int PICK_UP =0X3fb;
    public static final int SETTLEMENT = 0X3ac;
    public static final int SEARCH_LIST =0X3a9;
    public static final int CHANGE_ADDRESS = 0x3fc;
    /**
     * 0X470 is 1136, close to REMARKS (1143) but not equal to it, and clear of every other int
     * code in the class.
     */
    public static final int LOGISTICS = 0X470;

}
