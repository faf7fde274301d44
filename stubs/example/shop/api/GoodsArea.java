/*
 * Registers goods, comment and cart handlers with ShopServer and answers them from the "goods"
 * seed part joined with ShopStore's goods, suppliers and members. The constructor shares its
 * comments array as store.comments and appends the seed's extra addresses to the members found by
 * username. goods() copies a store record, turns gpimage into an array and overlays the per-gpid
 * details; cart lines are built from that merged view. Cart changes lock on the store, and an
 * added item whose goods_id and type match an existing line raises that line's number instead of
 * adding a line; new cart ids count up from 900.
 */
package example.shop.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static example.shop.api.ShopServer.NOT_FOUND;
import static example.shop.api.ShopServer.number;
import static example.shop.api.ShopServer.ok;
import static example.shop.api.ShopServer.page;
import static example.shop.api.ShopServer.paged;
import static example.shop.api.ShopServer.reply;
import static example.shop.api.ShopServer.text;
import static example.shop.api.ShopServer.values;

/**
 * Stand-in for the shop's backend, which can't be had: goods detail, series, comments (the store's,
 * which reviews join), comment video play auths and the cart's add / change / delete, seeded from store-goods.json:
 * <ul>
 * <li>"details": per gpid, the GoodsInfo fields the list record of store.json lacks (gid of the series,
 *   supplier gsid/gsname, money name, cartmodel: "add" to the cart or "buy" at once, images, SKU,
 *   parameters, service rules, price tiers, share cards, otherinfo);
 *   goods/info answers the store goods merged with them.</li>
 * <li>"comments": CommentItem fields plus the gpid they belong to, for comment/list.</li>
 * <li>"member_addresses": per username, more delivery addresses appended to the member's (for the freight
 *   picker of the detail screen).</li>
 * </ul>
 * multipled/serviceinfo (contact the seller) answers from the store's one supplier table (CatalogArea's).
 * Cart lines are the member's cart of ShopStore ({cart_id, type, number, supplier_id, supplier_name,
 * brand_name, goods_id, goods}).
 */
public class GoodsArea {

    private final ShopStore store;
    private final JsonObject details;
    private final JsonArray comments;
    private int nextCartId = 900;

    public GoodsArea(ShopServer server, ShopStore store) {
        this.store = store;
        JsonObject seed = ShopStore.part("goods");
        details = seed.getAsJsonObject("details");
        // these are the store's comments: reviews written on orders join them
        comments = seed.getAsJsonArray("comments");
        store.comments = comments;
        for (java.util.Map.Entry<String, JsonElement> addresses : seed.getAsJsonObject("member_addresses").entrySet()) {
            store.findMember(addresses.getKey()).addresses.addAll(addresses.getValue().getAsJsonArray());
        }
        server.add("goods/info", true, this::goodsInfo);
        server.add("goods/series", true, this::goodsSeries);
        server.add("comment/list", true, this::commentList);
        server.add("multipled/serviceinfo", true, this::serviceInfo);
        server.add("comment/videoauth", true, this::videoAuth);
        server.add("cart/add", true, this::cartAdd);
        server.add("cart/update", true, this::cartUpdate);
        server.add("cart/del", true, this::cartDelete);
    }

    /**
     * The goods of store.json with the given gpid merged with its details, or null.
     */
    private JsonObject goods(String gpid, ShopStore.Member member) {
        for (JsonElement element : store.goods) {
            JsonObject goods = element.getAsJsonObject();
            if (text(goods, "gpid").equals(gpid)) {
                JsonObject info = goods.deepCopy();
                JsonArray images = new JsonArray();
                if (!text(goods, "gpimage").isEmpty()) {
                    images.add(text(goods, "gpimage"));
                }
                info.add("gpimage", images);
                info.addProperty("gbname", text(goods, "gbrandname"));
                info.add("servicerule", new JsonArray());
                if (details.has(gpid)) {
                    for (java.util.Map.Entry<String, JsonElement> field : details.getAsJsonObject(gpid).entrySet()) {
                        info.add(field.getKey(), field.getValue().deepCopy());
                    }
                }
                info.addProperty("isfavorite", member.favorites.contains(goods.get("gpid")) ? "1" : "0");
                return info;
            }
        }
        return null;
    }

