package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the Mobile Ads full-screen ad (play-services-ads is not served): reports itself
 * loaded on the main thread, with no network, and shows as a dialog marked "AD".
 */
public class InterstitialAd {
    private final Context context;
    private AdListener adListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        TextView textView = new TextView(context);
        textView.setText("AD");
        dialog.setContentView(textView);
        dialog.show();
    }
}
