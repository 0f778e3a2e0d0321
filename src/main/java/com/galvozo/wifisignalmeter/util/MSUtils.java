/*
 * Scans for Wi-Fi networks through a singleton around the system WifiManager and turns the results
 * into WSigInfo records, including a richer record for the connected network. It can also score a
 * channel by how crowded it is. getInstance must run first, because it sets the static context and
 * manager that every other method uses. addWiFiLevelChangeListener registers a
 * WiFiStateChangeReceiver on the first listener, and each Wi-Fi broadcast rebuilds the network
 * list and pushes it to every listener. While disconnected, the receiver also runs a 5-second
 * timer whose messages reach the handler, which pushes the list with the connected flag false.
 * Connecting stops that timer, and removeAllListener unregisters the receiver and drops all
 * listeners.
 */
package com.galvozo.wifisignalmeter.util;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvozo.wifisignalmeter.CInfo;
import com.galvozo.wifisignalmeter.WSigInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MSUtils {
    private List<WiFiStateChangeListener> listeners;
    private static MSUtils mInstance;
    private static WifiManager mWifiManager;
    private static Context mContext;
    private WiFiStateChangeReceiver mWiFiStateChangeReceiver;
    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that creates the
     * instance; that moves the timer thread's message 1 back to that thread before the list is
     * rebuilt and pushed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<WSigInfo> wSigInfos = getWiFiSignalInfos();
                    if (wSigInfos != null && listeners != null) {
                        for (WiFiStateChangeListener listener : listeners) {
                            // Always false here, because message 1 is only sent by the timer that
                            // runs while disconnected.
                            listener.setData(wSigInfos,false);
                        }
                    }
                    break;
            }
        }
    };

    private MSUtils() {
    }

    /**
     * The context is stored only on the first call. The passed context is cast to Activity
     * whenever location permission is missing, so on Android M and later callers must pass an
     * Activity in that case.
     */
    public static MSUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MSUtils();
            mContext=context;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M on, scan results need location permission.
            if ( ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0x0065);
            }
        }

        if (mWifiManager == null) {
            mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        }

        return mInstance;
    }

    private WifiManager getWifiManager() {
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        }
        return mWifiManager;
    }

    /**
     * True only when the active network exists and is of Wi-Fi type; no active network gives
     * false.
     */
    public boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Starts a scan but returns straight away with whatever results the system already holds,
     * which may come from an earlier scan. Any exception, such as a missing permission, yields
     * null.
     */
    private List<ScanResult> getWiFiScanresult() {
        try {
            getWifiManager().startScan();
            //get the scan result to the list
            return mWifiManager.getScanResults();
        } catch (Exception e) {
            return null;
        }
    }

    public List<WSigInfo> getWiFiSignalInfos() {
        List<WSigInfo> wiFiSignalInfos = new ArrayList<>();
        // This call runs getWifiManager, which ensures mWifiManager is set before the next line
        // uses it directly.
        List<ScanResult> scanResults = getWiFiScanresult();
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();

        if (scanResults != null) {
            for (ScanResult scanResult : scanResults) {
                if (scanResult == null) {
                    continue;
                }
                WSigInfo sInfo;
                if (wifiInfo != null) {
                    try {
                        //connected Wifi
                        if (scanResult.BSSID.equalsIgnoreCase(wifiInfo.getBSSID()) &&
                                scanResult.SSID.equalsIgnoreCase(wifiInfo.getSSID().substring(1, wifiInfo.getSSID().length() - 1))) {
                            // The connected network takes RSSI, IP and isMine from WifiInfo rather
                            // than from the scan. The continue keeps the generic record from being
                            // added as well.
                            sInfo = getConnectedWiFiSignalInfo();
                            if (!TextUtils.isEmpty(scanResult.capabilities)) {
                                // "wpa" is tested before "wep", so capabilities naming both count
                                // as WPA. Empty capabilities leave security at the WSigInfo
                                // default.
                                if (scanResult.capabilities.toLowerCase().contains("wpa")) {
                                    sInfo.security = WSigInfo.WPA;
                                } else if (scanResult.capabilities.toLowerCase().contains("wep")) {
                                    sInfo.security = WSigInfo.WEP;
                                } else {
                                    sInfo.security = WSigInfo.NONE;
                                }
                            }
                            wiFiSignalInfos.add(sInfo);
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //if not the connected  Wifi
                sInfo = new WSigInfo();
                sInfo.SSID = scanResult.SSID;
                sInfo.BSSID = scanResult.BSSID;
                sInfo.frequency = scanResult.frequency;
                sInfo.level = scanResult.level;
                if (!TextUtils.isEmpty(scanResult.capabilities)) {
                    if (scanResult.capabilities.toLowerCase().contains("wpa")) {
                        sInfo.security = WSigInfo.WPA;
                    } else if (scanResult.capabilities.toLowerCase().contains("wep")) {
                        sInfo.security = WSigInfo.WEP;
                    } else {
                        sInfo.security = WSigInfo.NONE;
                    }
                }
                sInfo.cInfo = Utils.getChannelInfoByFrequency(scanResult.frequency);//get Channel Info
                wiFiSignalInfos.add(sInfo);
            }
        }
        return wiFiSignalInfos;
    }

    /**
     * Counts scan results on the given channel and scores 10 minus that count. For example, 3
     * networks on channel 6 give 7, no networks give 10, and 10 or more give 0. A failed scan also
     * returns 0.
     */
    public int rateChannel(int channel) {
        int count = 0;
        List<ScanResult> scanResults = getWiFiScanresult();
        if (scanResults != null) {
            CInfo cInfo = null;
            for (ScanResult scanResult : scanResults) {
                cInfo = Utils.getChannelInfoByFrequency(scanResult.frequency);
                if (cInfo.channel == channel) ++count;
            }
            if (count < 10) {
                return 10-count;
            }
        }
        return 0;
    }

    /**
     * Unregisters the receiver, stops its poll timer and drops all listeners together, so the next
     * addWiFiLevelChangeListener registers a fresh receiver.
     */
    public void removeAllListener() {
        try {
            // Cancelling the timer first stops the disconnected-state polling. Nulling both fields
            // lets the next addWiFiLevelChangeListener register a new receiver.
            if (mWiFiStateChangeReceiver != null) {
                if (mWiFiStateChangeReceiver.timer != null) {
                    mWiFiStateChangeReceiver.timer.cancel();
                }
                mContext.getApplicationContext().unregisterReceiver(mWiFiStateChangeReceiver);
                mWiFiStateChangeReceiver = null;
                listeners = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface WiFiStateChangeListener {
        void setData(List<WSigInfo> wiFiSignalInfos, boolean wifiConnected);
    }
    /**
     * Returns null when there is no connection info; otherwise it returns the channel derived from
     * the connected network's frequency.
     */
    public CInfo getConnectedChannelInfo() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return null;
        }
        WSigInfo sInfo=getConnectedWiFiSignalInfo();
        if(sInfo!=null){
            return sInfo.cInfo;
        }
        return null;
    }

    public void addWiFiLevelChangeListener(WiFiStateChangeListener wiFiStateChangeListener) {
        // register the receiver on the first listener
        if (listeners == null) {
            listeners = new ArrayList<>();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            //WiFiStateChangeReceiver broadcast listener
            mWiFiStateChangeReceiver = new WiFiStateChangeReceiver();
            mContext.getApplicationContext().registerReceiver(mWiFiStateChangeReceiver, intentFilter);
        }
        listeners.add(wiFiStateChangeListener);//add new Listener
    }

    /**
     * Strips quotes only when the string is longer than one character and both ends are quotes:
     * "Lab" quoted becomes Lab. A lone quote, null or empty string is returned unchanged.
     */
    public static String removeDoubleQuotes(String string) {
        if (!TextUtils.isEmpty(string)) {
            int length = string.length();
            if ((length > 1) && (string.charAt(0) == '"') && (string.charAt(length - 1) == '"')) {
                return string.substring(1, length - 1);
            }
        }
        return string;
    }

    public WSigInfo getConnectedWiFiSignalInfo(){
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        WSigInfo sInfo = new WSigInfo();
        // Returns null when the manager reports no connection info.
        if (wifiInfo == null) {
            return null;
        }
        //get SSID
        sInfo.SSID =removeDoubleQuotes(wifiInfo.getSSID());
        //get BSSID
        sInfo.BSSID = wifiInfo.getBSSID();
        sInfo.isMine=true;
        //get signal strength
        sInfo.level = wifiInfo.getRssi();
        //get frequency
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                List<ScanResult> scanResults = getWiFiScanresult();
                for (ScanResult scanResult : scanResults) {
                    if (scanResult.BSSID.equalsIgnoreCase(wifiInfo.getBSSID()) &&
                            scanResult.SSID.equalsIgnoreCase(wifiInfo.getSSID().substring(1, wifiInfo.getSSID().length() - 1))) {
                        sInfo.frequency = scanResult.frequency;
                    }
                }
            } catch (Exception e) {
                sInfo.frequency = 0;
            }
        } else {
            sInfo.frequency = wifiInfo.getFrequency();
        }
        //get current connect Wifi IP Address
        int intIP = wifiInfo.getIpAddress();
        // 0 means no IPv4 address. Otherwise the lowest byte is the first octet: 0x0101A8C0 gives
        // 192.168.1.1.
        if (intIP == 0) {
            sInfo.ip=null;
        } else {
            sInfo.ip=(intIP & 0xFF)
                    + "." + ((intIP >> 8) & 0xFF)
                    + "." + ((intIP >> 16) & 0xFF)
                    + "." + ((intIP >> 24) & 0xFF);
        }
        //get current connect Wifi Channel
        sInfo.cInfo = Utils.getChannelInfoByFrequency(sInfo.frequency);
        return sInfo;
    }

    /**
     * Non-static so it can read the outer listeners list and post to the outer handler.
     */
    class WiFiStateChangeReceiver extends BroadcastReceiver {
        private Timer timer;
        private TimerTask timerTask;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Network-state broadcasts go to the connect/disconnect logic. RSSI, Wi-Fi-state and
            // scan-result broadcasts push a fresh list with the live connection flag.
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                receiveStateIntent(intent);
            } else {
                List<WSigInfo> wSigInfos = getWiFiSignalInfos();
                boolean wifiConnected = isWifiConnected();
                for (WiFiStateChangeListener l : listeners) {
                    l.setData(wSigInfos,wifiConnected);
                }
            }
        }

        private void receiveStateIntent(Intent intent) {
            NetworkInfo networkInfo =
                    intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

            if (networkInfo == null) {
                return;
            }
            if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                // Started only once per disconnected period. Timer(true) runs on a daemon thread
                // with no initial delay and a 5000 ms period.
                if (timer == null && timerTask == null) {
                    // poll the scan results every 5 seconds while disconnected
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(1);
                        }
                    };
                    timer = new Timer(true);
                    timer.schedule(timerTask, 0, 5000);
                }
            } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                // Drops queued timer messages so a stale push with the flag false cannot arrive
                // after the connected push below.
                handler.removeCallbacksAndMessages(null);
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                List<WSigInfo> wSigInfos = getWiFiSignalInfos();
                for (WiFiStateChangeListener l : listeners) {
                    l.setData(wSigInfos,true);
                }
            }
        }
    }
}
