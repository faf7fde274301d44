/*
 * Read-only holder for one goods entry from a customer's activity. sku holds one SkuInfo per spec
 * value.
 */
package com.gardaria.wholesale.bean.promoter;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;

/**
 * A goods a promoter's customer ordered, carted or followed: title, model, spec values and time.
 */
public class FranchiseeGoods {
    private String title;
    private String model_number;
    /**
     * This is null if the response omits sku, so check it before iterating.
     */
    private ArrayList<SkuInfo> sku;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getModel_number() {
        return model_number;
    }

    public ArrayList<SkuInfo> getSku() {
        return sku;
    }

    public String getTime() {
        return time;
    }
}
