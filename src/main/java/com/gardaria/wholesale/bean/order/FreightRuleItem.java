/*
 * Read-only holder for one freight rule, with both the name and the percentage kept as text.
 */
package com.gardaria.wholesale.bean.order;

/**
 * One freight rule: the province name and its percentage.
 */
public class FreightRuleItem {
    private String name;
    private String percent;

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }
}
