/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): signs in one local account. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String email, String displayName, Set<Scope> grantedScopes) {
        this.email = email;
        this.displayName = displayName;
        this.grantedScopes = grantedScopes;
    }

    public String getEmail() { return email; }
    /**
     * The id here is the email's hash code in digits, unlike Google Sign-In, which gives the
     * account's own Google id.
     */
    public String getId() { return String.valueOf(Math.abs(email.hashCode())); }
    public String getGivenName() { return displayName.split(" ")[0]; }
    public String getFamilyName() { return displayName.contains(" ") ? displayName.substring(displayName.indexOf(' ') + 1) : ""; }
    public String getDisplayName() { return displayName; }
    public String getServerAuthCode() { return null; }
    public String getIdToken() { return null; }
    public Uri getPhotoUrl() { return null; }
    public Account getAccount() { return new Account(email, "com.google"); }
    public Set<Scope> getGrantedScopes() { return grantedScopes; }
}
