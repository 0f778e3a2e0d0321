/*
 * Builds the details activity on a connected network, with optional DHCP values and a local HTTP
 * server that answers the public-IP lookup. setUp points the app at that server through the
 * wifisignalmeter.ip.url system property. Each test sets reply before opening the screen, because
 * the handler reads it on every request. tearDown stops the server and clears the property.
 */
package com.galvozo.wifisignalmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvozo.wifisignalmeter.act.WDAct;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The details screen, its public IP from a local echo server, and its ad container. */
@RunWith(RobolectricTestRunner.class)
public class WifiDetailTest {
    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread. volatile makes the
     * latest write visible there.
     */
    private volatile String reply;

    @Before
    public void setUp() throws Exception {
        Wifi.reset();
        // Port 0 lets the operating system pick a free port, and the actual port is read back from
        // getAddress() below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, which an empty reply needs.
            // Otherwise the exact length is declared.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("wifisignalmeter.ip.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The lookup's AsyncTask runs inline instead of on the thread pool, so its result is
        // posted to the main looper before setup() returns and one idle() shows it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The BSSID and the device MAC below are different, so each field is checked against its
        // own source.
        Wifi.connect("\"Home\"", "0a:1b:2c:3d:4e:5f", -50, 2437, 72, "192.168.1.23");
        WifiInfo info = Wifi.manager().getConnectionInfo();
        shadowOf(info).setMacAddress("a0:b1:c2:d3:e4:f5");
        shadowOf(Wifi.manager()).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("wifisignalmeter.ip.url");
    }

    private static int ip(int a, int b, int c, int d) {
        // Packs the octets low byte first, so ip(192, 168, 1, 1) puts 192 in bits 0–7 and 1 in
        // bits 24–31. << binds tighter than |, so no brackets are needed.
        return a | b << 8 | c << 16 | d << 24;
    }

    private static WDAct open() {
        WDAct activity = Robolectric.buildActivity(WDAct.class).setup().get();
        Wifi.idle();
        return activity;
    }

    private static String text(WDAct activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNetworkDetailsPublicIpAndAd() {
        Wifi.dhcp(ip(192, 168, 1, 23), ip(192, 168, 1, 1), ip(255, 255, 255, 0), ip(8, 8, 4, 4), ip(1, 1, 1, 1));
        reply = "2001:db8:85a3:0:0:1"; // 19 characters: the longest reply shown
        MobileAds.setTestAdsDelivered(true);
        WDAct activity = open();
        assertEquals("192.168.1.1", text(activity, R.id.tv_wifi_gateway));
        assertEquals("255.255.255.0", text(activity, R.id.tv_wifi_netmask));
        assertEquals("8.8.4.4", text(activity, R.id.tv_wifi_dns1));
        assertEquals("1.1.1.1", text(activity, R.id.tv_wifi_dns2));
        assertEquals("0A:1B:2C:3D:4E:5F", text(activity, R.id.tv_wifi_mac));
        assertEquals("2437 MHz", text(activity, R.id.tv_wifi_frequency));
        // Worked: (2437 − 2407) / 5 gives channel 6.
        assertEquals("6", text(activity, R.id.tv_wifi_channel));
        assertEquals("192.168.1.23", text(activity, R.id.tv_device_ip));
        assertEquals("A0:B1:C2:D3:E4:F5", text(activity, R.id.tv_device_mac));
        assertEquals("192.168.1.255", text(activity, R.id.tv_wifi_broadcast_address));
        // The title is filled only when a public IP is shown. The second test shows it empty in
        // both failure cases.
        assertEquals("Host: ", text(activity, R.id.tv_title_net_ip));
        assertEquals("2001:db8:85a3:0:0:1", text(activity, R.id.tv_net_ip));
        FrameLayout ad = activity.findViewById(R.id.fl_ad_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(0) instanceof AdView);
    }

    @Test
    public void noDhcpInfoBadRepliesAndNoAdKeepTheLayout() {
        // An empty reply reaches the app as a response with no body.
        reply = "";
        WDAct activity = open();
        // dhcp() is never called here, so every DHCP-derived field and both public-IP fields stay
        // empty.
        for (int id : new int[] {R.id.tv_wifi_gateway, R.id.tv_wifi_netmask, R.id.tv_wifi_dns1,
                R.id.tv_wifi_dns2, R.id.tv_wifi_broadcast_address, R.id.tv_title_net_ip, R.id.tv_net_ip}) {
            assertEquals("", text(activity, id));
        }
        // The device IP still shows because it comes from the connection info, not from DHCP.
        assertEquals("192.168.1.23", text(activity, R.id.tv_device_ip));
        FrameLayout ad = activity.findViewById(R.id.fl_ad_container);
        // Ads are off after reset(), so the container collapses and holds no child.
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ad.getChildCount());

        reply = "2001:db8:85a3:0:0:10"; // 20 characters
        activity = open();
        // One character more than the first test's 19, and the screen shows nothing.
        assertEquals("", text(activity, R.id.tv_title_net_ip));
        assertEquals("", text(activity, R.id.tv_net_ip));
    }
}
