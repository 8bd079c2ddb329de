package app.misc;

import org.bouncycastle.operator.OperatorCreationException;

public interface ContentSignerFactory
{

    /**
     * Builds a signer for keyParams. Failures surface as OperatorCreationException.
     */
    public ContentSigner createSigner(SignerKeyParams keyParams)
        throws OperatorCreationException;
}
