/*
 * Stand-in for a Play Games player: a name and no icon image (an empty URI).
 */
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
    private final String mName;

    Player(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public Uri getIconImageUri() {
        return Uri.EMPTY;
    }
}
