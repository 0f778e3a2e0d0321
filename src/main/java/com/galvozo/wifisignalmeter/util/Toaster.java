/*
 * Static wrappers around Toast.makeText(...).show() that show a string or string resource briefly
 * or for longer. Overloads without a Context use SigApp.getContext(). Only the showMsg variants
 * skip null or empty text; the others pass their message through unchecked.
 */
package com.galvozo.wifisignalmeter.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.galvozo.wifisignalmeter.SigApp;

public class Toaster {

    /**
     * The int is read as a string resource id, so a value that is not one makes makeText throw
     * Resources.NotFoundException.
     */
    public static void show(int id) {
        Toast.makeText(SigApp.getContext(), id, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null or "" returns without showing anything, so callers can pass optional text directly.
     */
    public static void showMsg(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(SigApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showMsgShort(Context mContext, int message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showMsgLong(Context mContext, int message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showMsgShort(Context mContext, String message) {
        // No emptiness check here, unlike showMsg, so an empty string still produces a toast.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showMsgLong(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showMsgLong(Context mContext, int message1, int message2) {
        // Both resources are resolved and joined with no separator, e.g. "Signal" and "Weak" give
        // "SignalWeak".
        Toast.makeText(mContext, mContext.getString(message1) + mContext.getString(message2), Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间显示Toast
     */
    public static void showMsgShort(Context mContext, int message1, int message2) {
        Toast.makeText(mContext, mContext.getString(message1) + mContext.getString(message2), Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showMsgLong(Context mContext, int message1, String message2) {
        // String concatenation turns a null message2 into the text "null" after the resource
        // string.
        Toast.makeText(mContext, mContext.getString(message1) + message2, Toast.LENGTH_LONG).show();
    }

}
