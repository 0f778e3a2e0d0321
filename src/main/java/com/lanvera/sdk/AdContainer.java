/*
 * Carries one ad placement's settings: the Context, the FrameLayout host, the unit key that
 * ADManager matches against its configs, a template, refresh, clickability and animation flags,
 * and the global listener that ADManager tells of load, failure and click. Only the Context is
 * fixed at construction. Everything else is set afterwards and may stay null.
 */
package com.lanvera.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 广告容器类
 */

public class AdContainer {

    private Context context;

    private FrameLayout viewContainer;

    /**
     * Refresh and whole-area clickability default to on, and the action animation defaults to off.
     */
    private boolean isNeedRefresh = true;

    /**
     * Must be non-empty and equal to a config's key, or ADManager loads nothing.
     */
    private String unitKey;

    private ADModel model;

    private OnAdLoadedListener mGlobalListener;

    private boolean isAllClickable = true;

    private boolean showActionAnim = false;

    public AdContainer(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public FrameLayout getViewContainer() {
        return viewContainer;
    }

    public void setViewContainer(FrameLayout viewContainer) {
        this.viewContainer = viewContainer;
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public ADModel getModel() {
        return model;
    }

    public void setModel(ADModel model) {
        this.model = model;
    }

    public OnAdLoadedListener getGlobalListener() {
        return mGlobalListener;
    }

    public void setGlobalListener(OnAdLoadedListener globalListener) {
        this.mGlobalListener = globalListener;
    }

    public boolean isShowActionAnim() {
        return showActionAnim;
    }

    public void setShowActionAnim(boolean showActionAnim) {
        this.showActionAnim = showActionAnim;
    }

    public boolean isAllClickable() {
        return isAllClickable;
    }

    public void setAllClickable(boolean allClickable) {
        isAllClickable = allClickable;
    }
}
