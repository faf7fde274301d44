/*
 * Response model of one filter group. selectSort is the only field set on the client, after the
 * user picks an option.
 */
package com.gardaria.wholesale.bean.category;

import java.util.ArrayList;

/**
 * One filter group of the goods filter (sort, brand, price ...): key names the group, remark is
 * its label and list holds its options. selectSort is the label of the option the user picked;
 * the server does not send it.
 */
public class CategoryData {
    private String key;
    private String remark;
    private ArrayList<GroupList> list;
    /**
     * Null until setSelectSort is called, since responses carry no such field.
     */
    private String selectSort;

    public String getKey() {
        return key;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<GroupList> getList() {
        return list;
    }

    public String getSelectSort() {
        return selectSort;
    }

    public void setSelectSort(String selectSort) {
        this.selectSort = selectSort;
    }

    public CategoryData() {
    }
}
