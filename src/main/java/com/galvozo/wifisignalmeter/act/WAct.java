/*
 * Lists the nearby Wi-Fi networks from the MSUtils scan results, with totals for each band and a
 * summary of the connected network. refreshInfo runs once at start and again when MSUtils reports
 * a Wi-Fi change, at most once every 5 seconds. The listener registered in initControls is removed
 * both on Back and in onDestroy.
 */
package com.galvozo.wifisignalmeter.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvozo.wifisignalmeter.CInfo;
import com.galvozo.wifisignalmeter.R;
import com.galvozo.wifisignalmeter.SigAda;
import com.galvozo.wifisignalmeter.WSigInfo;
import com.galvozo.wifisignalmeter.databinding.ActivityWifiBinding;
import com.galvozo.wifisignalmeter.util.IntUtils;
import com.galvozo.wifisignalmeter.util.InterBaAd;
import com.galvozo.wifisignalmeter.util.InterBaFAd;
import com.galvozo.wifisignalmeter.util.MSUtils;
import com.galvozo.wifisignalmeter.util.ScannerAdUtils;
import com.galvozo.wifisignalmeter.util.Utils;

import java.util.List;

public class WAct extends BAct<ActivityWifiBinding> {
    private SigAda mSigAda;
    private long startTime;
    /**
     * Starts at 0, so the first callback always passes the 5-second throttle.
     */
    private long lastReceiveTime;

    @Override
    protected Toolbar getActivityToolBar() {
        return dataBinding.toolbarHelp.titleBar;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.wifi);
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        refreshInfo();
        MSUtils.getInstance(this).addWiFiLevelChangeListener(new MSUtils.WiFiStateChangeListener() {
            @Override
            public void setData(List<WSigInfo> sList, boolean isWiFiConnected) {
                // Suppose a refresh happens at time 0. A callback at 3 s is skipped, and one at 7
                // s refreshes. The list passed to the callback is ignored, because refreshInfo
                // reads the data again from MSUtils.
                if (System.currentTimeMillis() - lastReceiveTime > 5000) {
                    lastReceiveTime = System.currentTimeMillis();
                    refreshInfo();
                }
            }
        });
        // A null listener is passed because nothing on this screen waits for the ad check.
        ScannerAdUtils.getInstance().checkBaseAd(this, null);
    }

    @Override
    public void onBackPressed() {
        // This uses the same 20-second rule as the signal screen. It runs before the listener is
        // removed and before super finishes the activity.
        if (System.currentTimeMillis() - startTime > 20000L) {
            InterBaAd.getInstance().loadInterstitialAd(new InterBaAd.OnFailedListener() {
                @Override
                public void onFailed() {
                    InterBaFAd.getInstance().loadInterstitialAd(null);
                }
            });
        }
        // Removed here and again in onDestroy, so leaving the screen any other way drops the
        // listener added in initControls too.
        MSUtils.getInstance(this).removeAllListener();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MSUtils.getInstance(this).removeAllListener();
    }

    private void refreshInfo() {
        String ssidName = Utils.getConnectedSsid(this);
        if (TextUtils.isEmpty(ssidName)) {
            ssidName = "-";
        }
        List<WSigInfo> wSigInfos = MSUtils.getInstance(this).getWiFiSignalInfos();
        // A null list returns before any view is touched, so the previous values, or the layout
        // defaults on the first call, remain on screen.
        if (wSigInfos == null) {
            return;
        }
        dataBinding.tvConnectedSsid.setText(ssidName);
        dataBinding.tvIntensityIp.setText(Utils.getWifiIPAddress(this));
        CInfo cInfo = MSUtils.getInstance(this).getConnectedChannelInfo();
        // The centre frequency is the midpoint of the channel edges. For example, edges at 2401
        // and 2423 display as "2412 MHz".
        dataBinding.tvIntensityChannel.setText(cInfo.channel + "(" + (cInfo.getChannelLeft() + cInfo.getChannelRight()) / 2 + " MHz)");
        // The speed is shown exactly as Utils.getSpeed returns it, without the int cast used on
        // the signal screen.
        dataBinding.tvIntensitySpeed.setText(Utils.getSpeed(this) + "Mbps");

        int count5G = 0;
        int count2G = 0;
        // A network in neither range counts toward the total only, so the 5 GHz and 2.4 GHz counts
        // can add up to less than the total.
        for (WSigInfo sInfo: wSigInfos) {
            if (CInfo.Ranges.Channel_2G.equals(sInfo.cInfo.range)) {
                count2G++;
            }
            if (CInfo.Ranges.Channel_5G.equals(sInfo.cInfo.range)) {
                count5G++;
            }
        }
        dataBinding.tvTitleSsidCount.setText("WiFi : " + wSigInfos.size());
        dataBinding.tvTitle5g.setText("5GHz : " + count5G);
        dataBinding.tvTitle2g.setText("2.4GHz : " + count2G);
        // The adapter and layout manager are created on the first refresh that gets a list. Later
        // refreshes only hand the new list to refreshData.
        if (mSigAda == null) {
            mSigAda = new SigAda(this);
            mSigAda.setData(wSigInfos);
            dataBinding.rvSignalIntensityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            dataBinding.rvSignalIntensityList.setAdapter(mSigAda);
        } else {
            mSigAda.refreshData(wSigInfos);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi;
    }

    /**
     * Public with a single View parameter, which is the signature an android:onClick attribute in
     * XML requires.
     */
    public void onInfoClick(View view) {
        IntUtils.startWiFiInfoActivity(this);
    }
}
