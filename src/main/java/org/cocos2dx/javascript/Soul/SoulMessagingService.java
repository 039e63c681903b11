/*
 * Firebase messaging service that turns incoming push messages into local notifications through
 * SoulSdk.sendNotification, reading the message through the RemoteMessage accessors a and b.
 */
package org.cocos2dx.javascript.Soul;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.cocos2dx.javascript.SoulSdk;

public class SoulMessagingService extends FirebaseMessagingService {

    private static final String TAG = "SoulMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.a());

        // Check if message contains a notification payload.
        if (remoteMessage.b() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.b().b());
            // Only the b().b() value is tested below, so a null a() value can still reach
            // sendNotification as the title.
            String content = remoteMessage.b().b();
            String title = remoteMessage.b().a();
            if (remoteMessage.b().b() != null) {
                SoulSdk.sendNotification(content,title);
            }
        }
    }
    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

}
