/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): signs in one local account. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    /** Opens the account screen, which offers the one local account. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_SCOPES, GoogleSignIn.scopeUris(options.scopes));
    }

    /** Succeeds only while an account is signed in. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) return Task.forException(new ApiException(4, "SIGN_IN_REQUIRED"));
        return Task.forResult(account);
    }

    public Task<Void> signOut() {
        GoogleSignIn.clear(context);
        return Task.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.clear(context);
        return Task.forResult(null);
    }
}
