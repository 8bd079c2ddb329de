/*
 * Lazily builds ASN.1 parameters through createParameters; the synchronized getter makes
 * concurrent first calls build them once.
 */
package app.misc;

import org.bouncycastle.asn1.ASN1Encodable;

public abstract class ParametersProvider {

    private ASN1Encodable params;

    // Will be created by first calling 'getParameters'
    public abstract ASN1Encodable createParameters();

    public synchronized ASN1Encodable getParameters() {
        if (params == null) {
            params = createParameters();
        }
        return params;
    }
}
