/*
 * Builds a Context whose resources use the locale for a given language code and wraps it in this
 * class. The static updateLocale forwards to the companion, which does the work.
 */
package com.welnoren.file.explorer.manager.base.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Locale;

public final class ContextUtilsLanguage extends ContextWrapper {
    public static final Companion Companion = new Companion(null);

    /** The companion's updateLocale as a static member, the form Kotlin callers reach. */
    public static ContextWrapper updateLocale(Context c, String lang) {
        return Companion.updateLocale(c, lang);
    }

    public ContextUtilsLanguage(Context base) {
        super(base);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Mutates the Configuration from getResources in place. On API 24 and up, the one-entry
         * LocaleList also becomes the process default; earlier versions only set
         * configuration.locale. On API 25 and up a new configuration context is wrapped; otherwise
         * the existing Resources are updated in place. Example: "fr" gives Locale("fr").
         */
        public final ContextWrapper updateLocale(Context c, String lang) {
            Locale newLocale = new Locale(lang);
            Resources res = c.getResources();
            Configuration configuration = res.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(newLocale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                configuration.locale = newLocale;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Context localizedContext = c.createConfigurationContext(configuration);
                c = localizedContext;
            } else {
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
            return new ContextUtilsLanguage(c);
        }

    }
}
