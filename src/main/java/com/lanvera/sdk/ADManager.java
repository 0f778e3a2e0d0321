/*
 * A process-wide singleton starts the Mobile Ads SDK, keeps a list of ad configs and loads ads for
 * an AdContainer by matching its unit key to a config. Loading tries the config's Admob unit id
 * first. If that load fails, it retries with the fill id, and only the fill attempt reports
 * failure to the container's global listener. Loaded and clicked events from either attempt go to
 * that listener. init must run first, because config lookup iterates the stored list.
 */
package com.lanvera.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

/**
 * 广告聚合管理类
 */

public class ADManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static ADManager mInstance = new ADManager();

    /**
     * Set by init. getConfig scans it in order, and the first entry with a matching unit key wins.
     */
    private List<WYADConfig> mConfigs;

    /**
     * Stays null until the SDK's completion callback runs, which happens asynchronously after init
     * returns.
     */
    private InitializationStatus mInitializationStatus;

    private ADManager() {
    }

    public static ADManager getInstance() {
        return mInstance;
    }

    /**
     * The raw list is stored by reference without checks. Elements that are not WYADConfig fail
     * when getConfig iterates them.
     */
    public void init(Context context, List configs) {
        mConfigs = configs;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                mInitializationStatus = initializationStatus;
            }
        });
    }

    public InitializationStatus getInitializationStatus() {
        return mInitializationStatus;
    }

    /**
     * 加载广告
     */
    public void loadAd(AdContainer container) {
        // A null container or an empty unit key returns silently, and no listener is notified.
        if (null == container || TextUtils.isEmpty(container.getUnitKey())) { //参数错误
            return;
        }

        loadAdmobAd(container);
    }

    /**
     * Each notify helper does nothing when the container has no global listener.
     */
    private void notifyAdLoaded(AdContainer adContainer) {
        if (null != adContainer.getGlobalListener()) {
            adContainer.getGlobalListener().onAdLoaded();
        }
    }

    private void notifyAdLoadFailed(AdContainer adContainer) {
        if (null != adContainer.getGlobalListener()) {
            adContainer.getGlobalListener().onAdLoadFailed();
        }
    }

    private void notifyAdClicked(AdContainer adContainer) {
        if (null != adContainer.getGlobalListener()) {
            adContainer.getGlobalListener().onAdClicked();
        }
    }

    /**
     * 加载Admob广告
     */
    public void loadAdmobAd(final AdContainer adContainer) {
        if (null == adContainer || TextUtils.isEmpty(adContainer.getUnitKey())) { //参数错误
            return;
        }
        // For example, a key "home" with no matching config returns here, and no callback reaches
        // the global listener.
        WYADConfig adConfig = getConfig(adContainer.getUnitKey());
        if (null == adConfig) { //无相关广告配置
            return;
        }

        // With an empty primary id, no client is built and the fill attempt is never made.
        if (!TextUtils.isEmpty(adConfig.getAdmobUnitId())) {

            new ADClientBuilder(adConfig.getAdmobUnitId()).setContainer(adContainer).setListener(new AdLoadedListener() {

                @Override
                public void onAdLoadFailed() {
                    // Failure is not reported here. The fill attempt decides whether the global
                    // listener hears onAdLoadFailed.
                    loadAdmobAdFill(adContainer);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    notifyAdLoaded(adContainer);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    notifyAdClicked(adContainer);
                }
            }).loadAd(AdmobNewClient.class);

        }
    }

    /**
     * 加载Admob广告
     */
    public void loadAdmobAdFill(final AdContainer adContainer) {
        if (null == adContainer || TextUtils.isEmpty(adContainer.getUnitKey())) { //参数错误
            return;
        }
        WYADConfig adConfig = getConfig(adContainer.getUnitKey());
        if (null == adConfig) { //无相关广告配置
            return;
        }

        if (!TextUtils.isEmpty(adConfig.getAdmobUnitFillId())) {

            new ADClientBuilder(adConfig.getAdmobUnitFillId()).setContainer(adContainer).setListener(new AdLoadedListener() {

                @Override
                public void onAdLoadFailed() {
                    notifyAdLoadFailed(adContainer);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    notifyAdLoaded(adContainer);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    notifyAdClicked(adContainer);
                }
            }).loadAd(AdmobNewClient.class);

        } else {
            // With no fill id, the failure is reported at once, so a failed primary load still
            // reaches onAdLoadFailed.
            notifyAdLoadFailed(adContainer);
        }
    }

    /**
     * 获取配置
     */
    private WYADConfig getConfig(String unitKey) {
        // A config whose unitKey is null throws here, because equals is called on it.
        for (WYADConfig adConfig : mConfigs) {
            if (adConfig.getUnitKey().equals(unitKey)) {
                return adConfig;
            }
        }
        return null;
    }

    /**
     * 广告配置类
     */
    public static class WYADConfig {

        /**
         * Google 广告标识
         */
        private String admobUnitId;

        /**
         * Google 广告 FillID
         */
        private String admobUnitFillId;

        /**
         * 标识
         */
        private String unitKey;

        public String getUnitKey() {
            return unitKey;
        }

        public void setUnitKey(String unitKey) {
            this.unitKey = unitKey;
        }

        public String getAdmobUnitId() {
            return admobUnitId;
        }

        public void setAdmobUnitId(String admobUnitId) {
            this.admobUnitId = admobUnitId;
        }

        public String getAdmobUnitFillId() {
            return admobUnitFillId;
        }

        public void setAdmobUnitFillId(String admobUnitFillId) {
            this.admobUnitFillId = admobUnitFillId;
        }
    }

    /**
     * A no-op base, so the anonymous listeners above override only what they need; their super
     * calls do nothing.
     */
    private class AdLoadedListener implements OnAdLoadedListener {

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdLoadFailed() {

        }

        @Override
        public void onAdClicked() {

        }
    }
}
