/*
 * A String-to-String Map whose every operation, including equals, hashCode and toString, is
 * forwarded to one backing HashMap. getInstance() hands out a single shared instance held by
 * InstanceHolder, so callers that go through it read and write the same entries. The public
 * constructor can still make separate instances with their own maps.
 */
package com.welnoren.file.explorer.common_file.file_operations.filesystem.compressed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ArchivePasswordCache implements Map<String, String> {
    /**
     * Public and not final; keySet, values and entrySet return HashMap's live views of whichever
     * map this field holds, so removing through them changes the cache.
     */
    public Map<String, String> cache = new HashMap<>();

    public ArchivePasswordCache() {}

    public static ArchivePasswordCache getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public int size() {
        return cache.size();
    }

    @Override
    public boolean isEmpty() {
        return cache.isEmpty();
    }

    @Override
    public boolean containsKey(@Nullable Object key) {
        return cache.containsKey(key);
    }

    @Override
    public boolean containsValue(@Nullable Object value) {
        return cache.containsValue(value);
    }

    @Nullable
    @Override
    public String get(@Nullable Object key) {
        return cache.get(key);
    }

    @Nullable
    @Override
    public String put(@NonNull String key, @NonNull String value) {
        return cache.put(key, value);
    }

    @Override
    public String remove(@Nullable Object key) {
        return cache.remove(key);
    }

    @Override
    public void putAll(@NonNull Map<? extends String, ? extends String> from) {
        cache.putAll(from);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @NonNull
    @Override
    public Set<String> keySet() {
        return cache.keySet();
    }

    @NonNull
    @Override
    public Collection<String> values() {
        return cache.values();
    }

    @NonNull
    @Override
    public Set<Entry<String, String>> entrySet() {
        return cache.entrySet();
    }

    /**
     * Compares the backing map with o, so this cache equals any Map, including a plain HashMap,
     * that holds the same entries.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        return cache.equals(o);
    }

    @Override
    public int hashCode() {
        return cache.hashCode();
    }

    // ensures thread-safe lazy loading of the singleton
    public abstract static class InstanceHolder {
        /**
         * Built once, when InstanceHolder is initialized.
         */
        public static final ArchivePasswordCache INSTANCE = new ArchivePasswordCache();

        public static ArchivePasswordCache get() {
            return INSTANCE;
        }
    }

    @NonNull
    @Override
    public String toString() {
        return cache.toString();
    }
}
