/*
 * Keeps the app's login session, user flags, ad settings and cached IM data on local storage, each
 * value stored under a fixed key in one of three SharedPreferences files: start_file ("Start"),
 * uers_data_file ("data") or the literal "user_login". Almost every method is a one-shot save/get
 * pair that opens the file, writes with apply() or reads with a default, and shares no state
 * beyond those files. Object values (float bean, IM user, customer, Ease info) are turned into
 * JSON with Gson and parsed back on read, with an empty string meaning nothing is stored. The name
 * file and password entries pass through MD5Util.convertMD5 both when written and when read.
 */
package com.gardaria.wholesale.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gardaria.wholesale.R;
import com.gardaria.wholesale.base.MyApplication;
import com.gardaria.wholesale.bean.im.EaseInfo;
import com.gardaria.wholesale.bean.im.Hxcustomser;
import com.gardaria.wholesale.bean.im.ImUserInfo;
import com.gardaria.wholesale.bean.member.BuoydataBean;
import com.gardaria.wholesale.download.DownInfo;
import com.gardaria.wholesale.promotion.UserLoginActivity;
import com.gardaria.wholesale.utils.key.MD5Util;
import com.google.gson.Gson;

import static android.content.Context.MODE_PRIVATE;

public class User {

	/**缓存登录用户信息**/
	public static String start_file="Start",
            uers_data_file="data",
            user_login="login",
            Logo="Logo",
            image="image";

	/**
	 * In-memory profile of the current user; nothing in this class reads or writes them, so they
	 * are not restored from the saved login string and reset when the process restarts.
	 */
	public static String UserName,
						 Id,
						 HeadImage,
						 Gender,
						 NickName,
						 Type,
						 DealersReferralCode,
						 TypeName;
	
	public static String LOGIN_URL;
	public static boolean isDealersCertification;

    /**
     * Returns "" when no cookie has been saved, so callers cannot tell an empty cookie from a
     * missing one.
     */
    public static String getCookie(Context context) {
        return context.getApplicationContext().getSharedPreferences(start_file, Context.MODE_PRIVATE)
               .getString("cookie","");
    }

    public static void saveCookie(Context context, String cookie) {
        SharedPreferences.Editor editor = context.getApplicationContext()
                .getSharedPreferences(start_file, Context.MODE_PRIVATE)
                .edit();
        editor.putString("cookie",cookie);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getCookie right after this already sees the new value.
        editor.apply();
    }

