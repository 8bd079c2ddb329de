/*
 * Holds a value as an array of 64-bit words and implements the abstract v01.a operations over it.
 * Values come either from a non-negative BigInteger of at most 283 bits or from a word array taken
 * as is. Each computing method gets a fresh result array from qv2.c(), passes the operand words to
 * an lw3 helper that fills it, and wraps that array in a new instance. Several methods only
 * forward to others: d goes through j and g, k goes to l, r goes to a, and m returns the receiver.
 */
package app.misc;

import java.math.BigInteger;

import app.misc.lw3;
import app.misc.qv2;
import app.misc.rc;
import app.misc.v01;
import app.misc.vv2;

public class BinaryField283Element extends v01.a
    {
        /**
         * Not copied: the array-taking constructor stores the caller's array, so later writes to
         * that array show through this element.
         */
        public long[] words;

        /**
         * Rejects null, negative values and anything wider than 283 bits; for example 2^283 has
         * bitLength 284 and throws, while 2^283 − 1 is accepted and converted to words by lw3.e.
         */
        public BinaryField283Element(BigInteger save)
        {
            if (save == null || save.signum() < 0 || save.bitLength() > 283)
            {
                throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
            }

            this.words = lw3.e(save);
        }

        /**
         * No length or content check here, so the caller must pass an array in the word layout the
         * lw3 and qv2 helpers expect.
         */
        public BinaryField283Element(long[] words)
        {
            this.words = words;
        }

        @Override
        public v01 a(v01 b)
        {
            long[] z = qv2.c();
            // The cast requires b to be another BinaryField283Element, and any other v01 subclass
            // throws ClassCastException.
            lw3.a(words, ((BinaryField283Element)b).words, z);
            return new BinaryField283Element(z);
        }

        @Override
        public v01 b()
        {
            long[] z = qv2.c();
            lw3.c(words, z);
            return new BinaryField283Element(z);
        }

        @Override
        public v01 m()
        {
            return this;
        }

        @Override
        public v01 d(v01 b)
        {
            // The result is j applied to g of b, so d costs one g call plus one j call and has
            // both methods' requirements on b.
            return j(b.g());
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof BinaryField283Element))
            {
                return false;
            }
            BinaryField283Element o = (BinaryField283Element)obj;
            return qv2.e(words, o.words);
        }

        @Override
        public int f()
        {
            return 283;
        }

        @Override
        public v01 g()
        {
            long[] z = qv2.c();
            lw3.l(words, z);
            return new BinaryField283Element(z);
        }

        @Override
        public boolean h()
        {
            return qv2.f(words);
        }

        @Override
        public boolean i()
        {
            return qv2.g(words);
        }

        @Override
        public boolean s()
        {
            // Only the lowest bit of the first word is tested; for example words[0] = 6 (binary
            // 110) gives false and 7 gives true.
            return (words[0] & 1) != 0;
        }

        @Override
        public BigInteger t()
        {
            return qv2.h(words);
        }

        @Override
        public int hashCode()
        {
            return 0x2b33ab ^ rc.O(words, 0, 5);
        }

        @Override
        public v01 j(v01 b)
        {
            long[] z = qv2.c();
            lw3.m(words, ((BinaryField283Element)b).words, z);
            return new BinaryField283Element(z);
        }

        @Override
        public v01 k(v01 b, v01 x, v01 y)
        {
            // k returns whatever l returns for the same arguments.
            return l(b, x, y);
        }

        @Override
        public v01 l(v01 b, v01 x, v01 y)
        {
            long[] g = this.words, h = ((BinaryField283Element)b).words;
            long[] x_ = ((BinaryField283Element)x).words, y_ = ((BinaryField283Element)y).words;
            // Both lw3.n calls write into this one nine-word buffer before lw3.o reads it once, so
            // they must share tt and run before lw3.o.
            long[] tt = vv2.l(9);
            lw3.n(g, h, tt);
            lw3.n(x_, y_, tt);
            long[] z = qv2.c();
            lw3.o(tt, z);
            return new BinaryField283Element(z);
        }

        @Override
        public v01 o()
        {
            long[] z = qv2.c();
            lw3.q(words, z);
            return new BinaryField283Element(z);
        }

        @Override
        public v01 n()
        {
            long[] z = qv2.c();
            lw3.p(words, z);
            return new BinaryField283Element(z);
        }

        @Override
        public v01 p(v01 x, v01 y)
        {
            long[] g = this.words;
            long[] x_ = ((BinaryField283Element)x).words, y_ = ((BinaryField283Element)y).words;
            long[] tt = vv2.l(9);
            // This follows the same steps as l, but the first contribution to tt comes from lw3.r
            // on this element alone instead of from lw3.n with a second operand.
            lw3.r(g, tt);
            lw3.n(x_, y_, tt);
            long[] z = qv2.c();
            lw3.o(tt, z);
            return new BinaryField283Element(z);
        }

        @Override
        public v01 q(int pow)
        {
            // A pow of zero or less returns this instance without calling lw3.s; for example q(0)
            // and q(-3) both return the receiver itself.
            if (pow < 1)
            {
                return this;
            }
            long[] z = qv2.c();
            lw3.s(words, pow, z);
            return new BinaryField283Element(z);
        }

        @Override
        public v01 r(v01 b)
        {
            // r returns whatever a returns for the same argument.
            return a(b);
        }

        @Override
        public int w()
        {
            return lw3.t(words);
        }

        @Override
        public v01 u()
        {
            long[] z = qv2.c();
            lw3.f(words, z);
            return new BinaryField283Element(z);
        }

        @Override
        public boolean v()
        {
            // Every instance returns true here.
            return true;
        }
    }
