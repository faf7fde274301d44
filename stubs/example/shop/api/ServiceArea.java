/*
 * The constructor merges each seeded member's member_data fields into member.data, loads the
 * seeded video names and favourites, then registers every endpoint as a handler of params, member
 * and headers. mine() deep-copies a member's seed list the first time that member uses it. Later
 * changes, such as sent coupons, deleted footprints, new cases and complaints, edit only that
 * in-memory copy. One nextId counter, starting at 9000, numbers log entries, cases, complaints,
 * check keys and tokens. savepassword needs a check key from an earlier captcha call whose type is
 * not pic.
 */
package example.shop.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static example.shop.api.ShopServer.NOT_FOUND;
import static example.shop.api.ShopServer.ok;
import static example.shop.api.ShopServer.page;
import static example.shop.api.ShopServer.paged;
import static example.shop.api.ShopServer.reply;
import static example.shop.api.ShopServer.text;
import static example.shop.api.ShopServer.values;
import static example.shop.api.ShopServer.number;

/**
 * Stand-in for the shop's backend, which can't be had: the member's own service area: favourite
 * goods and adding them to the cart, coupons, coupon bags sent to customers, cash coupons, the
 * balance statement and its payment password, points (灯币), footprints, after-sale cases and
 * complaints. Seeded from store-service.json; what belongs to a member is keyed by member.username.
 * <p>
 * store-service.json: "member_data" (fields merged into each member's member/info data: the my-data
 * tiles, the coupon-bag and footprint buttons, to_set_balance_pwd), "favorites" (gpid per member),
 * "coupon_states", "coupon_types", "coupons" (per member), "bag_states", "coupon_bags" (per member),
 * "customers" (per member: whom a bag can be sent to), "bag_log_states", "bag_logs" (per member),
 * "balance_types", "balance_logs" (per member; the balance is their
 * sum), "captcha"/"sms_code" (the codes the stand-in's captcha picture and SMS carry), "coin_types",
 * "coin_logs" (per member; the points are their sum), "track_goods" and "track_brands" (per member,
 * newest first), "after_titles" (list tabs, each with the case states it lists), "after_states",
 * "after_types", "after_reasons", "logistics_companies", "after_orders" (per member: received orders
 * whose goods can go to after-sale), "services" (per member: after-sale cases; message videos are
 * video ids), "videos" (video id: file name of the evidence videos already uploaded),
 * "complaint_types" and "complaints" (per member, newest first). "Per member" is an object keyed by
 * username.
 */
class ServiceArea {

    private static final int WRONG = 1;
    /**
     * A 1x1 grey PNG: the stand-in's captcha picture.
     */
    private static final String CAPTCHA_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC";

    private final ShopServer server;
    private final ShopStore store;
    private final JsonObject seed;
    private final Map<String, JsonObject> perMember = new HashMap<>();
    private final Map<String, String> checkKeys = new HashMap<>();
    private final Map<String, String> payPasswords = new HashMap<>();
    private int nextId = 9000;

