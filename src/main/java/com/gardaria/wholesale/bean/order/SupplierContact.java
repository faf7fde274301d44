/*
 * Gson holder for a supplier-contact response. msgcode and domsg report the result, and data
 * carries a SupplierContactData in which every contact detail is text. All fields are private with
 * getters only, so their values come solely from parsing.
 */
package com.gardaria.wholesale.bean.order;

/**
 * Contact details of a supplier (for a brand or supplier id).
 */
public class SupplierContact {
    private int msgcode;
    private String domsg;
    /**
     * This is null when the response carries no data object, so check it before reading any
     * contact.
     */
    private SupplierContactData data;

    public int getMsgcode() {
        return msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public SupplierContactData getData() {
        return data;
    }

    /**
     * The company name, address and working hours, and phone / QQ / WeChat / e-mail for
     * pre-sale (no suffix), after-sale (_after) and complaints (_suggest).
     */
    public static class SupplierContactData {
        /**
         * The company name, address and working hours are shared by all three contact groups. Only
         * phone, QQ, WeChat and e-mail repeat for each group.
         */
        private String company_name;
        private String company_address;
        private String work_time;
        private String phone;
        private String qq_number;
        private String weixin_number;
        private String email;
        /**
         * The after-sale fields follow the same order as the pre-sale ones above: phone, QQ,
         * WeChat, then e-mail.
         */
        private String phone_after;
        private String qq_number_after;
        private String weixin_number_after;
        private String email_after;
        /**
         * The complaint fields keep that same order, so each group lines up field for field.
         */
        private String phone_suggest;
        private String qq_number_suggest;
        private String weixin_number_suggest;
        private String email_suggest;

        /**
         * Every getter returns the raw text, and any field the response omits stays null.
         */
        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getPhone() {
            return phone;
        }

        public String getQq_number() {
            return qq_number;
        }

        public String getWeixin_number() {
            return weixin_number;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone_after() {
            return phone_after;
        }

        public String getQq_number_after() {
            return qq_number_after;
        }

        public String getWeixin_number_after() {
            return weixin_number_after;
        }

        public String getEmail_after() {
            return email_after;
        }

        public String getPhone_suggest() {
            return phone_suggest;
        }

        public String getQq_number_suggest() {
            return qq_number_suggest;
        }

        public String getWeixin_number_suggest() {
            return weixin_number_suggest;
        }

        public String getEmail_suggest() {
            return email_suggest;
        }
    }
}
