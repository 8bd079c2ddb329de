/*
 * Declares a factory that builds a Bouncy Castle ContentSigner for a given algorithm identifier.
 */
package app.misc;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.ContentSigner;

import org.bouncycastle.operator.OperatorCreationException;

public interface ContentSignerFactory
{

    public ContentSigner createSigner(AlgorithmIdentifier keyParams)
        throws OperatorCreationException;
}
