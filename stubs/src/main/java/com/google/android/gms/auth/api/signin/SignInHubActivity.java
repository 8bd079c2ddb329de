/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): signs in one local account. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The account screen: the one local account of this device is chosen and handed back. */
public class SignInHubActivity extends Activity {
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_SCOPES = "scopes";
    static final String LOCAL_EMAIL = "local.user@localhost";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_EMAIL, LOCAL_EMAIL)
                .putExtra(EXTRA_NAME, "Local User")
                .putExtra(EXTRA_SCOPES, getIntent().getStringArrayExtra(EXTRA_SCOPES)));
        finish();
    }
}
