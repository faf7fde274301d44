/*
 * Holds one review of a product as returned in a comment list: the reviewer's id and name, the
 * text, the posting time and the goods id, plus two nested records. MemberBean carries the
 * reviewer's profile, and GoodsPriceBean carries the order number and the chosen SkuInfo entries.
 * No method transforms data; every member is a plain getter or setter.
 */
package com.gardaria.wholesale.bean.goods;

import com.gardaria.wholesale.bean.home.SkuInfo;

import java.util.List;

/**
 * 获取特定商品评价列表 data
 */
public class CommentInfo {

    private String rmemberid;   //用户id 用来关联出用户名 和头像
    /**
     * The name appears both here and as musername in member; this class does not keep the two in
     * step.
     */
    private String rmembername; //用户名
    private String rratecontent; //评论内容
    /**
     * The posting time is a raw string; no parsing is done here.
     */
    private String rratetime;  //发布时间
    private String rgoodsid;  //商品id
    private MemberBean member;  // 用户信息
    private GoodsPriceBean goodsPrice;//订单号和款式信息

    public String getRmemberid() {
        return rmemberid;
    }

    public void setRmemberid(String rmemberid) {
        this.rmemberid = rmemberid;
    }

    public String getRmembername() {
        return rmembername;
    }

    public void setRmembername(String rmembername) {
        this.rmembername = rmembername;
    }

    public String getRratecontent() {
        return rratecontent;
    }

    public void setRratecontent(String rratecontent) {
        this.rratecontent = rratecontent;
    }

    public String getRratetime() {
        return rratetime;
    }

    public void setRratetime(String rratetime) {
        this.rratetime = rratetime;
    }

    public String getRgoodsid() {
        return rgoodsid;
    }

    public void setRgoodsid(String rgoodsid) {
        this.rgoodsid = rgoodsid;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public GoodsPriceBean getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(GoodsPriceBean goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Static nested, so it can be built without an enclosing CommentInfo.
     */
    public static class MemberBean {

        private String mid;   //用户id
        private String musername; //用户名
        private String mheadimage; //用户头像
        /**
         * Kept as a string, so member type checks compare text.
         */
        private String membertype; //会员类型 注册会员 无权购买图片

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getMusername() {
            return musername;
        }

        public void setMusername(String musername) {
            this.musername = musername;
        }

        public String getMheadimage() {
            return mheadimage;
        }

        public void setMheadimage(String mheadimage) {
            this.mheadimage = mheadimage;
        }

        public String getMembertype() {
            return membertype;
        }

        public void setMembertype(String membertype) {
            this.membertype = membertype;
        }
    }


    /**
     * Static nested record for the order side of the review, also buildable without an enclosing
     * CommentInfo.
     */
    public static class GoodsPriceBean {

        private String gbusnumber;  //订单号
        private List<SkuInfo> gpskuvalue;   //款式  红色 2  ...等具体内容 , 因为款式有大类和小类,
//                                          这个是所有的大类, 有需要可以再自定义一个包含大类名和大类图片
        public String getGbusnumber() {
            return gbusnumber;
        }
        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this record.
         */
        public List<SkuInfo> getGpskuvalue() {
            return gpskuvalue;
        }
        public void setGpskuvalue(List<SkuInfo> gpskuvalue) {
            this.gpskuvalue = gpskuvalue;
        }
        public void setGbusnumber(String gbusnumber) {
            this.gbusnumber = gbusnumber;
        }
    }
}
