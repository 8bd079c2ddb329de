/*
 * Range-codes an LZMA stream from the decisions of a subclass. findMatchLength picks the next
 * operation by setting curOp and returning its length, and encodeNext writes the matching isMatch,
 * isRep, literal, length and distance bits. create chooses the fast or normal subclass by mode.
 * decodeChunk and decodeAll first emit the opening literal through findMatch, then loop encodeNext
 * until input or a limit runs out. Distance, alignment and length price tables expire after a set
 * number of uses and are rebuilt by updatePrices for cost estimates. readOffset links the match
 * finder's position to the byte being encoded.
 */
package app.misc;

import java.io.IOException;
import java.lang.reflect.Array;

public abstract class LzmaEncoder extends CoderBase {
    /**
     * Uses left before alignPrices is rebuilt; each match in a slot of 14 or more spends one, and
     * 0 forces a rebuild on the next updatePrices.
     */
    public int alignPriceCount = 0;
    public final int[] alignPrices;
    /**
     * Operation for the next encodeNext: -1 is a literal, 0 to 3 repeats that reps entry, and 4 or
     * more is a normal match at distance curOp - 4, so 5 encodes distance 1.
     */
    public int curOp;
    /**
     * Normal matches left before distPrices and posSlotPrices are rebuilt; encodeMatch spends one
     * each.
     */
    public int distPriceCount = 0;
    /**
     * Full price of slot plus footer for each of 4 distance states and distances 0 to 127; larger
     * distances are priced from posSlotPrices and alignPrices instead.
     */
    public final int[][] distPrices;
    /**
     * How far the match finder has moved past the byte being encoded, minus one, so -1 means no
     * lookahead. advanceWindow and advanceInput raise it, and encodeNext lowers it by the encoded
     * length. getByte(readOffset) is the current byte and getByte(readOffset + 1) the one before
     * it.
     */
    public int readOffset;
    /**
     * Count of bytes encoded; decodeChunk stops once it passes its limit.
     */
    public int nowPos;
    public final RangeEncoder rangeEncoder;
    public final MatchFinder matchFinder;
    public final int posBits;
    public final LiteralEncoder literalCoder;
    public final LengthEncoder matchLenCoder;
    public final LengthEncoder repLenCoder;
    /**
     * Slots needed to reach the largest distance, dictionarySize - 1.
     */
    public final int numPosSlots;
    /**
     * Per distance state, the price of each slot; slots from 14 up also include their direct bits.
     */
    public final int[][] posSlotPrices;

    public abstract int findMatchLength();

