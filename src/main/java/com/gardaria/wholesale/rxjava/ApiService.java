/*
 * Sends the app's requests to its HTTP endpoints. Each public method turns its arguments into a
 * string map, signs it and posts it as JSON through the Retrofit-backed MyHttpService, then passes
 * the parsed result to a RequestCallBack. Every request starts from getFixedMap, whose shared
 * fields include a time value. getPostJsonBody then drops empty values, sorts the remaining
 * key=value pairs, derives a code from that string and the time, and adds the code to the JSON.
 * Results arrive on the Android main thread, except file downloads, which stay on an io thread. A
 * few upload, search and download calls register their subscription in a caller's
 * CompositeDisposable so it can be cancelled; the rest cannot be.
 */
package com.gardaria.wholesale.rxjava;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.gardaria.wholesale.base.BaseBean;
import com.gardaria.wholesale.base.KBaseBean;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.bean.after.AfterServiceCommitParams;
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
import com.gardaria.wholesale.bean.comment.CommentListParams;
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
import com.gardaria.wholesale.bean.goods.GoodsParams;
import com.gardaria.wholesale.bean.goods.GoodsSeriesMsg;
import com.gardaria.wholesale.bean.goods.GoodsTypeBean;
import com.gardaria.wholesale.bean.goods.MemberParams;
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
import com.gardaria.wholesale.bean.member.AttestParams;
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
import com.gardaria.wholesale.bean.order.CheckOrderParams;
import com.gardaria.wholesale.bean.order.FreightRuleMsg;
import com.gardaria.wholesale.bean.order.LogisticsInfo;
import com.gardaria.wholesale.bean.order.MiniProgramPayInfo;
import com.gardaria.wholesale.bean.order.OrderConditions;
import com.gardaria.wholesale.bean.order.OrderCreateParams;
import com.gardaria.wholesale.bean.order.OrderInfoMsg;
import com.gardaria.wholesale.bean.order.OrderListMsg;
import com.gardaria.wholesale.bean.order.OrderStateMsg;
import com.gardaria.wholesale.bean.order.PayTypeList;
import com.gardaria.wholesale.bean.order.SupplierContact;
import com.gardaria.wholesale.bean.pavilion.PavilionAddParams;
import com.gardaria.wholesale.bean.pavilion.PavilionChooseGoodsList;
import com.gardaria.wholesale.bean.pavilion.PavilionInfo;
import com.gardaria.wholesale.bean.pavilion.PavilionMap;
import com.gardaria.wholesale.bean.promoter.AuthInfo;
import com.gardaria.wholesale.bean.promoter.AuthParams;
import com.gardaria.wholesale.bean.promoter.CommissionFchList;
import com.gardaria.wholesale.bean.promoter.CommissionInfo;
import com.gardaria.wholesale.bean.promoter.CommissionList;
import com.gardaria.wholesale.bean.promoter.CommissionOrderInfo;
import com.gardaria.wholesale.bean.promoter.CommissionParams;
import com.gardaria.wholesale.bean.promoter.CommissionStateList;
import com.gardaria.wholesale.bean.promoter.DccList;
import com.gardaria.wholesale.bean.promoter.DwcList;
import com.gardaria.wholesale.bean.promoter.FranchiseItem;
import com.gardaria.wholesale.bean.promoter.FranchiseList;
import com.gardaria.wholesale.bean.promoter.FranchiseeGoodsList;
import com.gardaria.wholesale.bean.promoter.FranchiseeInfo;
import com.gardaria.wholesale.bean.promoter.WithdrawInfo;
import com.gardaria.wholesale.bean.promoter.WithdrawList;
import com.gardaria.wholesale.bean.search.SearchHistoryBean;
import com.gardaria.wholesale.bean.sort.SortChooseBrandListBean;
import com.gardaria.wholesale.bean.sort.SortChooseGoodsListBean;
import com.gardaria.wholesale.bean.sort.SortSetListBean;
import com.gardaria.wholesale.im.helper.FileUtils;
import com.gardaria.wholesale.im.helper.ProgressListener;
import com.gardaria.wholesale.im.helper.ProgressRequestBody;
import com.gardaria.wholesale.utils.key.Code;
import com.gardaria.wholesale.utils.key.PwdCode;
import com.gardaria.wholesale.utils.key.Time;
import com.gardaria.wholesale.utils.tools.StringUtil;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from getInstance, because the constructor is private. Every endpoint method
 * returns at once and delivers its outcome later through the callback, so none of them return data
 * directly. A caller must keep the callback alive until onSuccess or onFailure has run.
 */
public class ApiService {

    /**
     * The Retrofit interface is fetched once in the constructor. After reset, an ApiService object
     * that is still referenced keeps this old reference, so code must call getInstance again to
     * use a rebuilt service.
     */
    public MyHttpService httpService;
    /**
     * Filled lazily by getInstance and cleared by reset. Because the field is public, code that
     * assigns it directly bypasses both of them.
     */
    public static ApiService apiService;

    /**
     * Clears the cached instance and RetrofitUtil's static retrofit and httpService together. The
     * next getInstance then builds a new ApiService, which asks RetrofitUtil.getHttpService for a
     * service while both of those caches are empty. Callers that already hold the old ApiService
     * keep using its old service.
     */
    public static void reset() {
        apiService = null;
        // 重置 RetrofitUtil 的内部静态变量
        RetrofitUtil.httpService = null;
        RetrofitUtil.retrofit = null;
    }

    /**
     * Returns the cached instance. It creates one on the first call and on the first call after
     * reset.
     */
    public static ApiService getInstance() {
        if (apiService == null) {
            apiService = new ApiService();
        }
        return apiService;
    }

    /**
     * Private, so getInstance is the only way to build an instance. The service obtained here is
     * reused for every request this instance sends.
     */
    private ApiService() {
        this.httpService = RetrofitUtil.getHttpService();  // 从 RetrofitUtil 获取 HttpService
    }

