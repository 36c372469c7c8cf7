/*
 * Every value lives in one private SharedPreferences file, reached through a lazily created
 * singleton. The login record is stored as Gson JSON and the other values as plain strings or a
 * boolean. Writes use apply, so a new value can be read from memory at once while the disk write
 * finishes later. Methods that take a Context and those that use the application's read the same
 * file.
 */
package com.ap.japapv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ap.japapv.model.newresponses.otpverify.Result;
import com.google.gson.Gson;

/**
 * The app's stored session: the chosen login record, its access token and the device details
 * sent with each biometric request. Methods without a Context use the application's.
 */
public class Preferences {

    private static final String PREFERENCES_NAME = "japapv_preferences";

    /**
     * Created on the first getIns call; the object holds no state of its own, so the file is the
     * only store it shares.
     */
    private static Preferences instance;

    public static Preferences getIns() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences getPreferences() {
        return getPreferences(BaseApp.getInstance());
    }

    public void setLoginResponse(Context context, Result result) {
        getPreferences(context).edit().putString(Constants.LOGIN_RESPONSE, new Gson().toJson(result)).apply();
    }

    /**
     * When nothing is stored, getString yields null and Gson's fromJson returns null, so callers
     * must handle a missing login.
     */
    public Result getLoginResponse(Context context) {
        return new Gson().fromJson(getPreferences(context).getString(Constants.LOGIN_RESPONSE, null), Result.class);
    }

    public void setAccessToken(Context context, String accessToken) {
        getPreferences(context).edit().putString(Constants.ACCESS_TOKEN, accessToken).apply();
    }

    public String getAccessToken(Context context) {
        return getPreferences(context).getString(Constants.ACCESS_TOKEN, null);
    }

    public void setRememberGC(Context context, boolean remember) {
        getPreferences(context).edit().putBoolean(Constants.GC_LOGIN_STATUS, remember).apply();
    }

    /**
     * Removes every key in the file, including the login record, the token, the device details and
     * the GC flag.
     */
    public void clear() {
        getPreferences().edit().clear().apply();
    }

    public void setIMEI(String imei) {
        getPreferences().edit().putString(Constants.IMEI, imei).apply();
    }

    public String getIMEI() {
        return getPreferences().getString(Constants.IMEI, null);
    }

    public void setLatitude(String latitude) {
        getPreferences().edit().putString(Constants.LATITUDE, latitude).apply();
    }

    public String getLatitute() {
        return getPreferences().getString(Constants.LATITUDE, null);
    }

    public void setLongitude(String longitude) {
        getPreferences().edit().putString(Constants.LONGITUDE, longitude).apply();
    }

    public String getLongitude() {
        return getPreferences().getString(Constants.LONGITUDE, null);
    }
}
