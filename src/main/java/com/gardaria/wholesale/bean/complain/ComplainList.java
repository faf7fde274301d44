/*
 * Response model of the complaint history: msgcode and domsg carry the status, data holds one page
 * of ComplainInfo, and page the paging details. Each ComplainInfo reuses
 * RelativeDataBean.RelativeInfo for the goods, orders and brands it refers to, so the picker and
 * the history share one item shape. The type object's value names which of those kinds the
 * complaint concerns.
 */
package com.gardaria.wholesale.bean.complain;

import com.gardaria.wholesale.base.Kpage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member's complaint history, one page of it.
 */
public class ComplainList {
    private int msgcode;
    private String domsg;
    private List<ComplainInfo> data;
    private Kpage page;

    public int getMsgcode() {
        return msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public List<ComplainInfo> getData() {
        return data;
    }

    public Kpage getPage() {
        return page;
    }

    /**
     * One complaint: what it is about (type, with the goods, orders or brands concerned), its
     * text and pictures, and the platform's reply with its pictures and time.
     */
    public static class ComplainInfo {
        private String id;
        /**
         * A nested object rather than a plain string, so the value is read through
         * getType().getEnumX().
         */
        private TypeBean type;
        /**
         * The three lists share one item type, so which fields of an item are filled depends on
         * the list it sits in.
         */
        private List<RelativeDataBean.RelativeInfo> goods;
        private List<RelativeDataBean.RelativeInfo> order;
        private List<RelativeDataBean.RelativeInfo> brand;
        private String content;
        private List<String> image;
        private String createtime;
        /**
         * reply, replyimage and updatetime describe the platform's answer. Having no initializers,
         * they stay null when the response omits them.
         */
        private String reply;
        private List<String> replyimage;
        private String updatetime;

        public String getId() {
            return id;
        }

        public TypeBean getType() {
            return type;
        }

        public List<RelativeDataBean.RelativeInfo> getGoods() {
            return goods;
        }

        public List<RelativeDataBean.RelativeInfo> getOrder() {
            return order;
        }

        public List<RelativeDataBean.RelativeInfo> getBrand() {
            return brand;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImage() {
            return image;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getReply() {
            return reply;
        }

        public List<String> getReplyimage() {
            return replyimage;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        /**
         * The complaint type: "Goods", "Order", "Brand" or another value for other complaints.
         */
        public static class TypeBean {
            /**
             * Sent as "enum", which is a Java keyword.
             */
            @SerializedName("enum")
            private String enumX;

            /**
             * Returns the raw type string for callers to compare against "Goods", "Order" and
             * "Brand".
             */
            public String getEnumX() {
                return enumX;
            }
        }
    }
}
