package com.galvozo.wifisignalmeter.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.galvozo.wifisignalmeter.CInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Static helpers for channels, the connected network, traffic counters and outside screens.
 */
public class Utils {
    private static Random mRandom;

    /**
     * 2.4 GHz channels 1-13 sit at 2407 + 5 × channel MHz and 14 at 2484; 5 GHz channels 32-177
     * at 5000 + 5 × channel. Any other channel gives -1.
     */
    public static int getFrequencyByChannel(int channel) {
        if (channel >= 1 && channel <= 13) {
            return 2407 + 5 * channel;
        } else if (channel == 14) {
            return 2484;
        } else if (channel >= 32 && channel <= 177) {
            return 5000 + 5 * channel;
        }
        return -1;
    }

    /**
     * The inverse of getFrequencyByChannel: 2412 gives 1, 2484 gives 14, 5180 gives 36. A
     * frequency in neither band gives -1.
     */
    public static int getChannelByFrequency(int frequency) {
        if (frequency >= 2412 && frequency <= 2472) {
            return (frequency - 2407) / 5;
        } else if (frequency == 2484) {
            return 14;
        } else if (frequency >= 5160 && frequency <= 5885) {
            return (frequency - 5000) / 5;
        }
        return -1;
    }

    /**
     * Never null. Channels are 20 MHz wide, so channel 1 spans 2402-2422. A frequency in neither
     * band gets channel -1 and no range.
     */
    public static CInfo getChannelInfoByFrequency(int frequency) {
        CInfo cInfo = new CInfo();
        cInfo.channel = getChannelByFrequency(frequency);
        cInfo.channelWidth = 20;
        if (cInfo.channel == -1) {
            cInfo.range = null;
        } else if (frequency > 5000) {
            cInfo.range = CInfo.Ranges.Channel_5G;
        }
        return cInfo;
    }

    public static List<Integer> getCommon2GChannels() {
        return Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13);
    }

    public static List<Integer> getCommon5GChannels() {
        return Arrays.asList(36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128,
                132, 136, 140, 144, 149, 153, 157, 161, 165);
    }

    /**
     * Shifts dBm by 35 and maps it to 0–100. -30 gives 100 or 99 (random jitter), -50 gives 95,
     * -60 gives 85, -70 gives 60, -85 gives 10, and -90 or lower gives 0.
     */
    public static int handleRssi(int rssi) {
        if (mRandom == null){
            mRandom = new Random();
        }
        int RSSI = 35 + rssi;
        if (RSSI >= 0) {
            RSSI = 100 - mRandom.nextInt(2);
        } else if (RSSI >= -20) {
            RSSI = (int) ((RSSI / 3) + 100);
        } else if (RSSI >= -30) {
            RSSI = 110 + RSSI;
        } else if (RSSI >= -45) {
            RSSI = 30 + RSSI;
            RSSI = RSSI * 4 + 80;
        } else if (RSSI >= -55) {
            RSSI = 45 + RSSI;
            RSSI = RSSI * 2 + 20;
        } else {
            RSSI = 0;
        }
        return RSSI;
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Null when the active network is not Wi-Fi.
     */
    public static WifiInfo getConnectedWiFiInfo(Context context) {
        if (!isWifiConnected(context)) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    /**
     * The SSID without its quotes, or null when not on Wi-Fi.
     */
    public static String getConnectedSsid(Context context) {
        WifiInfo wifiInfo = getConnectedWiFiInfo(context);
        return wifiInfo == null ? null : MSUtils.removeDoubleQuotes(wifiInfo.getSSID());
    }

    /**
     * Link speed in Mbps, 0 when not on Wi-Fi.
     */
    public static float getSpeed(Context context) {
        WifiInfo wifiInfo = getConnectedWiFiInfo(context);
        return wifiInfo == null ? 0 : wifiInfo.getLinkSpeed();
    }

    /**
     * The device's Wi-Fi IPv4 address as text, or null when not on Wi-Fi.
     */
    public static String getWifiIPAddress(Context context) {
        WifiInfo wifiInfo = getConnectedWiFiInfo(context);
        return wifiInfo == null ? null : long2ip(wifiInfo.getIpAddress());
    }

    /**
     * The int holds the IPv4 address low byte first: 0x0100A8C0 gives 192.168.0.1.
     */
    public static String long2ip(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static String getMyMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * The DHCP address with every host bit of the netmask set. Throws IOException when there is
     * no DHCP info.
     */
    public static InetAddress getBroadcastAddress(Context context) throws IOException {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            throw new IOException("No DHCP info");
        }
        int broadcast = (dhcpInfo.ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) {
            quads[k] = (byte) (broadcast >> (k * 8));
        }
        return InetAddress.getByAddress(quads);
    }

    /**
     * Bytes sent since boot over all networks minus those sent over mobile data.
     */
    public static long getWifiUpLoadTraffic() {
        return TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes();
    }

    /**
     * Bytes received since boot over all networks minus those received over mobile data.
     */
    public static long getWifiDownLoadTraffic() {
        return TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
    }

    /**
     * Blocks on the network. Reads the first line, trimmed, of the plain-text IP echo service
     * named by the system property wifisignalmeter.ip.url (default https://api.ipify.org); null
     * when the request fails or the body is empty.
     */
    public static String getNetIp() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new URL(System.getProperty("wifisignalmeter.ip.url", "https://api.ipify.org")).openStream()))) {
            String ip = reader.readLine();
            return ip == null ? null : ip.trim();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the store app on the given app's page, or its web page when no store app is there.
     */
    public static void startGooglePlay(Activity activity, String appId) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }

    public static void startWifiList(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
