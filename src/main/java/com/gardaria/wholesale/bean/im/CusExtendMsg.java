/*
 * Builds the extension payload attached to an IM message from a goods or order page. A caller
 * fills one card shape through the setters and leaves the other shape's fields null. The class has
 * no getters, so nothing in it reads the values back. The two lists are stored by reference, so
 * later changes to a passed list show up in the payload.
 */
package com.gardaria.wholesale.bean.im;

import java.util.List;

/**
 * Extension payload of an IM message sent from a goods or order page: a goods card (goods_id,
 * title, price, item_sn, std, extjson, image) or an order card (order_id, order_sn, time, statu,
 * price, image, with the order's images and goods).
 */
public class CusExtendMsg {
    private String goods_id;
    private String title;
    private String price;
    private String item_sn;
    private String std;
    /**
     * extjson is stored exactly as the caller passes it; nothing here parses it.
     */
    private String extjson;
    private String image;
    private String order_id;
    private String order_sn;
    private String time;
    private String statu;
    private List<String> images;
    private List<ImGoodsItem> goods;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setItem_sn(String item_sn) {
        this.item_sn = item_sn;
    }

    public void setStd(String std) {
        this.std = std;
    }

    public void setExtjson(String extjson) {
        this.extjson = extjson;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setGoods(List<ImGoodsItem> goods) {
        this.goods = goods;
    }
}
