/*
 * Wraps an ASN.1 sequence of X.509 distribution points, decoding each element on demand through
 * getPoints and exposing the raw sequence as its ASN.1 form; toString prints one decoded point per
 * line.
 */
package app.misc;

import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.util.*;

public class CrlDistributionPoint extends ASN1Object
{
    public ASN1Sequence points;
    
    public CrlDistributionPoint(final ASN1Sequence points) {
        this.points = null;
        this.points = points;
    }
    
    /**
     * Returns an existing instance unchanged, wraps anything else after ASN1Sequence parsing, and
     * returns null for null input.
     */
    public static CrlDistributionPoint getInstance(final Object o) {
        if (o instanceof CrlDistributionPoint) {
            return (CrlDistributionPoint)o;
        }
        if (o != null) {
            return new CrlDistributionPoint(ASN1Sequence.getInstance(o));
        }
        return null;
    }
    
    public DistributionPoint[] getPoints() {
        // Builds a fresh array on every call; each element is parsed from the stored sequence, so
        // no decoded points are cached.
        final DistributionPoint[] array = new DistributionPoint[this.points.size()];
        for (int i = 0; i != this.points.size(); ++i) {
            array[i] = DistributionPoint.getInstance(this.points.getObjectAt(i));
        }
        return array;
    }
    
    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.points;
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        final String d = Strings.lineSeparator();
        sb.append("CRLDistPoint:");
        sb.append(d);
        final DistributionPoint[] points = this.getPoints();
        for (int i = 0; i != points.length; ++i) {
            sb.append("    ");
            sb.append(points[i]);
            sb.append(d);
        }
        return sb.toString();
    }
}
