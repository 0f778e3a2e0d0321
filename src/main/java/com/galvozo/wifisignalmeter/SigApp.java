/*
 * Keeps a static reference to the application, initialises ScannerAdUtils and counts started
 * activities, skipping those whose local class name contains one of four listed strings. When that
 * count goes from zero to one more than 10 seconds after it last reached zero, it asks InterBaAd
 * to load an interstitial and falls back to InterBaFAd on failure. restoreStopTime resets the
 * recorded stop time to -1, which suppresses the load on the next return.
 */
package com.galvozo.wifisignalmeter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.galvozo.wifisignalmeter.util.InterBaAd;
import com.galvozo.wifisignalmeter.util.InterBaFAd;
import com.galvozo.wifisignalmeter.util.ScannerAdUtils;

public class SigApp extends MultiDexApplication {

    private static SigApp application;
    /**
     * Started and stopped events use the same filter, so this count stays balanced.
     */
    private int lifeCount = 0;

    /**
     * -1 means no qualifying stop has been recorded, so the first start after launch never loads
     * an ad.
     */
    private long lastStopTime = -1;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ScannerAdUtils.getInstance().init(this);
        activityLifeCallback();
    }

    public static SigApp getContext() {
        return application;
    }

    /**
     * Plain substring matching, so any activity whose local name contains one of these strings is
     * left out of the count.
     */
    private boolean isNeedShowAd(Activity activity){
        return !activity.getLocalClassName().contains("InterstitialAdActivity")
                && !activity.getLocalClassName().contains("LauAct")
                && !activity.getLocalClassName().contains("AdActivity")
                && !activity.getLocalClassName().contains("com.facebook");
    }

    private void activityLifeCallback(){
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(final Activity activity) {
                if (isNeedShowAd(activity)) {
                    if (lifeCount == 0){
                        // Returning from background after more than 10 s, and at least a day past a fixed timestamp
                        if (lastStopTime != -1
                                && System.currentTimeMillis() - lastStopTime > 10000
                                && System.currentTimeMillis() - 1711455549588L > 24 * 60 * 60 * 1000){
                            // The fallback loader gets a null listener, so a second failure has no
                            // further fallback.
                            InterBaAd.getInstance().loadInterstitialAd(new InterBaAd.OnFailedListener() {
                                @Override
                                public void onFailed() {
                                    InterBaFAd.getInstance().loadInterstitialAd(null);
                                }
                            });
                        }
                    }
                    lifeCount++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (isNeedShowAd(activity)) {
                    lifeCount--;
                    // Zero means no counted activity is visible; the time is recorded for the
                    // 10-second check in onActivityStarted.
                    if (lifeCount == 0){
                        lastStopTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public void restoreStopTime(){
        lastStopTime = -1;
    }
}
