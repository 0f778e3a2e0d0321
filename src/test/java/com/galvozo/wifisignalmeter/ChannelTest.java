/*
 * Feeds scripted connections and scan results into CAct and checks what it shows: the connected
 * network's name, channel and star rating, the recommended free channels, and one row per common
 * channel of the selected band with its lit stars. Rows are reached by scrolling the RecyclerView
 * and idling until they are laid out. Stars are counted by the drawable resource each star image
 * was created from.
 */
package com.galvozo.wifisignalmeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvozo.wifisignalmeter.act.CAct;
import com.galvozo.wifisignalmeter.act.WDAct;
import com.galvozo.wifisignalmeter.util.MSUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/** Channel analysis rates the channels by how many networks share them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    @Before
    public void setUp() throws Exception {
        Wifi.reset();
    }

    @Test
    public void ratesConnectedChannelAndListsBothBands() throws Exception {
        // Per getChannelByFrequency, 2412 MHz is channel 1, 2437 is (2437 - 2407) / 5 = 6, and
        // 5180 is (5180 - 5000) / 5 = 36.
        Wifi.connect("Home", "aa:bb:cc:00:00:01", -50, 2412, 144, "192.168.1.5");
        Wifi.scan(Wifi.network("Home", "aa:bb:cc:00:00:01", "[WPA2]", -50, 2412),
                Wifi.network("Cafe", "aa:bb:cc:00:00:06", "[WEP]", -70, 2437),
                Wifi.network("Lab", "aa:bb:cc:00:00:24", "[ESS]", -60, 5180));
        CAct act = open();
        assertEquals("Home", text(act.findViewById(R.id.tv_wifi_name)));
        assertEquals("1", text(act.findViewById(R.id.tv_channel)));
        assertEquals(9, stars(act.findViewById(R.id.tv_rate)));
        // Channels 1 and 6 are occupied, so the recommendation is the other eleven 2.4 GHz
        // channels.
        assertEquals("2,3,4,5,7,8,9,10,11,12,13", text(act.findViewById(R.id.tv_recommend_channel)));
        // In these rows an occupied channel shows 9 stars and a free one shows 10.
        assertRow(act, 0, "1", 9);
        assertRow(act, 5, "6", 9);
        assertRow(act, 6, "7", 10);
        act.findViewById(R.id.tv_5g).performClick();
        assertEquals(R.drawable.bg_5g_selected, resId(act.findViewById(R.id.tv_5g)));
        assertEquals(R.drawable.bg_2g, resId(act.findViewById(R.id.tv_2g)));
        // The 5 GHz list has the 25 entries of getCommon5GChannels.
        assertEquals(25, list(act).getAdapter().getItemCount());
        assertRow(act, 0, "36", 9);
        assertRow(act, 1, "40", 10);
        row(act, 1).performClick();
        assertEquals(WDAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fiveGhzConnectionRatingAndRecommendationCap() throws Exception {
        // The connection is at 5180 MHz, channel 36, so the screen opens with the 5 GHz tab
        // selected.
        Wifi.connect("Lab", "aa:bb:cc:00:00:24", -60, 5180, 433, "10.0.0.7");
        ScanResult[] scan = new ScanResult[12];
        scan[0] = Wifi.network("Lab", "aa:bb:cc:00:00:24", "[ESS]", -60, 5180);
        // 5200 MHz is channel 40, so channels 36 and 40 are both taken.
        scan[1] = Wifi.network("Lab2", "aa:bb:cc:00:00:28", "[ESS]", -60, 5200);
        for (int i = 2; i < 12; i++) {
            // (2462 - 2407) / 5 = 11, so ten networks crowd channel 11.
            scan[i] = Wifi.network("N" + i, "aa:bb:cc:00:01:0" + i, "[WPA2]", -80, 2462);
        }
        Wifi.scan(scan);
        CAct act = open();
        assertEquals("36", text(act.findViewById(R.id.tv_channel)));
        assertEquals(9, stars(act.findViewById(R.id.tv_rate)));
        assertEquals(R.drawable.bg_5g_selected, resId(act.findViewById(R.id.tv_5g)));
        assertRow(act, 0, "36", 9);
        // 23 of 25 channels are free; the list stops at 11
        assertEquals("44,48,52,56,60,64,100,104,108,112,116", text(act.findViewById(R.id.tv_recommend_channel)));
        MSUtils utils = MSUtils.getInstance(act);
        // Together these checks fix the scale: no networks give 10, one gives 9, nine give 1 and
        // ten give 0.
        assertEquals(0, utils.rateChannel(11));
        assertEquals(10, utils.rateChannel(1));
        // The same MSUtils instance rescans with nine of the ten channel-11 networks, which shows
        // that rateChannel follows the latest scan.
        Wifi.scan(scan[2], scan[3], scan[4], scan[5], scan[6], scan[7], scan[8], scan[9], scan[10]);
        assertEquals(1, utils.rateChannel(11));
    }

    /** A device that gives no connection info when off Wi-Fi. */
    @Implements(WifiManager.class)
    public static class NoConnectionInfo extends ShadowWifiManager {
        @Implementation
        protected WifiInfo getConnectionInfo() {
            return null;
        }
    }

    @Test
    @Config(shadows = NoConnectionInfo.class)
    public void offWifiListsChannelsWithoutRating() {
        Wifi.scan(Wifi.network("Cafe", "aa:bb:cc:00:00:06", "[WEP]", -70, 2437));
        CAct act = open();
        assertEquals("", text(act.findViewById(R.id.tv_recommend_channel)));
        assertEquals(13, list(act).getAdapter().getItemCount());
        // Channel 6 holds Cafe alone, so it shows 9 stars.
        assertRow(act, 5, "6", 9);
    }

    private static CAct open() {
        CAct act = Robolectric.buildActivity(CAct.class).setup().get();
        // Lets the scan and list work posted during setup finish before any assertion runs.
        Wifi.idle();
        return act;
    }

    private static RecyclerView list(CAct act) {
        return act.findViewById(R.id.rv_channel);
    }

    /** Scrolls the row into view; idling lays the list out and lets its stars inflate. */
    private static View row(CAct act, int position) {
        list(act).scrollToPosition(position);
        Wifi.idle();
        // findViewByPosition returns null for a row that is not laid out, which the idle above
        // prevents.
        return list(act).getLayoutManager().findViewByPosition(position);
    }

    private static void assertRow(CAct act, int position, String channel, int stars) {
        View row = row(act, position);
        assertEquals(channel, text(row.findViewById(R.id.tv_channel)));
        assertEquals(stars, stars(row.findViewById(R.id.lv_starts)));
    }

    /** Lit stars of a CStaLayout: those showing start_enable. */
    private static int stars(View layout) {
        // The star images are the children of the layout's first child, and any other children are
        // ignored.
        ViewGroup stars = (ViewGroup) ((ViewGroup) layout).getChildAt(0);
        int lit = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            if (resId(stars.getChildAt(i)) == R.drawable.start_enable) {
                lit++;
            }
        }
        return lit;
    }

    private static int resId(View view) {
        // ImageViews are matched by their image drawable and other views by their background,
        // since the band tabs show their state in the background.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground())
                .getCreatedFromResId();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
