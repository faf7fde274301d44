/*
 * Walks a list of series items once. It copies the spec values of the item whose gpid matches, and
 * for each of the first three spec positions it collects the distinct values seen across all
 * items. Each distinct value becomes a map holding the name and value of its first occurrence. All
 * lists are filled in the constructor, and the getters return those same instances afterwards.
 */
package com.gardaria.wholesale.utils;

import com.gardaria.wholesale.bean.goods.GoodsInfoSeries;
import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 系列商品的规格整理：当前商品的规格值，以及第一、二、三级规格各自出现过的值。
 * 每级为一组 Map，键 SKU_NAME 为规格名，SKU_VALUE 为规格值，按首次出现的顺序、不重复。
 */
public class SkuList {

    private final ArrayList<SkuInfo> skuInfo = new ArrayList<>();
    private final ArrayList<Map<String, String>> one = new ArrayList<>();
    private final ArrayList<Map<String, String>> two = new ArrayList<>();
    private final ArrayList<Map<String, String>> three = new ArrayList<>();

    public SkuList(ArrayList<GoodsInfoSeries> series, String gpid) {
        // A null series leaves all four lists empty rather than null.
        if (series == null) {
            return;
        }
        for (GoodsInfoSeries item : series) {
            ArrayList<SkuInfo> values = item.getGpskuvalue();
            if (values == null) {
                continue;
            }
            // isEmpty makes the first matching item win if several share the gpid; a null gpid
            // matches nothing.
            if (gpid != null && gpid.equals(item.getGpid()) && skuInfo.isEmpty()) {
                skuInfo.addAll(values);
            }
            add(one, values, 0);
            add(two, values, 1);
            add(three, values, 2);
        }
    }

    /**
     * index is the spec position: 0 for level one, 1 for level two, 2 for level three. Items with
     * fewer specs, or with a null at that position, add nothing.
     */
    private static void add(ArrayList<Map<String, String>> level, ArrayList<SkuInfo> values, int index) {
        if (values.size() <= index || values.get(index) == null) {
            return;
        }
        SkuInfo sku = values.get(index);
        // Duplicates are judged by value only, with null equal to null; e.g. values [Red, L],
        // [Red, M], [Blue, L] give level one Red, Blue and level two L, M.
        for (Map<String, String> map : level) {
            String value = map.get("SKU_VALUE");
            if (value == null ? sku.getValue() == null : value.equals(sku.getValue())) {
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("SKU_NAME", sku.getName());
        map.put("SKU_VALUE", sku.getValue());
        level.add(map);
    }

    /**
     * 当前商品（gpid 相同）的规格值，没有匹配时为空
     */
    public ArrayList<SkuInfo> getSkuInfo() {
        return skuInfo;
    }

    public ArrayList<Map<String, String>> One() {
        return one;
    }

    public ArrayList<Map<String, String>> Two() {
        return two;
    }

    public ArrayList<Map<String, String>> Three() {
        return three;
    }
}
