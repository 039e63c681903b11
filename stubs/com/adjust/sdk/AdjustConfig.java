/*
 * Stand-in for Adjust's config: it keeps the app token, the environment, the log level and the
 * listeners the app sets.
 */
package com.adjust.sdk;

import android.content.Context;

import java.util.function.Consumer;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    final String mAppToken;
    final String mEnvironment;
    private LogLevel mLogLevel;
    private Consumer<AdjustAttribution> mOnAttributionChangedListener;
    private Consumer<AdjustEventSuccess> mOnEventTrackingSucceededListener;
    private Consumer<AdjustEventFailure> mOnEventTrackingFailedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        mAppToken = appToken;
        mEnvironment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        mLogLevel = logLevel;
    }

    /**
     * Takes a plain Consumer, where the Adjust SDK takes its own OnAttributionChangedListener
     * interface with an onAttributionChanged method.
     */
    public void setOnAttributionChangedListener(Consumer<AdjustAttribution> listener) {
        mOnAttributionChangedListener = listener;
    }

    public Consumer<AdjustAttribution> getOnAttributionChangedListener() {
        return mOnAttributionChangedListener;
    }

    public void setOnEventTrackingSucceededListener(Consumer<AdjustEventSuccess> listener) {
        mOnEventTrackingSucceededListener = listener;
    }

    public void setOnEventTrackingFailedListener(Consumer<AdjustEventFailure> listener) {
        mOnEventTrackingFailedListener = listener;
    }
}
