/*
 * Tests both ways a local notification gets posted: a Firebase push handled by
 * SoulMessagingService, and scheduled work run by SoulWork. Each case starts with a resumed
 * AppActivity, so SDKWrapper holds a context, and reads what was posted from the shadow
 * notification manager. Work is also tested while the game is paused, because it posts only then.
 */
package org.cocos2dx.javascript.Soul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.RemoteMessage;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private ActivityController<AppActivity> game;
    private ShadowNotificationManager notifications;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup();
        // The shadow records every notification posted through this manager.
        notifications = shadowOf((NotificationManager) game.get().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Builds "title/text" from the extras that Notification.Builder stores.
     */
    private static String shown(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "/"
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    private ListenableWorker.Result work(String title, String body) {
        // Builds the input through the Data stub's map constructor, with the keys title and body.
        Data input = new Data(Map.of("title", title, "body", body));
        // Calls doWork directly, so it runs on the test thread.
        return new SoulWork(game.get(), new WorkerParameters(input)).doWork();
    }

    private void receive(RemoteMessage.Notification notification) {
        Context context = game.get();
        // Checks that the manifest declares the service for the MESSAGING_EVENT action, since that
        // is how Firebase messaging finds the service to deliver pushes to.
        ResolveInfo declared = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(SoulMessagingService.class.getName(), declared.serviceInfo.name);
        SoulMessagingService service = Robolectric.buildService(SoulMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("sender", notification));
    }

    @Test
    public void pushMessageBecomesNotificationThatOpensTheGame() {
        receive(new RemoteMessage.Notification("Daily reward", "Come back"));

        List<Notification> posted = notifications.getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Daily reward/Come back", shown(notification));
        NotificationManager manager = (NotificationManager) game.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's channel must exist, because on API 26 and later a notification on a
        // channel that was never created is not shown.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // Tapping the notification starts AppActivity.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void pushMessageWithoutNotificationOrBodyPostsNone() {
        // A message with no notification, and one with a null body, both post nothing.
        receive(null);
        receive(new RemoteMessage.Notification("Daily reward", null));

        assertEquals(0, notifications.size());
    }

    @Test
    public void scheduledWorkNotifiesWhileTheGameIsPaused() {
        // Pausing clears the running flag, so the work is allowed to notify.
        game.pause();

        assertSame(ListenableWorker.Result.success(), work("Energy full", "Play now"));
        assertEquals(1, notifications.size());
        assertEquals("Energy full/Play now", shown(notifications.getAllNotifications().get(0)));
    }

    @Test
    public void scheduledWorkPostsNoneWhileTheGameRunsOrWithoutText() {
        // While the game runs nothing is posted, and after pausing an empty title or an empty body
        // also posts nothing. Every run still returns success.
        assertSame(ListenableWorker.Result.success(), work("Energy full", "Play now"));
        game.pause();
        assertSame(ListenableWorker.Result.success(), work("", "Play now"));
        assertSame(ListenableWorker.Result.success(), work("Energy full", ""));

        assertEquals(0, notifications.size());
    }
}
