/*
 * Implements doubling, addition, negation and y recovery for a binary-field curve in
 * lambda-projective form: x is X, the stored y is L, and zs[0] is Z. Every operation returns a new
 * CurvePoint in the same form. Infinity passes through unchanged. The point with x = 0 is handled
 * separately because lambda is undefined there, so it is kept in affine form with y = √b.
 */
package app.misc;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

/**
 * Point on a binary-field curve; the stored y coordinate holds lambda and
 * coordinates are projective.
 */
public class CurvePoint extends ECPoint.AbstractF2m {

    public CurvePoint(
            ECCurve curve,
            ECFieldElement x,
            ECFieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint(
            ECCurve curve,
            ECFieldElement x,
            ECFieldElement y,
            ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        ECFieldElement x1 = this.x;
        if (x1.isZero()) {
            // A point with X == 0 is its own additive inverse
            return curve.getInfinity();
        }

        ECFieldElement L1 = this.y;
        ECFieldElement Z1 = zs[0];
        boolean Z1IsOne = Z1.isOne();
        ECFieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
        ECFieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();

        ECFieldElement T = L1.square().add(L1Z1).add(Z1Sq);
        // T = 0 makes the doubled x zero, so that point is built in affine form with y = √b.
        if (T.isZero()) {
            return new CurvePoint(curve, T, curve.getB().sqrt());
        }

        ECFieldElement X3 = T.square();
        ECFieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);
        ECFieldElement L3 = (Z1IsOne ? x1 : x1.multiply(Z1)).squarePlusProduct(T, L1Z1).add(X3).add(Z3);
        return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3});
    }

    /**
     * Computes twice this point plus b.
     */
    @Override
    public ECPoint twicePlus(ECPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }
        ECCurve curve = getCurve();

        ECFieldElement x1 = this.x;
        if (x1.isZero()) {
            // A point with X == 0 is its own additive inverse
            return b;
        }

        ECFieldElement x2 = b.getRawXCoord();
        ECFieldElement Z2 = b.getZCoord(0);
        // The combined formula needs b in affine form (Z2 = 1) with a nonzero x; any other b falls
        // back to twice().add(b).
        if (!x2.isZero() && Z2.isOne()) {
            ECFieldElement L1 = this.y;
            ECFieldElement Z1 = zs[0];
            ECFieldElement L2 = b.getRawYCoord();

            ECFieldElement X1Sq = x1.square();
            ECFieldElement L1Sq = L1.square();
            ECFieldElement Z1Sq = Z1.square();
            ECFieldElement L1Z1 = L1.multiply(Z1);

            ECFieldElement T = Z1Sq.add(L1Sq).add(L1Z1);
            ECFieldElement A = L2.multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
            ECFieldElement X2Z1Sq = x2.multiply(Z1Sq);
            ECFieldElement B = X2Z1Sq.add(T).square();

            // B = 0 means b has the same x as 2P. If A is also 0, b equals 2P and the sum is 2b;
            // otherwise b is -2P and the sum is infinity.
            if (B.isZero()) {
                if (A.isZero()) {
                    return b.twice();
                }
                return curve.getInfinity();
            }

            // A = 0 makes X3 = A²·x2·Z² zero, so the result is the x = 0 point with y = √b.
            if (A.isZero()) {
                return new CurvePoint(curve, A, curve.getB().sqrt());
            }

            ECFieldElement X3 = A.square().multiply(X2Z1Sq);
            ECFieldElement Z3 = A.multiply(B).multiply(Z1Sq);
            ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2.addOne(), Z3);
            return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3});
        }

        return twice().add(b);
    }

    @Override
    public ECPoint add(ECPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }

        ECCurve curve = getCurve();

        ECFieldElement x1 = this.x;
        ECFieldElement x2 = b.getRawXCoord();
        // When this point has x = 0: if b has x = 0 too, it is the same point, its own negative,
        // so the sum is infinity; otherwise the operands swap so b's branch handles it.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }

            return b.add(this);
        }

        ECFieldElement L1 = this.y;
        ECFieldElement Z1 = zs[0];
        ECFieldElement L2 = b.getRawYCoord();
        ECFieldElement Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U2 = x2;
        ECFieldElement S2 = L2;
        if (!Z1IsOne) {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        ECFieldElement U1 = x1;
        ECFieldElement S1 = L1;
        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        ECFieldElement A = S1.add(S2);
        ECFieldElement B = U1.add(U2);

        if (B.isZero()) {
            if (A.isZero()) {
                return twice();
            }

            return curve.getInfinity();
        }

        ECFieldElement X3, L3, Z3;
        if (x2.isZero()) {
            // b is the only point with x2 == 0, so work with affine coordinates
            ECPoint p = normalize();
            ECFieldElement px = p.getXCoord();
            ECFieldElement py = p.getYCoord();

            // With x2 = 0 the affine slope is (y1 + y2)/x1, and b's stored L2 is its plain y.
            ECFieldElement L = py.add(L2).divide(px);

            // Zero here again means the x = 0 point.
            X3 = L.square().add(L).add(px).addOne();
            if (X3.isZero()) {
                return new CurvePoint(curve, X3, curve.getB().sqrt());
            }

            ECFieldElement Y3 = L.multiply(px.add(X3)).add(X3).add(py);
            // Converts back to lambda form, L3 = y3/x3 + x3, with Z3 fixed at 1.
            L3 = Y3.divide(X3).add(X3);
            Z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            // General case: B is squared once and reused in both L3 and Z3.
            B = B.square();

            ECFieldElement AU1 = A.multiply(U1);
            ECFieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            // X3 = 0 means the result is the x = 0 point, built in affine form.
            if (X3.isZero()) {
                return new CurvePoint(curve, X3, curve.getB().sqrt());
            }

            ECFieldElement ABZ2 = A.multiply(B);
            if (!Z2IsOne) {
                ABZ2 = ABZ2.multiply(Z2);
            }

            L3 = AU2.add(B).squarePlusProduct(ABZ2, L1.add(Z1));

            Z3 = ABZ2;
            if (!Z1IsOne) {
                Z3 = Z3.multiply(Z1);
            }
        }

        return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3});
    }

    @Override
    public ECPoint detach() {
        return new CurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public boolean getCompressionYTilde() {
        ECFieldElement x = getRawXCoord();
        if (x.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != x.testBitZero();
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement x = this.x;
        ECFieldElement L = this.y;
        if (isInfinity() || x.isZero()) {
            return L;
        }

        // the stored y is lambda; y = (lambda + x) * x
        ECFieldElement Y = L.add(x).multiply(x);
        // When Z is not 1 the product is divided by Z once. Infinity and x = 0 return the stored
        // value untouched.
        ECFieldElement z = zs[0];
        if (!z.isOne()) {
            return Y.divide(z);
        }

        return Y;
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x = this.x;
        if (x.isZero()) {
            return this;
        }
        ECFieldElement y = this.y;
        ECFieldElement z = zs[0];
        return new CurvePoint(this.curve, x, y.add(z), new ECFieldElement[]{z});
    }
}