    /**
     * Stores the whole login payload as one string under user_login in the "data" file; LoginMess
     * reads it back and Del wipes it.
     */
    public static void Save(Activity activity,String data){
        SharedPreferences.Editor editor=activity.getApplicationContext().getSharedPreferences(uers_data_file, Context.MODE_PRIVATE).edit();
        editor.putString(user_login, data);
        editor.apply();
    }
    public static void SaveLogin(Activity activity,String data,String nickName){
        SharedPreferences sp=activity.getApplicationContext().getSharedPreferences(uers_data_file, Context.MODE_PRIVATE);
    }
    /**
     * clear() empties every key in the "data" file only; the cookie and other entries in
     * start_file, and the name and password in the "user_login" file, stay in place.
     */
    public static void Del(Activity activity){
        SharedPreferences.Editor editor=activity.getApplicationContext().getSharedPreferences(uers_data_file, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }
    /**
     * Returns null, not "", when nobody has logged in, so callers must null-check before parsing.
     */
    public static String LoginMess(Activity activity){
        SharedPreferences sp=activity.getApplicationContext().getSharedPreferences(uers_data_file, Context.MODE_PRIVATE);
        return sp.getString(user_login, null);
    }
    /**
     * Opens the login screen for a result with request code 305, so the calling Activity's
     * onActivityResult must check for 305 to react to the login.
     */
    public static void LoginView(Activity activity){
        activity.startActivityForResult(new Intent(activity,UserLoginActivity.class), 305);
        activity.overridePendingTransition(R.anim.activity_up, 0);       
    }
    /**
     * Same launch and request code as the one-argument version; passing false keeps the default
     * transition instead of the slide-up animation.
     */
    public static void LoginView(Activity activity,boolean pendingTransition){
        activity.startActivityForResult(new Intent(activity,UserLoginActivity.class), 305);
        if (pendingTransition) {
            activity.overridePendingTransition(R.anim.activity_up, 0);
        }
    }

    /**
     * 欢迎页面的图片
     * @param a
     * @param data
     */
    public static void WelcomeImageSave(Activity a,String data){
        SharedPreferences.Editor e= a.getApplicationContext().getSharedPreferences(start_file,MODE_PRIVATE).edit();
        e.putString(image,data);
        e.apply();
    }
    public static String WelcomeImage(Activity a){
        // Reads through the Activity rather than the application context; SharedPreferences are
        // shared app-wide by name, so this sees the same "Start" file the save method wrote to.
        SharedPreferences sp=a.getSharedPreferences(start_file,MODE_PRIVATE);
        return sp.getString(image,null);
    }

    /**
     * A null bean is stored as "" rather than removed, which getFloatBean treats as no bean and
     * answers with null.
     */
    public static void saveFloatBean(Context context, BuoydataBean bean) {
        context.getSharedPreferences(start_file, MODE_PRIVATE)
                .edit()
                .putString("float_bean", bean != null ? new Gson().toJson(bean) : "")
                .apply();
    }

    public static BuoydataBean getFloatBean(Context context) {
        String bean = context.getSharedPreferences(start_file, MODE_PRIVATE)
                .getString("float_bean", "");
        // TextUtils.isEmpty covers both a missing key (default "") and a bean cleared by saving
        // null.
        if (!TextUtils.isEmpty(bean)) {
            return new Gson().fromJson(bean, BuoydataBean.class);
        }
        return null;
    }

    public static void saveAdDelay(Context context, int delay) {
        context.getSharedPreferences(start_file, MODE_PRIVATE)
                .edit()
                .putInt("ad_link_delay", delay)
                .apply();
    }

    /**
     * Returns 0 when no delay has been saved; the same default applies to getAdCount.
     */
    public static int getAdDelay(Context context) {
        return context.getSharedPreferences(start_file, MODE_PRIVATE)
                .getInt("ad_link_delay", 0);
    }

    public static void saveAdCount(Context context, int count) {
        context.getSharedPreferences(start_file, MODE_PRIVATE)
                .edit()
                .putInt("ad_link_count", count)
                .apply();
    }

    public static int getAdCount(Context context) {
        return context.getSharedPreferences(start_file, MODE_PRIVATE)
                .getInt("ad_link_count", 0);
    }

    /**
     * The file name comes from the string resource start_file, not the start_file field, so
     * "is_show" lives in whichever file that resource names and must be read with isShowAd, not
     * with the field-based getters.
     */
    public static void saveIsShow(Activity a, String data) {
        SharedPreferences.Editor e
                = a.getApplicationContext().getSharedPreferences(a.getResources().getString(R.string.start_file), MODE_PRIVATE)
                .edit();
        // A null value is ignored rather than stored, so the previous flag stays in effect.
        if (data != null) {
            e.putString("is_show", data);
            e.apply();
        }
    }

    public static String isShowAd(Activity a) {
        SharedPreferences sp = a.getApplicationContext().getSharedPreferences(a.getResources().getString(R.string.start_file), MODE_PRIVATE);
        // Defaults to the string "0" when nothing was saved, so the caller gets "0" both before
        // the first save and after a save of "0".
        return  sp.getString("is_show", "0");
    }

    /**
     * Uses the resource-named file and the same null-skip rule as saveIsShow, under the key
     * "is_booking".
     */
    @Deprecated
    public static void saveIsBook(Activity a, String data) {
        SharedPreferences.Editor e
                = a.getApplicationContext().getSharedPreferences(a.getResources().getString(R.string.start_file), MODE_PRIVATE)
                .edit();
        if (data != null) {
            e.putString("is_booking", data);
            e.apply();
        }
    }

    @Deprecated
    public static String getIsBooking(Activity a) {
        SharedPreferences sp = a.getApplicationContext().getSharedPreferences(a.getResources().getString(R.string.start_file), MODE_PRIVATE);
        return  sp.getString("is_booking", "0");
    }

    /**
     * Unlike saveIsShow, a null day is passed on to putString rather than skipped.
     */
    public static void saveShowAdvertDay(Activity a, String day) {
        SharedPreferences.Editor e
                = a.getApplicationContext().getSharedPreferences(a.getResources().getString(R.string.start_file), MODE_PRIVATE).edit();
        e.putString("day", day);
        e.apply();
    }
    public static String getShowAdvertDay(Activity a) {
        SharedPreferences sp = a.getApplicationContext().getSharedPreferences(a.getResources().getString(R.string.start_file), MODE_PRIVATE);
        // Returns null when no day has been saved.
        return sp.getString("day", null);
    }

    /**
     * Stores the login screen image under the key held in Logo, in the "Start" file next to the
     * welcome image.
     */
    public static void LoginImageMess(Activity a,String data){
        SharedPreferences.Editor e= a.getApplicationContext().getSharedPreferences(start_file,MODE_PRIVATE).edit();
        e.putString(Logo,data);
        e.apply();
    }
    public static String LoginImage(Activity a){
        SharedPreferences sp=a.getSharedPreferences(start_file,MODE_PRIVATE);
        return sp.getString(Logo,null);
    }
    /**
     * Activity image and color are kept as two separate keys; each getter returns null when its
     * key is unset.
     */
    public static void ActivityImageSave(Activity a,String data){
        SharedPreferences.Editor e= a.getApplicationContext().getSharedPreferences(start_file,MODE_PRIVATE).edit();
        e.putString("ActivityImg",data);
        e.apply();
    }public static String getActivityImage(Activity a){
        SharedPreferences sp=a.getSharedPreferences(start_file,MODE_PRIVATE);
        return sp.getString("ActivityImg",null);
    }
    public static void ActivityColorSave(Activity a,String data){
        SharedPreferences.Editor e= a.getApplicationContext().getSharedPreferences(start_file,MODE_PRIVATE).edit();
        e.putString("ActivityColor",data);
        e.apply();
    }public static String getActivityColor(Activity a){
        SharedPreferences sp=a.getSharedPreferences(start_file,MODE_PRIVATE);
        return sp.getString("ActivityColor",null);
    }
    public static void saveSkinUrl(Activity a,String data){
        SharedPreferences.Editor e= a.getApplicationContext().getSharedPreferences(start_file,MODE_PRIVATE).edit();
        e.putString("skin_url",data);
        e.apply();
    }
    /**
     * Defaults to "" rather than null, as does getIntegralRuleUrl below.
     */
    public static String getSkinUrl(Activity a){
        SharedPreferences sp=a.getApplicationContext().getSharedPreferences(start_file,MODE_PRIVATE);
        return sp.getString("skin_url","");
    }
    public static void saveIntegralRuleUrl(Activity a,String data){
        SharedPreferences.Editor e= a.getApplicationContext().getSharedPreferences(start_file,MODE_PRIVATE).edit();
        e.putString("Rule_Url",data);
        e.apply();
    }
    public static String getIntegralRuleUrl(Activity a){
        SharedPreferences sp=a.getApplicationContext().getSharedPreferences(start_file,MODE_PRIVATE);
        return sp.getString("Rule_Url","");
    }

    /**
     * Writes to the literal "user_login" file, not to uers_data_file, so Del leaves this entry in
     * place; the text stored is convertMD5 of the name, not the name itself.
     */
    public static void saveUserName(Context context, String userName) {
        String md5 = MD5Util.convertMD5(userName);
        context.getApplicationContext().getSharedPreferences("user_login", MODE_PRIVATE)
                .edit()
                .putString("userName", md5)
                .apply();
    }

    /**
     * Reads the stored text and returns it after passing it once more through convertMD5.
     */
    public static String getUserName(Context context) {
        String md55 = context.getApplicationContext().getSharedPreferences("user_login", MODE_PRIVATE)
                .getString("userName", "");
        String md5 = MD5Util.convertMD5(md55);
        return md5;
    }

    /**
     * Member type, member id and IM token are plain strings in "Start" that read back as "" when
     * unset.
     */
    public static void saveMemberType(Context context, String memberType) {
        context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .edit()
                .putString("memberType", memberType)
                .apply();
    }

    public static String getMemberType(Context context) {
        return context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("memberType", "");
    }

    public static void saveMemberId(Context context, String memberId) {
        context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .edit()
                .putString("memberId", memberId)
                .apply();
    }

    public static String getMemberId(Context context) {
        return context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("memberId", "");
    }

    public static void saveImToken(Context context, String token) {
        context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .edit()
                .putString("imToken", token)
                .apply();
    }

    public static String getImToken(Context context) {
       return context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("imToken", "");
    }

    /**
     * Stores the int as text, so 1 is saved as "1" and the getter compares against strings; unset
     * reads back as "0".
     */
    public static void isShowDealerClerkSystem(Context context, int b) {
        context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .edit()
                .putString("isShowDealerClerkSystem", "" + b)
                .apply();
    }

    public static String getIsShowDealerClerkSystem(Context context) {
        return context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("isShowDealerClerkSystem", "0");
    }

    /**
     * Same int-to-text rule as isShowDealerClerkSystem, under the key "isDealerClerk".
     */
    public static void isDealerClerk(Context context, int b) {
        context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .edit()
                .putString("isDealerClerk", "" + b)
                .apply();
    }

    public static String getIsDealerClerk(Context context) {
        return context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("isDealerClerk", "0");
    }

    /**
     * Despite the name this is a setter; the value is stored as given and reads back as "0" when
     * unset.
     */
    public static void is_certification(Context context, String b) {
        context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .edit()
                .putString("is_certification", b)
                .apply();
    }

    public static String getIs_certification(Context context) {
        return context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("is_certification", "0");
    }
    /**
     * Stores the boolean as "true" or "false"; getIsCanEditDeliveraddress returns "false" when
     * unset.
     */
    public static void isCanEditDeliveraddress(Context context, boolean b) {
        context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .edit()
                .putString("isCanEditDeliveraddress", "" + b)
                .apply();
    }

    /**
     * A null customer returns early, so the last saved customer is kept instead of being cleared.
     */
    public static void saveHxCustomer(Context context, Hxcustomser customer) {
        if (customer == null) {
            return;
        }
        String json = new Gson().toJson(customer);
        // The JSON is passed through convertMD5 before storing, and getHxCustomer applies the same
        // call before parsing, so the two must stay paired.
        String md5 = MD5Util.convertMD5(json);
          SharedPreferences sharedPreferences = context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE);
        sharedPreferences.edit()
                .putString("hxcustomser", md5)
                .apply();
    }

