/*
 * Runs the launch screen: it shows the system splash, starts an interstitial ad load, plays a
 * staggered fade-and-slide entrance for the logo, app name and tip, and opens the home screen.
 * Navigation comes from a one-shot handler timer or from onClick, and both go through
 * startNewActivity. The timer lives on the activity's own handler, which onDestroy clears, while
 * the entrance chain is posted on the logo view.
 */
package com.galvozo.wifisignalmeter.act;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.splashscreen.SplashScreen;

import com.galvozo.wifisignalmeter.R;
import com.galvozo.wifisignalmeter.SigApp;
import com.galvozo.wifisignalmeter.databinding.ActivitySplashBinding;
import com.galvozo.wifisignalmeter.util.IntUtils;
import com.galvozo.wifisignalmeter.util.InterBaAd;
import com.galvozo.wifisignalmeter.util.InterBaFAd;

public class LauAct extends BAct<ActivitySplashBinding> implements View.OnClickListener {
    private Handler handler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Installed ahead of super.onCreate, because the androidx splash-screen API expects to be
        // set up before the activity content is created.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        // The ad load starts first so that it runs in the background for the whole time the splash
        // is visible.
        loadAd();
        setTimerTask();
        startLoadingAnim();
    }

    /**
     * The Timer task.
     */
    private void setTimerTask() {
        // Fires once after 5800 ms and moves on to the home screen whether or not the animation
        // has finished. onDestroy drops it if the splash is left first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNewActivity();
            }
        }, 5800);
    }

    private void startLoadingAnim() {
        // The logo starts after 800 ms, and each later view starts only when the one before it
        // ends. At 1300 ms per view, the chain finishes at 800 + 3 × 1300 = 4700 ms, which is
        // before the 5800 ms timer moves on.
        dataBinding.imLogo.postDelayed(new Runnable() {
            @Override
            public void run() {
                startViewAnim(dataBinding.imLogo, true, new LocalAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        startViewAnim(dataBinding.tvAppName, false, new LocalAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                startViewAnim(dataBinding.tvAppTip, true, new LocalAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                    }
                                });
                            }
                        });
                    }
                });
            }
        }, 800);
    }

    /**
     * When isRight is true, the view starts 100 px to the left and slides right into place. When
     * it is false, it starts 100 px to the right and slides left. The view fades from fully
     * transparent to opaque over the same 1300 ms.
     */
    private void startViewAnim(View view, boolean isRight, LocalAnimatorListener listener) {
        // The view is made visible before the animation starts. Alpha begins at 0, so the view
        // does not flash at full opacity before the fade.
        view.setVisibility(View.VISIBLE);
        float curTransX = 0;
        if (isRight) {
            curTransX -= 100;
        } else {
            curTransX += 100;
        }
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, "translationX", curTransX, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(transAnim, alphaAnim); //两个动画同时开始
        // The listener is optional. When it is null, the animation plays and nothing follows it.
        if (listener != null) {
            set.addListener(listener);
        }
        set.setDuration(1300);
        set.start();
    }

    /**
     * finish() takes the splash off the back stack, so pressing Back on the home screen does not
     * return here.
     */
    private void startNewActivity() {
        SigApp.getContext().restoreStopTime();
        IntUtils.startHomeActivity(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        startNewActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the navigation runnable is posted on this handler. The entrance animations are
        // posted to the logo view, so they are not cleared here.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Loads the interstitial ad on startup, once a day has passed since a fixed point in time.
     */
    private void loadAd() {
        if (System.currentTimeMillis() - 1711455549588L > 86400000L) {
            InterBaAd.getInstance().loadInterstitialAd(new InterBaAd.OnFailedListener() {
                @Override
                public void onFailed() {
                    // The second loader is the only fallback. It gets no listener, so a second
                    // failure goes unnoticed.
                    InterBaFAd.getInstance().loadInterstitialAd(null);
                }
            });
        }
    }

    /**
     * Turns start, cancel and repeat into no-ops, so each anonymous listener above only has to
     * supply onAnimationEnd.
     */
    private abstract class LocalAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * The splash supplies no title and no toolbar, so both getters return null.
     */
    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected Toolbar getActivityToolBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void setListeners() {

    }
}