    public LzmaEncoder(RangeEncoder rangeEncoder, MatchFinder matchFinder, int literalContextBits, int literalPosBits, int posStateBits, int dictionarySize, int matchLenSpec) {
        super(posStateBits);
        this.distPrices = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, 4, 128);
        this.alignPrices = new int[16];
        this.curOp = 0;
        this.readOffset = -1;
        this.nowPos = 0;
        this.rangeEncoder = rangeEncoder;
        this.matchFinder = matchFinder;
        this.posBits = matchLenSpec;
        this.literalCoder = new LiteralEncoder(literalContextBits, literalPosBits);
        this.matchLenCoder = new LengthEncoder(posStateBits, matchLenSpec);
        this.repLenCoder = new LengthEncoder(posStateBits, matchLenSpec);
        // Example: a dictionary of 1 << 20 gives getPosSlot(1048575) = 2 * 19 + 1 = 39, so 40
        // slots.
        this.numPosSlots = getPosSlot(dictionarySize - 1) + 1;
        this.posSlotPrices = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, 4, this.numPosSlots);
        // Runs last because reset uses the literal and length coders created above; with
        // readOffset at -1 it leaves nowPos at 0.
        reset();
    }

    public static RangeEncoder getRangeEncoder(LzmaEncoder lzmaEncoder) {
        return lzmaEncoder.rangeEncoder;
    }

    public final void fillAlignPrices() {
        // Sixteen alignment-coded matches may use these prices before they expire.
        this.alignPriceCount = 16;
        // Each entry is the reverse bit-tree price of one value of the low four distance bits.
        for (int i = 0; i < 16; i++) {
            this.alignPrices[i] = RangeEncoder.getReverseBitTreePrice(super.alignCoder, i);
        }
    }

    public final void fillDistPrices() {
        // The tables stay valid for 128 normal matches.
        this.distPriceCount = 128;
        for (int i = 0; i < 4; i++) {
            for (int slot = 0; slot < this.numPosSlots; slot++) {
                this.posSlotPrices[i][slot] = RangeEncoder.getBitTreePrice(super.posSlotCoders[i], slot);
            }
            // Slots from 14 upwards also pay for their direct bits.
            for (int slot = 14; slot < this.numPosSlots; slot++) {
                int[] slotPrices = this.posSlotPrices[i];
                // Example: slot 14 has (14 >>> 1) - 1 = 6 footer bits; the low 4 go through the
                // align coder, so 2 are direct bits.
                slotPrices[slot] = slotPrices[slot] + RangeEncoder.getDirectBitsPrice(((slot >>> 1) - 1) - 4);
            }
            // Distances 0 to 3 are their own slots and have no footer bits, so the slot price is
            // the full price.
            for (int dist = 0; dist < 4; dist++) {
                this.distPrices[i][dist] = this.posSlotPrices[i][dist];
            }
        }
        // dist runs on without gaps from 4 through slots 4 to 13, one value per probability in
        // each slot's reverse tree.
        int dist = 4;
        for (int slot = 4; slot < 14; slot++) {
            // Lowest distance of the slot: slot 6 gives 2 << 2 = 8, slot 7 gives 3 << 2 = 12.
            int base = ((slot & 1) | 2) << ((slot >>> 1) - 1);
            short[][] encoders = this.posEncoders;
            int index = slot - 4;
            int count = encoders[index].length;
            for (int j = 0; j < count; j++) {
                // The footer is the offset from the slot's base, priced with the slot's own
                // reverse tree and added to the slot price for each distance state.
                int price = RangeEncoder.getReverseBitTreePrice(this.posEncoders[index], dist - base);
                for (int distState = 0; distState < 4; distState++) {
                    this.distPrices[distState][dist] = this.posSlotPrices[distState][slot] + price;
                }
                dist++;
            }
        }
    }

    // Twice the index of the highest set bit plus the bit right below it.
    public static int getPosSlot(int i) {
        // Distances 0 to 4 map to themselves; negatives fall through, so the -1 of the end marker,
        // with all bits set, lands in slot 63.
        if (i <= 4 && i >= 0) {
            return i;
        }
        int shifted;
        int bitIndex;
        // Binary search for the highest set bit: each test shifts the value left when its top part
        // is empty and lowers bitIndex to match.
        if ((i & 0xFFFF0000) == 0) {
            shifted = i << 16;
            bitIndex = 15;
        } else {
            bitIndex = 31;
            shifted = i;
        }
        if ((shifted & 0xFF000000) == 0) {
            shifted <<= 8;
            bitIndex -= 8;
        }
        if ((shifted & 0xF0000000) == 0) {
            shifted <<= 4;
            bitIndex -= 4;
        }
        if ((shifted & 0xC0000000) == 0) {
            shifted <<= 2;
            bitIndex -= 2;
        }
        if ((shifted & 0x80000000) == 0) {
            bitIndex--;
        }
        // Example: 100 is 1100100, with highest bit 6 and the bit below it 1, giving slot 13.
        return (bitIndex << 1) + ((i >>> (bitIndex - 1)) & 1);
    }

    public static LzmaEncoder create(RangeEncoder rangeEncoder, int literalContextBits, int literalPosBits, int posStateBits, int mode, int dictionarySize, int extraSizeBefore, int niceLength, int matchFinderType, int depthLimit, BufferCache cache) {
        // Mode 1 builds the fast encoder, mode 2 the normal one, and any other value throws
        // IllegalArgumentException.
        if (mode != 1) {
            if (mode != 2) {
                throw new IllegalArgumentException();
            }
            return new NormalLzmaEncoder(rangeEncoder, literalContextBits, literalPosBits, posStateBits, dictionarySize, extraSizeBefore, niceLength, matchFinderType, depthLimit, cache);
        }
        return new FastLzmaEncoder(rangeEncoder, literalContextBits, literalPosBits, posStateBits, dictionarySize, extraSizeBefore, niceLength, matchFinderType, depthLimit, cache);
    }

    public void updatePrices() {
        // Only expired tables are rebuilt; each length coder refreshes only the position states
        // whose own counter ran out.
        if (this.distPriceCount <= 0) {
            fillDistPrices();
        }
        if (this.alignPriceCount <= 0) {
            fillAlignPrices();
        }
        this.matchLenCoder.updatePrices();
        this.repLenCoder.updatePrices();
    }

    @Override // app.misc.CoderBase
    public void reset() {
        // Clears the coder probabilities and forces every price table to rebuild on next use.
        super.reset();
        this.literalCoder.resetCoders();
        this.matchLenCoder.reset();
        this.repLenCoder.reset();
        this.distPriceCount = 0;
        this.alignPriceCount = 0;
        // Bytes still in lookahead are counted into nowPos before readOffset drops back to -1.
        this.nowPos += this.readOffset + 1;
        this.readOffset = -1;
    }

    // Encodes while the position and the pending output stay below their limits.
    public boolean decodeChunk() {
        // Returns true when a limit stopped the loop and false when input ran out; an IOException
        // is rethrown as an Error.
        try {
            // Once the match finder reports it has started, findMatch is not called again, so the
            // opening literal is written only once.
            if (this.matchFinder.isStarted() || findMatch()) {
                while (this.nowPos <= 2096879 && this.rangeEncoder.getPendingSize() <= 65510) {
                    if (!encodeNext()) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        } catch (IOException e) {
            throw new Error();
        }
    }

    public void decodeAll() throws IOException {
        // Encodes until encodeNext finds too little data, with no position or output limit.
        if (this.matchFinder.isStarted() || findMatch()) {
            while (encodeNext()) {
            }
        }
    }

    // Encodes the first byte as a plain literal.
    public final boolean findMatch() throws IOException {
        // With no input at all nothing is written and false is returned.
        if (!this.matchFinder.hasEnoughData(0)) {
            return false;
        }
        advanceWindow(1);
        // The first byte has no history, so isMatch is coded as 0 at position state 0 and the
        // literal uses subcoder 0 with no previous byte for context.
        this.rangeEncoder.encodeBit(super.isMatch[this.state.get()], 0, 0);
        this.literalCoder.encodeLiteralPlain();
        // Moving one byte ahead raised readOffset to 0; encoding that byte brings it back to -1.
        this.readOffset--;
        this.nowPos++;
        return true;
    }

    public void writeEndMarker() throws IOException {
        // The marker is a normal match of length 2 at distance -1, whose slot 63 footer bits are
        // all ones.
        int posState = (this.matchFinder.getPos() - this.readOffset) & this.posMask;
        this.rangeEncoder.encodeBit(super.isMatch[this.state.get()], posState, 1);
        this.rangeEncoder.encodeBit(super.isRep, this.state.get(), 0);
        encodeMatch(-1, 2, posState);
    }

    public final boolean encodeNext() throws IOException {
        // Returns false, encoding nothing, when the match finder lacks data at offset readOffset +
        // 1.
        if (!this.matchFinder.hasEnoughData(this.readOffset + 1)) {
            return false;
        }
        // Sets curOp for this step, which is read only after this call.
        int length = findMatchLength();
        int posState = (this.matchFinder.getPos() - this.readOffset) & this.posMask;
        if (this.curOp == -1) {
            this.rangeEncoder.encodeBit(super.isMatch[this.state.get()], posState, 0);
            this.literalCoder.encodeLiteral();
        } else {
            this.rangeEncoder.encodeBit(super.isMatch[this.state.get()], posState, 1);
            // The flag bits are written under the state from before the operation; each encode
            // method updates the state afterwards.
            if (this.curOp < 4) {
                this.rangeEncoder.encodeBit(super.isRep, this.state.get(), 1);
                encodeRepMatch(this.curOp, length, posState);
            } else {
                this.rangeEncoder.encodeBit(super.isRep, this.state.get(), 0);
                encodeMatch(this.curOp - 4, length, posState);
            }
        }
        // The encoded bytes leave the lookahead and count toward nowPos.
        this.readOffset -= length;
        this.nowPos += length;
        return true;
    }

    public final void encodeMatch(int dist, int len, int posState) throws IOException {
        // Callers have already written isMatch and isRep under the old state, so updating it first
        // affects only later symbols.
        this.state.updateMatch();
        this.matchLenCoder.encodeLength(len, posState);
        int posSlot = getPosSlot(dist);
        // The slot is coded in the tree for this length's distance state.
        this.rangeEncoder.encodeBitTree(super.posSlotCoders[CoderBase.getDistState(len)], posSlot);
        if (posSlot >= 4) {
            int footerBits = (posSlot >>> 1) - 1;
            // Example: distance 1000 is slot 19 with 8 footer bits and base 768, so the footer is
            // 232; its high part 14 goes as 4 direct bits and its low part 8 through the align
            // coder.
            int reduced = dist - (((posSlot & 1) | 2) << footerBits);
            if (posSlot < 14) {
                // Slots 4 to 13 code the whole footer with the slot's own reverse tree, e.g.
                // distance 100 in slot 13 has base 96 and footer 4.
                this.rangeEncoder.encodeReverseBits(this.posEncoders[posSlot - 4], reduced);
            } else {
                this.rangeEncoder.encodeDirectBits(reduced >>> 4, footerBits - 4);
                this.rangeEncoder.encodeReverseBits(super.alignCoder, reduced & 15);
                this.alignPriceCount--;
            }
        }
        int[] repsArr = super.reps;
        // The new distance goes to the front of reps and the oldest entry is dropped.
        repsArr[3] = repsArr[2];
        repsArr[2] = repsArr[1];
        repsArr[1] = repsArr[0];
        repsArr[0] = dist;
        this.distPriceCount--;
    }

    public final void encodeRepMatch(int rep, int len, int posState) throws IOException {
        // Rep 0 of length 1 is a short rep, marked by isRep0Long 0 with no length coded.
        if (rep == 0) {
            this.rangeEncoder.encodeBit(super.isRepG0, this.state.get(), 0);
            this.rangeEncoder.encodeBit(super.isRep0Long[this.state.get()], posState, len != 1 ? 1 : 0);
        } else {
            // The chosen distance is read before the shuffle below overwrites its entry.
            int dist = super.reps[rep];
            this.rangeEncoder.encodeBit(super.isRepG0, this.state.get(), 1);
            if (rep == 1) {
                this.rangeEncoder.encodeBit(super.isRepG1, this.state.get(), 0);
            } else {
                this.rangeEncoder.encodeBit(super.isRepG1, this.state.get(), 1);
                // isRepG2 is 0 for rep 2 and 1 for rep 3.
                this.rangeEncoder.encodeBit(super.isRepG2, this.state.get(), rep - 2);
                if (rep == 3) {
                    int[] repsArr = super.reps;
                    repsArr[3] = repsArr[2];
                }
                int[] repsArr2 = super.reps;
                repsArr2[2] = repsArr2[1];
            }
            // The chosen entry moves to the front and those before it move back one: rep 2 turns
            // [r0, r1, r2, r3] into [r2, r0, r1, r3], rep 3 into [r3, r0, r1, r2].
            int[] repsArr3 = super.reps;
            repsArr3[1] = repsArr3[0];
            repsArr3[0] = dist;
        }
        // Length 1 codes no length symbol and updates the state as a short rep.
        if (len == 1) {
            this.state.updateShortRep();
        } else {
            this.repLenCoder.encodeLength(len, posState);
            this.state.updateLongRep();
        }
    }

    /**
     * Price of the isMatch bit 1 that starts every match or rep.
     */
    public int getIsMatchPrice(CodingState codingState, int posState) {
        return RangeEncoder.getBitPrice(super.isMatch[codingState.get()][posState], 1);
    }

    /**
     * Adds the price of the isRep bit 1 that precedes a rep.
     */
    public int getIsRepPrice(int price, CodingState codingState) {
        return price + RangeEncoder.getBitPrice(super.isRep[codingState.get()], 1);
    }

    /**
     * Adds the price of the isRep bit 0 that encodeNext writes before a normal match.
     */
    public int getRep0Price(int price, CodingState codingState) {
        return price + RangeEncoder.getBitPrice(super.isRep[codingState.get()], 0);
    }

    /**
     * Price of the bits encodeRepMatch writes for a short rep: isRepG0 0 then isRep0Long 0.
     */
    public int getShortRepPrice(int price, CodingState codingState, int posState) {
        return price + RangeEncoder.getBitPrice(super.isRepG0[codingState.get()], 0) + RangeEncoder.getBitPrice(super.isRep0Long[codingState.get()][posState], 0);
    }

    /**
     * Total price of a rep of length len: isMatch, isRep, the rep selection bits and the rep
     * length.
     */
    public int getRepLenPrice(int rep, int len, CodingState codingState, int posState) {
        return getRepPairPrice(getIsRepPrice(getIsMatchPrice(codingState, posState), codingState), rep, codingState, posState) + this.repLenCoder.getPrice(len, posState);
    }

    /**
     * Mirrors the selection bits of encodeRepMatch: rep 0 costs isRepG0 0 and isRep0Long 1, rep 1
     * costs isRepG0 1 and isRepG1 0, and reps 2 and 3 cost isRepG0 1, isRepG1 1 and isRepG2 rep -
     * 2.
     */
    public int getRepPairPrice(int price, int rep, CodingState codingState, int posState) {
        return price + (rep == 0 ? RangeEncoder.getBitPrice(super.isRepG0[codingState.get()], 0) + RangeEncoder.getBitPrice(super.isRep0Long[codingState.get()][posState], 1) : RangeEncoder.getBitPrice(super.isRepG0[codingState.get()], 1) + (rep == 1 ? RangeEncoder.getBitPrice(super.isRepG1[codingState.get()], 0) : RangeEncoder.getBitPrice(super.isRepG1[codingState.get()], 1) + RangeEncoder.getBitPrice(super.isRepG2[codingState.get()], rep - 2)));
    }

    public int getMatchPrice(int price, int dist, int len, int posState) {
        // Adds the length price and then the distance price to the given price.
        int total = price + this.matchLenCoder.getPrice(len, posState);
        int distState = CoderBase.getDistState(len);
        // Below 128 the cached full price is used; otherwise the slot price, which includes the
        // direct bits, plus the align price, e.g. 1000 uses slot 19 and alignPrices[8].
        return dist < 128 ? total + this.distPrices[distState][dist] : total + this.posSlotPrices[distState][getPosSlot(dist)] + this.alignPrices[dist & 15];
    }

    public int getNowPos() {
        return this.nowPos;
    }

    public MatchFinder getInputWindow() {
        return this.matchFinder;
    }

    public void setInput(BufferCache cache) {
        this.matchFinder.setCache(cache);
    }

    /**
     * Moves the lookahead on by one and returns the match finder's matches there.
     */
    public Matches advanceInput() {
        this.readOffset++;
        return this.matchFinder.getMatches();
    }

    public void resetNowPos() {
        this.nowPos = 0;
    }

    /**
     * Keeps readOffset in step with the bytes the match finder is moved past.
     */
    public void advanceWindow(int count) {
        this.readOffset += count;
        this.matchFinder.skip(count);
    }

    public class LiteralEncoder extends CoderBase.LiteralCoder {
        public final LiteralSubcoder[] subcoders;

        public LiteralEncoder(int contextBits, int posBits) {
            super(contextBits, posBits);
            // One subcoder per context of previous-byte and position bits, e.g. 3 and 0 bits give
            // 8.
            this.subcoders = new LiteralSubcoder[1 << (contextBits + posBits)];
            int i = 0;
            while (true) {
                LiteralSubcoder[] subcoderArr = this.subcoders;
                if (i >= subcoderArr.length) {
                    return;
                }
                subcoderArr[i] = new LiteralSubcoder();
                i++;
            }
        }

        public void encodeLiteral() throws IOException {
            LzmaEncoder lzmaEncoder = LzmaEncoder.this;
            // The context comes from the previous byte, at offset readOffset + 1, and the position
            // of the byte being encoded.
            int index = getSubcoderIndex(lzmaEncoder.matchFinder.getByte(lzmaEncoder.readOffset + 1), LzmaEncoder.this.matchFinder.getPos() - LzmaEncoder.this.readOffset);
            this.subcoders[index].encodeLiteralBits();
        }

        public void encodeLiteralPlain() throws IOException {
            this.subcoders[0].encodeLiteralBits();
        }

        /**
         * Price of isMatch bit 0 plus the literal, with plain or matched pricing chosen by the
         * state just as encodeLiteralBits chooses its coding.
         */
        public int getLiteralPrice(int curByte, int matchByte, int prevByte, int pos, CodingState codingState) {
            int price = RangeEncoder.getBitPrice(LzmaEncoder.this.isMatch[codingState.get()][LzmaEncoder.this.posMask & pos], 0);
            int index = getSubcoderIndex(prevByte, pos);
            if (codingState.isLiteral()) {
                return price + this.subcoders[index].getPlainPrice(curByte);
            }
            return price + this.subcoders[index].getMatchedPrice(curByte, matchByte);
        }

        public void resetCoders() {
            int i = 0;
            while (true) {
                LiteralSubcoder[] subcoderArr = this.subcoders;
                if (i >= subcoderArr.length) {
                    return;
                }
                subcoderArr[i].reset();
                i++;
            }
        }

        public class LiteralSubcoder extends CoderBase.LiteralCoder.Subcoder {
            public LiteralSubcoder() {
                super();
            }

            public void encodeLiteralBits() throws IOException {
                LzmaEncoder lzmaEncoder = LzmaEncoder.this;
                // The set bit 256 marks the tree root; the loop codes the byte's 8 bits from the
                // top, each under node symbol >>> 8, and ends when that bit reaches 65536. For
                // 0x41 the first node is 1 with bit 0, the second node 2 with bit 1.
                int symbol = lzmaEncoder.matchFinder.getByte(lzmaEncoder.readOffset) | 256;
                if (LzmaEncoder.this.state.isLiteral()) {
                    do {
                        int index = symbol >>> 8;
                        int bit = (symbol >>> 7) & 1;
                        symbol <<= 1;
                        LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBit(super.probs, index, bit);
                    } while (symbol < 65536);
                } else {
                    // Matched literal: the byte at rep0 steers the probabilities while its bits agree.
                    LzmaEncoder lzmaEncoder2 = LzmaEncoder.this;
                    // Byte at distance reps[0] back from the current one.
                    int matchByte = lzmaEncoder2.matchFinder.getByte(lzmaEncoder2.reps[0] + 1 + lzmaEncoder2.readOffset);
                    int offset = 256;
                    do {
                        matchByte <<= 1;
                        // While offset is 256 the index lands at 256 or 512 plus the node, by the
                        // match byte's bit; after the first differing bit offset becomes 0 and
                        // coding falls back to the plain nodes.
                        int index = (matchByte & offset) + offset + (symbol >>> 8);
                        int bit = (symbol >>> 7) & 1;
                        LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBit(super.probs, index, bit);
                        symbol <<= 1;
                        offset &= ~(matchByte ^ symbol);
                    } while (symbol < 65536);
                }
                // Runs after the bits so they were coded under the old state.
                LzmaEncoder.this.state.updateLiteral();
            }

            /**
             * Same walk as matched encoding, summing bit prices instead of writing bits.
             */
            public int getMatchedPrice(int curByte, int matchByte) {
                int offset = 256;
                int symbol = curByte | 256;
                int price = 0;
                do {
                    matchByte <<= 1;
                    int index = (matchByte & offset) + offset + (symbol >>> 8);
                    int bit = (symbol >>> 7) & 1;
                    price += RangeEncoder.getBitPrice(super.probs[index], bit);
                    symbol <<= 1;
                    offset &= ~(matchByte ^ symbol);
                } while (symbol < 65536);
                return price;
            }

            /**
             * Same walk as plain encoding, summing bit prices.
             */
            public int getPlainPrice(int curByte) {
                int symbol = curByte | 256;
                int price = 0;
                do {
                    int index = symbol >>> 8;
                    price += RangeEncoder.getBitPrice(super.probs[index], (symbol >>> 7) & 1);
                    symbol <<= 1;
                } while (symbol < 65536);
                return price;
            }
        }
    }

    public class LengthEncoder extends CoderBase.LengthCoder {
        /**
         * Per position state, uses left before its price row is rebuilt.
         */
        public final int[] counters;
        public final int[][] prices;

        public LengthEncoder(int posStateBits, int matchLenSpec) {
            super();
            int posStates = 1 << posStateBits;
            this.counters = new int[posStates];
            // Columns cover lengths from 2 up, at least 16; e.g. 273 gives 272 columns for lengths
            // 2 to 273.
            int lenCount = Math.max((matchLenSpec - 2) + 1, 16);
            this.prices = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, posStates, lenCount);
        }

        @Override // app.misc.CoderBase.LengthCoder
        public void reset() {
            // Zeroed counters make the next updatePrices rebuild every row.
            super.reset();
            int i = 0;
            while (true) {
                int[] counterArr = this.counters;
                if (i >= counterArr.length) {
                    return;
                }
                counterArr[i] = 0;
                i++;
            }
        }

        public void encodeLength(int len, int posState) throws IOException {
            // Lengths 2 to 9 use the low tree per position state, 10 to 17 the mid tree, and
            // longer ones the shared high tree; e.g. 20 gives low 18, mid 10 and high symbol 2.
            int low = len - 2;
            if (low < 8) {
                LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBit(super.choice, 0, 0);
                LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBitTree(super.lowCoder[posState], low);
            } else {
                LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBit(super.choice, 0, 1);
                int mid = low - 8;
                if (mid < 8) {
                    LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBit(super.choice, 1, 0);
                    LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBitTree(super.midCoder[posState], mid);
                } else {
                    LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBit(super.choice, 1, 1);
                    LzmaEncoder.getRangeEncoder(LzmaEncoder.this).encodeBitTree(super.highCoder, mid - 8);
                }
            }
            int[] counterArr = this.counters;
            // Each coded length uses up one of this position state's remaining uses.
            counterArr[posState] = counterArr[posState] - 1;
        }

        public int getPrice(int len, int posState) {
            // Valid only after updateTable has filled this row; len must be at least 2.
            return this.prices[posState][len - 2];
        }

        public void updatePrices() {
            int i = 0;
            while (true) {
                int[] counterArr = this.counters;
                if (i >= counterArr.length) {
                    return;
                }
                // An expired row gets 32 more uses and is rebuilt.
                if (counterArr[i] <= 0) {
                    counterArr[i] = 32;
                    updateTable(i);
                }
                i++;
            }
        }

        public final void updateTable(int posState) {
            // Fills each column with the price of the same choice bits and tree that encodeLength
            // uses for length column + 2.
            int choice0Price = RangeEncoder.getBitPrice(super.choice[0], 0);
            int len = 0;
            while (len < 8) {
                this.prices[posState][len] = RangeEncoder.getBitTreePrice(super.lowCoder[posState], len) + choice0Price;
                len++;
            }
            int notChoice0Price = RangeEncoder.getBitPrice(super.choice[0], 1);
            int choice1Price = RangeEncoder.getBitPrice(super.choice[1], 0);
            while (len < 16) {
                this.prices[posState][len] = notChoice0Price + choice1Price + RangeEncoder.getBitTreePrice(super.midCoder[posState], len - 8);
                len++;
            }
            int notChoice1Price = RangeEncoder.getBitPrice(super.choice[1], 1);
            while (true) {
                int[][] priceTable = this.prices;
                if (len < priceTable[posState].length) {
                    // Columns 16 and above map to high symbol column - 16.
                    priceTable[posState][len] = notChoice0Price + notChoice1Price + RangeEncoder.getBitTreePrice(super.highCoder, (len - 8) - 8);
                    len++;
                } else {
                    return;
                }
            }
        }
    }
}
