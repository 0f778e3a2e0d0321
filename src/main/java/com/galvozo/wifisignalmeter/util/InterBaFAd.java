/*
 * Holds a second lazily created singleton with the same load-then-show cycle for one interstitial,
 * kept apart from any other ad slot. loadInterstitialAd starts an asynchronous load only when no
 * ad is stored. The load result either keeps the ad or reports failure through a listener that is
 * cleared after it fires. showAd shows the stored ad and later calls the dismiss listener. When
 * nothing is stored, it calls that listener straight away. Once the ad closes or cannot be shown,
 * the stored ad is cleared so a new one can be loaded.
 */
package com.galvozo.wifisignalmeter.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galvozo.wifisignalmeter.SigApp;

public class InterBaFAd {
    private InterstitialAd mInterstitialAd;
    private static InterBaFAd mManager;
    private String adUnitID = "ca-app-pub-0000000000000000/0000000000";
    private InterBaFAd() {
    }
    /**
     * The first call builds the instance; every later call returns that same object.
     */
    public static InterBaFAd getInstance() {
        if (mManager == null) {
            mManager = new InterBaFAd();
        }
        return mManager;
    }

    public  void showAd(Activity activity, InterBaFAd.OnInterstitialAdListener listener) {
        // Kept in a field because the dismiss notification arrives later, from the
        // FullScreenContentCallback set up after loading.
        mListener = listener;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            // Nothing to show, so the caller is released at once and the listener reference is
            // dropped.
            if (listener != null) {
                listener.onInterstitialDismissed();
            }
            mListener = null;
        }
    }

    public boolean isAdLoaded(){
        // Reports whether a loaded ad is waiting to be shown.
        return mInterstitialAd!=null;
    }

    //定义一个Listener接口
    public interface OnInterstitialAdListener {
        public void onInterstitialDismissed();
    }
    private OnInterstitialAdListener mListener;

    public void loadInterstitialAd(final InterBaFAd.OnFailedListener listener) {
        failedListener = listener;
        try {
            // Skips loading while an ad is still stored, avoiding duplicate requests.
            if (mInterstitialAd == null) {
                loadAd();
            }
        } catch (Exception e) {
            mInterstitialAd = null;
            if (failedListener != null) {
                failedListener.onFailed();
            }
            failedListener = null;
            Log.e("ADError", Log.getStackTraceString(e));
        }
    }
    private OnFailedListener failedListener;

    public interface OnFailedListener {
        void onFailed();
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(SigApp.getContext(), adUnitID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Success means the failure listener has nothing left to report, so it is
                        // released.
                        failedListener = null;
                        // Each newly loaded ad gets its own callback, which routes close and
                        // show-failure events to mListener.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Without this reset, isAdLoaded would stay true and
                                // loadInterstitialAd would never request a replacement.
                                mInterstitialAd = null;
                                if (mListener != null) {
                                    mListener.onInterstitialDismissed();
                                }
                                mListener = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Treated like a normal close so the caller waiting in showAd is
                                // not left hanging.
                                mInterstitialAd = null;
                                if (mListener != null) {
                                    mListener.onInterstitialDismissed();
                                }
                                mListener = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.e("ADError", loadAdError.getMessage());
                        // Load failed: nothing stored, the failure listener fires once and is then
                        // cleared.
                        mInterstitialAd = null;
                        if (failedListener != null) {
                            failedListener.onFailed();
                        }
                        failedListener = null;
                    }
                });
    }
}
