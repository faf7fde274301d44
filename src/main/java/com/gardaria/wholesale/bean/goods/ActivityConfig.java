/*
 * Models the response for a promotion's timing settings: a status code, a message and one
 * ActivityConfigData record. The record holds the promotion's start and finish times, its id, and
 * prompt texts with their times for production and delivery, all as strings, plus a server time in
 * milliseconds as a long. Nothing here parses or checks these values; callers read them through
 * the getters.
 */
package com.gardaria.wholesale.bean.goods;

public class ActivityConfig {


    /**
     * msgcode : -1/-2/000/001/002
     * domsg : string
     * data :
     * {
     *   "tbptimestart": "string",
     *   "tbptimefinish": "string",
     *   "tbpid": "string",
     *   "finish_text": "string",
     *   "production_text": "string",
     *   "production_time": "string",
     *   "delivery_text": "string",
     *   "delivery_time": "string",
     *   "time":"long",  毫秒数
     *   "text":"string"
     * }
     */

    private int msgcode;
    private String domsg;
    private ActivityConfigData data;

    /**
     * Codes documented with leading zeros, such as 001, are held as the plain int 1, so 000 and 0
     * cannot be told apart.
     */
    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public void setDomsg(String domsg) {
        this.domsg = domsg;
    }

    public ActivityConfigData getData() {
        return data;
    }

    public void setData(ActivityConfigData data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing ActivityConfig instance.
     */
    public static class ActivityConfigData {
        /**
         * tbptimestart : string
         * tbptimefinish : string
         * tbpid : string
         * finish_text : string
         * production_text : string
         * production_time : string
         * delivery_text : string
         * delivery_time : string
         * time : long
         * text : string
         */

        private String tbptimestart;
        /**
         * Like the start time, this is kept as a raw string; this class does no date parsing, so
         * any format checks fall to its readers.
         */
        private String tbptimefinish;
        private String tbpid;
        private String finish_text;
        private String production_text;
        /**
         * Production and delivery each pair a prompt text with a time string, and both are passed
         * through untouched.
         */
        private String production_time;
        private String delivery_text;
        private String delivery_time;
        /**
         * The only numeric field of the record; it stays 0 until set, and per the schema above it
         * counts milliseconds.
         */
        private long time;
        private String text;
        //获取到服务器时间
        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
        //获取优惠几开始时间
        public String getTbptimestart() {
            return tbptimestart;
        }
        public void setTbptimestart(String tbptimestart) {
            this.tbptimestart = tbptimestart;
        }
        //获取优惠几结束时间
        public String getTbptimefinish() {
            return tbptimefinish;
        }

        public void setTbptimefinish(String tbptimefinish) {
            this.tbptimefinish = tbptimefinish;

        }
        //优惠几id
        public String getTbpid() {
            return tbpid;
        }

        public void setTbpid(String tbpid) {
            this.tbpid = tbpid;
        }
        //优惠几结束时间键
        public String getFinish_text() {
            return finish_text;
        }

        public void setFinish_text(String finish_text) {
            this.finish_text = finish_text;
        }
        //发货时间提示语
        public String getProduction_text() {
            return production_text;
        }

        public void setProduction_text(String production_text) {
            this.production_text = production_text;
        }
        //发货时间
        public String getProduction_time() {
            return production_time;
        }

        public void setProduction_time(String production_time) {
            this.production_time = production_time;
        }
        //运费提示语
        public String getDelivery_text() {
            return delivery_text;
        }

        public void setDelivery_text(String delivery_text) {
            this.delivery_text = delivery_text;
        }
        //运费时间
        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }
        //还剩几
        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
