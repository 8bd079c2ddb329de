/*
 * Holds a single private preference key constant, visible only inside this class.
 */
package com.welnoren.file.explorer.manager.base.util;

public final class CommonSharedPreferencesKt {
    private static final String AUTO_OPEN_APP = "AUTO_OPEN_APP_when_open";
}
