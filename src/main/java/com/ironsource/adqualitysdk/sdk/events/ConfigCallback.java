/*
 * Completion callback for the configuration request that StartInitTask makes. Once configuration
 * is in, it reloads the ad states into the controller, logs, and activates any pending ads whose
 * states now allow it. decryptString decodes its log strings with the same block routine the
 * controller uses, keyed by keyBuffer.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public final class ConfigCallback implements Action {
    public static int callCounter;
    public static int callIndex = 1;
    /**
     * Key schedule copied on each decryptString call. The rounds use entries 0 through 15 and the
     * final step uses 16 and 17, so it needs at least 18 entries.
     */
    public static int[] keyBuffer = {};
    public StartInitTask parent;

    public ConfigCallback(StartInitTask parent) {
        this.parent = parent;
    }

    // Decodes a block-encrypted string with the key schedule held in keyBuffer.
    public static String decryptString(int[] key, int length) {
        // key must hold an even number of ints. Each pair becomes four chars, and only the first
        // length chars are returned; BlockCipher fields are static, hence the lock.
        synchronized (BlockCipher.lock) {
            final char[] enchars = new char[4];
            final char[] pos = new char[key.length << 1];
            final int[] pads = keyBuffer.clone();
            BlockCipher.pos = 0;
            while (true) {
                int index = BlockCipher.pos;
                if (index >= key.length) {
                    return new String(pos, 0, length);
                }
                enchars[0] = (char) (key[index] >> 16);
                enchars[1] = (char) key[index];
                enchars[2] = (char) (key[index + 1] >> 16);
                index++;
                enchars[3] = (char) key[index];
                BlockCipher.left = (enchars[0] << 16) + enchars[1];
                BlockCipher.right = (enchars[2] << 16) + enchars[3];
                BlockCipher.expandKey(pads);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= pads[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ pads[16];
                BlockCipher.left ^= pads[17];
                int leftValue = BlockCipher.left;
                enchars[0] = (char) (leftValue >>> 16);
                enchars[1] = (char) leftValue;
                int rightValue = BlockCipher.right;
                enchars[2] = (char) (rightValue >>> 16);
                enchars[3] = (char) rightValue;
                BlockCipher.expandKey(pads);
                int position = BlockCipher.pos;
                pos[position << 1] = enchars[0];
                pos[(position << 1) + 1] = enchars[1];
                pos[(position << 1) + 2] = enchars[2];
                pos[(position << 1) + 3] = enchars[3];
                BlockCipher.pos = position + 2;
            }
        }
    }

    /**
     * States are replaced before processAds runs, so isAdAvailable sees the fresh configuration
     * when choosing which ads to activate.
     */
    @Override
    public final void onInit() {
        int i = callIndex + 117;
        callCounter = i % 128;
        int i1 = i % 2;
        final SdkConfig instance = SdkConfig.getInstance();
        AdQualityController.setAdStates(this.parent.controller, instance.getAdStates());
        Logger.logInfo(decryptString(new int[]{}, 16 - TextUtils.indexOf("", "")).intern(),
                decryptString(new int[]{}, Drawable.resolveOpacity(0, 0) + 32).intern());
        AdQualityController.processAds(this.parent.controller);
        int i2 = callCounter + 25;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
    }
}
