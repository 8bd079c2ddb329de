/*
 * Extends raw List with indexed get, ByteString append, list conversion and copy.
 */
package app.misc;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ObjectSequence extends List {
    Object getAt(int index);
    void append(ByteString item);
    List<?> toList();
    ObjectSequence copy();
}
