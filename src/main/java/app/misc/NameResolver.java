package app.misc;

/**
 * Implementations supply the equality and hashing applied to Identifier2 keys.
 */
public interface NameResolver {
    boolean equalKeys(Identifier2 reference, Identifier2 keyRef);

    Descriptor[] getAttributes(String name);

    String describe(Identifier2 identifier);

    ASN1Encodable resolve(Namespace namespace, String id);

    Namespace findByName(String name);

    int hashOf(Identifier2 reference);
}
