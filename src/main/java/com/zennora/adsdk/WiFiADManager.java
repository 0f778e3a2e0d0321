/*
 * Loads Facebook native ads for a container, trying each unit id configured for its unit key in
 * turn until one loads, and reports the outcome to the container's global listener. init stores
 * the configs, and every loadAd call searches them by key, so init must run first. Each attempt
 * gets its own listener, whose failure callback starts the next attempt, so the fallback runs as a
 * chain of callbacks rather than a loop.
 */
package com.zennora.adsdk;

import android.text.TextUtils;

import com.zennora.adsdk.client.WYFacebookClient;
import com.zennora.adsdk.listener.OnAdLoadedListener;

import java.util.ArrayList;
import java.util.List;

public class WiFiADManager {

    /**
     * Created when the class loads, so getInstance never returns null and all callers share one
     * config list.
     */
    private static WiFiADManager mInstance = new WiFiADManager();

    private List<WYADConfig> mConfigs;

    private WiFiADManager() {
    }

    public static WiFiADManager getInstance() {
        return mInstance;
    }

    /**
     * Pairs a unit key with an ordered list of Facebook unit ids; the list order is the order in
     * which loadFacebookAdAt tries them.
     */
    public static class WYADConfig {
        private String unitKey;
        private List<String> facebookUnitIds;

        public String getUnitKey() {
            return unitKey;
        }

        public void setUnitKey(String unitKey) {
            this.unitKey = unitKey;
        }

        public List<String> getFacebookUnitIds() {
            return facebookUnitIds;
        }

        /**
         * The list is created on the first add, so getFacebookUnitIds returns null until an id has
         * been added.
         */
        public void addFacebookUnitId(String unitId) {
            if (facebookUnitIds == null)
                facebookUnitIds = new ArrayList<>();
            facebookUnitIds.add(unitId);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are seen by
     * loadAd.
     */
    public void init(List configs) {
        mConfigs = configs;
    }

    /**
     * A null container, an empty unit key, a key with no config or a config without ids each end
     * the load quietly, with no listener callback.
     */
    public void loadAd(WiFiAdContainer container) {
        if (container == null)
            return;
        String unitKey = container.getUnitKey();
        if (TextUtils.isEmpty(unitKey))
            return;
        WYADConfig config = getConfig(unitKey);
        if (config == null)
            return;
        loadFacebookAd(config, container);
    }

    private void loadFacebookAd(WYADConfig config, final WiFiAdContainer adContainer) {
        if (config.getFacebookUnitIds() == null || config.getFacebookUnitIds().size() <= 0)
            return;
        loadFacebookAdAt(adContainer, config.getFacebookUnitIds(), 0);
    }

    // Tries the Facebook unit ids in order, falling back to the next one on failure
    private void loadFacebookAdAt(final WiFiAdContainer adContainer, final List<String> facebookUnitIds, final int fbAdIndex) {
        // The builder gets one unit id, the container and this fallback listener, and is handed
        // the Facebook client class to load with.
        new WiFiADClientBuilder(facebookUnitIds.get(fbAdIndex))
                .setContainer(adContainer)
                .setListener(new AdLoadedListener() {
                    @Override
                    public void onAdLoadFailed() {
                        // Example with ids a, b, c: a fails at index 0, so b loads at 1, then c at
                        // 2; when c fails, nextIndex is 3, equal to the size, and the container is
                        // told the load failed.
                        int nextIndex = fbAdIndex + 1;
                        if (nextIndex >= facebookUnitIds.size()) {
                            notifyAdLoadFailed(adContainer);
                        } else {
                            loadFacebookAdAt(adContainer, facebookUnitIds, nextIndex);
                        }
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
                }).loadAd(WYFacebookClient.class);
    }


    /**
     * No-op base for the callbacks in loadFacebookAdAt, so its super calls there do nothing.
     */
    private class AdLoadedListener implements OnAdLoadedListener {

        @Override
        public void onAdLoadFailed() {

        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdClicked() {

        }
    }

    private void notifyAdLoaded(WiFiAdContainer adContainer) {
        // The global listener is optional; without one, each outcome is dropped.
        if (adContainer.getGlobalListener() != null)
            adContainer.getGlobalListener().onAdLoaded();
    }

    private void notifyAdLoadFailed(WiFiAdContainer adContainer) {
        if (adContainer.getGlobalListener() != null)
            adContainer.getGlobalListener().onAdLoadFailed();
    }

    private void notifyAdClicked(WiFiAdContainer adContainer) {
        if (adContainer.getGlobalListener() != null)
            adContainer.getGlobalListener().onAdClicked();
    }


    ///////////////////////////////////
    ///////////// tools ///////////////
    ///////////////////////////////////
    private WYADConfig getConfig(String unitKey) {
        // Linear search: with duplicate keys the first config in the list wins, and no match
        // returns null.
        for (WYADConfig config : mConfigs) {
            if (config.getUnitKey().equals(unitKey))
                return config;
        }
        return null;
    }


}