    ServiceArea(ShopServer server, ShopStore store) {
        this.server = server;
        this.store = store;
        this.seed = ShopStore.part("service");
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("member_data").entrySet()) {
            ShopStore.Member member = store.findMember(entry.getKey());
            if (member != null) {
                for (Map.Entry<String, JsonElement> field : entry.getValue().getAsJsonObject().entrySet()) {
                    member.data.add(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("videos").entrySet()) {
            videos.put(entry.getKey(), entry.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("favorites").entrySet()) {
            ShopStore.Member member = store.findMember(entry.getKey());
            if (member != null) {
                member.favorites.addAll(entry.getValue().getAsJsonArray().deepCopy());
            }
        }
        server.add("member/goodsfavlist", true, this::favouriteList);
        server.add("func220701/couponstate2list", true, this::couponStates);
        server.add("func220701/coupontypelist", true, (p, m, h) -> ok(seed.get("coupon_types")));
        server.add("func220701/couponlist", true, this::couponList);
        server.add("func220701/couponbagstate2list", true, this::bagStates);
        server.add("func220701/couponbag", true, this::bagList);
        server.add("func220701/getmember", true, this::customers);
        server.add("func220701/couponsend", true, this::sendCoupons);
        server.add("func220701/couponbaglogstate", true, this::bagLogStates);
        server.add("func220701/couponbaglog", true, this::bagLogList);
        server.add("func220712/logtype", true, (p, m, h) -> ok(seed.get("balance_types")));
        server.add("func220712/info", true, this::balanceInfo);
        server.add("func220712/loglist", true, this::balanceLogList);
        server.add("func220712/captcha", true, this::payCaptcha);
        server.add("func220712/savepassword", true, this::savePayPassword);
        server.add("memberdengcoin/info", true, this::coinInfo);
        server.add("memberdengcoin/logtype", true, (p, m, h) -> ok(seed.get("coin_types")));
        server.add("memberdengcoin/loglist", true, this::coinLogList);
        server.add("memberview/goodslist", true, (p, m, h) -> trackList(p, m, "track_goods", "goods_name", "goods_busnumber"));
        server.add("memberview/brandlist", true, (p, m, h) -> trackList(p, m, "track_brands", "brand_name", "brand_name"));
        server.add("memberview/goodsdel", true, (p, m, h) -> trackDelete(p, m, "track_goods"));
        server.add("memberview/branddel", true, (p, m, h) -> trackDelete(p, m, "track_brands"));
        server.add("aftersalesservice/listservicetitle", true, (p, m, h) -> ok(seed.get("after_titles")));
        server.add("aftersalesservice/listserviceorder", true, this::serviceOrderList);
        server.add("aftersalesservice/listservicetype", true, this::serviceTypes);
        server.add("aftersalesservice/listservicereason", true, (p, m, h) -> ok(seed.get("after_reasons")));
        server.add("aftersalesservice/listservicelogistics", true, (p, m, h) -> ok(seed.get("logistics_companies")));
        server.add("aftersalesservice/updateimages", true, (p, m, h) -> upload(text(p, "content"), "aftersale", "url"));
        server.add("aftersalesservice/applyservice", true, this::applyService);
        server.add("aftersalesservice/infoserviceorder", true, this::serviceInfo);
        server.add("aftersalesservice/relayservice", true, this::relayService);
        server.add("aftersalesservice/updateservicestate", true, this::updateServiceState);
        server.add("aftersalesservice/addlogistics", true, this::addLogistics);
        server.add("aftersalesservice/uploadtoken", true, (p, m, h) -> videoUpload(text(p, "filename"), null));
        server.add("aftersalesservice/refreshtoken", true, (p, m, h) -> videoUpload(null, text(p, "vid")));
        server.add("aftersalesservice/ststoken", true, (p, m, h) -> stsToken());
        server.add("aftersalesservice/videotoken", true, (p, m, h) -> videoPlay(text(p, "vid")));
        server.add("complaint/list", true, (p, m, h) -> paged(mine(m, "complaints"), p, 10));
        server.add("complaint/info", true, this::complaintInfo);
        server.add("complaint/uploadImage", true, (p, m, h) -> upload(text(p, "image"), "complaint", "image"));
        server.add("complaint/relativedata", true, this::relativeData);
        server.add("complaint/create", true, this::complaintCreate);
    }

    /**
     * The member's own copy of a per-member seed list (seed[name][username]), made on first use.
     */
    private synchronized JsonArray mine(ShopStore.Member member, String name) {
        JsonObject lists = perMember.computeIfAbsent(member.username, k -> new JsonObject());
        if (!lists.has(name)) {
            JsonObject all = seed.getAsJsonObject(name);
            lists.add(name, all != null && all.has(member.username)
                    ? all.getAsJsonArray(member.username).deepCopy() : new JsonArray());
        }
        return lists.getAsJsonArray(name);
    }

    private JsonObject findGoods(String gpid) {
        for (JsonElement element : store.goods) {
            if (text(element.getAsJsonObject(), "gpid").equals(gpid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- favourites and cart ----

    /**
     * 收藏列表：会员收藏的商品（最近收藏的在前），按 page/page_size 分页
     */
    private JsonObject favouriteList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonElement gpid : member.favorites) {
                JsonObject goods = findGoods(gpid.getAsString());
                if (goods == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("goods_id", text(goods, "gpid"));
                item.addProperty("image", text(goods, "gpimage"));
                item.addProperty("title", text(goods, "gname"));
                item.add("sku", new JsonArray());
                item.addProperty("model_number", text(goods, "gsubtitle"));
                item.addProperty("stock", text(goods, "stock").isEmpty() ? "99" : text(goods, "stock"));
                item.addProperty("price", text(goods, "gpprice"));
                item.add("batches", new JsonArray());
                item.addProperty("min_buy_number", text(goods, "gpminbuynum"));
                JsonObject favourite = new JsonObject();
                favourite.addProperty("id", text(goods, "gpid"));
                favourite.add("goods", item);
                list.add(favourite);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        return paged(newestFirst, params, 10);
    }


    // ---- coupons ----

    /**
     * 优惠券状态：各状态（"" 为全部）及会员该状态的券数
     */
    private JsonObject couponStates(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray states = seed.getAsJsonArray("coupon_states").deepCopy();
        JsonArray coupons = mine(member, "coupons");
        for (JsonElement element : states) {
            JsonObject state = element.getAsJsonObject();
            int count = 0;
            for (JsonElement coupon : coupons) {
                if (matches(coupon.getAsJsonObject().getAsJsonObject("state"), text(state, "enum"))) {
                    count++;
                }
            }
            state.addProperty("num", String.valueOf(count));
        }
        return ok(states);
    }

    private static boolean matches(JsonObject enumItem, String wanted) {
        return wanted.isEmpty() || (enumItem != null && text(enumItem, "enum").equals(wanted));
    }

    /**
     * 优惠券列表：按 state（状态）与 type（券类型，空为全部）筛选，分页
     */
    private JsonObject couponList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray matched = new JsonArray();
        for (JsonElement element : mine(member, "coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (matches(coupon.getAsJsonObject("state"), text(params, "state"))
                    && matches(coupon.getAsJsonObject("info").getAsJsonObject("type"), text(params, "type"))) {
                matched.add(coupon);
            }
        }
        return paged(matched, params, 10);
    }

    // ---- coupon bags ----

    private static boolean bagInState(JsonObject bag, String state) {
        int remain = number(bag, "remainnum", 0);
        return state.isEmpty() || ("can_send".equals(state) && remain > 0) || ("finished".equals(state) && remain == 0);
    }

    /**
     * 券包状态：全部、可派发（有剩余）、已派完，及各状态的券包数
     */
    private synchronized JsonObject bagStates(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray states = seed.getAsJsonArray("bag_states").deepCopy();
        for (JsonElement element : states) {
            int count = 0;
            for (JsonElement bag : mine(member, "coupon_bags")) {
                if (bagInState(bag.getAsJsonObject(), text(element.getAsJsonObject(), "enum"))) {
                    count++;
                }
            }
            element.getAsJsonObject().addProperty("num", String.valueOf(count));
        }
        return ok(states);
    }

    /**
     * 券包列表：按 state 与券类型 type 筛选，分页；剩余张数、已派张数与能否派发由派发记录算出
     */
    private synchronized JsonObject bagList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray matched = new JsonArray();
        for (JsonElement element : mine(member, "coupon_bags")) {
            JsonObject bag = element.getAsJsonObject();
            if (bagInState(bag, text(params, "state"))
                    && matches(bag.getAsJsonObject("coupon").getAsJsonObject("type"), text(params, "type"))) {
                JsonObject item = bag.deepCopy();
                item.addProperty("can_send", number(bag, "remainnum", 0) > 0 ? 1 : 0);
                item.addProperty("state_name", number(bag, "remainnum", 0) > 0 ? "可派发" : "已派完");
                matched.add(item);
            }
        }
        return paged(matched, params, 10);
    }

    /**
     * 可派发的会员：keyword 查昵称或手机号
     */
    private JsonObject customers(JsonObject params, ShopStore.Member member, List<String> headers) {
        String keyword = text(params, "keyword");
        JsonArray matched = new JsonArray();
        for (JsonElement element : mine(member, "customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (found(keyword, text(customer, "nickname"), text(customer, "username"))) {
                matched.add(customer);
            }
        }
        return paged(matched, params, 10);
    }

    /**
     * 派发：给 targetid 中的每个会员发 num 张，有效期 st 至 et；剩余不足时不发
     */
    private synchronized JsonObject sendCoupons(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject bag = null;
        for (JsonElement element : mine(member, "coupon_bags")) {
            if (text(element.getAsJsonObject(), "id").equals(text(params, "bagid"))) {
                bag = element.getAsJsonObject();
            }
        }
        if (bag == null) {
            return reply(NOT_FOUND, "券包不存在", null);
        }
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement element : mine(member, "customers")) {
            if (values(params, "targetid").contains(text(element.getAsJsonObject(), "id"))) {
                targets.add(element.getAsJsonObject());
            }
        }
        int num = number(params, "num", 0);
        if (targets.isEmpty()) {
            return reply(WRONG, "请选择会员", null);
        }
        if (num < 1) {
            return reply(WRONG, "发放数量须大于0", null);
        }
        int remain = number(bag, "remainnum", 0);
        if (num * targets.size() > remain) {
            return reply(WRONG, "剩余数量不足，还剩" + remain + "张", null);
        }
        JsonArray log = mine(member, "bag_logs");
        for (JsonObject target : targets) {
            for (int i = 0; i < num; i++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", String.valueOf(nextId++));
                entry.addProperty("bagid", text(bag, "id"));
                entry.addProperty("sendTime", now().substring(0, 16));
                entry.addProperty("state", "未使用");
                entry.addProperty("stateEnum", "not_used");
                entry.addProperty("useTime", text(params, "st") + "至" + text(params, "et"));
                entry.addProperty("username", text(target, "username"));
                log.add(entry);
            }
        }
        bag.addProperty("remainnum", String.valueOf(remain - num * targets.size()));
        bag.addProperty("usenum", number(bag, "usenum", 0) + num * targets.size());
        return ok(null);
    }

    private List<JsonObject> bagLog(ShopStore.Member member, String bagId, String state) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : mine(member, "bag_logs")) {
            JsonObject entry = element.getAsJsonObject();
            if (text(entry, "bagid").equals(bagId) && (state.isEmpty() || text(entry, "stateEnum").equals(state))) {
                entries.add(entry);
            }
        }
        return entries;
    }

    /**
     * 派发记录状态：全部、未使用、已使用，及该券包各状态的张数
     */
    private synchronized JsonObject bagLogStates(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray states = seed.getAsJsonArray("bag_log_states").deepCopy();
        for (JsonElement element : states) {
            element.getAsJsonObject().addProperty("num",
                    String.valueOf(bagLog(member, text(params, "bagid"), text(element.getAsJsonObject(), "enum")).size()));
        }
        return ok(states);
    }

    private synchronized JsonObject bagLogList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray entries = new JsonArray();
        List<JsonObject> log = bagLog(member, text(params, "bagid"), text(params, "type"));
        for (int i = log.size() - 1; i >= 0; i--) {
            entries.add(log.get(i));
        }
        return paged(entries, params, 10);
    }

    // ---- balance ----

    /**
     * 余额：明细金额之和
     */
    private JsonObject balanceInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        double money = 0;
        for (JsonElement element : mine(member, "balance_logs")) {
            money += Double.parseDouble(text(element.getAsJsonObject(), "money_num").replace("+", ""));
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", String.format("%.2f", money));
        return ok(data);
    }

    /**
     * 余额明细：按 type（空为全部）筛选，分页
     */
    private JsonObject balanceLogList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray matched = new JsonArray();
        for (JsonElement element : mine(member, "balance_logs")) {
            if (matches(element.getAsJsonObject().getAsJsonObject("type"), text(params, "type"))) {
                matched.add(element);
            }
        }
        return paged(matched, params, 10);
    }

