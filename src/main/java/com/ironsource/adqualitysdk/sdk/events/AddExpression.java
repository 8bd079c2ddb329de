/*
 * Evaluates an addition node. Both operands are evaluated with the same callback and options. The
 * two values are joined as text if either one is a String. Otherwise they are added as numbers in
 * the widest type present: double, then long, then int. getName builds the node's name with
 * decryptBlocks, which runs a 16-round block decode over the static keys array using the
 * BlockCipher fields under BlockCipher.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

/**
 * Represents add (+) expression
 */
public final class AddExpression extends BinaryOperation {

    public static int lastIndex = 0;
    public static int nextIndex = 1;

    public AddExpression(Expression left, Expression right, SourceLocation location) {
        super(left, right, location);
    }

    @Override
    public final String getName() {
        nextIndex = (lastIndex + 9) % 128;
        // The decoded length passed in is one more than the scroll bar fade duration shifted right
        // by 16 bits.
        String decryptBlocks = decryptBlocks(new int[]{587631066, 1885452798}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern();
        lastIndex = (nextIndex + 49) % 128;
        if (lastIndex % 2 != 0) {
            throw null;
        }
        return decryptBlocks;
    }

    @Override
    public final EvalResult compute(Callback callback, EvalOptions opt) {
        nextIndex = (lastIndex + 19) % 128;
        EvalResult leftResult;
        EvalResult rightResult;
        concat:
        {
            if (nextIndex % 2 == 0) {
                leftResult = left().evaluate(callback, opt);
                rightResult = right().evaluate(callback, opt);
                boolean leftIsString = leftResult.getValue() instanceof String;
                int i = 60 / 0;
                if (leftIsString) {
                    break concat;
                }
            } else {
                // Both operands are evaluated, left first, before any type check, so the right
                // side's effects happen even when the result ends up as concatenation.
                leftResult = left().evaluate(callback, opt);
                rightResult = right().evaluate(callback, opt);
                if (leftResult.getValue() instanceof String) {
                    break concat;
                }
            }
            // Reached only when the left value is not a String; a String on the right still leads
            // to concatenation.
            if (!(rightResult.getValue() instanceof String)) {
                Number leftNumber = leftResult.toNumber();
                Number rightNumber = rightResult.toNumber();

                // A Double on either side makes the whole sum a double, e.g. Integer 2 plus Double
                // 0.5 gives 2.5.
                if (leftNumber instanceof Double || rightNumber instanceof Double) {
                    return new EvalResult(leftNumber.doubleValue() + rightNumber.doubleValue());
                }

                // With neither side Double nor Long, both are reduced with intValue, so int
                // overflow wraps: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                if (!(leftNumber instanceof Long) && !(rightNumber instanceof Long)) {
                    EvalResult evalResult = new EvalResult(leftNumber.intValue() + rightNumber.intValue());
                    nextIndex = (lastIndex + 89) % 128;
                    if (nextIndex % 2 != 0) {
                        return evalResult;
                    }
                    throw null;
                }

                // At least one side is Long, so both are widened, e.g. Long 3 plus Integer 4 gives
                // 7L.
                return new EvalResult(leftNumber.longValue() + rightNumber.longValue());
            }
        }
        // Concatenating through "" turns a null value into the text "null", so "a" plus null gives
        // "anull" and "a" plus 1 gives "a1".
        return new EvalResult(leftResult.getValue() + "" + rightResult.getValue());
    }

    /**
     * Round keys read by decryptBlocks, which clones them on each call so reverseKeys only ever
     * works on the copy.
     */
    public static int[] keys = {};

    /***
     * Decrypts a block-encoded string.
     *
     * @param arrayWithExpData encrypted blocks, two ints per block
     * @param deCryptoSize number of characters to return
     * @return decrypted String
     */
    public static String decryptBlocks(int[] arrayWithExpData, int deCryptoSize) {
        // The whole decode holds the lock because BlockCipher.index, left and right are static
        // fields shared by every caller.
        synchronized (BlockCipher.LOCK) {
            char[] str = new char[4];
            // Each two-int block yields four chars, so the buffer is twice the input length.
            final char[] deCrypted = new char[arrayWithExpData.length << 1];
            final int[] keysClone = keys.clone();

            BlockCipher.index = 0;
            while (BlockCipher.index < arrayWithExpData.length) {
                // Each int is split into its high and low 16-bit chars, which are then rejoined
                // into the 32-bit left and right halves.
                str[0] = (char) (arrayWithExpData[BlockCipher.index] >> 16);
                str[1] = (char) arrayWithExpData[BlockCipher.index];
                str[2] = (char) (arrayWithExpData[BlockCipher.index + 1] >> 16);
                str[3] = (char) arrayWithExpData[BlockCipher.index + 1];
                BlockCipher.left = (str[0] << 16) + str[1];
                BlockCipher.right = (str[2] << 16) + str[3];

                BlockCipher.reverseKeys(keysClone);


                // Sixteen rounds: left is xored with round key i, right becomes feistel(left) xor
                // right, then the halves swap.
                for (int i = 0; i < 16; i++) {
                    BlockCipher.left ^= keysClone[i];
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left) ^ BlockCipher.right;
                    int temp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = temp;
                }

                // Undoes the final round's swap, then xors in keys 16 and 17, so the key array
                // needs at least 18 entries.
                int temp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = temp;
                BlockCipher.right ^= keysClone[16];
                BlockCipher.left ^= keysClone[17];
                // The unsigned shift keeps the sign bit from spreading into the high char.
                str[0] = (char) (BlockCipher.left >>> 16);
                str[1] = (char) BlockCipher.left;
                str[2] = (char) (BlockCipher.right >>> 16);
                str[3] = (char) BlockCipher.right;
                BlockCipher.reverseKeys(keysClone);
                deCrypted[BlockCipher.index << 1] = str[0];
                deCrypted[(BlockCipher.index << 1) + 1] = str[1];
                deCrypted[(BlockCipher.index << 1) + 2] = str[2];
                deCrypted[(BlockCipher.index << 1) + 3] = str[3];

                BlockCipher.index += 2;
            }

            // deCryptoSize trims the padded buffer; a value above twice the input length makes the
            // String constructor throw IndexOutOfBoundsException.
            return new String(deCrypted, 0, deCryptoSize);

        }

    }
}
