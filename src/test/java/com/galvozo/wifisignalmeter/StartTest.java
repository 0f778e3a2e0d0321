/*
 * Checks the splash activity's exits on Robolectric's main looper: its timer, a back press that
 * has to cancel that timer, and a tap on the content view.
 */
package com.galvozo.wifisignalmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galvozo.wifisignalmeter.act.HAct;
import com.galvozo.wifisignalmeter.act.LauAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The launcher's splash opens the home screen after 5.8 s or a tap, and finishes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Wifi.reset();
    }

    @Test
    public void splashOpensHomeAfterItsTimer() {
        LauAct splash = Robolectric.buildActivity(LauAct.class).setup().get();
        // Stops 100 ms short of 5.8 s, so any launch already started here would mean the timer
        // fired early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5700));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The final 100 ms reaches 5.8 s, which is when the home screen must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashStopsItsTimer() {
        ActivityController<LauAct> splash = Robolectric.buildActivity(LauAct.class).setup();
        splash.get().onBackPressed();
        // The activity is destroyed after back, and then the full 5.8 s is idled, so a pending
        // launch would show up here.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5800));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void tapOnSplashMovesOn() {
        LauAct splash = Robolectric.buildActivity(LauAct.class).setup().get();
        ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The tap starts the home screen at once, without any idling.
        assertEquals(HAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