    /**
     * 支付密码验证码：type=pic 给图形验证码（Base64 图片），type=msg 核对图形验证码后发短信并给 checkkey
     */
    private JsonObject payCaptcha(JsonObject params, ShopStore.Member member, List<String> headers) {
        if ("pic".equals(text(params, "type"))) {
            return ok(new JsonPrimitive(CAPTCHA_PNG));
        }
        if (!text(seed, "captcha").equalsIgnoreCase(text(params, "captcha"))) {
            return reply(WRONG, "图形验证码错误", null);
        }
        String checkKey = "ck" + (nextId++);
        synchronized (this) {
            checkKeys.put(member.username, checkKey);
        }
        JsonObject data = new JsonObject();
        data.addProperty("checkkey", checkKey);
        return ok(data);
    }

    /**
     * 设置支付密码：checkkey 须为最近一次短信的，captcha 为短信验证码，两次密码一致
     */
    private synchronized JsonObject savePayPassword(JsonObject params, ShopStore.Member member, List<String> headers) {
        if (!text(params, "checkkey").equals(checkKeys.get(member.username))) {
            return reply(WRONG, "请先获取短信验证码", null);
        }
        if (!text(seed, "sms_code").equals(text(params, "captcha"))) {
            return reply(WRONG, "短信验证码错误", null);
        }
        String password = text(params, "pw");
        if (password.isEmpty() || !password.equals(text(params, "againpw"))) {
            return reply(WRONG, "两次输入的密码不一致", null);
        }
        payPasswords.put(member.username, password);
        checkKeys.remove(member.username);
        member.data.addProperty("to_set_balance_pwd", 0);
        return ok(null);
    }

