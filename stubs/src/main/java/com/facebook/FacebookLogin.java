package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.easyapp.lib.callback.EasyCallback;

import java.util.UUID;

/**
 * Stand-in for Facebook sign-in (a sign-in service, not rebuilt here): hands back one account id
 * for this device, made on first use and kept across starts.
 */
public class FacebookLogin {

    public static void login(Context context, EasyCallback<String> callback) {
        SharedPreferences preferences = context.getSharedPreferences("FacebookLogin", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).apply();
        }
        callback.callback(id);
    }
}
