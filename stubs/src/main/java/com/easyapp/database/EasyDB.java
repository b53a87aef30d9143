package com.easyapp.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the easyapp library's key-value store (not served by any registry): static access to
 * one SharedPreferences file. The session token marks a member as logged in.
 */
public class EasyDB {
    private static final String TOKEN = "session_token";
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("EasyDB", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getToken() {
        return getString(TOKEN);
    }

    public static void setToken(String token) {
        putString(TOKEN, token);
    }

    public static boolean isLogin() {
        return !getToken().isEmpty();
    }

    public static void Logout() {
        preferences.edit().remove(TOKEN).apply();
    }
}
