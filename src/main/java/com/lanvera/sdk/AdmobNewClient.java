package com.lanvera.sdk;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads the builder's unit id as an AdMob banner into the container. The builder must be set
 * before loadAd.
 */
public class AdmobNewClient implements IAdClient {

    private ADClientBuilder mBuilder;
    private AdView adView;

    @Override
    public void setBuilder(ADClientBuilder builder) {
        mBuilder = builder;
    }

    @Override
    public void loadAd() {
        adView = new AdView(mBuilder.getContainer().getContext());
        adView.setAdUnitId(mBuilder.getUnitId());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onAdmobAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // In the manager, this failure callback moves on to the fill unit id.
                if (mBuilder.getListener() != null) {
                    mBuilder.getListener().onAdLoadFailed();
                }
            }

            @Override
            public void onAdClicked() {
                if (mBuilder.getListener() != null) {
                    mBuilder.getListener().onAdClicked();
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void onAdmobAdLoaded() {
        // Refresh is cleared when the view is added, so a later load on this container keeps the
        // shown view.
        if (mBuilder.getContainer().isNeedRefresh()) {
            mBuilder.getContainer().setNeedRefresh(false);
            mBuilder.getContainer().getViewContainer().removeAllViews();
            mBuilder.getContainer().getViewContainer().addView(adView);
        }
        if (mBuilder.getListener() != null) {
            mBuilder.getListener().onAdLoaded();
        }
    }
}
