/*
 * Drives the Wi-Fi list activity with three scanned networks set in setUp, and reads its header
 * counts, its RecyclerView rows and the details screen that a row opens. QuietScan keeps startScan
 * from queuing broadcasts, so only broadcasts sent by the test refresh the list. scanBroadcast
 * advances the looper clock before each broadcast to exercise the 5 s limit. Rows are bound only
 * after row() measures and lays out the list, which assertRow and the click test both rely on.
 */
package com.galvozo.wifisignalmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvozo.wifisignalmeter.act.SigIAct;
import com.galvozo.wifisignalmeter.act.WAct;
import com.galvozo.wifisignalmeter.util.MSUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The Wi-Fi list with its counts and rows, and a row opening the network's details. WAct's
 * package is instrumented so its System.currentTimeMillis() follows the looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiListTest.QuietScan.class, instrumentedPackages = "com.galvozo.wifisignalmeter.act")
public class WifiListTest {
    /** Robolectric's startScan posts a results broadcast, and WAct rescans on each: the test sends them. */
    @Implements(WifiManager.class)
    public static class QuietScan extends ShadowWifiManager {
        @Implementation
        protected boolean startScan() {
            // Reports success without starting anything, which ends the loop of broadcasts and
            // rescans.
            return true;
        }
    }

    /**
     * Kept so a test can drive the lifecycle. act is the same activity.
     */
    private ActivityController<WAct> screen;
    private WAct act;

    @Before
    public void setUp() throws Exception {
        Wifi.reset();
        // The connected network is also the first scan entry, with the same BSSID.
        Wifi.connect("Home", "aa:bb:cc:00:00:01", -50, 2412, 144, "192.168.1.5");
        // Two networks at 2.4 GHz and one at 5180 MHz give counts of 2 and 1.
        Wifi.scan(Wifi.network("Home", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP]", -50, 2412),
                Wifi.network("Cafe", "aa:bb:cc:00:00:06", "[WEP]", -70, 2437),
                Wifi.network("Lab", "aa:bb:cc:00:00:24", "[ESS]", -60, 5180));
        screen = Robolectric.buildActivity(WAct.class).setup();
        act = screen.get();
        Wifi.idle();
    }

    @Test
    public void listsNetworksWithCounts() {
        assertEquals("WiFi : 3", text(act, R.id.tv_title_ssid_count));
        assertEquals("5GHz : 1", text(act, R.id.tv_title_5g));
        assertEquals("2.4GHz : 2", text(act, R.id.tv_title_2g));
        assertEquals("Home", text(act, R.id.tv_connected_ssid));
        assertEquals("192.168.1.5", text(act, R.id.tv_intensity_ip));
        // The connected network's channel and frequency are shown together as channel(frequency
        // MHz).
        assertEquals("1(2412 MHz)", text(act, R.id.tv_intensity_channel));
        // The link speed 144 is shown with one decimal and no space before the unit.
        assertEquals("144.0Mbps", text(act, R.id.tv_intensity_speed));
        // The security strings map as follows: [WPA2-PSK-CCMP] shows as WPA/WPA2 PSK, [WEP] as WEP
        // and [ESS] as NONE. The levels -50, -70 and -60 give 95, 60 and 85 percent.
        assertRow(0, "Home", "AA:BB:CC:00:00:01", "WPA/WPA2 PSK", 1, 2412, -50, 95);
        assertRow(1, "Cafe", "AA:BB:CC:00:00:06", "WEP", 6, 2437, -70, 60);
        assertRow(2, "Lab", "AA:BB:CC:00:00:24", "NONE", 36, 5180, -60, 85);
    }

