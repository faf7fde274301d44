/*
 * Holds one goods line of an order and carries it across Android Parcels so it can move between
 * components. writeToParcel and the protected Parcel constructor work as a pair: they must visit
 * the same fields in the same order, with matching write and read calls, because a Parcel stores
 * values by position, not by name. The type can contain itself through order_goods_list, and it
 * also contains SkuInfo, PackGoodsBean, TeamBuyBean, OtherInfo and OrderLogisticsInfo, so
 * flattening one item walks its whole tree. Money, quantity and time values are all strings, and
 * nothing here parses or checks them.
 */
package com.gardaria.wholesale.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.gardaria.wholesale.bean.goods.OtherInfo;
import com.gardaria.wholesale.bean.goods.PackGoodsBean;
import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.ArrayList;

/**
 * Every field starts as null. Setters store the reference they are given and getters return it
 * unchanged, so a list obtained from a getter is the live list held here, and changing it changes
 * this item.
 */
public class OrderGoodsItem implements Parcelable {
    private String order_goods_id;
    private String order_number;
    private String id;
    /**
     * goods_title
     */
    private String title;
    /**
     * buy_quantity
     */
    private String number;
    /**
     * order_goods_money
     */
    private String money;
    /**
     * Kept separately from money. This class never derives one from the other, so any arithmetic
     * on price and quantity has to parse the strings first.
     */
    private String price;
    private String order_state_name;
    /**
     * 佣金
     */
    private String commission_money;
    /**
     * 订单金额
     */
    private String sumprice;
    /**
     * 经销价
     */
    private String price_dealer;
    /**
     * install_money and sum_install_money are independent strings, and nothing here keeps them
     * consistent with each other.
     */
    private String install_money;
    private String sum_install_money;
    private String state;
    /**
     * 物流名
     */
    private String logistics_name;
    /**
     * 物流单号
     */
    private String logistics_number;
    /**
     * 发货时间
     */
    private String logistics_time;
    private String model_number;
    private String order_id;
    /**
     * Written with writeTypedList and rebuilt through SkuInfo.CREATOR, so SkuInfo has to remain
     * Parcelable and expose a CREATOR.
     */
    private ArrayList<SkuInfo> sku;
    private String goods_id;
    private String consign_money;
    private String coupons_money;
    private String shipped_time;
    private String brand_id;
    private String brand_name;
    private String image;
    private ArrayList<String> images;
    private String state_name;
    /**
     * Flattened with writeParcelable, which records the concrete class name. Reading it back
     * therefore needs a class loader that can find TeamBuyBean.
     */
    private TeamBuyBean teambuy;
    private String activity_icon;
    private String preheat_icon;
    private String goods_title_icon;
    private ArrayList<String> icon_list;
    private String persell_rem;
    /**
     * Has the same type as the enclosing class, so an item can hold child items to any depth, and
     * each level is flattened recursively. Writing follows this list with no cycle check, so the
     * list must never lead back to an ancestor item.
     */
    private ArrayList<OrderGoodsItem> order_goods_list;
    /**
     * Rebuilt through PackGoodsBean.CREATOR. As with sku, a null list stays null after a round
     * trip: writeTypedList writes a -1 length for null, and createTypedArrayList turns that back
     * into null.
     */
    private ArrayList<PackGoodsBean> packagelist;
    private String batches_rem;
    private OrderLogisticsInfo logisticsinfo;
    private OtherInfo otherinfo;

    public OrderLogisticsInfo getLogisticsinfo() {
        return logisticsinfo;
    }

    public void setLogisticsinfo(OrderLogisticsInfo logisticsinfo) {
        this.logisticsinfo = logisticsinfo;
    }

    public OtherInfo getOtherinfo() {
        return otherinfo;
    }

    public void setOtherinfo(OtherInfo otherinfo) {
        this.otherinfo = otherinfo;
    }

    public ArrayList<String> getIcon_list() {
        return icon_list;
    }

