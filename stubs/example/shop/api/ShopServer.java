package example.shop.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the shop's backend, which can't be had: an HTTP server on 127.0.0.1 (ephemeral port)
 * answering the dealer API paths the app calls at login, when the home tabs open, on logout and password
 * change and on the goods search screens, from a ShopStore; the *Area classes beside it answer the rest.
 * It takes the JSON bodies ApiService posts (string fields plus "code"; the signature is not checked)
 * and answers {msgcode, domsg, data}. Point the app at it with the system property
 * wholesale.api.base = getBaseUrl().
 * Plain HTTP/1.1 on a ServerSocket, one request per connection: com.sun.net.httpserver rewrites header
 * names ("Set-cookie"), while RetrofitUtil keeps the cookie only from a "Set-Cookie:" line.
 */
public class ShopServer {

    /**
     * 登录过期
     */
    public static final int NO_LOGIN = 8100001;
    /**
     * 账号或密码错误
     */
    public static final int LOGIN_FAILED = 1;
    /**
     * 请求的数据不存在
     */
    public static final int NOT_FOUND = 2;

    private static final String SESSION_COOKIE = "D_L_M";
    private static final int PAGE_SIZE = 20;
    /**
     * Fields every request carries (getFixedMap, paging), which are not goods filters.
     */
    /**
     * Search fields of goods/listtoseries with a meaning of their own (ordering, paging, filters the
     * store's goods don't carry, e.g. video, space), not compared with a goods field.
     */
    private static final Set<String> SEARCH_FIELDS = new HashSet<>(Arrays.asList(
            "model", "sokey", "sort", "brand", "pricemin", "pricemax", "bkey", "prop", "space",
            "list_type", "is_count", "isvideo", "isfastshipping", "position", "deng2022_coupon_id"));
    private static final Set<String> FIXED_FIELDS = new HashSet<>(Arrays.asList(
            "platform", "project", "key", "time", "ver", "uniquecode", "code", "page", "page_size", "is_index"));

    interface Endpoint {
        /**
         * @param headers response header lines the endpoint adds, e.g. "Set-Cookie: ..."
         */
        JsonObject answer(JsonObject params, ShopStore.Member member, List<String> headers);
    }

    private ShopStore store;
    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Set<String> needLogin = new HashSet<>();
    private ServerSocket server;
    /**
     * The session token of the request being answered (requests are answered one at a time on the
     * server thread).
     */
    private String requestToken;

    public ShopServer() throws IOException {
        this(ShopStore.load());
    }

    public ShopServer(ShopStore store) {
        register(store);
    }

    /**
     * Starts over from the seed data: a fresh store and areas, no sessions.
     */
    public synchronized void reset() throws IOException {
        register(ShopStore.load());
    }

    private void register(ShopStore store) {
        this.store = store;
        endpoints.clear();
        needLogin.clear();
        add("member/login", false, this::login);
        add("member/ver", false, (params, member, headers) -> ok(store.version));
        add("multipled/dengcustomservice", false, (params, member, headers) -> ok(store.service));
        add("homepagev2/main", false, (params, member, headers) -> ok(store.homeTabs));
        add("goods/list", true, this::goodsList);
        add("categoryv2/list", true, (params, member, headers) -> ok(store.categories));
        add("cart/list", true, this::cartList);
        add("cart/count", true, this::cartCount);
        add("member/info", true, (params, member, headers) -> ok(member.data));
        add("multipled/eshopconfig", true, (params, member, headers) -> ok(eshop()));
        add("member/logoff", false, (params, member, headers) -> {
            store.closeSession(requestToken);
            return ok(null);
        });
        add("member/updatepwd", true, this::updatePassword);
        add("goods/goodstype", true, (params, member, headers) -> ok(store.goodsTypes));
        add("goods/listtoseries", true, this::goodsListSeries);
        add("goods/listtorecommend", true, this::recommendListSeries);
        add("member/addrlist", true, (params, member, headers) -> ok(member.addresses));
        add("consign/getconsign", true, this::freight);
        add("member/goodsfavset", true, this::favouriteSet);
        // areas: each registers its endpoints, seeded from its own store-<area>.json
        new AccountArea(this, store);
        new HomeArea(this, store);
        new CatalogArea(this, store);
        new OrdersArea(this, store);
        new ServiceArea(this, store);
        new BusinessArea(this, store);
        new GoodsArea(this, store);
    }

