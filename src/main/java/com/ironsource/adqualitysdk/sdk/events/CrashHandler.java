/*
 * Installed as a thread's uncaught-exception handler, it logs the throwable, lets the
 * EventController react to the crash, then hands the same thread and throwable to the handler the
 * controller kept as its default. decodeText builds log strings from the shared charTable while
 * holding SequenceDecodeState.lock, because its loop cursor lives in that shared static state.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static int seed;
    public static int state = 1;
    /**
     * Source characters for decodeText; each call copies a slice of it and only reads the table.
     */
    public static char[] charTable = {};
    public EventController controller;

    public CrashHandler(EventController eventController) {
        controller = eventController;
    }

    // Decodes a slice of the character table using bit flags, rotation, reversal and an offset.
    public static String decodeText(String str, int[] iArr, boolean z) {
        try {
            byte[] bArr = str != null ? str.getBytes("") : null;
            String result;
            synchronized (SequenceDecodeState.lock) {
                // iArr holds, in order, the start index into charTable, the length, a per-char
                // subtraction and a rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = charTable;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                // Each output char is the table char doubled, plus one when the matching byte of
                // str is 1, minus the previous output char, so str needs at least iArr[1] bytes; a
                // null str skips this step.
                if (bArr != null) {
                    char[] cArr3 = new char[i2];
                    SequenceDecodeState.pos = 0;
                    char prev = '\0';
                    while (SequenceDecodeState.pos < i2) {
                        int pos = SequenceDecodeState.pos;
                        if (bArr[pos] == 1) {
                            cArr3[pos] = (char) (((cArr2[pos] << 1) + 1) - prev);
                        } else {
                            cArr3[pos] = (char) ((cArr2[pos] << 1) - prev);
                        }
                        prev = cArr3[pos];
                        SequenceDecodeState.pos = pos + 1;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by iArr[3]: with length 5 and rotation 2, "abcde" becomes "cdeab".
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr6 = new char[i2];
                    for (SequenceDecodeState.pos = 0; SequenceDecodeState.pos < i2; SequenceDecodeState.pos = SequenceDecodeState.pos + 1) {
                        cArr6[SequenceDecodeState.pos] = cArr2[(i2 - SequenceDecodeState.pos) - 1];
                    }
                    cArr2 = cArr6;
                }
                if (i3 > 0) {
                    for (SequenceDecodeState.pos = 0; SequenceDecodeState.pos < i2; SequenceDecodeState.pos = SequenceDecodeState.pos + 1) {
                        cArr2[SequenceDecodeState.pos] = (char) (cArr2[SequenceDecodeState.pos] - iArr[2]);
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = state + 31;
        seed = i % 128;
        int i1 = i % 2;
        DebugLogger.log(decodeText("", new int[]{}, true).intern(), decodeText("", new int[]{}, true).intern(), decodeText((String) null, new int[]{}, true).intern(), th);
        // handleCrash runs before delegating because the delegated handler may end the process,
        // after which nothing here would run.
        controller.handleCrash();
        EventController.getDefaultHandler(controller).uncaughtException(thread, th);
        int i2 = state + 53;
        seed = i2 % 128;
        int i3 = i2 % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
