/*
 * Holds a second interstitial ad as its own singleton, with flags kept apart from the other
 * managers. Its lifecycle is driven by SDK listener callbacks. loadInterstitialAd first replaces
 * an ad that has been loaded for over three hours, then starts a load only when no ad is ready and
 * none is pending. A successful load sets isAdLoaded and records the time. showAd shows the ad
 * only while that flag is set and passes the dismissal on to the listener given to it.
 */
package com.galvozo.wifisignalmeter.util.unads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galvozo.wifisignalmeter.SigApp;

public class InterReAd {

    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static InterReAd mManager;
    private InterstitialAd interstitialAd;
    private OnInterstitialAdListener mListener;
    private boolean isAdLoading = false;
    private boolean isAdLoaded = false;
    /**
     * Set in onAdLoaded; reset compares it with the current time to decide whether the ready ad is
     * too old.
     */
    private long adLoadedTime = 0;

    private InterReAd() {
        interstitialAd = new InterstitialAd(SigApp.getContext(), "YOUR_PLACEMENT_ID_RESULT");
        // The listener is attached here and again in reset, because every fresh InterstitialAd
        // object starts without one.
        setListener();
    }

    public static InterReAd getInstance() {
        if (mManager == null) {
            mManager = new InterReAd();
        }
        return mManager;
    }

    private void setListener() {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The ad has been shown and closed, so it can't be shown again; the next
                // loadInterstitialAd call will fetch a new one.
                isAdLoaded = false;
                if (mListener != null) {
                    mListener.onInterstitialDismissed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                isAdLoading = false;
                // Both flags drop back to false on a load error, which lets a later
                // loadInterstitialAd call retry.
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
            // Clearing the flag before show means repeated showAd calls can't show the same ad
            // twice.
            isAdLoaded = false;
            interstitialAd.show();
        }
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    public void loadInterstitialAd() {
        // reset must run before the isAdLoaded check; otherwise an expired ad would still count as
        // ready and block the reload.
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
        // The limit is 10,800,000 ms. For example, an ad loaded 10,800,001 ms ago is destroyed and
        // rebuilt, while one loaded exactly 10,800,000 ms ago is kept.
        if (cur - adLoadedTime > 3 * 60 * 60 * 1000) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(SigApp.getContext(), "YOUR_PLACEMENT_ID_RESULT");
            setListener();
            isAdLoaded = false;
        }
    }

    public interface OnInterstitialAdListener {
        void onInterstitialDismissed();
    }

}
