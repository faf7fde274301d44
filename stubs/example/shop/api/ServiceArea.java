package example.shop.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static example.shop.api.ShopServer.NOT_FOUND;
import static example.shop.api.ShopServer.ok;
import static example.shop.api.ShopServer.page;
import static example.shop.api.ShopServer.reply;
import static example.shop.api.ShopServer.text;
import static example.shop.api.ShopServer.values;
import static example.shop.api.ShopServer.number;
import static example.shop.api.ShopServer.decimal;

/**
 * Stand-in for the shop's backend, which can't be had: the member's own service area: favourite
 * goods and adding them to the cart, coupons, coupon bags sent to customers, cash coupons, the
 * balance statement and its payment password, points (灯币), footprints, after-sale cases and
 * complaints. Seeded from store-service.json; what belongs to a member is keyed by member.username.
 * <p>
 * store-service.json: "member_data" (fields merged into each member's member/info data, e.g. the
 * my-data tiles and the action buttons), "favorites" (gpid per member), "coupon_states",
 * "coupon_types", "coupons" (per member), "coupon_bag_states", "coupon_bags" (per member),
 * "customers" (members a bag can be sent to), "bag_log_states", "sample_coupons" (per member),
 * "balance_types", "balance_logs" (per member), "captcha"/"sms_code" (the codes the stand-in's
 * captcha picture and SMS carry), "coin_types", "coin_logs" (per member), "track_goods" and
 * "track_brands" (per member, newest first), and the after-sale and complaint data.
 */
class ServiceArea {

    private static final int WRONG = 1;
    /**
     * A 1x1 grey PNG: the stand-in's captcha picture.
     */
    private static final String CAPTCHA_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC";

    private final ShopStore store;
    private final JsonObject seed;
    private final Map<String, JsonObject> perMember = new HashMap<>();
    private final Map<String, String> checkKeys = new HashMap<>();
    private final Map<String, String> payPasswords = new HashMap<>();
    private int nextId = 9000;

    ServiceArea(ShopServer server, ShopStore store) {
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
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("favorites").entrySet()) {
            ShopStore.Member member = store.findMember(entry.getKey());
            if (member != null) {
                member.favorites.addAll(entry.getValue().getAsJsonArray().deepCopy());
            }
        }
        server.add("member/goodsfavlist", true, this::favouriteList);
        server.add("cart/add", true, this::cartAdd);
        server.add("func220701/couponstate2list", true, this::couponStates);
        server.add("func220701/coupontypelist", true, (p, m, h) -> ok(seed.get("coupon_types")));
        server.add("func220701/couponlist", true, this::couponList);
        server.add("member/samplecouponlist", true, this::sampleCouponList);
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

    /**
     * One page of items with the paging block the Kotlin lists read: count is the number of pages.
     */
    private static JsonObject paged(JsonArray all, JsonObject params, String sizeField) {
        int pageSize = number(params, sizeField, 10);
        int current = number(params, "page", 1);
        int pages = (all.size() + pageSize - 1) / pageSize;
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("count", pages);
        pageInfo.addProperty("current", String.valueOf(current));
        pageInfo.addProperty("size", String.valueOf(pageSize));
        pageInfo.addProperty("total", String.valueOf(all.size()));
        pageInfo.addProperty("total_pages", pages);
        pageInfo.addProperty("last", pages);
        JsonObject answer = ok(page(all, current, pageSize));
        answer.add("page", pageInfo);
        return answer;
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
        return paged(newestFirst, params, "page_size");
    }

    /**
     * 加入购物车：goods_json 为 [{goods_id, num}]，已在购物车的商品加数量，否则新增一行
     */
    private JsonObject cartAdd(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray lines;
        try {
            lines = new Gson().fromJson(text(params, "goods_json"), JsonArray.class);
        } catch (RuntimeException e) {
            lines = null;
        }
        if (lines == null || lines.size() == 0) {
            return reply(WRONG, "请选择商品", null);
        }
        synchronized (store) {
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                String id = text(line, "goods_id");
                int num = Math.max(number(line, "num", 1), 1);
                JsonObject goods = findGoods(id);
                if (goods == null) {
                    return reply(NOT_FOUND, "商品不存在", null);
                }
                JsonObject found = null;
                String supplierId = text(goods, "gbrandid");
                String supplierName = text(goods, "gbrandname");
                for (JsonElement cartElement : member.cart) {
                    JsonObject cartLine = cartElement.getAsJsonObject();
                    if (text(cartLine, "type").isEmpty() && text(cartLine, "goods_id").equals(id)) {
                        found = cartLine;
                    }
                    if (text(cartLine.getAsJsonObject("goods"), "brand_id").equals(text(goods, "gbrandid"))) {
                        supplierId = text(cartLine, "supplier_id");
                        supplierName = text(cartLine, "supplier_name");
                    }
                }
                if (found != null) {
                    found.addProperty("number", found.get("number").getAsInt() + num);
                    continue;
                }
                JsonObject cartGoods = new JsonObject();
                cartGoods.addProperty("goods_id", id);
                cartGoods.addProperty("series_id", text(goods, "gid"));
                cartGoods.addProperty("model_number", text(goods, "gsubtitle"));
                cartGoods.addProperty("price", decimal(goods, "gpprice"));
                cartGoods.addProperty("stock", "99");
                cartGoods.addProperty("brand_id", text(goods, "gbrandid"));
                cartGoods.addProperty("brand_name", text(goods, "gbrandname"));
                cartGoods.addProperty("title", text(goods, "gname"));
                cartGoods.addProperty("prop_maker_id", supplierId);
                cartGoods.addProperty("prop_maker_name", supplierName);
                cartGoods.addProperty("image", text(goods, "gpimage"));
                cartGoods.addProperty("min_buy_number", number(goods, "gpminbuynum", 1));
                JsonObject cartLine = new JsonObject();
                cartLine.addProperty("cart_id", String.valueOf(nextId++));
                cartLine.addProperty("type", "");
                cartLine.addProperty("number", num);
                cartLine.addProperty("supplier_id", supplierId);
                cartLine.addProperty("supplier_name", supplierName);
                cartLine.addProperty("brand_name", text(goods, "gbrandname"));
                cartLine.addProperty("goods_id", id);
                cartLine.add("goods", cartGoods);
                member.cart.add(cartLine);
            }
        }
        return ok(null);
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
        return paged(matched, params, "page_size");
    }

    /**
     * 现金券列表：usable 非 0 时只列该状态的券
     */
    private JsonObject sampleCouponList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray matched = new JsonArray();
        int usable = number(params, "usable", 0);
        for (JsonElement element : mine(member, "sample_coupons")) {
            if (usable == 0 || number(element.getAsJsonObject(), "usable", 0) == usable) {
                matched.add(element);
            }
        }
        return paged(matched, params, "page_size");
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
        return paged(matched, params, "page_size");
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

    /**
     * The balance payment password the member set (as the app sends it), or null.
     */
    synchronized String payPassword(String username) {
        return payPasswords.get(username);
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
        return paged(matched, params, "page_size");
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
        JsonObject answer = paged(matched, params, "pagesize");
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
}
