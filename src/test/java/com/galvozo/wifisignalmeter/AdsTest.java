/*
 * Drives the interstitial flow through real activity lifecycles. LauAct's start, a return to any
 * Activity after a stop, back presses on the channel, signal and Wi-Fi screens, and HAct's opening
 * should each leave InterBaAd or InterBaFAd loaded, and checkBaseAd shows one of them and reports
 * through its listener. Each test starts from Wifi.reset and advances queued work with Wifi.idle,
 * so a check after idle sees the outcome of every load started before it.
 */
package com.galvozo.wifisignalmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.galvozo.wifisignalmeter.act.CAct;
import com.galvozo.wifisignalmeter.act.HAct;
import com.galvozo.wifisignalmeter.act.LauAct;
import com.galvozo.wifisignalmeter.act.SigAct;
import com.galvozo.wifisignalmeter.act.WAct;
import com.galvozo.wifisignalmeter.util.InterBaAd;
import com.galvozo.wifisignalmeter.util.InterBaFAd;
import com.galvozo.wifisignalmeter.util.ScannerAdUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lanvera.sdk.ADManager;
import com.lanvera.sdk.ADModel;
import com.lanvera.sdk.OnAdLoadedListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Interstitial loads and fallbacks, checkBaseAd, and ADManager's fill unit. The stand-in
 * decides delivery when a load starts and answers on the main looper, so turning delivery on
 * between a load and idle() makes that load fail and the fallback load after it succeed.
 * The app's System.currentTimeMillis() is the real clock here (idleFor does not move it), so
 * elapsed time is simulated by moving the app's private timestamps back by reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        // After reset no interstitial counts as loaded and delivery has to be turned on again, as
        // each test below does.
        Wifi.reset();
    }

    /**
     * Sets the named long field to now minus millis, so the code under test sees that much time
     * passed since it recorded the field. getDeclaredField does not search superclasses, so the
     * field must be declared on owner's own class.
     */
    private static void ago(Object owner, String field, long millis) throws Exception {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.setLong(owner, System.currentTimeMillis() - millis);
    }

    private static boolean baLoaded() {
        return InterBaAd.getInstance().isAdLoaded();
    }

    private static boolean fLoaded() {
        return InterBaFAd.getInstance().isAdLoaded();
    }

    @Test
    public void startLoadsInterstitialThenFallsBack() throws Exception {
        // Delivery is on before setup, so the launch's primary load succeeds and the fallback is
        // never needed.
        MobileAds.setTestAdsDelivered(true);
        Robolectric.buildActivity(LauAct.class).setup();
        Wifi.idle();
        assertTrue(baLoaded());
        assertFalse(fLoaded());

        Wifi.reset();
        Robolectric.buildActivity(LauAct.class).create(); // setup() would idle the load through
        // Delivery is turned on only now, after the primary load started in create has already
        // been set to fail, so its fallback InterBaFAd loads.
        MobileAds.setTestAdsDelivered(true);
        Wifi.idle();
        assertFalse(baLoaded());
        assertTrue(fLoaded());
    }

    @Test
    public void checkBaseAdShowsLoadedAdElseAnswersFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        ScannerAdUtils.getInstance().checkBaseAd(activity, answers::add);
        // With nothing loaded, the false answer arrives synchronously, with no idle needed.
        assertEquals(List.of(false), answers);

        MobileAds.setTestAdsDelivered(true);
        // Loads only the fallback, so checkBaseAd has exactly that ad to show.
        InterBaFAd.getInstance().loadInterstitialAd(null);
        Wifi.idle();
        answers.clear();
        ScannerAdUtils.getInstance().checkBaseAd(activity, answers::add);
        assertEquals(List.of(), answers); // no answer before the ad is dismissed
        Wifi.idle();
        assertEquals(List.of(true), answers);
        // Once shown and dismissed, the fallback no longer counts as loaded.
        assertFalse(fLoaded());

        // With both ads loaded, a single checkBaseAd call shows only one of them and leaves the
        // other loaded.
        InterBaAd.getInstance().loadInterstitialAd(null);
        InterBaFAd.getInstance().loadInterstitialAd(null);
        Wifi.idle();
        answers.clear();
        ScannerAdUtils.getInstance().checkBaseAd(activity, answers::add);
        Wifi.idle();
        assertEquals(List.of(true), answers);
        assertFalse(baLoaded()); // InterBaAd is shown first
        assertTrue(fLoaded());
    }

    @Test
    public void returnAfterTenSecondsAndHomeLoad() throws Exception {
        MobileAds.setTestAdsDelivered(true);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        screen.restart();
        Wifi.idle();
        assertFalse(baLoaded()); // back within 10 s
        screen.pause().stop();
        // Moves SigApp's last stop back 10.001 s, just past the 10 s limit, so the next restart
        // loads the primary interstitial.
        ago(SigApp.getContext(), "lastStopTime", 10_001);
        screen.restart();
        Wifi.idle();
        assertTrue(baLoaded());

        Wifi.reset(); // the screen stays started, so SigApp loads nothing below
        MobileAds.setTestAdsDelivered(true);
        ActivityController<HAct> home = Robolectric.buildActivity(HAct.class).setup();
        assertTrue(baLoaded()); // checkBaseAd answered false, its callback loaded
        home.pause().stop().destroy();
    }

    @Test
    public void backAfterTwentySecondsLoads() throws Exception {
        // All three screens share one rule: a back press within 20 s of opening loads nothing, and
        // one after more than 20 s loads InterBaAd.
        for (Class<? extends Activity> type : List.of(CAct.class, SigAct.class, WAct.class)) {
            Wifi.reset();
            MobileAds.setTestAdsDelivered(true);
            // This screen is opened and backed out of at once.
            Robolectric.buildActivity(type).setup().get().onBackPressed();
            Wifi.idle();
            assertFalse(type.getSimpleName(), baLoaded());
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Backdates this screen's startTime by 20.001 s, one millisecond past the limit.
            ago(activity, "startTime", 20_001);
            activity.onBackPressed();
            Wifi.idle();
            assertTrue(type.getSimpleName(), baLoaded());
        }
    }

    @Test
    public void adManagerTriesFillUnitThenReportsFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        OnAdLoadedListener listener = new OnAdLoadedListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdLoadFailed() { events.add("failed"); }
            public void onAdClicked() { events.add("clicked"); }
        };
        FrameLayout container = new FrameLayout(activity);
        // With delivery off, the primary unit and then the fill unit for wifi_info both fail, so
        // the listener hears one failed and nothing is added to the container.
        ScannerAdUtils.getInstance().requestAd(activity, container, "wifi_info", ADModel.AD_MODEL_LIGHT_MIDDLE, listener);
        Wifi.idle();
        assertEquals(List.of("failed"), events);
        assertEquals(0, container.getChildCount());

        events.clear();
        ScannerAdUtils.getInstance().requestAd(activity, container, "wifi_info", ADModel.AD_MODEL_LIGHT_MIDDLE, listener);
        MobileAds.setTestAdsDelivered(true); // the primary unit's load has already failed
        Wifi.idle();
        // The fill unit's load starts after delivery is on, so it succeeds and its banner becomes
        // the container's only child.
        assertEquals(List.of("loaded"), events);
        assertTrue(container.getChildAt(0) instanceof AdView);

        // This config sets only an AdMob unit id, so when its load fails the failure is reported
        // with no second attempt.
        ADManager.WYADConfig noFill = new ADManager.WYADConfig();
        noFill.setUnitKey("no_fill");
        noFill.setAdmobUnitId("ca-app-pub-0000000000000000/0000000003");
        ADManager.getInstance().init(activity, List.of(noFill));
        MobileAds.setTestAdsDelivered(false);
        events.clear();
        ScannerAdUtils.getInstance().requestAd(activity, container, "no_fill", ADModel.AD_MODEL_LIGHT_MIDDLE, listener);
        Wifi.idle();
        assertEquals(List.of("failed"), events);
    }
}
