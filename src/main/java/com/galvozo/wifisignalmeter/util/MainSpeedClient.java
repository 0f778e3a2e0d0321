/*
 * Measures Wi-Fi throughput and signal strength once a second and hands them to an HAct screen. A
 * java.util.Timer runs UpdateTimerTask on its own thread, and each run fills one reused WInfo with
 * the RSSI and the download and upload speeds, then passes it to upDateData. The speeds are
 * computed from the traffic counters Utils provides, compared with the previous sample kept in the
 * last* fields. stopUpdateTask needs a prior startUpdateTask, since it cancels both fields without
 * checking them. It then clears them so a later start schedules anew.
 */
package com.galvozo.wifisignalmeter.util;

import android.net.wifi.WifiInfo;

import com.galvozo.wifisignalmeter.WInfo;
import com.galvozo.wifisignalmeter.act.HAct;

import java.util.Timer;
import java.util.TimerTask;

public class MainSpeedClient {
    private static final int UPDATE_TIME = 1000;
    private TimerTask mTimeTask;//定时任务
    private Timer mTimer;//计时器
    private HAct mActivity;
    private WInfo bean;
    private long lastUpTime;
    private double lastUpTraffic;
    private long lastDownTime;
    private double lastDownTraffic;
    public MainSpeedClient(HAct activity) {
        mActivity = activity;
    }

    public void startUpdateTask() {
        if (null == mTimer) {
            mTimer = new Timer();
        }
        if (null == mTimeTask) {
            mTimeTask = new UpdateTimerTask();
        }

        // Runs immediately, then every UPDATE_TIME ms.
        mTimer.schedule(mTimeTask, 0, UPDATE_TIME);
    }

    public void stopUpdateTask() {
        mTimeTask.cancel();
        mTimer.cancel();

        mTimeTask = null;
        mTimer = null;
    }

    /**
     * The first call, or any call while a stored value is 0, only records a baseline and returns
     * 0. After that, a gain below 258 counter units returns 0 and moves the baseline. Otherwise
     * the gain is scaled to one second: 2048 units over 500 ms gives 2048 × 1000/500 = 4096 per
     * second.
     */
    private double getCurrentUploadSpeed() {
        double speed = 0;
        if (lastUpTraffic == 0 || lastUpTime == 0) {
            lastUpTraffic = Utils.getWifiUpLoadTraffic();
            lastUpTime = System.currentTimeMillis();
        } else {
            double newTraffic = Utils.getWifiUpLoadTraffic();
            long newtime = System.currentTimeMillis();
            if (newTraffic - lastUpTraffic < 258) {
                lastUpTraffic = newTraffic;
                lastUpTime = newtime;
                return 0;
            }
            double elapsed = newtime - lastUpTime;
            double toPerSecond = 1000 / elapsed;
            speed = (newTraffic - lastUpTraffic) * toPerSecond;
            lastUpTraffic = newTraffic;
            lastUpTime = newtime;
        }
        return speed;
    }

    /**
     * Same method as the upload rate, but a gain below 512 units counts as idle and returns 0. For
     * example, 1024 units over 1000 ms gives 1024 per second.
     */
    private double getCurrentDownloadSpeed() {
        double speed = 0;
        if (lastDownTraffic == 0 || lastDownTime == 0) {
            lastDownTraffic = Utils.getWifiDownLoadTraffic();
            lastDownTime = System.currentTimeMillis();
        } else {
            double newTraffic = Utils.getWifiDownLoadTraffic();
            long newtime = System.currentTimeMillis();
            if (newTraffic - lastDownTraffic < 512) {
                lastDownTraffic = newTraffic;
                lastDownTime = newtime;
                return 0;
            }
            double elapsed = newtime - lastDownTime;
            double toPerSecond = 1000 / elapsed;
            speed = (newTraffic - lastDownTraffic) * toPerSecond;
            lastDownTraffic = newTraffic;
            lastDownTime = newtime;
        }
        return speed;
    }


    /**
     * Runs on the timer thread, so upDateData is called off the main thread. When no connection
     * info is returned, rssi keeps its previous value.
     */
    private class UpdateTimerTask extends TimerTask {

        public void run() {
            if (bean == null) {
                bean = new WInfo();
            }

            WifiInfo info = Utils.getConnectedWiFiInfo(mActivity);
            if (info != null) {
                bean.rssi = Utils.handleRssi(info.getRssi());
            }
            bean.downSpeed = getCurrentDownloadSpeed();
            bean.upSpeed = getCurrentUploadSpeed();

            //upDateData
            mActivity.upDateData(bean);
        }
    }
}
