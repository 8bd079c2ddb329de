/*
 * A string-keyed map of tags that keeps insertion order and can itself be visited and serialized
 * as a tag. Every map operation delegates to the public tags field. put is the only gate that
 * filters nulls, and putAll and putValue both route through it. Both accept and write emit every
 * key before any value, in the same iteration order, so the i-th key pairs with the i-th value.
 */
package app.misc;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("NullableProblems")
public class CompoundTag extends Tag implements Map<String, Tag> {

    /**
     * Declared as HashMap but built as LinkedHashMap, so iteration follows insertion order, and
     * accept, write and copy rely on that order. Code that writes to this field directly bypasses
     * the null checks in put.
     */
    public final HashMap<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {
    }

    @Override
    public void accept(TagWriter writer) {
        // Visits this compound first, then all keys wrapped as StringTags, then all values, both
        // loops walking the same entry order.
        super.accept(writer);
        for (Map.Entry<String, Tag> entry : tags.entrySet())
            new StringTag(entry.getKey()).accept(writer);
        for (Map.Entry<String, Tag> entry : tags.entrySet())
            entry.getValue().accept(writer);
    }

    @Override
    public void clear() {
        tags.clear();
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    public Object clone() {
        return copy();
    }

    @Override
    public boolean containsKey(Object o) {
        return tags.containsKey(o);
    }

    @Override
    public boolean containsValue(Object value) {
        if (value == null) {
            return false;
        }
        Tag tag = Tag.fromObject(value);
        return tags.containsValue(tag);
    }

    @Override
    public Set<Map.Entry<String, Tag>> entrySet() {
        return tags.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // CompoundTag, even with identical entries.
        return o != null && o.getClass().equals(getClass()) && ((CompoundTag) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return 581 + tags.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return tags.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return tags.keySet();
    }

    @Override
    public void write(TagWriter writer) throws IOException {
        writer.writeHeader(13, tags.size());
        Set<Map.Entry<String, Tag>> set = tags.entrySet();
        for (Map.Entry<String, Tag> entry : set)
            writer.writeId(writer.getId(new StringTag(entry.getKey())));
        for (Map.Entry<String, Tag> entry : set)
            writer.writeId(writer.getId(entry.getValue()));
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            copy.tags.put(entry.getKey(), entry.getValue() != null ? entry.getValue().copy() : null);
        }
        return copy;
    }

    @Override
    public void putAll(Map<? extends String, ? extends Tag> map) {
        for (Map.Entry<? extends String, ? extends Tag> entry : map.entrySet())
            this.put(entry.getKey(), entry.getValue());
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    @Override
    public int size() {
        return tags.size();
    }

    @Override
    public Tag get(Object o) {
        return tags.get(o);
    }

    public HashMap<String, Tag> getTags() {
        return tags;
    }

    @Override
    public Tag put(String key, Tag tag) {
        // A null key is dropped and null is returned. A null tag leaves the map unchanged and
        // returns the existing value: put("a", null) when "a" maps to t returns t and keeps it.
        if (key == null)
            return null;
        if (tag == null)
            return tags.get(key);
        return tags.put(key, tag);
    }

    @Override
    public Collection<Tag> values() {
        return tags.values();
    }

    public Tag putValue(String key, Object value) {
        return put(key, Tag.fromObject(value));
    }

    @Override
    public Tag remove(Object o) {
        return tags.remove(o);
    }
}
