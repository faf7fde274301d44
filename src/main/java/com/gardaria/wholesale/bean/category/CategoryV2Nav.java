/*
 * Plain holder of a named group of CategoryNav entries, read through its public fields.
 */
package com.gardaria.wholesale.bean.category;

import java.util.ArrayList;

/**
 * One group of the v2 category navigation: its name and the entries under it.
 */
public class CategoryV2Nav {
    public String name;
    public ArrayList<CategoryNav> list;
}
