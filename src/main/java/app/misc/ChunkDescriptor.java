/*
 * Holds one chunk's name, offset, nesting level, length, parts list and label, each set once by
 * the constructor.
 */
package app.misc;

import java.util.List;

public final class ChunkDescriptor
{
    public final String key;
    public final long offset;
    /**
     * The only non-final field, so the level can be changed after construction.
     */
    public int level;
    public final long length;
    public final List parts;
    public final String label;

    public ChunkDescriptor(String chunkName, long chunkOffset, int chunkLevel, long chunkLength, List chunkList, String chunkLabel)
    {
        key = chunkName;
        offset = chunkOffset;
        level = chunkLevel;
        length = chunkLength;
        parts = chunkList;
        label = chunkLabel;
    }
}
