/*
 * Sets up Adjust install attribution when the app process starts and turns the attribution it
 * receives into a user ad type for the rest of the app. onCreate builds the Adjust config, starts
 * the SDK and attaches the listeners. It also registers an activity callback that sends every
 * activity resume and pause to Adjust. When attribution arrives, the listener fills in campaign
 * fields, preferring Facebook referrer data. It stores them as JSON in Cocos2dx local storage,
 * sets Firebase user properties, logs an "attribution" event and reports the chosen ad type
 * through SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.cocos2dx.javascript.Soul.SoulEvnt;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class GlobalApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate and the SDK calls touch them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        Adjust.onCreate(config);

        config.setLogLevel(LogLevel.WARN);

        config.setOnEventTrackingSucceededListener((AdjustEventSuccess eventSuccess) -> {
            Log.d("ADJUST", "Event success callback called!");
            Log.d("ADJUST", "Event success data: " + eventSuccess.toString());
        });
        // 在 GlobalApplication 中设置 Adjust
        Log.d("ADJUST","初始化ADJUST");
        // Resume and pause are forwarded for every activity, so Adjust sees the app's foreground
        // time without each activity calling it.
        registerActivityLifecycleCallbacks(new AdjustActivityCallbacks());

        // 设置归因变化监听器
        config.setOnAttributionChangedListener((AdjustAttribution attribution) -> {
            if(!Cocos2dxLocalStorage.hasKey("UserAdType") || Cocos2dxLocalStorage.getItem("UserAdType").equals("ALL")){
                String adType= "ALL";
                if (attribution != null) {
                    // An organic install may leave these null. They are read as empty.
                    String Campaign = attribution.campaign != null ? attribution.campaign : "";
                    String Adgroup = attribution.adgroup != null ? attribution.adgroup : "";
                    String Creative = attribution.creative != null ? attribution.creative : "";
                    // Unlike the three fields above, network gets no empty-string default.
                    String Network =attribution.network;

                    // When a Facebook install referrer JSON is present, each key it contains
                    // overrides the matching Adjust field. Missing keys leave the Adjust value in
                    // place.
                    if(attribution.fbInstallReferrer != null && attribution.fbInstallReferrer.length() > 0){
                        JsonObject convertedObject = JsonParser.parseString(attribution.fbInstallReferrer).getAsJsonObject();
                        if(convertedObject.has("fb_install_referrer_campaign_group_name")) Campaign = convertedObject.get("fb_install_referrer_campaign_group_name").getAsString();
                        if(convertedObject.has("fb_install_referrer_campaign_name")) Adgroup = convertedObject.get("fb_install_referrer_campaign_name").getAsString();
                        if(convertedObject.has("fb_install_referrer_adgroup_name")) Creative = convertedObject.get("fb_install_referrer_adgroup_name").getAsString();
                        if(convertedObject.has("fb_install_referrer_publisher_platform")) Network = convertedObject.get("fb_install_referrer_publisher_platform").getAsString();
                    }

                    Bundle params = new Bundle();
                    params.putString("campaign",Campaign);
                    params.putString("adgroup",Adgroup);
                    params.putString("creative",Creative);
                    params.putString("network",Network);
                    JSONObject jsonObject = new JSONObject();
                    // The four fields are copied into a JSON string so other code can read the
                    // attribution back from local storage.
                    Set<String> keys = params.keySet();
                    for (String key : keys) {
                        Object value = params.get(key);
                        try {
                            jsonObject.put(key, value);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    Cocos2dxLocalStorage.setItem("ADJUST_ATTRIBUTOIN",jsonObject.toString());
                    // The checks run in order and the first match wins. For example, campaign
                    // "Spring_IAP_IAA" contains "IAA", so it becomes "IAA" even though it also
                    // contains "IAP". A campaign that matches none, such as "Brand1", keeps "ALL".
                    // Note that "VO" maps to "VAP".
                    if(Campaign.contains("IAA")) {
                        adType= "IAA";
                    }else if(Campaign.contains("IAP")) {
                        adType= "IAP";
                    }else if(Campaign.contains("VO")) {
                        adType= "VAP";
                    }else if(Campaign.contains("PPE")){
                        adType= "PPE";
                    }

                    // Empty values are reported as "unknow" so the Firebase property is never
                    // blank.
                    SoulEvnt.firebaseSetUserProperties("campaign",!Campaign.isEmpty()?Campaign:"unknow");
                    SoulEvnt.firebaseSetUserProperties("adgroup",!Adgroup.isEmpty()?Adgroup:"unknow");
                    SoulEvnt.firebaseSetUserProperties("creative",!Creative.isEmpty()?Creative:"unknow");
                    SoulEvnt.firebaseSetUserProperties("network",Network);
                    SoulEvnt.firebaseSetUserProperties("UserAdType",adType);
                    // The same ad type is written under both "UserAdType" and "Usercurrent".
                    SoulEvnt.firebaseSetUserProperties("Usercurrent",adType);
                    // Persisting a type other than "ALL" closes the gate at the top of this
                    // listener for later callbacks.
                    Cocos2dxLocalStorage.setItem("UserAdType", adType);

                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
                    firebaseAnalytics.logEvent("attribution", params);
                }
                // Sent even when attribution is null, in which case the reported type is "ALL".
                SDKWrapper.getInstance().event("SOUL_SDK_USER_AD_TYPE",adType);
            }
        });
        config.setOnEventTrackingFailedListener((AdjustEventFailure eventFailure) -> {
            Log.e("ADJUST", "Event failure callback called!");
            Log.e("ADJUST", "Event failure data: " + eventFailure.toString());
        });
    }

    /**
     * Holds no state. Only the resume and pause hooks do anything, and the other lifecycle methods
     * exist because the interface requires them.
     */
    private static final class AdjustActivityCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
