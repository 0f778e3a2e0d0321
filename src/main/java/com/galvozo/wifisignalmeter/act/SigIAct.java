/*
 * Shows the details of one scanned network: its SSID, BSSID, security, signal level in dBm,
 * channel and frequency. The network is read from the "signal_info" Serializable extra in
 * onCreate, and the views are filled once. Nothing here refreshes the values later.
 */
package com.galvozo.wifisignalmeter.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.galvozo.wifisignalmeter.R;
import com.galvozo.wifisignalmeter.WSigInfo;
import com.galvozo.wifisignalmeter.databinding.ActivitySingalInfoBinding;

public class SigIAct extends BAct<ActivitySingalInfoBinding> {
    private WSigInfo signalInfo;

    @Override
    protected String getActivityTitle() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected Toolbar getActivityToolBar() {
        return dataBinding.toolbarHelp.titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_singal_info;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initControls(Bundle savedInstanceState) {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If the extra is missing, signalInfo is null and init leaves every view with its layout
        // text. The cast would fail if the extra held a different type.
        signalInfo = (WSigInfo) intent.getSerializableExtra("signal_info");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        if (signalInfo != null) {
            dataBinding.tvSsid.setText(signalInfo.SSID);
            dataBinding.tvMac.setText(signalInfo.BSSID);
            dataBinding.tvSecurity.setText(signalInfo.security);
            // The level field is shown as stored, with a dBm suffix.
            dataBinding.tvSignalStrength.setText(signalInfo.level + " dBm");
            // The channel comes from the nested channel info, not from the frequency.
            dataBinding.tvChannel.setText(String.valueOf(signalInfo.cInfo.channel));
            dataBinding.tvFrequency.setText(signalInfo.frequency + " MHz");
        }
    }
}
