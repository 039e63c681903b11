/*
 * Stand-in for the Cocos2d-x engine's local storage: the items are kept in memory, not in SQLite,
 * and each one set is logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxLocalStorage {
    private static final Map<String, String> mItems = new HashMap<>();

    public static boolean hasKey(String key) {
        return mItems.containsKey(key);
    }

    public static String getItem(String key) {
        return mItems.get(key);
    }

    public static void setItem(String key, String value) {
        Log.d("Cocos2dxLocalStorage", key + "=" + value);
        mItems.put(key, value);
    }
}
