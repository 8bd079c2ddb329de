/*
 * Keeps a volatile SDK name and reports Unity when it starts with "Unity.", case-sensitive; null
 * means false.
 */
package app.misc;


import kotlin.text.StringsKt;

public final class UnityDetector {
    public static volatile String unityVersion = null;
public static final UnityDetector INSTANCE = new UnityDetector();
public static final String getSdkName() { 
        return unityVersion;
    }
public static final boolean isUnityRuntime() { 
        String str = unityVersion;
        return str != null && StringsKt.startsWith(str, "Unity.", false);
    }
}
