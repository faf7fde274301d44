/*
 * Maps the member object of the member info and login replies. No field has @SerializedName, so
 * Gson fills MemberData straight from the field names, and everything is exposed through plain
 * getters. Keys missing from the reply leave objects and lists null, ints 0 and the boolean false.
 * Nested values are parsed into their own bean types (Hxcustomser, PavilionTips, RankSpace,
 * Withdraw_cer, Preheat).
 */
package com.gardaria.wholesale.bean.member;

import com.gardaria.wholesale.bean.im.Hxcustomser;
import com.gardaria.wholesale.bean.pavilion.PavilionTips;

import java.util.List;

/**
 * Member info. Callers parse only the nested data object (the "data" of member/info and of the
 * login reply) with Gson.
 */
public class MemberInfo {

    /**
     * The member: identity and flags saved at login, plus the buttons and blocks of the member
     * page. A button that is absent or has no name is not shown.
     */
    public static class MemberData {
        /**
         * Field names are the JSON keys, so renaming one, even to fix its spelling or case, stops
         * that value from being parsed.
         */
        private String id;
        private String type;
        private String nickname;
        private String head_image;
        private String member_point;
        private String token;
        private Hxcustomser hxcustomser;
        /**
         * isDealerClerk, isShowDealerClerkSystem and to_set_balance_pwd are ints, so Gson needs
         * JSON numbers for them. A JSON true or false here fails the whole parse.
         */
        private int isDealerClerk;
        /**
         * is_certification and is_withdraw_certification stay strings, so callers compare text
         * rather than booleans.
         */
        private String is_certification;
        /**
         * The only boolean here; when the key is absent from the reply it reads as false.
         */
        private boolean isCanEditDeliveraddress;
        private int isShowDealerClerkSystem;
        private int to_set_balance_pwd;
        private String is_withdraw_certification;
        /**
         * withdraw_cer_system holds the prompt texts and is a separate object from the
         * withdraw_cer_button button.
         */
        private Withdraw_cer withdraw_cer_system;
        private PavilionTips pavilion;
        /**
         * customerposition and myself_data share the RankSpace shape. Their getters return the
         * parsed lists themselves, so a caller that edits one changes the bean.
         */
        private List<RankSpace> customerposition;
        private List<RankSpace> myself_data;
        /**
         * dealer_clerk_system is a list of buttons. Every other Preheat below is a single button
         * that stays null when its key is absent.
         */
        private List<Preheat> dealer_clerk_system;
        private Preheat sortmanager;
        private Preheat mymessage;
        private Preheat maintenance;
        private Preheat withdraw_cer_button;
        private Preheat preheat;
        private Preheat audit;
        private Preheat about_deng;
        private Preheat businessmanager;
        private Preheat customerservice;
        private Preheat yuxuandan;
        private Preheat send_coupon_btn;
        private Preheat franchisees_system_btn;
        private Preheat pavilion_btn;
        private Preheat my_track_btn;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getMember_point() {
            return member_point;
        }

        public String getToken() {
            return token;
        }

        public Hxcustomser getHxcustomser() {
            return hxcustomser;
        }

        public int getIsDealerClerk() {
            return isDealerClerk;
        }

        public String getIs_certification() {
            return is_certification;
        }

        public boolean isCanEditDeliveraddress() {
            return isCanEditDeliveraddress;
        }

        public int getIsShowDealerClerkSystem() {
            return isShowDealerClerkSystem;
        }

        public int getTo_set_balance_pwd() {
            return to_set_balance_pwd;
        }

        public String getIs_withdraw_certification() {
            return is_withdraw_certification;
        }

        public Withdraw_cer getWithdraw_cer_system() {
            return withdraw_cer_system;
        }

        public PavilionTips getPavilion() {
            return pavilion;
        }

        public List<RankSpace> getCustomerposition() {
            return customerposition;
        }

        public List<RankSpace> getMyself_data() {
            return myself_data;
        }

        public List<Preheat> getDealer_clerk_system() {
            return dealer_clerk_system;
        }

        public Preheat getSortmanager() {
            return sortmanager;
        }

        public Preheat getMymessage() {
            return mymessage;
        }

        public Preheat getMaintenance() {
            return maintenance;
        }

        public Preheat getWithdraw_cer_button() {
            return withdraw_cer_button;
        }

        public Preheat getPreheat() {
            return preheat;
        }

        public Preheat getAudit() {
            return audit;
        }

        public Preheat getAbout_deng() {
            return about_deng;
        }

        public Preheat getBusinessmanager() {
            return businessmanager;
        }

        public Preheat getCustomerservice() {
            return customerservice;
        }

        public Preheat getYuxuandan() {
            return yuxuandan;
        }

        public Preheat getSend_coupon_btn() {
            return send_coupon_btn;
        }

        public Preheat getFranchisees_system_btn() {
            return franchisees_system_btn;
        }

        public Preheat getPavilion_btn() {
            return pavilion_btn;
        }

        public Preheat getMy_track_btn() {
            return my_track_btn;
        }
    }
}
