/*
 * Holds an ad configuration made of a success flag, a message and a list of entries. Each entry
 * carries seven string settings for one ad placement. Both classes are plain mutable beans with no
 * validation, and each field starts as null or false until a setter or constructor fills it.
 * Callers either replace the whole entry list with setData or append to it with addData.
 */
package com.talsalix.twelve_constellations.http.entity;

import java.util.List;

public class AdConfigItem {

    private boolean status;
    private String message;
    /**
     * Stays null until setData is called, and addData works only on the list supplied there.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Appends to the list from setData. With no earlier setData this throws NullPointerException,
     * and a list that refuses additions throws UnsupportedOperationException.
     */
    public void addData(DataBean dataBean) {
        this.data.add(dataBean);
    }

    public static class DataBean {

        /**
         * The only constructor takes all seven values in field order. Because every parameter is a
         * String, swapped arguments still compile.
         */
        public DataBean(String ad_channel, String ad_type, String os_type, String ad_event, String ad_count_rule, String ad_show_rule, String ad_unit_id) {
            this.ad_channel = ad_channel;
            this.ad_type = ad_type;
            this.os_type = os_type;
            this.ad_event = ad_event;
            this.ad_count_rule = ad_count_rule;
            this.ad_show_rule = ad_show_rule;
            this.ad_unit_id = ad_unit_id;
        }

        /**
         * These fields are package-private, so code in this package can use them directly instead
         * of through the getters.
         */
        String ad_channel;
        String ad_type;
        String os_type;
        String ad_event;
        String ad_count_rule;
        String ad_show_rule;
        String ad_unit_id;

        public String getAd_channel() {
            return ad_channel;
        }

        public void setAd_channel(String ad_channel) {
            this.ad_channel = ad_channel;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public String getOs_type() {
            return os_type;
        }

        public void setOs_type(String os_type) {
            this.os_type = os_type;
        }

        public String getAd_event() {
            return ad_event;
        }

        public void setAd_event(String ad_event) {
            this.ad_event = ad_event;
        }

        public String getAd_count_rule() {
            return ad_count_rule;
        }

        public void setAd_count_rule(String ad_count_rule) {
            this.ad_count_rule = ad_count_rule;
        }

        public String getAd_show_rule() {
            return ad_show_rule;
        }

        public void setAd_show_rule(String ad_show_rule) {
            this.ad_show_rule = ad_show_rule;
        }

        public String getAd_unit_id() {
            return ad_unit_id;
        }

        public void setAd_unit_id(String ad_unit_id) {
            this.ad_unit_id = ad_unit_id;
        }
    }
}
