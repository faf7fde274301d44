/*
 * Mutable holder for one goods entry listed under an activity, carrying mostly String attributes,
 * an embedded GoodsActivity and a list of SkuInfo entries. It has no logic of its own: each field
 * is read and written through its paired getter and setter, and a field never set stays null, or 0
 * for the int and long ones. ActivityGoods is the element type of the list in ActivityGoodsMsg.
 */
package com.gardaria.wholesale.bean.home;

import com.gardaria.wholesale.bean.goods.GoodsActivity;

import java.util.List;

public class ActivityGoods {
    /**
     * Unlike every other field here this one is public, so code can change it directly without
     * going through setIsvideo; it is 0 until set.
     */
    public int isvideo;
    private String savemoney;
    /**
     * Nested GoodsActivity object; it stays null when never set, so callers reading its members
     * must check it first.
     */
    private GoodsActivity goods_activity;
    private String gname;
    private String gid;
    private String gsubtitle;
    private String gbrandid;
    private String gsortid;
    /**
     * The gp-prefixed values from here on are all held as Strings, so any comparison or arithmetic
     * on them needs the caller to parse them first and to handle null or non-numeric text.
     */
    private String gpid;
    private String gppropmakerid;
    private String gpprice;
    private String gpimage;
    private String gpispresell;
    private String gppreselltimestar;
    private String gppreselltimefinish;
    private String gpsellcount;
    private String gpmesellcount;
    private String gpviewcountweek;
    private String gpweeksellcount;
    private String sellcount;
    /**
     * The only long field in the class; it defaults to 0 when never set, and callers cannot tell
     * that apart from an explicit 0.
     */
    private long remainingtime;
    /**
     * List of SkuInfo entries; it is null until set, which is different from an empty list.
     */
    private List<SkuInfo> gpskuvalue;

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public String getSavemoney() {
        return savemoney;
    }

    public void setSavemoney(String savemoney) {
        this.savemoney = savemoney;
    }

    public GoodsActivity getGoods_activity() {
        return goods_activity;
    }

    public void setGoods_activity(GoodsActivity goods_activity) {
        this.goods_activity = goods_activity;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGsubtitle() {
        return gsubtitle;
    }

    public void setGsubtitle(String gsubtitle) {
        this.gsubtitle = gsubtitle;
    }

    public String getGbrandid() {
        return gbrandid;
    }

    public void setGbrandid(String gbrandid) {
        this.gbrandid = gbrandid;
    }

    public String getGsortid() {
        return gsortid;
    }

    public void setGsortid(String gsortid) {
        this.gsortid = gsortid;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getGppropmakerid() {
        return gppropmakerid;
    }

    public void setGppropmakerid(String gppropmakerid) {
        this.gppropmakerid = gppropmakerid;
    }

    public String getGpprice() {
        return gpprice;
    }

    public void setGpprice(String gpprice) {
        this.gpprice = gpprice;
    }

    public String getGpimage() {
        return gpimage;
    }

    public void setGpimage(String gpimage) {
        this.gpimage = gpimage;
    }

    public String getGpispresell() {
        return gpispresell;
    }

    public void setGpispresell(String gpispresell) {
        this.gpispresell = gpispresell;
    }

    public String getGppreselltimestar() {
        return gppreselltimestar;
    }

    public void setGppreselltimestar(String gppreselltimestar) {
        this.gppreselltimestar = gppreselltimestar;
    }

    public String getGppreselltimefinish() {
        return gppreselltimefinish;
    }

    public void setGppreselltimefinish(String gppreselltimefinish) {
        this.gppreselltimefinish = gppreselltimefinish;
    }

    public String getGpsellcount() {
        return gpsellcount;
    }

    public void setGpsellcount(String gpsellcount) {
        this.gpsellcount = gpsellcount;
    }

    public String getGpmesellcount() {
        return gpmesellcount;
    }

    public void setGpmesellcount(String gpmesellcount) {
        this.gpmesellcount = gpmesellcount;
    }

    public String getGpviewcountweek() {
        return gpviewcountweek;
    }

    public void setGpviewcountweek(String gpviewcountweek) {
        this.gpviewcountweek = gpviewcountweek;
    }

    public String getGpweeksellcount() {
        return gpweeksellcount;
    }

    public void setGpweeksellcount(String gpweeksellcount) {
        this.gpweeksellcount = gpweeksellcount;
    }

    public String getSellcount() {
        return sellcount;
    }

    public void setSellcount(String sellcount) {
        this.sellcount = sellcount;
    }

    public long getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(long remainingtime) {
        this.remainingtime = remainingtime;
    }

    public List<SkuInfo> getGpskuvalue() {
        // Returns the stored list itself, so a caller that adds or removes entries changes this
        // object's contents.
        return gpskuvalue;
    }

    public void setGpskuvalue(List<SkuInfo> gpskuvalue) {
        // Keeps the caller's list reference as is; later changes made through that reference show
        // up here too.
        this.gpskuvalue = gpskuvalue;
    }
}
