/*
 * Posts local notifications for the push and scheduled jobs, and tells whether the game is
 * running, that is whether AppActivity is resumed.
 */
package org.cocos2dx.javascript;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class SoulSdk {
    private static final String CHANNEL_ID = "soul";
    static boolean mIsRuningGame = false;
    private static int mNotificationId = 0;

    public static boolean getIsRuningGame() {
        return mIsRuningGame;
    }

    public static void sendNotification(String content, String title) {
        // Needs AppActivity.onCreate to have run first, since the context is the activity given to
        // SDKWrapper.init; before that it is null.
        Context context = SDKWrapper.getInstance().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification is shown only on a channel, and re-creating an existing
            // channel ID changes nothing, so this can run on every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Soul", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        // Tapping the notification opens the game.
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, AppActivity.class), PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentIntent(intent)
                .setAutoCancel(true);
        // Post-increment gives the first notification ID 0, the next 1, and so on, so a new
        // notification never replaces an earlier one still showing.
        manager.notify(mNotificationId++, builder.build());
    }
}
