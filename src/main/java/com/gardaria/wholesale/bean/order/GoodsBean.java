/*
 * Carries one product as shown in an order: ids, price, stock, brand and maker, images, corner
 * icons, SKUs, package items and promotion activities. Every value is a private field with a plain
 * getter and setter that do no checks or conversion, so price, stock and minimum-buy count stay
 * strings that a caller must parse. Getters for lists return the stored objects, so edits made
 * through them change the bean. Fields start null, and nothing here supplies defaults.
 */
package com.gardaria.wholesale.bean.order;

import com.gardaria.wholesale.bean.goods.GoodsActivity;
import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.bean.goods.PackGoodsBean;
import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodsBean {
    //            冗余了促销标签
    private OtherInfo otherinfo;
    //            商品角标列表（新
    private ArrayList<String> icon_list;
    //            预售活动角标
    private String presell_rem;
    //            批发活动文字表述
    private String batches_rem;
    //            套餐商品列表
    private ArrayList<PackGoodsBean> packagelist;
    //            商品id
    private String goods_id;
    //            安装分类
    private String install_sort_id;
    //           预热角标
    private String preheat_icon;
    //            系列id
    private String series_id;
    //型号
    private String model_number;
    //            价格
    private String price;
    //起批点
    private String min_buy_number;
    //            品牌厂家
    private String prop_maker_id;
    /**
     * Name of the maker that prop_maker_id refers to; the class stores the two separately, so
     * setting one never updates the other.
     */
    private String prop_maker_name;
    /**
     * Maker image, kept as a plain string with no format check.
     */
    private String prop_maker_image;
    //特点
    private String feature;
    //库存
    private String stock;
    /**
     * SKU entries for the product; the field is typed as ArrayList, so setSku takes only that
     * concrete class, not any List.
     */
    private ArrayList<SkuInfo> sku;
    /**
     * Brand id, paired with brand_name; as with the maker fields, nothing keeps the pair
     * consistent.
     */
    private String brand_id;
    private String brand_name;
    //标题
    private String title;
    //活动小图标
    private String activity_icon;
    //图片
    private String image;
    /**
     * Image list held beside the single image string; neither is derived from the other, so a
     * caller must choose which one to read.
     */
    private List<String> images;

    /**
     * Promotion activities for the product, held apart from otherinfo and activity_icon; the class
     * does not keep these in step.
     */
    private ArrayList<GoodsActivity> goods_activity;

    public OtherInfo getOtherinfo() {
        return otherinfo;
    }

    public void setOtherinfo(OtherInfo otherinfo) {
        this.otherinfo = otherinfo;
    }

    /**
     * Returns the stored list rather than a copy, so adding to the result changes this bean.
     */
    public ArrayList<String> getIcon_list() {
        return icon_list;
    }

    public void setIcon_list(ArrayList<String> icon_list) {
        this.icon_list = icon_list;
    }

    public String getPresell_rem() {
        return presell_rem;
    }

    public void setPresell_rem(String presell_rem) {
        this.presell_rem = presell_rem;
    }

    public String getBatches_rem() {
        return batches_rem;
    }

    public void setBatches_rem(String batches_rem) {
        this.batches_rem = batches_rem;
    }

    public ArrayList<PackGoodsBean> getPackagelist() {
        return packagelist;
    }

    public void setPackagelist(ArrayList<PackGoodsBean> packagelist) {
        this.packagelist = packagelist;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getInstall_sort_id() {
        return install_sort_id;
    }

    public void setInstall_sort_id(String install_sort_id) {
        this.install_sort_id = install_sort_id;
    }

    public String getPreheat_icon() {
        return preheat_icon;
    }

    public void setPreheat_icon(String preheat_icon) {
        this.preheat_icon = preheat_icon;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getModel_number() {
        return model_number;
    }

    public void setModel_number(String model_number) {
        this.model_number = model_number;
    }
    /**
     * Returns the raw string as set; a caller doing arithmetic must parse it and handle null or
     * non-numeric text.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Minimum purchase count as text: to test a quantity of 5 against "10", a caller must parse it
     * first, since no conversion happens here.
     */
    public String getMin_buy_number() {
        return min_buy_number;
    }

    public void setMin_buy_number(String min_buy_number) {
        this.min_buy_number = min_buy_number;
    }

    public String getProp_maker_id() {
        return prop_maker_id;
    }

    public void setProp_maker_id(String prop_maker_id) {
        this.prop_maker_id = prop_maker_id;
    }

    public String getProp_maker_name() {
        return prop_maker_name;
    }

    public void setProp_maker_name(String prop_maker_name) {
        this.prop_maker_name = prop_maker_name;
    }

    public String getProp_maker_image() {
        return prop_maker_image;
    }

    public void setProp_maker_image(String prop_maker_image) {
        this.prop_maker_image = prop_maker_image;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * Stock as text, returned exactly as set, including null or an empty string.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public ArrayList<SkuInfo> getSku() {
        return sku;
    }

    public void setSku(ArrayList<SkuInfo> sku) {
        this.sku = sku;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivity_icon() {
        return activity_icon;
    }

    public void setActivity_icon(String activity_icon) {
        this.activity_icon = activity_icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public ArrayList<GoodsActivity> getGoods_activity() {
        return goods_activity;
    }

    public void setGoods_activity(ArrayList<GoodsActivity> goods_activity) {
        this.goods_activity = goods_activity;
    }
}
