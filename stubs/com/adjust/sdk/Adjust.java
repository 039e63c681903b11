/*
 * Stand-in for the Adjust SDK: it contacts no server and logs what it is told. It keeps the config
 * it was started with, so that a test can play the service and hand an attribution to the
 * config's listener.
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig mConfig = null;

    public static void onCreate(AdjustConfig config) {
        mConfig = config;
        Log.d(TAG, "onCreate " + config.mAppToken + " " + config.mEnvironment);
    }

    public static AdjustConfig getConfig() {
        return mConfig;
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }
}
