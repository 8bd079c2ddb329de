/* Stand-in for Google Play services auth (not on Maven Central): tokens for the one local account, from the local Drive replacement. */
package com.google.android.gms.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

import stubs.drive.LocalDriveServer;

/** Gives a token only for the signed-in local account; that token is what the local Drive accepts. */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || !account.getEmail().equals(accountName)) {
            throw new GoogleAuthException("account not signed in: " + accountName);
        }
        LocalDriveServer.ensureStarted(context);
        return LocalDriveServer.TOKEN;
    }

    public static void clearToken(Context context, String token) {
    }
}
