/*
 * Holds an ad unit id, a target container and a listener, then creates the given IAdClient class
 * through its no-argument constructor, passes it this builder and starts its load.
 */
package com.lanvera.sdk;

/**
 * 加载广告构建类
 */

public class ADClientBuilder {

    private AdContainer container;
    private String unitId;
    private OnAdLoadedListener listener;

    public ADClientBuilder(String unitId) {
        this.unitId = unitId;
    }

    public ADClientBuilder setContainer(AdContainer container) {
        this.container = container;
        return this;
    }

    public ADClientBuilder setListener(OnAdLoadedListener listener) {
        this.listener = listener;
        return this;
    }

    public AdContainer getContainer() {
        return container;
    }

    public String getUnitId() {
        return unitId;
    }

    public OnAdLoadedListener getListener() {
        return listener;
    }

    public <T extends IAdClient> void loadAd(Class<T> clazz) {
        try {
            IAdClient iAdClient = clazz.newInstance();
            iAdClient.setBuilder(this);
            iAdClient.loadAd();
        } catch (Exception e) { //创建或加载失败
            e.printStackTrace();
        }
    }
}