    /**
     * Answers path (under /dealer/, or "legacy:" + method for the old Servicer's form posts); login: only
     * for a member with a session.
     */
    void add(String path, boolean login, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        if (login) {
            needLogin.add(path);
        }
    }

    /**
     * The endpoint answering path so far (an area taking a path over can hand on to it), or null.
     */
    Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    public void start() throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        server = socket;
        Thread thread = new Thread(() -> serve(socket), "shop-server");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws IOException {
        if (server != null) {
            server.close();
            server = null;
        }
    }

    /**
     * The base URL the old Servicer posts its forms to (wholesale.legacy.base).
     */
    public String getLegacyUrl() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/legacy/";
    }

    /**
     * The base URL of the dealer API, e.g. http://127.0.0.1:41234/dealer/
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/dealer/";
    }

    private void serve(ServerSocket socket) {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(15000);
                handle(new BufferedInputStream(client.getInputStream()), client.getOutputStream());
            } catch (IOException e) {
                // stop() closed the socket, or the client went away
            }
        }
    }

    /**
     * Reads one request ("POST /dealer/<path> HTTP/1.1", headers, Content-Length body) and answers it.
     */
    private synchronized void handle(InputStream in, OutputStream out) throws IOException {
        String[] requestLine = readLine(in).split(" ");
        Map<String, String> requestHeaders = new HashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                requestHeaders.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        byte[] body = new byte[number(requestHeaders.get("content-length"), 0)];
        for (int read = 0; read < body.length; ) {
            int n = in.read(body, read, body.length - read);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            read += n;
        }
        String target = requestLine.length > 1 ? requestLine[1].split("\\?")[0] : "";
        if (target.equals("/eshop/")) {
            send(out, "200 OK", new ArrayList<>(), "text/html; charset=utf-8", eshopPage());
            return;
        }
        String path = target.startsWith("/dealer/") ? target.substring("/dealer/".length()) : "";
        String contentType = requestHeaders.getOrDefault("content-type", "");
        JsonObject form = contentType.startsWith("application/x-www-form-urlencoded")
                ? form(new String(body, StandardCharsets.UTF_8)) : null;
        if (target.startsWith("/legacy/") && form != null) {
            path = "legacy:" + text(form, "method");
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(out, "404 Not Found", new ArrayList<>(), "{}");
            return;
        }
        List<String> headers = new ArrayList<>();
        try {
            JsonObject params = form != null ? form
                    : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (params == null) {
                params = new JsonObject();
            }
            requestToken = sessionToken(requestHeaders.get("cookie"));
            ShopStore.Member member = store.sessionMember(requestToken);
            JsonObject answer;
            if (needLogin.contains(path) && member == null) {
                answer = reply(NO_LOGIN, "登录已过期,请重新登录", null);
            } else {
                answer = endpoint.answer(params, member, headers);
            }
            send(out, "200 OK", headers, gson.toJson(answer));
        } catch (RuntimeException e) {
            send(out, "500 Internal Server Error", new ArrayList<>(), "{}");
        }
    }

    /**
     * The e-shop config, its page paths made URLs of the pages this server serves.
     */
    private JsonObject eshop() {
        JsonObject eshop = store.eshop.deepCopy();
        for (JsonElement page : eshop.getAsJsonArray("list")) {
            page.getAsJsonObject().addProperty("url", "http://127.0.0.1:" + server.getLocalPort() + text(page.getAsJsonObject(), "url"));
        }
        return eshop;
    }

    /**
     * 商城首页（/eshop/）：商店的商品与价格
     */
    private String eshopPage() {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>商城首页</title></head><body><h1>商城首页</h1><ul>");
        for (JsonElement element : store.goods) {
            JsonObject goods = element.getAsJsonObject();
            page.append("<li>").append(text(goods, "gname")).append(" ¥").append(text(goods, "gpprice")).append("</li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    /**
     * 登录：账号与密码（app 发送的形式）一致时开启会话并设置 D_L_M cookie
     */
    private JsonObject login(JsonObject params, ShopStore.Member unused, List<String> headers) {
        ShopStore.Member member = store.findMember(text(params, "username"));
        String password = text(params, "password");
        if (member == null || password.isEmpty() || !password.equals(member.password)) {
            return reply(LOGIN_FAILED, "账号或密码错误", null);
        }
        String token = store.openSession(member);
        headers.add("Set-Cookie: " + SESSION_COOKIE + "=" + token + "; path=/");
        return ok(member.data);
    }

    /**
     * 修改密码：username 须为当前会话的账号，password（原密码）与账号密码一致时改为 newpwd（均为 app 发送的形式）
     */
    private JsonObject updatePassword(JsonObject params, ShopStore.Member member, List<String> headers) {
        if (!member.username.equals(text(params, "username"))
                || !store.changePassword(member, text(params, "password"), text(params, "newpwd"))) {
            return reply(LOGIN_FAILED, "原密码错误", null);
        }
        return ok(null);
    }

    /**
     * 商品列表：按 goods/listtoseries 的条件筛选、排序（search），再按 page/page_size 分页；is_count=1 时只答 {count}
     */
    private JsonObject goodsList(JsonObject params, ShopStore.Member member, List<String> headers) {
        if ("1".equals(text(params, "is_count"))) {
            // 筛选面板：只答匹配的件数
            JsonObject count = new JsonObject();
            count.addProperty("count", String.valueOf(search(params).size()));
            return ok(count);
        }
        JsonArray matched = new JsonArray();
        search(params).forEach(matched::add);
        JsonObject answer = paged(matched, params, PAGE_SIZE);
        // count is the number of goods here
        answer.getAsJsonObject("page").addProperty("count", matched.size());
        return answer;
    }

    /**
     * 商品搜索列表：按条件筛选、按 model 排序，同 gid 的商品合为一个系列，按系列分页
     */
    private JsonObject goodsListSeries(JsonObject params, ShopStore.Member member, List<String> headers) {
        return seriesPage(search(params), params, null);
    }

    /**
     * 搜索列表后的推荐：不在搜索结果中的商品，按销量从高到低
     */
    private JsonObject recommendListSeries(JsonObject params, ShopStore.Member member, List<String> headers) {
        List<JsonObject> found = search(params);
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement element : store.goods) {
            if (!found.contains(element.getAsJsonObject())) {
                others.add(element.getAsJsonObject());
            }
        }
        others.sort((a, b) -> Double.compare(decimal(b, "sellcount"), decimal(a, "sellcount")));
        return seriesPage(others, params, "为你推荐");
    }

    private List<JsonObject> search(JsonObject params) {
        String sokey = text(params, "sokey");
        List<String> sorts = values(params, "sort");
        List<String> brands = values(params, "brand");
        String min = text(params, "pricemin");
        String max = text(params, "pricemax");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.goods) {
            JsonObject goods = element.getAsJsonObject();
            boolean match = (sokey.isEmpty() || text(goods, "gname").contains(sokey)
                    || text(goods, "gbrandname").contains(sokey) || text(goods, "gsubtitle").contains(sokey))
                    && (sorts.isEmpty() || sorts.contains(text(goods, "gsortid")))
                    && (brands.isEmpty() || brands.contains(text(goods, "gbrandid")))
                    && (min.isEmpty() || decimal(goods, "gpprice") >= Double.parseDouble(min))
                    && (max.isEmpty() || decimal(goods, "gpprice") <= Double.parseDouble(max));
            for (Map.Entry<String, JsonElement> filter : params.entrySet()) {
                // a parameter naming a goods field filters by it; others (e.g. a link's name) are no filter
                if (match && !FIXED_FIELDS.contains(filter.getKey()) && !SEARCH_FIELDS.contains(filter.getKey())
                        && goods.has(filter.getKey()) && !text(params, filter.getKey()).isEmpty()) {
                    match = values(params, filter.getKey()).contains(text(goods, filter.getKey()));
                }
            }
            if (match) {
                found.add(goods);
            }
        }
        sortByModel(found, text(params, "model"));
        return found;
    }

    /**
     * 按 gid 合并为系列（[{index, list: [商品卡片]}]），再按 page/page_size 分页
     */
    private JsonObject seriesPage(List<JsonObject> found, JsonObject params, String showTitle) {
        Map<String, JsonObject> series = new LinkedHashMap<>();
        for (JsonObject goods : found) {
            JsonObject group = series.get(text(goods, "gid"));
            if (group == null) {
                group = new JsonObject();
                group.addProperty("index", 0);
                group.add("list", new JsonArray());
                series.put(text(goods, "gid"), group);
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", text(goods, "gpid"));
            item.addProperty("pic_url", text(goods, "gpimage"));
            item.addProperty("sell_count", text(goods, "sellcount"));
            item.add("title_2", shown(text(goods, "gname"), false));
            item.add("price", shown(text(goods, "gpprice"), false));
            item.add("money_name", shown("¥", false));
            item.add("retail_price", shown(text(goods, "gppriceoriginal"), true));
            item.add("sell_count_2", shown("销量" + text(goods, "sellcount"), false));
            group.getAsJsonArray("list").add(item);
        }
        JsonArray all = new JsonArray();
        series.values().forEach(all::add);
        JsonObject answer = paged(all, params, PAGE_SIZE);
        if (showTitle != null) {
            answer.addProperty("show_title", showTitle);
        }
        return answer;
    }

    private static JsonObject shown(String text, boolean strikethrough) {
        JsonObject item = new JsonObject();
        item.addProperty("text", text);
        item.addProperty("isstrikethru", strikethrough ? "1" : "0");
        return item;
    }

    private JsonObject findGoods(String field, String value) {
        for (JsonElement element : store.goods) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * 运费：按收货省份取快递费
     */
    private JsonObject freight(JsonObject params, ShopStore.Member member, List<String> headers) {
        if (findGoods("gpid", text(params, "goods_id")) == null) {
            return reply(NOT_FOUND, "商品不存在", null);
        }
        String fee = text(store.freight, text(params, "province"));
        if (fee.isEmpty()) {
            return reply(NOT_FOUND, "该地区暂不配送", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("express_fee", fee);
        return ok(data);
    }

    /**
     * 收藏/取消收藏：goods_ids 中的商品在收藏中则移出，否则加入；isset 为操作后是否已收藏
     */
    private JsonObject favouriteSet(JsonObject params, ShopStore.Member member, List<String> headers) {
        boolean isSet = false;
        synchronized (store) {
            for (String id : text(params, "goods_ids").split(",")) {
                if (findGoods("gpid", id) == null) {
                    return reply(NOT_FOUND, "商品不存在", null);
                }
                JsonElement gpid = new com.google.gson.JsonPrimitive(id);
                isSet = !member.favorites.remove(gpid);
                if (isSet) {
                    member.favorites.add(gpid);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isset", isSet);
        return ok(data);
    }

    /**
     * 购物车列表：取该类型（"" 普通，"Preheat" 预约）的购物车商品，按商家分组
     */
    private JsonObject cartList(JsonObject params, ShopStore.Member member, List<String> headers) {
        String type = text(params, "type");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement element : member.cart) {
            JsonObject line = element.getAsJsonObject();
            if (!type.equals(text(line, "type"))) {
                continue;
            }
            String supplierId = text(line, "supplier_id");
            JsonObject group = groups.get(supplierId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("supplier_id", supplierId);
                group.addProperty("supplier_name", text(line, "supplier_name"));
                group.addProperty("brand_name", text(line, "brand_name"));
                group.add("list", new JsonArray());
                groups.put(supplierId, group);
            }
            // the app takes a row with a supplier_id for a group header
            JsonObject goodsLine = line.deepCopy();
            goodsLine.remove("supplier_id");
            group.getAsJsonArray("list").add(goodsLine);
        }
        JsonArray data = new JsonArray();
        for (JsonObject group : groups.values()) {
            data.add(group);
        }
        return ok(data);
    }

    /**
     * 购物车数量：该类型购物车商品件数之和
     */
    private JsonObject cartCount(JsonObject params, ShopStore.Member member, List<String> headers) {
        String type = text(params, "type");
        int count = 0;
        for (JsonElement element : member.cart) {
            JsonObject line = element.getAsJsonObject();
            if (type.equals(text(line, "type"))) {
                count += line.get("number").getAsInt();
            }
        }
        return reply(0, "", gson.toJsonTree(count));
    }

    /**
     * Sorts goods by the list's model: price / sell (ascending, or descending with a "desc" end),
     * hot (best sellers first), new (newest first); any other model keeps the order.
     */
    static void sortByModel(List<JsonObject> found, String model) {
        if (model.startsWith("price")) {
            found.sort((a, b) -> Double.compare(decimal(a, "gpprice"), decimal(b, "gpprice")));
        } else if (model.startsWith("sell") || model.equals("hot")) {
            found.sort((a, b) -> Double.compare(decimal(a, "sellcount"), decimal(b, "sellcount")));
        } else if (model.equals("new")) {
            found.sort((a, b) -> Double.compare(decimal(a, "gpid"), decimal(b, "gpid")));
        }
        if (model.endsWith("desc") || model.equals("hot") || model.equals("new")) {
            java.util.Collections.reverse(found);
        }
    }

    /**
     * One page (page; page_size, pagesize, limit or the given size) of items, with the page info
     * the lists read.
     */
    static JsonObject paged(JsonArray items, JsonObject params, int defaultSize) {
        int pageSize = number(params, "page_size", number(params, "pagesize", number(params, "limit", defaultSize)));
        int current = number(params, "page", 1);
        int totalPages = Math.max(1, (items.size() + pageSize - 1) / pageSize);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("current", current);
        pageInfo.addProperty("last", totalPages);
        pageInfo.addProperty("total_pages", totalPages);
        // count is the number of pages (the screens page up to it), total the number of items
        pageInfo.addProperty("count", totalPages);
        pageInfo.addProperty("size", pageSize);
        pageInfo.addProperty("total", String.valueOf(items.size()));
        JsonObject answer = ok(page(items, current, pageSize));
        answer.add("page", pageInfo);
        return answer;
    }

    static JsonArray page(JsonArray all, int page, int pageSize) {
        JsonArray items = new JsonArray();
        for (int i = Math.max(page - 1, 0) * pageSize; i < all.size() && items.size() < pageSize; i++) {
            items.add(all.get(i));
        }
        return items;
    }

    static JsonObject ok(JsonElement data) {
        return reply(0, "", data);
    }

    static JsonObject reply(int msgcode, String domsg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msgcode", msgcode);
        answer.addProperty("domsg", domsg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static List<String> values(JsonObject object, String name) {
        String value = text(object, name);
        return value.isEmpty() ? new ArrayList<>() : Arrays.asList(value.split(","));
    }

    static double decimal(JsonObject object, String name) {
        String value = text(object, name);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    static int number(JsonObject object, String name, int defaultValue) {
        return number(text(object, name), defaultValue);
    }

    static int number(String value, int defaultValue) {
        try {
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The fields of a form body (a=1&b=2) as JSON strings.
     */
    private static JsonObject form(String body) throws java.io.UnsupportedEncodingException {
        JsonObject fields = new JsonObject();
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (!nameValue[0].isEmpty()) {
                fields.addProperty(java.net.URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? java.net.URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return fields;
    }

    private static String sessionToken(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String cookie : cookieHeader.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                return pair[1];
            }
        }
        return null;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static void send(OutputStream out, String status, List<String> headers, String json) throws IOException {
        send(out, status, headers, "application/json; charset=utf-8", json);
    }

    private static void send(OutputStream out, String status, List<String> headers, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n")
                .append("Content-Type: ").append(type).append("\r\n")
                .append("Content-Length: ").append(bytes.length).append("\r\n")
                .append("Connection: close\r\n");
        for (String header : headers) {
            head.append(header).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }
}
