/*
 * Read-only bean filled by Gson: four strings with getters only, so nothing in this class changes
 * a parsed entry.
 */
package com.gardaria.wholesale.bean.member;

/**
 * One logistics company the member saved: its record id (cc_id), name, phone and address.
 */
public class LogisticInfo {
    private String cc_id;
    private String name;
    private String phone;
    private String address;

    public String getCc_id() {
        return cc_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
