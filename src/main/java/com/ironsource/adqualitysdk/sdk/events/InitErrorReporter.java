/*
 * Handles two SdkConfig.Listener failures, a config load timeout and a missing network connection,
 * by reporting the matching ISAdQualityInitError to AdQualityManager with a decoded message. The
 * message comes from decrypt, which maps char pairs through a square lookup table. Each handler
 * chooses decrypt's length and shift in one of two branches, picked by the parity of a shared
 * counter. Each branch computes those values from Android calls.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

public final class InitErrorReporter
        implements SdkConfig.Listener
{   public static int lastState;
    public SdkInitFlow owner;
    /**
     * decrypt reads this row by row as a grid whose side is base, with indexes up to base × base −
     * 1.
     */
    public static char[] alphabet = {};
	public static char base = 5;
	public static int index = 1;

	public InitErrorReporter(SdkInitFlow owner) {
		this.owner = owner;
	}

    // Decodes char pairs against a square lookup table of side "base".
    public static String decrypt(String encoded, int length, byte shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;

        synchronized (DecodeTables.lock) {
            char[] table = alphabet;
            char size = base;
            char[] decoded = new char[length];
            // An odd length decodes its last char alone by subtracting shift; for example, length
            // 5 decodes index 4 this way, then pairs 0-1 and 2-3.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }

            if (length > 1) {
                DecodeTables.index = 0;

                while (DecodeTables.index < length) {
                    DecodeTables.char1 = source[DecodeTables.index];
                    DecodeTables.char2 = source[DecodeTables.index + 1];
                    // A pair of identical chars is not looked up in the table; both chars just
                    // have shift subtracted.
                    if (DecodeTables.char1 == DecodeTables.char2) {
                        decoded[DecodeTables.index] = (char) (DecodeTables.char1 - shift);
                        decoded[DecodeTables.index + 1] = (char) (DecodeTables.char2 - shift);
                    } else {
                        // Each char names a grid cell, with char / size as the row and char % size
                        // as the column; with size 5, char 7 gives row 1, column 2.
                        DecodeTables.row1 = DecodeTables.char1 / size;
                        DecodeTables.col1 = DecodeTables.char1 % size;
                        DecodeTables.row2 = DecodeTables.char2 / size;
                        DecodeTables.col2 = DecodeTables.char2 % size;
                        // Same column: each char takes the cell one row up and wraps around.
                        // Adding size − 1 before % keeps the row non-negative, so with size 5, row
                        // 0 becomes row 4.
                        if (DecodeTables.col1 == DecodeTables.col2) {
                            DecodeTables.row1 = (DecodeTables.row1 + size - 1) % size;
                            DecodeTables.row2 = (DecodeTables.row2 + size - 1) % size;
                            int first = DecodeTables.row1 * size + DecodeTables.col1;
                            int second = DecodeTables.row2 * size + DecodeTables.col2;
                            int position = DecodeTables.index;
                            decoded[position] = table[first];
                            decoded[position + 1] = table[second];
                        } else if (DecodeTables.row1 == DecodeTables.row2) {
                            DecodeTables.col1 = (DecodeTables.col1 + size - 1) % size;
                            DecodeTables.col2 = (DecodeTables.col2 + size - 1) % size;
                            int first = DecodeTables.row1 * size + DecodeTables.col1;
                            int second = DecodeTables.row2 * size + DecodeTables.col2;
                            int position = DecodeTables.index;
                            decoded[position] = table[first];
                            decoded[position + 1] = table[second];
                        } else {
                            int first = DecodeTables.row1 * size + DecodeTables.col2;
                            int second = DecodeTables.row2 * size + DecodeTables.col1;
                            int position = DecodeTables.index;
                            decoded[position] = table[first];
                            decoded[position + 1] = table[second];
                        }
                    }

                    DecodeTables.index += 2;
                }
            }

            // The whole decoded array is used, so the char set before the loop for an odd length
            // is included.
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Both branches report CONFIG_LOAD_TIMEOUT; only decrypt's length and shift differ between
     * them.
     */
    @Override
    public final void onConfigLoadTimeout() {
        int next = index + 69;
        lastState = next % 128;
        AdQualityManager manager;
        ISAdQualityInitError error;
        int length;
        int shift;
        if (next % 2 != 0) {
            manager = this.owner.owner;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            // normalizeMetaState(1) returns 1, so the length here is 86 >>> 1, which is 43.
            length = 86 >>> KeyEvent.normalizeMetaState(1);
            shift = 0 % (ViewConfiguration.getFadingEdgeLength() - 0);
        } else {
            manager = this.owner.owner;
            error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            // normalizeMetaState(0) is 0, giving length 35, and a fading edge length below 65536
            // shifted right by 16 is 0, giving shift 41.
            length = KeyEvent.normalizeMetaState(0) + 35;
            shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 41;
        }
        // The byte cast keeps only the low 8 bits of shift before decrypt subtracts it.
        AdQualityManager.reportInitError(manager, error, decrypt("", length, (byte) shift).intern());
        int after = index + 13;
        lastState = after % 128;
        if (after % 2 != 0) {
            int trap = 19 / 0;
        }
    }

    @Override
	public final void onNoNetworkConnection() {
	       int next = index + 15;
	       lastState = next % 128;
	       AdQualityManager manager;
	       ISAdQualityInitError error;
	       int length;
	       int shift;
	       if (next % 2 != 0) {
	    	   manager = this.owner.owner;
	    	   error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
	    	   long threadTime = SystemClock.currentThreadTimeMillis();
	    	   // The nested ternary compares against −1 and yields 1 for any thread time above −1,
	    	   // so a non-negative reading gives length 58 here and 21 in the other branch.
	    	   length = 59 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
	    	   // Java uses only the low five bits of an int shift count, so >>> 113 acts as >>>
	    	   // 17.
	    	   shift = 60 << (ViewConfiguration.getJumpTapTimeout() >>> 113);
	       } else {
	    	   manager = this.owner.owner;
	    	   error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
	    	   long threadTime = SystemClock.currentThreadTimeMillis();
	    	   length = 22 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
	    	   // A jump tap timeout below 65536 shifted right by 16 is 0, so the shift is 119.
	    	   shift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 119;
	       }
	       AdQualityManager.reportInitError(manager, error, decrypt("", length, (byte) shift).intern());

	       int after = lastState + 67;
	       index = after % 128;
	       if (after % 2 == 0) {
	    	   int trap = 17 / 0;
	       }
	    }

}
