/*
 * Callback task that checks the stored token against SdkConfig under a decoded name. When the
 * check fails, it asks AdQualityManager to retry initialization for the owner's manager.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

public final class ConfigCheckTask implements AdCallbackListener {
	public static int counter;
	/**
	 * Multiplied by each position's offset inside decrypt; the char cast keeps only the low 16
	 * bits of the product.
	 */
	public static long cipherKey = 2320126147289100462L;
	public static int state = 1;
	public SdkInitFlow owner;
	public String token;

	public ConfigCheckTask(SdkInitFlow owner, String token) {

		this.owner = owner;

		this.token = token;
	}

	// The first four decoded chars act as a rolling key for the rest.
	public static String decrypt(String encodedString, int seed) {
		char[] encoded = encodedString != null ? encodedString.toCharArray() : null;
		// CipherLock's index and offset are shared static cursors, so decoding holds its lock.
		synchronized (CipherLock.lock) {
			char[] decoded = CipherLock.prepare(cipherKey, encoded, seed);
			// Chars 0 to 3 form the key and are left out of the result. Each later char is XORed
			// with key char position % 4 and with offset × cipherKey; for example, position 6 uses
			// key char 2 and offset 2.
			CipherLock.index = 4;
			while (CipherLock.index < decoded.length) {
				CipherLock.offset = CipherLock.index - 4;
				int position = CipherLock.index;
				decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ CipherLock.offset * cipherKey);
				CipherLock.index++;
			}
			return new String(decoded, 4, decoded.length - 4);
		}
	}

	@Override
	public final void execute() {
		int next = counter + 15;
		state = next % 128;
		int parity = next % 2;
		// A false result from check triggers retryInit on the owner's manager.
		if (!SdkConfig.getInstance().check(decrypt("", TextUtils.getTrimmedLength("")).intern(), this.token)) {
			AdQualityManager.retryInit(this.owner.owner);
			int afterRetry = state + 59;
			counter = afterRetry % 128;
			int retryParity = afterRetry % 2;
		}
		int after = counter + 13;
		state = after % 128;
		if (after % 2 != 0) {
			return;
		}
		throw null;
	}
}
