/*
 * Mutable holder for one brand record: a run of String attributes plus a list of BrandItem
 * entries, with no logic beyond paired getters and setters. It is the element type of
 * BrandListMsg.data, and every field is private and stays null until its setter is called.
 */
package com.gardaria.wholesale.bean.home;

import com.gardaria.wholesale.bean.category.BrandItem;

import java.util.ArrayList;

public class BrandInfo {
    private String introduce;
    /**
     * Held as a String like every other scalar here, so any count or sum it stands for must be
     * parsed by the caller, which must also handle null.
     */
    private String goodsPriceCount;
    private String sellcount;
    /**
     * List of BrandItem entries, null until set; the getter returns this same reference and the
     * setter keeps the caller's reference, so edits through either side show up on the other.
     */
    private ArrayList<BrandItem> brand;
    private String gbid;
    private String gbname;
    private String gbimage;
    private String gbmaingoods;
    private String mmpid;
    private String key;
    private String mmcomname;
    private String mmaddress;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getGoodsPriceCount() {
        return goodsPriceCount;
    }

    public void setGoodsPriceCount(String goodsPriceCount) {
        this.goodsPriceCount = goodsPriceCount;
    }

    public String getSellcount() {
        return sellcount;
    }

    public void setSellcount(String sellcount) {
        this.sellcount = sellcount;
    }

    public ArrayList<BrandItem> getBrand() {
        return brand;
    }

    public void setBrand(ArrayList<BrandItem> brand) {
        this.brand = brand;
    }

    public String getMmpid() {
        return mmpid;
    }

    public void setMmpid(String mmpid) {
        this.mmpid = mmpid;
    }

    public String getGbmaingoods() {
        return gbmaingoods;
    }

    public void setGbmaingoods(String gbmaingoods) {
        this.gbmaingoods = gbmaingoods;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMmcomname() {
        return mmcomname;
    }

    public void setMmcomname(String mmcomname) {
        this.mmcomname = mmcomname;
    }

    public String getMmaddress() {
        return mmaddress;
    }

    public void setMmaddress(String mmaddress) {
        this.mmaddress = mmaddress;
    }

    public String getGbid() {
        return gbid;
    }

    public void setGbid(String gbid) {
        this.gbid = gbid;
    }

    public String getGbname() {
        return gbname;
    }

    public void setGbname(String gbname) {
        this.gbname = gbname;
    }

    public String getGbimage() {
        return gbimage;
    }

    public void setGbimage(String gbimage) {
        this.gbimage = gbimage;
    }
}
