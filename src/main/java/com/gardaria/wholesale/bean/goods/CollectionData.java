/*
 * One saved-goods entry in a collection list, pairing an id and a CollectionGoods object with a
 * hasChoose flag; the fields are public and also have accessors.
 */
package com.gardaria.wholesale.bean.goods;

public class CollectionData {
    public boolean hasChoose;
    public String id;
    public CollectionGoods goods;

    public boolean isHasChoose() {
        return hasChoose;
    }

    public void setHasChoose(boolean hasChoose) {
        this.hasChoose = hasChoose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CollectionGoods getGoods() {
        return goods;
    }

    public void setGoods(CollectionGoods goods) {
        this.goods = goods;
    }
}
