/*
 * Decides whether a view holds sensitive input, such as a password, card number, phone number or
 * email address. isSensitiveInput runs the individual checks on the shared INSTANCE and returns
 * true at the first match. Every check first asks CrashGuard whether this object is flagged as
 * crashing and returns false if so. Any Throwable is reported to CrashGuard and turned into false,
 * so a failing check counts as not sensitive.
 */
package app.misc;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

public final class InputTypeChecker {
    public static final InputTypeChecker INSTANCE;

    public final boolean isCreditCardInput(final TextView textView) {
        if (CrashGuard.isObjectCrashing(this)) {
            return false;
        }
        try {
            final String text = ViewHierarchyUtils.getTextOfView(textView);
            // Whitespace is stripped before counting, so a number typed in spaced groups is
            // measured by its remaining characters only; 12 to 19 of them are accepted.
            final String digits = new RegexPattern("\\s").replace(text, "");
            final int length = digits.length();
            if (length < 12 || length > 19) {
                return false;
            }
            // Luhn checksum, walking from the last digit
            int sum = 0;
            boolean doubleDigit = false;
            for (int i = length - 1; i >= 0; i--) {
                final char c = digits.charAt(i);
                // Any non-digit that survives whitespace removal, such as a dash, rejects the text
                // outright.
                if (!Character.isDigit(c)) {
                    return false;
                }
                int digit = DigitUtils.digitToInt(c);
                // Every second digit from the right is doubled, and a result above 9 is reduced by
                // %10+1; e.g. 7 doubles to 14, and 14%10+1 gives 5.
                if (doubleDigit) {
                    digit *= 2;
                    if (digit > 9) {
                        digit = digit % 10 + 1;
                    }
                }
                sum += digit;
                doubleDigit = !doubleDigit;
            }
            // E.g. digits summing to 70 pass, while a sum of 71 fails.
            return sum % 10 == 0;
        }
        catch (Throwable t) {
            CrashGuard.handleThrowable(t, this);
            return false;
        }
    }

    public final boolean isEmailInput(final TextView textView) {
        if (CrashGuard.isObjectCrashing(this)) {
            return false;
        }
        try {
            // The whole input type must equal this value exactly; otherwise the field's current
            // text is tested against the platform email address pattern.
            if (textView.getInputType() == 32) {
                return true;
            }
            final CharSequence fieldValueAsString = ViewHierarchyUtils.getTextOfView(textView);
            // Null or empty text is never treated as an email.
            if (fieldValueAsString != null && fieldValueAsString.length() != 0) {
                return Patterns.EMAIL_ADDRESS.matcher(fieldValueAsString).matches();
            }
            return false;
        }
        catch (Throwable t) {
            CrashGuard.handleThrowable(t, this);
            return false;
        }
    }

    public final boolean isNumberPasswordInput(final TextView textView) {
        if (CrashGuard.isObjectCrashing(this)) {
            return false;
        }
        try {
            // Like the other type checks, this compares the complete input type for exact
            // equality, so a type with any extra flag set does not match.
            return textView.getInputType() == 96;
        }
        catch (Throwable t) {
            CrashGuard.handleThrowable(t, this);
            return false;
        }
    }

    public final boolean isPasswordInput(final TextView textView) {
        if (CrashGuard.isObjectCrashing(this)) {
            return false;
        }
        try {
            // Matches either on the input type or on a password transformation method being set,
            // so a field that masks its text is caught even when its input type differs.
            return textView.getInputType() == 128 || textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        }
        catch (Throwable t) {
            CrashGuard.handleThrowable(t, this);
            return false;
        }
    }

    public final boolean isPhoneInput(final TextView textView) {
        if (CrashGuard.isObjectCrashing(this)) {
            return false;
        }
        try {
            return textView.getInputType() == 3;
        }
        catch (Throwable t) {
            CrashGuard.handleThrowable(t, this);
            return false;
        }
    }

    public final boolean isWebPasswordInput(final TextView textView) {
        if (CrashGuard.isObjectCrashing(this)) {
            return false;
        }
        try {
            return textView.getInputType() == 112;
        }
        catch (Throwable t) {
            CrashGuard.handleThrowable(t, this);
            return false;
        }
    }

    public static final boolean isSensitiveInput(final View view) {
        // The static entry point checks and reports crashes against the class object rather than
        // the instance.
        final Class clazz = InputTypeChecker.class;
        if (CrashGuard.isObjectCrashing(clazz)) {
            return false;
        }
        try {
            // Views that are not TextViews are never sensitive; the order of the checks only
            // decides which test runs first, since any match returns true.
            if (view instanceof TextView) {
                final InputTypeChecker instance = InputTypeChecker.INSTANCE;
                if (instance.isPasswordInput((TextView)view)) return true;
                if (instance.isCreditCardInput((TextView)view)) return true;
                if (instance.isNumberPasswordInput((TextView)view)) return true;
                if (instance.isWebPasswordInput((TextView)view)) return true;
                if (instance.isPhoneInput((TextView)view)) return true;
                if (instance.isEmailInput((TextView)view)) return true;
            }
            return false;
        }
        catch (Throwable t) {
            CrashGuard.handleThrowable(t, clazz);
            return false;
        }
    }

    static {
        INSTANCE = new InputTypeChecker();
    }
}