    // ---- points ----

    /**
     * 灯币：明细之和
     */
    private JsonObject coinInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        int coins = 0;
        for (JsonElement element : mine(member, "coin_logs")) {
            coins += Integer.parseInt(text(element.getAsJsonObject(), "dengcoin").replace("+", ""));
        }
        JsonObject data = new JsonObject();
        data.addProperty("dengcoin", String.valueOf(coins));
        return ok(data);
    }

    private JsonObject coinLogList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray matched = new JsonArray();
        for (JsonElement element : mine(member, "coin_logs")) {
            if (matches(element.getAsJsonObject().getAsJsonObject("type"), text(params, "type"))) {
                matched.add(element);
            }
        }
        return paged(matched, params, 10);
    }

    // ---- footprints ----

    /**
     * 足迹：keyword 在名称或型号中的记录，按 page/pagesize 分页后按 view_time 分组（[{view_time, list}]）
     */
    private JsonObject trackList(JsonObject params, ShopStore.Member member, String name, String field1, String field2) {
        String keyword = text(params, "keyword");
        JsonArray matched = new JsonArray();
        for (JsonElement element : mine(member, name)) {
            JsonObject item = element.getAsJsonObject();
            if (keyword.isEmpty() || text(item, field1).contains(keyword) || text(item, field2).contains(keyword)) {
                matched.add(item);
            }
        }
        JsonObject answer = paged(matched, params, 10);
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonElement element : answer.getAsJsonArray("data")) {
            String time = text(element.getAsJsonObject(), "view_time");
            if (group == null || !text(group, "view_time").equals(time)) {
                group = new JsonObject();
                group.addProperty("view_time", time);
                group.add("list", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("list").add(element);
        }
        answer.add("data", groups);
        return answer;
    }

    private JsonObject trackDelete(JsonObject params, ShopStore.Member member, String name) {
        List<String> ids = values(params, "ids");
        if (ids.isEmpty()) {
            return reply(WRONG, "请选择", null);
        }
        synchronized (this) {
            JsonArray list = mine(member, name);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (ids.contains(text(list.get(i).getAsJsonObject(), "id"))) {
                    list.remove(i);
                }
            }
        }
        return ok(null);
    }

    // ---- after-sale ----

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static JsonObject enumItem(JsonArray items, String value) {
        for (JsonElement element : items) {
            if (text(element.getAsJsonObject(), "enum").equals(value)) {
                JsonObject item = new JsonObject();
                item.addProperty("enum", value);
                item.addProperty("name", text(element.getAsJsonObject(), "name"));
                return item;
            }
        }
        return null;
    }

    /**
     * The order and goods line of an ordergoodsid among the member's orders: {order, goods}, or null.
     */
    private JsonObject[] orderGoods(ShopStore.Member member, String orderGoodsId) {
        for (JsonElement order : mine(member, "after_orders")) {
            for (JsonElement goods : order.getAsJsonObject().getAsJsonArray("ordergoodslist")) {
                if (text(goods.getAsJsonObject(), "ordergoodsid").equals(orderGoodsId)) {
                    return new JsonObject[]{order.getAsJsonObject(), goods.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private JsonObject findService(ShopStore.Member member, String id) {
        for (JsonElement element : mine(member, "services")) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean found(String sokey, String... texts) {
        for (String text : texts) {
            if (text.contains(sokey)) {
                return true;
            }
        }
        return sokey.isEmpty();
    }

    /**
     * 售后列表：type 为 ApplyService 时列可申请售后的订单（商品上标出进行中的售后单），
     * 否则列该标题所含状态的售后单；sokey 查订单编号、商品名称与型号；分页
     */
    private synchronized JsonObject serviceOrderList(JsonObject params, ShopStore.Member member, List<String> headers) {
        String type = text(params, "type");
        String sokey = text(params, "sokey");
        JsonObject title = null;
        for (JsonElement element : seed.getAsJsonArray("after_titles")) {
            if (text(element.getAsJsonObject(), "enum").equals(type)) {
                title = element.getAsJsonObject();
            }
        }
        if (title == null) {
            return reply(NOT_FOUND, "售后类型不存在", null);
        }
        JsonArray rows = new JsonArray();
        if ("ApplyService".equals(type)) {
            for (JsonElement element : mine(member, "after_orders")) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                boolean match = found(sokey, text(order, "ordernumber"));
                for (JsonElement goods : order.getAsJsonArray("ordergoodslist")) {
                    JsonObject line = goods.getAsJsonObject();
                    match |= found(sokey, text(line, "goodsname"), text(line, "busnumber"));
                    for (JsonElement service : mine(member, "services")) {
                        JsonObject s = service.getAsJsonObject();
                        if (text(s, "ordergoodsid").equals(text(line, "ordergoodsid"))
                                && s.get("allowcancel").getAsInt() == 1) {
                            JsonObject tips = new JsonObject();
                            tips.addProperty("id", text(s, "id"));
                            tips.addProperty("desc", "售后处理中，点击查看");
                            line.add("serviceorder", tips);
                        }
                    }
                }
                if (match) {
                    rows.add(order);
                }
            }
        } else {
            List<String> states = new ArrayList<>();
            title.getAsJsonArray("states").forEach(state -> states.add(state.getAsString()));
            for (JsonElement element : mine(member, "services")) {
                JsonObject service = element.getAsJsonObject();
                JsonObject[] line = orderGoods(member, text(service, "ordergoodsid"));
                if (!states.contains(text(service.getAsJsonObject("state"), "enum")) || line == null
                        || !found(sokey, text(service, "ordernumber"), text(line[1], "goodsname"), text(line[1], "busnumber"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "servicecode", "ordernumber", "posttime", "number", "orderid", "ordergoodsid"}) {
                    row.addProperty(field, text(service, field));
                }
                row.add("servicestate", service.get("state"));
                JsonArray goods = new JsonArray();
                goods.add(line[1]);
                row.add("ordergoodslist", goods);
                rows.add(row);
            }
        }
        return paged(rows, params, 10);
    }

    /**
     * 售后类型：该订单商品可选的类型；不退货的商品不能退货退款
     */
    private JsonObject serviceTypes(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject[] line = orderGoods(member, text(params, "ordergoodsid"));
        if (line == null) {
            return reply(NOT_FOUND, "订单商品不存在", null);
        }
        JsonArray types = seed.getAsJsonArray("after_types").deepCopy();
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            if ("ReturnRefund".equals(text(type, "enum")) && "0".equals(text(line[1], "returngoods"))) {
                type.addProperty("isenabled", 0);
            }
        }
        return ok(types);
    }

    private int uploads = 1;

    /**
     * 上传图片（Base64）：给出保存路径与地址
     */
    private synchronized JsonObject upload(String content, String folder, String urlField) {
        if (content.isEmpty()) {
            return reply(WRONG, "图片读取失败，请重选", null);
        }
        String path = folder + "/" + (uploads++) + ".jpg";
        JsonObject data = new JsonObject();
        data.addProperty("path", path);
        data.addProperty(urlField, "https://img.shop.example/upload/" + path);
        return ok(data);
    }

    private static JsonArray split(String joined, String prefix) {
        JsonArray items = new JsonArray();
        for (String item : joined.split("\\|")) {
            if (!item.isEmpty()) {
                items.add(prefix + item);
            }
        }
        return items;
    }

    private static JsonObject message(int applicant, String text, String images, String video) {
        JsonObject message = new JsonObject();
        message.addProperty("applicant", applicant);
        message.addProperty("manufactor", 1 - applicant);
        message.addProperty("hash", Integer.toHexString(text.hashCode()));
        message.addProperty("text", text);
        message.add("picture", split(images, "https://img.shop.example/upload/"));
        message.add("video", split(video, ""));
        message.addProperty("time", now());
        return message;
    }

    private static JsonObject logistics(String code, String name, String number) {
        JsonObject other = new JsonObject();
        other.addProperty("logisticscode", code);
        other.addProperty("logisticsname", name);
        other.addProperty("logisticsnumber", number);
        JsonObject logistics = new JsonObject();
        logistics.addProperty("company", name + " " + number);
        logistics.addProperty("hash", Integer.toHexString(number.hashCode()));
        logistics.addProperty("logisticscode", code);
        logistics.add("other", other);
        logistics.addProperty("time", now());
        logistics.addProperty("logisticsrem", "");
        logistics.add("logisticspic", new JsonArray());
        return logistics;
    }

    /**
     * 申请售后：订单商品、类型、原因须有效，数量在 1 与购买数之间；建售后单（待处理）
     */
    private synchronized JsonObject applyService(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject[] line = orderGoods(member, text(params, "ordergoodsid"));
        if (line == null) {
            return reply(NOT_FOUND, "订单商品不存在", null);
        }
        JsonObject type = enumItem(seed.getAsJsonArray("after_types"), text(params, "servicetype"));
        JsonObject reason = enumItem(seed.getAsJsonArray("after_reasons"), text(params, "reason"));
        if (type == null) {
            return reply(WRONG, "请选择售后类型", null);
        }
        if (reason == null) {
            return reply(WRONG, "请选择原因类型", null);
        }
        int number = number(params, "number", 0);
        if (number < 1 || number > number(line[1], "number", 0)) {
            return reply(WRONG, "申请数量不能大于购买数", null);
        }
        for (JsonElement element : mine(member, "services")) {
            JsonObject open = element.getAsJsonObject();
            if (text(open, "ordergoodsid").equals(text(line[1], "ordergoodsid")) && open.get("allowcancel").getAsInt() == 1) {
                return reply(WRONG, "该商品已有进行中的售后", null);
            }
        }
        JsonObject service = new JsonObject();
        String id = String.valueOf(nextId++);
        service.addProperty("id", id);
        service.addProperty("servicecode", "SH" + id);
        service.addProperty("number", String.valueOf(number));
        service.addProperty("ordergoodsid", text(line[1], "ordergoodsid"));
        service.addProperty("orderid", text(line[0], "orderid"));
        service.addProperty("ordernumber", text(line[0], "ordernumber"));
        service.addProperty("brandid", text(line[1], "brandid"));
        service.add("type", type);
        service.add("applicationreason", reason);
        service.add("state", enumItem(seed.getAsJsonArray("after_states"), "Pending"));
        service.addProperty("posttime", now());
        service.addProperty("returngoods", "ReturnRefund".equals(text(type, "enum")) ? "1" : "0");
        JsonArray messages = new JsonArray();
        messages.add(message(1, text(params, "reasondetail"), text(params, "images"), text(params, "video")));
        service.add("message", messages);
        JsonArray sent = new JsonArray();
        String logisticsJson = text(params, "logistics");
        if (!logisticsJson.isEmpty()) {
            for (JsonElement element : new Gson().fromJson(logisticsJson, JsonArray.class)) {
                JsonObject item = element.getAsJsonObject();
                sent.add(logistics(text(item, "logisticscode"), text(item, "logisticsname"), text(item, "logisticsnumber")));
            }
        }
        service.add("applicantlogistics", sent);
        service.add("manufactorlogistics", new JsonArray());
        service.addProperty("allowreply", 1);
        service.addProperty("allowcancel", 1);
        service.addProperty("allowfinish", 0);
        mine(member, "services").add(service);
        return ok(null);
    }

    /**
     * 售后详情：售后单加上收货信息与进度（提交申请、商家处理、售后完成，已到的点亮）
     */
    private synchronized JsonObject serviceInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject service = findService(member, text(params, "id"));
        if (service == null) {
            return reply(NOT_FOUND, "售后单不存在", null);
        }
        JsonObject data = service.deepCopy();
        JsonObject[] line = orderGoods(member, text(service, "ordergoodsid"));
        data.addProperty("applicantname", text(line[0], "consignee"));
        data.addProperty("applicantphone", text(line[0], "phone"));
        data.addProperty("applicantaddress", text(line[0], "address"));
        data.addProperty("isshowcustomerservice", "0");
        String state = text(service.getAsJsonObject("state"), "enum");
        int reached = "Pending".equals(state) ? 1 : "Processing".equals(state) ? 2 : 3;
        JsonArray states = new JsonArray();
        String[] names = {"提交申请", "商家处理", "Cancel".equals(state) ? "已取消" : "售后完成"};
        for (int i = 0; i < names.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("name", names[i]);
            item.addProperty("islight", i < reached ? 1 : 0);
            item.addProperty("isshow", 1);
            item.addProperty("time", i == 0 ? text(service, "posttime") : "");
            states.add(item);
        }
        data.add("statelist", states);
        return ok(data);
    }

    /**
     * 补充证据：允许回复的售后单加一条留言
     */
    private synchronized JsonObject relayService(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject service = findService(member, text(params, "id"));
        if (service == null) {
            return reply(NOT_FOUND, "售后单不存在", null);
        }
        if (service.get("allowreply").getAsInt() != 1) {
            return reply(WRONG, "该售后单不能再补充", null);
        }
        if (text(params, "reasondetail").isEmpty()) {
            return reply(WRONG, "请填写具体补充描述", null);
        }
        service.getAsJsonArray("message").add(message(1, text(params, "reasondetail"),
                text(params, "images"), text(params, "video")));
        return ok(null);
    }

    /**
     * 改状态：Cancel 取消（须允许取消），Finish 完结（须允许完结）；之后不能再回复或取消
     */
    private synchronized JsonObject updateServiceState(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject service = findService(member, text(params, "id"));
        if (service == null) {
            return reply(NOT_FOUND, "售后单不存在", null);
        }
        String type = text(params, "type");
        if (!("Cancel".equals(type) && service.get("allowcancel").getAsInt() == 1)
                && !("Finish".equals(type) && service.get("allowfinish").getAsInt() == 1)) {
            return reply(WRONG, "当前状态不能进行该操作", null);
        }
        service.add("state", enumItem(seed.getAsJsonArray("after_states"), "Cancel".equals(type) ? "Cancel" : "Finished"));
        service.addProperty("allowreply", 0);
        service.addProperty("allowcancel", 0);
        service.addProperty("allowfinish", 0);
        return ok(null);
    }

    /**
     * 填写退货物流：须为退货的售后单，物流公司（列表中的或自填的名称）与运单号不空
     */
    private synchronized JsonObject addLogistics(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject service = findService(member, text(params, "id"));
        if (service == null) {
            return reply(NOT_FOUND, "售后单不存在", null);
        }
        if (!"1".equals(text(service, "returngoods"))) {
            return reply(WRONG, "该售后单无需退货", null);
        }
        if (text(params, "logisticsname").isEmpty()) {
            return reply(WRONG, "请选择物流", null);
        }
        if (text(params, "logisticsnumber").isEmpty()) {
            return reply(WRONG, "请填写运单号", null);
        }
        service.getAsJsonArray("applicantlogistics").add(logistics(text(params, "logisticscode"),
                text(params, "logisticsname"), text(params, "logisticsnumber")));
        return ok(null);
    }

    private final Map<String, String> videos = new HashMap<>();

    /**
     * 视频上传凭证：filename 给新 videoId；vid 为已有视频时刷新其凭证（凭证交给点播上传 SDK）
     */
    private synchronized JsonObject videoUpload(String filename, String vid) {
        if (vid == null) {
            if (filename.isEmpty()) {
                return reply(WRONG, "文件名为空", null);
            }
            vid = "v" + (nextId++);
            videos.put(vid, filename);
        } else if (!videos.containsKey(vid)) {
            return reply(NOT_FOUND, "视频不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("videoId", vid);
        data.addProperty("uploadAddress", java.util.Base64.getEncoder().encodeToString(
                ("{\"Endpoint\":\"https://vod.shop.example\",\"FileName\":\"" + videos.get(vid) + "\"}").getBytes()));
        data.addProperty("uploadAuth", "auth-" + vid + "-" + (nextId++));
        data.addProperty("RequestId", "r" + (nextId++));
        data.addProperty("userId", "shop");
        return ok(data);
    }

    /**
     * 对象存储临时凭证（交给 OSS 上传）
     */
    private JsonObject stsToken() {
        JsonObject data = new JsonObject();
        data.addProperty("accessKeyId", "STS.standin");
        data.addProperty("accessKeySecret", "standin-secret");
        data.addProperty("bucketName", "aftersale");
        data.addProperty("endPoint", "https://oss.shop.example");
        data.addProperty("expiration", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .format(new java.util.Date(System.currentTimeMillis() + 3600_000L)));
        data.addProperty("objectPrefix", "aftersale/");
        data.addProperty("objectName", "aftersale/" + (nextId++));
        data.addProperty("securityToken", "standin-token");
        data.addProperty("filePath", "aftersale/");
        return ok(data);
    }

    /**
     * 视频播放凭证：上传过的 vid
     */
    private synchronized JsonObject videoPlay(String vid) {
        if (!videos.containsKey(vid)) {
            return reply(NOT_FOUND, "视频不存在", null);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("VideoId", vid);
        meta.addProperty("Title", videos.get(vid));
        meta.addProperty("Status", "Normal");
        meta.addProperty("Duration", "10");
        meta.addProperty("CoverURL", "");
        JsonObject data = new JsonObject();
        data.addProperty("PlayAuth", "play-" + vid);
        data.addProperty("RequestId", "r" + (nextId++));
        data.add("VideoMeta", meta);
        return ok(data);
    }

    // ---- complaints ----

    private JsonObject complaintInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        for (JsonElement element : mine(member, "complaints")) {
            if (text(element.getAsJsonObject(), "id").equals(text(params, "id"))) {
                return ok(element);
            }
        }
        return reply(NOT_FOUND, "投诉不存在", null);
    }

    /**
     * 投诉对象：Goods 商品、Brand 品牌、Order 订单（会员的订单，即 order/list 的），sokey 查名称/型号/订单编号，分页
     */
    private JsonArray relatives(ShopStore.Member member, String type) {
        JsonArray all = new JsonArray();
        if ("Goods".equals(type)) {
            for (JsonElement element : store.goods) {
                JsonObject goods = element.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("id", text(goods, "gpid"));
                info.addProperty("goodsname", text(goods, "gname"));
                info.addProperty("name", text(goods, "gname"));
                info.addProperty("busnumber", text(goods, "gsubtitle"));
                info.addProperty("image", text(goods, "gpimage"));
                info.addProperty("price", text(goods, "gpprice"));
                info.add("skuvalue", new JsonArray());
                all.add(info);
            }
        } else if ("Brand".equals(type)) {
            Set<String> seen = new java.util.HashSet<>();
            for (JsonElement element : store.goods) {
                JsonObject goods = element.getAsJsonObject();
                if (seen.add(text(goods, "gbrandid"))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("id", text(goods, "gbrandid"));
                    info.addProperty("name", text(goods, "gbrandname"));
                    info.addProperty("image", "");
                    all.add(info);
                }
            }
        } else if ("Order".equals(type)) {
            JsonObject query = new JsonObject();
            query.addProperty("page_size", 1000);
            for (JsonElement element : server.endpoint("order/list").answer(query, member, new ArrayList<>()).getAsJsonArray("data")) {
                JsonObject order = element.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("id", text(order, "id"));
                info.addProperty("ordernumber", text(order, "order_number"));
                info.addProperty("money", text(order, "money"));
                info.addProperty("time", text(order, "time"));
                all.add(info);
            }
        }
        return all;
    }

    private JsonObject relativeData(JsonObject params, ShopStore.Member member, List<String> headers) {
        String sokey = text(params, "sokey");
        JsonArray matched = new JsonArray();
        for (JsonElement element : relatives(member, text(params, "type"))) {
            JsonObject info = element.getAsJsonObject();
            if (found(sokey, text(info, "name"), text(info, "busnumber"), text(info, "ordernumber"))) {
                matched.add(info);
            }
        }
        return paged(matched, params, 10);
    }

    /**
     * 提交投诉：内容不空；商品、品牌、订单投诉须选对象（relativeid，商品可多个，逗号分隔）
     */
    private synchronized JsonObject complaintCreate(JsonObject params, ShopStore.Member member, List<String> headers) {
        String type = text(params, "type");
        JsonObject typeItem = enumItem(seed.getAsJsonArray("complaint_types"), type);
        if (typeItem == null) {
            return reply(WRONG, "投诉类型不存在", null);
        }
        if (text(params, "content").isEmpty()) {
            return reply(WRONG, "请填写投诉内容", null);
        }
        JsonArray chosen = new JsonArray();
        if (!"Others".equals(type)) {
            List<String> ids = values(params, "relativeid");
            for (JsonElement element : relatives(member, type)) {
                if (ids.contains(text(element.getAsJsonObject(), "id"))) {
                    chosen.add(element);
                }
            }
            if (chosen.size() == 0) {
                return reply(WRONG, "请选择投诉对象", null);
            }
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", String.valueOf(nextId++));
        complaint.add("type", typeItem);
        complaint.add("goods", "Goods".equals(type) ? chosen : new JsonArray());
        complaint.add("brand", "Brand".equals(type) ? chosen : new JsonArray());
        complaint.add("order", "Order".equals(type) ? chosen : new JsonArray());
        complaint.addProperty("content", text(params, "content"));
        complaint.add("image", split(text(params, "image").replace(",", "|"), "https://img.shop.example/upload/"));
        complaint.addProperty("createtime", now());
        complaint.addProperty("reply", "");
        complaint.add("replyimage", new JsonArray());
        complaint.addProperty("updatetime", "");
        JsonArray complaints = mine(member, "complaints");
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(complaint);
        newestFirst.addAll(complaints);
        while (complaints.size() > 0) {
            complaints.remove(0);
        }
        complaints.addAll(newestFirst);
        return ok(null);
    }
}
