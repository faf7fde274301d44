package example.shop.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static example.shop.api.ShopServer.decimal;
import static example.shop.api.ShopServer.ok;
import static example.shop.api.ShopServer.page;
import static example.shop.api.ShopServer.paged;
import static example.shop.api.ShopServer.reply;
import static example.shop.api.ShopServer.sortByModel;
import static example.shop.api.ShopServer.text;
import static example.shop.api.ShopServer.values;

/**
 * Stand-in for the shop's backend, which can't be had: the home page blocks of each home tab
 * (replacing the core homepagev2/data), the old home page's buttons, the home pop-up and
 * big-screen adverts, the promotion screens (limited-time / rebate and team-buy goods, their
 * banners, config and filter panel), push messages (replacing the core unread count) and notices
 * per member and the web pages' domain check, seeded from store-home.json.
 */
class HomeArea {

    private final ShopStore store;
    private final JsonObject seed = ShopStore.part("home");
    /**
     * Per member (username): push messages and notices, copied from the seed on first use.
     */
    private final Map<String, JsonArray> pushMessages = new HashMap<>();
    private final Map<String, JsonArray> notices = new HashMap<>();

    HomeArea(ShopServer server, ShopStore store) {
        this.store = store;
        server.add("homepagev2/data", true, this::homePage);
        server.add("homepage/button", true, (params, member, headers) -> ok(seed.get("home_buttons")));
        server.add("homepage/popupbanner", true, (params, member, headers) -> ok(seed.get("popup_banner")));
        server.add("adsystem/bigscreenad", true, (params, member, headers) -> ok(seed.get("big_screen_ad")));
        server.add("activity/banner", true, (params, member, headers) -> byType("activity_banners", params));
        server.add("activity/config", true, (params, member, headers) -> byType("activity_configs", params));
        server.add("activity/goodslist", true, this::activityGoods);
        server.add("multipled/listpushmsg", true, this::pushMessages);
        server.add("multipled/readpushmsg", true, this::readPushMessage);
        server.add("multipled/countnotreadpushmsg", true, this::unreadPushMessages);
        server.add("message/list", true, this::notices);
        server.add("message/info", true, this::notice);
        server.add("message/del", true, this::deleteNotice);
        server.add("multipled/verifydomain", true, this::verifyDomain);
    }

    /**
     * 首页专区数据：type 为专区（首页标签）的 value；goodsHomeList 块不带 goodsList 时附上商品第一页
     */
    private JsonObject homePage(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject pages = seed.getAsJsonObject("home_pages");
        String type = text(params, "type");
        if (!pages.has(type)) {
            return reply(ShopServer.NOT_FOUND, "专区不存在", null);
        }
        JsonArray blocks = pages.getAsJsonArray(type).deepCopy();
        for (JsonElement element : blocks) {
            JsonObject block = element.getAsJsonObject();
            if (text(block, "mark").startsWith("goodsHomeList") && !block.has("goodsList")) {
                block.add("goodsList", page(store.goods, 1, 20));
            }
        }
        return ok(blocks);
    }

    /**
     * 活动横幅 / 活动配置：按活动 type（0 本期拼团，1 下期拼团，2 限时订货）
     */
    private JsonObject byType(String part, JsonObject params) {
        JsonObject all = seed.getAsJsonObject(part);
        String type = text(params, "type");
        return all.has(type) ? ok(all.get(type)) : reply(ShopServer.NOT_FOUND, "活动不存在", null);
    }

