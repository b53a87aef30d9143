/*
 * Passes each matching broadcast's Intent straight to the callback given at construction. Nothing
 * is delivered until register runs, and unregister needs the same Context that register used.
 */
package com.talsalix.twelve_constellations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.easyapp.lib.callback.EasyCallback;

/**
 * Hands every "linkPOST" broadcast (a pushed link) to its callback while registered.
 */
public class AppReceiver extends BroadcastReceiver {
    private final EasyCallback<Intent> callback;

    public AppReceiver(EasyCallback<Intent> callback) {
        this.callback = callback;
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter("linkPOST"));
    }

    public void unregister(Context context) {
        // Android throws IllegalArgumentException when asked to unregister a receiver it does not
        // hold, so call this only after register.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.callback(intent);
    }
}
