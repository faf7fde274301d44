/*
 * Pairs an int index with a list of GoodsListSeriesItem entries; until set, the index is 0 and the
 * list is null.
 */
package com.gardaria.wholesale.bean.goods;

import java.util.ArrayList;

public class GoodsListSeriesItemBean {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<GoodsListSeriesItem> getList() {
        return list;
    }

    public void setList(ArrayList<GoodsListSeriesItem> list) {
        this.list = list;
    }

    private ArrayList<GoodsListSeriesItem> list;
}
