/*
 * Collects shared string keys for extras and other lookups, along with integer request codes and
 * small selector values. StyleFragment, for instance, stores its optional key under Key and reads
 * it back through the same constant.
 */
package com.gardaria.wholesale.constants;

public interface IntentKey {
    String ID = "ID";
    String ORDER_ID = "ORDER_ID";
    String CART_ID = "CART_ID";
    String GOODS_JSON = "goods_json";
    String GOODS_ID = "GOODS_ID";
    String URL = "URL";
    String TITLE = "TITLE";
    String CONTENT = "CONTENT";
    String ORDER_NUM = "ORDER_NUM";
    String PAY_COMPLETE = "PAY_COMPLETE";
    String CommentComplete = "CommentComplete";
    String REMOVE_GOODS = "REMOVE_GOODS";
    String REFRESH_CART = "REFRESH_CART";
    String REQUEST_CUSTOMER_SERVICE = "REQUEST_CUSTOMER_SERVICE";
    String REFRESH_USER = "REFRESH_USER";
    String REFRESH_WITHDRAW = "REFRESH_WITHDRAW";
    String REMOVE_HISTORY = "REMOVE_HISTORY";
    String Resume = "Resume";
    String Stop = "Stop";
    String TeamBuyFinish = "TeamBuyFinish";
    String UPDATE_MSG_COUNT = "UPDATE_MSG_COUNT";
    String Auditing = "Auditing";
    String Success = "Success";
    String Failure = "Failure";
    String IsMultiple = "IsMultiple";
    String MultiplePage = "MultiplePage";
    String SinglePage = "SinglePage";
    String Type = "Type";
    String Level = "Level";
    String Preheat = "Preheat";
    String TopId = "TopId";
    String Drop = "Drop";
    /**
     * StyleFragment both writes and reads its instance key under this constant, so changing the
     * text here changes both sides together.
     */
    String Key = "Key";
    String Value = "Value";
    String IsNext = "IsNext";
    String Picture = "Picture";
    String IsAddNew = "IsAddNew";
    String Province = "Province";
    String City = "City";
    String Bank = "Bank";
    String Bank_Branch = "Bank_Branch";
    String Logistics = "Logistics";
    String Name = "Name";
    String JumpToComment = "JumpToComment";
    String ConfirmChoose = "ConfirmChoose";
    String THE_RECEIPT_OF_GOODS = "TheReceiptOfGoods";
    String COMPLETE = "Complete";
    /**
     * The text differs from the constant name, so anything matching on the raw string must use the
     * value shown here, not the name.
     */
    String REPORT_SUCCESS = "REPORD_SUCCESS";
    String LIST_CHANGE = "LIST_CHANGE";
    String MONEY = "money";
    String ORDER_GOODS_ID = "ORDER_GOODS_ID";
    String IS_PACK = "IS_PACK";
    String NeedLateInitKey = "NeedLateInitKey";
    String seckill_ing = "seckill_ing";
    String seckill_ready = "seckill_ready";
    String GroupPosition = "GroupPosition";
    String BOOK_ID = "BOOK_ID";
    /**
     * Several order-state keys from here down share their text with constants in Type, such as
     * Shipped, ToBeShipped and ToBeProcessed, so values taken from either interface compare equal.
     */
    String TO_BE_PAY_END = "ToBePayEnd";
    String TO_BE_PROCESSED = "ToBeProcessed";
    String TO_BE_SHIPPED = "ToBeShipped";
    String SHIPPED = "Shipped";
    String BACK = "BACK";
    String LIST = "LIST";
    String IMAGE_RES = "IMAGE_RES";
    String IMAGE_URL = "IMAGE_URL";
    String NO_ATTEST_INFO = "NO_ATTEST_INFO";
    String REFRESH_INFO_COUNT = "REFRESH_INFO_COUNT";
    String MEMBER_TYPE = "MEMBER_TYPE";
    String MEMBER_ID = "MEMBER_ID";
    String HAS_PRIVACY = "HAS_PRIVACY";
    String MSG_COUNT = "MSG_COUNT";
    String SORT = "sort";
    String BRAND = "brand";
    String IS_EDIT = "IS_EDIT";
    String NEW_LOGISTICS = "NEW_LOGISTICS";
    String GROUP_LIST = "groupList";
    String ITEM_LIST = "itemList";
    String NEED_TITLE = "NEED_TITLE";
    String APPLY_SUCCESS = "APPLY_SUCCESS";
    /**
     * Has the same text as the literal key that StyleFragment uses for its StyleData argument.
     */
    String DATA="DATA";
    String SKU="SKU";
    String dengvalue="dengvalue";
    String refreshUnReadCount="refreshUnReadCount";
    String toUserId="toUserId";
    String pushmsgid="pushmsgid";
    String PRESS_BACK="PRESS_BACK";
    String isScene="isScene";
    String isCommentVideo="isCommentVideo";
    String REFRESH="REFRESH";
    String forceBack="forceBack";
    String refreshCouponBag="refreshCouponBag";
    String isPayPwd="isPayPwd";
    String notReadCount="notReadCount";
    String refreshCoupon="refreshCoupon";
    String refreshPavilion="refreshPavilion";
    String isConfirmOrder="isConfirmOrder";
    String goods_series="goods_series_id";
    String combinePayComplete="combinePayComplete";
    String STATE="State";
    String ADD_CART="ADD_CART";
    String TIME="TIME";
    String AddressBean = "AddressBean";
    String Banner = "Banner";
    String COMPLAIN_TITLE = "COMPLAIN_TITLE";
    String Dealers = "Dealers";
    String GO_HOME = "GO_HOME";
    String POSITION = "POSITION";
    String Pull = "Pull";
    String franchiseeCustomerChange = "franchiseeCustomerChange";
    String franchiseeInstallChange = "franchiseeInstallChange";


    /**
     * HAS_BEEN_CANCELED and PENDING_AUDIT hold the same text as Type.HasBeenCanceled and
     * Type.PendingAudit.
     */
    String HAS_BEEN_CANCELED = "HasBeenCanceled";
    String PENDING_AUDIT = "PendingAudit";
    String None = "None";
    String AUDIT_DEPOSIT = "AuditDeposit";
    /**
     * The request codes 100 to 105 and 120 are all distinct, so each one can pick out its own
     * result callback.
     */
    int ADD_NEW = 104;
    int SELECT_FINISH = 105;
    int LOGIN_REQUEST = 100;
    int REQUEST_CART = 101;
    int REQUEST_USER = 102;
    int REQUEST_CHECK_INFO = 103;
    int REQUEST_CAMERA = 120;
    /**
     * The hex literals equal 1, 2 and 3, so PRIVINCE and CITY share values with Favorite_Product
     * and Favorite_Pdb. Only the code that reads them keeps the two sets apart.
     */
    int PRIVINCE = 0X0001;
    int CITY = 0X0002;
    int SCOPE = 0X0003;
    int Favorite_Product = 1;
    int Favorite_Pdb = 2;
}
