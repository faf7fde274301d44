/*
 * Serves the catalog endpoints by registering handlers with ShopServer in the constructor and
 * answering from the "catalog" seed part together with the store's goods, categories and
 * suppliers. The constructor installs the seed's supplier table as store.suppliers, which the
 * brand and contact lookups read through supplierOf. Image searches are kept per member under the
 * seed's image_searches object, created empty on first access: an upload prepends a record with an
 * empty imagepath and today's date, and the list, history and delete handlers read or replace that
 * array. categoryV2Filter builds each tab by calling categoryFilter with the tab's sort ids, then
 * trimming its sort group.
 */
package example.shop.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static example.shop.api.ShopServer.number;
import static example.shop.api.ShopServer.ok;
import static example.shop.api.ShopServer.page;
import static example.shop.api.ShopServer.paged;
import static example.shop.api.ShopServer.reply;
import static example.shop.api.ShopServer.text;
import static example.shop.api.ShopServer.values;

/**
 * Stand-in for the shop's backend, which can't be had: the catalog area (filter groups of the goods
 * list drawer, keyword search words, brands and their suppliers, the old Servicer's brand street,
 * photo search), seeded from store-catalog.json ("suppliers": the store's one supplier table, with contacts, service people and brands,
 * "hot_words", "image_searches": each member's photo searches by username,
 * "v2_filters": the tabs of the combined filter page with their sort ids) and the
 * goods and categories of store.json.
 */
class CatalogArea {

    private final ShopStore store;
    private final JsonObject seed = ShopStore.part("catalog");

    CatalogArea(ShopServer server, ShopStore store) {
        this.store = store;
        store.suppliers = seed.getAsJsonArray("suppliers");
        server.add("category/filter", true, this::categoryFilter);
        server.add("categoryv2/filter", true, this::categoryV2Filter);
        server.add("multipled/hotsearchkey", true, (params, member, headers) -> ok(titles(seed.getAsJsonArray("hot_words"))));
        server.add("multipled/association", true, this::association);
        server.add("brand/list", true, this::brandList);
        server.add("brand/info", true, this::brandInfo);
        server.add("multipled/customservice", true, this::supplierContact);
        server.add("legacy:goodsbrand.ManufactorList", false, this::legacyBrandStreet);
        server.add("goodsv2/uploadImagesearch", true, this::uploadImageSearch);
        server.add("goodsv2/listimagesearch", true, this::imageSearchList);
        server.add("goodsv2/listimagesearchhistory", true, this::imageSearchHistory);
        server.add("goodsv2/deleteimagesearch", true, this::deleteImageSearch);
    }

    /**
     * 搜图记录：每个会员的上传图片 [{encryptionid, imagepath, day}]，新的在前
     */
    private JsonArray imageSearches(ShopStore.Member member) {
        JsonObject all = seed.getAsJsonObject("image_searches");
        if (!all.has(member.username)) {
            all.add(member.username, new JsonArray());
        }
        return all.getAsJsonArray(member.username);
    }

    /**
     * 上传搜图图片（data URI 的 Base64）：记入会员的搜图记录，答 {encryptionid}；空图片答错误
     */
    private synchronized JsonObject uploadImageSearch(JsonObject params, ShopStore.Member member, List<String> headers) {
        String image = text(params, "image");
        if (!image.startsWith("data:image/") || image.endsWith(",")) {
            return reply(ShopServer.NOT_FOUND, "图片不能为空", null);
        }
        JsonObject search = new JsonObject();
        search.addProperty("encryptionid", Long.toHexString(System.nanoTime()));
        search.addProperty("imagepath", "");
        search.addProperty("day", java.time.LocalDate.now().toString());
        JsonArray searches = imageSearches(member);
        JsonArray updated = new JsonArray();
        updated.add(search);
        updated.addAll(searches);
        seed.getAsJsonObject("image_searches").add(member.username, updated);
        JsonObject data = new JsonObject();
        data.addProperty("encryptionid", text(search, "encryptionid"));
        return ok(data);
    }

