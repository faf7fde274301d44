package com.gardaria.wholesale.bean.goods;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;

/**
 * The goods of a favourite entry: picture, title, spec values, model, stock, price and ladder
 * prices.
 */
public class CollectionGoods {
    private String image;
    private String title;
    private ArrayList<SkuInfo> sku;
    private String model_number;
    private String stock;
    private String price;
    private ArrayList<BatchesItem> batches;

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
}
