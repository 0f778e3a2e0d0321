/*
 * Home screen: shows the connected SSID, or the device model, along with live download and upload
 * speeds delivered through upDateData. Public View handlers open the other screens. It counts
 * launches under the "user_times" preference, and the back key uses that count to decide whether
 * to show a rating dialog. Rating or complaining sets the count to 100 so the dialog stops
 * appearing. The speed client runs between onStart and onStop. Location permission is requested at
 * launch.
 */
package com.galvozo.wifisignalmeter.act;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvozo.wifisignalmeter.R;
import com.galvozo.wifisignalmeter.SigApp;
import com.galvozo.wifisignalmeter.WInfo;
import com.galvozo.wifisignalmeter.databinding.ActivityHomeBinding;
import com.galvozo.wifisignalmeter.util.AdListener;
import com.galvozo.wifisignalmeter.util.IntUtils;
import com.galvozo.wifisignalmeter.util.InterBaAd;
import com.galvozo.wifisignalmeter.util.InterBaFAd;
import com.galvozo.wifisignalmeter.util.MainSpeedClient;
import com.galvozo.wifisignalmeter.util.PreUtils;
import com.galvozo.wifisignalmeter.util.ScannerAdUtils;
import com.galvozo.wifisignalmeter.util.Utils;

import java.text.NumberFormat;
import java.util.Locale;

public class HAct extends BAct<ActivityHomeBinding> {

    /**
     * Created in initControls, which runs inside onCreate, so it already exists when onStart
     * starts it.
     */
    private MainSpeedClient mSpeedClient;

    /**
     * Latest speed sample, overwritten by upDateData and read on the main thread by
     * UpDateRunnable.
     */
    private WInfo mBean;

    /**
     * A single runnable is created lazily and reposted for each update.
     */
    private UpDateRunnable mUpDateRunnable;

