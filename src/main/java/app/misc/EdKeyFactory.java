/*
 * Key factory that turns key specs and encoded key info into PrivateKeyImpl and PublicKeyImpl
 * objects, and turns those keys back into specs. Raw specs are wrapped directly, while PKCS#8 and
 * X.509 encodings are parsed into key info and passed to generatePrivate or generatePublic. Those
 * two methods read the parsed structure's fields into the key constructors. engineGetKeySpec works
 * the other way, either re-wrapping the key's encoded bytes or copying its fields into a raw spec.
 * Any other key or spec type is rejected with an exception.
 */
package app.misc;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class EdKeyFactory
    extends KeyFactorySpi
    implements KeyFactoryContract
{
    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        // A raw private spec already holds the key fields, so it is wrapped without any parsing.
        if (keySpec instanceof PrivateKeySpec)
        {
            return new PrivateKeyImpl((PrivateKeySpec) keySpec);
        }
        else if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try
            {
                // The bytes are parsed first as an ASN.1 primitive and then as private key info. A
                // failure in either step, or in generatePrivate, becomes an
                // InvalidKeySpecException that carries only the original exception's text.
                return generatePrivate(PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded)));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        // Reached for any spec that is neither a raw private spec nor a PKCS#8 spec.
        throw new InvalidKeySpecException("Unsupported key specification: "
            + keySpec.getClass() + ".");
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof PublicKeySpec)
        {
            return new PublicKeyImpl((PublicKeySpec) keySpec);
        }
        else if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
            try
            {
                // Unlike the private path, the encoded bytes go straight to
                // PublicKeyInfo.getInstance without a separate ASN.1 parse step.
                return generatePublic(PublicKeyInfo.getInstance(encoded));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unknown key specification: "
            + keySpec + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException
    {
        // The key type is checked first, then the requested spec class. Through isAssignableFrom,
        // a request for a spec class or any subclass of it selects that branch.
        if (key instanceof PrivateKeyImpl)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
            else if (PrivateKeySpec.class.isAssignableFrom(keySpec))
            {
                PrivateKeyImpl privateKeyImpl = (PrivateKeyImpl) key;
                return new PrivateKeySpec(privateKeyImpl.getInvA1(),
                                          privateKeyImpl.getB1(),
                                          privateKeyImpl.getInvA2(),
                                          privateKeyImpl.getB2(),
                                          privateKeyImpl.getVi(),
                                          privateKeyImpl.getLayers());
            }
        }
        else if (key instanceof PublicKeyImpl)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
            else if (PublicKeySpec.class.isAssignableFrom(keySpec))
            {
                PublicKeyImpl publicKeyImpl = (PublicKeyImpl) key;
                return new PublicKeySpec(publicKeyImpl.getDocLength(),
                                         publicKeyImpl.getCoeffQuadratic(),
                                         publicKeyImpl.getCoeffSingular(),
                                         publicKeyImpl.getCoeffScalar());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: "
                + key.getClass() + ".");
        }

        // Reached when the key type is supported but the requested spec class matches neither
        // branch for it.
        throw new InvalidKeySpecException("Unknown key specification: "
            + keySpec + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        if (key instanceof PrivateKeyImpl
            || key instanceof PublicKeyImpl)
        {
            // Only keys that are already of this factory's own classes are accepted, and they are
            // returned unchanged rather than converted.
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
    {
        // The six structure fields are passed in the same order that the raw private spec and
        // engineGetKeySpec use.
        PrivateKeyStructure pKS = PrivateKeyStructure.getInstance(keyInfo.parsePrivateKey());
        return new PrivateKeyImpl(pKS.getInvA1(), pKS.getB1(), pKS.getInvA2(),
                                  pKS.getB2(), pKS.getVi(), pKS.getLayers());
    }

    @Override
    public PublicKey generatePublic(PublicKeyInfo keyInfo)
    {
        // The structure's four fields map one to one onto the public key constructor, in the same
        // order as the raw public spec.
        PublicKeyStructure pKS = PublicKeyStructure.getInstance(keyInfo.parsePublicKey());
        return new PublicKeyImpl(pKS.getDocLength(), pKS.getCoeffQuadratic(), pKS.getCoeffSingular(), pKS.getCoeffScalar());
    }
}
