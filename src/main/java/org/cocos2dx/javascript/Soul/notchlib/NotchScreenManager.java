/*
 * Reads the display cutout (the notch) of an activity's window once its decor view is attached,
 * and hands it to a callback. Before API 28, or with no cutout, the info says there is no notch.
 */
package org.cocos2dx.javascript.Soul.notchlib;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public class NotchScreenManager {
    private static NotchScreenManager mInstace = null;

    public static NotchScreenManager getInstance()
    {
        if(null == mInstace)
        {
            mInstace = new NotchScreenManager();
        }
        return mInstace;
    }

    public void getNotchInfo(final Activity activity, final NotchScreenCallback callback) {
        final View decorView = activity.getWindow().getDecorView();
        // A posted runnable runs once the view is attached to its window.
        decorView.post(() -> {
            NotchScreenInfo info = new NotchScreenInfo();
            DisplayCutout cutout = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cutout = activity.getWindowManager().getDefaultDisplay().getCutout();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets insets = decorView.getRootWindowInsets();
                cutout = insets == null ? null : insets.getDisplayCutout();
            }
            if (cutout != null) {
                info.hasNotch = true;
                info.notchRects = cutout.getBoundingRects();
            }
            callback.onResult(info);
        });
    }

    public interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    public static class NotchScreenInfo {
        public boolean hasNotch = false;
        public List<Rect> notchRects;
    }
}
