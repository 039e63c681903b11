/*
 * The game's launcher activity. It sets SDKWrapper going with itself, hands SoulGameCenter its
 * popup layout, retries sign-in on every resume and forwards activity results to it. The game
 * counts as running while this activity is resumed.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.javascript.Soul.SoulGameCenter;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
        SoulGameCenter.getInstance().init(mFrameLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoulSdk.mIsRuningGame = true;
        SoulGameCenter.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoulSdk.mIsRuningGame = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SoulGameCenter.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
