package app.misc;

import net.lingala.zip4j.crypto.PBKDF2.MacBasedPRF;
import net.lingala.zip4j.crypto.PBKDF2.PBKDF2Engine;
import net.lingala.zip4j.crypto.PBKDF2.PBKDF2Parameters;
import net.lingala.zip4j.crypto.engine.AESEngine;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.enums.AesKeyStrength;

/**
 * Zip AES key derivation helper functions.
 */
public abstract class AesKeyDeriver
{
	/**
	 * AES key derivation
	 *
	 * @param saltBytes a byte array for the generated salt
	 * @param password  the password
	 * @param aesKeyStrength the AES key strength
	 * @return a byte array containing the key material: key length plus MAC length
	 *         plus 2 bytes for the password verifier at the end.
	 * @throws ZipException if the derived key has the wrong length
	 */
	public static byte[] deriveKeyMaterial(byte[] saltBytes, char[] password, AesKeyStrength aesKeyStrength)
			throws ZipException
	{
		// The iteration count is fixed and shared with every caller; changing it gives different
		// key material for the same password and salt, so the verifier and MAC no longer match
		// data written before.
		final int fixedIterationCount = 1000;
		PBKDF2Parameters parameters = new PBKDF2Parameters("HmacSHA1", "ISO-8859-1", saltBytes, fixedIterationCount);
		PBKDF2Engine generator = new PBKDF2Engine(parameters);

		int keyLength = aesKeyStrength.getKeyLength();
		int macLength = aesKeyStrength.getMacLength();
		// The layout is key bytes, then MAC key bytes, then 2 verifier bytes; for example a
		// 32-byte key and a 32-byte MAC key ask for 66 bytes.
		int keyDataLength = keyLength + macLength + 2;

		// Generated keys = key length + MAC length + 2 byte password verifier
		byte[] derived = generator.deriveKey(password, keyDataLength, false);
		// A null or short result is rejected here so the slicing helpers below never read past the
		// end of the block.
		if (derived == null || derived.length != keyDataLength)
			throw new ZipException(String.format("Derived Key invalid for Key Length [%d] MAC Length [%d]", keyLength, macLength));
		return derived;
	}

	/**
	 * Password verifier is the 2 bytes after the Key and MAC.
	 *
	 * @param keyBlock          a byte array containing the key material.
	 * @param aesKeyStrength the key strength
	 */
	public static byte[] getPasswordVerifier(byte[] keyBlock, AesKeyStrength aesKeyStrength)
	{
		byte[] pwdVerifierBytes = new byte[2];
		// The verifier starts right after key and MAC; with 32 + 32 it is bytes 64 and 65.
		System.arraycopy(keyBlock, aesKeyStrength.getKeyLength() + aesKeyStrength.getMacLength(),
				pwdVerifierBytes, 0, 2);
		return pwdVerifierBytes;
	}

	/**
	 * Initialise a cipher from the derived key
	 *
	 * @param keyBytes a byte array containing the key material.
	 * @param aesKeyStrength   the key strength
	 */
	public static AESEngine getAesKey(byte[] keyBytes, AesKeyStrength aesKeyStrength)
			throws ZipException
	{
		byte[] aesKeyBytes = new byte[aesKeyStrength.getKeyLength()];
		System.arraycopy(keyBytes, 0, aesKeyBytes, 0, aesKeyBytes.length);
		AESEngine aesKey = new AESEngine(aesKeyBytes);
		return aesKey;
	}

	/**
	 * Initialise the MAC from the derived key
	 *
	 * @param keyBytes a byte array containing the key material.
	 * @param aesKeyStrength the key strength
	 */
	public static MacBasedPRF getHmacKey(byte[] keyBytes, AesKeyStrength aesKeyStrength)
	{
		byte[] aesKeyBytes = new byte[aesKeyStrength.getMacLength()];
		// The MAC key starts where the AES key ends, at offset keyLength.
		System.arraycopy(keyBytes, aesKeyStrength.getKeyLength(), aesKeyBytes, 0, aesKeyBytes.length);
		MacBasedPRF hmac = new MacBasedPRF("HmacSHA1");
		hmac.init(aesKeyBytes);
		return hmac;
	}

	/**
	 * A little-endian int is put in the counter, then it is zero padded
	 *
	 * @param counterBlock byte array to fill
	 */
	public static void fillCounterBlock(byte[] counterBlock, int value)
	{
		// Just handle the first 4 bytes of the 16 allocated
		counterBlock[0] = (byte)(value);
		counterBlock[1] = (byte)(value >> 8);
		counterBlock[2] = (byte)(value >> 16);
		counterBlock[3] = (byte)(value >> 24);
		// Bytes 4 to 15 are cleared, so counterBlock must hold at least 16 bytes; for example
		// value 258 gives 02 01 00 00 followed by twelve zeros.
		for (int i = 4; i <= 15; i++)
			counterBlock[i] = 0;
	}
}