    /**
     * 搜图结果：encryptionid 的图片，商品所属分类列表（catelist）与 cateid 分类下的商品（cateid 不在其中时取第一个分类），
     * sortorder 为 sell 时按销量从高到低
     */
    private synchronized JsonObject imageSearchList(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject search = null;
        for (JsonElement element : imageSearches(member)) {
            if (text(element.getAsJsonObject(), "encryptionid").equals(text(params, "encryptionid"))) {
                search = element.getAsJsonObject();
            }
        }
        if (search == null) {
            return reply(ShopServer.NOT_FOUND, "搜图记录不存在", null);
        }
        JsonArray cates = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonElement group : store.categories) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("list")) {
                if (!"sort".equals(text(entry.getAsJsonObject(), "key"))) {
                    continue;
                }
                for (JsonElement sort : entry.getAsJsonObject().getAsJsonArray("list")) {
                    String id = text(sort.getAsJsonObject(), "gsid");
                    boolean hasGoods = false;
                    for (JsonElement goods : store.goods) {
                        hasGoods |= id.equals(text(goods.getAsJsonObject(), "gsortid"));
                    }
                    if (hasGoods && !ids.contains(id)) {
                        ids.add(id);
                        JsonObject cate = new JsonObject();
                        cate.addProperty("id", id);
                        cate.addProperty("name", text(sort.getAsJsonObject(), "gsname"));
                        cate.addProperty("value", id);
                        cates.add(cate);
                    }
                }
            }
        }
        String cateId = ids.contains(text(params, "cateid")) ? text(params, "cateid") : ids.isEmpty() ? "" : ids.get(0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement goods : store.goods) {
            if (cateId.equals(text(goods.getAsJsonObject(), "gsortid"))) {
                items.add(goods.getAsJsonObject());
            }
        }
        if (text(params, "sortorder").startsWith("sell")) {
            items.sort((a, b) -> Double.compare(ShopServer.decimal(b, "sellcount"), ShopServer.decimal(a, "sellcount")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("encryptionid", text(search, "encryptionid"));
        data.addProperty("imagepath", text(search, "imagepath"));
        data.addProperty("cateid", cateId);
        data.add("catelist", cates);
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        data.add("items", list);
        return ok(data);
    }

    /**
     * 搜图历史：按日期分组 [{name: 日期, items: [{encryptionid, imagepath}]}]
     */
    private synchronized JsonObject imageSearchHistory(JsonObject params, ShopStore.Member member, List<String> headers) {
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonElement element : imageSearches(member)) {
            JsonObject search = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("encryptionid", text(search, "encryptionid"));
            item.addProperty("imagepath", text(search, "imagepath"));
            byDay.computeIfAbsent(text(search, "day"), k -> new JsonArray()).add(item);
        }
        JsonArray days = new JsonArray();
        byDay.forEach((day, items) -> {
            JsonObject group = new JsonObject();
            group.addProperty("name", day);
            group.add("items", items);
            days.add(group);
        });
        return ok(days);
    }

    /**
     * 删除搜图历史：encryptionid 为逗号分隔的记录；一条都没选时答错误
     */
    private synchronized JsonObject deleteImageSearch(JsonObject params, ShopStore.Member member, List<String> headers) {
        List<String> ids = values(params, "encryptionid");
        if (ids.isEmpty()) {
            return reply(ShopServer.NOT_FOUND, "请选择要删除的记录", null);
        }
        JsonArray kept = new JsonArray();
        for (JsonElement element : imageSearches(member)) {
            if (!ids.contains(text(element.getAsJsonObject(), "encryptionid"))) {
                kept.add(element);
            }
        }
        seed.getAsJsonObject("image_searches").add(member.username, kept);
        return ok(null);
    }

    private static JsonArray titles(Iterable<?> words) {
        JsonArray list = new JsonArray();
        for (Object word : words) {
            JsonObject item = new JsonObject();
            item.addProperty("title", word instanceof JsonElement ? ((JsonElement) word).getAsString() : word.toString());
            list.add(item);
        }
        return list;
    }

    /**
     * 联想词：名称或品牌含关键字的商品名与品牌名（去重）
     */
    private JsonObject association(JsonObject params, ShopStore.Member member, List<String> headers) {
        String keyword = text(params, "keyword");
        List<String> words = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (JsonElement element : store.goods) {
                for (String field : new String[]{"gbrandname", "gname"}) {
                    String word = text(element.getAsJsonObject(), field);
                    if (word.contains(keyword) && !words.contains(word)) {
                        words.add(word);
                    }
                }
            }
        }
        return ok(titles(words));
    }

    private List<JsonObject> brands() {
        List<JsonObject> brands = new ArrayList<>();
        for (JsonElement supplier : store.suppliers) {
            for (JsonElement brand : supplier.getAsJsonObject().getAsJsonArray("brands")) {
                brands.add(brand.getAsJsonObject());
            }
        }
        return brands;
    }

    private int sellCount(List<String> brandIds) {
        int count = 0;
        for (JsonElement goods : store.goods) {
            if (brandIds.contains(text(goods.getAsJsonObject(), "gbrandid"))) {
                count += number(goods.getAsJsonObject(), "sellcount", 0);
            }
        }
        return count;
    }

    /**
     * 品牌列表（店铺街）：sokey 匹配品牌名、拼音或公司名，按 page/page_size 分页；每项带公司名与该品牌商品数
     */
    private JsonObject brandList(JsonObject params, ShopStore.Member member, List<String> headers) {
        String sokey = text(params, "sokey");
        JsonArray found = new JsonArray();
        for (JsonObject brand : brands()) {
            JsonObject supplier = store.supplierOf("gbid", text(brand, "gbid"));
            if (sokey.isEmpty() || text(brand, "gbname").contains(sokey) || text(brand, "pinyin").contains(sokey)
                    || text(supplier, "mmcomname").contains(sokey)) {
                JsonObject item = brand.deepCopy();
                item.addProperty("mmpid", text(supplier, "mmpid"));
                item.addProperty("mmcomname", text(supplier, "mmcomname"));
                item.addProperty("mmaddress", text(supplier, "mmaddress"));
                item.addProperty("key", "");
                item.addProperty("goodsPriceCount", String.valueOf(store.goodsCount(values(brand, "gbid"))));
                found.add(item);
            }
        }
        return paged(found, params, 20);
    }

    /**
     * 旧版品牌街（Servicer 表单 goodsbrand.ManufactorList）：每个品牌一项（Manufactor 字段），sokey 匹配品牌名或公司名，
     * page 从 0 起、每页 10 项，答 {msgcode, domsg, List, Page}
     */
    private JsonObject legacyBrandStreet(JsonObject params, ShopStore.Member member, List<String> headers) {
        String sokey = text(params, "sokey");
        JsonArray found = new JsonArray();
        for (JsonObject brand : brands()) {
            JsonObject supplier = store.supplierOf("gbid", text(brand, "gbid"));
            if (!sokey.isEmpty() && !text(brand, "gbname").contains(sokey) && !text(supplier, "mmcomname").contains(sokey)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("BrandId", text(brand, "gbid"));
            item.addProperty("BrandName", text(brand, "gbname"));
            item.addProperty("BrandImage", text(brand, "gbimage"));
            item.addProperty("MainGoods", text(brand, "gbmaingoods"));
            item.addProperty("ManufactorId", text(supplier, "mmpid"));
            item.addProperty("ComName", text(supplier, "mmcomname"));
            item.addProperty("Phone", text(supplier, "phone"));
            item.addProperty("GoodsCount", String.valueOf(store.goodsCount(values(brand, "gbid"))));
            JsonObject address = new JsonObject();
            for (String field : new String[]{"Province", "City", "Region"}) {
                address.addProperty(field, "");
            }
            address.addProperty("Address", text(supplier, "mmaddress"));
            item.add("Address", address);
            found.add(item);
        }
        int pageSize = 10;
        int current = number(params, "page", 0);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("CurrentPage", current);
        pageInfo.addProperty("RecordCount", found.size());
        pageInfo.addProperty("PageSize", pageSize);
        pageInfo.addProperty("PageCount", (found.size() + pageSize - 1) / pageSize);
        JsonObject answer = reply(0, "", null);
        answer.add("List", page(found, current + 1, pageSize));
        answer.add("Page", pageInfo);
        return answer;
    }

    /**
     * 品牌（店铺）详情：brand_id 所属供应商的公司信息、全部品牌、商品数与销量
     */
    private JsonObject brandInfo(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject supplier = store.supplierOf("gbid", text(params, "brand_id"));
        if (supplier == null) {
            return reply(ShopServer.NOT_FOUND, "品牌不存在", null);
        }
        JsonObject brand = null;
        List<String> ids = new ArrayList<>();
        JsonArray brands = new JsonArray();
        for (JsonElement element : supplier.getAsJsonArray("brands")) {
            JsonObject item = element.getAsJsonObject();
            ids.add(text(item, "gbid"));
            brands.add(item.deepCopy());
            if (text(item, "gbid").equals(text(params, "brand_id"))) {
                brand = item;
            }
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"mmpid", "mmcomname", "mmaddress", "introduce"}) {
            info.addProperty(field, text(supplier, field));
        }
        info.addProperty("gbid", text(brand, "gbid"));
        info.addProperty("gbname", text(brand, "gbname"));
        info.addProperty("gbimage", text(brand, "gbimage"));
        info.addProperty("gbmaingoods", text(brand, "gbmaingoods"));
        info.addProperty("goodsPriceCount", String.valueOf(store.goodsCount(ids)));
        info.addProperty("sellcount", String.valueOf(sellCount(ids)));
        info.add("brand", brands);
        return ok(info);
    }

    /**
     * 供应商联系方式：按 supplier_id，否则按 brand_id 所属供应商
     */
    private JsonObject supplierContact(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonObject supplier = text(params, "supplier_id").isEmpty()
                ? store.supplierOf("gbid", text(params, "brand_id")) : store.supplierOf("mmpid", text(params, "supplier_id"));
        if (supplier == null) {
            return reply(ShopServer.NOT_FOUND, "供应商不存在", null);
        }
        JsonObject data = supplier.deepCopy();
        data.remove("brands");
        data.addProperty("company_name", text(supplier, "mmcomname"));
        data.addProperty("company_address", text(supplier, "mmaddress"));
        return ok(data);
    }

    /**
     * 组合筛选的分组：分类、品牌（只列有符合 category_id 与其余条件的商品的品牌，按拼音首字母分组）、价格区间
     */
    private JsonObject categoryFilter(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray groups = new JsonArray();
        for (JsonElement group : store.categories) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("list")) {
                if ("sort".equals(text(entry.getAsJsonObject(), "key"))) {
                    groups.add(entry.deepCopy());
                }
            }
        }
        List<String> sorts = values(params, "category_id");
        List<String> brandIds = new ArrayList<>();
        for (JsonElement element : store.goods) {
            JsonObject goods = element.getAsJsonObject();
            boolean match = sorts.isEmpty() || sorts.contains(text(goods, "gsortid"));
            for (Map.Entry<String, JsonElement> filter : params.entrySet()) {
                if (match && goods.has(filter.getKey())) {
                    match = values(params, filter.getKey()).contains(text(goods, filter.getKey()));
                }
            }
            if (match) {
                brandIds.add(text(goods, "gbrandid"));
            }
        }
        Map<String, JsonArray> byLetter = new LinkedHashMap<>();
        for (JsonObject brand : brands()) {
            if (brandIds.contains(text(brand, "gbid"))) {
                String letter = text(brand, "pinyin").substring(0, 1).toUpperCase();
                byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(brand.deepCopy());
            }
        }
        JsonArray letters = new JsonArray();
        byLetter.forEach((letter, list) -> {
            JsonObject item = new JsonObject();
            item.addProperty("key", letter);
            item.add("list", list);
            letters.add(item);
        });
        groups.add(group("brand", "品牌", 1, letters));
        for (JsonElement group : store.categories) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("list")) {
                if ("price".equals(text(entry.getAsJsonObject(), "key"))) {
                    groups.add(entry.deepCopy());
                }
            }
        }
        return ok(groups);
    }

    /**
     * 组合筛选（v2）的标签页：每页 {name, list}，list 为该页分类下 category/filter 的分组（分类只列该页的分类）；
     * 带 category_id 时只答含该分类的页
     */
    private JsonObject categoryV2Filter(JsonObject params, ShopStore.Member member, List<String> headers) {
        JsonArray tabs = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("v2_filters")) {
            List<String> sorts = values(element.getAsJsonObject(), "sorts");
            if (!text(params, "category_id").isEmpty() && !sorts.contains(text(params, "category_id"))) {
                continue;
            }
            JsonObject query = new JsonObject();
            query.addProperty("category_id", String.join(",", sorts));
            JsonArray groups = categoryFilter(query, member, headers).getAsJsonArray("data");
            for (JsonElement group : groups) {
                if ("sort".equals(text(group.getAsJsonObject(), "key"))) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement sort : group.getAsJsonObject().getAsJsonArray("list")) {
                        if (sorts.contains(text(sort.getAsJsonObject(), "gsid"))) {
                            kept.add(sort);
                        }
                    }
                    group.getAsJsonObject().add("list", kept);
                }
            }
            JsonObject tab = new JsonObject();
            tab.addProperty("name", text(element.getAsJsonObject(), "name"));
            tab.add("list", groups);
            tabs.add(tab);
        }
        return ok(tabs);
    }

    private static JsonObject group(String key, String remark, int multiple, JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("key", key);
        group.addProperty("remark", remark);
        group.addProperty("is_multiple", multiple);
        group.add("list", list);
        return group;
    }
}
