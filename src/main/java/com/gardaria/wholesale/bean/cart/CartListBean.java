/*
 * Describes one cart line: cart_id, goods_id and number identify the line and its quantity, and
 * goods holds the nested CartGoods details. isSelect and childCount are extra in-memory values
 * with plain accessors. The supplier and brand fields repeat those on CartItem, and no code here
 * keeps the two in step. Each method only reads or assigns a field, so nothing here checks or
 * limits any value.
 */
package com.gardaria.wholesale.bean.cart;

import com.gardaria.wholesale.bean.goods.BatchesItem;
import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.bean.goods.PackGoodsBean;
import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;
import java.util.List;

public class CartListBean {
    private String cart_id;//购物车ID
    /**
     * A plain int with no bounds; setNumber accepts zero or negative values as given.
     */
    private int number;//数量
    public String supplier_id;//商家ID
    public String brand_name;
    /**
     * Kept separately from goods.goods_id, and nothing here copies one into the other, so the two
     * can differ.
     */
    private String goods_id;//商品ID
    private CartGoods goods;//商品信息
    /**
     * False on a new instance. The accessors are named isSelect and setSelect, so the JavaBeans
     * property name is select.
     */
    private boolean isSelect;

    /**
     * Stays 0 until setChildCount is called; nothing in this class works it out from goods or from
     * any list.
     */
    private int childCount;

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    /**
     * Public like supplier_id and brand_name, so all three can be written directly or through
     * their setters with the same effect.
     */
    public String supplier_name;

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public CartGoods getGoods() {
        return goods;
    }

    /**
     * Stores the reference, so passing one CartGoods to several lines makes them share it.
     */
    public void setGoods(CartGoods goods) {
        this.goods = goods;
    }


    /**
     * Product details nested in each cart line. Being static, it can be created without a
     * CartListBean instance. Its list fields hold exactly the references they were given and are
     * null until set.
     */
    public static class CartGoods {
        private String goods_id;//商品ID
        private String series_id;//价格分组ID
        private String model_number;//商品型号
        /**
         * Held as a double, while min_buy_number and the enclosing line's number are ints.
         */
        private double price;//价格
        private String feature;//商品特征值
        /**
         * Kept as text rather than a number, so using it as a quantity needs parsing first.
         */
        private String stock;//库存数量
        private String brand_id;//品牌ID
        private String brand_name;//品牌名称
        private String title;//商品标题
        /**
         * prop_maker_id, prop_maker_name and prop_maker_image are set independently of the
         * supplier fields on CartListBean and CartItem.
         */
        private String prop_maker_id;//商家ID
        private String prop_maker_name;//商家名称
        private String prop_maker_image;//商家图片

        private String image;//商品主图
        private String install_sort_id;//是否为安装商品
        /**
         * An int with no lower limit set here; it is 0 until assigned.
         */
        private int min_buy_number;//起购量


        /**
         * Kept apart from image. The setter stores the given list itself, so later edits to that
         * list show up through getImages.
         */
        private List<String> images;//商品副图
        private ArrayList<SkuInfo> sku;//商品SKU

        private String activity_icon;//活动图标

        private String preheat_icon;//氛围图标

        private String persell_rem;

        private String goods_title_icon;//商品图标


        /**
         * packagelist and batches are separate lists, each null until its setter runs. The getters
         * return the stored list, so edits made through a getter change the list held here.
         */
        private ArrayList<PackGoodsBean> packagelist;//组合商品

        private ArrayList<BatchesItem> batches;//批量商品

        /**
         * A plain list of strings next to the single icon fields above; nothing here derives one
         * from the other.
         */
        private List<String> icon_list;

        public OtherInfo getOtherinfo() {
            return otherinfo;
        }

        public void setOtherinfo(OtherInfo otherinfo) {
            this.otherinfo = otherinfo;
        }

        /**
         * Declared after its accessors; Java lets methods use a field declared later, so the order
         * has no effect.
         */
        private OtherInfo otherinfo;

        public List<String> getIcon_list() {
            return icon_list;
        }

        public void setIcon_list(List<String> icon_list) {
            this.icon_list = icon_list;
        }

        public ArrayList<BatchesItem> getBatches() {
            return batches;
        }

        public void setBatches(ArrayList<BatchesItem> batches) {
            this.batches = batches;
        }

        public ArrayList<PackGoodsBean> getPackagelist() {
            return packagelist;
        }

        public void setPackagelist(ArrayList<PackGoodsBean> packagelist) {
            this.packagelist = packagelist;
        }

        public String getGoods_title_icon() {
            return goods_title_icon;
        }

        public void setGoods_title_icon(String goods_title_icon) {
            this.goods_title_icon = goods_title_icon;
        }

        public String getPersell_rem() {
            return persell_rem;
        }

        public void setPersell_rem(String persell_rem) {
            this.persell_rem = persell_rem;
        }

        public String getPreheat_icon() {
            return preheat_icon;
        }

        public void setPreheat_icon(String preheat_icon) {
            this.preheat_icon = preheat_icon;
        }

        public String getActivity_icon() {
            return activity_icon;
        }

        public void setActivity_icon(String activity_icon) {
            this.activity_icon = activity_icon;
        }


        public ArrayList<SkuInfo> getSku() {
            return sku;
        }

        public void setSku(ArrayList<SkuInfo> sku) {
            this.sku = sku;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getBrand_id(){
            return brand_id;
        }

        public void setBrand_id(String brand_id){
            this.brand_id=brand_id;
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

        public int getMin_buy_number() {
            return min_buy_number;
        }

        public void setMin_buy_number(int min_buy_number) {
            this.min_buy_number = min_buy_number;
        }


        public String getInstall_sort_id(){
            return install_sort_id;
        }

        public void setInstall_sort_id(String install_sort_id){
            this.install_sort_id=install_sort_id;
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
    }
}
