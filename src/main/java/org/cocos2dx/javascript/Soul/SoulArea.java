/*
 * Keeps the bottom edge and bounds of the display notch in a lazily built singleton. The first
 * getInstance call starts an asynchronous notch query, and its callback fills both fields. Until
 * the callback runs, or when the screen has no notch, getAreaHeight returns 0 and get_areaRect
 * returns null.
 */
package org.cocos2dx.javascript.Soul;

import android.app.Activity;
import android.graphics.Rect;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.javascript.Soul.notchlib.NotchScreenManager;

public class SoulArea {
    private static SoulArea mInstace = null;
    private int _areaheight = 0;
    private Rect _areaRect;
    public static SoulArea getInstance()
    {
        if(null == mInstace)
        {
            // Assigned before init runs, so the callback's writes through mInstace reach this
            // object even if the callback fires at once.
            mInstace = new SoulArea();
            mInstace.init();
        }
        return mInstace;
    }

    public void init()
    {
        NotchScreenManager.getInstance().getNotchInfo((Activity) SDKWrapper.getInstance().getContext(), notchScreenInfo -> {
            if (notchScreenInfo.hasNotch) {

                // the last notch rect wins
                for (Rect rect : notchScreenInfo.notchRects) {
                    SoulArea.mInstace._areaheight = rect.bottom;
                    SoulArea.mInstace._areaRect = rect;
                }
            }
        });
    }

    public int getAreaHeight()
    {
        return _areaheight;
    }

    public Rect get_areaRect() {
        return _areaRect;
    }
}
