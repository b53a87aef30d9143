/*
 * Holds the login answer. User passes data's session_token to EasyDB.setToken when
 * registerDeviceToken succeeds.
 */
package com.talsalix.twelve_constellations.http.entity;

/**
 * The session token given at login.
 */
public class LoginRegisterItem extends BaseItem {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String session_token;

        public String getSession_token() {
            return session_token;
        }
    }
}
