/*
 * Holds this area's accounts in memory, each with a certification state: the seeded state, "None"
 * after memberdc/reg and "Auditing" after memberdc/applyauth. Registration and password reset go
 * through the same order of calls. A captcha call records the seed's captcha for the number; an
 * SMS call that matches it consumes it and records the seed's SMS code; the final call consumes
 * that code. This area's maps are guarded by the object's lock, and member fields by the store's.
 * A closed username is refused by both find and login, whether this area or the store holds the
 * account.
 */
package example.shop.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static example.shop.api.ShopServer.ok;
import static example.shop.api.ShopServer.reply;
import static example.shop.api.ShopServer.text;

/**
 * Stand-in for the shop's backend, which can't be had: the account area, seeded from
 * store-account.json. Registration (memberdc/cap, memberdc/sms, memberdc/reg), dealer certification
 * (memberdc/infoauth, memberdc/filesave, memberdc/applyauth, memberdc/arealist), password reset
 * (member/cap, member/mns, member/newpwd), profile edits (member/update, member/headimg) and closing
 * the account (member/closeaccount); the file of an app update (GET of apk.path under the API base,
 * answered with the apk's description in place of its bytes). It answers member/login for its own
 * accounts: a dealer not yet certified gets msgcode 700001 with the tips of his certification state;
 * closed accounts no longer log in. Other usernames go on to ShopServer's own login.
 */
class AccountArea {

    /**
     * 未完成经销商认证（登录时）
     */
    static final int NOT_CERTIFIED = 700001;

    private final ShopStore store;
    private final JsonObject seed;
    private final ShopServer.Endpoint shopLogin;
    /**
     * This area's accounts by username, and the certification state and data of each.
     */
    private final Map<String, ShopStore.Member> members = new LinkedHashMap<>();
    private final Map<String, String> states = new HashMap<>();
    private final Map<String, JsonObject> auths = new HashMap<>();
    private final Set<String> closed = new HashSet<>();
    /**
     * The picture captcha and the SMS code last issued per mobile number.
     */
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextId = 2001;
    private int nextFile = 1;

    AccountArea(ShopServer server, ShopStore store) {
        this.store = store;
        this.seed = ShopStore.part("account");
        this.shopLogin = server.endpoint("member/login");
        for (JsonElement element : seed.getAsJsonArray("members")) {
            JsonObject account = element.getAsJsonObject();
            ShopStore.Member member = member(text(account, "username"), text(account, "password"),
                    account.getAsJsonObject("data"));
            states.put(member.username, text(account, "state"));
        }
        server.add("member/login", false, this::login);
        server.add("memberdc/cap", false, (params, member, headers) -> captcha(text(params, "username")));
        server.add("memberdc/sms", false, this::registerSms);
        server.add("memberdc/reg", false, this::register);
        server.add("memberdc/infoauth", false, this::authInfo);
        server.add("memberdc/filesave", false, this::fileSave);
        server.add("memberdc/applyauth", false, this::applyAuth);
        server.add("memberdc/arealist", false, this::areaList);
        server.add("member/cap", false, (params, member, headers) -> captcha(text(params, "mobile")));
        server.add("member/mns", false, this::resetSms);
        server.add("member/newpwd", false, this::newPassword);
        server.add("member/update", true, this::update);
        server.add("member/headimg", true, this::headImage);
        server.add("member/closeaccount", true, this::closeAccount);
        server.add(text(seed.getAsJsonObject("apk"), "path"), false, (params, member, headers) -> ok(seed.getAsJsonObject("apk")));
    }

    private ShopStore.Member member(String username, String password, JsonObject data) {
        ShopStore.Member member = new ShopStore.Member();
        member.username = username;
        member.password = password;
        member.data = data;
        member.cart = new JsonArray();
        member.addresses = new JsonArray();
        member.favorites = new JsonArray();
        members.put(username, member);
        return member;
    }

    /**
     * An account of this area or of the store, unless closed.
     */
    private synchronized ShopStore.Member find(String username) {
        if (closed.contains(username)) {
            return null;
        }
        ShopStore.Member member = members.get(username);
        return member != null ? member : store.findMember(username);
    }

    private synchronized ShopStore.Member byId(String memberId) {
        for (ShopStore.Member member : members.values()) {
            if (memberId.equals(text(member.data, "id"))) {
                return member;
            }
        }
        return null;
    }

