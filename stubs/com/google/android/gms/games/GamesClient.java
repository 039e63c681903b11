/*
 * Stand-in for the Play Games client: it logs the view it is handed for popups.
 */
package com.google.android.gms.games;

import android.util.Log;
import android.view.View;

public class GamesClient {
    private final String mAppId;

    GamesClient(String appId) {
        mAppId = appId;
    }

    public void setViewForPopups(View view) {
        Log.d("GamesClient", "setViewForPopups " + view);
    }

    public String getAppId() {
        return mAppId;
    }
}
