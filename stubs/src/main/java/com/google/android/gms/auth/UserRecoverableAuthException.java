/* Stand-in for Google Play services auth (not on Maven Central): tokens for the one local account, from the local Drive replacement. */
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() { return intent; }
}
