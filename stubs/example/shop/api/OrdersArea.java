package example.shop.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static example.shop.api.ShopServer.NOT_FOUND;
import static example.shop.api.ShopServer.decimal;
import static example.shop.api.ShopServer.number;
import static example.shop.api.ShopServer.ok;
import static example.shop.api.ShopServer.page;
import static example.shop.api.ShopServer.paged;
import static example.shop.api.ShopServer.reply;
import static example.shop.api.ShopServer.text;
import static example.shop.api.ShopServer.values;

/**
 * Stand-in for the shop's backend, which can't be had: order confirmation and creation, the cashier
 * (pay types, balance and combined payment, pay state, web pay pages), my orders (states, list,
 * detail, cancel, confirm receipt, logistics, reviews), delivery addresses and the region picker, my
 * logistics companies and booking orders. Seeded from store-orders.json:
 * <ul>
 * <li>"suppliers": per supplier id, {express_fee, free_over, rem, rules: [{name, percent}]}: express
 * freight of a supplier's part of an order, waived from free_over goods money on.</li>
 * <li>"logistics": the logistics companies of the order's dialog [{id, name, phone}]; "picks": their
 * pick-up points [{id, address}].</li>
 * <li>"pay_types": the cashier's pay types [{name, value, image, description}].</li>
 * <li>"areas": the region tree [{id, name, topid}] (topid 0: provinces).</li>
 * <li>"times": the order filter's time ranges [{title, start_time, finish_time}].</li>
 * <li>"members": per username {balance, pay_password (as the app sends it), sample_coupons
 * (SampleCouponItem; max_money is the least goods money it needs), deng_coupons (DengCouponItem plus
 * save: the money it takes off, min_money: the least goods money it needs), points (DengPointList),
 * orders, logistics (LogisticInfo), booking_orders (BookOrderItem)}.</li>
 * </ul>
 * Orders are kept as the app reads them (OrderInfoData): a "Master" order holds one "Child" order per
 * supplier (child_list), each child holds its goods lines (order_goods_list) with their own state.
 */
class OrdersArea {

    private static final String TO_PAY = "ToBeProcessed";
    private static final String TO_SHIP = "ToBeShipped";
    private static final String SHIPPED = "Shipped";
    private static final String RECEIVED = "TheReceiptOfGoods";
    private static final String COMPLETE = "Complete";
    private static final String CANCELLED = "Cancel";
    private static final Map<String, String> STATE_NAMES = new LinkedHashMap<>();

    static {
        STATE_NAMES.put("", "全部");
        STATE_NAMES.put(TO_PAY, "待付款");
        STATE_NAMES.put(TO_SHIP, "待发货");
        STATE_NAMES.put(SHIPPED, "待收货");
        STATE_NAMES.put(RECEIVED, "待评价");
        STATE_NAMES.put(COMPLETE, "已完成");
        STATE_NAMES.put(CANCELLED, "已取消");
    }

    private final ShopStore store;
    private final JsonObject seed;
    private final Map<String, JsonObject> members = new HashMap<>();
    private int nextId = 9000;

    OrdersArea(ShopServer server, ShopStore store) {
        this.store = store;
        this.seed = ShopStore.part("orders");
        server.add("order/confirm", true, (p, m, h) -> confirm(p, m, false));
        server.add("order/create", true, (p, m, h) -> confirm(p, m, true));
        server.add("member/consignlist", true, (p, m, h) -> ok(seed.getAsJsonArray("logistics")));
        server.add("member/consigncitylist", true, (p, m, h) -> ok(seed.getAsJsonArray("picks")));
        server.add("multipled/freightrulelist", true, this::freightRules);
        server.add("member/samplecouponlist", true, this::sampleCoupons);
        server.add("order/paytypelist", true, this::payTypes);
        server.add("order/pay_deng", true, this::payBalance);
        server.add("order/checkpay", true, (p, m, h) -> {
            JsonObject order = order(m, text(p, "order_id"));
            return order == null ? reply(NOT_FOUND, "订单不存在", null)
                    : ok(new com.google.gson.JsonPrimitive(TO_PAY.equals(text(order, "order_state")) ? 0 : 1));
        });
        server.add("order/yeepay", true, this::yeePay);
        server.add("order/paydata", true, this::payData);
        server.add("order/state", true, (p, m, h) -> ok(states()));
        server.add("order/conditions", true, this::conditions);
        server.add("order/list", true, this::orderList);
        server.add("order/info", true, this::orderInfo);
        server.add("order/tobecancel", true, this::cancel);
        server.add("order/tobereceipt", true, this::receipt);
        server.add("order/logisticsinfo", true, this::logisticsInfo);
        server.add("order/tobereview", true, this::review);
        server.add("comment/imgsts", true, (p, m, h) -> ok(imageSts()));
        server.add("comment/videosts", true, (p, m, h) -> ok(videoSts(p)));
        server.add("comment/add", true, this::commentAdd);
        server.add("member/addradd", true, (p, m, h) -> saveAddress(p, m, null));
        server.add("member/addrupdate", true, (p, m, h) -> saveAddress(p, m, text(p, "address_id")));
        server.add("member/addrdel", true, this::deleteAddress);
        server.add("member/addrsetdef", true, this::defaultAddress);
        server.add("multipled/arealist", true, this::areas);
        server.add("member/customconsignlist", true, (p, m, h) -> paged(mine(m).getAsJsonArray("logistics"), p, 10));
        server.add("member/customconsignadd", true, (p, m, h) -> saveLogistics(p, m, null));
        server.add("member/customconsignupdate", true, (p, m, h) -> saveLogistics(p, m, text(p, "cc_id")));
        server.add("member/customconsigndel", true, this::deleteLogistics);
        server.add("Bookingorder/list", true, this::bookingList);
        for (String method : new String[]{"esModulepay.WxAppPay", "esModulepay.UnionPay", "esModulepay.TaoBaoPay",
                "order.WeiXinPay", "order.TaoBaoPay", "order.UnionPay"}) {
            server.add("legacy:" + method, false, (p, m, h) -> legacyPay(p, method));
        }
    }