    @Test
    public void broadcastsRefreshAtMostEvery5sMergedByBssid() {
        // Cafe weaker, Lab gone, New appended; the counts follow the scan, the rows merge into it
        Wifi.scan(Wifi.network("Home", "aa:bb:cc:00:00:01", "[WPA2-PSK-CCMP]", -50, 2412),
                Wifi.network("Cafe", "aa:bb:cc:00:00:06", "[WEP]", -80, 2437),
                Wifi.network("New", "aa:bb:cc:00:00:0b", "[WPA-PSK]", -60, 2462));
        // 5100 ms since setup is past the 5 s limit, so this broadcast refreshes the list.
        scanBroadcast(5100);
        // The counts come from the new scan alone. Lab's 5 GHz entry is gone, and New adds a third
        // 2.4 GHz network.
        assertEquals("5GHz : 0", text(act, R.id.tv_title_5g));
        assertEquals("2.4GHz : 3", text(act, R.id.tv_title_2g));
        // The rows keep Lab, whose BSSID is no longer scanned, and append New, so 3 + 1 = 4.
        assertEquals(4, list().getAdapter().getItemCount());
        // Cafe's row takes its new level, and -80 gives 20 percent.
        assertRow(1, "Cafe", "AA:BB:CC:00:00:06", "WEP", 6, 2437, -80, 20);
        assertRow(2, "Lab", "AA:BB:CC:00:00:24", "NONE", 36, 5180, -60, 85);
        // [WPA-PSK] also shows as WPA/WPA2 PSK, and 2462 MHz is channel 11.
        assertRow(3, "New", "AA:BB:CC:00:00:0B", "WPA/WPA2 PSK", 11, 2462, -60, 85);
        Wifi.scan(Wifi.network("Cafe", "aa:bb:cc:00:00:06", "[WEP]", -70, 2437));
        // Only 4900 ms have passed since the last refresh, which is under 5 s, so the count still
        // reads 3.
        scanBroadcast(4900);
        assertEquals("WiFi : 3", text(act, R.id.tv_title_ssid_count));
        // 200 ms more makes 5100 ms since the last accepted refresh. The ignored broadcast did not
        // restart the 5 s, so this broadcast refreshes.
        scanBroadcast(200);
        assertEquals("WiFi : 1", text(act, R.id.tv_title_ssid_count));
        // The merged rows stay at 4 even though only Cafe was scanned, and Cafe's level returns to
        // -70.
        assertEquals(4, list().getAdapter().getItemCount());
        assertRow(1, "Cafe", "AA:BB:CC:00:00:06", "WEP", 6, 2437, -70, 60);
    }

    @Test
    public void rowOpensNetworkDetails() {
        // Row 1 is Cafe.
        row(1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SigIAct.class.getName(), next.getComponent().getClassName());
        // The details screen is built from the started intent alone, so everything it shows has to
        // come through that intent.
        SigIAct info = Robolectric.buildActivity(SigIAct.class, next).setup().get();
        assertEquals("Cafe", text(info, R.id.tv_ssid));
        // The BSSID keeps its lower case here, unlike in the list row.
        assertEquals("aa:bb:cc:00:00:06", text(info, R.id.tv_mac));
        assertEquals("WEP", text(info, R.id.tv_security));
        assertEquals("-70 dBm", text(info, R.id.tv_signal_strength));
        assertEquals("6", text(info, R.id.tv_channel));
        assertEquals("2437 MHz", text(info, R.id.tv_frequency));
    }

    @Test
    public void leavingWithoutBackStopsUpdatesAndThePollTimer() throws Exception {
        // Sent and handled before the timer is read, so the receiver has processed a Wi-Fi
        // disconnect first.
        NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, off));
        Wifi.idle();
        // Reached through the receiver field of MSUtils and then its timer field. Renaming either
        // field breaks this lookup.
        Timer poll = (Timer) field(field(MSUtils.getInstance(act), "mWiFiStateChangeReceiver"), "timer");
        screen.pause().stop().destroy(); // as when the system finishes or recreates the screen
        Intent scan = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // After destroy, no receiver is left registered for scan results.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(scan).isEmpty());
        // Timer.schedule throws IllegalStateException once the timer is cancelled, so the throw
        // proves the poll timer was stopped.
        assertThrows(IllegalStateException.class, () -> poll.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0)); // cancelled
    }

    private static Object field(Object owner, String name) throws Exception {
        // Looks up the field on the owner's runtime class only, not on its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** A scan broadcast after ms of the app's clock (instrumented, so it follows the looper's). */
    private static void scanBroadcast(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Runs the receiver on the looper, so the screen has redrawn before the assertions.
        Wifi.idle();
    }

    private RecyclerView list() {
        return act.findViewById(R.id.rv_signal_intensity_list);
    }

    private View row(int position) {
        RecyclerView list = list();
        // A fixed 1080 by 4000 pixel box. Layout binds the rows that fit, and findViewByPosition
        // returns null for any row that does not.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private void assertRow(int position, String ssid, String mac, String security, int channel,
                           int frequency, int level, int percent) {
        View row = row(position);
        assertEquals(ssid, text(row, R.id.tv_ssid));
        assertEquals(mac, text(row, R.id.tv_mac));
        // The row adds its labels, so the expected values add them too.
        assertEquals("Security: " + security, text(row, R.id.tv_security));
        assertEquals("Channel: " + channel, text(row, R.id.tv_channel));
        assertEquals("Frequency: " + frequency, text(row, R.id.tv_frequency));
        // The list shows the level with a lower-case dbm unit.
        assertEquals(level + " dbm", text(row, R.id.tv_signal));
        assertEquals(String.valueOf(percent), text(row, R.id.tv_signal_percent));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
