/* Stand-in for Google Play services auth (not on Maven Central): tokens for the one local account, from the local Drive replacement. */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
