/*
 * Loads one shared interstitial ad and reports the outcome to a listener supplied with the load
 * request, then keeps that listener for later callbacks. loadInterstitialAd stores the listener
 * and calls loadAd only if no load is already running. The SDK callbacks then clear isAdLoading,
 * log the result and call onInterstitialLoaded or onInterstitialFailed. showAd passes straight to
 * the SDK without checking any flag. isAdLoaded reports whether a load has succeeded since the
 * last dismissal or error.
 */
package com.galvozo.wifisignalmeter.util.unads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zennora.adsdk.utils.Logcat;
import com.galvozo.wifisignalmeter.SigApp;

public class InterSpAd {

    private static InterSpAd mManager;
    private InterstitialAd interstitialAd;
    private OnInterstitialAdListener mListener;
    private boolean isAdLoading = false;
    /**
     * True from onAdLoaded until the ad is dismissed or a load fails; showAd neither reads nor
     * changes it.
     */
    private boolean isAdLoaded = false;

    private InterSpAd() {
        interstitialAd = new InterstitialAd(SigApp.getContext(), "YOUR_PLACEMENT_ID_SPLASH");
        setListener();
    }

    public static InterSpAd getInstance() {
        if (mManager == null) {
            mManager = new InterSpAd();
        }
        return mManager;
    }

    private void setListener() {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                isAdLoaded = false;
                if (mListener != null) {
                    mListener.onInterstitialDismissed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logcat.d("InterstitialDuplicateAdManager load onError : " + adError.getErrorMessage());
                isAdLoading = false;
                isAdLoaded = false;
                if (mListener != null) {
                    // mListener is the listener from the latest loadInterstitialAd call that
                    // actually started a load; a call made while a load is running leaves it
                    // unchanged.
                    mListener.onInterstitialFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logcat.d("InterstitialDuplicateAdManager onAdLoaded success");
                isAdLoading = false;
                isAdLoaded = true;
                if (mListener != null) {
                    mListener.onInterstitialLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    public void showAd() {
        interstitialAd.show();
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void loadInterstitialAd(OnInterstitialAdListener listener) {
        if (!isAdLoading) {
            isAdLoading = true;
            // The listener is replaced only when a new load begins, so it also receives the later
            // dismissal of this ad.
            mListener = listener;
            try {
                interstitialAd.loadAd();
            } catch (Exception e) {
                isAdLoading = false;
                isAdLoaded = false;
                // An exception thrown by loadAd itself is reported through the same failure
                // callback as an asynchronous onError, and then it is logged.
                mListener.onInterstitialFailed();
                Logcat.e(Log.getStackTraceString(e));
            }
        }
    }

    public interface OnInterstitialAdListener {
        void onInterstitialDismissed();
        void onInterstitialLoaded();
        void onInterstitialFailed();
    }

}
