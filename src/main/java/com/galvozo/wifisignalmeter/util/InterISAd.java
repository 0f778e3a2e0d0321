/*
 * Wraps IronSource interstitial ads behind one lazily created shared instance. Construction
 * registers a single SDK listener that drives canLoadNewAd: a load request clears it, a ready ad
 * keeps it cleared, and a load failure, show failure or close sets it again. loadInterstitialAd
 * initialises the SDK and requests an ad only while that flag is set. showAd stores the caller's
 * listener, and the SDK callbacks later invoke it on close or failed show.
 */
package com.galvozo.wifisignalmeter.util;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class InterISAd {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static InterISAd mManager;
    private OnInterstitialAdListener mListener;
    /**
     * True while no request is pending and no loaded ad is waiting to be shown; starts true so the
     * first load goes through.
     */
    private boolean canLoadNewAd = true;

    private InterISAd() {
        setListener();
    }

    public static InterISAd getInstance() {
        if (mManager == null) {
            mManager = new InterISAd();
        }
        return mManager;
    }

    public void init(Activity activity) {
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY");
    }

    /**
     * Registers the interstitial callbacks that track whether a new ad may be loaded
     * and notify the current listener when an ad is closed.
     */
    private void setListener() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                canLoadNewAd = true;
            }

            @Override
            public void onInterstitialAdReady() {
                canLoadNewAd = false;
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                canLoadNewAd = true;
                // A failed show ends like a close, so the caller's flow carries on.
                if (mListener != null) mListener.onInterstitialDismissed();
            }

            @Override
            public void onInterstitialAdClosed() {
                canLoadNewAd = true;
                if (mListener != null) mListener.onInterstitialDismissed();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }

    public boolean isAdLoaded() {
        return IronSource.isInterstitialReady();
    }

    public void showAd(OnInterstitialAdListener listener) {
        // Shows the interstitial only if one is ready.
        if (IronSource.isInterstitialReady()) {
            // Stored only when an ad is shown, so a listener passed while nothing is ready is
            // never called.
            mListener = listener;
            IronSource.showInterstitial();
        }
    }

    public void loadInterstitialAd(Activity activity) {
        if (canLoadNewAd) {
            // Cleared before the request so calls made before the SDK answers are ignored; two
            // calls in a row send one load.
            canLoadNewAd = false;
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY");
            IronSource.loadInterstitial();
        }
    }

    public interface OnInterstitialAdListener {
        void onInterstitialDismissed();
    }
}
