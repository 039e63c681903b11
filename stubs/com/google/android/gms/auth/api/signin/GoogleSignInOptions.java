/*
 * Stand-in for Google Sign-In options: the scopes asked for.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(new Scope("games_lite"));
    private final Scope[] mScopes;

    private GoogleSignInOptions(Scope... scopes) {
        mScopes = scopes;
    }

    public Scope[] getScopeArray() {
        return mScopes;
    }

    public static class Builder {
        private Scope[] mScopes;

        public Builder(GoogleSignInOptions options) {
            mScopes = options.mScopes;
        }

        /**
         * Appends one scope, even a duplicate; the real Builder also takes extra scopes as varargs
         * and keeps them as a set.
         */
        public Builder requestScopes(Scope scope) {
            mScopes = Arrays.copyOf(mScopes, mScopes.length + 1);
            mScopes[mScopes.length - 1] = scope;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(mScopes);
        }
    }
}
