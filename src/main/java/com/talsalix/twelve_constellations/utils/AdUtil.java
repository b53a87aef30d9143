/*
 * Puts banner ads into containers. Each banner's AdView is added to the caller's adViewList so
 * BaseAppFragment destroys it with the view. It also counts opened articles in EasyDB and loads an
 * interstitial once the count reaches INTERSTITIAL_AD_ARTICLE_COUNT. The interstitial is shown
 * only after it has loaded.
 */
package com.talsalix.twelve_constellations.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.easyapp.database.EasyDB;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talsalix.twelve_constellations.R;

import java.util.List;

public class AdUtil {
    /**
     * Every this many opened articles, an interstitial ad is shown.
     */
    private static final int INTERSTITIAL_AD_ARTICLE_COUNT = 5;
    /**
     * The EasyDB key that keeps the opened-article count between calls.
     */
    private static final String ARTICLE_COUNT_KEY = "article_click_count";

    /**
     * Puts a banner in place of whatever container held before.
     */
    public static void loadBannerAd(Fragment fragment, ViewGroup container, String adUnitId, List<AdView> adViewList) {
        container.removeAllViews();
        // Removing the old views first keeps repeated calls from stacking banners.
        container.addView(inflateBannerAd(fragment, container, adUnitId, adViewList));
    }

    /**
     * Appends a banner as one more item of a list container.
     */
    public static void loadBannerAdForListItem(Fragment fragment, ViewGroup container, String adUnitId, List<AdView> adViewList) {
        // Repeated calls append more banners, one per call.
        container.addView(inflateBannerAd(fragment, container, adUnitId, adViewList));
    }

    private static View inflateBannerAd(Fragment fragment, ViewGroup container, String adUnitId, List<AdView> adViewList) {
        // container only supplies layout params here; the callers add the view themselves.
        View layout = LayoutInflater.from(fragment.getContext()).inflate(R.layout.ad_banner_item_with_layout, container, false);
        AdView adView = layout.findViewById(R.id.adView);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(new AdRequest.Builder().build());
        // Registered so the owning screen destroys this AdView in onDestroyView.
        adViewList.add(adView);
        return layout;
    }

    public static void addClickArticleCountOrShowInterstitialAD(Context context) {
        // A stored 3 becomes 4, is below 5, and is saved. A stored 4 becomes 5, so the count goes
        // back to 0 and an ad loads.
        int count = EasyDB.getInt(ARTICLE_COUNT_KEY) + 1;
        if (count < INTERSTITIAL_AD_ARTICLE_COUNT) {
            EasyDB.putInt(ARTICLE_COUNT_KEY, count);
            return;
        }
        // Reset before the load starts, so a failed load still begins a fresh count.
        EasyDB.putInt(ARTICLE_COUNT_KEY, 0);
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad shows only when loading succeeds; if the load fails, nothing appears.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
