package com.welnoren.file.explorer.manager.base.util;

import app.misc.iy3;
import app.misc.k94;
import app.misc.kl2;
import app.misc.ry3;
import app.misc.xh3;

public final class StringsKt {
    /**
     * Matches single digits only, so "doc (12)" yields 2. Returns 1 when no digit is found or when
     * anything throws.
     */
    public static final int findLastRenameNumber(String text) {
        int lastRenameNumber = 1;
        try {
            xh3 regex = new xh3("([0-9])");

            // all single-digit matches; the last one is used
            iy3 matches = xh3.d(regex, text, 0, 2, null);
            if (ry3.h(matches) > 0) {
                lastRenameNumber = Integer.parseInt(((kl2) ry3.l(matches)).getValue());
            }
        } catch (Exception exception) {
        }
        return lastRenameNumber;
    }

    public static final String replaceLast(String text, String substring, String replacement) {
        int index = k94.S(text, substring, 0, false, 6, null);
        // When substring is absent, the text comes back unchanged.
        if (index != -1) {
            String head = text.substring(0, index);
            String tail = text.substring(index + substring.length());
            return head + replacement + tail;
        }
        return text;
    }
}