    /**
     * 商品详情：goods_id 为商品 gpid
     */
    private JsonObject goodsInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject goods = goods(text(params, "goods_id"), member);
        return goods == null ? reply(NOT_FOUND, "商品不存在", null) : ok(goods);
    }

    /**
     * 系列商品：gid 为 series_id 的全部商品
     */
    private JsonObject goodsSeries(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray data = new JsonArray();
        for (JsonElement element : store.goods) {
            JsonObject goods = goods(text(element.getAsJsonObject(), "gpid"), member);
            if (text(goods, "gid").equals(text(params, "series_id"))) {
                data.add(goods);
            }
        }
        return data.size() == 0 ? reply(NOT_FOUND, "暂无系列商品", data) : ok(data);
    }

    /**
     * 商品评论：按 gpid 筛选，按 page/pagesize 分页
     */
    private JsonObject commentList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray matched = new JsonArray();
        String gpid = text(params, "gpid");
        for (JsonElement element : comments) {
            if (gpid.isEmpty() || gpid.equals(text(element.getAsJsonObject(), "gpid"))) {
                matched.add(element);
            }
        }
        JsonObject answer = paged(matched, params, 20);
        // count is the number of comments here
        answer.getAsJsonObject("page").addProperty("count", matched.size());
        return answer;
    }

    /**
     * 评论视频播放凭证：video_id 须为某条评论的 videoId（播放器是外部 SDK，凭证到此为止）
     */
    private JsonObject videoAuth(JsonObject params, ShopStore.Member member, List<String> headers) {
        for (JsonElement element : comments) {
            JsonObject comment = element.getAsJsonObject();
            if (!text(comment, "videoId").isEmpty() && text(comment, "videoId").equals(text(params, "video_id"))) {
                JsonObject meta = new JsonObject();
                meta.addProperty("CoverURL", text(comment, "videoCoverUrl"));
                meta.addProperty("Duration", "15.0");
                meta.addProperty("Status", "Normal");
                meta.addProperty("Title", text(comment, "content"));
                meta.addProperty("VideoId", text(comment, "videoId"));
                JsonObject auth = new JsonObject();
                auth.addProperty("PlayAuth", "play-auth-" + text(comment, "videoId"));
                auth.addProperty("RequestId", java.util.UUID.randomUUID().toString());
                auth.add("VideoMeta", meta);
                return ok(auth);
            }
        }
        return reply(NOT_FOUND, "视频不存在", null);
    }

    /**
     * 商家客服信息：按 supplier_id，或 brand_id 所属的商家；商品数为该商家各品牌的商品数
     */
    private JsonObject serviceInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject supplier = text(params, "supplier_id").isEmpty() ? store.supplierOf("gbid", text(params, "brand_id"))
                : store.supplierOf("mmpid", text(params, "supplier_id"));
        if (supplier != null) {
            List<String> brandIds = new ArrayList<>();
            for (JsonElement brand : supplier.getAsJsonArray("brands")) {
                brandIds.add(text(brand.getAsJsonObject(), "gbid"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("name", text(supplier, "name"));
            info.addProperty("image", text(supplier, "image"));
            info.addProperty("goods_count", store.goodsCount(brandIds));
            info.addProperty("introduction", text(supplier, "introduce"));
            info.addProperty("address", text(supplier, "mmaddress"));
            info.addProperty("work_time", text(supplier, "work_time"));
            info.add("customer_service", supplier.get("customer_service").deepCopy());
            info.add("hxcustomser", supplier.get("hxcustomser").deepCopy());
            return ok(info);
        }
        return reply(NOT_FOUND, "暂无该商家的客服信息", null);
    }

    /**
     * 加入购物车：goods_json [{goods_id, num, conditionalgoods?}] 加入 type 购物车（"" 普通，"Preheat" 预约），
     * 同一商品数量累加；数量不足起订量时不加
     */
    private JsonObject cartAdd(JsonObject params, ShopStore.Member member, List<String> headers) {
        String type = text(params, "type");
        JsonArray items = new JsonParser().parse(text(params, "goods_json").isEmpty() ? "[]"
                : text(params, "goods_json")).getAsJsonArray();
        if (items.size() == 0) {
            return reply(NOT_FOUND, "请选择商品", null);
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject goods = goods(text(item, "goods_id"), member);
            if (goods == null) {
                return reply(NOT_FOUND, "商品不存在", null);
            }
            int num = number(item, "num", 0);
            int min = Math.max(number(goods, "gpminbuynum", 1), 1);
            if (num < min) {
                return reply(NOT_FOUND, text(goods, "gname") + " 最低购买" + min + "件", null);
            }
            lines.add(line(goods, type, num, item.get("conditionalgoods")));
        }
        synchronized (store) {
            for (JsonObject line : lines) {
                JsonObject same = find(member, text(line, "goods_id"), type);
                if (same != null) {
                    same.addProperty("number", same.get("number").getAsInt() + line.get("number").getAsInt());
                } else {
                    member.cart.add(line);
                }
            }
        }
        return ok(null);
    }

    private JsonObject line(JsonObject goods, String type, int num, JsonElement conditional) {
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", String.valueOf(nextCartId++));
        line.addProperty("type", type);
        line.addProperty("number", num);
        line.addProperty("supplier_id", text(goods, "gsid"));
        line.addProperty("supplier_name", text(goods, "gsname"));
        line.addProperty("brand_name", text(goods, "gbrandname"));
        line.addProperty("goods_id", text(goods, "gpid"));
        JsonObject item = new JsonObject();
        item.addProperty("goods_id", text(goods, "gpid"));
        item.addProperty("series_id", text(goods, "gid"));
        item.addProperty("model_number", text(goods, "gbusnumber"));
        item.addProperty("price", ShopServer.decimal(goods, "gpprice"));
        item.addProperty("stock", text(goods, "gpquantity"));
        item.addProperty("brand_id", text(goods, "gbrandid"));
        item.addProperty("brand_name", text(goods, "gbrandname"));
        item.addProperty("title", text(goods, "gname"));
        item.addProperty("prop_maker_id", text(goods, "gsid"));
        item.addProperty("prop_maker_name", text(goods, "gsname"));
        item.addProperty("image", goods.getAsJsonArray("gpimage").size() > 0
                ? goods.getAsJsonArray("gpimage").get(0).getAsString() : "");
        item.addProperty("min_buy_number", Math.max(number(goods, "gpminbuynum", 1), 1));
        if (goods.has("gpskuvalue")) {
            item.add("sku", goods.get("gpskuvalue"));
        }
        if (goods.has("batches")) {
            item.add("batches", goods.get("batches"));
        }
        if (goods.has("otherinfo")) {
            item.add("otherinfo", goods.get("otherinfo"));
            choose(item, conditional);
        }
        line.add("goods", item);
        return line;
    }

    /**
     * Sets the number of each conditional goods of the cart goods to the one chosen ([{goods_id, num}]),
     * 0 for those not chosen.
     */
    private static void choose(JsonObject cartGoods, JsonElement chosen) {
        JsonObject conditional = cartGoods.getAsJsonObject("otherinfo").getAsJsonObject("conditionalgoods");
        if (conditional == null || chosen == null) {
            return;
        }
        JsonArray picks = chosen.isJsonArray() ? chosen.getAsJsonArray() : new JsonParser().parse(chosen.getAsString()).getAsJsonArray();
        for (JsonElement element : conditional.getAsJsonArray("list")) {
            JsonObject goods = element.getAsJsonObject();
            goods.addProperty("number", 0);
            for (JsonElement pick : picks) {
                if (text(pick.getAsJsonObject(), "goods_id").equals(text(goods, "goodspriceid"))) {
                    goods.addProperty("number", number(pick.getAsJsonObject(), "num", 0));
                }
            }
        }
    }

    private static JsonObject find(ShopStore.Member member, String goodsId, String type) {
        for (JsonElement element : member.cart) {
            JsonObject line = element.getAsJsonObject();
            if (text(line, "goods_id").equals(goodsId) && text(line, "type").equals(type)) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject cartLine(ShopStore.Member member, String cartId) {
        for (JsonElement element : member.cart) {
            if (text(element.getAsJsonObject(), "cart_id").equals(cartId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * 修改购物车数量：cart_id 的数量改为 num（不少于起订量），conditionalgoods 一并替换
     */
    private JsonObject cartUpdate(JsonObject params, ShopStore.Member member, List<String> headers) {
        synchronized (store) {
            JsonObject line = cartLine(member, text(params, "cart_id"));
            if (line == null) {
                return reply(NOT_FOUND, "购物车商品不存在", null);
            }
            int num = number(params, "num", 0);
            int min = Math.max(number(line.getAsJsonObject("goods"), "min_buy_number", 1), 1);
            if (num < min) {
                return reply(NOT_FOUND, "最低购买" + min + "件", null);
            }
            line.addProperty("number", num);
            if (line.getAsJsonObject("goods").has("otherinfo")) {
                choose(line.getAsJsonObject("goods"), params.get("conditionalgoods"));
            }
        }
        return ok(null);
    }

    /**
     * 删除购物车商品：cart_ids 逗号分隔
     */
    private JsonObject cartDelete(JsonObject params, ShopStore.Member member, List<String> headers) {
        List<String> ids = values(params, "cart_ids");
        if (ids.isEmpty()) {
            return reply(NOT_FOUND, "请选择要删除的商品", null);
        }
        synchronized (store) {
            for (int i = member.cart.size() - 1; i >= 0; i--) {
                if (ids.contains(text(member.cart.get(i).getAsJsonObject(), "cart_id"))) {
                    member.cart.remove(i);
                }
            }
        }
        return ok(null);
    }
}
