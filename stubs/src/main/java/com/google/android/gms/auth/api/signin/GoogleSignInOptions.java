/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): signs in one local account. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new LinkedHashSet<>(), null);

    final Set<Scope> scopes;
    final String accountName;

    private GoogleSignInOptions(Set<Scope> scopes, String accountName) {
        this.scopes = scopes;
        this.accountName = accountName;
    }

    public static final class Builder {
        private final Set<Scope> scopes;
        private String accountName;

        public Builder(GoogleSignInOptions options) {
            scopes = new LinkedHashSet<>(options.scopes);
            accountName = options.accountName;
        }

        /**
         * These three calls change nothing in this stub, whereas in Google Sign-In each adds its
         * request to the built options.
         */
        public Builder requestEmail() { return this; }
        public Builder requestProfile() { return this; }
        public Builder requestId() { return this; }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(scopes, accountName); }
    }
}
