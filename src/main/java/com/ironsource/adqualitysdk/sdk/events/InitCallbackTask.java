/*
 * Reports the outcome of initialization to the app's init listener once the init delay has passed.
 * InitTask queues it. It reports success when the controller's reporter exists and says it is
 * ready. Otherwise it reports a connector load timeout with a decoded message, which decodeString
 * builds by shifting, rotating and optionally reversing chars.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

public final class InitCallbackTask extends BaseTask2 {

    /**
     * Subtracted from every char after paddingA is added, so the net shift per char is paddingA
     * minus decodeOffset.
     */
    public static int decodeOffset = 1;
    public static int callCounter;
    public static int callIndex = 1;
    public InitTask parent;

    public InitCallbackTask(InitTask parent) {
        this.parent = parent;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing it.
    public static String decodeString(int paddingA, boolean paddingB, int paddingD, int paddingC, final String encoded) {
        final char[] word = encoded == null ? null : encoded.toCharArray();
        final char[] out;
        // paddingD is the output length and must not exceed the input length; the CaesarState
        // fields are static, hence the lock.
        synchronized (CaesarState.lock) {
            out = new char[paddingD];
            CaesarState.index = 0;
            while (CaesarState.index < paddingD) {
                CaesarState.value = word[CaesarState.index];
                out[CaesarState.index] = (char) (CaesarState.value + paddingA);
                out[CaesarState.index] -= decodeOffset;
                CaesarState.index++;
            }
            // Rotates left by paddingC. For abcd with paddingC 1, the result is bcda.
            if (paddingC > 0) {
                CaesarState.shift = paddingC;
                final char[] buffer = new char[paddingD];
                System.arraycopy(out, 0, buffer, 0, paddingD);
                System.arraycopy(buffer, 0, out, paddingD - CaesarState.shift, CaesarState.shift);
                System.arraycopy(buffer, CaesarState.shift, out, 0, paddingD - CaesarState.shift);
            }
            // Reversal follows rotation: bcda reversed is adcb.
            if (paddingB) {
                final char[] reversed = new char[paddingD];
                CaesarState.index = 0;
                while (CaesarState.index < paddingD) {
                    reversed[CaesarState.index] = out[(paddingD - CaesarState.index) - 1];
                    CaesarState.index++;
                }
                return new String(reversed);
            }
        }
        return new String(out);
    }

    /**
     * A null reporter, such as after destroy, and a reporter that is not ready both lead to the
     * failure callback. Only a ready reporter yields success.
     */
    @Override
    public final void run() {
        int i = callCounter + 37;
        callIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = AdQualityController.getReporter(this.parent.controller) != null ? 81 : 28;
            int i2 = 0;
            if (i1 == 81) {
                int i3 = callCounter + 9;
                callIndex = i3 % 128;
                if ((i3 % 2 == 0 ? 1 : 0) == 1) {
                    AdQualityController.getReporter(this.parent.controller).isReady();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if (AdQualityController.getReporter(this.parent.controller).isReady()) {
                    this.parent.controller.getInitListener().adQualitySdkInitSuccess();
                    int i4 = callIndex + 43;
                    callCounter = i4 % 128;
                    if ((i4 % 2 != 0 ? 1 : i2) == 0) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            this.parent.controller.getInitListener()
                    .adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                    decodeString(93 - (ViewConfiguration.getKeyRepeatDelay() >> 16), false, 53 - (KeyEvent.getMaxKeyCode() >> 16),
                    Drawable.resolveOpacity(0, 0) + 44,
                    "")
                    .intern());
            return;
        }
        AdQualityController.getReporter(this.parent.controller);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
