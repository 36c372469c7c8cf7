/*
 * Stateless static helpers, each of which reaches an Android system service or setting through the
 * Context or Activity passed in. The IFSC check is the exception: it forwards to AmulListActivity,
 * so its rule lives in that class.
 */
package com.ap.japapv.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ap.japapv.activities.AmulListActivity;

public class HFAUtils {

    /**
     * Uses LENGTH_LONG; Helper.showShortToast is the short counterpart.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, for example in airplane
        // mode, and the null check turns that into false rather than a crash.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new unattached View is used so that getWindowToken has an
        // object to be called on.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Forwards to hideKeyboard unchanged.
     */
    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is nothing to type into, so the keyboard is not shown.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean isIfscCodeValid(String ifsc) {
        return AmulListActivity.isIfscCodeValid(ifsc);
    }

    /**
     * Android 8 and later keep the IMEI from apps, so the device is named by its ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The lint warnings are silenced, not met: the caller must hold READ_PHONE_STATE, or
     * TelephonyManager.getDeviceId throws a SecurityException.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getDeviceId();
    }
}
