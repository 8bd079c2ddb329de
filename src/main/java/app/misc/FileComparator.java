/*
 * Orders file-list entries for display. Directories are grouped first when ascending is true and
 * last otherwise, and only then are entries of the same kind compared by date, name, size or
 * extension, as sortBy chooses. direction scales each result, and it is negated for date and size,
 * so direction 1 puts newer and larger entries first but names A to Z. Name comparisons ignore
 * case, and the companion supplies the lower-cased extension used for type sorting.
 */
package app.misc;

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.model.SortByType;

import java.util.Comparator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import java.util.Locale;

public final class FileComparator implements Comparator<HomeSubListDto> {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public final boolean ascending;
    /**
     * Multiplies the key comparison; a negative value reverses the order within each group.
     */
    public int direction;
    /**
     * When true, size sorting compares folders by size as well; when false, folder pairs are
     * ordered by name instead.
     */
    public final boolean mixFoldersBySize;
    public SortByType sortBy;

    // Bit 8 of defaultMask selects the default value (false) for mixFoldersBySize.
    public FileComparator(boolean ascending, SortByType sortBy, int direction, boolean mixFoldersBySize, int defaultMask, DefaultConstructorMarker marker) {
        // For example, defaultMask 8 forces mixFoldersBySize to false, while defaultMask 0 keeps
        // the value passed in.
        this(ascending, sortBy, direction, (defaultMask & 8) != 0 ? false : mixFoldersBySize);
    }

    public FileComparator(boolean ascending, SortByType sortBy, int direction, boolean mixFoldersBySize) {
        this.ascending = ascending;
        this.mixFoldersBySize = mixFoldersBySize;
        this.direction = 1;
        this.sortBy = SortByType.SORT_BY_OTHER;
        this.direction = direction;
        this.sortBy = sortBy;
    }

    @Override
    public int compare(HomeSubListDto homeSubListDto, HomeSubListDto homeSubListDto2) {
        int sign;
        boolean ascending = this.ascending;
        int sizeOrder;
        // Folders go before files when ascending, after them otherwise
        if (!ascending) {
            if (isFolder(homeSubListDto) && !isFolder(homeSubListDto2)) {
                return 1;
            }
            if (isFolder(homeSubListDto2) && !isFolder(homeSubListDto)) {
                return -1;
            }
        } else if (isFolder(homeSubListDto) && !isFolder(homeSubListDto2)) {
            return -1;
        } else {
            if (isFolder(homeSubListDto2) && !isFolder(homeSubListDto)) {
                return 1;
            }
        }
        // Only reached when both entries are folders or both are files.
        switch (this.sortBy) {
            case SORT_BY_DATE:
                return (-this.direction) * Long.compare(homeSubListDto.getDate(), homeSubListDto2.getDate());
            case SORT_BY_NAME:
                return this.direction * StringsKt.compareTo(homeSubListDto.getName(), homeSubListDto2.getName(), true);
            case SORT_BY_SIZE:
                if (this.mixFoldersBySize) {
                    sign = -this.direction;
                    sizeOrder = Long.compare(homeSubListDto.getLongSize(), homeSubListDto2.getLongSize());
                } else if (homeSubListDto.isDirectory() || homeSubListDto2.isDirectory()) {
                    return StringsKt.compareTo(homeSubListDto.getName(), homeSubListDto2.getName(), true);
                } else {
                    sign = -this.direction;
                    sizeOrder = Long.compare(homeSubListDto.getLongSize(), homeSubListDto2.getLongSize());
                }
                return sign * sizeOrder;
            case SORT_BY_TYPE:
                // Folders can't be ordered by extension, so a folder pair falls back to plain name
                // order.
                if (homeSubListDto.isDirectory() || homeSubListDto2.isDirectory()) {
                    return StringsKt.compareTo(homeSubListDto.getName(), homeSubListDto2.getName(), true);
                }
                Companion extensionHelper = companion;
                // For example, a.TXT and b.pdf give "txt" and "pdf"; the comparison is positive,
                // so b.pdf sorts first when direction is 1.
                int compareTo = extensionHelper.toLowerExtension(homeSubListDto.getName()).compareTo(extensionHelper.toLowerExtension(homeSubListDto2.getName())) * this.direction;
                if (compareTo != 0) {
                    return compareTo;
                }
                // Entries with the same extension are ordered by case-insensitive name, also
                // scaled by direction.
                return this.direction * StringsKt.compareTo(homeSubListDto.getName(), homeSubListDto2.getName(), true);
            default:
                // Any other sortBy treats two entries of the same kind as equal.
                return 0;
        }
    }

    public final boolean isFolder(HomeSubListDto homeSubListDto) {
        return homeSubListDto.isDirectory();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * For example, "Report.Final.PDF" gives "pdf". Lower-casing uses the default locale, so
         * the result can differ by device locale.
         */
        public final String toLowerExtension(String str) {
            // If lastIndexOf gives -1 for no dot, the +1 makes the start 0 and the whole name is
            // used.
            String substring = str.substring(StringsKt.lastIndexOf(str, ".", StringsKt.getLastIndex(str), false) + 1);
            Locale locale = Locale.getDefault();
            String lowerCase = substring.toLowerCase(locale);
            return lowerCase;
        }
    }
}