    /**
     * 登录：本区账号密码一致时，已认证的开启会话，未认证的答 700001 与其认证状态的提示；已注销的账号不能登录
     */
    private JsonObject login(JsonObject params, ShopStore.Member unused, List<String> headers) {
        String username = text(params, "username");
        synchronized (this) {
            if (closed.contains(username)) {
                return reply(ShopServer.LOGIN_FAILED, "账号或密码错误", null);
            }
        }
        ShopStore.Member member = members.get(username);
        if (member == null) {
            return shopLogin.answer(params, unused, headers);
        }
        String password = text(params, "password");
        if (password.isEmpty() || !password.equals(member.password)) {
            return reply(ShopServer.LOGIN_FAILED, "账号或密码错误", null);
        }
        String state = states.get(username);
        if (!"Success".equals(state)) {
            return reply(NOT_CERTIFIED, "请先完成经销商认证", tips(member, state));
        }
        headers.add("Set-Cookie: D_L_M=" + store.openSession(member) + "; path=/");
        return ok(member.data);
    }

    /**
     * The tips page data for the member's certification state (AttestTips fields).
     */
    private JsonObject tips(ShopStore.Member member, String state) {
        JsonObject tips = seed.getAsJsonObject("tips").getAsJsonObject(state).deepCopy();
        tips.addProperty("username", member.username);
        tips.addProperty("memberid", text(member.data, "id"));
        tips.addProperty("state", state);
        return tips;
    }

    /**
     * 图形验证码：记下发给该手机号的验证码，答其图片（Base64）
     */
    private synchronized JsonObject captcha(String mobile) {
        captchas.put(mobile, text(seed, "captcha"));
        JsonObject data = new JsonObject();
        data.addProperty("piccode", text(seed, "captcha_image"));
        return ok(data);
    }

    /**
     * Sends an SMS code to mobile when cap is the captcha issued to it.
     */
    private synchronized JsonObject sendSms(String mobile, String cap) {
        if (cap.isEmpty() || !cap.equals(captchas.get(mobile))) {
            return reply(1, "图形验证码错误", null);
        }
        captchas.remove(mobile);
        smsCodes.put(mobile, text(seed, "sms_code"));
        return reply(0, "短信验证码已发送", null);
    }

    /**
     * 注册短信验证码：手机号未注册且图形验证码正确时发送
     */
    private JsonObject registerSms(JsonObject params, ShopStore.Member unused, List<String> headers) {
        String mobile = text(params, "username");
        if (find(mobile) != null) {
            return reply(1, "该手机号已注册", null);
        }
        return sendSms(mobile, text(params, "cap"));
    }

    /**
     * 注册：短信验证码与邀请码正确时开户（待认证），答注册提示
     */
    private synchronized JsonObject register(JsonObject params, ShopStore.Member unused, List<String> headers) {
        String mobile = text(params, "username");
        if (find(mobile) != null) {
            return reply(1, "该手机号已注册", null);
        }
        if (!text(params, "sms").equals(smsCodes.get(mobile))) {
            return reply(1, "短信验证码错误", null);
        }
        boolean invited = false;
        for (JsonElement code : seed.getAsJsonArray("invite_codes")) {
            invited |= code.getAsString().equals(text(params, "invitecode"));
        }
        if (!invited) {
            return reply(1, "邀请码不存在", null);
        }
        smsCodes.remove(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(nextId++));
        data.addProperty("type", "1");
        data.addProperty("nickname", mobile);
        data.addProperty("head_image", "");
        data.addProperty("mobile", mobile);
        data.addProperty("isDealerClerk", 0);
        data.addProperty("is_certification", "0");
        data.addProperty("isCanEditDeliveraddress", true);
        data.addProperty("isShowDealerClerkSystem", 0);
        data.addProperty("invitecode", text(params, "invitecode"));
        ShopStore.Member member = member(mobile, text(params, "password"), data);
        states.put(mobile, "None");
        return ok(tips(member, "None"));
    }

    /**
     * 认证资料：memberid 的认证资料与审核状态
     */
    private synchronized JsonObject authInfo(JsonObject params, ShopStore.Member unused, List<String> headers) {
        ShopStore.Member member = byId(text(params, "memberid"));
        if (member == null) {
            return reply(ShopServer.NOT_FOUND, "会员不存在", null);
        }
        JsonObject auth = auths.containsKey(member.username) ? auths.get(member.username).deepCopy() : new JsonObject();
        String state = states.get(member.username);
        auth.addProperty("memberid", text(member.data, "id"));
        auth.addProperty("username", member.username);
        auth.addProperty("nickname", text(member.data, "nickname"));
        JsonObject audit = new JsonObject();
        audit.addProperty("enum", state);
        audit.addProperty("name", text(seed.getAsJsonObject("audit_names"), state));
        auth.add("audittype", audit);
        return ok(auth);
    }