    @Override
    protected Toolbar getActivityToolBar() {
        return dataBinding.viewTitle.titleBar;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        // Undoes the up arrow that BAct enables, since this screen has nothing to go up to.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mSpeedClient = new MainSpeedClient(this);
        // The boolean result is ignored; only the request is needed here.
        isGrantPermissions();
        // Launch counter. The first launch moves it from 0 to 1, which makes the first back press
        // show the rating dialog.
        PreUtils.getInstance().saveInt("user_times",PreUtils.getInstance().getInt("user_times",0)+1);
        ScannerAdUtils.getInstance().checkBaseAd(this, new AdListener() {
            @Override
            public void onAction(boolean loadSuccess) {
                long loadTime = 1711455549588L;
                // 24*60*60*1000 = 86,400,000 ms. The interstitial loads only when the current time
                // is more than one day past the fixed millisecond value, whatever loadSuccess is.
                if ( (System.currentTimeMillis() - loadTime > 24*60*60*1000) ){
                    InterBaAd.getInstance().loadInterstitialAd(new InterBaAd.OnFailedListener() {
                        @Override
                        public void onFailed() {
                            InterBaFAd.getInstance().loadInterstitialAd(null);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An SSID containing "unknown" counts as no name, so Build.MODEL is shown instead. The
        // name is refreshed on every resume.
        if(Utils.isWifiConnected(this) && !Utils.getConnectedSsid(this).contains("unknown")){
            dataBinding.tvWifiName.setText(Utils.getConnectedSsid(this));
        }else {
            dataBinding.tvWifiName.setText(Build.MODEL);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Speed updates run only while the screen is visible; onStop stops them.
        mSpeedClient.startUpdateTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSpeedClient.stopUpdateTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SigApp.getContext().restoreStopTime();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Ids not matched below fall through to BAct, which returns false.
        switch (item.getItemId()){
            case R.id.menu_privacy_policy:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacypolicy.html"));
                startActivity(intent);
                return true;
            case R.id.menu_rate_us:
                // Uses the same layout as the back-key dialog but adds no dismiss listener, so
                // closing it here leaves the counter unchanged.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
                builder.setView(view);
                Dialog dialog = builder.create();
                dialog.show();
                view.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 100 is neither 1 nor 3, so showRateDialog stops firing; later launches
                        // count upward from 100.
                        PreUtils.getInstance().saveInt("user_times",100);
                        dialog.dismiss();
                        Utils.startGooglePlay(HAct.this,"com.wifisignal.wifisignalstrength.wifisignalmeter");
                    }
                });

                view.findViewById(R.id.tv_complaint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PreUtils.getInstance().saveInt("user_times",100);
                        dialog.dismiss();
                        // startActivity throws ActivityNotFoundException when no app handles
                        // mailto; the exception is printed and the dialog is already gone.
                        try {
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:support@mail.example"));
                            intent.putExtra(Intent.EXTRA_SUBJECT, "WiFi Signal Meter");
                            intent.putExtra(Intent.EXTRA_TEXT, "Complaint: ");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return true;
            case R.id.menu_wifi_list:
                Utils.startWifiList(this);
                return true;
        }

        return super.onMenuItemClick(item);
    }

    // 获取位置权限，未授予时请求
    private boolean isGrantPermissions() {
        // Below Android M, permissions are granted at install, so they count as granted. The
        // request code is 0.
        int permissionLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) : PackageManager.PERMISSION_GRANTED;
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            // Request code 0. onRequestPermissionsResult only forwards to super, so a denial has
            // no effect on this screen.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Can be called from any thread: the bean is stored first, then the runnable is posted to the
     * main looper, so a late run still shows the newest sample.
     */
    public void upDateData(WInfo bean){
        this.mBean = bean;
        if (mUpDateRunnable == null) {
            mUpDateRunnable = new UpDateRunnable();
        }
        Handler handler = new Handler(getMainLooper());
        handler.post(mUpDateRunnable);
    }

    class UpDateRunnable implements Runnable{

        @Override
        public void run() {
            try {
                // isFinishing skips view updates once the screen is closing; any exception thrown
                // while updating is swallowed.
                if(!isFinishing() && mBean != null){
                    upDateTrafficChart(mBean.downSpeed,mBean.upSpeed);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the dialog is shown, the back press is consumed and the activity stays open until
        // the dialog's close button finishes it.
        if (!showRateDialog()) {
            super.onBackPressed();
        }
    }

    private boolean showRateDialog(){
        int userTimes = PreUtils.getInstance().getInt("user_times",0);
        // Worked case: launch 1 sets 1, back shows the dialog, and dismissing it raises the count
        // to 2. Launch 2 sets 3, the dialog shows again, and dismissing gives 4. From launch 3 (5)
        // on, it never shows.
        if (userTimes == 1 || userTimes == 3){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
            builder.setView(view);
            Dialog dialog = builder.create();
            dialog.show();
            // Fires on every dismissal, including the sure and complaint paths; those first save
            // 100, so the count ends at 101.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PreUtils.getInstance().saveInt("user_times",PreUtils.getInstance().getInt("user_times",0)+1);
                }
            });
            view.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Close both dismisses the dialog and finishes the activity, completing the
                    // back press that opened it.
                    finish();
                }
            });
            view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreUtils.getInstance().saveInt("user_times",100);
                    dialog.dismiss();
                    Utils.startGooglePlay(HAct.this,"com.wifisignal.wifisignalstrength.wifisignalmeter");
                }
            });

            view.findViewById(R.id.tv_complaint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreUtils.getInstance().saveInt("user_times",100);
                    dialog.dismiss();
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:support@mail.example"));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "WiFi Signal Meter");
                        intent.putExtra(Intent.EXTRA_TEXT, "Complaint: ");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        return false;
    }

    private void upDateTrafficChart(double downloadSpeed, double upSpeed) {
        dataBinding.tvDonwload.setText(formatSpeed(downloadSpeed));
        dataBinding.tvUpload.setText(formatSpeed(upSpeed));
    }

    /**
     * Binary thresholds with US formatting and at most one decimal. For example, 1,572,864 gives
     * "1.5 Mb/s", 2048 gives "2 Kb/s" and 500 gives "500 b/s". 1,048,575 gives "1,024 Kb/s"
     * because of rounding and grouping. "0 b/s" is returned only if formatting throws.
     */
    public String formatSpeed(double speed){
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(1);
        String current = "0 b/s";
        try{
            if(speed >= 1024 * 1024){
                current = format.format(speed / 1024 / 1024)  + " Mb/s";
            }else if(speed >= 1024){
                current = format.format(speed / 1024) + " Kb/s";
            }else{
                current = format.format(speed) + " b/s";
            }
        }catch (Exception e){
        }
        return current;
    }

    /**
     * These public handlers take the clicked View and each opens one screen through IntUtils.
     */
    public void onDetailClick(View view) {
        IntUtils.startWiFiInfoActivity(this);
    }

    public void onChannelClick(View view) {
        IntUtils.startChannelActivity(this);
    }

    public void onMeterClick(View view) {
        IntUtils.startSignalActivity(this);
    }

    public void onWiFiClick(View view) {
        IntUtils.startWiFiActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    public void onAppAdClick(View view) {

    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void setListeners() {

    }
}
