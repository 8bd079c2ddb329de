/*
 * DER bit string holding PKI failure-info flags, printed as hex of its integer value.
 */
package app.misc;

import org.bouncycastle.asn1.DERBitString;

public class PkiFailureInfo extends DERBitString {
  public PkiFailureInfo(DERBitString params) {
    super(params.getBytes(), params.getPadBits());
  }

  @Override
  public String toString() {
    return "PKIFailureInfo: 0x" + Integer.toHexString(this.intValue());
  }
}
