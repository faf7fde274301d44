/*
 * Read-only carrier entry filled by Gson; id and phone stay strings, and there are no setters.
 */
package com.gardaria.wholesale.bean.member;

/**
 * One logistics company the platform offers: id, name and phone.
 */
public class SystemLogisticsItem {
    private String id;
    private String name;
    private String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
