/*
 * Builds one explicit Intent per screen and launches it on the given Activity, which must still be
 * able to start activities. No flags are set. Only the signal-info route carries data.
 */
package com.galvozo.wifisignalmeter.util;

import android.app.Activity;
import android.content.Intent;

import com.galvozo.wifisignalmeter.WSigInfo;
import com.galvozo.wifisignalmeter.act.CAct;
import com.galvozo.wifisignalmeter.act.HAct;
import com.galvozo.wifisignalmeter.act.SigAct;
import com.galvozo.wifisignalmeter.act.SigIAct;
import com.galvozo.wifisignalmeter.act.WAct;
import com.galvozo.wifisignalmeter.act.WDAct;

/**
 * Starts the app's screens from an Activity.
 */
public class IntUtils {

    public static void startHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HAct.class));
    }

    public static void startSignalActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SigAct.class));
    }

    public static void startWiFiActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WAct.class));
    }

    public static void startChannelActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CAct.class));
    }

    public static void startWiFiInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WDAct.class));
    }

    /**
     * SigIAct reads the network back from the "signal_info" extra.
     */
    public static void startSignalInfoActivity(Activity activity, WSigInfo signalInfo) {
        Intent intent = new Intent(activity, SigIAct.class);
        // This overload compiles only if WSigInfo is Parcelable or Serializable, and the key must
        // match the one SigIAct reads.
        intent.putExtra("signal_info", signalInfo);
        activity.startActivity(intent);
    }
}
