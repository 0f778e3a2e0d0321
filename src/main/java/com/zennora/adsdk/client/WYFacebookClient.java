/*
 * Loads one Facebook native ad for the builder's unit id and passes errors, clicks and successful
 * loads to the builder's listener. When a load succeeds and the container asks for a refresh, it
 * inflates a layout chosen by the container's model, fills it with the ad's text, registers the
 * clickable views and can start a repeating light animation. setBuilder must be called before
 * loadAd, because every step reads the container, unit id and listener from the builder.
 */
package com.zennora.adsdk.client;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.zennora.adsdk.WiFiADClientBuilder;
import com.zennora.adsdk.client.iclient.IWiFIAdClient;
import com.wifiyou.adsdk.R;

import java.util.ArrayList;
import java.util.List;

public class WYFacebookClient implements IWiFIAdClient {

    private WiFiADClientBuilder mBuilder;
    /**
     * Kept in a field so that onFacebookAdLoaded can read the ad's text and register views on the
     * same ad object.
     */
    private NativeAd nativeAd;

    @Override
    public void setBuilder(WiFiADClientBuilder builder) {
        mBuilder = builder;
    }

    @Override
    public void loadAd() {
        nativeAd = new NativeAd(mBuilder.getContainer().getContext(), mBuilder.getUnitId());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // In the manager, this failure callback moves on to the next unit id or reports
                // the final failure.
                if (mBuilder.getListener() != null) {
                    mBuilder.getListener().onAdLoadFailed();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                onFacebookAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (mBuilder.getListener() != null) {
                    mBuilder.getListener().onAdClicked();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }


    // Picks the layout matching the container's model, light-big by default
    private View getAdView() {
        LayoutInflater mInflater = LayoutInflater.from(mBuilder.getContainer().getContext());
        // Stays the default when the model is null or is not one of the listed cases.
        int layoutId = R.layout.view_fb_ad_light_big;
        if (mBuilder.getContainer().getModel() != null) {
            switch (mBuilder.getContainer().getModel()) {
                case AD_MODEL_LARGE:
                    layoutId = R.layout.view_fb_ad_larget;
                    break;
                case AD_MODEL_MIDDLE:
                    layoutId = R.layout.view_fb_ad_middle;
                    break;
                case AD_MODEL_LIGHT_MIDDLE:
                    layoutId = R.layout.view_fb_ad_light_middle;
                    break;
                case AD_MODEL_LIGHT_BIG:
                    layoutId = R.layout.view_fb_ad_light_big;
                    break;
            }
        }
        // Passing the host as parent lets its layout parameters apply, while attachToRoot false
        // leaves adding the view to onFacebookAdLoaded.
        return mInflater.inflate(layoutId, mBuilder.getContainer().getViewContainer(), false);
    }

    private void onFacebookAdLoaded() {
        // Success is reported before the refresh check, so a load that leaves the current view in
        // place still counts as loaded.
        if (mBuilder.getListener() != null)
            mBuilder.getListener().onAdLoaded();
        if (!mBuilder.getContainer().isNeedRefresh())
            return;
        mBuilder.getContainer().setNeedRefresh(false);
        final View adView = getAdView();
        // Removes whatever the host showed before, such as an earlier ad, so it shows only the new
        // view.
        mBuilder.getContainer().getViewContainer().removeAllViews();
        mBuilder.getContainer().getViewContainer().addView(adView);
        Animation animation = AnimationUtils.loadAnimation(mBuilder.getContainer().getContext(), android.R.anim.fade_in);
        adView.startAnimation(animation);
        final AdIconView logoView = adView.findViewById(R.id.im_content_logo);
        MediaView adImg = adView.findViewById(R.id.im_content_ad);
        TextView title = adView.findViewById(R.id.tv_content_headline);
        TextView tag = adView.findViewById(R.id.tv_ad_sponsored_label);
        TextView body = adView.findViewById(R.id.tv_content_body);
        Button button = adView.findViewById(R.id.btn_content_action);

        if (mBuilder.getContainer().isShowActionAnim()) {
            // Runs one second after the view is added; the sweep needs the ad view's measured
            // width for its end point.
            adView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startLightAnim(adView.findViewById(R.id.view_light), adView);
                }
            }, 1000);
        }

        // The button is always added; the other four views are added only when isAllClickable is
        // set.
        List<View> clickables = new ArrayList<>();
        if (mBuilder.getContainer().isAllClickable()) {
            clickables.add(body);
            clickables.add(adImg);
            clickables.add(logoView);
            clickables.add(title);
        }
        clickables.add(button);
        // Detaches this ad from views registered earlier before the new layout is registered.
        nativeAd.unregisterView();
        // An exception while binding is printed and swallowed; onAdLoaded was already reported.
        try {
            title.setText(nativeAd.getAdvertiserName());
            tag.setText(nativeAd.getSponsoredTranslation());
            body.setText(nativeAd.getAdBodyText());
            button.setText(nativeAd.getAdCallToAction());
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(mBuilder.getContainer().getContext(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView);
            // The whole host is registered, with the media view and the icon view, and only the
            // views in clickables respond to taps.
            nativeAd.registerViewForInteraction(mBuilder.getContainer().getViewContainer(), adImg, logoView, clickables);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sweeps the light view across the ad, then repeats after a pause
    private void startLightAnim(final View view, final View measureView) {
        try {
            // Moves from -50 to the measured width minus 100; a 400 px wide ad gives a sweep from
            // -50 to 300 over one second.
            ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, "translationX", -50, measureView.getMeasuredWidth() - 100);
            transAnim.setDuration(1000);
            // The seven values are spread evenly over the second, so the view fades in during
            // about the first sixth, stays opaque and fades out during the last sixth.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1, 1, 1, 0);
            alphaAnim.setDuration(1000);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(transAnim, alphaAnim);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The light view becomes visible only once the first sweep begins.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Each end schedules the next sweep two seconds later, giving a three-second
                    // cycle; nothing here stops the loop.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startLightAnim(view, measureView);
                        }
                    }, 2000);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            set.start();
        } catch (Exception e) {
            // Any exception while setting up the animation is printed and that sweep is skipped,
            // with no retry scheduled.
            e.printStackTrace();
        }
    }

}