    /**
     * The member's own data of this area (from the seed, or empty).
     */
    private JsonObject mine(ShopStore.Member member) {
        return members.computeIfAbsent(member.username, name -> {
            JsonObject data = seed.getAsJsonObject("members").has(name)
                    ? seed.getAsJsonObject("members").getAsJsonObject(name).deepCopy() : new JsonObject();
            for (String list : new String[]{"sample_coupons", "deng_coupons", "orders", "logistics", "booking_orders"}) {
                if (!data.has(list)) {
                    data.add(list, new JsonArray());
                }
            }
            if (!data.has("balance")) {
                data.addProperty("balance", "0.00");
            }
            // a master's child_list holds the very child orders of the list
            for (JsonElement element : data.getAsJsonArray("orders")) {
                JsonObject master = element.getAsJsonObject();
                if ("Master".equals(text(master, "type"))) {
                    JsonArray children = new JsonArray();
                    for (JsonElement child : data.getAsJsonArray("orders")) {
                        if (text(master, "id").equals(text(child.getAsJsonObject(), "master_order_id"))) {
                            children.add(child);
                        }
                    }
                    master.add("child_list", children);
                }
            }
            return data;
        });
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- order confirmation and creation ----

    /**
     * 确认订单 / 提交订单：按购物车（cart_ids）、立即购买的商品（goods_json）或预约单（b_orderid）取商品，
     * 按供应商分单；配送（Express）按供应商运费规则收运费，物流（Logistics）到付；减去现金券、灯网券与灯豆抵扣。
     * create 时需有收货地址（及物流时的物流公司），生成主订单与各供应商子订单并移出购物车。
     */
    private JsonObject confirm(JsonObject params, ShopStore.Member member, boolean create) {
        JsonObject mine = mine(member);
        List<JsonObject> lines = new ArrayList<>();
        List<String> cartIds = values(params, "cart_ids");
        JsonObject booking = null;
        if (!text(params, "b_orderid").isEmpty()) {
            booking = find(mine.getAsJsonArray("booking_orders"), "id", text(params, "b_orderid"));
            if (booking == null) {
                return reply(NOT_FOUND, "预约单不存在", null);
            }
            for (JsonElement element : booking.getAsJsonArray("order_goods")) {
                JsonObject goods = goodsBean(text(element.getAsJsonObject(), "goods_id"));
                if (goods != null) {
                    lines.add(line(goods, text(element.getAsJsonObject(), "number")));
                }
            }
        } else if (!cartIds.isEmpty()) {
            for (JsonElement element : member.cart) {
                JsonObject cart = element.getAsJsonObject();
                if (cartIds.contains(text(cart, "cart_id"))) {
                    lines.add(line(cart.getAsJsonObject("goods"), text(cart, "number")));
                }
            }
        } else if (!text(params, "goods_json").isEmpty()) {
            for (JsonElement element : new JsonParser().parse(text(params, "goods_json")).getAsJsonArray()) {
                JsonObject goods = goodsBean(text(element.getAsJsonObject(), "goods_id"));
                if (goods == null) {
                    return reply(NOT_FOUND, "商品不存在", null);
                }
                lines.add(line(goods, text(element.getAsJsonObject(), "num")));
            }
        }
        if (lines.isEmpty()) {
            return reply(NOT_FOUND, "请选择商品", null);
        }
        JsonObject address = null;
        for (JsonElement element : member.addresses) {
            JsonObject candidate = element.getAsJsonObject();
            if (text(params, "address_id").isEmpty() ? candidate.get("is_default").getAsBoolean()
                    : text(candidate, "id").equals(text(params, "address_id"))) {
                address = candidate;
            }
        }
        if (address == null && text(params, "address_id").isEmpty() && member.addresses.size() > 0) {
            address = member.addresses.get(0).getAsJsonObject();
        }
        String consignType = text(params, "consign_type").isEmpty() ? "Express" : text(params, "consign_type");
        Map<String, String> remarks = new HashMap<>();
        if (!text(params, "order_rem_json").isEmpty()) {
            for (JsonElement element : new JsonParser().parse(text(params, "order_rem_json")).getAsJsonArray()) {
                remarks.put(text(element.getAsJsonObject(), "supplier_id"), text(element.getAsJsonObject(), "rem"));
            }
        }

        Map<String, JsonObject> groups = new LinkedHashMap<>();
        double goodsMoney = 0;
        double freight = 0;
        for (JsonObject line : lines) {
            JsonObject goods = line.getAsJsonObject("goods");
            String supplierId = text(goods, "prop_maker_id");
            JsonObject group = groups.get(supplierId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("supplier_id", supplierId);
                group.addProperty("supplier_name", text(goods, "prop_maker_name"));
                group.addProperty("brand_name", text(goods, "brand_name"));
                group.addProperty("order_rem", remarks.getOrDefault(supplierId, ""));
                group.addProperty("is_allow_useL_lgistics", "1");
                group.addProperty("lgistics_rem", "");
                group.add("list", new JsonArray());
                group.addProperty("goods_money", "0");
                groups.put(supplierId, group);
            }
            group.getAsJsonArray("list").add(line);
            group.addProperty("goods_money", money(decimal(group, "goods_money")
                    + decimal(goods, "price") * number(line, "number", 0)));
        }
        for (JsonObject group : groups.values()) {
            JsonObject rule = seed.getAsJsonObject("suppliers").getAsJsonObject(text(group, "supplier_id"));
            double fee = 0;
            if (rule != null && "Express".equals(consignType)
                    && decimal(group, "goods_money") < decimal(rule, "free_over")) {
                fee = decimal(rule, "express_fee");
            }
            group.addProperty("consign_money", money(fee));
            group.addProperty("consign_rem", rule == null ? "" : text(rule, "rem"));
            group.addProperty("order_money", money(decimal(group, "goods_money") + fee));
            goodsMoney += decimal(group, "goods_money");
            freight += fee;
        }

        JsonObject data = new JsonObject();
        double total = goodsMoney + freight;
        // 现金券：所选券（须满足最低金额）抵扣
        JsonArray samples = new JsonArray();
        for (JsonElement element : mine.getAsJsonArray("sample_coupons")) {
            if (number(element.getAsJsonObject(), "usable", 1) == 1
                    && goodsMoney >= decimal(element.getAsJsonObject(), "max_money")) {
                samples.add(element);
            }
        }
        JsonObject sample = find(samples, "id", text(params, "sample_coupon_id"));
        double sampleSave = sample == null ? 0 : Math.min(decimal(sample, "money"), total);
        total -= sampleSave;
        data.add("sample_list", samples);
        data.addProperty("sample_coupon_id", sample == null ? "" : text(sample, "id"));
        data.addProperty("sample_save_money", money(sampleSave));
        // 灯网券：所选（deng2022_coupon_id）的券；首次确认（is_reload 非 1）时默认第一张满足条件的券
        JsonArray dengCoupons = new JsonArray();
        String dengId = params.has("deng2022_coupon_id") || "1".equals(text(params, "is_reload"))
                ? text(params, "deng2022_coupon_id") : null;
        double dengSave = 0;
        for (JsonElement element : mine.getAsJsonArray("deng_coupons")) {
            JsonObject coupon = element.getAsJsonObject().deepCopy();
            JsonObject info = coupon.getAsJsonObject("info");
            boolean chosen = dengId == null ? dengSave == 0 : text(info, "id").equals(dengId);
            if (chosen && goodsMoney >= decimal(coupon, "min_money")) {
                dengSave = Math.min(decimal(coupon, "save"), total);
                coupon.addProperty("checked", 1);
            } else {
                coupon.addProperty("checked", 0);
            }
            dengCoupons.add(coupon);
        }
        total -= dengSave;
        data.add("deng2022_coupons", dengCoupons);
        data.addProperty("deng2022_coupons_money", "-¥" + money(dengSave));
        // 灯豆抵扣：所选档位（deng2022_point_sku_id）的金额，不超过会员灯豆
        JsonObject points = mine.has("points") ? mine.getAsJsonObject("points").deepCopy() : null;
        double pointSave = 0;
        if (points != null) {
            for (JsonElement element : points.getAsJsonArray("list")) {
                JsonObject item = element.getAsJsonObject();
                boolean chosen = text(item, "deng2022_point_sku_id").equals(text(params, "deng2022_point_sku_id"));
                item.addProperty("checked", chosen ? 1 : 0);
                if (chosen && decimal(item, "deng2022_point") <= decimal(points, "member_point")) {
                    pointSave = Math.min(decimal(item, "money"), total);
                }
            }
            data.add("deng2022_point_list", points);
        }
        total -= pointSave;
        data.addProperty("deng2022_point_money", "-¥" + money(pointSave));

        JsonArray orderList = new JsonArray();
        groups.values().forEach(orderList::add);
        data.add("order_list", orderList);
        data.addProperty("goods_money", money(goodsMoney));
        data.addProperty("consign_money", money(freight));
        data.addProperty("install_money", "0.00");
        data.addProperty("save_money", money(sampleSave + dengSave + pointSave));
        data.addProperty("order_money", money(total));
        data.addProperty("member_point", String.valueOf((int) total));
        data.addProperty("consign_type", consignType);
        data.addProperty("is_allow_use_express", 1);
        data.addProperty("isshowremark", 1);
        data.addProperty("ownerremarks", text(params, "ownerremarks"));
        data.addProperty("logistics_id", text(params, "logistics_id"));
        data.addProperty("logistics_name", text(params, "logistics_name"));
        data.addProperty("logistics_phone", text(params, "logistics_phone"));
        data.addProperty("logistics_address", text(params, "logistics_address"));
        if (address != null) {
            data.add("deliver_address", address);
        } else {
            data.addProperty("deliver_address_rem", "您还没有收货地址，请先添加收货地址");
        }
        if (!create) {
            return ok(data);
        }

        if (address == null) {
            return reply(NOT_FOUND, "请选择收货地址", null);
        }
        if ("Logistics".equals(consignType) && text(params, "logistics_name").isEmpty()) {
            return reply(NOT_FOUND, "请选择物流公司", null);
        }
        JsonObject master = newOrder("Master", address, data);
        master.addProperty("money", money(total));
        master.addProperty("goods_money", money(goodsMoney));
        master.addProperty("consign_money", money(freight));
        master.addProperty("sample_save_money", money(sampleSave));
        master.addProperty("deng2022_coupons_money", "-¥" + money(dengSave));
        master.addProperty("deng2022_point_money", "-¥" + money(pointSave));
        master.addProperty("order_point", String.valueOf((int) total));
        JsonArray children = new JsonArray();
        for (JsonObject group : groups.values()) {
            JsonObject child = newOrder("Child", address, data);
            child.addProperty("supplier_id", text(group, "supplier_id"));
            child.addProperty("supplier_name", text(group, "supplier_name"));
            child.addProperty("master_order_id", text(master, "id"));
            child.addProperty("master_order_number", text(master, "order_number"));
            child.addProperty("goods_money", text(group, "goods_money"));
            child.addProperty("consign_money", text(group, "consign_money"));
            child.addProperty("money", text(group, "order_money"));
            child.addProperty("order_rem", text(group, "order_rem"));
            child.addProperty("order_point", String.valueOf((int) decimal(group, "order_money")));
            JsonArray goodsLines = new JsonArray();
            for (JsonElement element : group.getAsJsonArray("list")) {
                JsonObject goods = element.getAsJsonObject().getAsJsonObject("goods");
                JsonObject item = new JsonObject();
                item.addProperty("order_goods_id", newId());
                item.addProperty("order_id", text(child, "id"));
                item.addProperty("order_number", text(child, "order_number"));
                item.addProperty("goods_id", text(goods, "goods_id"));
                item.addProperty("title", text(goods, "title"));
                item.addProperty("model_number", text(goods, "model_number"));
                item.addProperty("brand_id", text(goods, "brand_id"));
                item.addProperty("brand_name", text(goods, "brand_name"));
                item.addProperty("image", text(goods, "image"));
                item.addProperty("price", text(goods, "price"));
                item.addProperty("number", text(element.getAsJsonObject(), "number"));
                item.addProperty("sumprice", money(decimal(goods, "price") * number(element.getAsJsonObject(), "number", 0)));
                item.addProperty("money", text(item, "sumprice"));
                item.addProperty("consign_money", "0.00");
                item.add("sku", new JsonArray());
                goodsLines.add(item);
            }
            child.add("order_goods_list", goodsLines);
            setState(child, TO_PAY);
            children.add(child);
            mine.getAsJsonArray("orders").add(child);
        }
        master.add("child_list", children);
        setState(master, TO_PAY);
        mine.getAsJsonArray("orders").add(master);
        if (!cartIds.isEmpty()) {
            JsonArray kept = new JsonArray();
            for (JsonElement element : member.cart) {
                if (!cartIds.contains(text(element.getAsJsonObject(), "cart_id"))) {
                    kept.add(element);
                }
            }
            member.cart = kept;
        }
        if (booking != null) {
            booking.addProperty("state", "Generated");
            booking.addProperty("state_name", "已生成订单");
        }
        if (sample != null) {
            JsonObject used = find(mine.getAsJsonArray("sample_coupons"), "id", text(sample, "id"));
            used.addProperty("usable", 0);
        }
        if (pointSave > 0) {
            for (JsonElement element : points.getAsJsonArray("list")) {
                if (element.getAsJsonObject().get("checked").getAsInt() == 1) {
                    JsonObject memberPoints = mine.getAsJsonObject("points");
                    memberPoints.addProperty("member_point", String.valueOf(
                            (int) (decimal(memberPoints, "member_point") - decimal(element.getAsJsonObject(), "deng2022_point"))));
                }
            }
        }
        JsonObject created = new JsonObject();
        created.addProperty("order_id", text(master, "id"));
        created.addProperty("order_number", text(master, "order_number"));
        created.addProperty("order_money", text(master, "money"));
        return ok(created);
    }

    private JsonObject newOrder(String type, JsonObject address, JsonObject confirm) {
        JsonObject order = new JsonObject();
        String id = newId();
        order.addProperty("id", id);
        order.addProperty("type", type);
        order.addProperty("order_number", "DD" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + id);
        order.addProperty("time", now());
        order.addProperty("consignee", text(address, "consignee"));
        order.addProperty("phone", text(address, "mobile"));
        order.add("address", address.getAsJsonObject("address"));
        order.addProperty("consign_type_name", "Logistics".equals(text(confirm, "consign_type")) ? "物流" : "送货上门");
        order.addProperty("ownerremarks", text(confirm, "ownerremarks"));
        order.addProperty("install_money", "0.00");
        return order;
    }

    /**
     * 商品详情中的商品（按 gpid）作为确认订单的商品（GoodsBean），供应商按品牌取自商店的供应商表
     */
    private JsonObject goodsBean(String gpid) {
        for (JsonElement element : store.goods) {
            JsonObject goods = element.getAsJsonObject();
            if (text(goods, "gpid").equals(gpid)) {
                JsonObject supplier = store.supplierOf("gbid", text(goods, "gbrandid"));
                JsonObject bean = new JsonObject();
                bean.addProperty("goods_id", gpid);
                bean.addProperty("series_id", text(goods, "gid"));
                bean.addProperty("model_number", text(goods, "gsubtitle"));
                bean.addProperty("price", text(goods, "gpprice"));
                bean.addProperty("title", text(goods, "gname"));
                bean.addProperty("brand_id", text(goods, "gbrandid"));
                bean.addProperty("brand_name", text(goods, "gbrandname"));
                bean.addProperty("image", text(goods, "gpimage"));
                bean.addProperty("min_buy_number", text(goods, "gpminbuynum"));
                bean.addProperty("prop_maker_id", supplier == null ? "" : text(supplier, "mmpid"));
                bean.addProperty("prop_maker_name", supplier == null ? "" : text(supplier, "name"));
                return bean;
            }
        }
        return null;
    }

    private static JsonObject line(JsonObject goods, String number) {
        JsonObject line = new JsonObject();
        line.addProperty("number", number);
        line.addProperty("goods_id", text(goods, "goods_id"));
        line.add("goods", goods.deepCopy());
        line.addProperty("consign_money", "0.00");
        line.addProperty("install_money", "0.00");
        line.addProperty("save_money", "0.00");
        return line;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * 运费规则：供应商的快递运费与包邮门槛，及其规则表
     */
    private JsonObject freightRules(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject rule = seed.getAsJsonObject("suppliers").getAsJsonObject(text(params, "supplier_id"));
        return rule == null ? reply(NOT_FOUND, "暂无运费规则", null) : ok(rule.getAsJsonArray("rules"));
    }

    /**
     * 现金券（我的现金券与确认订单共用）：usable 1 只列可用的，0 或不带时全部，分页
     */
    private JsonObject sampleCoupons(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray matched = new JsonArray();
        for (JsonElement element : mine(member).getAsJsonArray("sample_coupons")) {
            if (number(params, "usable", 0) == 0
                    || text(element.getAsJsonObject(), "usable").equals(text(params, "usable"))) {
                matched.add(element);
            }
        }
        return paged(matched, params, 10);
    }

    // ---- cashier and payment ----

    private JsonObject order(ShopStore.Member member, String id) {
        return find(mine(member).getAsJsonArray("orders"), "id", id);
    }

    /**
     * 支付方式：余额一项带余额、可用金额与组合支付时余额支付的部分
     */
    private JsonObject payTypes(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject order = order(member, text(params, "order_id"));
        if (order == null) {
            return reply(NOT_FOUND, "订单不存在", null);
        }
        if (!TO_PAY.equals(text(order, "order_state"))) {
            return reply(NOT_FOUND, "订单已支付或已取消", null);
        }
        double balance = decimal(mine(member), "balance");
        JsonArray types = seed.getAsJsonArray("pay_types").deepCopy();
        for (JsonElement element : types) {
            JsonObject type = element.getAsJsonObject();
            if ("ACCOUNT_BALANCE".equals(text(type, "value"))) {
                type.addProperty("money", money(balance));
                type.addProperty("pay_money", money(Math.min(balance, decimal(order, "money"))));
                type.addProperty("combined_pay_money", money(Math.max(decimal(order, "money") - balance, 0)));
            }
        }
        return ok(types);
    }

    /**
     * 余额支付：支付密码正确时以余额付清；combined_type 时余额付一部分，其余由该方式（小程序）支付
     */
    private JsonObject payBalance(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject mine = mine(member);
        JsonObject order = order(member, text(params, "order_id"));
        if (order == null || !TO_PAY.equals(text(order, "order_state"))) {
            return reply(NOT_FOUND, "订单不存在或已支付", null);
        }
        if (!text(params, "password").equals(text(mine, "pay_password"))) {
            return reply(NOT_FOUND, "支付密码错误", null);
        }
        double balance = decimal(mine, "balance");
        double due = decimal(order, "money") - decimal(order, "paid_money");
        String combined = text(params, "combined_type");
        if (combined.isEmpty()) {
            if (balance < due) {
                return reply(NOT_FOUND, "余额不足", null);
            }
            mine.addProperty("balance", money(balance - due));
            paid(order);
            return ok(null);
        }
        mine.addProperty("balance", money(0));
        order.addProperty("paid_money", money(decimal(order, "paid_money") + balance));
        return ok(miniProgram(order, combined, due - balance));
    }

    private JsonObject miniProgram(JsonObject order, String type, double amount) {
        JsonObject data = new JsonObject();
        data.addProperty("original_id", "gh_shop_pay");
        data.addProperty("path", "pages/pay/index?order_id=" + text(order, "id") + "&money=" + money(amount));
        data.addProperty("url", "alipays://platformapi/startapp?appId=shop&page=pages/pay/index%3Forder_id%3D"
                + text(order, "id"));
        data.addProperty("time_out", "60");
        data.addProperty("type", type);
        return data;
    }

    /**
     * 小程序支付数据
     */
    private JsonObject payData(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject order = order(member, text(params, "order_id"));
        if (order == null || !TO_PAY.equals(text(order, "order_state"))) {
            return reply(NOT_FOUND, "订单不存在或已支付", null);
        }
        return ok(miniProgram(order, text(params, "type"), decimal(order, "money") - decimal(order, "paid_money")));
    }

    /**
     * 易宝等网页支付：答复支付页地址
     */
    private JsonObject yeePay(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject order = order(member, text(params, "order_id"));
        if (order == null || !TO_PAY.equals(text(order, "order_state"))) {
            return reply(NOT_FOUND, "订单不存在或已支付", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "https://pay.shop.example/yeepay?type=" + text(params, "type")
                + "&order_number=" + text(order, "order_number") + "&money=" + text(order, "money"));
        return ok(data);
    }

    /**
     * 商城网页内的支付（旧接口表单，orderid 为商城订单）：微信答复调起支付的参数，支付宝答复订单信息串，
     * 银联答复交易流水号（tn）
     */
    private JsonObject legacyPay(JsonObject params, String method) {
        String orderId = text(params, "orderid");
        if (orderId.isEmpty()) {
            return reply(NOT_FOUND, "订单不存在", null);
        }
        if (method.endsWith("WxAppPay") || method.endsWith("WeiXinPay")) {
            JsonObject data = new JsonObject();
            data.addProperty("appid", "wxstandin");
            data.addProperty("partnerid", "1900000001");
            data.addProperty("prepayid", "wx" + orderId);
            data.addProperty("noncestr", "n" + orderId);
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("sign", "standin");
            return ok(data);
        }
        if (method.endsWith("TaoBaoPay")) {
            return ok(new com.google.gson.JsonPrimitive("out_trade_no=\"" + orderId + "\"&subject=\"shop order\"&sign=\"standin\""));
        }
        return ok(new com.google.gson.JsonPrimitive("TN" + orderId));
    }

    /**
     * 主订单付清：主单与子单及其商品转为待发货
     */
    private void paid(JsonObject master) {
        setState(master, TO_SHIP);
        for (JsonElement element : master.getAsJsonArray("child_list")) {
            setState(element.getAsJsonObject(), TO_SHIP);
        }
    }

    /**
     * Sets an order's state, its goods lines' and, for a master, its children's (the children kept in
     * the order list are the same objects as in child_list).
     */
    private void setState(JsonObject order, String state) {
        order.addProperty("order_state", state);
        order.addProperty("order_state_name", STATE_NAMES.get(state));
        if (order.has("order_goods_list")) {
            for (JsonElement element : order.getAsJsonArray("order_goods_list")) {
                element.getAsJsonObject().addProperty("state", state);
                element.getAsJsonObject().addProperty("state_name", STATE_NAMES.get(state));
                element.getAsJsonObject().addProperty("order_state_name", STATE_NAMES.get(state));
            }
        }
        if (order.has("child_list")) {
            for (JsonElement element : order.getAsJsonArray("child_list")) {
                setState(element.getAsJsonObject(), state);
            }
        }
    }

    // ---- my orders ----

    private static JsonArray states() {
        JsonArray states = new JsonArray();
        for (Map.Entry<String, String> state : STATE_NAMES.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", state.getValue());
            item.addProperty("value", state.getKey());
            states.add(item);
        }
        return states;
    }

    /**
     * 订单筛选条件：下单时间段与订单状态
     */
    private JsonObject conditions(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject data = new JsonObject();
        data.add("time", seed.getAsJsonArray("times"));
        data.add("orderState", states());
        return ok(data);
    }

    /**
     * 我的订单：子订单（非主单），按状态、关键字（订单号或商品名）、下单时间段（yyyy-MM-dd HH:mm:ss）筛选，新的在前，分页
     */
    private JsonObject orderList(JsonObject params, ShopStore.Member member, List<String> headers) {
        String state = text(params, "state");
        String sokey = text(params, "sokey");
        String start = text(params, "start_time");
        String finish = text(params, "finish_time");
        JsonArray matched = new JsonArray();
        JsonArray orders = mine(member).getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if ("Master".equals(text(order, "type"))
                    || (!state.isEmpty() && !state.equals(text(order, "order_state")))
                    || (!start.isEmpty() && text(order, "time").compareTo(start) < 0)
                    || (!finish.isEmpty() && text(order, "time").compareTo(finish) > 0)) {
                continue;
            }
            boolean found = sokey.isEmpty() || text(order, "order_number").contains(sokey);
            for (JsonElement element : order.getAsJsonArray("order_goods_list")) {
                found |= text(element.getAsJsonObject(), "title").contains(sokey);
            }
            if (found) {
                matched.add(order);
            }
        }
        return paged(matched, params, 10);
    }

    private JsonObject orderInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject order = order(member, text(params, "id"));
        return order == null ? reply(NOT_FOUND, "订单不存在", null) : ok(order);
    }

    /**
     * 取消订单：仅待付款的主订单（连同子单）
     */
    private JsonObject cancel(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject order = order(member, text(params, "order_id"));
        if (order == null) {
            return reply(NOT_FOUND, "订单不存在", null);
        }
        if (!TO_PAY.equals(text(order, "order_state"))) {
            return reply(NOT_FOUND, "该订单不能取消", null);
        }
        setState(order, CANCELLED);
        return ok(null);
    }

    private JsonObject[] goodsLine(ShopStore.Member member, String orderGoodsId) {
        for (JsonElement element : mine(member).getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if ("Master".equals(text(order, "type"))) {
                continue;
            }
            JsonObject line = find(order.getAsJsonArray("order_goods_list"), "order_goods_id", orderGoodsId);
            if (line != null) {
                return new JsonObject[]{order, line};
            }
        }
        return null;
    }

    /**
     * 确认收货：已发货的商品转为待评价；子单的商品都已收货时子单亦然
     */
    private JsonObject receipt(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject[] found = goodsLine(member, text(params, "order_goods_id"));
        if (found == null) {
            return reply(NOT_FOUND, "订单商品不存在", null);
        }
        if (!SHIPPED.equals(text(found[1], "state"))) {
            return reply(NOT_FOUND, "该商品尚未发货", null);
        }
        lineState(found[0], found[1], RECEIVED);
        return ok(null);
    }

    private void lineState(JsonObject order, JsonObject line, String state) {
        line.addProperty("state", state);
        line.addProperty("state_name", STATE_NAMES.get(state));
        line.addProperty("order_state_name", STATE_NAMES.get(state));
        boolean all = true;
        for (JsonElement element : order.getAsJsonArray("order_goods_list")) {
            all &= state.equals(text(element.getAsJsonObject(), "state"));
        }
        if (all) {
            order.addProperty("order_state", state);
            order.addProperty("order_state_name", STATE_NAMES.get(state));
        }
    }

    /**
     * 物流跟踪：该商品的物流记录，新的在前
     */
    private JsonObject logisticsInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject[] found = goodsLine(member, text(params, "order_goods_id"));
        if (found == null) {
            return reply(NOT_FOUND, "订单商品不存在", null);
        }
        JsonArray track = found[1].getAsJsonArray("track");
        return track == null || track.size() == 0 ? reply(NOT_FOUND, "暂无物流信息", null) : ok(track);
    }

