/*
 * Wraps Google Play Games sign-in and leaderboard score submission for the activity obtained from
 * SDKWrapper. init must run first because it builds the sign-in client, with the snapshots scope,
 * that signIn, signOut and startSignInIntent all use. Every sign-in path ends in onConnected,
 * which builds the Games clients, or in onDisconnected, which drops the achievements and
 * leaderboards clients. The paths are reusing the last account, a silent attempt, or the
 * interactive intent whose result returns through onActivityResult. submitScore only reaches the
 * server while a leaderboards client exists.
 */
package org.cocos2dx.javascript.Soul;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SDKWrapper;

public class SoulGameCenter{
    private static SoulGameCenter mInstace = null;
    private GoogleSignInClient mGoogleSignInClient;
    private FrameLayout mLayout;
    private AchievementsClient mAchievementsClient;
    private LeaderboardsClient mLeaderboardsClient;
    private PlayersClient mPlayersClient;
    private GamesClient gamesClient;
    /**
     * Request code that links startSignInIntent to onActivityResult. The activity result must be
     * forwarded here with this same code for an interactive sign-in to finish.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_LEADERBOARD_UI = 9004;
    private static final String TAG = "SoulGameCenter";

    public static SoulGameCenter getInstance()
    {
        if(null == mInstace)
        {
            // Unlike the other singletons in this package, creation does not call init, so the
            // caller must call init with the popup layout before any sign-in method.
            mInstace = new SoulGameCenter();
        }
        return mInstace;
    }

    public void init(FrameLayout mLayout)
    {
        Log.e("SoulGameCenter","初始化 google 游戏中心");
        this.mLayout = mLayout;
        mGoogleSignInClient = GoogleSignIn.getClient(SDKWrapper.getInstance().getActivity(),new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestScopes(Games.SCOPE_GAMES_SNAPSHOTS).build());
    }

    public void signIn() {
        Log.e("SoulGameCenter","登陆google 游戏中心");
        AppActivity activity = SDKWrapper.getInstance().getActivity();
        // Only the default games scopes are checked, not the snapshots scope requested in init, so
        // an account holding the default ones is reused without a new request.
        GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);

        if (GoogleSignIn.hasPermissions(account, signInOptions.getScopeArray())) {
            onConnected(account);
        } else {

            // Silent sign-in shows no UI. On failure the state is only cleared; showing the
            // sign-in screen is left to a separate call to startSignInIntent.
            mGoogleSignInClient.silentSignIn().addOnCompleteListener(activity, new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        Log.e(TAG, "signInSilently(): success");
                        onConnected(task.getResult());
                    } else {
                        Log.e(TAG, "signInSilently(): failure", task.getException());
                        onDisconnected();
                    }
                }
            });
        }
    }

    public void signOut()
    {
        final AppActivity activity = SDKWrapper.getInstance().getActivity();
        mGoogleSignInClient.signOut().addOnCompleteListener(activity,new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Log.d(TAG, "signOut(): " + (task.isSuccessful() ? "success" : "failed"));
                // Runs whether or not sign-out succeeded, so the local clients are always dropped.
                onDisconnected();
            }
            });
    }

    public void startSignInIntent()
    {
        AppActivity activity = SDKWrapper.getInstance().getActivity();
        Intent intent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(intent, RC_SIGN_IN);
    }

    public void submitScore(String leaderboardId,int score) {
        // When not connected, the score is dropped without any error, yet the log line below still
        // runs as if it were sent.
        if (mLeaderboardsClient != null) {
            mLeaderboardsClient.submitScore(leaderboardId, score);
        }
        Log.e("SoulGameCenter","上传分数:"+leaderboardId+"    分数："+score);
    }

    public void onShowLeaderboardsRequested() {
        // Shows every leaderboard while connected; otherwise nothing happens.
        if (mLeaderboardsClient != null) {
            final AppActivity activity = SDKWrapper.getInstance().getActivity();
            mLeaderboardsClient.getAllLeaderboardsIntent().addOnCompleteListener(new OnCompleteListener<Intent>() {
                @Override
                public void onComplete(@NonNull Task<Intent> task) {
                    if (task.isSuccessful()) {
                        activity.startActivityForResult(task.getResult(), RC_LEADERBOARD_UI);
                    }
                }
            });
        }
    }

    private void onConnected(final GoogleSignInAccount googleSignInAccount) {
        Log.e(TAG, "onConnected(): connected to Google APIs");

        final AppActivity activity=SDKWrapper.getInstance().getActivity();

        mLeaderboardsClient = Games.getLeaderboardsClient(activity, googleSignInAccount);

        mAchievementsClient = Games.getAchievementsClient(activity, googleSignInAccount);

        gamesClient = Games.getGamesClient(activity, googleSignInAccount);
        // Games popups are shown inside the layout that was passed to init.
        gamesClient.setViewForPopups(mLayout);
        Log.e(TAG, "APP_ID: " + gamesClient.getAppId());

        // The player lookup only feeds the log lines below; the name and icon are not stored
        // anywhere.
        mPlayersClient = Games.getPlayersClient(activity, googleSignInAccount);
        mPlayersClient.getCurrentPlayer()
                .addOnCompleteListener(new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(@NonNull Task<Player> task) {
                        String google_name;
                        Uri iconImageUri;
                        if (task.isSuccessful()) {
                            google_name = task.getResult().getName();
                            iconImageUri = task.getResult().getIconImageUri();
                        } else {
                            task.getException();
                            // Fallback values for a failed player lookup, so the log calls below
                            // never see null.
                            google_name = "???";
                            iconImageUri = Uri.parse("????");
                        }

                        Log.e(TAG, "google_name: " + google_name );
                        Log.e(TAG, "iconUrl: " + iconImageUri.toString() );


                    }
                });
    }

    private void onDisconnected() {
        Log.e(TAG, "onDisconnected()");

        // The games and players clients stay in place; only these two are cleared, and the
        // leaderboards one is what submitScore tests.
        mAchievementsClient = null;
        mLeaderboardsClient = null;
    }

    public  void onResume()
    {
        // Every resume retries sign-in, taking the fast path when the last account already holds
        // the scopes.
        signIn();
    }

    public void onActivityResult(int requestCode, int resultCode,Intent data)
    {
        // Results for other request codes are ignored here.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult throws ApiException when the intent reports a failed or cancelled
                // sign-in, and that case is routed to onDisconnected.
                GoogleSignInAccount account =
                        task.getResult(ApiException.class);
                onConnected(account);
            } catch (ApiException apiException) {
                onDisconnected();
            }
        }
    }
}
