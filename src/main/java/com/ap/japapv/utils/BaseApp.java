/*
 * Application subclass that keeps static handles to itself and to a stored Context. It also
 * installs MultiDex before the base context is used. The constructor and onCreate both set
 * instance, so getInstance and get return the application once it has been constructed.
 */
package com.ap.japapv.utils;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class BaseApp extends MultiDexApplication {

    private static BaseApp instance;
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    public BaseApp() {
        super();
        // Assigning here makes instance available even before onCreate runs.
        instance = this;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static void setInstance(BaseApp instance) {
        BaseApp.instance = instance;
    }

    /*
     * Creating instance in onCreate method.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /*
     * Getter method for instance.
     */
    public static BaseApp get() {
        return instance;
    }

    /**
     * This writes a static field through an instance. getContext returns null until some code
     * calls this.
     */
    public void setContext(Context context) { this.mContext = context; }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, so classes in secondary
        // dex files can load later.
        MultiDex.install(this);
    }
}