    /**
     * 旧版评价：对已收货的订单商品评价（order_goods_id, content, level），转为已完成
     */
    private JsonObject review(JsonObject params, ShopStore.Member member, List<String> headers) {
        return addComment(member, text(params, "order_goods_id"), text(params, "content"), new JsonArray(), "");
    }

    /**
     * 评价图片上传（阿里云 OSS）的临时凭证
     */
    private JsonObject imageSts() {
        JsonObject data = new JsonObject();
        data.addProperty("accessKeyId", "STS.standin");
        data.addProperty("accessKeySecret", "standin");
        data.addProperty("securityToken", "standin");
        data.addProperty("expiration", "2099-01-01T00:00:00Z");
        data.addProperty("bucketName", "shop-comment");
        data.addProperty("endPoint", "https://oss.shop.example");
        data.addProperty("objectPrefix", "comment/");
        data.addProperty("objectName", "");
        data.addProperty("filePath", "https://shop-comment.oss.shop.example/");
        return data;
    }

    /**
     * 评价视频上传（阿里云点播）的上传地址与凭证
     */
    private JsonObject videoSts(JsonObject params) {
        JsonObject data = new JsonObject();
        data.addProperty("VideoId", "v" + newId());
        data.addProperty("UploadAddress", "standin");
        data.addProperty("UploadAuth", "standin");
        data.addProperty("RequestId", text(params, "video_name"));
        data.addProperty("userId", "");
        return data;
    }

