/*
 * Firebase messaging service that turns incoming push messages into local notifications through
 * SoulSdk.sendNotification.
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
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Only the body is tested below, so a null title can still reach sendNotification.
            String content = remoteMessage.getNotification().getBody();
            String title = remoteMessage.getNotification().getTitle();
            if (remoteMessage.getNotification().getBody() != null) {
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
