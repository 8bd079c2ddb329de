/* Stand-in for Google Cast framework (play-services-cast-framework, not on Maven Central): the options types. */
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
