/*
 * Read-only holder for a supplier remark, with its title and text filled by parsing.
 */
package com.gardaria.wholesale.bean.order;

/**
 * The supplier's remark on an order: a title and the text.
 */
public class SupplierRem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
