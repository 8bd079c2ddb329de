package app.misc;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;
import org.bouncycastle.math.ec.endo.ECEndomorphism;

/**
 * Stores a BouncyCastle precomputation record pairing an elliptic-curve endomorphism with a point,
 * set and read through plain accessors with no other logic.
 */
public class ParamHolder implements PreCompInfo {

    public ECEndomorphism options;
    public ECPoint handler;

    public ECEndomorphism getOptions() {
        return options;
    }

    public ECPoint getHandler() {
        return handler;
    }

    public void setOptions(ECEndomorphism options) {
        this.options = options;
    }

    public void setHandler(ECPoint handler) {
        this.handler = handler;
    }
}
