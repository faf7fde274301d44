/*
 * Gson holder for the picture-search history: a list of named groups, each holding ItemsBean
 * entries. hasSelect is the only field with a setter, so the edit screen can mark entries while
 * everything else stays as parsed.
 */
package com.gardaria.wholesale.bean.search;

import java.util.List;

/**
 * The member's picture-search history, grouped (e.g. by day).
 */
public class SearchHistoryBean {
    private int msgcode;
    private String domsg;
    /**
     * This is null when the response carries no list, so check it before iterating.
     */
    private List<SearchHistoryBeanData> data;

    public int getMsgcode() {
        return msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public List<SearchHistoryBeanData> getData() {
        return data;
    }

    /**
     * One group of the history: its name and the searches in it.
     */
    public static class SearchHistoryBeanData {
        private String name;
        /**
         * This may be null for a group that the response sends without items.
         */
        private List<ItemsBean> items;

        public String getName() {
            return name;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One past search: the searched picture and its id (encryptionid, used to open or delete
         * it). hasSelect is the edit mode's choice state, not sent by the server.
         */
        public static class ItemsBean {
            private String encryptionid;
            private String imagepath;
            /**
             * False for every parsed entry until edit mode sets it.
             */
            private boolean hasSelect;

            public String getEncryptionid() {
                return encryptionid;
            }

            public String getImagepath() {
                return imagepath;
            }

            public boolean isHasSelect() {
                return hasSelect;
            }

            /**
             * Changes only this entry and leaves its group and the list untouched.
             */
            public void setHasSelect(boolean hasSelect) {
                this.hasSelect = hasSelect;
            }
        }
    }
}
