/*
 * Holds values sent as list, brand, model and sort parameters, index-like integers for activity,
 * brand, model and filter kinds, and the names of certificate and licence document types.
 */
package com.gardaria.wholesale.constants;

public interface ParamsType {
    /**
     * 现货，代存，预售，组团
     */
    String LIST_TYPE_NEW = "0";
    String LIST_TYPE_SPOT = "1";
    String LIST_TYPE_ZHAB = "2";
    String LIST_TYPE_PRESELL = "3";
    String LIST_TYPE_SAMPLE = "4";
    String LIST_TYPE_GROUP = "5";
    String LIST_TYPE_SALE = "6";

    /**
     * These strings repeat the text of LIST_TYPE_ZHAB and LIST_TYPE_PRESELL, so a value alone
     * cannot show which set it came from.
     */
    String BRAND_NEW = "2";
    String BRAND_RECOMMEND = "3";

    String MODEL_NEW = "new";
    String MODEL_HOT = "hot";


    int ACTIVITY_SALE = 2;
    int ACTIVITY_TEAM = 0;
    int ACTIVITY_NEXT_TEAM = 1;


    int BRAND_DEFAULT = 0;
    int BRAND_STRATEGY = 1;

    int NEW = 0;
    int HOT = 1;

    /**
     * The filter kinds run from 0 to 5 without gaps.
     */
    int SORT = 0;
    int STYLE = 1;// 款式
    int SPACE = 2;
    int METIAL = 3;
    int PRICE = 4;// 价格
    int BRAND = 5;//品牌

    String PRICE_ASC="price_asc";
    String PRICE_DES="price_desc";
    String SELL_ASC="sell_asc";
    String SELL_DES="sell_desc";

    String bussiness_certificates="bussiness_certificates";
    String id_card_front="id_card_front";
    String id_card_back="id_card_back";
    String bank_card_back="bank_card_back";
    String bank_card_front="bank_card_front";
    String bank_account_licence="bank_account_licence";
    String person_photo="person_photo";

    String bussiness_license="bussiness_license";
    String average_taxpayer_qualification="average_taxpayer_qualification";
    String organization_code="organization_code";
    String tax_registration="tax_registration";
}
