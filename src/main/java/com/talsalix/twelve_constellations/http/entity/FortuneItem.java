/*
 * Holds the fortune answer. UserFortune copies data's h_name, date and content into its three text
 * views.
 */
package com.talsalix.twelve_constellations.http.entity;

/**
 * One sign's fortune for the day.
 */
public class FortuneItem extends BaseItem {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String h_name;
        private String date;
        private String content;

        public String getH_name() {
            return h_name;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }
    }
}
