/*
 * Read-only button bean filled by Gson. value and url are plain strings, and the caller decides
 * which action a value means, not this class.
 */
package com.gardaria.wholesale.bean.member;

/**
 * A button of the member page: its name and icon, value tells which action it is (or the order
 * state it opens) and url the page some actions open.
 */
public class Preheat {
    private String name;
    private String image;
    private String value;
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
