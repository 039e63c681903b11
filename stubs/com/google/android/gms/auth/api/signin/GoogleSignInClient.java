/*
 * Stand-in for the Google Sign-In client: silent sign-in succeeds only with a last signed-in
 * account, signOut forgets it, and the sign-in intent is for the caller to start.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.mLastAccount;
        return new Task<>(account, account == null ? new ApiException(GoogleSignIn.SIGN_IN_REQUIRED) : null);
    }

    public Task<Void> signOut() {
        GoogleSignIn.mLastAccount = null;
        return new Task<>(null, null);
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
    }
}
