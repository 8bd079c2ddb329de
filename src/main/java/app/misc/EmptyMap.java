/*
 * A read-only Map with no entries: every lookup reports nothing, views come back as Kotlin's
 * shared empty set and list, and each mutator throws UnsupportedOperationException. One EMPTY
 * instance is meant to be used, and readResolve keeps that true across serialization.
 */
package app.misc;

import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EmptyMap implements java.util.Map<java.lang.Object, java.lang.Void>, java.io.Serializable, KMappedMarker {
    private static final long serialVersionUID = 8246714829545688274L;

    /**
     * Returns the empty read-only map.
     */
    public static final EmptyMap EMPTY = new EmptyMap();

    /**
     * Deserialization hands back EMPTY instead of the new object, so a round trip still yields the
     * shared instance.
     */
    private final java.lang.Object readResolve() {
        return EMPTY;
    }

    public java.util.Set<java.util.Map.Entry<java.lang.Object, java.lang.Void>> emptyEntrySet() {
        return (java.util.Set<java.util.Map.Entry<java.lang.Object, java.lang.Void>>) EmptySet.INSTANCE;
    }

    public final boolean containsValue(java.lang.Object obj) {
        // Anything that is not a Void, null included, returns false before containsNullValue is
        // reached.
        if (!(obj instanceof java.lang.Void)) {
            return false;
        }
        return containsNullValue((java.lang.Void) obj);
    }

    public boolean containsNullValue(java.lang.Void value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return false;
    }

    public java.util.Set<java.lang.Object> emptyKeySet() {
        return (java.util.Set<java.lang.Object>) EmptySet.INSTANCE;
    }

    public final java.util.Set<java.util.Map.Entry<java.lang.Object, java.lang.Void>> entrySet() {
        return emptyEntrySet();
    }

    public boolean equals(java.lang.Object other) {
        // Equal to any empty Map, whatever its class, which fits the Map contract since this map
        // has no entries.
        return (other instanceof Map) && ((Map<?, ?>) other).isEmpty();
    }

    public java.lang.Void get(java.lang.Object key) {
        // No key is ever present, so every lookup gives null.
        return null;
    }

    public int hashCode() {
        // 0 is the hash of every empty Map, because a Map's hash is the sum of its entries'
        // hashes; this keeps equals and hashCode consistent.
        return 0;
    }

    public boolean isEmpty() {
        return true;
    }

    public java.util.Collection<java.lang.Void> emptyValues() {
        return (java.util.Collection<java.lang.Void>) EmptyList.INSTANCE;
    }

    public final java.util.Set<java.lang.Object> keySet() {
        return emptyKeySet();
    }

    public final int size() {
        return emptySize();
    }

    public final java.util.Collection<java.lang.Void> values() {
        return emptyValues();
    }

    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean containsKey(java.lang.Object key) {
        return false;
    }

    public int emptySize() {
        return 0;
    }

    public java.lang.Void put(java.lang.Object obj, java.lang.Void value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void putAll(java.util.Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public java.lang.Void remove(java.lang.Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public String toString() {
        return "{}";
    }
}
