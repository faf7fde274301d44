/*
 * Gson holder for the e-shop entry. data carries an EshopData, which holds a ButtonBean, a message
 * and a list of EshopListBean links. All fields are private with getters only, so their values
 * come solely from parsing.
 */
package com.gardaria.wholesale.data;

import java.util.ArrayList;

/**
 * The member page's e-shop entry (multipled/eshopconfig): the button to show, a tip message and
 * the shop links it opens.
 */
public class EshopMsg {
    /**
     * This is null when the response has no data, so check it before reading the button or the
     * links.
     */
    private EshopData data;

    public EshopData getData() {
        return data;
    }

    /**
     * Holds the button, the tip text and the links, and each of them is null when missing.
     */
    public static class EshopData {
        private ButtonBean button;
        private String message;
        /**
         * Holds one EshopListBean per link, kept in response order.
         */
        private ArrayList<EshopListBean> list;

        public ButtonBean getButton() {
            return button;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<EshopListBean> getList() {
            return list;
        }

        /**
         * The e-shop button: its title and icon.
         */
        public static class ButtonBean {
            private String title;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * One shop link: its name and url.
         */
        public static class EshopListBean {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