    public static Hxcustomser getHxCustomer(Context context) {
        String json = context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("hxcustomser", "");
        Hxcustomser customser = null;
        if (!TextUtils.isEmpty(json)) {
            json = MD5Util.convertMD5(json);
            customser = new Gson().fromJson(json, Hxcustomser.class);
        }
        return customser;
    }

    /**
     * As with saveHxCustomer, null leaves the earlier IM user in place; here the JSON is stored
     * unconverted.
     */
    public static void saveImUser(Context context, ImUserInfo imUserInfo) {
        if (imUserInfo == null) {
            return;
        }
        String json = new Gson().toJson(imUserInfo);
        context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .edit()
                .putString("ImUser", json)
                .apply();
    }

    public static ImUserInfo getImUser(Context context) {
        ImUserInfo info = null;
        String json = context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("ImUser", "");
        if (!TextUtils.isEmpty(json)) {
            info = new Gson().fromJson(json, ImUserInfo.class);
        }
        return info;
    }

    public static String getIsCanEditDeliveraddress(Context context) {
        return context.getApplicationContext().
                getSharedPreferences(start_file,MODE_PRIVATE)
                .getString("isCanEditDeliveraddress", "false");
    }



    /**
     * Goes to the "user_login" file through convertMD5, paired with getPassword, which applies
     * convertMD5 again to what it reads.
     */
    public static void savePassword(Context context, String password) {
        String md5 = MD5Util.convertMD5(password);
        context.getApplicationContext().getSharedPreferences("user_login", MODE_PRIVATE)
                .edit()
                .putString("password", md5)
                .apply();
    }

