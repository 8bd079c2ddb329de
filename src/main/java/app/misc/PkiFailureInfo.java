package app.misc;

public class PkiFailureInfo extends AlgorithmParams {
  public PkiFailureInfo(AlgorithmParams params) {
    super(params.getBytes(), params.getPadBits());
  }

  @Override
  public String toString() {
    // Bits shown in hex, e.g. intValue 5 prints "PKIFailureInfo: 0x5".
    return "PKIFailureInfo: 0x" + Integer.toHexString(this.intValue());
  }
}
