/*
 * Carries an X509 certificate whose encoding either succeeded or failed: it keeps the encoded
 * bytes or the exception raised while producing them, and getEncoded reproduces that outcome on
 * every call.
 */
package app.misc;

import java.security.cert.CertificateEncodingException;

public class FailedCertificate extends BaseX509Certificate
{

    public final byte[] encoded;
    public final CertificateEncodingException encodingError;

    public FailedCertificate(CertificateHelper tbsCert, Attribute signatureAlgorithms, CertificateInfo signatureValue,
                             boolean[] keyUsage, String sigAlgName, byte[] sigAlgParams, byte[] encoded,
                             CertificateEncodingException encodingError)
    {
        super(tbsCert, signatureAlgorithms, signatureValue, keyUsage, sigAlgName, sigAlgParams);

        this.encoded = encoded;
        this.encodingError = encodingError;
    }

    @Override
    public byte[] getEncoded() throws CertificateEncodingException
    {
        // A stored error takes precedence over stored bytes; with neither, a new
        // CertificateEncodingException is thrown.
        if (this.encodingError != null)
        {
            throw this.encodingError;
        }
        if (this.encoded == null)
        {
            throw new CertificateEncodingException();
        }
        // Returns the stored array itself, so changes made by a caller are seen by later calls.
        return encoded;
    }
}
