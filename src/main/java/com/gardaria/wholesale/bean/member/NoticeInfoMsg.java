/*
 * Maps the notice detail reply, with msgcode and domsg beside data. Any level Gson does not find
 * stays null, so reaching the notice text means checking getData() and then getInfo() before
 * reading title, content or time.
 */
package com.gardaria.wholesale.bean.member;

/**
 * Response of one notice's detail; data.info is the notice.
 */
public class NoticeInfoMsg {
    /**
     * msgcode is an int, so an absent key reads as 0.
     */
    private int msgcode;
    private String domsg;
    private NoticeInfoData data;

    public int getMsgcode() {
        return msgcode;
    }

    public String getDomsg() {
        return domsg;
    }

    public NoticeInfoData getData() {
        return data;
    }

    public static class NoticeInfoData {
        private NoticeInfo info;

        public NoticeInfo getInfo() {
            return info;
        }

        /**
         * The notice: title, content and time.
         */
        public static class NoticeInfo {
            private String title;
            private String content;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
