/*
 * Tests SoulGameCenter through a running AppActivity, with the stubbed Google sign-in and games
 * clients. Each case first clears the remembered account, so the silent sign-in at resume fails.
 * The case then signs in through the interactive intent, whose result reaches the center through
 * AppActivity.onActivityResult. The tests check that sign-in, sign-out and cancelled results
 * decide whether scores and leaderboard requests reach the games clients.
 */
package org.cocos2dx.javascript.Soul;

import static org.cocos2dx.javascript.AppTest.logs;
import static org.cocos2dx.javascript.AppTest.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {
    /**
     * The same instance that AppActivity initialises and forwards to, because both go through
     * getInstance.
     */
    private final SoulGameCenter center = SoulGameCenter.getInstance();
    private ActivityController<AppActivity> game;
    private AppActivity activity;

    @Before
    public void startGameWithNoAccount() throws Exception {
        reset(GoogleSignIn.class, "mLastAccount");
        game = Robolectric.buildActivity(AppActivity.class).setup();
        activity = game.get();
    }

    /**
     * Starts the sign-in intent, checks that it carries the sign-in request code, and delivers the
     * given result through the activity.
     */
    private void signInThroughIntent(int resultCode, Intent result) {
        center.startSignInIntent();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 9001 is the sign-in request code. The leaderboards test checks that its own request uses
        // a different code.
        assertEquals(9001, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, resultCode, result);
    }

    private static Intent account(String email) {
        // A sign-in result that carries the email under GoogleSignIn's account extra.
        return new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, email);
    }

    @Test
    public void interactiveSignInConnectsAndLaterResumesReuseTheAccount() {
        // setup() resumed the activity with no account, so the last two lines are the failed
        // silent sign-in and the disconnect that follows it.
        List<String> resumed = logs("SoulGameCenter");
        assertEquals(List.of("signInSilently(): failure", "onDisconnected()"),
                resumed.subList(resumed.size() - 2, resumed.size()));

        signInThroughIntent(Activity.RESULT_OK, account("player@example.com"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Connecting hands the popup view to the first child of the content view, which is the
        // layout AppActivity passed to init.
        assertEquals(List.of("setViewForPopups " + content.getChildAt(0)), logs("GamesClient"));
        assertTrue(logs("SoulGameCenter").contains("google_name: player@example.com"));

        // After pause and resume there is a second onConnected, yet signInSilently is logged only
        // once and no intent starts. The resume therefore reused the signed-in account.
        game.pause().resume();
        assertEquals(2, logs("SoulGameCenter").stream().filter(line -> line.startsWith("onConnected")).count());
        assertEquals(1, logs("SoulGameCenter").stream().filter(line -> line.startsWith("signInSilently")).count());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void scoresReachTheLeaderboardsOnlyWhileConnected() {
        // The score of 10 before sign-in and the score of 7 after sign-out are dropped, so only 42
        // reaches the leaderboard.
        center.submitScore("lb1", 10);
        signInThroughIntent(Activity.RESULT_OK, account("player@example.com"));
        center.submitScore("lb1", 42);
        center.signOut();
        center.submitScore("lb1", 7);

        assertEquals(List.of("submitScore lb1 42"), logs("LeaderboardsClient"));
    }

    @Test
    public void leaderboardsShowOnlyWhileConnected() {
        // While disconnected, the request starts no activity.
        center.onShowLeaderboardsRequested();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        signInThroughIntent(Activity.RESULT_OK, account("player@example.com"));
        center.onShowLeaderboardsRequested();

        ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", shown.intent.getAction());
        // A code other than 9001, so the leaderboard result is not handled as a sign-in result.
        assertTrue(shown.requestCode != 9001);
    }

    @Test
    public void cancelledSignInDisconnectsAndOtherResultsAreIgnored() {
        signInThroughIntent(Activity.RESULT_OK, account("player@example.com"));
        // A result with request code 1 leaves the connection alone, which is why the score of 42
        // still goes through.
        activity.startActivityForResult(new Intent("other"), 1);
        shadowOf(activity).receiveResult(new Intent("other"), Activity.RESULT_OK, new Intent());
        center.submitScore("lb1", 42);

        // A cancelled sign-in disconnects, so the score of 7 is dropped.
        signInThroughIntent(Activity.RESULT_CANCELED, new Intent());
        center.submitScore("lb1", 7);

        assertEquals(List.of("submitScore lb1 42"), logs("LeaderboardsClient"));
    }
}
