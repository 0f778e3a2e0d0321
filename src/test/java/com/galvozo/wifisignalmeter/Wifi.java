/*
 * Sets the Wi-Fi and connectivity state that the screens read, through Robolectric's shadows of
 * WifiManager and ConnectivityManager, and runs the main looper. Tests call reset() in setUp, then
 * use connect(), scan() and dhcp() to describe the network before building an activity. While the
 * activity runs, they use rssi() to change the signal and idle() to let posted work run.
 */
package com.galvozo.wifisignalmeter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.galvozo.wifisignalmeter.util.InterBaAd;
import com.galvozo.wifisignalmeter.util.InterBaFAd;
import com.galvozo.wifisignalmeter.util.MSUtils;
import com.google.android.gms.ads.MobileAds;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * Test helper: feeds Robolectric's Wi-Fi and connectivity shadows as the device would, and drops
 * the app's singletons, which outlive the application Robolectric makes anew for each test.
 */
public final class Wifi {
    private Wifi() {
    }

    public static void reset() throws Exception {
        // Fields are cleared by name. If a field is renamed in MSUtils, InterBaAd or InterBaFAd,
        // getDeclaredField throws NoSuchFieldException and every setUp that calls reset() fails.
        clear(MSUtils.class, "mInstance", "mWifiManager", "mContext");
        clear(InterBaAd.class, "mManager");
        clear(InterBaFAd.class, "mManager");
        // Ads are off by default. WifiDetailTest sets this back to true after reset() to get its
        // ad view shown.
        MobileAds.setTestAdsDelivered(false);
        // Granted by default. Tests that need the permission missing deny it after this call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void clear(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // Passing null as the owner works only because every field named here is static.
            field.set(null, null);
        }
    }

    public static WifiManager manager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** Connects to a network: the active network turns Wi-Fi and the connection info is set. */
    public static void connect(String ssid, String bssid, int rssi, int frequency, int linkSpeed,
                               String ip) throws Exception {
        // A new info object on every call, so nothing from an earlier connect() carries over.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setFrequency(frequency);
        shadowOf(info).setLinkSpeed(linkSpeed);
        // getByName parses an address literal without any DNS lookup.
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(manager()).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connection info alone does not make Wi-Fi the active network, so this step is needed
        // for screens that check the network type.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    public static void rssi(int rssi) {
        // Reads the current info, changes only its RSSI and sets it again, so connect() has to
        // have run first.
        WifiInfo info = manager().getConnectionInfo();
        shadowOf(info).setRssi(rssi);
        shadowOf(manager()).setConnectionInfo(info);
    }

    public static ScanResult network(String ssid, String bssid, String capabilities, int level,
                                     int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = frequency;
        return result;
    }

    public static void scan(ScanResult... results) {
        // Replaces the whole scan list. Called with no arguments, it leaves an empty list.
        shadowOf(manager()).setScanResults(Arrays.asList(results));
    }

    /** DHCP addresses as the device gives them: low byte first. */
    public static void dhcp(int ipAddress, int gateway, int netmask, int dns1, int dns2) {
        DhcpInfo info = new DhcpInfo();
        info.ipAddress = ipAddress;
        info.gateway = gateway;
        info.netmask = netmask;
        info.dns1 = dns1;
        info.dns2 = dns2;
        shadowOf(manager()).setDhcpInfo(info);
    }

    public static void idle() {
        // Runs every task now queued on the paused main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
