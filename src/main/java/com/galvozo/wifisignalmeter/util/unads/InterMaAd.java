/*
 * Keeps one shared interstitial ad and tracks it with two flags, isAdLoading and isAdLoaded, which
 * the SDK listener callbacks set. A caller first calls loadInterstitialAd. It drops an ad loaded
 * over three hours ago, then starts a load unless an ad is ready or a load is already running.
 * onAdLoaded marks the ad ready and stamps adLoadedTime. showAd displays only a ready ad and keeps
 * the caller's listener, which is told when the ad is closed.
 */
package com.galvozo.wifisignalmeter.util.unads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galvozo.wifisignalmeter.SigApp;

public class InterMaAd {

    /**
     * Single shared instance, built on the first getInstance call.
     */
    private static InterMaAd mManager;
    private InterstitialAd interstitialAd;
    private OnInterstitialAdListener mListener;
    private boolean isAdLoading = false;
    private boolean isAdLoaded = false;
    /**
     * Wall-clock time of the last successful load, which reset reads to measure the ad's age; it
     * stays 0 until the first load succeeds.
     */
    private long adLoadedTime = 0;

    private InterMaAd() {
        interstitialAd = new InterstitialAd(SigApp.getContext(), "YOUR_PLACEMENT_ID_MAIN");
        // Each new InterstitialAd needs its own listener, which is why reset calls setListener
        // again after it replaces the object.
        setListener();
    }

    public static InterMaAd getInstance() {
        if (mManager == null) {
            mManager = new InterMaAd();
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
                isAdLoading = false;
                // A failed load clears both flags, so the next loadInterstitialAd call can try
                // again.
                isAdLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isAdLoading = false;
                isAdLoaded = true;
                adLoadedTime = System.currentTimeMillis();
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

    public void showAd(OnInterstitialAdListener mListener) {
        if (isAdLoaded) {
            this.mListener = mListener;
            // The flag is cleared before show, so a second showAd call for the same ad does
            // nothing until a new load succeeds.
            isAdLoaded = false;
            interstitialAd.show();
        }
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void loadInterstitialAd() {
        // reset runs first, so a stale ad is dropped and its replacement starts loading in this
        // same call.
        reset();
        if (isAdLoaded) return;
        if (!isAdLoading) {
            isAdLoading = true;
            try {
                interstitialAd.loadAd();
            } catch (Exception e) {
                isAdLoading = false;
                isAdLoaded = false;
            }
        }
    }

    // Drops a loaded ad once it is older than three hours, with a fresh ad object for the reload
    private void reset() {
        if (!isAdLoaded) return;
        long cur = System.currentTimeMillis();
        // 3 * 60 * 60 * 1000 is 10,800,000 ms and fits in an int. An ad loaded at time t is
        // replaced on the first load call after t + 10,800,000.
        if (cur - adLoadedTime > 3 * 60 * 60 * 1000) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(SigApp.getContext(), "YOUR_PLACEMENT_ID_MAIN");
            setListener();
            isAdLoaded = false;
        }
    }

    public interface OnInterstitialAdListener {
        void onInterstitialDismissed();
    }

}
