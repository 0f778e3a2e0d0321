/*
 * Registers ad configuration with ADManager and starts ad loads and interstitial displays for the
 * app through a lazily created singleton. init stores the context and hands ADManager a one-entry
 * configuration list keyed by WIFI_INFO_KEY. requestAd then wraps a caller's FrameLayout in an
 * AdContainer for a given unit key and loads it. checkBaseAd tries two interstitial holders in a
 * fixed order and tells the listener whether one was shown.
 */
package com.galvozo.wifisignalmeter.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.lanvera.sdk.ADManager;
import com.lanvera.sdk.ADModel;
import com.lanvera.sdk.AdContainer;
import com.lanvera.sdk.OnAdLoadedListener;

import java.util.ArrayList;
import java.util.List;

public class ScannerAdUtils {
    private static final String ADMOB_WIFI_DETAIL =
            "ca-app-pub-0000000000000000/0000000001";
    private static final String ADMOB_WIFI_F_DETAIL =
            "ca-app-pub-0000000000000000/0000000002";

    /**
     * Created on the first getInstance call and never cleared, so one instance serves the whole
     * process.
     */
    private static ScannerAdUtils mInstance;

    /**
     * Assigned only in init; getContext returns null until init has run.
     */
    private Context mContext;
    public static final String WIFI_INFO_KEY = "wifi_info";

    private ScannerAdUtils() {
    }

    /**
     * Synchronized so two threads making the first call at once still end up sharing a single
     * instance.
     */
    public static synchronized ScannerAdUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ScannerAdUtils();
        }
        return mInstance;
    }

    public void init(Context context) {
        this.mContext = context;
        // Only one entry is registered, so WIFI_INFO_KEY is the only unit key this class
        // configures.
        List<ADManager.WYADConfig> configList = new ArrayList<>();
        configList.add(adConfig(WIFI_INFO_KEY, ADMOB_WIFI_DETAIL, ADMOB_WIFI_F_DETAIL));
        ADManager.getInstance().init(context, configList);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either id may be omitted and the config then
     * carries just the unit key.
     */
    private ADManager.WYADConfig adConfig(String keyWord, String admobKeyWord, String admobFillKeyWord) {
        ADManager.WYADConfig config = new ADManager.WYADConfig();
        config.setUnitKey(keyWord);
        if (!TextUtils.isEmpty(admobKeyWord)) {
            config.setAdmobUnitId(admobKeyWord);
        }
        if (!TextUtils.isEmpty(admobFillKeyWord)) {
            config.setAdmobUnitFillId(admobFillKeyWord);
        }
        return config;
    }

    public void requestAd(Context context, final FrameLayout containerLayout, String unitKey,
                          ADModel model, OnAdLoadedListener globalListener) {
        // With no container there is nowhere to render, so nothing is loaded and globalListener is
        // never called.
        if (containerLayout == null) {
            return;
        }
        AdContainer wyAdContainer = new AdContainer(context);
        wyAdContainer.setViewContainer(containerLayout);
        wyAdContainer.setModel(model);
        wyAdContainer.setUnitKey(unitKey);
        wyAdContainer.setGlobalListener(globalListener);
        ADManager.getInstance().loadAd(wyAdContainer);
    }

    /**
     * InterBaAd is checked before InterBaFAd, so at most one is shown. The listener gets true only
     * once that ad is dismissed, false at once when neither reports loaded, and may be null.
     */
    public void checkBaseAd(Activity activity, final AdListener listener) {
        if (InterBaAd.getInstance().isAdLoaded()) {
            InterBaAd.getInstance().showAd(activity, new InterBaAd.OnInterstitialAdListener() {
                @Override
                public void onInterstitialDismissed() {
                    if (listener != null) {
                        listener.onAction(true);
                    }
                }
            });
        } else if (InterBaFAd.getInstance().isAdLoaded()) {
            InterBaFAd.getInstance().showAd(activity, new InterBaFAd.OnInterstitialAdListener() {
                @Override
                public void onInterstitialDismissed() {
                    if (listener != null) {
                        listener.onAction(true);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onAction(false);
            }
        }
    }
}
