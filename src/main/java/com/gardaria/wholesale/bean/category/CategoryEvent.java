package com.gardaria.wholesale.bean.category;

/**
 * Plain holder with public fields, no accessors.
 */
public class CategoryEvent {

    public String key;
    public String ids;
    public String names;
    public String instanceStr;

}
