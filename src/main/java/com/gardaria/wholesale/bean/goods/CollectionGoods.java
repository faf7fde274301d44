/*
 * Read-only response model of a favourited goods: it has only getters, so values change only when
 * a new response is parsed. Stock, price and min_buy_number arrive as strings and must be parsed
 * before any arithmetic, and batches holds the tiered prices as BatchesItem.
 */
package com.gardaria.wholesale.bean.goods;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;

/**
 * The goods of a favourite entry: its id, picture, title, spec values, model, stock, price, ladder
 * prices and the minimum quantity added to the cart at once.
 */
public class CollectionGoods {
    private String goods_id;
    private String image;
    private String title;
    private ArrayList<SkuInfo> sku;
    private String model_number;
    private String stock;
    private String price;
    private ArrayList<BatchesItem> batches;
    /**
     * The minimum add-to-cart quantity as a string. It is null when the response omits it.
     */
    private String min_buy_number;

    public String getGoods_id() {
        return goods_id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<SkuInfo> getSku() {
        return sku;
    }

    public String getModel_number() {
        return model_number;
    }

    public String getStock() {
        return stock;
    }

    public String getPrice() {
        return price;
    }

    public ArrayList<BatchesItem> getBatches() {
        return batches;
    }

    public String getMin_buy_number() {
        return min_buy_number;
    }
}
