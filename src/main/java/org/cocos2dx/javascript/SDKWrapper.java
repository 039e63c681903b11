/*
 * Holds the game's activity for the Soul classes, and hands events to the game's scripts through
 * the engine's JavaScript bridge.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class SDKWrapper {
    private static SDKWrapper mInstace = null;
    private AppActivity mActivity = null;

    public static SDKWrapper getInstance()
    {
        if(null == mInstace)
        {
            mInstace = new SDKWrapper();
        }
        return mInstace;
    }

    public void init(AppActivity activity)
    {
        mActivity = activity;
    }

    public Context getContext() {
        return mActivity;
    }

    public AppActivity getActivity() {
        return mActivity;
    }

    public void event(String name, String value) {
        Cocos2dxJavascriptJavaBridge.evalString("SDKWrapper.event(" + JSONObject.quote(name) + "," + JSONObject.quote(value) + ")");
    }
}
