package example.shop.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static example.shop.api.ShopServer.NOT_FOUND;
import static example.shop.api.ShopServer.decimal;
import static example.shop.api.ShopServer.number;
import static example.shop.api.ShopServer.ok;
import static example.shop.api.ShopServer.paged;
import static example.shop.api.ShopServer.reply;
import static example.shop.api.ShopServer.text;

/**
 * Stand-in for the shop's backend, which can't be had: the dealer's business side (promoters and
 * their commission and withdrawals, the franchisee system, maintenance, order audit, area orders,
 * statistics and ranking, business managers, the sort manager and the pavilion), seeded from
 * store-business.json.
 *
 * store-business.json: "member_data" holds, per username, fields added to that member's data (the
 * Me-tab buttons of these screens); "book" is the business data every member starts with (each
 * member gets an own copy, changed by the requests of its sessions).
 */
public class BusinessArea {

    private final JsonObject seed = ShopStore.part("business");
    private final Map<String, JsonObject> books = new HashMap<>();
    private int nextId = 9000;

    public BusinessArea(ShopServer server, ShopStore store) {
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("member_data").entrySet()) {
            ShopStore.Member member = store.findMember(entry.getKey());
            if (member != null) {
                for (Map.Entry<String, JsonElement> field : entry.getValue().getAsJsonObject().entrySet()) {
                    member.data.add(field.getKey(), field.getValue().deepCopy());
                }
            }
        }
        // 分销商
        server.add("franchises/listsc", true, (params, member, headers) ->
                paged(search(book(member).getAsJsonArray("promoters"), text(params, "sokey"),
                        "username", "nickname", "mobile"), params, 10));
        server.add("franchises/sumordermoney", true, this::sumOrderMoney);
        server.add("franchises/infosc", true, (params, member, headers) ->
                found(find(book(member).getAsJsonArray("promoters"), "id", text(params, "id"))));
        server.add("franchises/oglistsc", true, (params, member, headers) -> promoterGoods(params, member, "orders"));
        server.add("franchises/cglistsc", true, (params, member, headers) -> promoterGoods(params, member, "cart"));
        server.add("franchises/fglistsc", true, (params, member, headers) -> promoterGoods(params, member, "favorites"));
        server.add("franchises/goodslistsc", true, (params, member, headers) -> promoterGoods(params, member, "goods"));
        server.add("franchises/config", true, (params, member, headers) -> ok(seed.get("promoter_config")));
        server.add("franchises/addsc", true, this::addPromoter);
        server.add("franchises/updatesc", true, this::updatePromoter);
        // 提成与提现
        server.add("commission/state", true, (params, member, headers) ->
                ok(seed.getAsJsonObject("commission_states").get(text(params, "type"))));
        server.add("commission/info", true, (params, member, headers) -> ok(commissionInfo(member)));
        server.add("commission/list", true, this::commissionList);
        server.add("commission/orderinfo", true, (params, member, headers) ->
                found(find(book(member).getAsJsonArray("commission_orders"), "id", text(params, "order_id"))));
        server.add("commission/fhclist", true, (params, member, headers) ->
                paged(book(member).getAsJsonArray("commissions"), params, 20));
        server.add("commission/wifhclist", true, (params, member, headers) ->
                paged(where(book(member).getAsJsonArray("commissions"), "withdraw_id", text(params, "id")), params, 20));
        server.add("commission/dcclist", true, (params, member, headers) ->
                paged(book(member).getAsJsonArray("promoter_commissions"), params, 20));
        server.add("commission/dcwclist", true, (params, member, headers) ->
                paged(book(member).getAsJsonArray("promoter_commissions"), params, 20));
        server.add("commission/withdrawlist", true, (params, member, headers) ->
                paged(between(where(book(member).getAsJsonArray("withdrawals"), "state", text(params, "state")),
                        "time", text(params, "time_start"), text(params, "time_finish")), params, 10));
        server.add("commission/withdrawinfo", true, (params, member, headers) ->
                found(find(book(member).getAsJsonArray("withdrawals"), "id", text(params, "id"))));
        server.add("commission/withdraw", true, this::withdrawCommission);
        // 提现认证
        server.add("yp/customertype", true, (params, member, headers) -> ok(seed.get("yp_customer_types")));
        server.add("yp/bankaccounttype", true, (params, member, headers) -> ok(seed.get("yp_account_types")));
        server.add("yp/bank", true, this::banks);
        server.add("yp/filesave", true, this::saveFile);
        server.add("yp/save", true, this::saveCertification);
        server.add("yp/info", true, (params, member, headers) -> found(book(member).get("certification")));
        // 加盟商体系
        server.add("usermanagement/promoteqrcode", true, (params, member, headers) -> ok(seed.get("promote_qrcode")));
        server.add("usermanagement/customerlist", true, (params, member, headers) ->
                paged(search(book(member).getAsJsonArray("customers"), text(params, "keyword"), "nickname", "phone"), params, 10));
        server.add("usermanagement/customercreate", true, (params, member, headers) -> saveCustomer(params, member, null));
        server.add("usermanagement/customerupdate", true, (params, member, headers) -> {
            JsonObject customer = find(book(member).getAsJsonArray("customers"), "id", text(params, "id"));
            return customer == null ? reply(NOT_FOUND, "客户不存在", null) : saveCustomer(params, member, customer);
        });
        server.add("usermanagement/customerdelete", true, this::deleteCustomer);
        server.add("usermanagement/fhfanslist", true, (params, member, headers) ->
                paged(search(book(member).getAsJsonArray("fans"), text(params, "sokey"), "username", "nickname"), params, 10));
        server.add("usermanagement/send", true, this::sendToFan);
        server.add("usermanagement/fhmemberinfo", true, (params, member, headers) ->
                found(find(book(member).getAsJsonArray("fans"), "id", text(params, "son_id"))));
        for (String list : new String[]{"order", "cart", "fav", "scan"}) {
            server.add("usermanagement/fh" + list + "list", true, (params, member, headers) -> {
                JsonObject fan = find(book(member).getAsJsonArray("fans"), "id", text(params, "son_id"));
                return fan == null ? reply(NOT_FOUND, "粉丝不存在", null)
                        : ok(book(member).getAsJsonObject("fan_goods").get(list));
            });
        }
        server.add("usermanagement/fhinstalllist", true, (params, member, headers) -> {
            String state = text(params, "order_state").isEmpty() ? "ToBeInstall" : text(params, "order_state");
            return paged(search(where(book(member).getAsJsonArray("installs"), "state", state), text(params, "sokey"),
                    "order_number", "consignee", "phone"), params, 10);
        });
        server.add("usermanagement/tobeinstall", true, this::confirmInstalled);
        // 维修业务
        server.add("maintain/orderstate", true, (params, member, headers) -> ok(seed.get("maintain_states")));
        server.add("maintain/orderlist", true, (params, member, headers) ->
                paged(whereEnum(book(member).getAsJsonArray("maintain_orders"), "state", text(params, "state")), params, 10));
        server.add("maintain/orderinfo", true, (params, member, headers) ->
                found(find(book(member).getAsJsonArray("maintain_orders"), "id", text(params, "id"))));
        server.add("maintain/pricelist", true, (params, member, headers) -> {
            JsonElement prices = seed.getAsJsonObject("maintain_prices").get(text(params, "type"));
            return prices == null ? reply(NOT_FOUND, "暂无报价表", null) : ok(prices);
        });
        server.add("maintain/takeorder", true, this::takeOrder);
        server.add("maintain/customerlist", true, (params, member, headers) ->
                paged(book(member).getAsJsonArray("maintain_customers"), params, 10));
        server.add("maintain/customerinfo", true, (params, member, headers) ->
                paged(where(book(member).getAsJsonArray("maintain_orders"), "userid", text(params, "userid")), params, 10));
        server.add("maintain/withdrawcount", true, (params, member, headers) -> ok(maintainBalance(member)));
        server.add("maintain/applywithdraw", true, (params, member, headers) -> {
            JsonObject bank = book(member).getAsJsonObject("maintain_bank").deepCopy();
            bank.addProperty("money", text(maintainBalance(member), "money"));
            return ok(bank);
        });
        server.add("maintain/withdraw", true, this::maintainWithdraw);
        server.add("maintain/withdrawstate", true, (params, member, headers) -> ok(seed.get("maintain_withdraw_states")));
        server.add("maintain/withdrawlist", true, (params, member, headers) ->
                paged(whereEnum(book(member).getAsJsonArray("maintain_withdrawals"), "state", text(params, "state")), params, 10));
        server.add("maintain/detailed", true, (params, member, headers) ->
                paged(whereEnum(book(member).getAsJsonArray("maintain_orders"), "state", "Complete"), params, 10));
        // 订单审核
        server.add("auditorder/state", true, (params, member, headers) -> ok(seed.get("audit_states")));
        server.add("auditorder/list", true, (params, member, headers) ->
                paged(search(where(book(member).getAsJsonArray("audit_orders"), "is_audit", text(params, "state")),
                        text(params, "sokey"), "order_number", "consignee", "phone", "customer_username"), params, 10));
        server.add("auditorder/info", true, (params, member, headers) ->
                found(find(book(member).getAsJsonArray("audit_orders"), "id", text(params, "order_id"))));
        server.add("auditorder/audit", true, this::auditOrder);
        // 片区订单与统计
        server.add("order/reaList", true, (params, member, headers) ->
                paged(where(book(member).getAsJsonArray("area_orders"), "order_state", text(params, "order_state")), params, 10));
        server.add("order/areaMonthCount", true, (params, member, headers) ->
                ok(between(book(member).getAsJsonArray("area_months"), "month",
                        text(params, "time_start").length() >= 7 ? text(params, "time_start").substring(0, 7) : "",
                        text(params, "time_finish").length() >= 7 ? text(params, "time_finish").substring(0, 7) : "")));
        // 个人统计与排行
        server.add("member/liststatistics", true, this::statistics);
        server.add("member/listcustomerposition", true, (params, member, headers) -> {
            JsonElement ranks = seed.getAsJsonObject("ranks").get(text(params, "type"));
            return ranks == null ? reply(NOT_FOUND, "暂无排行", null) : ok(ranks);
        });
        // 商务经理
        server.add("member/listbusinessmanager", true, (params, member, headers) ->
                paged(seed.getAsJsonArray("business_managers"), params, 20));
        // 分货排序
        server.add("goodssortset/setlist", true, (params, member, headers) ->
                paged(sortSets(member, text(params, "type")), params, 20));
        server.add("goodssortset/choosegoods", true, this::chooseGoods);
        server.add("goodssortset/choosebrand", true, this::chooseBrands);
        server.add("goodssortset/saveset", true, this::saveSortSet);
        server.add("goodssortset/delset", true, (params, member, headers) -> {
            JsonObject set = find(book(member).getAsJsonArray("sort_sets"), "id", text(params, "id"));
            if (set == null) {
                return reply(NOT_FOUND, "排序项不存在", null);
            }
            book(member).getAsJsonArray("sort_sets").remove(set);
            return ok(null);
        });
        server.add("goodssortset/settop", true, (params, member, headers) -> pin(params, member, "1"));
        server.add("goodssortset/canceltop", true, (params, member, headers) -> pin(params, member, "0"));
        // 体验馆
        server.add("pavilion/info", true, (params, member, headers) -> found(book(member).get("pavilion")));
        server.add("pavilion/getmap", true, (params, member, headers) -> ok(seed.get("pavilion_map")));
        server.add("pavilion/image_sts", true, (params, member, headers) -> ok(seed.get("pavilion_sts")));
        server.add("pavilion/enumlist", true, (params, member, headers) -> ok(seed.get("pavilion_types")));
        server.add("pavilion/choosegoods", true, (params, member, headers) ->
                paged(search(seed.getAsJsonArray("pavilion_goods"), text(params, "keyword"), "busnumber"), params, 20));
        server.add("pavilion/create", true, (params, member, headers) -> savePavilion(params, member, false));
        server.add("pavilion/update", true, (params, member, headers) -> savePavilion(params, member, true));
    }

    /**
     * 提交审核：记下配送方式与地址，订单转为已审核；物流配送须有物流公司
     */
    private JsonObject auditOrder(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonObject order = find(book(member).getAsJsonArray("audit_orders"), "id", text(params, "order_id"));
        if (order == null) {
            return reply(NOT_FOUND, "订单不存在", null);
        }
        if ("1".equals(text(order, "is_audit"))) {
            return reply(1, "该订单已审核", null);
        }
        String consignType = text(params, "consign_type");
        if ("Logistics".equals(consignType) && text(params, "logistics_name").isEmpty()) {
            return reply(1, "请选择物流公司", null);
        }
        order.addProperty("consign_type", consignType);
        order.addProperty("consign_type_name", "Express".equals(consignType) ? "快递" : "物流");
        for (String field : new String[]{"logistics_id", "logistics_name", "logistics_phone", "logistics_address",
                "address_id", "deliver_address_type"}) {
            order.addProperty(field, text(params, field));
        }
        if (!"0".equals(text(params, "address_id")) && !text(params, "address_id").isEmpty()) {
            for (JsonElement element : member.addresses) {
                JsonObject address = element.getAsJsonObject();
                if (text(address, "id").equals(text(params, "address_id"))) {
                    order.addProperty("consignee", text(address, "consignee"));
                    order.addProperty("phone", text(address, "mobile"));
                    order.add("address", address.get("address").deepCopy());
                }
            }
        }
        order.addProperty("is_audit", "1");
        order.addProperty("is_audit_name", "已审核");
        return ok(null);
    }

    /**
     * 个人统计：无参数时按年，带 year 时为该年各月，带 month 时为该月各日
     */
    private JsonObject statistics(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        String year = text(params, "year");
        String month = text(params, "month");
        Map<String, Double> sums = new java.util.TreeMap<>();
        for (JsonElement element : book(member).getAsJsonArray("statistics")) {
            JsonObject day = element.getAsJsonObject();
            String date = text(day, "date");
            String key;
            if (!month.isEmpty()) {
                key = date.startsWith(month) ? date : null;
            } else if (!year.isEmpty()) {
                key = date.startsWith(year) ? date.substring(0, 7) : null;
            } else {
                key = date.substring(0, 4);
            }
            if (key != null) {
                sums.merge(key, decimal(day, "money"), Double::sum);
            }
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Double> sum : sums.entrySet()) {
            JsonObject item = new JsonObject();
            String key = sum.getKey();
            item.addProperty("key", month.isEmpty() ? (year.isEmpty() ? "year" : "month") : "day");
            item.addProperty("value", key);
            item.addProperty("formatDate", key);
            item.addProperty("title", key.length() == 4 ? key + "年" : key.length() == 7
                    ? Integer.parseInt(key.substring(5)) + "月" : String.valueOf(Integer.parseInt(key.substring(8))));
            item.addProperty("money", money(sum.getValue()));
            items.add(item);
        }
        return ok(items);
    }

    /**
     * 排序列表：type 1 为商品，0 为品牌；置顶的在前
     */
    private JsonArray sortSets(ShopStore.Member member, String type) {
        JsonArray top = new JsonArray();
        JsonArray rest = new JsonArray();
        for (JsonElement element : where(book(member).getAsJsonArray("sort_sets"), "type", type)) {
            ("1".equals(text(element.getAsJsonObject(), "btnType")) ? top : rest).add(element);
        }
        top.addAll(rest);
        return top;
    }

    private JsonObject pin(JsonObject params, ShopStore.Member member, String btnType) {
        JsonObject set = find(book(member).getAsJsonArray("sort_sets"), "id", text(params, "id"));
        if (set == null) {
            return reply(NOT_FOUND, "排序项不存在", null);
        }
        set.addProperty("btnType", btnType);
        return ok(null);
    }

    /**
     * 可选商品：keyword 搜索标题，已加入排序的标 hasAdd
     */
    private JsonObject chooseGoods(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonArray goods = new JsonArray();
        for (JsonElement element : search(seed.getAsJsonArray("sort_goods"), text(params, "keyword"), "title")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("hasAdd", find(book(member).getAsJsonArray("sort_sets"), "target_id", "g" + text(item, "id")) != null);
            goods.add(item);
        }
        return paged(goods, params, 20);
    }

    /**
     * 可选品牌，按首字母分组
     */
    private JsonObject chooseBrands(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonArray groups = new JsonArray();
        for (JsonElement groupElement : seed.getAsJsonArray("sort_brands")) {
            JsonObject group = groupElement.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement element : search(group.getAsJsonArray("list"), text(params, "keyword"), "title")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("hasAdd", find(book(member).getAsJsonArray("sort_sets"), "target_id", "b" + text(item, "id")) != null);
                list.add(item);
            }
            if (list.size() > 0) {
                JsonObject found = new JsonObject();
                found.addProperty("key", text(group, "key"));
                found.add("list", list);
                groups.add(found);
            }
        }
        return ok(groups);
    }

    /**
     * 加入排序：gpid 为商品，bid 为品牌；已在排序中的不再加入
     */
    private JsonObject saveSortSet(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        boolean goods = !text(params, "gpid").isEmpty();
        String id = goods ? text(params, "gpid") : text(params, "bid");
        JsonObject target = find(goods ? seed.getAsJsonArray("sort_goods") : allBrands(), "id", id);
        if (target == null) {
            return reply(NOT_FOUND, goods ? "商品不存在" : "品牌不存在", null);
        }
        JsonArray sets = book(member).getAsJsonArray("sort_sets");
        if (find(sets, "target_id", (goods ? "g" : "b") + id) != null) {
            return reply(1, "已添加", null);
        }
        JsonObject set = new JsonObject();
        set.addProperty("id", newId());
        set.addProperty("type", goods ? "1" : "0");
        set.addProperty("target_id", (goods ? "g" : "b") + id);
        set.addProperty("sorttarget", text(target, "title"));
        set.addProperty("image", text(target, "image"));
        set.addProperty("btnType", "0");
        sets.add(set);
        return ok(null);
    }

    private JsonArray allBrands() {
        JsonArray brands = new JsonArray();
        for (JsonElement group : seed.getAsJsonArray("sort_brands")) {
            brands.addAll(group.getAsJsonObject().getAsJsonArray("list"));
        }
        return brands;
    }

    private static final String[] PAVILION_FIELDS = {"shopname", "chargename", "mobile", "phone", "timeopen",
            "acreage", "image", "province", "city", "region", "addr", "mapmarkerlat", "mapmarkerlon", "timebusiness",
            "proverbs", "buslist", "morelink", "qrcoderimg"};

    /**
     * 创建或修改体验馆：店名、联系人、手机、地址、地图标记与热展商品必填；保存后待审核
     */
    private JsonObject savePavilion(JsonObject params, ShopStore.Member member, boolean update) {
        JsonObject book = book(member);
        JsonObject pavilion = book.has("pavilion") ? book.getAsJsonObject("pavilion") : null;
        if (update && (pavilion == null || !text(pavilion, "id").equals(text(params, "id")))) {
            return reply(NOT_FOUND, "体验馆不存在", null);
        }
        if (!update && pavilion != null) {
            return reply(1, "已创建过体验馆", null);
        }
        for (String field : new String[]{"shopname", "chargename", "mobile", "province", "city", "addr",
                "mapmarkerlat", "mapmarkerlon", "goodsidlist"}) {
            if (text(params, field).isEmpty()) {
                return reply(1, "请填写完整的体验馆信息", null);
            }
        }
        if (pavilion == null) {
            pavilion = new JsonObject();
            pavilion.addProperty("id", newId());
            pavilion.addProperty("createtime", now());
            book.add("pavilion", pavilion);
        }
        for (String field : PAVILION_FIELDS) {
            pavilion.addProperty(field, text(params, field));
        }
        pavilion.addProperty("parking", number(params, "parking", 0));
        for (JsonElement type : seed.getAsJsonArray("pavilion_types")) {
            if (text(type.getAsJsonObject(), "enum").equals(text(params, "type"))) {
                pavilion.add("type", type.deepCopy());
            }
        }
        JsonArray images = new JsonArray();
        for (String image : ShopServer.values(params, "imgmarquee")) {
            images.add(image);
        }
        pavilion.add("imgmarquee", images);
        JsonArray goods = new JsonArray();
        for (String id : ShopServer.values(params, "goodsidlist")) {
            JsonObject item = find(seed.getAsJsonArray("pavilion_goods"), "id", id);
            if (item != null) {
                goods.add(item.deepCopy());
            }
        }
        pavilion.add("goodsidlist", goods);
        pavilion.add("state", state("Audit", "审核中"));
        JsonObject audit = new JsonObject();
        audit.addProperty("title", "审核中");
        audit.addProperty("info", "体验馆资料已提交，审核通过后展示");
        pavilion.add("app_state_text", audit);
        return ok(null);
    }

    /**
     * The items whose field (an {enum, name} object) has the given enum (all for an empty one).
     */
    static JsonArray whereEnum(JsonArray items, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : items) {
            JsonElement state = element.getAsJsonObject().get(field);
            if (value.isEmpty() || (state != null && value.equals(text(state.getAsJsonObject(), "enum")))) {
                found.add(element);
            }
        }
        return found;
    }

    private static JsonObject state(String value, String name) {
        JsonObject state = new JsonObject();
        state.addProperty("enum", value);
        state.addProperty("name", name);
        return state;
    }

    /**
     * 维修报价：最终报价 = 基础价 + 附加价，订单转为已报价
     */
    private JsonObject takeOrder(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonObject order = find(book(member).getAsJsonArray("maintain_orders"), "id", text(params, "id"));
        if (order == null) {
            return reply(NOT_FOUND, "订单不存在", null);
        }
        if (number(order, "canTake", 0) != 1) {
            return reply(1, "该订单不能报价", null);
        }
        String extra = text(params, "extraprice").isEmpty() ? "0" : text(params, "extraprice");
        double extraPrice;
        try {
            extraPrice = Double.parseDouble(extra);
        } catch (NumberFormatException e) {
            return reply(1, "请填写正确的附加价", null);
        }
        order.addProperty("extraprice", money(extraPrice));
        order.addProperty("extrapriceinfo", text(params, "extrapriceinfo"));
        order.addProperty("price", money(decimal(order, "commonprice") + extraPrice));
        order.addProperty("flagReTake", 1);
        order.addProperty("taketime", now());
        order.add("state", state("Quoted", "已报价"));
        return ok(null);
    }

    /**
     * 维修收入：已完成未提现订单的金额为可提现，全部已完成订单为累计
     */
    private JsonObject maintainBalance(ShopStore.Member member) {
        double money = 0;
        double sum = 0;
        for (JsonElement element : whereEnum(book(member).getAsJsonArray("maintain_orders"), "state", "Complete")) {
            JsonObject order = element.getAsJsonObject();
            sum += decimal(order, "price");
            if (number(order, "iswithdraw", 0) == 0) {
                money += decimal(order, "price");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", money(money));
        data.addProperty("sum", money(sum));
        data.addProperty("deng", money(0));
        return data;
    }

    private synchronized JsonObject maintainWithdraw(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonObject book = book(member);
        double money = decimal(maintainBalance(member), "money");
        if (money <= 0) {
            return reply(1, "暂无可提现金额", null);
        }
        for (JsonElement element : whereEnum(book.getAsJsonArray("maintain_orders"), "state", "Complete")) {
            element.getAsJsonObject().addProperty("iswithdraw", 1);
            element.getAsJsonObject().addProperty("withdrawtime", now());
        }
        JsonObject withdrawal = book.getAsJsonObject("maintain_bank").deepCopy();
        withdrawal.addProperty("id", newId());
        withdrawal.addProperty("money", money(money));
        withdrawal.addProperty("createtime", now());
        withdrawal.addProperty("txt", "提现至" + text(withdrawal, "bankaccountline"));
        withdrawal.addProperty("info", "");
        withdrawal.add("state", state("Apply", "申请中"));
        book.getAsJsonArray("maintain_withdrawals").add(withdrawal);
        return ok(null);
    }

    private static final String[] CUSTOMER_FIELDS = {"nickname", "phone", "province", "city", "area", "address",
            "quarters", "remarks"};

    /**
     * 新建（customer 为 null）或修改加盟商客户；姓名、电话、地址、省市必填
     */
    private JsonObject saveCustomer(JsonObject params, ShopStore.Member member, JsonObject customer) {
        for (String field : new String[]{"nickname", "phone", "address", "province", "city"}) {
            if (text(params, field).isEmpty() || "null".equals(text(params, field))) {
                return reply(1, "请填写完整的客户信息", null);
            }
        }
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("id", Integer.parseInt(newId()));
            customer.addProperty("createtime", now());
            book(member).getAsJsonArray("customers").add(customer);
        }
        for (String field : CUSTOMER_FIELDS) {
            customer.addProperty(field, text(params, field));
        }
        customer.addProperty("updatetime", now());
        return ok(null);
    }

    private JsonObject deleteCustomer(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        for (String list : new String[]{"customers", "fans"}) {
            JsonArray items = book(member).getAsJsonArray(list);
            JsonObject item = find(items, "id", text(params, "id"));
            if (item != null) {
                items.remove(item);
                return ok(null);
            }
        }
        return reply(NOT_FOUND, "客户不存在", null);
    }

    /**
     * 给粉丝发消息：标题与内容必填，消息记在该粉丝名下
     */
    private JsonObject sendToFan(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonObject fan = find(book(member).getAsJsonArray("fans"), "id", text(params, "memberid"));
        if (fan == null) {
            return reply(NOT_FOUND, "粉丝不存在", null);
        }
        if (text(params, "title").isEmpty() || text(params, "content").isEmpty()) {
            return reply(1, "请填写标题和内容", null);
        }
        JsonObject message = new JsonObject();
        message.addProperty("title", text(params, "title"));
        message.addProperty("content", text(params, "content"));
        message.addProperty("time", now());
        if (!fan.has("messages")) {
            fan.add("messages", new JsonArray());
        }
        fan.getAsJsonArray("messages").add(message);
        return ok(null);
    }

    /**
     * 确认安装：所列子单改为已安装，订单的子单都装好后订单完成
     */
    private JsonObject confirmInstalled(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        java.util.List<String> ids = ShopServer.values(params, "order_goods_ids");
        boolean any = false;
        for (JsonElement element : book(member).getAsJsonArray("installs")) {
            JsonObject order = element.getAsJsonObject();
            boolean complete = true;
            for (JsonElement goodsElement : order.getAsJsonArray("order_goods_list")) {
                JsonObject goods = goodsElement.getAsJsonObject();
                if (ids.contains(text(goods, "order_goods_id")) && "ToBeInstall".equals(text(goods, "state"))) {
                    goods.addProperty("state", "Complete");
                    goods.addProperty("state_name", "已安装");
                    any = true;
                }
                complete &= "Complete".equals(text(goods, "state"));
            }
            if (complete) {
                order.addProperty("state", "Complete");
                order.addProperty("type", "已安装");
            }
        }
        return any ? ok(null) : reply(1, "没有待安装的商品", null);
    }

    /**
     * 开户行选择：无参数时为省，有省时为市，有省市时为银行，再有银行时为支行
     */
    private JsonObject banks(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonElement level = seed.get("yp_banks");
        for (String key : new String[]{"province", "city", "bankname"}) {
            String value = text(params, key);
            if (value.isEmpty()) {
                break;
            }
            level = level.getAsJsonObject().get(value);
            if (level == null) {
                return reply(NOT_FOUND, "暂无数据", null);
            }
        }
        JsonArray names = new JsonArray();
        if (level.isJsonArray()) {
            names = level.getAsJsonArray();
        } else {
            for (String name : level.getAsJsonObject().keySet()) {
                names.add(name);
            }
        }
        return ok(names);
    }

    private JsonObject saveFile(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        if (text(params, "file").isEmpty()) {
            return reply(1, "图片获取失败", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("file", "https://files.shop.example/yp/" + text(params, "type") + "-" + newId() + ".jpg");
        return ok(data);
    }

    /**
     * 保存提现认证；开户名、账号、开户行成为提成的收款账户
     */
    private JsonObject saveCertification(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        for (String field : new String[]{"customertype", "signedname", "idcard", "bankaccounttype", "accountname",
                "bankaccountnumber", "bankname"}) {
            if (text(params, field).isEmpty()) {
                return reply(1, "请填写完整的认证资料", null);
            }
        }
        JsonObject book = book(member);
        JsonObject certification = params.deepCopy();
        certification.addProperty("state_name", "审核中");
        book.add("certification", certification);
        JsonObject payee = book.getAsJsonObject("payee");
        payee.addProperty("payee_name", text(params, "accountname"));
        payee.addProperty("bank_account", text(params, "bankaccountnumber"));
        payee.addProperty("bank_name", text(params, "bankname"));
        return ok(null);
    }

    /**
     * The items whose field lies in [start, finish] (an empty bound is open).
     */
    static JsonArray between(JsonArray items, String field, String start, String finish) {
        JsonArray found = new JsonArray();
        for (JsonElement element : items) {
            String value = text(element.getAsJsonObject(), field);
            if ((start.isEmpty() || value.compareTo(start) >= 0) && (finish.isEmpty() || value.compareTo(finish) <= 0)) {
                found.add(element);
            }
        }
        return found;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /**
     * 提成概况：冻结中与可提现（已解冻未提现）的合计，收款账户取自提现认证
     */
    private JsonObject commissionInfo(ShopStore.Member member) {
        JsonObject book = book(member);
        double freezing = 0;
        double withdraw = 0;
        for (JsonElement element : book.getAsJsonArray("commissions")) {
            JsonObject item = element.getAsJsonObject();
            if ("freezing".equals(text(item, "state"))) {
                freezing += decimal(item, "money");
            } else if ("unfreezing".equals(text(item, "state"))) {
                withdraw += decimal(item, "money");
            }
        }
        JsonObject info = book.getAsJsonObject("payee").deepCopy();
        info.addProperty("freezing_amount", money(freezing));
        info.addProperty("withdraw_amount", money(withdraw));
        info.addProperty("dealerclerk_freezing_amount", money(freezing * 0.1));
        info.addProperty("dealerclerk_withdraw_amount", money(withdraw * 0.1));
        info.addProperty("isAllow", 1);
        return info;
    }

    private JsonObject commissionList(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonArray items = where(book(member).getAsJsonArray("commissions"), "state", text(params, "state"));
        items = between(items, "freezing_time", text(params, "freezing_time_start"), text(params, "freezing_time_finish"));
        items = between(items, "unfreezing_time", text(params, "unfreezing_time_start"), text(params, "unfreezing_time_finish"));
        return paged(items, params, 10);
    }

    /**
     * 提现：把可提现的提成全部转入一条审核中的提现记录
     */
    private synchronized JsonObject withdrawCommission(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonObject book = book(member);
        JsonObject info = commissionInfo(member);
        double amount = decimal(info, "withdraw_amount");
        if (amount <= 0) {
            return reply(1, "暂无可提现金额", null);
        }
        String id = newId();
        for (JsonElement element : book.getAsJsonArray("commissions")) {
            JsonObject item = element.getAsJsonObject();
            if ("unfreezing".equals(text(item, "state"))) {
                item.addProperty("state", "withdrawn");
                item.addProperty("withdraw_id", id);
            }
        }
        JsonObject withdrawal = book.getAsJsonObject("payee").deepCopy();
        withdrawal.addProperty("id", id);
        withdrawal.addProperty("state", "1");
        withdrawal.addProperty("type_name", "审核中");
        withdrawal.addProperty("content", "提现到银行卡");
        withdrawal.addProperty("amount", money(amount));
        withdrawal.addProperty("franchises_amount", money(amount * 0.9));
        withdrawal.addProperty("dealerclerk_amount", money(amount * 0.1));
        withdrawal.addProperty("time", now());
        book.getAsJsonArray("withdrawals").add(withdrawal);
        return reply(0, "提现申请已提交", null);
    }

    /**
     * The member's own business data, first copied from the seed's "book".
     */
    private synchronized JsonObject book(ShopStore.Member member) {
        return books.computeIfAbsent(member.username, name -> seed.getAsJsonObject("book").deepCopy());
    }

    private synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /**
     * The items whose named fields contain the key (all for an empty key).
     */
    static JsonArray search(JsonArray items, String key, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement element : items) {
            boolean match = key.isEmpty();
            for (String field : fields) {
                match |= text(element.getAsJsonObject(), field).contains(key);
            }
            if (match) {
                found.add(element);
            }
        }
        return found;
    }

    /**
     * The items whose field equals value (all for an empty value).
     */
    static JsonArray where(JsonArray items, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : items) {
            if (value.isEmpty() || value.equals(text(element.getAsJsonObject(), field))) {
                found.add(element);
            }
        }
        return found;
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement element : items) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject found(JsonElement item) {
        return item == null ? reply(NOT_FOUND, "数据不存在", null) : ok(item);
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /**
     * 分销商订单金额合计：time_start 至 time_finish 间的订单，memberid 非空时只计该分销商的
     */
    private JsonObject sumOrderMoney(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        String start = text(params, "time_start");
        String finish = text(params, "time_finish");
        String promoter = text(params, "memberid");
        double sum = 0;
        for (JsonElement element : book(member).getAsJsonArray("promoter_orders")) {
            JsonObject order = element.getAsJsonObject();
            String time = text(order, "time");
            if ((promoter.isEmpty() || promoter.equals(text(order, "member_id")))
                    && time.compareTo(start) >= 0 && (finish.isEmpty() || time.compareTo(finish) <= 0)) {
                sum += decimal(order, "money");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sum_order_money", money(sum));
        return ok(data);
    }

    private JsonObject promoterGoods(JsonObject params, ShopStore.Member member, String list) {
        JsonObject promoter = find(book(member).getAsJsonArray("promoters"), "id", text(params, "id"));
        if (promoter == null) {
            return reply(NOT_FOUND, "分销商不存在", null);
        }
        JsonObject lists = book(member).getAsJsonObject("promoter_goods").getAsJsonObject(text(params, "id"));
        return ok(lists == null ? new JsonArray() : lists.get(list));
    }

    /**
     * 分销商的各字段取自请求；收货地址组成 deliver_address
     */
    private static void fillPromoter(JsonObject promoter, JsonObject params, String... fields) {
        for (String field : fields) {
            if (params.has(field)) {
                promoter.addProperty(field, text(params, field));
            }
        }
        JsonObject address = new JsonObject();
        address.addProperty("province", text(promoter, "province"));
        address.addProperty("city", text(promoter, "city"));
        address.addProperty("region", text(promoter, "region"));
        address.addProperty("town", "");
        address.addProperty("country", "");
        address.addProperty("address", text(promoter, "address"));
        JsonObject deliver = new JsonObject();
        deliver.addProperty("consignee", text(promoter, "consignee"));
        deliver.addProperty("mobile", text(promoter, "phone"));
        deliver.add("address", address);
        promoter.add("deliver_address", deliver);
        promoter.addProperty("state_name", "1".equals(text(promoter, "islock")) ? "锁定" : "正常");
    }

    private static final String[] PROMOTER_FIELDS = {"nickname", "gain_ratio", "mobile", "tel", "rem", "domain",
            "islock", "consignee", "phone", "province", "city", "region", "address"};

    private JsonObject addPromoter(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonArray promoters = book(member).getAsJsonArray("promoters");
        String username = text(params, "username");
        if (username.isEmpty() || text(params, "password").isEmpty()) {
            return reply(1, "请填写账号和密码", null);
        }
        if (find(promoters, "username", username) != null) {
            return reply(1, "该账号已存在", null);
        }
        JsonObject promoter = new JsonObject();
        promoter.addProperty("id", newId());
        promoter.addProperty("username", username);
        promoter.addProperty("islock", 0);
        promoter.addProperty("is_edit_address", "1");
        fillPromoter(promoter, params, PROMOTER_FIELDS);
        promoters.add(promoter);
        return ok(null);
    }

    private JsonObject updatePromoter(JsonObject params, ShopStore.Member member, java.util.List<String> headers) {
        JsonObject promoter = find(book(member).getAsJsonArray("promoters"), "id", text(params, "id"));
        if (promoter == null) {
            return reply(NOT_FOUND, "分销商不存在", null);
        }
        fillPromoter(promoter, params, PROMOTER_FIELDS);
        return ok(null);
    }
}
