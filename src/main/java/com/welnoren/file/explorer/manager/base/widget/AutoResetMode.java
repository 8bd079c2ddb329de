/*
 * Int constants for an auto-reset setting, checked only at compile time, with a parser that turns
 * a stored int back into one of the four modes.
 */
package com.welnoren.file.explorer.manager.base.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AutoResetMode {
    int UNDER = 0;
    int OVER = 1;
    int ALWAYS = 2;
    int NEVER = 3;

    class Parser {

        /**
         * Values 1 to 3 pass through unchanged; anything else, such as 7 or -1, falls back to
         * UNDER (0).
         */
        public static int fromInt(int value) {
            switch (value) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    return 0;
            }
        }
    }
}
