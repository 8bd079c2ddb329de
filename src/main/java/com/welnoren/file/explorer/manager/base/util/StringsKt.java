/*
 * Helpers for numbered renaming: reading the last digit in a name and replacing the last
 * occurrence of a substring.
 */
package com.welnoren.file.explorer.manager.base.util;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class StringsKt {
    /**
     * The pattern matches one digit at a time, so "file (12)" yields 2, not 12. With no digits, or
     * on any exception, the result stays 1.
     */
    public static final int findLastRenameNumber(String text) {
        int lastRenameNumber = 1;
        try {
            Regex regex = new Regex("([0-9])");

            // all single-digit matches; the last one is used
            Sequence<MatchResult> matches = regex.findAll(text, 0);
            if (SequencesKt.count(matches) > 0) {
                lastRenameNumber = Integer.parseInt(SequencesKt.last(matches).getValue());
            }
        } catch (Exception exception) {
        }
        return lastRenameNumber;
    }

    public static final String replaceLast(String text, String substring, String replacement) {
        // Searches backward from the end, case-sensitively. For example, replacing "(1)" with
        // "(2)" in "a(1) (1)" finds index 5 and returns "a(1) (2)". With no match, text comes back
        // unchanged.
        int index = kotlin.text.StringsKt.lastIndexOf(text, substring, kotlin.text.StringsKt.getLastIndex(text), false);
        if (index != -1) {
            String head = text.substring(0, index);
            String tail = text.substring(index + substring.length());
            return head + replacement + tail;
        }
        return text;
    }
}