    public void setIcon_list(ArrayList<String> icon_list) {
        this.icon_list = icon_list;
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

    public String getPrice_dealer() {
        return price_dealer;
    }

    public void setPrice_dealer(String price_dealer) {
        this.price_dealer = price_dealer;
    }

    public String getCommission_money() {
        return commission_money;
    }

    public void setCommission_money(String commission_money) {
        this.commission_money = commission_money;
    }

    public void setPreheat_icon(String preheat_icon) {
        this.preheat_icon = preheat_icon;
    }

    public TeamBuyBean getTeambuy() {
        return teambuy;
    }

    public void setTeambuy(TeamBuyBean teambuy) {
        this.teambuy = teambuy;
    }

    public String getActivity_icon() {
        return activity_icon;
    }

    public void setActivity_icon(String activity_icon) {
        this.activity_icon = activity_icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<OrderGoodsItem> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(ArrayList<OrderGoodsItem> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public String getOrder_state_name() {
        return order_state_name;
    }

    public void setOrder_state_name(String order_state_name) {
        this.order_state_name = order_state_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSumprice() {
        return sumprice;
    }

    public void setSumprice(String sumprice) {
        this.sumprice = sumprice;
    }

    public String getInstall_money() {
        return install_money;
    }

    public void setInstall_money(String install_money) {
        this.install_money = install_money;
    }

    public String getSum_install_money() {
        return sum_install_money;
    }

    public void setSum_install_money(String sum_install_money) {
        this.sum_install_money = sum_install_money;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public String getLogistics_time() {
        return logistics_time;
    }

    public void setLogistics_time(String logistics_time) {
        this.logistics_time = logistics_time;
    }

    public String getModel_number() {
        return model_number;
    }

    public void setModel_number(String model_number) {
        this.model_number = model_number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getConsign_money() {
        return consign_money;
    }

    public void setConsign_money(String consign_money) {
        this.consign_money = consign_money;
    }

    public String getCoupons_money() {
        return coupons_money;
    }

    public void setCoupons_money(String coupons_money) {
        this.coupons_money = coupons_money;
    }

    public String getShipped_time() {
        return shipped_time;
    }

    public void setShipped_time(String shipped_time) {
        this.shipped_time = shipped_time;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    /**
     * Leaves every field null. The Parcel constructor below is a separate path, reached through
     * CREATOR.
     */
    public OrderGoodsItem() {
    }

    /**
     * Returns 0, meaning no special contents such as file descriptors. Nested types are not
     * consulted.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is fixed and differs from the declaration order: title comes before id,
     * order_state_name after brand_name, and otherinfo before logisticsinfo. The constructor below
     * reads in exactly this sequence. Adding a field needs one write here and one read at the same
     * position there, or every later value lands in the wrong field or is read as the wrong type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_goods_id);
        dest.writeString(this.order_number);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.number);
        dest.writeString(this.money);
        dest.writeString(this.price);
        dest.writeString(this.commission_money);
        dest.writeString(this.sumprice);
        dest.writeString(this.price_dealer);
        dest.writeString(this.install_money);
        dest.writeString(this.sum_install_money);
        dest.writeString(this.state);
        dest.writeString(this.logistics_name);
        dest.writeString(this.logistics_number);
        dest.writeString(this.logistics_time);
        dest.writeString(this.model_number);
        dest.writeString(this.order_id);
        // Null survives a round trip because writeTypedList writes -1 for null and
        // createTypedArrayList returns null for it. An empty list comes back as an empty list.
        dest.writeTypedList(this.sku);
        dest.writeString(this.goods_id);
        dest.writeString(this.consign_money);
        dest.writeString(this.coupons_money);
        dest.writeString(this.shipped_time);
        dest.writeString(this.brand_id);
        dest.writeString(this.brand_name);
        dest.writeString(this.order_state_name);
        dest.writeString(this.image);
        // Pairs with createStringArrayList in the reader. For example, a two-entry list is written
        // as the length 2 followed by both strings.
        dest.writeStringList(this.images);
        dest.writeString(this.state_name);
        // flags is passed through so the nested writer sees the same write context. A null teambuy
        // is written as a null class name and read back as null.
        dest.writeParcelable(this.teambuy, flags);
        dest.writeString(this.activity_icon);
        dest.writeString(this.preheat_icon);
        dest.writeString(this.goods_title_icon);
        dest.writeStringList(this.icon_list);
        dest.writeString(this.persell_rem);
        // Each child is written by its own writeToParcel. For example, an item with two children
        // that each hold one grandchild writes four nested item records beneath itself.
        dest.writeTypedList(this.order_goods_list);
        dest.writeTypedList(this.packagelist);
        dest.writeString(this.batches_rem);
        // otherinfo is written before logisticsinfo even though logisticsinfo is declared first.
        // The last two reads in the constructor follow this same order.
        dest.writeParcelable(this.otherinfo, flags);
        dest.writeParcelable(this.logisticsinfo, flags);
    }

    /**
     * Reads values back in the writer's exact sequence. Being protected, it is reachable from
     * other packages only through subclasses or CREATOR.
     */
    protected OrderGoodsItem(Parcel in) {
        this.order_goods_id = in.readString();
        this.order_number = in.readString();
        this.title = in.readString();
        this.id = in.readString();
        this.number = in.readString();
        this.money = in.readString();
        this.price = in.readString();
        this.commission_money = in.readString();
        this.sumprice = in.readString();
        this.price_dealer = in.readString();
        this.install_money = in.readString();
        this.sum_install_money = in.readString();
        this.state = in.readString();
        this.logistics_name = in.readString();
        this.logistics_number = in.readString();
        this.logistics_time = in.readString();
        this.model_number = in.readString();
        this.order_id = in.readString();
        this.sku = in.createTypedArrayList(SkuInfo.CREATOR);
        this.goods_id = in.readString();
        this.consign_money = in.readString();
        this.coupons_money = in.readString();
        this.shipped_time = in.readString();
        this.brand_id = in.readString();
        this.brand_name = in.readString();
        this.order_state_name = in.readString();
        this.image = in.readString();
        this.images = in.createStringArrayList();
        this.state_name = in.readString();
        // Uses TeamBuyBean's own class loader so that the class named in the parcel can be
        // resolved.
        this.teambuy = in.readParcelable(TeamBuyBean.class.getClassLoader());
        this.activity_icon = in.readString();
        this.preheat_icon = in.readString();
        this.goods_title_icon = in.readString();
        this.icon_list = in.createStringArrayList();
        this.persell_rem = in.readString();
        // Uses this class's own CREATOR to rebuild the nested items, mirroring the recursive
        // write.
        this.order_goods_list = in.createTypedArrayList(OrderGoodsItem.CREATOR);
        this.packagelist = in.createTypedArrayList(PackGoodsBean.CREATOR);
        this.batches_rem = in.readString();
        this.otherinfo = in.readParcelable(OtherInfo.class.getClassLoader());
        this.logisticsinfo = in.readParcelable(OrderLogisticsInfo.class.getClassLoader());
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparceling. The constructor
     * above also uses it directly for nested items.
     */
    public static final Creator<OrderGoodsItem> CREATOR = new Creator<OrderGoodsItem>() {
        @Override
        public OrderGoodsItem createFromParcel(Parcel source) {
            return new OrderGoodsItem(source);
        }

        @Override
        public OrderGoodsItem[] newArray(int size) {
            return new OrderGoodsItem[size];
        }
    };
}
