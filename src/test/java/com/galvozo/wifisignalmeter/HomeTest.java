/*
 * Drives the home activity through Robolectric and checks its views, menu, rate prompt and the
 * activities it starts. open() builds each screen and keeps its controller so tearDown can pause
 * and stop it. The speed checks set absolute byte counters in ShadowTrafficStats with traffic(),
 * then use sample() to wait for the activity's timer to redraw the download field. The rate prompt
 * checks read the launch count that PreUtils stores under "user_times". Wifi.reset() runs before
 * each test so no singleton or permission state carries over from an earlier test.
 */
package com.galvozo.wifisignalmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galvozo.wifisignalmeter.act.CAct;
import com.galvozo.wifisignalmeter.act.HAct;
import com.galvozo.wifisignalmeter.act.SigAct;
import com.galvozo.wifisignalmeter.act.WAct;
import com.galvozo.wifisignalmeter.act.WDAct;
import com.galvozo.wifisignalmeter.util.PreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.ArrayList;
import java.util.List;

/** The home screen, its menu, the rate prompt, and the speed rules behind the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Every controller that open() built during the test, so tearDown can stop each screen's speed
     * timer before the next test starts.
     */
    private final List<ActivityController<HAct>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Also grants fine location, so a test that needs the permission missing has to deny it
        // after this call.
        Wifi.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<HAct> c : opened) {
            c.pause().stop(); // ends the speed timer
        }
    }

    private HAct open() {
        // setup() takes the activity through create, start and resume, and the explicit Intent
        // targets HAct in the test application.
        ActivityController<HAct> c = Robolectric.buildActivity(HAct.class,
                new Intent(RuntimeEnvironment.getApplication(), HAct.class)).setup();
        opened.add(c);
        // Runs the main-looper tasks posted during startup, so the views hold their first values
        // before the test reads them.
        Wifi.idle();
        return c.get();
    }

    private static String text(HAct home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Blanks the download speed and idles the looper until the speed timer's next sample shows. */
    private static void sample(HAct home) throws InterruptedException {
        TextView down = home.findViewById(R.id.tv_donwload);
        // Clearing the field first means a non-empty field proves that a new sample was drawn, not
        // that the old text is still there.
        down.setText("");
        // Each round sleeps 10 ms of wall time and then runs whatever was posted. After 300
        // rounds, about 3 s, the loop gives up and leaves the blank field for the next assertion
        // to catch.
        for (int i = 0; i < 300 && down.length() == 0; i++) {
            Thread.sleep(10);
            Wifi.idle();
        }
    }

    /** The shown rate, asserting its unit. */
    private static double rate(HAct home, int id, String unit) {
        String shown = text(home, id);
        // The assertion message is the shown text, so a unit mismatch prints what was actually
        // displayed.
        assertTrue(shown, shown.endsWith(" " + unit));
        // Example: from "512 b/s" with unit "b/s", the last 4 characters (the unit and its space)
        // are dropped and 512 is parsed.
        return Double.parseDouble(shown.substring(0, shown.length() - unit.length() - 1));
    }

    /**
     * The values are absolute counters, not deltas. Mobile transmit is held at 0, so every
     * transmitted byte counts as Wi-Fi.
     */
    private static void traffic(int rx, int mobileRx, int tx) {
        ShadowTrafficStats.setTotalRxBytes(rx);
        ShadowTrafficStats.setMobileRxBytes(mobileRx);
        ShadowTrafficStats.setTotalTxBytes(tx);
        ShadowTrafficStats.setMobileTxBytes(0);
    }

    private static Intent next(HAct home) {
        // Takes the next started intent off the shadow's queue, so each call sees a different
        // launch, or null when none is left.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void click(Dialog dialog, int id) {
        // The dialog is checked as showing before the click and dismissed after it, so the button
        // has to close the dialog as well as act.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        Wifi.idle();
        assertFalse(dialog.isShowing());
    }

    private static int launches() {
        // Returns 0 when the key has never been written.
        return PreUtils.getInstance().getInt("user_times", 0);
    }

    @Test
    public void homeShowsNetworkAndSpeedAndOpensItsEntries() throws Exception {
        Wifi.connect("Home", "00:11:22:33:44:55", -50, 2412, 72, "192.168.1.20");
        traffic(10_000, 1_000, 5_000);
        HAct home = open();
        assertEquals("Home", text(home, R.id.tv_wifi_name));
        // Fine location was granted by Wifi.reset(), so the screen asks for no permission.
        assertNull(shadowOf(home).getLastRequestedPermission());
        sample(home); // the first reading only records the counters
        // Wi-Fi traffic is the total less mobile: 512 down and 258 up a second, both at their threshold.
        traffic(10_000 + 512 + 4096, 1_000 + 4096, 5_000 + 258);
        // Worked: total received rose by 4608 and mobile received by 4096, which leaves 512 Wi-Fi
        // bytes. Total sent rose by 258, and mobile sent stays at 0.
        sample(home);
        assertEquals(512, rate(home, R.id.tv_donwload, "b/s"), 100);
        assertEquals(258, rate(home, R.id.tv_upload, "b/s"), 50);
        // Back on the screen after deltas just under the thresholds (511 down, 257 up): no speed.
        ActivityController<HAct> c = opened.get(0);
        // Stopping ends the timer, so the counters below change while no sample is being taken.
        c.pause().stop();
        traffic(10_000 + 512 + 4096 + 511, 1_000 + 4096, 5_000 + 258 + 257);
        // Resuming restarts the timer that stop() ended, and sample() then waits for its first
        // drawn value.
        c.start().resume();
        sample(home);
        // A rate under the threshold is drawn as 0 in the usual format, not left blank.
        assertEquals("0 b/s", text(home, R.id.tv_donwload));
        assertEquals("0 b/s", text(home, R.id.tv_upload));

        // The two arrays pair by index: each clickable view with the activity its click must
        // start.
        int[] entries = {R.id.cv_wifi_info, R.id.lv_wifi, R.id.lv_signal, R.id.lv_wifi_security};
        Class<?>[] screens = {WDAct.class, WAct.class, SigAct.class, CAct.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // next() consumes each intent, so every round checks only the launch that its own
            // click made.
            assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
        }
    }

    @Test
    public void homeOffWifiShowsTheModelAndAsksForLocation() throws Exception {
        // Reverses the grant made by Wifi.reset(), so the screen has to request fine location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HAct home = open();
        // No connection has been set, so the name field falls back to the device model.
        assertEquals(Build.MODEL, text(home, R.id.tv_wifi_name));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // This is the SSID Android reports when it withholds the network name, and the screen must
        // not show it.
        Wifi.connect("<unknown ssid>", "00:11:22:33:44:55", -50, 2412, 72, "192.168.1.20");
        // Pausing and resuming gives the screen a chance to read the connection again, yet the
        // model must stay.
        opened.get(0).pause().resume();
        assertEquals(Build.MODEL, text(home, R.id.tv_wifi_name));
    }

    @Test
    public void formatSpeedUnits() {
        HAct home = open();
        // Units step at 1024. For example, 1023 stays in b/s with a grouping comma, 1024 becomes 1
        // Kb/s, and 1100 / 1024 ≈ 1.07 shows as 1.1. So one decimal is kept, and a zero decimal is
        // dropped.
        assertEquals("0 b/s", home.formatSpeed(0));
        assertEquals("1,023 b/s", home.formatSpeed(1023));
        assertEquals("1 Kb/s", home.formatSpeed(1024));
        assertEquals("1.1 Kb/s", home.formatSpeed(1100));
        assertEquals("1,023 Kb/s", home.formatSpeed(1024 * 1023));
        assertEquals("1 Mb/s", home.formatSpeed(1024 * 1024));
        // 2.5 × 1024 × 1024 is passed as a double, so formatSpeed accepts fractional byte counts.
        assertEquals("2.5 Mb/s", home.formatSpeed(1024 * 1024 * 2.5));
    }

    @Test
    public void menuOpensPolicyRatingAndWifiSettings() {
        HAct home = open();
        Menu menu = ((Toolbar) home.findViewById(R.id.title_bar)).getMenu();
        // performIdentifierAction runs the item's handler the way a tap would, without the menu
        // being shown.
        menu.performIdentifierAction(R.id.menu_privacy_policy, 0);
        Intent policy = next(home);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the scheme is checked, so the policy address can change without breaking this test.
        assertTrue(policy.getDataString().startsWith("https://"));

        menu.performIdentifierAction(R.id.menu_rate_us, 0);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        Intent store = next(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id="));
        // Choosing to rate writes 100 into the launch counter.
        assertEquals(100, launches());

        menu.performIdentifierAction(R.id.menu_rate_us, 0);
        // The complaint button leads to a mail draft instead of the store.
        click(ShadowDialog.getLatestDialog(), R.id.tv_complaint);
        Intent mail = next(home);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        menu.performIdentifierAction(R.id.menu_wifi_list, 0);
        // The Wi-Fi list item opens the system Wi-Fi settings, not a screen of this app.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next(home).getAction());
    }

    @Test
    public void backAsksForRatingAtTheFirstAndThirdLaunch() {
        HAct home = open();
        // The first open() is counted as launch 1.
        assertEquals(1, launches());
        home.onBackPressed();
        // On launch 1, back shows the prompt instead of finishing.
        assertFalse(home.isFinishing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.onBackPressed(); // dismissed: counts one more
        Wifi.idle();
        // Dismissing the prompt adds one, so the count is 2, which is not a prompting count.
        assertEquals(2, launches());
        home.onBackPressed();
        // At count 2, back finishes straight away. The latest dialog is still the old prompt,
        // which shows that no new one appeared.
        assertTrue(home.isFinishing());
        assertEquals(prompt, ShadowDialog.getLatestDialog());

        home = open(); // 3: asked again; rating stores 100, its dismissal makes it 101
        home.onBackPressed();
        assertFalse(home.isFinishing());
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertTrue(next(home).getDataString().startsWith("market://details?id="));
        // Worked: 100 from rating plus 1 from the dialog's dismissal gives 101.
        assertEquals(101, launches());

        home = open();
        home.onBackPressed();
        // With the counter past the prompting counts after rating, back finishes without a prompt.
        assertTrue(home.isFinishing());
    }
}