    /**
     * 新版评价：order_goods_id 的商品写入商品评论（comment/list 可见），转为已完成
     */
    private JsonObject commentAdd(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray images = new JsonArray();
        for (String image : values(params, "images")) {
            images.add(image);
        }
        return addComment(member, text(params, "order_goods_id"), text(params, "comment"), images,
                text(params, "video_id"));
    }

    private JsonObject addComment(ShopStore.Member member, String orderGoodsId, String content,
                                  JsonArray images, String video) {
        JsonObject[] found = goodsLine(member, orderGoodsId);
        if (found == null) {
            return reply(NOT_FOUND, "订单商品不存在", null);
        }
        if (!RECEIVED.equals(text(found[1], "state"))) {
            return reply(NOT_FOUND, "该商品不能评价", null);
        }
        if (content.trim().isEmpty()) {
            return reply(NOT_FOUND, "请填写评价内容", null);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", newId());
        comment.addProperty("gpid", text(found[1], "goods_id"));
        comment.addProperty("content", content);
        comment.addProperty("memberNickname", text(member.data, "nickname"));
        comment.addProperty("createtime", now());
        comment.addProperty("ogbusnumber", text(found[1], "model_number"));
        comment.add("images", images);
        comment.addProperty("videoId", video);
        comment.addProperty("videoCoverUrl", "");
        store.comments.add(comment);
        lineState(found[0], found[1], COMPLETE);
        return ok(null);
    }

    // ---- addresses ----

    /**
     * 新增 / 修改收货地址：收货人、手机、省与详细地址必填；设为默认时其余地址取消默认
     */
    private JsonObject saveAddress(JsonObject params, ShopStore.Member member, String id) {
        if (text(params, "consignee").trim().isEmpty() || text(params, "phone").trim().isEmpty()
                || text(params, "province").isEmpty() || text(params, "address").trim().isEmpty()) {
            return reply(NOT_FOUND, "请填写完整的收货信息", null);
        }
        if (!text(params, "phone").matches("1\\d{10}")) {
            return reply(NOT_FOUND, "手机号格式不正确", null);
        }
        JsonObject address;
        if (id == null) {
            address = new JsonObject();
            address.addProperty("id", newId());
            member.addresses.add(address);
        } else {
            address = find(member.addresses, "id", id);
            if (address == null) {
                return reply(NOT_FOUND, "地址不存在", null);
            }
        }
        boolean isDefault = "1".equals(text(params, "is_default")) || member.addresses.size() == 1;
        address.addProperty("consignee", text(params, "consignee"));
        address.addProperty("mobile", text(params, "phone"));
        address.addProperty("email", text(params, "email"));
        JsonObject place = new JsonObject();
        place.addProperty("province", text(params, "province"));
        place.addProperty("city", text(params, "city"));
        place.addProperty("region", text(params, "region"));
        place.addProperty("town", "");
        place.addProperty("country", "");
        place.addProperty("address", text(params, "address"));
        address.add("address", place);
        if (isDefault) {
            makeDefault(member, address);
        } else {
            address.addProperty("is_default", false);
        }
        return ok(null);
    }

    private static void makeDefault(ShopStore.Member member, JsonObject address) {
        for (JsonElement element : member.addresses) {
            element.getAsJsonObject().addProperty("is_default", element == address);
        }
    }

    /**
     * 删除地址：删除默认地址时第一条成为默认
     */
    private JsonObject deleteAddress(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject address = find(member.addresses, "id", text(params, "address_id"));
        if (address == null) {
            return reply(NOT_FOUND, "地址不存在", null);
        }
        member.addresses.remove(address);
        if (address.get("is_default").getAsBoolean() && member.addresses.size() > 0) {
            makeDefault(member, member.addresses.get(0).getAsJsonObject());
        }
        return ok(null);
    }

    private JsonObject defaultAddress(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject address = find(member.addresses, "id", text(params, "address_id"));
        if (address == null) {
            return reply(NOT_FOUND, "地址不存在", null);
        }
        makeDefault(member, address);
        return ok(null);
    }

    /**
     * 地区：topid 下一级的省 / 市 / 区
     */
    private JsonObject areas(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray matched = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("areas")) {
            if (text(element.getAsJsonObject(), "topid").equals(text(params, "topid").isEmpty() ? "0" : text(params, "topid"))) {
                matched.add(element);
            }
        }
        return ok(matched);
    }

