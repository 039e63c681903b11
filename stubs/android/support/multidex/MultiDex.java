/*
 * Stand-in for the support library's MultiDex: it does nothing, since API 21 and later load every
 * dex file of the app themselves.
 */
package android.support.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {
    }
}
