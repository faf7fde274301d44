/*
 * Read-only pick-up point entry filled by Gson; both fields are strings.
 */
package com.gardaria.wholesale.bean.member;

/**
 * One pick-up point the platform offers: id and address.
 */
public class SystemPickItem {
    private String id;
    private String address;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }
}