    // ---- my logistics companies ----

    private JsonObject saveLogistics(JsonObject params, ShopStore.Member member, String id) {
        if (text(params, "name").trim().isEmpty() || text(params, "phone").trim().isEmpty()) {
            return reply(NOT_FOUND, "请填写物流公司名称和电话", null);
        }
        JsonArray list = mine(member).getAsJsonArray("logistics");
        JsonObject item;
        if (id == null) {
            item = new JsonObject();
            item.addProperty("cc_id", newId());
            list.add(item);
        } else {
            item = find(list, "cc_id", id);
            if (item == null) {
                return reply(NOT_FOUND, "物流公司不存在", null);
            }
        }
        item.addProperty("name", text(params, "name"));
        item.addProperty("phone", text(params, "phone"));
        item.addProperty("address", text(params, "address"));
        return ok(null);
    }

    private JsonObject deleteLogistics(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray list = mine(member).getAsJsonArray("logistics");
        JsonObject item = find(list, "cc_id", text(params, "cc_id"));
        if (item == null) {
            return reply(NOT_FOUND, "物流公司不存在", null);
        }
        list.remove(item);
        return ok(null);
    }

    // ---- booking orders ----

    /**
     * 预选单：按关键字（单号、客户或商品名）筛选，每页 pagesize 条
     */
    private JsonObject bookingList(JsonObject params, ShopStore.Member member, List<String> headers) {
        String keyword = text(params, "keyword");
        JsonArray matched = new JsonArray();
        for (JsonElement element : mine(member).getAsJsonArray("booking_orders")) {
            if (keyword.isEmpty() || new Gson().toJson(element).contains(keyword)) {
                matched.add(element);
            }
        }
        return paged(matched, params, 10);
    }
}
