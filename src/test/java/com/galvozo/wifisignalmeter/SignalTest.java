/*
 * Drives the signal activity on connections set through the Wifi helper, and checks its text
 * fields, the first arc model of its gauge and the activities it starts. Time moves with idleFor
 * on the main looper's clock, so the gauge sweep and the 2 s poll happen at chosen points in the
 * test. With no Wi-Fi connected, the screen shows a dialog. handle() registers system activities
 * so the test can see which settings action the dialog's button chooses.
 */
package com.galvozo.wifisignalmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvozo.wifisignalmeter.act.SigAct;
import com.galvozo.wifisignalmeter.act.WDAct;

import devlight.io.library.ArcProgressStackView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The signal meter shows the connection, sweeps its gauge, then follows the live RSSI. */
@RunWith(RobolectricTestRunner.class)
public class SignalTest {
    @Before
    public void setUp() throws Exception {
        Wifi.reset();
    }

    @Test
    public void showsConnectionAndFollowsRssi() throws Exception {
        // Worked: 2437 MHz is (2437 − 2407) / 5 = channel 6, which the channel field must show.
        Wifi.connect("Home", "aa:bb:cc:dd:ee:01", -50, 2437, 72, "192.168.1.23");
        SigAct act = Robolectric.buildActivity(SigAct.class).setup().get();
        Wifi.idle();
        // The BSSID is displayed in upper case.
        assertEquals("AA:BB:CC:DD:EE:01", text(act, R.id.tv_mac));
        assertEquals("72 Mbps", text(act, R.id.tv_speed));
        assertEquals("2437 MHz", text(act, R.id.tv_frequency));
        assertEquals("6", text(act, R.id.tv_channel));
        assertEquals("192.168.1.23", text(act, R.id.tv_ip));
        // 600 ms into the sweep the gauge reads 99. Another 700 ms lets it settle on the live
        // value.
        idleFor(600);
        assertEquals(99, gauge(act).getProgress(), 0);
        idleFor(700);
        assertEquals("-50 dbm", text(act, R.id.tv_signal));
        // An RSSI of -50 is shown as 95 percent.
        assertEquals("95", text(act, R.id.tv_signal_percent));
        assertEquals(95, gauge(act).getProgress(), 0);
        // an RSSI broadcast: 52 % is below 55, so the arc turns orange
        Wifi.rssi(-72);
        // The broadcast makes the screen read the RSSI at once, without waiting for the poll.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        Wifi.idle();
        // The broadcast path writes tv_current_signal, which is a different field from the one
        // checked before.
        assertEquals("-72 dbm", text(act, R.id.tv_current_signal));
        assertEquals(52, gauge(act).getProgress(), 0);
        // Colours are compared as resolved ints, so R.color.origin is looked up through the
        // activity's resources.
        assertEquals(ContextCompat.getColor(act, R.color.origin), color(act));
        // the 2 s poll: 56 % takes the primary colour again
        Wifi.rssi(-71);
        // Worked: 600 + 700 + 700 ms adds up to 2 s of looper time since setup, which is when the
        // poll reads the new RSSI.
        idleFor(700);
        assertEquals("56", text(act, R.id.tv_signal_percent));
        // At 56 percent the arc is back above 55, so it takes the primary colour again.
        assertEquals(ContextCompat.getColor(act, R.color.colorPrimary), color(act));
        // Tapping the main card opens the details screen.
        act.findViewById(R.id.cv_main_info).performClick();
        assertEquals(WDAct.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offWifiDialogLeadsToPickerElseSettingsAndDenialToasts() {
        // At first only the settings action has a handler, so the positive button has nothing else
        // to open.
        handle(Settings.ACTION_WIFI_SETTINGS);
        ActivityController<SigAct> controller = Robolectric.buildActivity(SigAct.class).setup();
        SigAct act = controller.get();
        Wifi.idle();
        // No connect() call has been made, so the screen starts off Wi-Fi and shows its tip
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(act.getString(R.string.wifi_connect_tip),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wifi.idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
        // with a Wi-Fi picker on the device, the dialog shown on the next resume opens it first
        handle("android.net.wifi.PICK_WIFI_NETWORK");
        // Pausing and resuming brings the dialog back, now with both actions resolvable.
        controller.pause().resume();
        Wifi.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wifi.idle();
        // With both handlers present, the picker is chosen over the settings screen.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(act).getNextStartedActivity().getAction());
        // Request code 0 with a denied fine-location grant must produce the permission toast.
        act.onRequestPermissionsResult(0, new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast(act.getString(R.string.wifi_permission)));
    }

    /** Registers a system activity that answers the action. */
    private static void handle(String action) {
        // The class name reuses the action string, so each action gets its own component in the
        // settings package.
        ComponentName component = new ComponentName("com.android.settings", action);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity are matched with CATEGORY_DEFAULT, so the
        // filter needs it to resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The IfNotPresent form lets handle() run twice in one test without adding the component
        // twice.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static String text(SigAct act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static ArcProgressStackView.Model gauge(SigAct act) {
        // Index 0 is the model the gauge draws. Tests compare its progress with a delta of 0, so
        // the match must be exact.
        return ((ArcProgressStackView) act.findViewById(R.id.av_progress_signal)).getModels().get(0);
    }

    /** The model's colour has no getter: read its field. */
    private static int color(SigAct act) throws Exception {
        Field field = ArcProgressStackView.Model.class.getDeclaredField("color");
        field.setAccessible(true);
        return field.getInt(gauge(act));
    }

    private static void idleFor(long ms) {
        // Moves the paused main looper's clock forward and runs every task that falls due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
