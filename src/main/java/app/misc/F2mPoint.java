/*
 * Implements elliptic-curve point arithmetic in Jacobian coordinates (X, Y, Z) over the prime
 * field served by BouncyCastle's SecP384R1Field. Each coordinate is a P384FieldElement whose
 * 12-int limbs are worked on directly. add and twice hold the field formulas, while threeTimes,
 * twicePlus and the early returns reduce to them. A Z of one is detected so the multiplications by
 * it can be skipped.
 */
package app.misc;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP384R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat384;

public class F2mPoint extends ECPoint.AbstractFp {
    public F2mPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public F2mPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public ECPoint threeTimes() {
        // A zero y means the point has order two, so 2P is infinity and 3P equals P.
        if (isInfinity() || y.isZero()) {
            return this;
        }

        return twice().add(this);
    }

    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }

        ECCurve curve = getCurve();

        P384FieldElement Y1 = (P384FieldElement) y;
        // Doubling a point with zero y yields the point at infinity.
        if (Y1.isZero()) {
            return curve.getInfinity();
        }

        P384FieldElement X1 = (P384FieldElement) x;
        P384FieldElement Z1 = (P384FieldElement) zs[0];

        int[] T1 = Nat.create(12);
        int[] T2 = Nat.create(12);

        int[] X1Z1 = T1;

        int[] Y1Sq = Nat.create(12);

        SecP384R1Field.square(Y1.limbs, Y1Sq);
        int[] T3 = Nat.create(12);
        SecP384R1Field.square(Y1Sq, T3);

        // When Z1 is one, Z1 squared is one too, so its limbs are used without squaring.
        boolean aZeroM3 = Z1.isOne();

        int[] Z1Sq;
        if (aZeroM3) {
            Z1Sq = Z1.limbs;
        } else {
            Z1Sq = T2;
            SecP384R1Field.square(Z1.limbs, Z1Sq);
        }

        // T2 becomes M = 3(X1 − Z1²)(X1 + Z1²) = 3X1² − 3Z1⁴, which equals 3X1² + aZ1⁴ only for a
        // curve coefficient a of −3; addBothTo adds T2 twice onto itself to triple it and reduce32
        // folds the carry word back.
        SecP384R1Field.subtract(X1.limbs, Z1Sq, T1);
        SecP384R1Field.add(X1.limbs, Z1Sq, T2);
        SecP384R1Field.multiply(T2, X1Z1, T2);
        SecP384R1Field.reduce32(Nat.addBothTo(12, T2, T2, T2), T2);

        // S = 4·X1·Y1², formed by a multiply and a two-bit left shift; reduce32 absorbs the
        // shifted-out bits.
        SecP384R1Field.multiply(Y1Sq, X1.limbs, Y1Sq);
        SecP384R1Field.reduce32(Nat.shiftUpBits(12, Y1Sq, 2, 0), Y1Sq);

        // T1 now holds 8·Y1⁴ (Y1⁴ shifted up three bits).
        SecP384R1Field.reduce32(Nat.shiftUpBits(12, T3, 3, 0, T1), T1);

        P384FieldElement X3 = new P384FieldElement(T3);
        // X3 = M² − 2S.
        SecP384R1Field.square(T2, X3.limbs);
        SecP384R1Field.subtract(X3.limbs, Y1Sq, X3.limbs);
        SecP384R1Field.subtract(X3.limbs, Y1Sq, X3.limbs);

        P384FieldElement Y3 = new P384FieldElement(Y1Sq);
        // Y3 = M(S − X3) − 8Y1⁴.
        SecP384R1Field.subtract(Y1Sq, X3.limbs, Y3.limbs);

        SecP384R1Field.multiply(Y3.limbs, T2, Y3.limbs);
        SecP384R1Field.subtract(Y3.limbs, T1, Y3.limbs);

        P384FieldElement Z3 = new P384FieldElement(T2);
        // Z3 = 2·Y1·Z1, with the multiply by Z1 skipped when it is one.
        SecP384R1Field.twice(Y1.limbs, Z3.limbs);
        if (!aZeroM3) {
            SecP384R1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        return new F2mPoint(curve, X3, Y3, new ECFieldElement[]{Z3});
    }

    @Override
    public ECPoint twicePlus(ECPoint b) {
        // Order of cases: this == b gives 3P; an infinite operand returns the other side or
        // doubles; zero y makes 2P infinity so the result is b; otherwise doubling then addition.
        return this == b ? threeTimes() : isInfinity() ? b : b.isInfinity() ? twice() : y.isZero() ? b : twice().add(b);
    }

    @Override
    public ECPoint add(ECPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }

        // Only identity is checked here; equal points held in different objects reach the A == 0,
        // B == 0 branch below.
        if (this == b) {
            return twice();
        }

        ECCurve curve = getCurve();

        P384FieldElement X1 = (P384FieldElement) x;
        P384FieldElement Y1 = (P384FieldElement) y;
        P384FieldElement X2 = (P384FieldElement) b.getRawXCoord();
        P384FieldElement Y2 = (P384FieldElement) b.getRawYCoord();

        P384FieldElement Z1 = (P384FieldElement) zs[0];
        P384FieldElement Z2 = (P384FieldElement) b.getZCoord(0);

        int[] tt1 = Nat.create(24);
        int[] tt2 = Nat.create(24);
        int[] t3 = Nat.create(12);
        int[] t4 = Nat.create(12);

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        // Brings both points to a common Z: U2 = X2·Z1², S2 = Y2·Z1³, which are just X2 and Y2
        // when Z1 is one.
        if (Z1IsOne) {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        } else {
            S2 = t3;
            SecP384R1Field.square(Z1.limbs, S2);

            U2 = tt2;
            SecP384R1Field.multiply(S2, X2.limbs, U2);

            SecP384R1Field.multiply(S2, Z1.limbs, S2);
            SecP384R1Field.multiply(S2, Y2.limbs, S2);
        }

        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        // Symmetrically U1 = X1·Z2² and S1 = Y1·Z2³.
        if (Z2IsOne) {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        } else {
            S1 = t4;
            SecP384R1Field.square(Z2.limbs, S1);

            U1 = tt1;
            SecP384R1Field.multiply(S1, X1.limbs, U1);

            SecP384R1Field.multiply(S1, Z2.limbs, S1);
            SecP384R1Field.multiply(S1, Y1.limbs, S1);
        }

        int[] A = Nat.create(12);
        SecP384R1Field.subtract(U1, U2, A);

        int[] B = Nat.create(12);
        SecP384R1Field.subtract(S1, S2, B);

        // A = U1 − U2 and B = S1 − S2; equal U means equal affine x, so equal S means the same
        // point (doubled) and different S means opposite points (infinity).
        if (Nat.isZero(12, A)) {
            if (Nat.isZero(12, B)) {
                return twice();
            }

            return curve.getInfinity();
        }

        P384FieldElement X3;
        P384FieldElement Y3;
        P384FieldElement Z3;

        // t3 is reused for A^2, then for U1 * A^2
        SecP384R1Field.square(A, t3);

        // G = A³, then negated so tt1 receives the double-width product −S1·A³ for the Y3 sum.
        int[] G = Nat.create(12);
        SecP384R1Field.multiply(t3, A, G);

        SecP384R1Field.multiply(t3, U1, t3);
        SecP384R1Field.negate(G, G);
        Nat384.mul(S1, G, tt1);

        // G becomes 2·U1·A² − A³.
        SecP384R1Field.reduce32(Nat.addBothTo(12, t3, t3, G), G);
        X3 = new P384FieldElement(t4);
        // X3 = B² − 2·U1·A² + A³; the sign of the A³ term follows from A being U1 − U2.
        SecP384R1Field.square(B, X3.limbs);
        SecP384R1Field.subtract(X3.limbs, G, X3.limbs);

        Y3 = new P384FieldElement(G);
        // Y3 = B(U1·A² − X3) − S1·A³, added in double width and reduced once.
        SecP384R1Field.subtract(t3, X3.limbs, Y3.limbs);
        Nat384.mul(Y3.limbs, B, tt2);
        SecP384R1Field.addExt(tt1, tt2, tt1);
        SecP384R1Field.reduce(tt1, Y3.limbs);

        // Z3 = A·Z1·Z2, skipping factors that are one.
        Z3 = new P384FieldElement(A);

        if (!Z1IsOne) {
            SecP384R1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne) {
            SecP384R1Field.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        return new F2mPoint(curve, X3, Y3, new ECFieldElement[]{Z3});
    }

    @Override
    public ECPoint detach() {
        // Returns an affine copy bound to no curve.
        return new F2mPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }

        // Negation flips y only; x and the zs array are shared with this point.
        return new F2mPoint(curve, x, y.negate(), zs);
    }
}