    /**
     * 活动商品：该 type 的活动商品（商品资料加上活动价、节省金额、剩余秒数），按 sokey/sort/brand/价格区间筛选，
     * 按 model 排序，再按 page/page_size 分页
     */
    private JsonObject activityGoods(JsonObject params, ShopStore.Member member, List<String> headers) {
        String sokey = text(params, "sokey");
        List<String> sorts = values(params, "sort");
        List<String> brands = values(params, "brand");
        String min = text(params, "pricemin");
        String max = text(params, "pricemax");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("activity_goods")) {
            JsonObject offer = element.getAsJsonObject();
            JsonObject goods = goods(text(offer, "gpid"));
            if (goods == null || !text(offer, "type").equals(text(params, "type"))) {
                continue;
            }
            goods = goods.deepCopy();
            for (String field : offer.keySet()) {
                goods.add(field, offer.get(field));
            }
            if ((sokey.isEmpty() || text(goods, "gname").contains(sokey))
                    && (sorts.isEmpty() || sorts.contains(text(goods, "gsortid")))
                    && (brands.isEmpty() || brands.contains(text(goods, "gbrandid")))
                    && (min.isEmpty() || decimal(goods, "gpprice") >= Double.parseDouble(min))
                    && (max.isEmpty() || decimal(goods, "gpprice") <= Double.parseDouble(max))) {
                found.add(goods);
            }
        }
        sortByModel(found, text(params, "model"));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return paged(all, params, 20);
    }

    private JsonObject goods(String gpid) {
        for (JsonElement element : store.goods) {
            if (text(element.getAsJsonObject(), "gpid").equals(gpid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized JsonArray mine(String part, Map<String, JsonArray> kept, ShopStore.Member member) {
        return kept.computeIfAbsent(member.username, username -> seed.getAsJsonObject(part).has(username)
                ? seed.getAsJsonObject(part).getAsJsonArray(username).deepCopy() : new JsonArray());
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement element : items) {
            if (text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * 推送消息列表：按 page/limit 分页，page.count 为总页数
     */
    private JsonObject pushMessages(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray all = mine("push_messages", pushMessages, member);
        synchronized (this) {
            return paged(all, params, 10);
        }
    }

    /**
     * 推送消息已读：id 的消息 isread 置 "1"
     */
    private synchronized JsonObject readPushMessage(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject message = find(mine("push_messages", pushMessages, member), text(params, "id"));
        if (message == null) {
            return reply(ShopServer.NOT_FOUND, "消息不存在", null);
        }
        message.addProperty("isread", "1");
        return ok(null);
    }

    /**
     * 未读推送消息数
     */
    private synchronized JsonObject unreadPushMessages(JsonObject params, ShopStore.Member member, List<String> headers) {
        int count = 0;
        for (JsonElement element : mine("push_messages", pushMessages, member)) {
            if (!"1".equals(text(element.getAsJsonObject(), "isread"))) {
                count++;
            }
        }
        return ok(new com.google.gson.JsonPrimitive(count));
    }

    /**
     * 公告列表：按 page/page_size 分页
     */
    private synchronized JsonObject notices(JsonObject params, ShopStore.Member member, List<String> headers) {
        return paged(mine("notices", notices, member), params, 20);
    }

    /**
     * 公告详情：{info: {title, content, time}}
     */
    private synchronized JsonObject notice(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject notice = find(mine("notices", notices, member), text(params, "id"));
        if (notice == null) {
            return reply(ShopServer.NOT_FOUND, "公告不存在", null);
        }
        JsonObject data = new JsonObject();
        data.add("info", notice);
        return ok(data);
    }

    /**
     * 删除公告
     */
    private synchronized JsonObject deleteNotice(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray all = mine("notices", notices, member);
        JsonObject notice = find(all, text(params, "id"));
        if (notice == null) {
            return reply(ShopServer.NOT_FOUND, "公告不存在", null);
        }
        all.remove(notice);
        return ok(null);
    }

    /**
     * 网页域名校验：受信任的域名（及其子域名）答 0，页面可用 JS 桥；其它答 1 与提示
     */
    private JsonObject verifyDomain(JsonObject params, ShopStore.Member member, List<String> headers) {
        String host;
        try {
            host = new java.net.URI(text(params, "url")).getHost();
        } catch (java.net.URISyntaxException e) {
            host = null;
        }
        for (JsonElement domain : seed.getAsJsonArray("trusted_domains")) {
            if (host != null && (host.equals(domain.getAsString()) || host.endsWith("." + domain.getAsString()))) {
                return ok(null);
            }
        }
        return reply(1, "该网页不是商城的网页", null);
    }
}
