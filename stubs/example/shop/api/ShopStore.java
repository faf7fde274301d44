package example.shop.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the shop's backend, which can't be had: the in-memory store behind ShopServer,
 * seeded from store.json beside this class (or any reader in the same format).
 *
 * store.json, one JSON object:
 * <ul>
 * <li>"version": the data of member/ver ({apk: {ver, is_booking, is_compel_update, ...}, uiTheme, ad}).</li>
 * <li>"service": the data of multipled/dengcustomservice (phone_suggest, weixin_number_suggest, qq_number_suggest).</li>
 * <li>"members": accounts, each {username, password, data, cart, addresses, favorites}:
 *   username is the account the app sends; password is the password as the app sends it
 *   (PwdCode.getPwdCode of the typed password); data is the member data answered by member/login and
 *   member/info (with the mobile, the IM token and hxcustomser of the chat page); cart holds the cart lines ({cart_id, type ("" or "Preheat"), number, supplier_id,
 *   supplier_name, brand_name, goods_id, goods}); addresses the delivery addresses of member/addrlist
 *   ({id, consignee, mobile, is_default, address: {province, city, region, address}}); favorites the gpid of
 *   each favourite goods, toggled by member/goodsfavset.</li>
 * <li>"home_tabs": the home page tabs [{title, value}] (their blocks are HomeArea's).</li>
 * <li>"goods": the goods (GoodsListItem fields, and the style id of the category tab's style filter) paged and filtered by goods/list, searched by
 *   goods/listtoseries (goods of one gid form a series) and shown by goods/info (GoodsArea).</li>
 * <li>"goods_types": the filter chips of goods/goodstype [{key, name, value}]: a chip filters the goods
 *   whose field key equals value.</li>
 * <li>"freight": the express fee per delivery province, answered by consign/getconsign.</li>
 * <li>"categories": the category groups of categoryv2/list [{title, list: [{key, remark, is_multiple, list}]}]:
 *   sort, brand, style and price (the price ranges of the filter drawers too).</li>
 * <li>"eshop": the data of multipled/eshopconfig ({button: {title, image}, message, list: [{name, url}]}); a url
 *   is the path of a page ShopServer serves (/eshop/: the goods and their prices).</li>
 * </ul>
 */
public class ShopStore {

    /**
     * One account and what belongs to it.
     */
    public static class Member {
        public String username;
        /**
         * The password as the app sends it.
         */
        public String password;
        public JsonObject data;
        public JsonArray cart;
        public JsonArray addresses;
        /**
         * The gpid of each favourite goods.
         */
        public JsonArray favorites;
    }

    public JsonObject version;
    public JsonObject service;
    public JsonArray homeTabs;
    public JsonArray goods;
    public JsonArray categories;
    public JsonObject eshop;
    public JsonArray goodsTypes;
    /**
     * The goods comments, seeded by GoodsArea (comment/list); reviews of orders join them.
     */
    public JsonArray comments;
    /**
     * The suppliers, seeded by CatalogArea ({mmpid, name, mmcomname, contacts, customer_service, brands});
     * the shop pages, the contact card and the service info all read them.
     */
    public JsonArray suppliers;
    public JsonObject freight;

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Member> sessions = new HashMap<>();

    public ShopStore(Reader in) {
        JsonObject root = new Gson().fromJson(in, JsonObject.class);
        version = root.getAsJsonObject("version");
        service = root.getAsJsonObject("service");
        homeTabs = root.getAsJsonArray("home_tabs");
        goods = root.getAsJsonArray("goods");
        categories = root.getAsJsonArray("categories");
        eshop = root.getAsJsonObject("eshop");
        goodsTypes = root.getAsJsonArray("goods_types");
        freight = root.getAsJsonObject("freight");
        for (JsonElement element : root.getAsJsonArray("members")) {
            Member member = new Gson().fromJson(element, Member.class);
            if (member.cart == null) {
                member.cart = new JsonArray();
            }
            if (member.addresses == null) {
                member.addresses = new JsonArray();
            }
            if (member.favorites == null) {
                member.favorites = new JsonArray();
            }
            members.put(member.username, member);
        }
    }

    /**
     * 读取 store.json
     */
    public static ShopStore load() throws IOException {
        try (InputStream in = ShopStore.class.getResourceAsStream("store.json")) {
            if (in == null) {
                throw new IOException("store.json is not on the class path");
            }
            return new ShopStore(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads store-&lt;name&gt;.json beside this class: the seed data of one area of the stand-in
     * (an area class of ShopServer's).
     */
    public static JsonObject part(String name) {
        try (InputStream in = ShopStore.class.getResourceAsStream("store-" + name + ".json")) {
            if (in == null) {
                throw new IllegalStateException("store-" + name + ".json is not on the class path");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized Member findMember(String username) {
        return members.get(username);
    }

    /**
     * Opens a session for the member and returns its token, the value of the D_L_M cookie.
     */
    public synchronized String openSession(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, member);
        return token;
    }

    /**
     * Ends the session the token opened, if any.
     */
    public synchronized void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /**
     * Ends every session of the member.
     */
    public synchronized void closeSessions(Member member) {
        sessions.values().removeIf(m -> m == member);
    }

    /**
     * Sets the member's password to newPassword when password is the current one (both as the app
     * sends them); false when it is not, or newPassword is empty.
     */
    public synchronized boolean changePassword(Member member, String password, String newPassword) {
        if (newPassword.isEmpty() || !password.equals(member.password)) {
            return false;
        }
        member.password = newPassword;
        return true;
    }

    /**
     * The member whose session the token is, or null.
     */
    public synchronized Member sessionMember(String token) {
        return token == null ? null : sessions.get(token);
    }

    /**
     * The supplier whose field has the value, or (field gbid) whose brands hold that brand id.
     */
    public JsonObject supplierOf(String field, String value) {
        for (JsonElement element : suppliers) {
            JsonObject supplier = element.getAsJsonObject();
            if (field.equals("gbid")) {
                for (JsonElement brand : supplier.getAsJsonArray("brands")) {
                    if (value.equals(ShopServer.text(brand.getAsJsonObject(), "gbid"))) {
                        return supplier;
                    }
                }
            } else if (value.equals(ShopServer.text(supplier, field))) {
                return supplier;
            }
        }
        return null;
    }

    /**
     * How many of the store's goods belong to the brands.
     */
    public int goodsCount(List<String> brandIds) {
        int count = 0;
        for (JsonElement element : goods) {
            if (brandIds.contains(ShopServer.text(element.getAsJsonObject(), "gbrandid"))) {
                count++;
            }
        }
        return count;
    }
}
