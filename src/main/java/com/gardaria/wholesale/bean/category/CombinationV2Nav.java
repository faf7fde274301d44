/*
 * Holds a single public field, the tab title, which callers read directly.
 */
package com.gardaria.wholesale.bean.category;

/**
 * One tab of the v2 combination category page; name is the tab title. Its "list" is handed to
 * the tab's page as raw JSON, so it is not mapped here.
 */
public class CombinationV2Nav {
    public String name;
}
