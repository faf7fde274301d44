/*
 * Collects string tags for filter kinds, banner and list slots, payment channels, order and
 * after-sale states, complaint targets and selection pages, plus a few integer display modes.
 */
package com.gardaria.wholesale.constants;

public interface Type {
    String SPACE = "space";
    String STYLE = "style";
    String PROP = "prop";
    String PRICE = "price";
    String MATERIAL = "material";
    /**
     * BRAND and brand hold the same text, so either one matches the same received value.
     */
    String BRAND = "brand";
    String brand = "brand";
    String brandstreet = "brandstreet";
    String CANCLE = "Cancel";
    String Returns = "Returns";
    String WECHAT = "WECHAT";
    String WECHAT_MINI_DLB="WECHAT_MINI_DLB";
    String ALIPAY = "ALIPAY";
    String ALIPAY_MINI_DLB = "ALIPAY_MINI_DLB";
    String ai_ad = "ai_ad";
    String secbuy = "secbuy";
    String itemlist = "itemlist";
    String newitemlist = "newitemlist";
    String item = "item";
    String closepage = "closepage";
    String maintenancedealer = "maintenancedealer";
    String experience = "experience";
    String dealer = "dealer";
    String temai = "temai";
    String pdb = "pdb";
    String tiyan = "tiyan";
    String dealer_apk_brand = "dealer_apk_brand";
    String brand_ad = "brand_ad";
    //馆～～～～
    String space_banner = "apk_space_ad";
    String head_banner = "apk_slide_ad";

    String REBATE = "rebate";
    String PRESELL = "presell";
    String SORT = "sort";

    String sort_list = "apk_sort";
    String space_list = "apk_space";
    String style_list = "apk_style";

    String dealer_apk_sort = "dealer_apk_sort";
    String popular_banner = "apk_popular_ad";


    String LIST_TYPE = "list_type";

    String ENTERPRISE = "ENTERPRISE";
    String PERSON = "PERSON";
    String SET = "SET";
    String SKU = "SKU";
    String ADD = "ADD";
    String FINISH = "Finish";
    String WECHAT_DDK = "WECHAT_DDK";

    String CART = "CART";
    String CART_ADD = "add";
    String CART_BUY = "buy";
    String NONE = "NONE";

    /**
     * SHOW_LIST and SHOW_VIDEO are both 1, so a switch on these ints cannot give them separate
     * cases, and a value of 1 means either one.
     */
    int SHOW_GRID = 0;
    int SHOW_LIST = 1;
    int SHOW_VIDEO = 1;

    String KEY = "key";
    String TEAM_BUY = "teambuy";
    String home_pavilion = "apk_index_pavilion";
    String home_button = "dealer_apk_index_button";
    String apk_index_ai = "apk_index_ai";

    String url = "url";
    //http
    String http = "http";
    /**
     * From here on most constant names match their text, so a state received as text maps to the
     * constant of the same name.
     */
    String LOGISTICS = "LOGISTICS";
    String REASON = "REASON";
    String ToBeInstall = "ToBeInstall";
    String ToBePreheat = "ToBePreheat";
    String ToBeShipped = "ToBeShipped";
    String Shipped = "Shipped";
    String Auditing = "Auditing";
    String PendingAudit = "PendingAudit";
    String Exchange = "Exchange";
    String ApplyService = "ApplyService";
    String HasBeenCanceled = "HasBeenCanceled";
    /**
     * The complaint constants' text drops the COMPLAIN_ prefix; for example, COMPLAIN_OTHER is
     * Others.
     */
    String COMPLAIN_OTHER = "Others";
    String COMPLAIN_GOODS = "Goods";
    String COMPLAIN_ORDER = "Order";
    String COMPLAIN_BRAND = "Brand";
    String Select_Province = "Select_Province";
    String Select_City = "Select_City";
    String Select_Brand = "Select_Brand";
    String Select_Brand_Branch = "Select_Brand_Branch";
    String Resend = "Resend";
    String Complete = "Complete";
    String ToBeProcessed = "ToBeProcessed";
    String DealersClerk = "DealersClerk";
    String ACCOUNT_BALANCE = "ACCOUNT_BALANCE";
    String Success = "Success";
    String Failed = "Failed";
    /**
     * Holds the same text as IntentKey.THE_RECEIPT_OF_GOODS.
     */
    String TheReceiptOfGoods = "TheReceiptOfGoods";
    String OneToOne = "OneToOne";
    String ThreeToOne = "ThreeToOne";
    String PrivateCash = "PrivateCash";
    String PublicCash = "PublicCash";
}
