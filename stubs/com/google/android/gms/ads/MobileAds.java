// Stand-in for the Google Mobile Ads SDK (no network, no real ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private static boolean testAdsDelivered;

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /**
     * Test switch: while true, loads deliver an ad; while false (the default), every load fails
     * with "No fill.".
     */
    public static void setTestAdsDelivered(boolean delivered) {
        testAdsDelivered = delivered;
    }

    public static boolean isTestAdsDelivered() {
        return testAdsDelivered;
    }
}
