/*
 * A lazily created singleton whose getInt and saveInt open the same private preferences file on
 * every call. saveInt uses apply, so it writes to disk in the background, but a read right after
 * it already sees the new value in memory.
 */
package com.galvozo.wifisignalmeter.util;

import android.content.Context;

import com.galvozo.wifisignalmeter.SigApp;

/**
 * Int values in the app's SharedPreferences, read and written through SigApp's context, so they
 * outlive any activity.
 */
public class PreUtils {
    private static final String PREFERENCES_NAME = "wifi_signal_meter";
    private static PreUtils mPreUtils;

    private PreUtils() {
    }

    /**
     * Being synchronized stops two first callers from each creating an instance.
     */
    public static synchronized PreUtils getInstance() {
        if (mPreUtils == null) {
            mPreUtils = new PreUtils();
        }
        return mPreUtils;
    }

    public int getInt(String key, int defValue) {
        return SigApp.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        SigApp.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
