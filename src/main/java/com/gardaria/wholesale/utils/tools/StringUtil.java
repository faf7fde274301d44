/*
 * Builds display strings by joining list items, or product spec entries, in list order with a
 * StringBuilder.
 */
package com.gardaria.wholesale.utils.tools;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.List;

/**
 * 字符串拼接
 */
public class StringUtil {

    /**
     * 用 "," 连接
     */
    public static String listToString(List<?> list) {
        return listToString(list, ",");
    }

    /**
     * 按顺序用 separator 连接，null 或空列表为空串，null 元素按 "null"
     */
    public static String listToString(List<?> list, String separator) {
        // The separator goes before every item except the first: ["a", null, "b"] with "|" gives
        // "a|null|b".
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * 规格文字，如 "颜色：红色  尺寸：大"；名称为空的只显示值
     */
    public static String getSkuValue(List<SkuInfo> skus) {
        StringBuilder sb = new StringBuilder();
        if (skus != null) {
            for (SkuInfo sku : skus) {
                // Entries that are null or have an empty value are skipped entirely, so they add
                // no separator either.
                if (sku == null || sku.getValue() == null || sku.getValue().isEmpty()) {
                    continue;
                }
                if (sb.length() > 0) {
                    // Two spaces separate entries, and a full-width colon follows a name: name
                    // "Color" with value "Red", followed by an empty name with value "L", gives
                    // "Color：Red  L".
                    sb.append("  ");
                }
                if (sku.getName() != null && !sku.getName().isEmpty()) {
                    sb.append(sku.getName()).append("：");
                }
                sb.append(sku.getValue());
            }
        }
        return sb.toString();
    }
}
