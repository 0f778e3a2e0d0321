/*
 * Shows details of the connected Wi-Fi network and of the device on it, and loads an ad into the
 * screen's ad container. initControls first fills every label and the local values synchronously
 * through initInfo, then requests the ad, then fetches one more address on a pool thread and
 * writes it back on the main thread. Network data comes from the system WifiManager and from Utils
 * helpers. Every result goes straight into views held by dataBinding, the binding of the
 * activity_wifi_detail layout, and no other state is kept.
 */
package com.galvozo.wifisignalmeter.act;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lanvera.sdk.ADModel;
import com.lanvera.sdk.OnAdLoadedListener;
import com.galvozo.wifisignalmeter.R;
import com.galvozo.wifisignalmeter.databinding.ActivityWifiDetailBinding;
import com.galvozo.wifisignalmeter.util.ScannerAdUtils;
import com.galvozo.wifisignalmeter.util.Utils;

import java.io.IOException;

public class WDAct extends BAct<ActivityWifiDetailBinding> {

    public WDAct() {
    }

    /**
     * The toolbar lives in the included title layout, reached through its nested binding
     * toolbarHelp.
     */
    @Override
    protected Toolbar getActivityToolBar() {
        return dataBinding.toolbarHelp.titleBar;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        initInfo();
        loadAd();
        // The lookup runs on AsyncTask's shared thread pool so the screen is not blocked;
        // onPostExecute then runs on the main thread, where the views may be touched.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return Utils.getNetIp();
            }

            @Override
            protected void onPostExecute(String ip) {
                super.onPostExecute(ip);
                // Empty results and results of 20 or more characters are dropped, leaving both
                // host views as the layout set them; a dotted IPv4 address is at most 15
                // characters long and passes.
                if (!TextUtils.isEmpty(ip) && ip.length() < 20) {
                    dataBinding.tvTitleNetIp.setText(getString(R.string.host) + ": ");
                    dataBinding.tvNetIp.setText(ip);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * DNS, gateway and netmask come from the DHCP lease and stay blank if getDhcpInfo returns
     * null. The other Wi-Fi values need the WifiInfo from Utils.getConnectedWiFiInfo and are
     * skipped when it returns null. Titles are set before either check, so they show even with no
     * data.
     */
    private void initInfo() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        dataBinding.tvTitleWifiGateway.setText(getString(R.string.gate_way) + ": ");
        dataBinding.tvTitleWifiNetmask.setText(getString(R.string.subnet_mask) + ": ");
        dataBinding.tvTitleWifiMac.setText(getString(R.string.mac_address));
        dataBinding.tvTitleWifiDns1.setText(getString(R.string.dns) + "1 : ");
        dataBinding.tvTitleWifiDns2.setText(getString(R.string.dns) + "2 : ");
        dataBinding.tvTitleWifiBroadcastAddress.setText(getString(R.string.broadcast_address) + ": ");
        dataBinding.tvTitleWifiFrequency.setText(getString(R.string.frequency) + ": ");
        dataBinding.tvTitleWifiChannel.setText(getString(R.string.channel) + ": ");
        dataBinding.tvTitleDeviceIp.setText(getString(R.string.ip_address));
        dataBinding.tvTitleDeviceMac.setText(getString(R.string.mac_address));
        if (dhcpInfo != null) {
            dataBinding.tvWifiDns1.setText(Utils.long2ip(dhcpInfo.dns1));
            dataBinding.tvWifiDns2.setText(Utils.long2ip(dhcpInfo.dns2));
            dataBinding.tvWifiGateway.setText(Utils.long2ip(dhcpInfo.gateway));
            dataBinding.tvWifiNetmask.setText(Utils.long2ip(dhcpInfo.netmask));
        }
        WifiInfo wifiInfo = Utils.getConnectedWiFiInfo(this);
        if (wifiInfo != null) {
            // A null or empty BSSID is shown as an empty string instead of calling toUpperCase on
            // it.
            dataBinding.tvWifiMac.setText(TextUtils.isEmpty(wifiInfo.getBSSID()) ? "" : wifiInfo.getBSSID().toUpperCase());
            // WifiInfo.getFrequency exists only from API 21, so on older releases the frequency
            // and channel views stay unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dataBinding.tvWifiFrequency.setText(wifiInfo.getFrequency() + " MHz");
                dataBinding.tvWifiChannel.setText(String.valueOf(Utils.getChannelByFrequency(wifiInfo.getFrequency())));
            }
            dataBinding.tvDeviceIp.setText(Utils.long2ip(wifiInfo.getIpAddress()));
            dataBinding.tvDeviceMac.setText(Utils.getMyMacAddress(this).toUpperCase());
        }

        // An IOException from the broadcast lookup is only logged; that field stays empty and the
        // rest of the screen is unaffected.
        try {
            dataBinding.tvWifiBroadcastAddress.setText(Utils.getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //展示广告容器
    private void showAdContainer() {
        dataBinding.flAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Requests an ad for the "wifi_info" placement into flAdContainer. Only a successful load
     * reveals the container through showAdContainer; clicks and failures are ignored, so a failed
     * request leaves the container's visibility as the layout declared it.
     */
    private void loadAd() {
        ScannerAdUtils.getInstance().requestAd(this, dataBinding.flAdContainer, "wifi_info", ADModel.AD_MODEL_LIGHT_MIDDLE, new OnAdLoadedListener() {
            @Override
            public void onAdLoaded() {
                showAdContainer();
            }

            @Override
            public void onAdClicked() {


            }

            @Override
            public void onAdLoadFailed() {

            }
        });
    }

    /**
     * Must name the layout whose binding is ActivityWifiDetailBinding, because every dataBinding
     * view used above belongs to that layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_detail;
    }
}