    public static String getPassword(Context context) {
        String md5 = context.getApplicationContext().getSharedPreferences("user_login", MODE_PRIVATE)
                .getString("password", "");
        String md52 = MD5Util.convertMD5(md5);
        return md52;
    }

    /**
     * download
     * @param context
     * @return
     */
    public static DownInfo getDownLoadInfo(Context context) {
      // Download info lives in the "user_login" file under "download_apk"; an empty string there
      // means no pending download and yields null.
      SharedPreferences sp =   context.getApplicationContext()
                .getSharedPreferences("user_login", MODE_PRIVATE);
        String data =  sp.getString("download_apk", "");
        if (!TextUtils.isEmpty(data)) {
            // Parses with the shared MyApplication.gson instance instead of a new Gson.
            return MyApplication.gson.fromJson(data, DownInfo.class);
        }
        return null;
    }

    public static void saveDownInfo(Context context, DownInfo info) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences("user_login", MODE_PRIVATE);
        if (info != null) {
            // The stored text is whatever DownInfo.toString() returns, and getDownLoadInfo expects
            // to parse it as DownInfo JSON.
            sp.edit()
                    .putString("download_apk", info.toString())
                    .apply();
        } else {
            // A null info stores "" instead of removing the key, which the getter reads as no
            // download.
            sp.edit()
                    .putString("download_apk", "")
                    .apply();

        }
    }

    /**
     * Returns 0 until savePrivacy has stored a value.
     */
    public static int getPrivacy(Context context) {
       return context
                .getApplicationContext()
                .getSharedPreferences(start_file, MODE_PRIVATE)
                .getInt("privacy", 0);
    }

    public static void savePrivacy(Context context, int privacy) {
        context
                .getApplicationContext()
                .getSharedPreferences(start_file, MODE_PRIVATE)
                .edit()
                .putInt("privacy", privacy)
                .apply();
    }

    /**
     * 保存即时通信图片的本地路径
     * @param context
     * @param imUrl  远程地址
     * @param localImUrl  本地临时路径
     */
    public static void saveImImgLocalUrl(Context context, String imUrl, String localImUrl) {
        // The remote URL itself is the key, so these entries share the "Start" file with fixed
        // keys such as "cookie"; saving the same URL twice keeps only the latest local path.
        context.getSharedPreferences(start_file, MODE_PRIVATE)
                .edit()
                .putString(imUrl, localImUrl)
                .apply();
    }

    /**
     * Returns "" when no local path is known for this URL.
     */
    public static String getImImgLocalUrl(Context context, String imUrl) {
        return context.getSharedPreferences(start_file, MODE_PRIVATE)
                .getString(imUrl, "");
    }

    /**
     * Uses the same key space as saveImImgLocalUrl, so an image and a file saved under the same
     * URL overwrite each other.
     */
    public static void saveImFileLocalUrl(Context context, String imUrl, String localImUrl) {
        context.getSharedPreferences(start_file, MODE_PRIVATE)
                .edit()
                .putString(imUrl, localImUrl)
                .apply();
    }

    public static String getImFileLocalUrl(Context context, String imUrl) {
        return context.getSharedPreferences(start_file, MODE_PRIVATE)
                .getString(imUrl, "");
    }

    /**
     * Writes the same JSON twice, under userId + "conf" and under userId itself; for userId "u1"
     * the keys are "u1conf" and "u1".
     */
    public static void saveEaseInfo(Context context, String userId, EaseInfo info) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(start_file, MODE_PRIVATE);
        String json = new Gson().toJson(info);
        sharedPreferences.edit()
                .putString(userId + "conf", json)
                .apply();
        // A second editor and apply() are used, so the two keys are written as separate commits
        // rather than one.
        sharedPreferences.edit()
                .putString(userId, json)
                .apply();
    }

    /**
     * Only the userId + "conf" key is read here; the entry stored under the bare userId is not
     * consulted.
     */
    public static EaseInfo getEaseInfo(Context context, String userId) {
        String json = context.getSharedPreferences(start_file, MODE_PRIVATE)
                .getString(userId + "conf", "");
        EaseInfo info = null;
        if (!TextUtils.isEmpty(json)) {
            info = new Gson().fromJson(json, EaseInfo.class);
        }
        return info;
    }

    /**
     * Written through the passed context, while getDeviceId reads through the application context;
     * both reach the same "Start" file.
     */
    public static void saveDeviceId(Context context, String deviceId) {
        context.getSharedPreferences(start_file, MODE_PRIVATE)
                .edit()
                .putString("deviceId", deviceId)
                .apply();
    }

    public static String getDeviceId(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(start_file, MODE_PRIVATE)
                .getString("deviceId", "");
    }
}