    /**
     * Returns a new HashMap on each call, so keys one request adds never leak into another. The
     * time entry is read once here. getPostJsonBody later reads the same entry back for the code,
     * so a request must be signed from the map that produced it. A caller that puts a key already
     * present here, such as time, replaces the fixed value, and that replacement is then what gets
     * signed.
     */
    public Map<String, String> getFixedMap() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "3");
        map.put("project", "1");
        map.put("key", "dealerkey");
        map.put("time", Time.getCurrentTime());
        map.put("ver", MyApplication.ver);
        map.put("uniquecode", Code.getUniqueCode());
        return map;
    }

    /**
     * Writes the method name and message at error level under the okhttp tag. It is a static
     * helper for callers that log a failed request themselves, so it needs no instance.
     */
    public static void log(String method, String message) {
        Log.e("okhttp", method + "接口onError信息:" + message);
    }

    /**
     * Adapts a raw RxJava Observer to the callback: each emitted value goes to onSuccess, and any
     * error is logged and passed to onFailure. The Disposable given to onSubscribe is not kept. A
     * request started with this observer therefore cannot be cancelled from outside and runs until
     * it succeeds or fails.
     */
    private Observer getObserver(RequestCallBack callBack) {
        Observer observer = new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object value) {
                // Because the Observer is raw, the value is passed on without a compile-time type
                // check. The callback's type parameter must match the result type of the
                // MyHttpService method used. If it does not, the mismatch surfaces as a
                // ClassCastException where the callback uses the value.
                callBack.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged under the onError tag before the callback runs, so the
                // failure still appears in logcat even if onFailure ignores it.
                Log.e("onError", e.toString());
                callBack.onFailure(e);
            }

            @Override
            public void onComplete() {
            }
        };
        return observer;
    }

    /**
     * 可手动断开连接
     */
    private Observer getObserver(RequestCallBack callBack, CompositeDisposable compositeDisposable) {
        // Forwards results the same way as the one-argument version, but adds the subscription to
        // the caller's CompositeDisposable as soon as the request starts. Calling clear or dispose
        // on that container cancels the request and stops both callbacks. The container must be
        // non-null. If it is already disposed, RxJava disposes each added subscription at once, so
        // the request is cancelled immediately.
        Observer observer = new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Object value) {
                callBack.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("onError", e.toString());
                callBack.onFailure(e);
            }

            @Override
            public void onComplete() {
            }
        };
        return observer;
    }

    /**
     * 将 key 和 value 转为小写，丢弃含 null 的项
     */
    private void toLowercase(Map<String, String> map) {
        // Converted entries go into a separate map first, because changing keys while iterating
        // the original would break the iteration. Clearing and refilling the same object keeps the
        // caller's reference valid. String.toLowerCase without a locale uses the device default.
        // Two keys that differ only in case, such as Page and page, collapse into one entry, and
        // HashMap iteration order decides which value survives.
        Map<String, String> tempMap = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // An entry with a null key or null value is simply not copied into tempMap, so it is
            // gone from the map after the clear below.
            if (entry.getKey() == null || entry.getValue() == null) {
            } else {
                tempMap.put(entry.getKey().toLowerCase(), entry.getValue().toLowerCase());
            }
        }
        map.clear();
        map.putAll(tempMap);
    }

    /**
     * Network work and upstream operators run on the io pool, while onNext and onError are
     * delivered on the main thread, so callbacks may update views directly. It is public and
     * static so that other classes can compose it onto their own observables.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps delivery on an io thread as well. Within this class only downloadFile uses it, so that
     * the ResponseBody stream can be read in the callback without blocking the main thread. That
     * callback must switch threads itself before touching any view.
     */
    private static <T> ObservableTransformer<T, T> applyDownSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Builds the signed JSON body that almost every request uses. Entries with a null or empty
     * value are dropped from both the JSON and the signature string. The rest become key=value
     * strings, sorted as whole strings and joined with &. That string and the map's time value go
     * to Code.getValueCode, whose result is stored under code. For example, {page=1, page_size=6,
     * platform=3} gives page=1&page_size=6&platform=3, because = sorts before _.
     */
    public RequestBody getPostJsonBody(Map<String, String> map) {
        List<String> list = new ArrayList<>();
        JSONObject json = new JSONObject();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // TextUtils.isEmpty is true for both null and "". Optional parameters passed as null
            // therefore never reach the server, and callers need no null check of their own before
            // putting them.
            if (!TextUtils.isEmpty(entry.getValue())) {
                list.add(entry.getKey() + "=" + entry.getValue());
                try {
                    // Values go in as Java strings. Fields such as goods_json that hold JSON text
                    // are therefore sent as escaped string values, not as nested objects, and the
                    // server must parse them again.
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Sorting makes the signed string independent of HashMap iteration order, which can differ
        // between maps holding the same keys. Without it, identical parameters could yield a
        // different string and so a different code.
        Collections.sort(list);
        // sb is created from the first pair, and each later pair is appended after an &. The
        // joined string therefore never starts or ends with a separator, matching the example
        // above.
        StringBuilder sb = null;
        for (int i = 0; i < list.size(); i++) {
            if (sb == null) {
                sb = new StringBuilder(list.get(i));
            } else {
                sb.append("&").append(list.get(i));
            }
        }
        try {
            // The code is added after the pair list has been built, so it is not part of the
            // string it signs. Time is read back from the map rather than from the clock, so the
            // signature uses the same time as the time field already in the JSON.
            json.put("code", Code.getValueCode(sb.toString(), map.get("time")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every signed request is sent as a UTF-8 JSON body. The media type is parsed again on
        // each call rather than cached.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json.toString());

        return body;
    }

    /**
     * Wraps the signed body in ProgressRequestBody so the listener is told how the upload
     * advances. The signature and content are the same as the plain body's; only the progress
     * variant of uploadImFile uses this overload.
     */
    private RequestBody getPostJsonBody(Map<String, String> map, ProgressListener progressListener) {
        return new ProgressRequestBody(getPostJsonBody(map), progressListener);
    }

    /**
     * The password is put into the map only after PwdCode.getPwdCode has processed it. login_time
     * reads the clock a second time, so it can differ slightly from the signed time field.
     */
    public void login(String username, String password, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();


        map.put("username", username);
        map.put("password", PwdCode.getPwdCode(password));
        map.put("login_time", Time.getCurrentTime());

        RequestBody body = getPostJsonBody(map);

        httpService.login(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Registration sends the processed password, mcode as given, and its own reg_time clock read,
     * in the same way login sends login_time.
     */
    public void memberReg(String username, String password, String mcode, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();

        map.put("username", username);
        map.put("password", PwdCode.getPwdCode(password));
        map.put("mcode", mcode);
        map.put("reg_time", Time.getCurrentTime());
        RequestBody body = getPostJsonBody(map);

        httpService.memberReg(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Adds mobile and type to the fixed fields. A null or empty type is dropped by getPostJsonBody
     * rather than sent blank.
     */
    public void getImgCode(String mobile, String type, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("mobile", mobile);
        map.put("type", type);

        RequestBody body = getPostJsonBody(map);

        httpService.getImgCode(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * order_id is the only parameter added. The response is parsed into PayTypeList before it
     * reaches onSuccess.
     */
    public void getPayList(String order_id, RequestCallBack<PayTypeList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("order_id", order_id);

        RequestBody body = getPostJsonBody(map);

        httpService.getPayList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends type and order_id, and the callback receives the response as a plain string that the
     * caller must parse.
     */
    public void orderYeePay(String order_id, String type, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();

        map.put("type", type);
        map.put("order_id", order_id);

        RequestBody body = getPostJsonBody(map);

        httpService.orderYeePay(body).
                compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The captcha value travels under the key capcode, alongside mobile and type.
     */
    public void getMnsCode(String mobile, String capcode, String type, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("capcode", capcode);
        map.put("mobile", mobile);
        map.put("type", type);

        RequestBody body = getPostJsonBody(map);

        httpService.getMnsCode(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. Nothing member-specific is added to the body here.
     */
    public void getMemberInfo(RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getMemberInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * getSampleGoods, getSpotGoods and getNewGoods build identical bodies on the getGoodsList
     * endpoint: page 1 with six items. They differ only in the list_type the caller supplies.
     */
    public void getSampleGoods(String list_type, RequestCallBack<GoodsListMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "1");
        map.put("page_size", "6");
        map.put("list_type", list_type);

        RequestBody body = getPostJsonBody(map);

      httpService.getGoodsList(body)
              .compose(applySchedulers())
              .subscribe(getObserver(callBack));

    }

    /**
     * Same request as getSampleGoods. If the three home lists should stay the same length, change
     * the page size here in step with the other two.
     */
    public void getSpotGoods(String list_type, RequestCallBack<GoodsListMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "1");
        map.put("page_size", "6");
        map.put("list_type", list_type);

        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Same request as getSampleGoods and getSpotGoods, fixed to the first six items of the given
     * list_type.
     */
    public void getNewGoods(String list_type, RequestCallBack<GoodsListMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "1");
        map.put("page_size", "6");
        map.put("list_type", list_type);

        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Sends no old password, unlike editMemberPwd. The processed password goes with mcode and a
     * separate edit_time clock read to findMemberPwd.
     */
    public void findMemberPwd(String username, String password, String mcode, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("username", username);
        map.put("password", PwdCode.getPwdCode(password));
        map.put("mcode", mcode);
        map.put("edit_time", Time.getCurrentTime());

        RequestBody body = getPostJsonBody(map);

        httpService.findMemberPwd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Old and new passwords each pass through PwdCode separately. The resetMemberPwd endpoint is
     * shared with pwdReset, which sends the same fields without mcode.
     */
    public void editMemberPwd(String username, String password, String newpwd, String mcode, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("username", username);
        map.put("password", PwdCode.getPwdCode(password));
        map.put("newpwd", PwdCode.getPwdCode(newpwd));
        map.put("mcode", mcode);
        map.put("edit_time", Time.getCurrentTime());

        RequestBody body = getPostJsonBody(map);
        httpService.resetMemberPwd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. The response is parsed into AddressMsg.
     */
    public void getAddressList(RequestCallBack<AddressMsg> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getAddressList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * @param address_id 用户地址ID
     */
    protected void setDefaultAddress(String address_id, RequestCallBack<String> callBack) {

        // Only address_id is added. The method is protected while the constructor is private, so
        // in practice only classes in this package can call it, through an instance.
        Map<String, String> map = getFixedMap();
        map.put("address_id", address_id);

        RequestBody body = getPostJsonBody(map);

        httpService.setDefaultAddress(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * is_default is always sent, as "1" or "0", so unlike the string fields it can never be
     * dropped. email and the other strings are omitted when they are null or empty.
     */
    public void addressAdd(String consignee,
                           String phone,
                           String address,
                           String province,
                           String city,
                           String region,
                           String email,
                           boolean is_default, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();

        map.put("consignee", consignee);
        map.put("phone", phone);
        map.put("address", address);
        map.put("province", province);
        map.put("city", city);
        map.put("region", region);
        map.put("email", email);
        if (is_default) {
            map.put("is_default", "1");
        } else {
            map.put("is_default", "0");
        }

        RequestBody body = getPostJsonBody(map);

        httpService.addNewAddress(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends the same fields as addressAdd plus address_id, posted to updateAddress. A false
     * is_default is still sent explicitly, as "0".
     */
    public void addressEdit(String address_id,
                            String consignee,
                            String phone,
                            String address,
                            String province,
                            String city,
                            String region,
                            String email,
                            boolean is_default, RequestCallBack<String> callBack) {


        Map<String, String> map = getFixedMap();
        map.put("address_id", address_id);
        map.put("consignee", consignee);
        map.put("phone", phone);
        map.put("address", address);
        map.put("province", province);
        map.put("city", city);
        map.put("region", region);
        map.put("email", email);

        if (is_default) {
            map.put("is_default", "1");
        } else {
            map.put("is_default", "0");
        }

        RequestBody body = getPostJsonBody(map);

        httpService.updateAddress(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * topid is an int, so it is always sent as its decimal text. For example, 0 becomes "0", which
     * is non-empty and survives getPostJsonBody.
     */
    public void getAreaList(int topid, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("topid", "" + topid);

        RequestBody body = getPostJsonBody(map);

        httpService.getAreaList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 推广员地址
     */
    public void getPromoterAreaList(int topid, RequestCallBack<String> callBack) {

        // Uses the same endpoint as getAreaList. The extra type "1" is the only difference in the
        // body.
        Map<String, String> map = getFixedMap();
        map.put("topid", "" + topid);
        map.put("type", "1");

        RequestBody body = getPostJsonBody(map);

        httpService.getAreaList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Builds the same topid-only body as getAreaList but posts it to getAttestAreaList.
     */
    public void getAttestAreaList(int topid, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("topid", "" + topid);

        RequestBody body = getPostJsonBody(map);

        httpService.getAttestAreaList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Only address_id is added.
     */
    public void deleteAddress(String address_id, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("address_id", address_id);

        RequestBody body = getPostJsonBody(map);

        httpService.deleteAddress(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. The response is parsed into AdvertMsg.
     */
    public void getHomeAdvertList(RequestCallBack<AdvertMsg> callBack) {

        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.getHomeAdvertList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * All three ints are always sent. For example, page 2, pageSize 20 and type 1 appear in the
     * signed string as page=2&page_size=20 and, later in sort order, type=1.
     */
    public void getActivityGoods(int page, int pageSize, int type, RequestCallBack<ActivityGoodsMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("type", "" + type);

        RequestBody body = getPostJsonBody(map);

        httpService.getActivityGoods(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * sokey is added only when non-null. An empty sokey would be put but then dropped by
     * getPostJsonBody, so both cases send no search key. type is put unconditionally.
     */
    public void getBrandList(int page, int pageSize, String type, String sokey, RequestCallBack<BrandListMsg> callBack) {

        Map<String, String> map = getFixedMap();

        map.put("type", type);
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);

        if (sokey != null) {
            map.put("sokey", sokey);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.getBrandList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * Only order_goods_id is added, so the call acts on one order line rather than a whole order.
     */
    public void orderReceipt(String order_goods_id, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("order_goods_id", order_goods_id);

        RequestBody body = getPostJsonBody(map);

        httpService.orderReceipt(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Only brand_id is added, and the result comes back as a raw string.
     */
    public void getBrandInfo(String brand_id, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("brand_id", brand_id);

        RequestBody body = getPostJsonBody(map);

        httpService.getBrandInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. The caller parses the string result.
     */
    public void getEshopData(RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getEshopData(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Paging is the only input. Both ints are always sent.
     */
    public void getFavoriteList(int page, int pageSize, RequestCallBack<CollectionMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);

        RequestBody body = getPostJsonBody(map);

        httpService.getFavoriteList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * is_index is fixed to "1". getHomeMoreGoodsList sends the same three fields plus the caller's
     * own parameters on the same endpoint.
     */
    public void getGoodsList(int page, int pageSize, RequestCallBack<GoodsListMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("is_index", "1");

        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Every filter getter is put as it is, and null or empty filters vanish in getPostJsonBody, so
     * a GoodsParams needs to set only the filters in use. isvideo and isfastshipping are turned
     * into text with "" +, so they are sent whatever their value.
     */
    public void getGoodsList(int page, int pageSize, GoodsParams params, RequestCallBack<GoodsListMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("bkey", params.getBkey());
        map.put("prop", params.getProp());
        map.put("model", params.getModel());
        map.put("sokey", params.getSokey());
        map.put("sort", params.getSort());
        map.put("brand", params.getBrand());
        map.put("style", params.getStyle());
        map.put("space", params.getSpace());
        map.put("pricemin", params.getPricemin());
        map.put("pricemax", params.getPricemax());
        map.put("list_type", params.getList_type());
        map.put("isvideo", "" + params.getIsvideo());
        map.put("isfastshipping", "" + params.getIsfastshipping());
        // Search map entries are applied after the named filters, so a shared key such as sort
        // takes the map's value. Each value must be non-null, because isEmpty is called on it.
        // Empty values are skipped, so they cannot overwrite a filter set above with a blank that
        // getPostJsonBody would then drop.
        if (params.getSearchMap() != null) {
            for (Map.Entry<String, String> entry : params.getSearchMap().entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }

        // Putting model again after the loop means params.getModel() replaces any model key that
        // came from the search map.
        map.put("model", params.getModel());

        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends the same filters as the GoodsParams form of getGoodsList, posted to getGoodsListSeries
     * with is_count "0". No second model put follows the loop here, so a model entry in the search
     * map does override params.getModel().
     */
    public void getGoodsListSeries(int page, int pageSize, GoodsParams params, RequestCallBack<GoodsListSeriesBean> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("bkey", params.getBkey());
        map.put("prop", params.getProp());
        map.put("model", params.getModel());
        map.put("sokey", params.getSokey());
        map.put("sort", params.getSort());
        map.put("brand", params.getBrand());
        map.put("style", params.getStyle());
        map.put("space", params.getSpace());
        map.put("pricemin", params.getPricemin());
        map.put("pricemax", params.getPricemax());
        map.put("list_type", params.getList_type());
        map.put("is_count", "0");
        map.put("isvideo", "" + params.getIsvideo());
        map.put("isfastshipping", "" + params.getIsfastshipping());
        if (params.getSearchMap() != null) {
            for (Map.Entry<String, String> entry : params.getSearchMap().entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }

        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsListSeries(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Adds position to the series filter set. Everything else, including is_count "0" and the
     * search-map override rules, matches getGoodsListSeries.
     */
    public void getRecommendGoodsListSeries(int page, int pageSize, GoodsParams params, String position, RequestCallBack<GoodsListSeriesBean> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("position", position);
        map.put("bkey", params.getBkey());
        map.put("prop", params.getProp());
        map.put("model", params.getModel());
        map.put("sokey", params.getSokey());
        map.put("sort", params.getSort());
        map.put("brand", params.getBrand());
        map.put("style", params.getStyle());
        map.put("space", params.getSpace());
        map.put("pricemin", params.getPricemin());
        map.put("pricemax", params.getPricemax());
        map.put("list_type", params.getList_type());
        map.put("is_count", "0");
        map.put("isvideo", "" + params.getIsvideo());
        map.put("isfastshipping", "" + params.getIsfastshipping());
        if (params.getSearchMap() != null) {
            for (Map.Entry<String, String> entry : params.getSearchMap().entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }

        RequestBody body = getPostJsonBody(map);

        httpService.getRecommendGoodsListSeries(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. The response is parsed into GoodsTypeBean.
     */
    public void getGoodsType(RequestCallBack<GoodsTypeBean> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsType(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Counts goods rather than listing them: is_count is "1" and paging is fixed at page 1 with
     * size 10. isvideo and isfastshipping are not sent here. Search map entries are put without
     * the empty check the list calls use, so a null or empty value overwrites a named filter and
     * is then dropped by getPostJsonBody.
     */
    public void getGoodsCount(GoodsParams params, RequestCallBack<GoodsCount> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "1");
        map.put("page_size", "10");
        map.put("bkey", params.getBkey());
        map.put("prop", params.getProp());
        map.put("model", params.getModel());
        map.put("sokey", params.getSokey());
        map.put("sort", params.getSort());
        map.put("brand", params.getBrand());
        map.put("style", params.getStyle());
        map.put("space", params.getSpace());
        map.put("pricemin", params.getPricemin());
        map.put("pricemax", params.getPricemax());
        map.put("list_type", params.getList_type());
        map.put("is_count", "1");

        if (params.getSearchMap() != null) {
            for (Map.Entry<String, String> entry : params.getSearchMap().entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }

        RequestBody body = getPostJsonBody(map);
        httpService.getGoodsCount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * category_id is optional. Without it only the fixed fields are sent.
     */
    public void getCategoryFilter(String category_id, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        if (!TextUtils.isEmpty(category_id)) {
            map.put("category_id", category_id);
        }

        RequestBody body = getPostJsonBody(map);
        httpService.getCategoryFilter(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Caller entries are copied first. An isyanxuangoods entry equal to "1" is renamed to
     * isyanxuan with the same value; any other value is sent under the old name. category_id is
     * put last, so a non-empty argument replaces any category_id from the map.
     */
    public void getCategoryFilterWithMap(String category_id, Map<String, String> searchMap, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        if (searchMap != null && !searchMap.isEmpty()) {
            map.putAll(searchMap);
            if ("1".equals(map.get("isyanxuangoods"))) {
                map.remove("isyanxuangoods");
                map.put("isyanxuan", "1");
            }
        }

        if (!TextUtils.isEmpty(category_id)) {
            map.put("category_id", category_id);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.getCategoryFilter(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends the same fixed-field body as getCategoryListBean, but to a different endpoint, and the
     * response is delivered as a raw string.
     */
    public void getCategoryList(RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getCategoryList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }
    /**
     * The response is parsed into CategoryMsg instead of being left as a string.
     */
    public void getCategoryListBean(RequestCallBack<CategoryMsg> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getCategoryListBean(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * type is sent as its decimal text, so it is always present.
     */
    public void getCategoryPropList(int type, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("type", type + "");
        RequestBody body = getPostJsonBody(map);

        httpService.getCategoryPropList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * type is optional in all the cart calls. When it is empty, the server receives no type field
     * at all.
     */
    public void getCartCount(String type, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.getCartCount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * goods_ids is passed through as one string. Joining several ids is up to the caller.
     */
    public void setGoodsCollection(String goods_ids, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("goods_ids", goods_ids);

        RequestBody body = getPostJsonBody(map);

        httpService.setGoodsCollection(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The optional type has the same rule as in getCartCount. The response is parsed into
     * CartsMsg.
     */
    public void getCartList(String type, RequestCallBack<CartsMsg> callBack) {

        Map<String, String> map = getFixedMap();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.getCartList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * cart_ids is always put and type only when non-empty. An empty cart_ids is still dropped
     * later by getPostJsonBody.
     */
    public void deleteCarts(String type, String cart_ids, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("cart_ids", cart_ids);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.deleteCart(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * num is sent as text, so 0 becomes "0" and is still sent rather than dropped.
     */
    public void updateCart(String type, String cart_id, int num, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("cart_id", cart_id);
        map.put("num", "" + num);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.updateCartCount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }
    /**
     * conditionalgoods is added only for a non-null array. It is converted to a string, so it
     * arrives as a JSON string value, and an empty array still becomes "[]" and is sent.
     */
    public void updateCart(String type, String cart_id, int num, JSONArray json, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("cart_id", cart_id);
        map.put("num", "" + num);
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (json != null) {
            map.put("conditionalgoods", json.toString());
        }
        RequestBody body = getPostJsonBody(map);

        httpService.updateCartCount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * goods_json is a one-element JSON array string such as [{"goods_id":"12","num":"3"}], and
     * JSONArray handles the quoting. That string then travels as a string value inside the outer
     * JSON.
     */
    public void addToCart(String goodsId, String num, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        // JSONObject.put fails only for a null name or a non-finite number. Neither occurs with
        // these literal keys and String values, so this catch is not reached.
        try {
            object.put("goods_id", goodsId);
            object.put("num", num);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("goods_json", array.toString());

        RequestBody body = getPostJsonBody(map);

        httpService.cartAdd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * array234 must be non-null, because length() is called on it. An empty array adds no
     * conditionalgoods. A non-empty one is nested as a real array inside the goods object, unlike
     * updateCart, which sends it as a string field. type is always put.
     */
    public void addToCart(String goodsId, String num, String type, JSONArray array234, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        try {
            object.put("goods_id", goodsId);
            object.put("num", num);
            if (array234.length() != 0) {
                object.put("conditionalgoods", array234);
            }
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        map.put("goods_json", array.toString());
        map.put("type", type);

        RequestBody body = getPostJsonBody(map);

        httpService.cartAdd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The caller supplies goods_json ready-made, so it must already follow the array layout that
     * addToCart builds.
     */
    public void addToCartArr(String arr, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();

        map.put("goods_json", arr);

        RequestBody body = getPostJsonBody(map);

        httpService.cartAdd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Only goods_id is added. The response is parsed into GoodsInfoMsg.
     */
    public void getGoodsInfo(String goods_id, RequestCallBack<GoodsInfoMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("goods_id", goods_id);

        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Only series_id is added. The response is parsed into GoodsSeriesMsg.
     */
    public void getSeriesGoods(String series_id, RequestCallBack<GoodsSeriesMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("series_id", series_id);

        RequestBody body = getPostJsonBody(map);

        httpService.getSeriesGoods(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Copies every OrderCreateParams field, and only is_reload is always sent, as "1" or "0". The
     * three deng fields are added only when non-empty. The coupon id read from getDeng_coupon_id
     * travels under the key deng2022_coupon_id. orderConfirm builds exactly the same map, so a
     * field added here normally needs adding there too.
     */
    public void orderCreate(OrderCreateParams params, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("mode", params.getMode());
        map.put("cart_ids", params.getCart_ids());
        map.put("goods_json", params.getGoods_json());
        if (params.is_reload()) {
            map.put("is_reload", "1");
        } else {
            map.put("is_reload", "0");
        }
        map.put("address_id", params.getAddress_id());
        map.put("install_ids", params.getInstall_ids());
        map.put("order_rem_json", params.getOrder_rem_json());
        map.put("goods_activity_json", params.getGoods_activity_json());
        map.put("consign_type", params.getConsign_type());
        map.put("logistics_id", params.getLogistics_id());
        map.put("sample_coupon_id", params.getSample_coupon_id());
        map.put("logistics_name", params.getLogistics_name());
        map.put("logistics_phone", params.getLogistics_phone());
        map.put("logistics_address", params.getLogistics_address());
        map.put("type", params.getType());
        map.put("ownerremarks", params.getOwnerremarks());
        map.put("b_orderid", params.getB_orderid());
        if (!TextUtils.isEmpty(params.getDeng_coupon_id())) {
            map.put("deng2022_coupon_id", params.getDeng_coupon_id());
        }
        if (!TextUtils.isEmpty(params.getDeng2022_point())) {
            map.put("deng2022_point", params.getDeng2022_point());
        }
        if (!TextUtils.isEmpty(params.getDeng2022_point_sku_id())) {
            map.put("deng2022_point_sku_id", params.getDeng2022_point_sku_id());
        }

        RequestBody body = getPostJsonBody(map);

        httpService.orderCreate(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Builds the same body as orderCreate, field by field, but posts it to orderConfirm. Null
     * fields vanish in getPostJsonBody in both.
     */
    public void orderConfirm(OrderCreateParams params, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("mode", params.getMode());
        map.put("cart_ids", params.getCart_ids());
        map.put("goods_json", params.getGoods_json());
        if (params.is_reload()) {
            map.put("is_reload", "1");
        } else {
            map.put("is_reload", "0");
        }
        map.put("address_id", params.getAddress_id());
        map.put("install_ids", params.getInstall_ids());
        map.put("order_rem_json", params.getOrder_rem_json());
        map.put("goods_activity_json", params.getGoods_activity_json());
        map.put("consign_type", params.getConsign_type());
        map.put("logistics_id", params.getLogistics_id());
        map.put("sample_coupon_id", params.getSample_coupon_id());
        map.put("logistics_name", params.getLogistics_name());
        map.put("logistics_phone", params.getLogistics_phone());
        map.put("logistics_address", params.getLogistics_address());
        map.put("type", params.getType());
        map.put("ownerremarks", params.getOwnerremarks());

        map.put("b_orderid", params.getB_orderid());
        if (!TextUtils.isEmpty(params.getDeng_coupon_id())) {
            map.put("deng2022_coupon_id", params.getDeng_coupon_id());
        }
        if (!TextUtils.isEmpty(params.getDeng2022_point())) {
            map.put("deng2022_point", params.getDeng2022_point());
        }
        if (!TextUtils.isEmpty(params.getDeng2022_point_sku_id())) {
            map.put("deng2022_point_sku_id", params.getDeng2022_point_sku_id());
        }

        RequestBody body = getPostJsonBody(map);

        httpService.orderConfirm(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * Only order_id is added.
     */
    public void orderCancel(String order_id, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("order_id", order_id);

        RequestBody body = getPostJsonBody(map);

        httpService.orderCancel(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * order_goods_ids is one string. The caller decides how several ids are joined into it.
     */
    public void confirmInstall(String order_id, String order_goods_ids, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("order_id", order_id);
        map.put("order_goods_ids", order_goods_ids);

        RequestBody body = getPostJsonBody(map);

        httpService.confirmInstall(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * content and order_goods_id are the only additions. An empty content is dropped rather than
     * sent blank.
     */
    public void confirmComment(String order_goods_id, String content, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("content", content);
        map.put("order_goods_id", order_goods_id);

        RequestBody body = getPostJsonBody(map);

        httpService.confirmComment(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * goods_id and paging are added, and the paging ints are always sent.
     */
    public void getGoodsReviewList(String goods_id, int page, int pageSize, RequestCallBack<CommentResponse> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("goods_id", goods_id);
        map.put("page_size", "" + pageSize);

        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsReviewList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. The response is parsed into OrderStateMsg.
     */
    public void getOrderStateList(RequestCallBack<OrderStateMsg> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.getOrderState(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * state is always put, but dropped later if empty. The time range and search key are added
     * only when non-empty.
     */
    public void getOrderList(int page, int pageSize, String state, String sokey, String start_time, String finish_time, RequestCallBack<OrderListMsg> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("state", state);
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        if (!TextUtils.isEmpty(start_time)) {
            map.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(finish_time)) {
            map.put("finish_time", finish_time);
        }
        if (!TextUtils.isEmpty(sokey)) {
            map.put("sokey", sokey);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.getOrderList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The order identifier travels under the plain key id.
     */
    public void getOrderInfo(String id, RequestCallBack<OrderInfoMsg> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", id);

        RequestBody body = getPostJsonBody(map);

        httpService.getOrderInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Only order_id is added. The response is parsed into CheckOrderInfoMsg.
     */
    public void getCheckOrderInfo(String order_id, RequestCallBack<CheckOrderInfoMsg> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("order_id", order_id);

        RequestBody body = getPostJsonBody(map);

        httpService.getCheckOrderInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. Clearing any local session after the call is up to the caller.
     */
    public void memberLogout(RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.memberLogout(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Only non-null profile fields are added, so the call can change any subset of them. An empty
     * string is also omitted by getPostJsonBody, so a field cannot be cleared by sending "".
     */
    public void updateMemberInfo(MemberParams params, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        if (params.getSex() != null) {
            map.put("sex", params.getSex());
        }
        if (params.getTel() != null) {
            map.put("tel", params.getTel());
        }
        if (params.getCity() != null) {
            map.put("city", params.getCity());
        }
        if (params.getEmail() != null) {
            map.put("email", params.getEmail());
        }
        if (params.getRegion() != null) {
            map.put("region", params.getRegion());
        }
        if (params.getAddress() != null) {
            map.put("address", params.getAddress());
        }
        if (params.getMobile() != null) {
            map.put("mobile", params.getMobile());
        }
        if (params.getNickname() != null) {
            map.put("nickname", params.getNickname());
        }
        if (params.getBirthday() != null) {
            map.put("birthday", params.getBirthday());
        }
        if (params.getProvince() != null) {
            map.put("province", params.getProvince());
        }

        RequestBody body = getPostJsonBody(map);

        httpService.updateMemberInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * type is always sent as its decimal text.
     */
    public void getActivityConfig(int type, RequestCallBack<ActivityConfig> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("type", "" + type);

        RequestBody body = getPostJsonBody(map);

        httpService.getActivityConfig(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Uses the same single type field as getActivityConfig, but posts to getActivityBanner.
     */
    public void getActivityBanner(int type, RequestCallBack<ActivityBanner> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("type", "" + type);

        RequestBody body = getPostJsonBody(map);

        httpService.getActivityBanner(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * Sends the basic GoodsParams filters plus its type. list_type, the video and shipping flags,
     * and the search map are not sent to this endpoint.
     */
    public void getActivityGoodsList(int page, int pageSize, GoodsParams params, RequestCallBack<GoodsListMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("type", "" + params.getType());
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("bkey", params.getBkey());
        map.put("prop", params.getProp());
        map.put("model", params.getModel());
        map.put("sokey", params.getSokey());
        map.put("sort", params.getSort());
        map.put("brand", params.getBrand());
        map.put("style", params.getStyle());
        map.put("space", params.getSpace());
        map.put("pricemin", params.getPricemin());
        map.put("pricemax", params.getPricemax());
        RequestBody body = getPostJsonBody(map);
        httpService.getActivityGoodsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields, and the result is a raw string.
     */
    public void getHomeButton(RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);
        httpService.getHomeButton(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }
    /**
     * Sends only the fixed fields.
     */
    public void getNoticeCount(RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);


        httpService.getNoticeCount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }


    /**
     * Both paging values are always sent.
     */
    public void getNoticeList(int page, int pageSize, RequestCallBack<NoticeList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("page_size", "" + pageSize);

        RequestBody body = getPostJsonBody(map);


        httpService.getNoticeList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));


    }

    /**
     * message_id is sent under the key id.
     */
    public void getNoticeInfo(String message_id, RequestCallBack<NoticeInfoMsg> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", message_id);

        RequestBody body = getPostJsonBody(map);


        httpService.getNoticeInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Like getNoticeInfo, the message id goes under the key id.
     */
    public void deleteNotice(String message_id, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", message_id);

        RequestBody body = getPostJsonBody(map);

        httpService.deleteNotice(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }



    /**
     * Sends only the fixed fields, whose ver entry is read from MyApplication.ver. The response is
     * parsed into AppVersion.
     */
    public void updateVersion(RequestCallBack<AppVersion> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);


        httpService.updateVersion(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Sends only the fixed fields. The response is parsed into HomeAdBean.
     */
    public void getHomeAd(RequestCallBack<HomeAdBean> callBack) {

        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);


        httpService.getHomeAd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * Paging is the only input. Both ints are always sent.
     */
    public void getLogisticsList(int page, int pageSize, RequestCallBack<LogisticsList> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);

        RequestBody body = getPostJsonBody(map);


        httpService.getLogisticsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * name, phone and address are each dropped when empty, so the server sees only the ones that
     * were filled in.
     */
    public void addNewLogistics(String name, String phone, String address, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);

        RequestBody body = getPostJsonBody(map);


        httpService.addNewLogistics(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * The record is identified by cc_id.
     */
    public void deleteLogistics(String cc_id, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("cc_id", cc_id);

        RequestBody body = getPostJsonBody(map);


        httpService.deleteLogistics(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Sends the same three fields as addNewLogistics, plus cc_id to pick the record to change.
     */
    public void updateLogistics(String cc_id, String name, String phone, String address, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("cc_id", cc_id);
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", address);


        RequestBody body = getPostJsonBody(map);


        httpService.updateLogistics(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * The state argument is sent under the key usable, as its decimal text.
     */
    public void getCashCouponList(int page, int pageSize, int state, RequestCallBack<SampleCouponMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("usable", "" + state);

        RequestBody body = getPostJsonBody(map);


        httpService.getCashCouponList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Posts to the getMemberIntegral endpoint. Paging is the only input.
     */
    public void getIntegralList(int page, int pageSize, RequestCallBack<IntegralLisMsg> callBack) {
        Map<String, String> map = getFixedMap();

        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);

        RequestBody body = getPostJsonBody(map);


        httpService.getMemberIntegral(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }


    /**
     * province is the only parameter added.
     */
    public void getSystemLogistics(String province, RequestCallBack<SystemLogistics> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("province", province);


        RequestBody body = getPostJsonBody(map);


        httpService.getSystemLogistics(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * order_id goes under the key id, next to province.
     */
    public void getSystemPick(String order_id, String province, RequestCallBack<SystemPickMsg> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", order_id);
        map.put("province", province);

        RequestBody body = getPostJsonBody(map);

        httpService.getSystemPick(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Only supplier_id is added.
     */
    public void getFreightRule(String supplier_id, RequestCallBack<FreightRuleMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("supplier_id", supplier_id);

        RequestBody body = getPostJsonBody(map);

        httpService.getFreightRule(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Either id may be empty. With both empty, only the fixed fields are sent.
     */
    public void getSupplierContact(String brand_id, String supplier_id, RequestCallBack<SupplierContact> callBack) {
        Map<String, String> map = getFixedMap();

		if (!TextUtils.isEmpty(brand_id)) {
			map.put("brand_id", brand_id);
		}

		if (!TextUtils.isEmpty(supplier_id)) {
			map.put("supplier_id", supplier_id);
		}

        RequestBody body = getPostJsonBody(map);

        httpService.getSupplierContact(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Only order_goods_id is added.
     */
    public void getLogisticsInfo(String order_goods_id, RequestCallBack<LogisticsInfo> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("order_goods_id", order_goods_id);

        RequestBody body = getPostJsonBody(map);


        httpService.getLogisticsInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * goods_id and province are both added, and either one is dropped if empty.
     */
    public void getAddressFreight(String goods_id, String province, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("goods_id", goods_id);
        map.put("province", province);

        RequestBody body = getPostJsonBody(map);


        httpService.getAddressFreight(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Both passwords are processed by PwdCode. The body matches editMemberPwd without mcode, on
     * the same resetMemberPwd endpoint.
     */
    public void pwdReset(String username, String oldpwd, String newpwd, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("username", username);
        map.put("password", PwdCode.getPwdCode(oldpwd));
        map.put("newpwd", PwdCode.getPwdCode(newpwd));
        map.put("edit_time", Time.getCurrentTime());

        RequestBody body = getPostJsonBody(map);


        httpService.resetMemberPwd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Sends only the fixed fields.
     */
    public void getDengService(RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();


        RequestBody body = getPostJsonBody(map);


        httpService.getDengService(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 修改会员头像
     */
    public void updateHeadImg(String image, RequestCallBack<String> callBack) {
        // image is sent as a plain string field of the JSON body. Whatever encoding the caller
        // uses for the picture must therefore fit in a string, and that string is included in the
        // signed pairs.
        Map<String, String> map = getFixedMap();
        map.put("image", image);

        RequestBody body = getPostJsonBody(map);


        httpService.updateHeadImg(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 定制清单状态列表
     */
    public void getCheckOrderState(RequestCallBack<OrderStateMsg> callBack) {
        // Sends only the fixed fields. The response shares the OrderStateMsg type used by
        // getOrderStateList.
        Map<String, String> map = getFixedMap();


        RequestBody body = getPostJsonBody(map);


        httpService.getCheckOrderState(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 定制清单列表
     */
    public void getCheckOrderList(String sokey, int page, int pageSize, String state, RequestCallBack<OrderListMsg> callBack) {
        // sokey is put even when null, and getPostJsonBody drops it in that case, so no separate
        // check is needed.
        Map<String, String> map = getFixedMap();
        map.put("state", state);
        map.put("sokey", sokey);
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);

        RequestBody body = getPostJsonBody(map);


        httpService.getCheckOrderList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 加入意向清单
     */
    public void addToPreheatCart(String goods_id, String num, RequestCallBack<String> callBack) {

        // Uses the same goods_json layout as addToCart, with type fixed to Preheat on the shared
        // cartAdd endpoint.
        Map<String, String> map = getFixedMap();

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        try {
            object.put("goods_id", goods_id);
            object.put("num", num);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("goods_json", array.toString());
        map.put("type", "Preheat");

        RequestBody body = getPostJsonBody(map);

        httpService.cartAdd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 提交清单
     */
    public void commitCheckOrderInfo(CheckOrderParams params, RequestCallBack<String> callBack) {
        // Copies the CheckOrderParams fields, and any null or empty ones are dropped.
        Map<String, String> map = getFixedMap();
        map.put("order_id", params.getOrder_id());
        map.put("consign_type", params.getConsign_type());
        map.put("deliver_address_type", params.getDeliver_address_type());
        map.put("address_id", params.getAddress_id());
        map.put("logistics_id", params.getLogistics_id());
        map.put("logistics_name", params.getLogistics_name());
        map.put("logistics_phone", params.getLogistics_phone());
        map.put("logistics_address", params.getLogistics_address());

        RequestBody body = getPostJsonBody(map);


        httpService.commitCheckOrderInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * 获取用户推广员数据
     */
    public void getCommissionInfo(RequestCallBack<CommissionInfo> callBack) {
        // Sends only the fixed fields. The response is parsed into CommissionInfo.
        Map<String, String> map = getFixedMap();


        RequestBody body = getPostJsonBody(map);


        httpService.getCommissionInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 佣金转到预存款
     */
    public void commissionWithdraw(RequestCallBack<String> callBack) {
        // No amount is sent. The body holds only the fixed fields.
        Map<String, String> map = getFixedMap();


        RequestBody body = getPostJsonBody(map);


        httpService.commissionWithdraw(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 获取佣金收益列表
     */

    public void getCommissionList(String state, int page, int pageSize, String freezing_time_start, String freezing_time_finish, String unfreezing_time_start, String unfreezing_time_finish, RequestCallBack<CommissionList> callBack) {

        // All four time bounds are put even when null, and getPostJsonBody drops the empty ones.
        Map<String, String> map = getFixedMap();
        map.put("state", state);
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("freezing_time_start", freezing_time_start);
        map.put("freezing_time_finish", freezing_time_finish);
        map.put("unfreezing_time_start", unfreezing_time_start);
        map.put("unfreezing_time_finish", unfreezing_time_finish);

        RequestBody body = getPostJsonBody(map);

        httpService.getCommissionList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * A null params sends only state and paging. Otherwise the four time bounds are read straight
     * from its public fields, and null ones are dropped.
     */
    public void getCommissionList(String state, int page, int pageSize, CommissionParams params, RequestCallBack<CommissionList> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("state", state);
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        if (params != null) {
            map.put("freezing_time_start", params.freezing_time_start);
            map.put("freezing_time_finish", params.freezing_time_finish);
            map.put("unfreezing_time_start", params.unfreezing_time_start);
            map.put("unfreezing_time_finish", params.unfreezing_time_finish);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.getCommissionList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 获取佣金收益详细列表
     */
    public void getCommissionOrderInfo(String order_id, RequestCallBack<CommissionOrderInfo> callBack) {

        // Only order_id is added.
        Map<String, String> map = getFixedMap();
        map.put("order_id", order_id);
        RequestBody body = getPostJsonBody(map);

        httpService.getCommissionOrderInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * 获取佣金提现列表
     */

    public void getCommissionWithdrawList(String state, int page, int pageSize, String time_start, String time_finish, RequestCallBack<WithdrawList> callBack) {
        // The time bounds are optional. state and paging are always put.
        Map<String, String> map = getFixedMap();
        map.put("state", state);
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        if (!TextUtils.isEmpty(time_start)) {

            map.put("time_start", time_start);

        }
        if (!TextUtils.isEmpty(time_finish)) {
            map.put("time_finish", time_finish);
        }


        RequestBody body = getPostJsonBody(map);

        httpService.getCommissionWithdrawList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }


    /**
     * 获取佣金提现详细信息
     */
    public void getCommissionWithdrawInfo(String id, RequestCallBack<WithdrawInfo> callBack) {

        // The withdrawal record is identified by id.
        Map<String, String> map = getFixedMap();
        map.put("id", id);

        RequestBody body = getPostJsonBody(map);


        httpService.getCommissionWithdrawInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }


    /**
     * 佣金-加盟商列表
     */
    public void getCommissionFchList(int page, RequestCallBack<CommissionFchList> callBack) {
        // Only page is sent, so the page size is left to the server.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);

        RequestBody body = getPostJsonBody(map);

        httpService.getCommissionFchList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 佣金-(业务员)推广列表
     */
    public void getCommissionWiFchList(String memberId, int page, RequestCallBack<CommissionFchList> callBack) {
        // memberId becomes id only when non-empty. Without it only page is sent.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        if (!TextUtils.isEmpty(memberId)) {
            map.put("id", memberId);
        }


        RequestBody body = getPostJsonBody(map);


        httpService.getCommissionWiFchList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 获取佣金状态类型
     */
    public void getCommissionState(int type, RequestCallBack<CommissionStateList> callBack) {
        // type is sent as its decimal text.
        Map<String, String> map = getFixedMap();
        map.put("type", type + "");
        RequestBody body = getPostJsonBody(map);
        httpService.getCommissionState(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 加盟商列表
     */
    public void getFranchisesList(String sokey, int page, RequestCallBack<FranchiseList> callBack) {

        // sokey is optional. page is always sent.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        if (!TextUtils.isEmpty(sokey)) {
            map.put("sokey", sokey);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.getFranchisesList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }


    /**
     * 创建加盟商
     */

    public void addFranchises(FranchiseItem item, RequestCallBack<String> callBack) {

        // A null item sends only the fixed fields. Otherwise the password is processed by PwdCode
        // before it enters the map, and the other public fields are copied as they are.
        Map<String, String> map = getFixedMap();
        if (item != null) {
            map.put("username", item.username);
            map.put("nickname", item.nickname);
            map.put("password", PwdCode.getPwdCode(item.password));
            map.put("gain_ratio", item.gain_ratio);
            map.put("mobile", item.mobile);
            map.put("tel", item.tel);
            map.put("rem", item.rem);
            map.put("domain", item.domain);

            map.put("consignee", item.consignee);
            map.put("phone", item.phone);
            map.put("province", item.province);
            map.put("city", item.city);
            map.put("region", item.region);
            map.put("address", item.address);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.addFranchises(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 更新加盟商信息
     */
    public void updateFranchisee(String id, FranchiseItem item, RequestCallBack<String> callBack) {
        // Unlike addFranchises, no username or password is sent. islock is turned into text with +
        // "", so it is always present when item is non-null.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        if (item != null) {
            map.put("nickname", item.nickname);
            map.put("gain_ratio", item.gain_ratio);
            map.put("mobile", item.mobile);
            map.put("tel", item.tel);
            map.put("rem", item.rem);
            map.put("islock", item.islock + "");
            map.put("consignee", item.consignee);
            map.put("phone", item.phone);
            map.put("province", item.province);
            map.put("city", item.city);
            map.put("domain", item.domain);
            map.put("region", item.region);
            map.put("address", item.address);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.updateFranchisee(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * 加盟商信息
     */
    public void getFranchisesInfo(String id, RequestCallBack<FranchiseeInfo> callBack) {

        // The franchisee is identified by id.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        RequestBody body = getPostJsonBody(map);

        httpService.getFranchisesInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 加盟商-最近购买商品
     */
    public void getFranchisesOrderGoods(String id, RequestCallBack<FranchiseeGoodsList> callBack) {

        // The four franchisee goods queries (order, cart, mark and about) send the same id-only
        // body and differ only in endpoint. All of them parse into FranchiseeGoodsList.
        Map<String, String> map = getFixedMap();
        map.put("id", id);

        RequestBody body = getPostJsonBody(map);

        httpService.getFranchisesOrderGoods(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 加盟商-意向购买商品
     */
    public void getFranchisesCartGoods(String id, RequestCallBack<FranchiseeGoodsList> callBack) {

        // Same id-only body as getFranchisesOrderGoods, posted to getFranchisesCartGoods.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        RequestBody body = getPostJsonBody(map);


        httpService.getFranchisesCartGoods(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 加盟商-浏览收藏商品
     */
    public void getFranchisesMarkGoods(String id, RequestCallBack<FranchiseeGoodsList> callBack) {

        // Same id-only body as getFranchisesOrderGoods, posted to getFranchisesMarkGoods.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        RequestBody body = getPostJsonBody(map);


        httpService.getFranchisesMarkGoods(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 加盟商-相关商品
     */
    public void getFranchisesAboutGoods(String id, RequestCallBack<FranchiseeGoodsList> callBack) {

        // Same id-only body as getFranchisesOrderGoods, posted to getFranchisesAboutGoods.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        RequestBody body = getPostJsonBody(map);

        httpService.getFranchisesAboutGoods(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 获取主表配置
     */
    public void getFranchisesConfig(RequestCallBack<String> callBack) {

        // Sends only the fixed fields. The result is a raw string.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getFranchisesConfig(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 加盟商-统计购买金额
     */
    public void getFranchisesSumMoney(String sonid, String type, String time_start, String time_finish, String memberid, RequestCallBack<String> callBack) {
        // sonid is sent as id, and memberid is a separate field. Empty time bounds are dropped.
        Map<String, String> map = getFixedMap();
        map.put("id", sonid);
        map.put("type", type);
        map.put("time_start", time_start);
        map.put("time_finish", time_finish);
        map.put("memberid", memberid);

        RequestBody body = getPostJsonBody(map);

        httpService.getFranchisesSumMoney(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 获取商家在加盟商的累计出货量
     */
    public void getCommissionDcclist(int page, int pageSize, RequestCallBack<DccList> callBack) {

        // Both paging ints are always sent.
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("page_size", pageSize + "");

        RequestBody body = getPostJsonBody(map);

        httpService.getCommissionDcclist(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 按加盟商分类获取不同的累计出货量
     */
    public void getCommissionDcwclist(int page, int pageSize, String id, RequestCallBack<DwcList> callBack) {

        // The category id is sent under id, together with paging.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        map.put("page", page + "");
        map.put("page_size", pageSize + "");

        RequestBody body = getPostJsonBody(map);

        httpService.getCommissionDcwclist(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 获取用户信息
     */
    public void getYpInfo(String platform_type, RequestCallBack<YpInfoBean> callBack) {

        // platform_type is the only parameter added, distinct from the fixed platform field.
        Map<String, String> map = getFixedMap();
        map.put("platform_type", platform_type);

        RequestBody body = getPostJsonBody(map);


        httpService.getYpInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * 获取开户银行
     */
    public void getYpBank(String province, String city, String bankname, RequestCallBack<BankAccountList> callBack) {
        // province, city and bankname each travel as given, and empty ones are dropped.
        Map<String, String> map = getFixedMap();
        map.put("province", province);
        map.put("city", city);
        map.put("bankname", bankname);

        RequestBody body = getPostJsonBody(map);

        httpService.getYpBank(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * 获取客户类型
     */
    public void getYpCustomerType(RequestCallBack<String> callBack) {

        // Sends only the fixed fields.
        Map<String, String> map = getFixedMap();


        RequestBody body = getPostJsonBody(map);


        httpService.getYpCustomerType(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 获取银行账户类型
     */
    public void getBankAccountType(RequestCallBack<String> callBack) {

        // Sends only the fixed fields.
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.getBankAccountType(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * file travels as a string field of the signed JSON, so its whole content is part of the
     * sorted pair string the code is derived from.
     */
    public void saveYpFile(String file, String type, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("file", file);
        map.put("type", type);

        RequestBody body = getPostJsonBody(map);
        httpService.saveYpFile(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Copies the AttestParams public fields, then the picture map. Picture entries are put last,
     * so a picture key equal to one of the named fields replaces it. Null picture values are
     * dropped later.
     */
    public void saveYpInfo(AttestParams params, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("membertype", params.membertype);
        map.put("mobile", params.mobile);
        map.put("customertype", params.customertype);
        map.put("bussinesslicensetype", params.bussinesslicensetype);
        map.put("signedname", params.signedname);
        map.put("linkman", params.linkman);
        map.put("idcard", params.idcard);
        map.put("businesslicence", params.businesslicence);
        map.put("legalperson", params.legalperson);
        map.put("bankaccountnumber", params.bankaccountnumber);
        map.put("bankname", params.bankname);
        map.put("accountname", params.accountname);
        map.put("bankaccounttype", params.bankaccounttype);
        map.put("bankprovince", params.bankprovince);
        map.put("bankcity", params.bankcity);
        map.put("email", params.email);

        if (params.getPictureMaps() != null) {
            for (Map.Entry<String, String> entry : params.getPictureMaps().entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }

        RequestBody body = getPostJsonBody(map);


        httpService.saveYpInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * 上传资料
     */
    public void uploadAttestFile(String file, String type, String memberid, RequestCallBack<String> callBack) {
        // The file content, its type and memberid are all signed string fields.
        Map<String, String> map = getFixedMap();
        map.put("file", file);
        map.put("type", type);
        map.put("memberid", memberid);

        RequestBody body = getPostJsonBody(map);

        httpService.uploadAttestFile(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 推广员获取验证码
     */
    public void getPromoCap(String mobile, RequestCallBack<String> callBack) {

        // mobile is sent under username and posted to the getCaptcha endpoint.
        Map<String, String> map = getFixedMap();
        map.put("username", mobile);

        RequestBody body = getPostJsonBody(map);
        httpService.getCaptcha(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 推广员短信验证码验证
     */
    public void getSmsCap(String mobile, String captcha, RequestCallBack<String> callBack) {

        // The captcha goes under cap and the mobile under username.
        Map<String, String> map = getFixedMap();
        map.put("cap", captcha);
        map.put("username", mobile);

        RequestBody body = getPostJsonBody(map);
        httpService.getSmsCap(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 推广员注册
     */
    public void memberRegister(String mobile, String pwd, String sms, String invitecode, RequestCallBack<String> callBack) {

        // The password is processed by PwdCode. An empty invitecode is dropped rather than sent
        // blank.
        Map<String, String> map = getFixedMap();
        map.put("username", mobile);
        map.put("password", PwdCode.getPwdCode(pwd));
        map.put("sms", sms);
        map.put("invitecode", invitecode);

        RequestBody body = getPostJsonBody(map);
        httpService.memberRegister(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 创业者认证信息
     */
    public void memberAuth(AuthParams params, RequestCallBack<String> callBack) {

        // province is read from getPrivince, as that getter is named on AuthParams.
        Map<String, String> map = getFixedMap();
        map.put("memberid", params.getMemberid());
        map.put("comname", params.getComname());
        map.put("contacts", params.getContacts());
        map.put("phone", params.getPhone());
        map.put("province", params.getPrivince());
        map.put("city", params.getCity());
        map.put("region", params.getRegion());
        map.put("address", params.getAddress());
        map.put("annualsales", params.getAnnualsales());
        map.put("oss_yinye_img_name", params.getOss_yinye_img_name());
        map.put("oss_shop_img_name", params.getOss_shop_img_name());

        RequestBody body = getPostJsonBody(map);
        httpService.memberAuth(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));


    }

    /**
     * 创业者认证信息
     */
    public void getAuthInfo(String memberid, RequestCallBack<AuthInfo> callBack) {

        // Only memberid is added. The response is parsed into AuthInfo.
        Map<String, String> map = getFixedMap();
        map.put("memberid", memberid);
        RequestBody body = getPostJsonBody(map);

        httpService.getAuthInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 全国合伙人业绩
     */
    public void getAreaOrderList(Map<String, String> map, RequestCallBack<String> callBack) {
        // The caller's map is copied over the fixed fields, so any key it shares with them, such
        // as time, replaces that value and is what gets signed. The caller's own map is not
        // modified.
        Map<String, String> map0 = getFixedMap();
        map0.putAll(map);//重组map
        RequestBody body = getPostJsonBody(map0);
        httpService.getAreaOrderList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }



    /**
     * start_time and finish_time are sent as time_start and time_finish.
     */
    public void getAreaMonthCount(String member_type, String start_time, String finish_time, RequestCallBack<String> callBack) {
        Map<String, String> map0 = getFixedMap();
        map0.put("member_type", member_type);
        map0.put("time_start", start_time);
        map0.put("time_finish", finish_time);
        RequestBody body = getPostJsonBody(map0);
        httpService.getAreaMonthCount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * An empty cateid falls back to the literal "8", so cateid is always sent.
     */
    public void getSearchListImage(String cateid, String encryptionid, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        if (!TextUtils.isEmpty(cateid)) {
            map.put("cateid", cateid);
        } else {
            map.put("cateid", "8");
        }
        map.put("encryptionid", encryptionid);
        RequestBody body = getPostJsonBody(map);


        httpService.getSearchListImage(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Uses the same cateid fallback as the two-argument form. region and sortorder are added only
     * when non-empty.
     */
    public void getSearchListImage(String cateid, String encryptionid, String region, String sortorder, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        if (!TextUtils.isEmpty(cateid)) {
            map.put("cateid", cateid);
        } else {
            map.put("cateid", "8");
        }
        map.put("encryptionid", encryptionid);
        if (!TextUtils.isEmpty(region)) {
            map.put("region", region);
        }
        if (!TextUtils.isEmpty(sortorder)) {
            map.put("sortorder", sortorder);
        }

        RequestBody body = getPostJsonBody(map);


        httpService.getSearchListImage(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Uses the cancellable observer, so clearing the caller's CompositeDisposable abandons the
     * request and no callback fires afterwards.
     */
    public void uploadImageSearch(String image, CompositeDisposable compositeDisposable, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("image", image);

        RequestBody body = getPostJsonBody(map);
        Observer observer = getObserver(callBack, compositeDisposable);

        httpService.uploadImageSearch(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * 下载文件
     */
    public void downloadFile(String filePath, CompositeDisposable compositeDisposable, RequestCallBack<ResponseBody> callBack) {
        // The only call that bypasses getFixedMap and getPostJsonBody: filePath goes straight to
        // MyHttpService.downloadFile, with no fixed fields or code. Delivery stays on an io thread
        // so the ResponseBody can be streamed inside onSuccess, and the callback is responsible
        // for closing it.
        Observer observer = getObserver(callBack, compositeDisposable);
        httpService.downloadFile(filePath)
                .compose(applyDownSchedulers())
                .subscribe(observer);
    }

    /**
     * Sends only the fixed fields. The response is parsed into SearchHistoryBean.
     */
    public void getSearchHistory(RequestCallBack<SearchHistoryBean> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getSearchHistory(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * encryptionid selects the entry to delete. An empty one is dropped before sending.
     */
    public void deleteSearchHistory(String encryptionid, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("encryptionid", encryptionid);
        RequestBody body = getPostJsonBody(map);

        httpService.deleteSearchHistory(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 用户投诉列表
     */
    public void getComplaintList(int page, int pageSize, RequestCallBack<ComplainList> callBack) {
        // Both paging values are always sent.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        RequestBody body = getPostJsonBody(map);

        httpService.getComplaintList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 投诉详情
     */
    public void getComplaintInfo(String id, RequestCallBack<ComplainInfoMsg> callBack) {
        // The complaint is identified by id.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        RequestBody body = getPostJsonBody(map);

        httpService.getComplaintInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 上传图片
     */
    public void uploadComplainImg(String image, RequestCallBack<String> callBack) {
        // This image upload uses the non-cancellable observer, unlike uploadImFile.
        Map<String, String> map = getFixedMap();
        map.put("image", image);

        RequestBody body = getPostJsonBody(map);


        httpService.uploadComplainImg(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 上传im文件
     */
    public void uploadImFile(int fileType, String fileContent, CompositeDisposable compositeDisposable,
                             RequestCallBack<String> callBack) {
        // fileType is sent as its decimal text under filetype, and the content travels as a string
        // field. The cancellable observer lets the caller abandon the upload.
        Map<String, String> map = getFixedMap();
        map.put("filetype", fileType + "");
        map.put("filecontent", fileContent);

        RequestBody body = getPostJsonBody(map);
        Observer observer = getObserver(callBack, compositeDisposable);

        httpService.uploadImFile(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }


    /**
     * 注意图片大小
     */
    public void uploadImFile(RequestBody body, CompositeDisposable compositeDisposable,
                             RequestCallBack<String> callBack) {
        // The body is posted exactly as given, with no fixed fields or code added here. A caller
        // that needs them must build the body with getPostJsonBody first.
        Observer observer = getObserver(callBack, compositeDisposable);
        httpService.uploadImFile(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * 上传im文件，带进度回调
     */
    public void uploadImFile(int fileType, String fileContent, CompositeDisposable compositeDisposable,
                             ProgressListener progressListener,
                             RequestCallBack<String> callBack) {

        // Builds the same map as the two-field uploadImFile, but wraps the signed body so the
        // listener sees upload progress. Clearing the container still cancels the request.
        Map<String, String> map = getFixedMap();
        map.put("filetype", fileType + "");
        map.put("filecontent", fileContent);


        Observer observer = getObserver(callBack, compositeDisposable);
        RequestBody body = getPostJsonBody(map, progressListener);
        httpService.uploadImFile(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * 投诉相关列表
     */
    public void getRelativeList(int page, int pageSize, String type, String sokey, RequestCallBack<RelativeDataBean> callBack) {
        // type and sokey are put unconditionally, and empty ones are dropped.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("type", type);
        map.put("sokey", sokey);

        RequestBody body = getPostJsonBody(map);

        httpService.getRelativeList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 添加投诉
     */
    public void complainAdd(String type, String content, String relativeid, String image, RequestCallBack<String> callBack) {
        // image is a single string, so several images must already be joined by the caller.
        Map<String, String> map = getFixedMap();
        map.put("type", type);
        map.put("content", content);
        map.put("relativeid", relativeid);
        map.put("image", image);

        RequestBody body = getPostJsonBody(map);


        httpService.complainAdd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 服务单类型
     */
    public void getAfterServiceTitle(RequestCallBack<EnumListBean> callBack) {
        // Sends only the fixed fields. This and the next three after-service lookups all parse
        // into EnumListBean.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);


        httpService.getAfterServiceTitle(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 商品可售后类型
     */
    public void getAfterServiceType(String ordergoodsid, RequestCallBack<EnumListBean> callBack) {
        // ordergoodsid is the only parameter added.
        Map<String, String> map = getFixedMap();
        map.put("ordergoodsid", ordergoodsid);
        RequestBody body = getPostJsonBody(map);


        httpService.getAfterServiceType(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 售后原因
     */
    public void getAfterServiceReason(RequestCallBack<EnumListBean> callBack) {
        // Sends only the fixed fields.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);


        httpService.getAfterServiceReason(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 售后物流信息
     */
    public void getAfterServiceLogistics(RequestCallBack<EnumListBean> callBack) {
        // Sends only the fixed fields.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);


        httpService.getAfterServiceLogistics(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 获取可售后的订单商品列表
     */
    public void getAfterServiceOrder(String type, int page, String sokey, RequestCallBack<AfterServiceOrder> callBack) {
        // page is always sent. type and sokey are dropped when empty.
        Map<String, String> map = getFixedMap();
        map.put("type", type);
        map.put("page", page + "");
        map.put("sokey", sokey);
        RequestBody body = getPostJsonBody(map);

        httpService.getAfterServiceOrder(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 图片上传
     */
    public void uploadAfterPicture(String content, CompositeDisposable compositeDisposable,
                                   RequestCallBack<UploadData> callBack) {

        // imgtype is fixed to jpg whatever the content, and the upload uses the cancellable
        // observer.
        Map<String, String> map = getFixedMap();
        map.put("imgtype", "jpg");
        map.put("content", content);

        RequestBody body = getPostJsonBody(map);
        Observer observer = getObserver(callBack, compositeDisposable);

        httpService.uploadAfterPicture(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * 提交售后申请
     */

    public void commitApplyService(AfterServiceCommitParams params, RequestCallBack<KBaseBean> callBack) {
        // Copies each AfterServiceCommitParams field, and empty ones such as a missing video are
        // dropped. The response is parsed into KBaseBean.
        Map<String, String> map = getFixedMap();
        map.put("servicetype", params.getServicetype());
        map.put("ordergoodsid", params.getOrdergoodsid());
        map.put("number", params.getNumber());
        map.put("images", params.getImages());
        map.put("video", params.getVideo());
        map.put("reason", params.getReason());
        map.put("reasondetail", params.getReasondetail());
        map.put("logistics", params.getLogistics());

        RequestBody body = getPostJsonBody(map);

        httpService.commitApplyService(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 提交物流信息
     */
    public void commitAddLogistics(String id
            , String logisticscode, String logisticsname, String logisticsnumber
            , RequestCallBack<KBaseBean> callBack) {
        // The service id and three logistics fields are added, and each is dropped if empty.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        map.put("logisticscode", logisticscode);
        map.put("logisticsname", logisticsname);
        map.put("logisticsnumber", logisticsnumber);

        RequestBody body = getPostJsonBody(map);

        httpService.commitAddLogistics(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 临时token
     */
    public void afterSalesServiceToken(RequestCallBack<MtStsToken> callBack) {

        // Sends only the fixed fields. The response is parsed into MtStsToken.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.afterSalesServiceToken(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 售后详情
     */
    public void getAfterServiceInfo(String id, RequestCallBack<AfterServiceDetail> callBack) {

        // The service record is identified by id.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        RequestBody body = getPostJsonBody(map);

        httpService.getAfterServiceInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 售后单补交退货信息
     */
    public void addRelayService(String id, String images, String video, String reasondetail,
                                RequestCallBack<KBaseBean> callBack) {
        // images, video and reasondetail are each optional in effect, because empty ones are
        // dropped.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        map.put("images", images);
        map.put("video", video);
        map.put("reasondetail", reasondetail);

        RequestBody body = getPostJsonBody(map);
        httpService.addRelayService(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 售后单消息处理
     */
    public void updateNoteState(String id, String type, RequestCallBack<KBaseBean> callBack) {
        // Both id and type are added.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        map.put("type", type);

        RequestBody body = getPostJsonBody(map);

        httpService.updateNoteState(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 客服列表
     */
    public void getBusinessManagerList(int page, RequestCallBack<BusManagerBean> callBack) {
        // Only page is sent.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        RequestBody body = getPostJsonBody(map);


        httpService.getBusinessManagerList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * easemobid is the only parameter added.
     */
    public void getEaseUserInfo(String easemobid, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("easemobid", easemobid);

        RequestBody body = getPostJsonBody(map);
        httpService.getEaseUserInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*批量查询用户信息*/
    public void getEaseUserInfoList(List<String> easemobids, RequestCallBack<String> callBack) {
        // The list is joined into one string by StringUtil.listToString and sent under the same
        // easemobid key the single lookup uses.
        Map<String, String> map = getFixedMap();
        map.put("easemobid", StringUtil.listToString(easemobids));
        RequestBody body = getPostJsonBody(map);

        httpService.getEaseUserInfoList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * im 订单列表
     */
    public void getImOrderList(String toeasemobid, String membertype, String memberid, int page, RequestCallBack<ImOrder> callBack) {
        // The page size is fixed at 10 under the key pagesize, not page_size.
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("pagesize", 10 + "");
        map.put("memberid", memberid);
        map.put("membertype", membertype);
        map.put("toeasemobid", toeasemobid);
        RequestBody body = getPostJsonBody(map);


        httpService.getImOrderList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * im 商品列表
     */
    public void getImGoodsList(String toeasemobid, String membertype, String memberid, int page, RequestCallBack<ImGoods> callBack) {
        // Like getImOrderList, it fixes pagesize at 10, and it adds the literal listgoodstype 2.
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("pagesize", 10 + "");
        map.put("memberid", memberid);
        map.put("membertype", membertype);
        map.put("listgoodstype", 2 + "");
        map.put("toeasemobid", toeasemobid);
        RequestBody body = getPostJsonBody(map);


        httpService.getImGoodsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * messageid is the only parameter added.
     */
    public void msgRecall(String messageid, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("messageid", messageid);
        RequestBody body = getPostJsonBody(map);

        httpService.msgRecall(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * customerid is the only parameter added.
     */
    public void assigncustomer(String customerid, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("customerid", customerid);
        RequestBody body = getPostJsonBody(map);

        httpService.assigncustomer(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 排行榜列表
     */
    public void getRankList(String type, RequestCallBack<RankListBean> callBack) {

        // Posts to the getRandList endpoint, as that service method is named. type is the only
        // input.
        Map<String, String> map = getFixedMap();
        map.put("type", type);
        RequestBody body = getPostJsonBody(map);


        httpService.getRandList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The raw ArrayMap is merged over the fixed fields. Its keys and values must be strings for
     * the JSON step, and its entries may replace fixed keys.
     */
    public void getStaticsList(ArrayMap arrayMap, RequestCallBack<StatisticListBean> callBack) {

        Map<String, String> map = getFixedMap();
        if (arrayMap != null && !arrayMap.isEmpty()) {
            map.putAll(arrayMap);
        }

        RequestBody body = getPostJsonBody(map);


        httpService.getStaticsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The extension comes from FileUtils.getFileSuffix and the size from File.length. File.length
     * is 0 for a path that does not exist, so such a path still yields a request, with file_length
     * "0".
     */
    public void getStsToken(int type, String file_path, CompositeDisposable compositeDisposable,
                            RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("type", type + "");
        map.put("ext", FileUtils.getFileSuffix(file_path));
        map.put("file_length", new File(file_path).length() + "");

        RequestBody body = getPostJsonBody(map);
        Observer observer = getObserver(callBack, compositeDisposable);

        httpService.getStsToken(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * Same as the three-argument getStsToken, but also sends the image dimensions as decimal text.
     */
    public void getStsToken(int type, String file_path, int width, int height, CompositeDisposable compositeDisposable,
                            RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("type", type + "");
        map.put("image_width", width + "");
        map.put("image_height", height + "");
        map.put("ext", FileUtils.getFileSuffix(file_path));
        map.put("file_length", new File(file_path).length() + "");

        RequestBody body = getPostJsonBody(map);
        Observer observer = getObserver(callBack, compositeDisposable);

        httpService.getStsToken(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * 预订单商品
     */
    public void getBookOrderList(int page, String sokey, RequestCallBack<BookListBean> callBack) {

        // sokey is sent as keyword, and pagesize is fixed at 10.
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("pagesize", 10 + "");
        map.put("keyword", sokey);
        RequestBody body = getPostJsonBody(map);


        httpService.getBookOrderList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 首页弹窗广告
     */
    public void getHomePopBanner(RequestCallBack<HomePopBanner> callBack) {
        // Sends only the fixed fields. The response is parsed into HomePopBanner.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getHomePopBanner(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * Sends only the fixed fields.
     */
    public void getMaintenanceState(RequestCallBack<MaintenanceStateList> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getMaintenanceState(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * Sends only the fixed fields, and the result is a raw string.
     */
    public void getMaintainWithdraw(RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getMaintainWithdraw(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * page is always sent. An empty state is dropped.
     */
    public void getMaintenanceOrderList(int page, String state, RequestCallBack<MaintenanceOrderList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("state", state);
        RequestBody body = getPostJsonBody(map);

        httpService.getMaintenanceOrderList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * Only page is sent.
     */
    public void getMaintenanceCustomerList(int page, RequestCallBack<MaintainCustomerList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);

        RequestBody body = getPostJsonBody(map);

        httpService.getMaintenanceCustomerList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * userid is added to paging, and the response shares the MaintenanceOrderList type.
     */
    public void getMaintenanceCustomerInfo(int page, String userid, RequestCallBack<MaintenanceOrderList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("userid", userid);
        RequestBody body = getPostJsonBody(map);

        httpService.getMaintenanceCustomerInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * The record is identified by id.
     */
    public void getMaintenanceInfo(String id, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", id);

        RequestBody body = getPostJsonBody(map);

        httpService.getMaintenanceInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * 上门
     */
    public void maintenanceTakeOrder(String id, String extraprice, String extrapriceinfo, RequestCallBack<KBaseBean> callBack) {
        // extraprice is sent only when it is non-empty and parses to a number above 0: "12.5" is
        // sent, while "0" or "" leave it out. It must be numeric, because Double.parseDouble
        // throws NumberFormatException otherwise.
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        if (!TextUtils.isEmpty(extraprice) && Double.parseDouble(extraprice) > 0) {
            map.put("extraprice", extraprice);
        }
        map.put("extrapriceinfo", extrapriceinfo);

        RequestBody body = getPostJsonBody(map);

        httpService.maintenanceTakeOrder(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The page size is fixed at 10.
     */
    public void maintainDetail(int page, RequestCallBack<MaintainBalanceList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("page_size", 10 + "");

        RequestBody body = getPostJsonBody(map);

        httpService.maintainDetail(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 提现列表
     */
    public void maintainWithdrawList(int page, String state, RequestCallBack<MaintainWithdrawList> callBack) {
        // The page size is fixed at 10. state is optional.
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("page_size", 10 + "");
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.maintainWithdrawList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 获取提现状态列表
     */
    public void getWithdrawState(RequestCallBack<WithdrawStateList> callBack) {
        // Sends only the fixed fields.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getWithdrawState(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 获取可提现金额
     */
    public void maintainApplyWithdraw(RequestCallBack<String> callBack) {
        // Sends only the fixed fields.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.maintainApplyWithdraw(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * 申请提现
     */
    public void maintainWithdraw(RequestCallBack<KBaseBean> callBack) {
        // No amount is sent. The body holds only the fixed fields.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.maintainWithdraw(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * type is the only parameter added.
     */
    public void getMaintenancePrice(String type, RequestCallBack<MaintenancePriceList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("type", type);

        RequestBody body = getPostJsonBody(map);

        httpService.getMaintenancePrice(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * url is signed like any other value.
     */
    public void verifyDomain(String url, RequestCallBack<KBaseBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("url", url);

        RequestBody body = getPostJsonBody(map);

        httpService.verifyDomain(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * deviceid is sent under the key device.
     */
    public void postDeviceInfo(String deviceid, RequestCallBack<KBaseBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("device", deviceid);
        RequestBody body = getPostJsonBody(map);

        httpService.postDeviceInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The page size is sent as limit 10 instead of page_size.
     */
    public void getPushMsgList(int page, RequestCallBack<PushMsgList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("limit", "10");
        RequestBody body = getPostJsonBody(map);
        httpService.getPushMsgList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The message is identified by id.
     */
    public void setPushMsgRead(String id, RequestCallBack<KBaseBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        RequestBody body = getPostJsonBody(map);

        httpService.setPushMsgRead(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void getPushMsgCount(RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getPushMsgCount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. The response is parsed into OrderConditions.
     */
    public void getOrderConditions(RequestCallBack<OrderConditions> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getOrderConditions(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Uses the cancellable observer. Clearing the container before sending a new keyword stops the
     * previous request's callback from arriving later.
     */
    public void getGoodsAssociation(CompositeDisposable compositeDisposable, String keyword, RequestCallBack<GoodsAssociation> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("keyword", keyword);

        RequestBody body = getPostJsonBody(map);
        Observer observer = getObserver(callBack, compositeDisposable);

        httpService.getGoodsAssociation(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * Sends only the fixed fields, and uses the cancellable observer.
     */
    public void getGoodsHotSearch(CompositeDisposable compositeDisposable, RequestCallBack<GoodsAssociation> callBack) {

        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);
        Observer observer = getObserver(callBack, compositeDisposable);

        httpService.getGoodsHotSearch(body)
                .compose(applySchedulers())
                .subscribe(observer);
    }

    /**
     * The version argument is sent under the key type.
     */
    public void getHomePage(String version, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("type", version);

        RequestBody body = getPostJsonBody(map);

        httpService.getHomePage(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. The response is parsed into HomePageTypeList.
     */
    public void getHomePageMain(RequestCallBack<HomePageTypeList> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.getHomePageMain(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * params must be non-null, because isEmpty is called on it. Its entries are put after page,
     * page_size and is_index, so they can replace any of them.
     */
    public void getHomeMoreGoodsList(int page, int pageSize, Map<String, String> params
            , RequestCallBack<GoodsListMsg> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        map.put("is_index", "1");
        if (!params.isEmpty()) {
            map.putAll(params);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.getGoodsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void getCategoryV2List(RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getCategoryV2List(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Follows the same optional category_id rule as getCategoryFilter, on the V2 endpoint.
     */
    public void getCategoryV2Filter(String categoryId, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("category_id", categoryId);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.getCategoryV2Filter(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * tips is sent only when it equals 1. Any other value, including 0, leaves the field out.
     */
    public void unregisterAccount(int tips, RequestCallBack<TipsListBean> callBack) {
        Map<String, String> map = getFixedMap();
        if (tips == 1) {
            map.put("tips", tips + "");
        }

        RequestBody body = getPostJsonBody(map);

        httpService.unregisterAccount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * pagesize is fixed at 10, and type is sent as text.
     */
    public void goodsSortSetList(int page, int type, RequestCallBack<SortSetListBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("pagesize", "10");
        map.put("type", type + "");

        RequestBody body = getPostJsonBody(map);

        httpService.goodsSortSetList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * An empty keyword is left out, so the server lists without a search term.
     */
    public void goodsSortChoose(int page, String keyword, RequestCallBack<SortChooseGoodsListBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", page + "");
        map.put("pagesize", "10");
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.goodsSortChoose(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * sokey is sent under the key keyword, and only when non-empty.
     */
    public void goodsBrandChoose(String sokey, RequestCallBack<SortChooseBrandListBean> callBack) {
        Map<String, String> map = getFixedMap();

        if (!TextUtils.isEmpty(sokey)) {
            map.put("keyword", sokey);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.goodsBrandChoose(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Either id may be empty. Each is added only when it has a value.
     */
    public void saveSortSet(String gpid, String bid, RequestCallBack<KBaseBean> callBack) {

        Map<String, String> map = getFixedMap();
        if (!TextUtils.isEmpty(gpid)) {
            map.put("gpid", gpid);
        }
        if (!TextUtils.isEmpty(bid)) {
            map.put("bid", bid);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.saveSortSet(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The entry is identified by id.
     */
    public void delSortSet(String id, RequestCallBack<KBaseBean> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("id", id);

        RequestBody body = getPostJsonBody(map);

        httpService.delSortSet(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The entry is identified by id.
     */
    public void sortSetTop(String id, RequestCallBack<KBaseBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", id);

        RequestBody body = getPostJsonBody(map);

        httpService.sortSetTop(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The entry is identified by id.
     */
    public void sortCancelTop(String id, RequestCallBack<KBaseBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", id);

        RequestBody body = getPostJsonBody(map);

        httpService.sortCancelTop(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * filename is the only parameter added. The response is parsed into AliUploadToken.
     */
    public void getAfterSalesUploadToken(String filename, RequestCallBack<AliUploadToken> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("filename", filename);

        RequestBody body = getPostJsonBody(map);

        httpService.getAfterSalesUploadToken(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * vid is the only parameter added, and the response shares the AliUploadToken type.
     */
    public void afterSalesRefreshToken(String vid, RequestCallBack<AliUploadToken> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("vid", vid);

        RequestBody body = getPostJsonBody(map);

        httpService.afterSalesRefreshToken(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * vid is the only parameter added. The response is parsed into AliVideoPlayToken.
     */
    public void getAfterSalesVideoToken(String vid, RequestCallBack<AliVideoPlayToken> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("vid", vid);

        RequestBody body = getPostJsonBody(map);

        httpService.getAfterSalesVideoToken(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Only order_id is added.
     */
    public void checkOrderPayState(String orderId, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("order_id", orderId);

        RequestBody body = getPostJsonBody(map);

        httpService.checkOrderPayState(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * payType is sent under type. The response is parsed into MiniProgramPayInfo.
     */
    public void getOrderPayData(String orderId, String payType, RequestCallBack<MiniProgramPayInfo> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("type", payType);
        map.put("order_id", orderId);

        RequestBody body = getPostJsonBody(map);

        httpService.getOrderPayData(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * orderGoodsId is used as both video_title and video_name.
     */
    public void getCommentVideoSts(String orderGoodsId, RequestCallBack<AliUploadToken> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("video_title", orderGoodsId);
        map.put("video_name", orderGoodsId);

        RequestBody body = getPostJsonBody(map);

        httpService.getCommentVideoSts(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void getCommentImgSts(RequestCallBack<MtStsToken> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.getCommentImgSts(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * videoId is sent as video_id.
     */
    public void getCommentVideoAuth(String videoId, RequestCallBack<AliVideoPlayToken> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("video_id", videoId);

        RequestBody body = getPostJsonBody(map);

        httpService.getCommentVideoAuth(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The comment is identified by id.
     */
    public void getCommentInfo(String id, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", id);
        RequestBody body = getPostJsonBody(map);

        httpService.getCommentInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Paging is always sent. Every other getter must return a non-null string, because isEmpty is
     * called on it, and empty ones are left out.
     */
    public void getCommentList(CommentListParams params, RequestCallBack<CommentList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", "" + params.getPage());
        map.put("pagesize", "" + params.getPageSize());
        if (!params.getGpid().isEmpty()) {
            map.put("gpid", params.getGpid());
        }
        if (!params.isMe().isEmpty()) {
            map.put("isMe", params.isMe());
        }
        if (!params.is_show().isEmpty()) {
            map.put("is_show", params.is_show());
        }
        if (!params.getStart_time().isEmpty()) {
            map.put("start_time", params.getStart_time());
        }
        if (!params.getEnd_time().isEmpty()) {
            map.put("end_time", params.getEnd_time());
        }
        if (!params.getSokey().isEmpty()) {
            map.put("sokey", params.getSokey());
        }
        RequestBody body = getPostJsonBody(map);

        httpService.getCommentList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /**
     * videoId and images must be non-null, because isEmpty is called on them. Empty ones are left
     * out, and the three ids and comment are always put.
     */
    public void goodCommentAdd(String orderid, String order_goods_id, String comment, String videoId,
                               String images, RequestCallBack<KBaseBean> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("orderid", orderid);
        map.put("order_goods_id", order_goods_id);
        map.put("comment", comment);

        if (!videoId.isEmpty()) {
            map.put("video_id", videoId);
        }
        if (!images.isEmpty()) {
            map.put("images", images);
        }

        RequestBody body = getPostJsonBody(map);

        httpService.goodCommentAdd(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void getWebImUnReadNum(RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.getWebImUnReadNum(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields. The response is parsed into a BaseBean of CouponEnumItem lists.
     */
    public void getCouponTypeList(RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.getCouponTypeList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The page size is fixed at 10.
     */
    public void getCouponList(int page, String state, String type, RequestCallBack<CouponList> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + 10);
        map.put("type", type);
        map.put("state", state);
        RequestBody body = getPostJsonBody(map);

        httpService.getCouponList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void getCouponStateList(RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getCouponStateList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void getCouponBagStateList(RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);
        httpService.getCouponBagStateList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The page size is fixed at 10, as in getCouponList.
     */
    public void getCouponBagList(int page, String state, String type, RequestCallBack<CouponBagList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("page_size", "" + 10);
        map.put("type", type);
        map.put("state", state);

        RequestBody body = getPostJsonBody(map);
        httpService.getCouponBagList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The id argument is sent as bagid.
     */
    public void getCouponBagLogStateList(String id, RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("bagid", id);
        RequestBody body = getPostJsonBody(map);
        httpService.getCouponBagLogStateList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The page size is fixed at 10.
     */
    public void getCouponBagLogList(int page, String bagid, String type, RequestCallBack<CouponBagLogList> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("bagid", bagid);
        map.put("type", type);
        map.put("page", "" + page);
        map.put("page_size", "" + 10);
        RequestBody body = getPostJsonBody(map);


        httpService.getCouponBagLogList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * keyword is the only parameter added.
     */
    public void getCouponBagMemberList(String keyword, RequestCallBack<CouponBagMemberList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("keyword", keyword);
        RequestBody body = getPostJsonBody(map);

        httpService.getCouponBagMemberList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * num is sent as its decimal text, and st and et are dropped if empty.
     */
    public void couponSend(String bagid, String targetid, String st, String et, int num, RequestCallBack<KBaseBean> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("bagid", bagid);
        map.put("targetid", targetid);
        map.put("st", st);
        map.put("et", et);
        map.put("num", num + "");
        RequestBody body = getPostJsonBody(map);

        httpService.couponSend(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));

    }

    /**
     * Posts to the balanceLogType endpoint. Only the fixed fields are sent.
     */
    public void getBalanceLogType(RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>> callBack) {
        Map<String, String> map = getFixedMap();

        RequestBody body = getPostJsonBody(map);

        httpService.balanceLogType(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The page size is fixed at 10.
     */
    public void getBalanceLogList(int page, String type, RequestCallBack<BalanceList> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("type", type);
        map.put("page", "" + page);
        map.put("page_size", "" + 10);
        RequestBody body = getPostJsonBody(map);


        httpService.balanceLogList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * captcha is added only when non-null, and an empty one is still dropped later.
     */
    public void getPayPwdCapOrMsg(String type, String captcha, RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("type", type);
        if (captcha != null) {
            map.put("captcha", captcha);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.getPayPwdCap(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void getBalanceInfo(RequestCallBack<String> callBack) {

        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.getBalanceInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * @param checkkey 短信验证码对应的 KEY
     */
    public void balanceSavePassword(String pw, String againpw, String captcha, String checkkey, RequestCallBack<String> callBack) {

        // Both pw and againpw pass through PwdCode separately, so neither raw value enters the
        // map.
        Map<String, String> map = getFixedMap();
        map.put("pw", PwdCode.getPwdCode(pw));
        map.put("againpw", PwdCode.getPwdCode(againpw));
        map.put("captcha", captcha);
        map.put("checkkey", checkkey);
        RequestBody body = getPostJsonBody(map);

        httpService.balanceSavePassword(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The password is processed by PwdCode. combined_type is optional.
     */
    public void balancePayRequest(String type, String order_id, String password,String combined_type, RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("type", type);
        map.put("order_id", order_id);
        map.put("password", PwdCode.getPwdCode(password));
        if (!TextUtils.isEmpty(combined_type)) {
            map.put("combined_type", combined_type);
        }
        RequestBody body = getPostJsonBody(map);

        httpService.balancePayDeng(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void memberdengcoinInfo(RequestCallBack<BaseBean<DengCoinInfo>> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.memberdengcoinInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void memberdengcoinLogtype(RequestCallBack<BaseBean<ArrayList<CouponEnumItem>>> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.memberdengcoinLogtype(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The page size is fixed at 10.
     */
    public void memberdengcoinLoglist(int page, String type, RequestCallBack<DengCoinList> callBack) {

        Map<String, String> map = getFixedMap();
        map.put("type", type);
        map.put("page", "" + page);
        map.put("page_size", "" + 10);

        RequestBody body = getPostJsonBody(map);


        httpService.memberdengcoinLoglist(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * Sends only the fixed fields.
     */
    public void getPromoteQrcode(RequestCallBack<String> callBack) {
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);


        httpService.getPromoteQrcode(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * The int id is sent as its decimal text.
     */
    public void customerDelete(int id, RequestCallBack<KBaseBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("id", "" + id);

        RequestBody body = getPostJsonBody(map);


        httpService.customerDelete(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * keyword is put unconditionally and dropped if empty.
     */
    public void getPromoteCustomerList(int page, int pageSize, String keyword, RequestCallBack<FranchiseeCustomerList> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("keyword", keyword);
        map.put("page_size", "" + pageSize);
        RequestBody body = getPostJsonBody(map);


        httpService.getPromoteCustomerList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * topid is a string here, unlike the int topid of getAreaList.
     */
    public void getProvinceList(String topid, RequestCallBack<ProvinceListBean> callBack) {
        Map<String, String> map = getFixedMap();
        map.put("topid", topid);

        RequestBody body = getPostJsonBody(map);


        httpService.getProvinceList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /**
     * id is sent only when updating. Every other field is turned into text with "" +, so a null
     * field becomes the text "null", which passes the empty check in getPostJsonBody and is sent.
     */
    public void customerCreateOrUpdate(boolean isUpdate, FranchiseeCustomerList.FranchiseeCustomerItem param, RequestCallBack<KBaseBean> callBack) {
        Map<String, String> map = getFixedMap();
        if (isUpdate) {
            map.put("id", "" + param.getId());
        }
        map.put("nickname", "" + param.getNickname());
        map.put("phone", "" + param.getPhone());
        map.put("province", "" + param.getProvince());
        map.put("city", "" + param.getCity());
        map.put("area", "" + param.getArea());
        map.put("address", "" + param.getAddress());
        map.put("quarters", "" + param.getQuarters());
        map.put("remarks", "" + param.getRemarks());
        RequestBody body = getPostJsonBody(map);

        // The same body goes to customerUpdate or customerCreate, depending only on isUpdate.
        if (isUpdate) {
            httpService.customerUpdate(body)
                    .compose(applySchedulers())
                    .subscribe(getObserver(callBack));

        } else {
            httpService.customerCreate(body)
                    .compose(applySchedulers())
                    .subscribe(getObserver(callBack));
        }
    }

    /*粉丝列表*/
    public void getPromoteFansList(int page, int pageSize, String keyword, RequestCallBack<FranchiseeFansList> callBack) {
        // keyword is sent under sokey.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("sokey", keyword);
        map.put("page_size", "" + pageSize);
        RequestBody body = getPostJsonBody(map);


        httpService.getPromoteFansList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*个性化推送*/
    public void fansSend(String memberid, String title, String content, RequestCallBack<KBaseBean> callBack) {
        // memberid is turned into text with "" +, so a null memberid is sent as "null".
        Map<String, String> map = getFixedMap();
        map.put("memberid", "" + memberid);
        map.put("title", title);
        map.put("content", content);

        RequestBody body = getPostJsonBody(map);


        httpService.fansSend(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*粉丝详情*/
    public void fansInfo(String son_id, RequestCallBack<BaseBean<FansInfo>> callBack) {
        // son_id is turned into text with "" +, in the same way as memberid in fansSend.
        Map<String, String> map = getFixedMap();
        map.put("son_id", "" + son_id);

        RequestBody body = getPostJsonBody(map);


        httpService.fansInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*粉丝最近下单*/
    public void getFhOrderList(String son_id, RequestCallBack<FansRecentList> callBack) {
        // This and the next three fan queries send the same son_id-only body and differ only in
        // endpoint. All of them parse into FansRecentList.
        Map<String, String> map = getFixedMap();
        map.put("son_id", "" + son_id);

        RequestBody body = getPostJsonBody(map);


        httpService.getFhOrderList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*粉丝购物车*/
    public void getFhCartList(String son_id, RequestCallBack<FansRecentList> callBack) {
        // Same son_id body as getFhOrderList, posted to getFhCartList.
        Map<String, String> map = getFixedMap();
        map.put("son_id", "" + son_id);

        RequestBody body = getPostJsonBody(map);


        httpService.getFhCartList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*粉丝最近收藏*/
    public void getFhFavList(String son_id, RequestCallBack<FansRecentList> callBack) {
        // Same son_id body as getFhOrderList, posted to getFhFavList.
        Map<String, String> map = getFixedMap();
        map.put("son_id", "" + son_id);

        RequestBody body = getPostJsonBody(map);


        httpService.getFhFavList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*粉丝最近足印*/
    public void getFhScanList(String son_id, RequestCallBack<FansRecentList> callBack) {
        // Same son_id body as getFhOrderList, posted to getFhScanList.
        Map<String, String> map = getFixedMap();
        map.put("son_id", "" + son_id);

        RequestBody body = getPostJsonBody(map);


        httpService.getFhScanList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }


    /*安装服务-列表*/
    public void getFhInstallList(int page, int pageSize, String keyword, String state, RequestCallBack<FranchiseeInstallList> callBack) {
        // keyword is sent as sokey. state is sent as order_state only when non-empty.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("sokey", keyword);
        map.put("page_size", "" + pageSize);
        if (!TextUtils.isEmpty(state)) {
            map.put("order_state", "" + state);
        }

        RequestBody body = getPostJsonBody(map);


        httpService.getFhInstallList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*安装服务-确认安装*/
    public void fhConfirmInstall(String ids, RequestCallBack<KBaseBean> callBack) {
        // ids is sent as order_goods_ids.
        Map<String, String> map = getFixedMap();
        map.put("order_goods_ids", ids);

        RequestBody body = getPostJsonBody(map);


        httpService.fhConfirmInstall(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*商家or品牌服务热线*/
    public void getServiceInfo(String brandId, String supplierId, RequestCallBack<BaseBean<ServiceInfo>> callBack) {
        // Either id may be empty, and each is added only when it has a value.
        Map<String, String> map = getFixedMap();
        if (!TextUtils.isEmpty(brandId)) {
            map.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(supplierId)) {
            map.put("supplier_id", supplierId);
        }

        RequestBody body = getPostJsonBody(map);


        httpService.getServiceInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*会员浏览商品列表*/
    public void memberViewGoodsList(int page, String keyword, RequestCallBack<TrackGoodsList> callBack) {
        // pagesize is fixed at 20.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("pagesize", "" + 20);
        map.put("keyword", keyword);

        RequestBody body = getPostJsonBody(map);


        httpService.memberViewGoodsList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*会员浏览品牌列表*/
    public void memberViewBrandList(int page, String keyword, RequestCallBack<TrackBrandsList> callBack) {
        // pagesize is fixed at 20, as in memberViewGoodsList.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("pagesize", "" + 20);
        map.put("keyword", keyword);

        RequestBody body = getPostJsonBody(map);


        httpService.memberViewBrandList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*会员浏览商品删除*/
    public void memberViewGoodsDel(String ids, RequestCallBack<KBaseBean> callBack) {
        // ids is one string holding whatever set the caller joined.
        Map<String, String> map = getFixedMap();
        map.put("ids", ids);

        RequestBody body = getPostJsonBody(map);


        httpService.memberViewGoodsDel(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*会员浏览品牌删除*/
    public void memberViewBrandDel(String ids, RequestCallBack<KBaseBean> callBack) {
        // ids is one string holding whatever set the caller joined.
        Map<String, String> map = getFixedMap();
        map.put("ids", ids);

        RequestBody body = getPostJsonBody(map);


        httpService.memberViewBrandDel(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*会员浏览总数量*/
    public void memberViewTotalCount(RequestCallBack<String> callBack) {
        // Sends only the fixed fields.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.memberViewTotalCount(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*展馆-基础数据*/
    public void pavilionEnumList(RequestCallBack<String> callBack) {
        // Sends only the fixed fields, and the result is a raw string.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.pavilionEnumList(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*展馆-获取图片空间地址*/
    public void pavilionImageSts(RequestCallBack<MtStsToken> callBack) {
        // Sends only the fixed fields. The response is parsed into MtStsToken.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.pavilionImageSts(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*展馆-待选商品*/
    public void pavilionChooseGoods(int page, String keyword, RequestCallBack<PavilionChooseGoodsList> callBack) {
        // pagesize is fixed at 20.
        Map<String, String> map = getFixedMap();
        map.put("page", "" + page);
        map.put("pagesize", "" + 20);
        map.put("keyword", keyword);

        RequestBody body = getPostJsonBody(map);


        httpService.pavilionChooseGoods(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*展馆-创建与编辑*/
    public void pavilionCreateOrUpdate(PavilionAddParams params, RequestCallBack<KBaseBean> callBack) {
        // Copies every PavilionAddParams field. A non-empty id decides the endpoint: with an id
        // the body also carries it and goes to pavilionUpdate, otherwise it goes to
        // pavilionCreate.
        Map<String, String> map = getFixedMap();


        map.put("shopname", params.getShopname());
        map.put("type", params.getType());
        map.put("chargename", params.getChargename());
        map.put("mobile", params.getMobile());
        map.put("phone", params.getPhone());
        map.put("timeopen", params.getTimeopen());
        map.put("acreage", params.getAcreage());
        map.put("image", params.getImage());
        map.put("imgmarquee", params.getImgmarquee());
        map.put("goodsidlist", params.getGoodsidlist());
        map.put("province", params.getProvince());
        map.put("city", params.getCity());
        map.put("region", params.getRegion());
        map.put("addr", params.getAddr());
        map.put("mapmarkerlat", params.getMapmarkerlat());
        map.put("mapmarkerlon", params.getMapmarkerlon());
        map.put("timebusiness", params.getTimebusiness());
        map.put("parking", params.getParking());
        map.put("proverbs", params.getProverbs());
        map.put("buslist", params.getBuslist());
        map.put("morelink", params.getMorelink());
        map.put("qrcoderimg", params.getQrcoderimg());
        // The id is put inside this branch, so a create request never carries an id field.
        if (!TextUtils.isEmpty(params.getId())) {
            map.put("id", params.getId());
            RequestBody body = getPostJsonBody(map);

            httpService.pavilionUpdate(body)
                    .compose(applySchedulers())
                    .subscribe(getObserver(callBack));

        } else {
            RequestBody body = getPostJsonBody(map);

            httpService.pavilionCreate(body)
                    .compose(applySchedulers())
                    .subscribe(getObserver(callBack));
        }
    }

    /*展馆-更新*/
    public void pavilionUpdate(PavilionAddParams params, RequestCallBack<KBaseBean> callBack) {
        // Always posts to pavilionUpdate. The id is put unconditionally, and an empty id is
        // dropped by getPostJsonBody.
        Map<String, String> map = getFixedMap();


        map.put("id", params.getId());
        map.put("shopname", params.getShopname());
        map.put("type", params.getType());
        map.put("chargename", params.getChargename());
        map.put("mobile", params.getMobile());
        map.put("phone", params.getPhone());
        map.put("timeopen", params.getTimeopen());
        map.put("acreage", params.getAcreage());
        map.put("image", params.getImage());
        map.put("imgmarquee", params.getImgmarquee());
        map.put("goodsidlist", params.getGoodsidlist());
        map.put("province", params.getProvince());
        map.put("city", params.getCity());
        map.put("region", params.getRegion());
        map.put("addr", params.getAddr());
        map.put("mapmarkerlat", params.getMapmarkerlat());
        map.put("mapmarkerlon", params.getMapmarkerlon());
        map.put("timebusiness", params.getTimebusiness());
        map.put("parking", params.getParking());
        map.put("proverbs", params.getProverbs());
        map.put("buslist", params.getBuslist());
        map.put("morelink", params.getMorelink());
        map.put("qrcoderimg", params.getQrcoderimg());
        RequestBody body = getPostJsonBody(map);

        httpService.pavilionUpdate(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*展馆-展馆地图数据*/
    public void pavilionGetMap(RequestCallBack<BaseBean<PavilionMap>> callBack) {
        // Sends only the fixed fields.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.pavilionGetMap(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

    /*展馆-详情*/
    public void pavilionInfo(RequestCallBack<BaseBean<PavilionInfo>> callBack) {
        // Sends only the fixed fields. The response is parsed into a BaseBean of PavilionInfo.
        Map<String, String> map = getFixedMap();
        RequestBody body = getPostJsonBody(map);

        httpService.pavilionInfo(body)
                .compose(applySchedulers())
                .subscribe(getObserver(callBack));
    }

}
