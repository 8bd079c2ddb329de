package app.misc;

import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.AbstractFileHeader;

import java.util.Objects;

public class SizedEntry extends AbstractFileHeader
{
    public int state;
    public int flags;
    public int options;
    public long size;
    public byte data[];
    public String name;
    public byte extra[];

    public SizedEntry()
    {
        state = 0;
        // Every new entry is marked with the central directory signature.
        this.setSignature(HeaderSignature.CENTRAL_DIRECTORY);
    }

    /**
     * @return the flags
     */
    public int getFlags()
    {
        return flags;
    }

    /**
     * @return the data
     */
    public byte[] getData()
    {
        return data;
    }

    /**
     * @return the size
     */
    public long getSize()
    {
        return size;
    }

    /**
     * @param flags the flags to set
     */
    public void setFlags(int flags)
    {
        this.flags = flags;
    }

    /**
     * @param data the data to set
     */
    public void setData(byte[] data)
    {
        this.data = data;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @param state the state to set
     */
    public void setState(int state)
    {
        this.state = state;
    }

    /**
     * @param extra the extra to set
     */
    public void setExtra(byte[] extra)
    {
        this.extra = extra;
    }

    /**
     * @param size the size to set
     */
    public void setSize(long size)
    {
        this.size = size;
    }

    /**
     * @param options the options to set
     */
    public void setOptions(int options)
    {
        this.options = options;
    }

    // Prefers the value from the extended info when it is present
    public final long keyOf(SizedEntry entry)
    {
        // The size from extended info wins when present. equals and hashCode both use this value,
        // which keeps them consistent.
        if (entry.getZip64ExtendedInfo() != null)
        {
            return entry.getZip64ExtendedInfo().getOffsetLocalHeader();
        }
        else
        {
            return entry.getSize();
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals a SizedEntry.
        if ((obj == null) || (getClass() != obj.getClass()))
        {
            return false;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        SizedEntry other = (SizedEntry) obj;
        // Entries compare by effective size. A plain size can therefore equal another entry's
        // extended-info size.
        if (keyOf(this) != keyOf(other))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes the file name with the effective size, which equal entries share.
        return Objects.hash(getFileName(), keyOf(this));
    }

    @Override
    public String toString()
    {
        return getFileName();
    }
}
