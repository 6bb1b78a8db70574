/*
 * Stores the application context in a static field when the app starts and sets a static flag for
 * the storage model.
 */
package com.synovia.squarecamera;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

public class Myapplication extends Application {
    public static boolean LegacyExternalStorage;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Short-circuits below Android 10, where isExternalStorageLegacy doesn't exist.
        LegacyExternalStorage = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || Environment.isExternalStorageLegacy();
    }

    public static Context getAppContext() {
        return context;
    }
}
