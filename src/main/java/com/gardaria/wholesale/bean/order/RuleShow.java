/*
 * Read-only holder for one rule link, with its name and url filled by parsing.
 */
package com.gardaria.wholesale.bean.order;

/**
 * The commission rule link of an order: its name and the page it opens.
 */
public class RuleShow {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
