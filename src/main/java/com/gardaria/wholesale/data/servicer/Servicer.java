/*
 * Builds signed form requests for a remote API, posts them, and hands each reply to the two
 * abstract callbacks a subclass supplies. Each request method, and each constructor except the
 * no-argument one, follows the same steps. It takes one time map from Time.getTime and seeds a
 * parameter map through setFirst with time, timespan, key and ver. It then adds a method name and
 * its own fields, and passes both maps to Parameter or ParameterImage. Those two drop null values,
 * pass the key=value pairs through Code.getValue, join them, attach a checksum under code, and
 * call RequestUtils, which POSTs to the base address in JSONDateUrl. Because the constructors send
 * their request at once, creating an instance already starts network traffic.
 */
package com.gardaria.wholesale.data.servicer;

import android.os.Bundle;
import android.text.TextUtils;

import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.utils.key.AutoPwdCode;
import com.gardaria.wholesale.utils.key.Code;
import com.gardaria.wholesale.utils.key.PwdCode;
import com.gardaria.wholesale.utils.key.Time;
import com.gardaria.wholesale.utils.screen.Screen;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName Servicer
 * @Description 数据请求动作类
 */
@Deprecated
public abstract class Servicer {
    /**
     * 请求地址链接
     */
    private final String JSONDateUrl = System.getProperty("wholesale.legacy.base", "https://api.shop.example/Apk_1_29/");

    /**
     * Sends nothing, so an instance made this way issues requests only when one of its public
     * request methods is called. As in every constructor, the field initializer for JSONDateUrl
     * runs right after this super call. The base address is therefore set before any constructor
     * body reaches Parameter.
     */
    public Servicer() {
        super();
    }

    /**
     * 按分类请求，sortId 为 -1 时不传分类
     */
    public Servicer(int sortId, String method) {
        // The request is sent from inside the constructor. An override of RequestUtils therefore
        // runs before the subclass's own field initializers. The reply callbacks come later from
        // the asynchronous client, not from this call. head is read twice, by setFirst for time
        // and by Parameter for CODE_TIME, so both values come from one Time.getTime map.
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // For -1 the sortId key is left out entirely. Any other value, including 0, is sent as
        // text; for example 7 becomes "7".
        if (sortId != -1)
            data.put("sortId", sortId + "");
        Parameter(data, head);
    }

