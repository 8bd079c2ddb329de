/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): signs in one local account. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import stubs.drive.LocalDriveServer;

/** The signed-in account is kept in this process's preferences, as Play services keeps it for the app. */
public final class GoogleSignIn {
    private static final String PREFS = "stub_google_sign_in";
    static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString("email", null);
        if (email == null) return null;
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String uri : prefs.getStringSet("scopes", new LinkedHashSet<>())) scopes.add(new Scope(uri));
        return new GoogleSignInAccount(email, prefs.getString("name", ""), scopes);
    }

    /** Reads the result of the account screen and keeps the account as signed in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_EMAIL);
        if (email == null) return Task.forException(new ApiException(12501, "SIGN_IN_CANCELLED"));
        // Takes the context saved by getClient, so getClient must have run in this process first;
        // the real call needs no such order.
        Context context = appContext;
        String[] scopes = data.getStringArrayExtra(SignInHubActivity.EXTRA_SCOPES);
        prefs(context).edit().putString("email", email)
                .putString("name", data.getStringExtra(SignInHubActivity.EXTRA_NAME))
                .putStringSet("scopes", new LinkedHashSet<>(Arrays.asList(scopes == null ? new String[0] : scopes)))
                .commit();
        LocalDriveServer.ensureStarted(context);
        return Task.forResult(getLastSignedInAccount(context));
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    /** Grants the scopes to the signed-in account and answers the fragment's request as the consent screen would. */
    public static void requestPermissions(Fragment fragment, int requestCode, GoogleSignInAccount account, Scope... scopes) {
        if (account == null) return;
        Set<String> granted = new LinkedHashSet<>(prefs(fragment.requireContext()).getStringSet("scopes", new LinkedHashSet<>()));
        granted.addAll(Arrays.asList(scopeUris(new LinkedHashSet<>(Arrays.asList(scopes)))));
        prefs(fragment.requireContext()).edit().putStringSet("scopes", granted).commit();
        // The result reaches the fragment before this call returns, not later as with the real
        // consent screen.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, null);
    }

    static String[] scopeUris(Set<Scope> scopes) {
        String[] uris = new String[scopes.size()];
        int i = 0;
        for (Scope scope : scopes) uris[i++] = scope.getScopeUri();
        return uris;
    }

    static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
