package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class af$a extends ij {
    public static char a = '\u0005';
    public static int d;
    public static int e = 1;
    public static char[] b = {};
    public af val$a;
    public boolean val$c;
    public JSONArray val$a$;
    public final af.d val$a$$;

    public af$a(af session, boolean includeAll, JSONArray payload, af.d listener) {
        val$a = session;
        val$c = includeAll;
        val$a$ = payload;
        val$a$$ = listener;
    }

    // Decodes a string by substituting character pairs through the character table.
    public static String b(int length, String inputString, byte shift) {
        char[] inputChars = inputString != null ? inputString.toCharArray() : null;
        String result;
        synchronized (f.ﱡ) {
            char[] table = af$a.b;
            char mod = a;
            char[] outputChars = new char[length];

            // a trailing unpaired character is only shifted
            if (length % 2 != 0) {
                length--;
                outputChars[length] = (char) (inputChars[length] - shift);
            }

            if (length > 1) {
                for (f.ﻐ = 0; f.ﻐ < length; f.ﻐ += 2) {
                    f.ﾇ = inputChars[f.ﻐ];
                    f.ｋ = inputChars[f.ﻐ + 1];

                    if (f.ﾇ == f.ｋ) {
                        outputChars[f.ﻐ] = (char) (f.ﾇ - shift);
                        outputChars[f.ﻐ + 1] = (char) (f.ｋ - shift);
                    } else {
                        f.ﻛ = f.ﾇ / mod;
                        f.ﻏ = f.ﾇ % mod;
                        f.ﾒ = f.ｋ / mod;
                        f.ﮐ = f.ｋ % mod;

                        if (f.ﻏ == f.ﮐ) {
                            f.ﻛ = (f.ﻛ + mod - 1) % mod;
                            f.ﾒ = (f.ﾒ + mod - 1) % mod;
                            outputChars[f.ﻐ] = table[f.ﻛ * mod + f.ﻏ];
                            outputChars[f.ﻐ + 1] = table[f.ﾒ * mod + f.ﮐ];
                        } else if (f.ﻛ == f.ﾒ) {
                            f.ﻏ = (f.ﻏ + mod - 1) % mod;
                            f.ﮐ = (f.ﮐ + mod - 1) % mod;
                            outputChars[f.ﻐ] = table[f.ﻛ * mod + f.ﻏ];
                            outputChars[f.ﻐ + 1] = table[f.ﾒ * mod + f.ﮐ];
                        } else {
                            outputChars[f.ﻐ] = table[f.ﻛ * mod + f.ﮐ];
                            outputChars[f.ﻐ + 1] = table[f.ﾒ * mod + f.ﻏ];
                        }
                    }
                }
            }

            result = new String(outputChars);
        }
        return result;
    }

    @Override
    public final void ﾇ() throws Exception {
        int i = d + 107;
        af$a.e = i % 128;
        int parity = i % 2;
        JSONObject event = val$a.ﻛ(null, val$c, false, false);
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            String intern = b(TextUtils.getOffsetBefore("", 0) + 6, "", (byte) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 25)).intern();
            event.put(intern, val$a$);
            int i2 = af$a.e + 67;
            d = i2 % 128;
            int parity2 = i2 % 2;
        } catch (JSONException ex) {
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            l.ﾇ(b((ViewConfiguration.getWindowTouchSlop() >> 8) + 23, "", (byte) (38 - Color.red(0))).intern(), b(24 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)), "", (byte) (93 - Drawable.resolveOpacity(0, 0))).intern(), ex);
        }
        p.ﻛ(new af$a$a(this, event));
    }
}
