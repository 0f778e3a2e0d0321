/*
 * Shows the live signal strength of the connected Wi-Fi network on an arc gauge, together with its
 * BSSID, link speed, frequency, channel and IP address. After the base ad check reports back, it
 * asks for fine location permission. Each onResume offers the Wi-Fi picker if there is no
 * connection, rebuilds the gauge model, fills in the details, and starts two update sources: the
 * RSSI_CHANGED broadcast and a 2-second poll. onPause stops both. isLoadFinished blocks those
 * updates until the opening gauge sweep has played.
 */
package com.galvozo.wifisignalmeter.act;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvozo.wifisignalmeter.R;
import com.galvozo.wifisignalmeter.databinding.ActivitySignalBinding;
import com.galvozo.wifisignalmeter.util.AdListener;
import com.galvozo.wifisignalmeter.util.IntUtils;
import com.galvozo.wifisignalmeter.util.InterBaAd;
import com.galvozo.wifisignalmeter.util.InterBaFAd;
import com.galvozo.wifisignalmeter.util.ScannerAdUtils;
import com.galvozo.wifisignalmeter.util.Toaster;
import com.galvozo.wifisignalmeter.util.Utils;

import devlight.io.library.ArcProgressStackView;

import java.util.ArrayList;
import java.util.List;

public class SigAct extends BAct<ActivitySignalBinding> {
    /**
     * Holds the polling task that is currently scheduled. It is null while the activity is paused.
     */
    private Runnable runnable;
    private long startTime;
    /**
     * Set true by initInfo's 1300 ms task and never reset. Because of this, the tip toast appears
     * only on the first resume, and later resumes update the gauge immediately.
     */
    private boolean isLoadFinished = false;
    private Handler handler = new Handler();


