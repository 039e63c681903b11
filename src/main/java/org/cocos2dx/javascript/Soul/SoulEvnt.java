/*
 * Reports the user's attribution to Firebase Analytics as user properties.
 */
package org.cocos2dx.javascript.Soul;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SoulEvnt {
    public static void firebaseSetUserProperties(String name, String value) {
        FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext()).setUserProperty(name, value);
    }
}
