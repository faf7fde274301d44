/*
 * Navigation entry that holds the server's key and remark together with the screen's selection
 * state on the same object.
 */
package com.gardaria.wholesale.bean.category;

/**
 * One entry of the category navigation: key names the filter style it opens and remark is its
 * label. isSelect and selectValue are the screen's state (the highlighted entry and the label of
 * what was picked in it); the server does not send them.
 */
public class CategoryNav {
    public String key;
    public String remark;
    /**
     * Null until a pick is recorded with setSelectValue.
     */
    public String selectValue;
    /**
     * Defaults to false, so no entry is highlighted until the screen selects one; only a setter is
     * declared here.
     */
    public boolean isSelect;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