    @Override
    protected Toolbar getActivityToolBar() {
        return dataBinding.viewTitle.titleBar;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    /**
     * Registered in onResume and unregistered in onPause. Broadcasts that arrive before the
     * opening sweep ends are ignored.
     */
    public BroadcastReceiver rssiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLoadFinished) {
                updateRssi();
            }
        }
    };

    @Override
    protected void initControls(Bundle savedInstanceState) {
        // Marks when the screen opened. onBackPressed uses it for its 20-second rule.
        startTime = System.currentTimeMillis();
        ScannerAdUtils.getInstance().checkBaseAd(this, new AdListener() {
            @Override
            public void onAction(boolean isGo) {
                // The permission request waits for the ad check callback and runs whatever value
                // isGo has.
                isGrantPermissions();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, so coming back from the Wi-Fi settings while still
        // disconnected shows the dialog again. The details below are filled in either way.
        if (!Utils.isWifiConnected(this)) {
            startWifiTipDialog();
        }
        // A fresh single-model list replaces the gauge's models on each resume, so
        // setSignalProgress always finds model 0.
        init();
        initInfo();
        registerReceiver(rssiReceiver, new IntentFilter("android.net.wifi.RSSI_CHANGED"));
        // Each resume builds a new runnable that reposts itself every 2000 ms. onPause removes it
        // by reference and clears the field.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (isLoadFinished) {
                    updateRssi();
                }
                handler.postDelayed(this, 2000);
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(rssiReceiver); // 取消广播
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad loads only if the screen stayed open longer than 20 s. For example, leaving after
        // 25 s loads it, and leaving after 10 s does not.
        if (System.currentTimeMillis() - startTime > 20000L) {
            InterBaAd.getInstance().loadInterstitialAd(new InterBaAd.OnFailedListener() {
                @Override
                public void onFailed() {
                    InterBaFAd.getInstance().loadInterstitialAd(null);
                }
            });
        }
    }

    private void init() {
        String[] devlightArrays = getResources().getStringArray(R.array.devlight);
        String[] medicalExpress = getResources().getStringArray(R.array.medical_express);
        List<ArcProgressStackView.Model> models = new ArrayList<>();
        // The gauge starts with one model that has an empty title, a progress of 1, and colours
        // parsed from the first entry of each colour array. Color.parseColor throws
        // IllegalArgumentException on a malformed colour string.
        models.add(new ArcProgressStackView.Model("", 1, Color.parseColor(medicalExpress[0]), Color.parseColor(devlightArrays[0])));
        dataBinding.avProgressSignal.setModels(models);
    }

    /**
     * Below API 23, permissions are granted at install time, so the method returns true. Otherwise
     * it returns true only if fine location is already granted. If not, it requests the permission
     * with request code 0 and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean isGrantPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SigAct.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //申请ACCESS_FINE_LOCATION权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            default:
                // Every request code goes through the default case, and only the first result is
                // checked. An empty result array, which means the request was interrupted, also
                // shows the toast.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toaster.showMsgLong(this, R.string.wifi_permission);
                }
                break;
        }
    }

    /**
     * Tries the Wi-Fi picker first, then falls back to the Wi-Fi settings screen, and shows a
     * toast if neither can be opened. resolveActivity returns null when no activity handles the
     * intent, so startActivity is only called when a target exists.
     */
    private void startWifiList() {
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toaster.show(R.string.wifi_list_not_found);
            }
        }
    }


    private void setSignalProgress(int percent) {
        List<ArcProgressStackView.Model> models = dataBinding.avProgressSignal.getModels();
        for (ArcProgressStackView.Model m : models) {
            m.setProgress(percent);
        }
        // The colour threshold is 55. A value of 54 draws in the origin colour, and 55 or more
        // draws in colorPrimary.
        if (percent < 55) {
            dataBinding.avProgressSignal.getModels().get(0).setColor(ContextCompat.getColor(this, R.color.origin));
        } else {
            dataBinding.avProgressSignal.getModels().get(0).setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        dataBinding.avProgressSignal.animateProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signal;
    }

    private void setSignalProgressDelay(final int percent, long delay) {
        // Each call posts on its own new Handler, so this delayed update is separate from the
        // polling handler that onPause clears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setSignalProgress(percent);
            }
        }, delay);
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void setListeners() {

    }

    public void onWiFiInfoClick(View view) {
        IntUtils.startWiFiInfoActivity(this);
    }

    private void initInfo() {
        // If there is no connected network info, every detail view keeps its current text. The
        // gauge sweep and the loading task below still run.
        WifiInfo connectedInfo = Utils.getConnectedWiFiInfo(this);
        if (connectedInfo != null) {
            // The BSSID row is shown only when a BSSID is present, and it is upper-cased.
            if (!TextUtils.isEmpty(connectedInfo.getBSSID())) {
                dataBinding.tvMac.setVisibility(View.VISIBLE);
                dataBinding.tvMac.setText(connectedInfo.getBSSID().toUpperCase());
            }
            // The cast truncates toward zero, so a speed of 72.2 shows as "72 Mbps".
            dataBinding.tvSpeed.setText(String.valueOf((int) Utils.getSpeed(this)) + " Mbps");
            // getFrequency needs API 21, so on older versions the frequency and channel views stay
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dataBinding.tvFrequency.setText(connectedInfo.getFrequency() + " MHz");
                dataBinding.tvChannel.setText(String.valueOf(Utils.getChannelByFrequency(connectedInfo.getFrequency())));
            }
            dataBinding.tvIp.setText(Utils.long2ip(connectedInfo.getIpAddress()));
        }
        // At 600 ms the gauge sweeps to 99. At 1300 ms the real reading replaces it and live
        // updates are switched on.
        setSignalProgressDelay(99, 600);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isLoadFinished) {
                    Toaster.showMsgLong(SigAct.this, R.string.main_move_tip);
                }
                isLoadFinished = true;
                updateRssi();
            }
        }, 1300);
    }

    /**
     * If there is no connection info, the method returns early and the last reading stays on
     * screen. Otherwise the raw RSSI goes to both dBm labels, and Utils.handleRssi's result serves
     * as the gauge percent, so the 55 threshold applies to that mapped value.
     */
    private void updateRssi() {
        WifiInfo info = Utils.getConnectedWiFiInfo(this);
        if (info == null) {
            return;
        }
        dataBinding.tvSignal.setText(info.getRssi() + " dbm");
        dataBinding.tvCurrentSignal.setText(info.getRssi() + " dbm");
        int handleRssi = Utils.handleRssi(info.getRssi());
        dataBinding.tvSignalPercent.setText(String.valueOf(handleRssi));
        setSignalProgress(handleRssi);
    }

    /**
     * Open wifi dialog
     */
    private void startWifiTipDialog() {
        // Sure opens the Wi-Fi list. Cancel has no listener, so it only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.wifi_connect_tip);
        dialog.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startWifiList();
            }
        });
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }
}