    /**
     * 认证图片上传：file 为图片的 Base64，答保存后的图片名
     */
    private synchronized JsonObject fileSave(JsonObject params, ShopStore.Member unused, List<String> headers) {
        if (text(params, "file").isEmpty() || byId(text(params, "memberid")) == null) {
            return reply(1, "图片上传失败", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("oss_image", text(params, "type") + "/" + text(params, "memberid") + "_" + nextFile++ + ".jpg");
        return ok(data);
    }

    /**
     * 提交认证：保存资料，状态改为审核中，答审核提示
     */
    private synchronized JsonObject applyAuth(JsonObject params, ShopStore.Member unused, List<String> headers) {
        ShopStore.Member member = byId(text(params, "memberid"));
        if (member == null) {
            return reply(ShopServer.NOT_FOUND, "会员不存在", null);
        }
        if ("Auditing".equals(states.get(member.username)) || "Success".equals(states.get(member.username))) {
            return reply(1, "认证资料已提交，请勿重复提交", null);
        }
        JsonObject auth = new JsonObject();
        for (String field : new String[]{"comname", "contacts", "phone", "annualsales"}) {
            auth.addProperty(field, text(params, field));
        }
        JsonObject address = new JsonObject();
        for (String field : new String[]{"province", "city", "region", "address"}) {
            address.addProperty(field, text(params, field));
        }
        auth.add("shopaddress", address);
        auth.add("oss_yinye_img_name", list(text(params, "oss_yinye_img_name")));
        auth.add("oss_shop_img_name", list(text(params, "oss_shop_img_name")));
        auth.addProperty("failurerem", "");
        auths.put(member.username, auth);
        states.put(member.username, "Auditing");
        return ok(tips(member, "Auditing"));
    }

    private static JsonArray list(String commaSeparated) {
        JsonArray items = new JsonArray();
        for (String item : commaSeparated.split(",")) {
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 认证地区：topid 下一级的地区（0 为省）
     */
    private JsonObject areaList(JsonObject params, ShopStore.Member unused, List<String> headers) {
        JsonArray areas = new JsonArray();
        for (JsonElement area : seed.getAsJsonArray("areas")) {
            if (text(area.getAsJsonObject(), "topid").equals(text(params, "topid"))) {
                areas.add(area);
            }
        }
        return ok(areas);
    }

    /**
     * 找回密码短信：手机号已注册且图形验证码正确时发送
     */
    private JsonObject resetSms(JsonObject params, ShopStore.Member unused, List<String> headers) {
        String mobile = text(params, "mobile");
        if (find(mobile) == null) {
            return reply(1, "该手机号未注册", null);
        }
        return sendSms(mobile, text(params, "capcode"));
    }

    /**
     * 重置密码：短信验证码正确时把 username 的密码改为 password（app 发送的形式）
     */
    private JsonObject newPassword(JsonObject params, ShopStore.Member unused, List<String> headers) {
        String mobile = text(params, "username");
        ShopStore.Member member = find(mobile);
        synchronized (this) {
            if (member == null || !text(params, "mcode").equals(smsCodes.get(mobile))) {
                return reply(1, "短信验证码错误", null);
            }
            smsCodes.remove(mobile);
        }
        synchronized (store) {
            member.password = text(params, "password");
        }
        return ok(null);
    }

    /**
     * 修改个人资料：请求带来的字段写入会员资料
     */
    private JsonObject update(JsonObject params, ShopStore.Member member, List<String> headers) {
        boolean changed = false;
        synchronized (store) {
            for (String field : new String[]{"nickname", "mobile", "tel", "email", "sex", "birthday",
                    "province", "city", "region", "address"}) {
                if (params.has(field)) {
                    member.data.addProperty(field, text(params, field));
                    changed = true;
                }
            }
        }
        return changed ? reply(0, "操作成功", null) : reply(1, "没有要修改的资料", null);
    }

    /**
     * 修改头像：image 为 data:image/...;base64, 图片，保存后作为 head_image
     */
    private JsonObject headImage(JsonObject params, ShopStore.Member member, List<String> headers) {
        String image = text(params, "image");
        int comma = image.indexOf(";base64,");
        if (comma < 0 || comma + 8 == image.length()) {
            return reply(1, "头像图片有误", null);
        }
        synchronized (this) {
            member.data.addProperty("head_image", "head/" + text(member.data, "id") + "_" + nextFile++ + ".jpg");
        }
        return ok(null);
    }

    /**
     * 注销账号：tips=1 只答注销须知；否则注销，结束其全部会话
     */
    private JsonObject closeAccount(JsonObject params, ShopStore.Member member, List<String> headers) {
        if ("1".equals(text(params, "tips"))) {
            return ok(seed.getAsJsonArray("close_tips"));
        }
        synchronized (this) {
            closed.add(member.username);
        }
        store.closeSessions(member);
        return ok(null);
    }
}
