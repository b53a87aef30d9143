package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads request (play-services-ads is not served): carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
