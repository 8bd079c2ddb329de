package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;

import org.json.JSONObject;

public final class af$b extends ij {
    public static int d;
    public static int e = 1;
    public static char[] b = {};
    public af val$a;
    public String val$a$;
    public JSONObject val$a$$;
    public JSONObject val$b;
    public boolean val$c;
    public final af.d val$a$$$;

    public af$b(af session, String action, JSONObject params, JSONObject extras, boolean includeAll, af.d listener) {
        val$a = session;
        val$a$ = action;
        val$a$$ = params;
        val$b = extras;
        val$c = includeAll;
        val$a$$$ = listener;
    }

    // Decodes a string from a slice of the character table.
    public static String b(String input, int[] decodingParams, boolean reverse) {
        try {
            byte[] byteArray = input != null ? input.getBytes("") : null;
            String result;

            synchronized (h.ﾒ) {
                int startIndex = decodingParams[0];
                int length = decodingParams[1];
                int shift = decodingParams[2];
                int offset = decodingParams[3];
                char[] resultArray = new char[length];
                System.arraycopy(b, startIndex, resultArray, 0, length);

                // Process byte array if provided
                if (byteArray != null) {
                    char[] tempArray = new char[length];
                    char lastChar = '\u0000';

                    for (h.ﻐ = 0; h.ﻐ < length; h.ﻐ++) {
                        if (byteArray[h.ﻐ] == 1) {
                            tempArray[h.ﻐ] = (char) ((resultArray[h.ﻐ] << 1) + 1 - lastChar);
                        } else {
                            tempArray[h.ﻐ] = (char) ((resultArray[h.ﻐ] << 1) - lastChar);
                        }
                        lastChar = tempArray[h.ﻐ];
                    }
                    resultArray = tempArray;
                }

                // Apply rotation
                if (offset > 0) {
                    char[] tempArray = new char[length];
                    System.arraycopy(resultArray, 0, tempArray, 0, length);
                    System.arraycopy(tempArray, 0, resultArray, length - offset, offset);
                    System.arraycopy(tempArray, offset, resultArray, 0, length - offset);
                }

                // Apply mirror if needed
                if (reverse) {
                    char[] tempArray = new char[length];
                    for (h.ﻐ = 0; h.ﻐ < length; h.ﻐ++) {
                        tempArray[h.ﻐ] = resultArray[length - h.ﻐ - 1];
                    }
                    resultArray = tempArray;
                }

                // Subtract the shift from every character
                if (shift > 0) {
                    for (h.ﻐ = 0; h.ﻐ < length; h.ﻐ++) {
                        resultArray[h.ﻐ] -= decodingParams[2];
                    }
                }

                result = new String(resultArray);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void ﾇ() throws Exception {
        int i = d + 41;
        af$b.e = i % 128;
        boolean matches = i % 2 == 0
                ? val$a$.equals(b("", new int[]{}, true).intern())
                : val$a$.equals(b("", new int[]{}, false).intern());
        if (matches) {
            af.g(val$a);
        }
        int countEvents = af.i(val$a);
        af.e(val$a);
        JSONObject copy = jy.ﾇ(val$a$$);
        copy.put(b("", new int[]{}, true).intern(), val$a$);
        copy.put(b("", new int[]{}, false).intern(), countEvents);
        String intern = b("", new int[]{}, true).intern();
        if (val$b != null) {
            intern = val$b.optString(hz.ﭴ);
            String key = hz.ףּ;
            copy.put(key, val$b.optString(key, null));
            String key2 = hz.סּ;
            copy.put(key2, val$b.optString(key2, null));
        }
        if (TextUtils.isEmpty(intern)) {
            intern = b("\u0001\u0001\u0001\u0001", new int[]{}, true).intern();
        }
        copy.put(hz.ﭖ, intern);
        if (!copy.has(hz.טּ)) {
            copy.put(hz.טּ, intern);
        }
        JSONObject createEvent = val$a.ﻛ(copy, val$c, true, val$a$.equals(b("", new int[]{}, false).intern()));
        p.ﻛ(new af$b$a(this, createEvent));
        int i2 = af$b.e + 23;
        d = i2 % 128;
        int parity = i2 % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
