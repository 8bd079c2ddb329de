/* Stand-in for Google Sign-In (play-services-auth, not on Maven Central): signs in one local account. */
package com.google.android.gms.common.api;

public final class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() { return scopeUri; }

    @Override
    public boolean equals(Object o) { return o instanceof Scope && ((Scope) o).scopeUri.equals(scopeUri); }

    @Override
    public int hashCode() { return scopeUri.hashCode(); }
}
