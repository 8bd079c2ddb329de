/*
 * Holds immutable empty Set and List instances for shared use. It also has a helper that parses
 * bytes into one ASN.1 primitive and turns a null result into an IOException.
 */
package app.misc;

import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DebugLogger {
    public static Set emptySet = Collections.unmodifiableSet(new HashSet());
    public static List emptyList = Collections.unmodifiableList(new ArrayList());

    /**
     * Callers get either a non-null primitive or an IOException, never null.
     */
    public static ASN1Primitive parseContent(byte[] bytes) throws IOException {
        ASN1Primitive primitive = ASN1Primitive.fromByteArray(bytes);
        if (primitive != null) {
            return primitive;
        }
        throw new IOException("no content found");
    }
}
