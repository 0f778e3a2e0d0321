/*
 * Holds the settings for one ad slot: the context, the host layout, the unit key used to find its
 * config, the layout model, the display flags and the listener that receives load results.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.OnAdLoadedListener;

public class WiFiAdContainer {

    private Context context;
    /**
     * Must be set before an ad loads, because the Facebook client clears it and adds the ad view
     * to it.
     */
    private FrameLayout viewContainer;
    /**
     * Starts true; the client clears it on the first load, so later loads keep the current view
     * until a caller sets it again.
     */
    private boolean isNeedRefresh = true;
    private String unitKey;
    /**
     * Null leaves the client on its light-big layout.
     */
    private WiFiADModel model;
    private OnAdLoadedListener mGlobalListener;
    /**
     * When true, the client starts a repeating light sweep over the ad.
     */
    private boolean showActionAnim = false;
    /**
     * When true, the body, image, logo and title are clickable as well as the action button, which
     * is always clickable.
     */
    private boolean isAllClickable = true;

    public WiFiAdContainer(Context context) {
        this.context = context;
    }

    //////////////////////////////
    ////////////Getter////////////
    //////////////////////////////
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

    public WiFiADModel getModel() {
        return model;
    }

    public void setModel(WiFiADModel model) {
        this.model = model;
    }

    public OnAdLoadedListener getGlobalListener() {
        return mGlobalListener;
    }

    public void setGlobalListener(OnAdLoadedListener globalListener) {
        mGlobalListener = globalListener;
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
