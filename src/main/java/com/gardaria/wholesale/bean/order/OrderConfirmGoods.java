/*
 * Describes one product line at order confirmation: a quantity, the nested GoodsBean, a goods id,
 * delivery, install and saving amounts, an install flag and a preheat icon. All are private fields
 * behind plain accessors, with the amounts and the quantity kept as strings.
 */
package com.gardaria.wholesale.bean.order;

public class OrderConfirmGoods {
    /**
     * Quantity as text; no parse or range check is made.
     */
    private String number;
    private GoodsBean goods;
    /**
     * Kept apart from goods.getGoods_id(); nothing checks that the two match.
     */
    private String goods_id;
    private String consign_money;
    private String install_money;
    private String save_money;
    private boolean is_install;
    //预热icon
    private String preheat_icon;

    public String getPreheat_icon() {
        return preheat_icon;
    }

    public void setPreheat_icon(String preheat_icon) {
        this.preheat_icon = preheat_icon;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public String getInstall_money() {
        return install_money;
    }

    public void setInstall_money(String install_money) {
        this.install_money = install_money;
    }

    public String getSave_money() {
        return save_money;
    }

    public void setSave_money(String save_money) {
        this.save_money = save_money;
    }

    /**
     * Getter named like the field itself rather than isIs_install; returns false until
     * setIs_install is called.
     */
    public boolean is_install() {
        return is_install;
    }

    public void setIs_install(boolean is_install) {
        this.is_install = is_install;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }
}
