/*
 * Holds the notice answer. Its data is a list of entries, each with an id, type, c_id, title,
 * date, link and an int read status.
 */
package com.talsalix.twelve_constellations.http.entity;

import java.util.List;

/**
 * The member's notices. status is 0 while unread and 1 once read.
 */
public class MessageItem extends BaseItem {

    /**
     * This is a list, unlike the other answers, whose data is a single object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String type;
        private String c_id;
        private String title;
        private String date;
        private String link;
        private int status;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getC_id() {
            return c_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getLink() {
            return link;
        }

        public int getStatus() {
            return status;
        }
    }
}