    public Servicer(String method) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        Parameter(data, head);
    }

    /**
     * 按经纬度请求
     */
    public Servicer(String method, double lon, double lat) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // Doubles become Java decimal text: lon 120.5 goes out as "120.5", and a whole 30 goes out
        // as "30.0".
        data.put("lon", lon + "");
        data.put("lat", lat + "");
        Parameter(data, head);
    }

    public Servicer(String method, float ordergoodsmoney, float insertmoney) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // Concatenation keeps Java float formatting. 12.5f becomes "12.5" and 100f becomes
        // "100.0". Amounts of ten million or more switch to exponent form, so 1e7f becomes
        // "1.0E7".
        data.put("ordergoodsmoney", ordergoodsmoney + "");
        data.put("insertmoney", insertmoney + "");
        Parameter(data, head);
    }

    public Servicer(String method, int topid) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("topid", topid + "");
        Parameter(data, head);
    }

    public Servicer(String method, int pavilionid, int evaluation, String content) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("pavilionid", pavilionid + "");
        data.put("evaluation", evaluation + "");
        // A null content is still put here, but Parameter drops it, so the request then has no
        // content field.
        data.put("content", content);
        Parameter(data, head);
    }

    /**
     * 条件筛选，同名筛选条件的值以逗号拼接
     */
    public Servicer(String method, int page, String model, String pricemin, String pricemax, ArrayList<Bundle> arrayList) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        if (null != model)
            data.put("model", model);
        if (null != pricemin)
            data.put("pricemin", pricemin);
        if (null != pricemax)
            data.put("pricemax", pricemax);
        // Each non-null Bundle adds its VALUE under the key named by its SEARCH string. Repeated
        // keys are joined with commas in list order: (color, red) then (color, blue) gives
        // color=red,blue. The check reads the map as it stands, so a SEARCH key equal to one set
        // above, such as model, is appended to that value too. A key whose stored value is null
        // counts as absent, and the next bundle replaces it.
        if (null != arrayList) {
            for (int i = 0; i < arrayList.size(); i++) {
                Bundle bundles = arrayList.get(i);
                if (null != bundles) {
                    if (data.get(bundles.getString("SEARCH")) != null) {
                        String values = data.get(bundles.getString("SEARCH")) + "," + bundles.getString("VALUE");
                        data.put(bundles.getString("SEARCH"), values);
                    } else {
                        data.put(bundles.getString("SEARCH"), bundles.getString("VALUE"));
                    }
                }
            }
        }
        Parameter(data, head);
    }

    public Servicer(String method, String id) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("id", id);
        Parameter(data, head);
    }

    public Servicer(String method, String id, int num) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("id", id);
        data.put("num", num + "");
        Parameter(data, head);
    }

    public Servicer(String method, String name, String value) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // The same URL_TIME value is sent twice: as time from setFirst, and as loginTime with a
        // capital T. The login constructor below uses lowercase logintime instead.
        data.put("loginTime", head.get("URL_TIME"));
        data.put("name", name);
        data.put("value", value);
        Parameter(data, head);
    }

    /**
     * 登录，type 为 0 时使用 PwdCode，为 1 时使用 AutoPwdCode 生成密码码
     */
    public Servicer(String method, String username, String password, int type) {
        Map<String, String> head = Time.getTime();
        // type picks the generator: 0 uses PwdCode and 1 uses AutoPwdCode. Any other value, such
        // as 2, leaves pwdcode null, and Parameter then drops it, so the request carries no
        // pwdcode field. Both generators get the CODE_TIME from the same head map whose URL_TIME
        // is sent as logintime.
        String pwdcode = type == 0 ? PwdCode.getPwdCode(username, head.get("CODE_TIME"), password)
                : type == 1 ? AutoPwdCode.getPwdCode(username, head.get("CODE_TIME"), password) : null;
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("logintime", head.get("URL_TIME"));
        data.put("username", username);
        data.put("pwdcode", pwdcode);
        Parameter(data, head);
    }

    public Servicer(String method, String id, String ordergoodsid, String password, String editTime) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("id", id);
        data.put("ordergoodsid", ordergoodsid);
        // password and editTime are optional and left out when null. id and ordergoodsid are
        // always put, but a null for either is still dropped later by Parameter.
        if (null != password)
            data.put("password", password);
        if (null != editTime)
            data.put("editTime", editTime);
        Parameter(data, head);
    }

    public Servicer(String method, String page, String province, String city, String region, String address, String sokey) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // Every filter here is optional and only the non-null ones are sent. Passing all nulls
        // sends just the base fields and method. An empty string is not null, so it goes out as an
        // empty value.
        if (null != page)
            data.put("page", page);
        if (null != province)
            data.put("province", province);
        if (null != city)
            data.put("city", city);
        if (null != region)
            data.put("region", region);
        if (null != address)
            data.put("address", address);
        if (null != sokey)
            data.put("sokey", sokey);
        Parameter(data, head);
    }

    /**
     * 接口说明：服务支持
     */
    public void Service(String method, int page) {
        // The body is the same as TeamBuyGoodsList and UserList. The requests differ only by the
        // method value the caller passes.
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        Parameter(data, head);
    }

    /**
     * 接口说明：团购商品列表
     */
    public void TeamBuyGoodsList(String method, int page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        Parameter(data, head);
    }

    /**
     * 接口说明：收货地址列表
     */
    public void MemberConsignList(String page, String method) {
        // The argument order is page first, then method, the reverse of most methods here.
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page);
        Parameter(data, head);
    }

    /**
     * 接口说明：新增地址
     */
    public void MemberConsignAddnew(String method, String name, String phone,
                                    String adress) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("name", name);
        data.put("phone", phone);
        // The parameter spelled adress is sent under the key address. MemberConsignEdit does the
        // same.
        data.put("address", adress);
        Parameter(data, head);
    }

    /**
     * 接口说明：修改地址
     */
    public void MemberConsignEdit(String method, String consignid, String name,
                                  String phone, String adress) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("name", name);
        data.put("phone", phone);
        data.put("address", adress);
        // consignid is put last, but the position does not matter: the map is a HashMap, so field
        // order is not kept.
        data.put("consignid", consignid);
        Parameter(data, head);
    }

    /**
     * 接口说明：删除地址
     */
    public void MemberConsignDel(String method, String consignid) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("consignid", consignid);
        Parameter(data, head);
    }

    /**
     * 接口说明：品牌/分类/品牌展览馆 【合并】
     */
    public void Union(String method, ArrayList<Bundle> arrayList, int page,
                      String model, String sokey, String bkey, String pricemin,
                      String pricemax, String sort, String brand, String style, String space) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        // page is always sent, even when 0. Each optional string filter below is sent only when
        // non-null, so an empty string still goes out as an empty value.
        data.put("method", method);
        data.put("page", page + "");
        if (null != sokey)
            data.put("sokey", sokey);
        if (null != model)
            data.put("model", model);
        if (null != pricemin)
            data.put("pricemin", pricemin);
        if (null != pricemax)
            data.put("pricemax", pricemax);
        if (null != bkey)
            data.put("bkey", bkey);
        if (null != style)
            data.put("style", style);
        if (null != sort)
            data.put(Screen.sort_str, sort);
        if (null != brand)
            data.put("brand", brand);
        if (null != space)
            data.put("space", space);
        // Unlike the SEARCH merging, UNION_NAME entries are written with put. A later bundle with
        // the same name replaces an earlier one: (brand, 3) then (brand, 5) sends brand=5. A name
        // that matches a key set above, such as page, overwrites that value.
        if (null != arrayList) {
            for (int i = 0; i < arrayList.size(); i++) {
                Bundle bundles = arrayList.get(i);
                if (null != bundles)
                    data.put(bundles.getString("UNION_NAME"),
                            bundles.getString("UNION_VALUE"));
            }
        }
        Parameter(data, head);
    }

    /**
     * 获得热销商品排行商品列表
     */
    public void GoodsTopList(String method) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);

        Parameter(data, head);
    }

    /**
     * 接口说明：获取验证码
     */
    public void getCoed(String method, String mobilecode, String mobile,
                        String imgEnCode, String imgCode) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // The argument named mobilecode is sent as mobile, and the one named mobile is sent as
        // type. Callers must order their values by those keys. Coed below builds exactly the same
        // fields.
        data.put("mobile", mobilecode);
        data.put("type", mobile);
        data.put("imgEnCode", imgEnCode);
        data.put("imgCode", imgCode);
        Parameter(data, head);
    }

    /**
     * 接口说明：手机验证码
     */
    public void Coed(String method, String mobilecode, String mobile,
                     String imgEnCode, String imgCode) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("mobile", mobilecode);
        data.put("type", mobile);
        data.put("imgEnCode", imgEnCode);
        data.put("imgCode", imgCode);
        Parameter(data, head);
    }

    /**
     * 接口说明：注册
     */
    public void Reg(String method, String username, String pwdcode,
                    String logintime, String cainehao, String recommend) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // The keys differ from the parameter names: pwdcode goes out as password, logintime as
        // mobilecode, cainehao as regtime and recommend as referralcode. Callers must pass each
        // value by the key it lands in.
        data.put("username", username);
        data.put("password", pwdcode);
        data.put("mobilecode", logintime);
        data.put("referralcode", recommend);
        data.put("regtime", cainehao);
        Parameter(data, head);
    }

    /**
     * 接口说明：重置密码
     */
    public void ResetPasswrod(String method, String username, String pwdcode,
                              String logintime, String password) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // pwdcode is sent as password, password as edittime and logintime as mobilecode.
        data.put("username", username);
        data.put("password", pwdcode);
        data.put("edittime", password);
        data.put("mobilecode", logintime);
        Parameter(data, head);
    }

    /**
     * 接口说明：验证不恶意
     */
    public void Check(String pwdcode, String logintime) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        // The method name is fixed here rather than taken from the caller. pwdcode and logintime
        // travel as descode and destime.
        data.put("method", "member.checkdes");
        data.put("descode", pwdcode);
        data.put("destime", logintime);
        Parameter(data, head);
    }

    /**
     * 接口说明：新增收货地址
     */
    public void AdminAddres(String method, String shouname, String phone,
                            String consbatch, String email, String adress, String province, String city,
                            String country, String area, String code) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // shouname is sent as consignee, consbatch as isdefault, area as region, country as town
        // and code as id. town and id are left out when null. The other fields are always put, so
        // a null among them is only dropped later by Parameter.
        data.put("consignee", shouname);
        data.put("phone", phone);
        data.put("isdefault", consbatch);
        data.put("email", email);
        data.put("address", adress);
        data.put("province", province);
        data.put("city", city);
        data.put("region", area);
        if (null != country)
            data.put("town", country);
        if (null != code)
            data.put("id", code);
        Parameter(data, head);
    }

    /**
     * 接口说明：订单列表
     */
    public void getOrderList(String method, String pavilionid, String page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page);
        // pavilionid is sent as state and omitted when null, so the request then has no state
        // field.
        if (null != pavilionid) {
            data.put("state", pavilionid);
        }
        Parameter(data, head);
    }

    /**
     * 接口说明：获取活动订单
     */
    public void ActivityMsee(String method, String page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // The argument named page is sent as goodspriceids.
        data.put("goodspriceids", page);
        Parameter(data, head);
    }

    /**
     * 接口说明：购物车
     */
    public void GoodsCart(String method, String page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // The argument named page is sent as goodsids and left out when null.
        if (null != page)
            data.put("goodsids", page);
        Parameter(data, head);
    }

    /**
     * 接口说明：获取评论列表
     */
    public void AssessList(String method, String id, String code, String page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // id is sent as goodsseriesid and code as goodsId, with a capital I.
        data.put("goodsseriesid", id);
        data.put("goodsId", code);
        data.put("page", page);
        Parameter(data, head);
    }

    /**
     * 接口说明：增加购物车
     */
    public void addGoodsCart(String method, String id, String str, String model) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // id is sent as goodsid, str as num, and model as model.
        data.put("goodsid", id);
        data.put("num", str);
        data.put("model", model);
        Parameter(data, head);
    }

    /**
     * 接口说明：获取商品运费
     */
    public void PickUpGoods(String method, String province, String logisticsid) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("province", province);
        data.put("logisticsid", logisticsid);
        Parameter(data, head);
    }

    /**
     * 接口说明：新增订单 与购物车同结构
     */
    public void OrderAdd(String method, String addressid, String goodsids,
                         String installids, String consign,
                         String isinvoice, String invoice, String orderremjson,
                         String coupons, String paytype, String consignType,
                         String logisticsname, String logisticsphone,
                         String logisticsaddress, String logisticsid, String goodsActiveJson, String sampleCouponId) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // addressid and goodsids are always put, though a null for either is still dropped by
        // Parameter. The optional fields below test only for null, so an empty string is sent as
        // an empty value. sampleCouponId uses TextUtils.isEmpty and is left out for both null and
        // empty. consignType and goodsActiveJson go out under lowercase keys.
        data.put("addressid", addressid);
        data.put("goodsids", goodsids);
        if (null != installids)
            data.put("installids", installids);
        if (null != consign)
            data.put("consign", consign);
        if (null != isinvoice)
            data.put("isinvoice", isinvoice);
        if (null != invoice)
            data.put("invoice", invoice);
        if (null != orderremjson)
            data.put("orderremjson", orderremjson);
        if (null != coupons)
            data.put("coupons", coupons);
        if (null != paytype)
            data.put("paytype", paytype);
        if (null != consignType)
            data.put("consigntype", consignType);
        if (null != logisticsname)
            data.put("logisticsname", logisticsname);
        if (null != logisticsphone)
            data.put("logisticsphone", logisticsphone);
        if (null != logisticsaddress)
            data.put("logisticsaddress", logisticsaddress);
        if (null != logisticsid)
            data.put("logisticsid", logisticsid);
        if (null != goodsActiveJson)
            data.put("goodsactivejson", goodsActiveJson);
        if (!TextUtils.isEmpty(sampleCouponId))
            data.put("sampleCouponId", sampleCouponId);
        Parameter(data, head);
    }

    /**
     * 接口说明：支付
     */
    public void Pay(String method, String orderid, String paytype) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("orderid", orderid);
        data.put("paytype", paytype);
        Parameter(data, head);
    }

    /**
     * 接口说明：增加评论
     */
    public void Comment(String method, String id, String str) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // id is sent as ordergoodsid and str as content.
        data.put("ordergoodsid", id);
        data.put("content", str);
        Parameter(data, head);
    }

    /**
     * 接口说明：商品收藏
     */
    public void GoodsCollection(String method, String str) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // With a null str no goodsid is sent, and the request carries only the base fields and
        // method.
        if (null != str)
            data.put("goodsid", str);
        Parameter(data, head);
    }

    /**
     * 接口说明：优惠券列表
     */
    public void CouponList(String method, int page, String activityid) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        // activityid is sent as liststate, and page as its decimal text.
        data.put("liststate", activityid);
        Parameter(data, head);
    }

    /**
     * 接口说明：绑定优惠券
     */
    public void BindingCoupon(String method, String coupon_page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // coupon_page is sent as number.
        data.put("number", coupon_page);
        Parameter(data, head);
    }

    /**
     * 接口说明：查看物流
     */
    public void Logistics(String method, String id) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // id is sent as ordergoodsid.
        data.put("ordergoodsid", id);
        Parameter(data, head);
    }

    /***
     * 获取用户列表
     */
    public void UserList(String method, int page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        Parameter(data, head);
    }

    /***
     * 通知中心详情
     */
    public void NoticeContent(String method, String msgid) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("msgid", msgid);
        Parameter(data, head);
    }

    /**
     * 接口说明：通知App信息上传
     */
    public void AppAddNew(String method, String iosid, String version_name, String version_name2, String title_view, String content) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // iosid is sent as devicetoken, version_name as fromtype, version_name2 as systemversion,
        // title_view as appversion and content as ipaddress.
        data.put("devicetoken", iosid);
        data.put("fromtype", version_name);
        data.put("systemversion", version_name2);
        data.put("appversion", title_view);
        data.put("ipaddress", content);
        Parameter(data, head);
    }

    /**
     * 接口说明：取消订单
     */
    public void CancelOrder(String method, String orderId) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // orderId is sent under the plain key id.
        data.put("id", orderId);
        Parameter(data, head);
    }

    /**
     * 接口说明：获取品牌信息
     */
    public void getBrandMess(String method, String brand_code) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // brand_code is sent as brandid. A null brand_code is dropped, leaving no brandid field.
        data.put("brandid", brand_code);
        Parameter(data, head);
    }

    /**
     * 接口说明：获取工厂信息
     */
    public void getBrandMess(String method, String brand_code,
                             String brand_factory_code) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // There are three cases. With only brand_code non-empty, brandid is sent. With only
        // brand_factory_code non-empty, mfid is sent. When both are non-null, the last block
        // forces brandid to "0" and mfid to the factory code. That block tests for null, not
        // emptiness. So brand "" with factory "12" ends as brandid=0, mfid=12, and brand "8" with
        // factory "" ends as brandid=0, mfid="".
        if (!TextUtils.isEmpty(brand_code))
            data.put("brandid", brand_code);
        if (!TextUtils.isEmpty(brand_factory_code))
            data.put("mfid", brand_factory_code);
        if (null != brand_code && null != brand_factory_code) {
            data.put("brandid", "0");
            data.put("mfid", brand_factory_code);
        }
        Parameter(data, head);
    }

    /**
     * 接口说明：品牌展览馆
     */
    public void getBrandStreet(String method, String channel_name, int page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        // channel_name is sent as sokey and omitted when null.
        if (null != channel_name)
            data.put("sokey", channel_name);
        Parameter(data, head);
    }

    /**
     * 接口说明：根据收货地址与商品计算运费
     */
    public void GetPostMoneyForGoods(String method, String OrderID, String jsonData) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // OrderID is sent as addressId and jsonData as goodsjson.
        data.put("addressId", OrderID);
        data.put("goodsjson", jsonData);
        data.put("ver", MyApplication.ver);
        Parameter(data, head);
    }

    /**
     * 接口说明：根据分类计算运费
     */
    public void PlaceOrder(String method, String addressId, String goodsIds, String goodsjson, String sampleCouponId) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("addressId", addressId);
        data.put("goodsIds", goodsIds);
        // goodsjson and sampleCouponId are left out when null or empty. addressId and goodsIds are
        // always put.
        if (!TextUtils.isEmpty(goodsjson)) {
            data.put("goodsjson", goodsjson);
        }
        data.put("ver", MyApplication.ver);
        if (!TextUtils.isEmpty(sampleCouponId)) {
            data.put("sampleCouponId", sampleCouponId);
        }
        Parameter(data, head);
    }

    /**
     * 接口说明：推送ID
     */
    public void PushId(String method, String ProOrderID) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // ProOrderID is sent as pushmsgnumber.
        data.put("pushmsgnumber", ProOrderID);
        data.put("ver", MyApplication.ver);
        Parameter(data, head);
    }

    /**
     * 接口说明：验证码是否正确
     */
    public void CheckMobileCode(String method, String shoucode, String string) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // shoucode is sent as mobile and string as num.
        data.put("mobile", shoucode);
        data.put("num", string);
        Parameter(data, head);
    }

    /**
     * 接口说明：根据地区城市分类计算运费
     */
    public void GoodsPostMoney(String method, String goodsid, String str,
                               String str2, String str3) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // goodsid is sent as goodsIds, and str, str2 and str3 as province, city and town.
        data.put("goodsIds", goodsid);
        data.put("province", str);
        data.put("city", str2);
        data.put("town", str3);
        Parameter(data, head);
    }

    /**
     * 接口说明：获取品牌运费规则
     */
    public void FreightRule(String method, String couponCardNo) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // couponCardNo is sent as brandid.
        data.put("brandid", couponCardNo);
        Parameter(data, head);
    }

    /**
     * 接口说明：IM聊天信息
     */
    public void getImInfo(String method, String userName) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // userName is sent as brandIds.
        data.put("brandIds", userName);
        Parameter(data, head);
    }

    /**
     * 接口说明：获取物流方式
     */
    public void LogisticsMode(String method, String desName) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // desName is sent as province.
        data.put("province", desName);
        Parameter(data, head);
    }

    /**
     * 接口说明：经销商信息上传
     */
    public void DealersAdd(String method, String company, String contact,
                           String phone, String province, String city, String town, String address, String category,
                           String interestBrand, String part, String username,
                           String regTime, String regIpAddress, String des, String yinyeImg,
                           ArrayList<String> shopImgs) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // Each argument lands under a key that differs from its name. company goes as nickname,
        // contact as comname, province as contacts, city as address, town as province, address as
        // city and category as town. interestBrand goes as annualsales, username as createtime,
        // regTime as regipaddress, regIpAddress as mobilemodel and des as mobileimeicode. part is
        // sent as referralcode only when non-null.
        data.put("nickname", company);
        data.put("comname", contact);
        data.put("phone", phone);
        data.put("contacts", province);
        data.put("address", city);
        data.put("province", town);
        data.put("city", address);
        data.put("town", category);
        data.put("annualsales", interestBrand);
        if (part != null)
            data.put("referralcode", part);
        data.put("createtime", username);
        data.put("regipaddress", regTime);
        data.put("mobilemodel", regIpAddress);
        data.put("mobileimeicode", des);
        // This is the one request that goes through ParameterImage, because it uploads image files
        // along with the fields.
        ParameterImage(data, head, yinyeImg, shopImgs);
    }

    /**
     * 生成请求链接与参数
     *
     * @param map 传出的Map<String,String>
     */
    private void Parameter(Map<String, String> map, Map<String, String> head) {
        // Null values are skipped for both the signing list and the request, so a null field is
        // neither signed nor sent and the two stay in step. Empty strings are kept in both.
        List<String> signatures = new ArrayList<String>();
        RequestParams params = new RequestParams();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                signatures.add(entry.getKey() + "=" + entry.getValue());
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // 生成签名
        signatures = Code.getValue(signatures);
        // The output of Code.getValue is joined with &: ["a=1", "b=2"] becomes "a=1&b=2", and a
        // single entry stays as is. An empty list leaves signature null. The joined string goes
        // with CODE_TIME into Code.getCode, whose result is added as code afterwards, so code is
        // never part of its own input.
        String signature = null;
        for (int i = 0; i < signatures.size(); i++) {
            if (signature == null)
                signature = signatures.get(i);
            else
                signature = signature + "&" + signatures.get(i);
        }
        // 设置效验码
        params.put("code", Code.getCode(head.get("CODE_TIME"), signature));
        // Every request goes to JSONDateUrl, so the method field, not the URL, tells the
        // operations apart.
        RequestUtils(JSONDateUrl, params);
    }

    /**
     * 生成带图片的请求链接与参数
     *
     * @param yinyeImg YinyeImg 图片路径
     * @param shopImgs ShopImg 图片路径列表
     */
    private void ParameterImage(Map<String, String> map,
                                Map<String, String> head, String yinyeImg, ArrayList<String> shopImgs) {

        // Signing matches Parameter exactly. The image files are added only after code, so neither
        // YinyeImg nor the ShopImg entries are part of the signed string.
        List<String> signatures = new ArrayList<String>();
        RequestParams params = new RequestParams();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                signatures.add(entry.getKey() + "=" + entry.getValue());
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // 生成签名
        signatures = Code.getValue(signatures);
        String signature = null;
        for (int i = 0; i < signatures.size(); i++) {
            if (signature == null)
                signature = signatures.get(i);
            else
                signature = signature + "&" + signatures.get(i);
        }
        // 设置效验码
        params.put("code", Code.getCode(head.get("CODE_TIME"), signature));
        // Shop image keys append the index to ShopImg0: index 0 gives ShopImg00, 1 gives
        // ShopImg01, and 10 gives ShopImg010. If RequestParams throws FileNotFoundException for a
        // file, the loop ends and the trace is printed. The request is still posted, carrying the
        // files added before the failure.
        try {
            params.put("YinyeImg", new File(yinyeImg));
            for (int i = 0; i < shopImgs.size(); i++) {
                params.put("ShopImg0" + i, new File(shopImgs.get(i)));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        RequestUtils(JSONDateUrl, params);
    }

    /**
     * 返回Map
     *
     * @param head 需要拼接的Map
     * @return 返回拼接好的Map
     */
    public Map<String, String> setFirst(Map<String, String> head) {
        // setFirst fills the base fields every request starts with: time from URL_TIME, the fixed
        // timespan "100", Code.Key, and the app version. It returns a fresh HashMap each call.
        // Callers that put the same key later replace these values, and iteration order in
        // Parameter follows the HashMap, not insertion order.
        Map<String, String> data = new HashMap<String, String>();
        data.put("time", head.get("URL_TIME"));
        data.put("timespan", 100 + "");
        data.put("key", Code.Key);
        data.put("ver", MyApplication.ver);
        return data;
    }

    /**
     * 接口说明：限时抢购
     */
    public void getSeckillGoods(String method, String timeStart, int page) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        // timeStart is sent as timestart, and a null is dropped by Parameter.
        data.put("method", method);
        data.put("page", page + "");
        data.put("timestart", timeStart);
        Parameter(data, head);

    }

    /**
     * 接口说明：限时条件筛选
     */
    public void getSeckillScreenGoods(String method, String timeStart, int page, String model, String pricemin, String pricemax, ArrayList<Bundle> arrayList) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        data.put("timestart", timeStart);
        if (null != model)
            data.put("model", model);
        if (null != pricemin)
            data.put("pricemin", pricemin);
        if (null != pricemax)
            data.put("pricemax", pricemax);
        // SEARCH bundles merge as in the filter constructor: repeated keys join with commas, so
        // (size, 1) then (size, 2) gives size=1,2. A key already set here, such as timestart, is
        // appended to as well.
        if (null != arrayList) {
            for (int i = 0; i < arrayList.size(); i++) {
                Bundle bundles = arrayList.get(i);
                if (null != bundles) {
                    if (data.get(bundles.getString("SEARCH")) != null) {
                        String values = data.get(bundles.getString("SEARCH")) + "," + bundles.getString("VALUE");
                        data.put(bundles.getString("SEARCH"), values);
                    } else {
                        data.put(bundles.getString("SEARCH"), bundles.getString("VALUE"));
                    }
                }
            }
        }
        Parameter(data, head);
    }

    /**
     * 接口说明：经销商订单列表
     */
    public void getOrderByMemberId(String method, int page, String memberId, String eshopMemberId) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        // Both ids are optional and left out when null or empty. memberId travels as mfMemberId.
        if (!TextUtils.isEmpty(memberId)) {
            data.put("mfMemberId", memberId);
        }
        if (!TextUtils.isEmpty(eshopMemberId)) {
            data.put("eshopMemberId", eshopMemberId);
        }
        Parameter(data, head);
    }

    /**
     * 接口说明：聊天记录
     */
    public void getMemberLogList(String method, int page, int pageSise) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        data.put("page", page + "");
        // pageSise is sent as pageSize, and both numbers go out as decimal text.
        data.put("pageSize", pageSise + "");
        Parameter(data, head);
    }

    /**
     * 接口说明：商城用户信息
     */
    public void getEshopMemberInfo(String method, String eshopMemberId) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        data.put("method", method);
        // eshopMemberId is sent under the all-lowercase key eshopmemberid.
        data.put("eshopmemberid", eshopMemberId);
        Parameter(data, head);
    }

    /**
     * 发送请求的入口，默认不做任何事
     *
     * @param url    请求链接地址
     * @param params 请求参数
     */
    public void RequestUtils(String url, RequestParams params) {
        // A new AsyncHttpClient is made for each call. A successful text reply reaches onMySuccess
        // as the body string. A failure reaches onMyFailure with only its Throwable, so the status
        // code and body of a failed response are not passed on. Being public and non-final, this
        // method can be overridden, and constructors call it before subclass fields are set.
        new AsyncHttpClient().post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                onMySuccess(responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onMyFailure(throwable);
            }
        });
    }

    public void getMobileImg(String mobile, String type) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        // The method name is fixed here. mobile and type are sent under their own names.
        data.put("method", "member.mobileImg");
        data.put("mobile", mobile);
        data.put("type", type);
        Parameter(data, head);
    }

    /*
    * [order.PayTypeList] 获取支付方式
    *
    */
    public void getPayList() {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        // Only the fixed method name and the base fields are sent.
        data.put("method", "order.PayTypeList");
        Parameter(data, head);
    }

    /*
    * [order.YeePay] 易宝支付
    *
    */
    public void getPayUrl(String orderId, String type) {
        Map<String, String> head = Time.getTime();
        Map<String, String> data = setFirst(head);
        // The method name is fixed here. orderId is sent as lowercase orderid, and type as type.
        data.put("method", "order.YeePay");
        data.put("orderid", orderId);
        data.put("type", type);
        Parameter(data, head);
    }

    /**
     * 请求成功
     */
    public abstract void onMySuccess(String data);

    /**
     * 请求失败
     */
    public abstract void onMyFailure(Throwable error);
}
