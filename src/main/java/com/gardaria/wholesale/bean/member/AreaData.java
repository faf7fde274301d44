/*
 * Read-only area record filled by Gson; topid holds another area's id, and nothing here resolves
 * it.
 */
package com.gardaria.wholesale.bean.member;

/**
 * One area of the area picker: id, name and the id of the area above it (topid).
 */
public class AreaData {
    private String id;
    private String name;
    private String topid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTopid() {
        return topid;
    }
}
