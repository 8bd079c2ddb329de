/*
 * Turns one line of ls-style listing output into a CommonHyFileParcelable. parseListingLine finds
 * the time column with indexOfColon, or uses fixed columns for toybox output, and takes the size
 * from before it and the name from after it. For symlinks it splits name and target at the column
 * that indexOfArrow finds. The date is parsed as yyyy-MM-dd | HH:mm, read as epoch seconds for
 * toybox, or otherwise taken from the root directory's modification time.
 */
package app.misc;

import android.net.Uri;
import android.util.Log;

import com.welnoren.file.explorer.manager.utils.filesystem.CommonHyFileParcelable;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parses ls-format listing lines
 */

public abstract class ListingParser {
    public static final String LOG_TAG = "df1";

    public static boolean isReadableDirectory(File f) {
        return f.canRead() && f.isDirectory();
    }

    public static final String[] ARCHIVE_EXTENSIONS = {
            "zip", "cab", "bz2", "ace", "bz", "gz", "7z",
            "jar",
            "apk",
            "xz", "lzma", "Z",
    };

    public static File uriToFile(Uri uri) {
        if (!android.content.ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            throw new IllegalArgumentException("URI must start with content://. URI was [" + uri.toString() + "]");
        }

        String text = uri.getPath();
        // Keeps everything after the first 13 characters of the URI path; a shorter path makes
        // substring throw.
        String path = text.substring(13);

        return new File(path);
    }

    // ------------------------------------------------
    // PARSER FUNCTIONS
    // ------------------------------------------------

    public static int indexOfColon(String[] args) {
        for (int i = 0; i < args.length; i++)
            if (args[i].contains(":"))
                return i;

        return -1;
    }

    /**
     * Unlike indexOfColon, this returns 0 rather than -1 when no column contains an arrow.
     */
    public static int indexOfArrow(String[] args) {
        for (int i = 0; i < args.length; i++)
            if (args[i].contains("->"))
                return i;

        return 0;
    }

    public static CommonHyFileParcelable parseListingLine(String line, boolean isTOYBOX) {
        StringBuilder name = new StringBuilder();
        String date = "";
        String size = null;
        StringBuilder target = new StringBuilder();

        // Runs of spaces produce empty entries, and these count as columns for every index used
        // below.
        String[] args = line.split(" ");

        if (args.length < 6)
            return null;

        // A line counts as a symlink only when its first column starts with l and some column
        // contains an arrow.
        boolean isSymlink = false;
        for (String arg : args) {
            if (arg.contains("->")) {
                if (args[0].startsWith("l")) {
                    isSymlink = true;
                    break;
                }
            }
        }

        int dateIndex = indexOfColon(args);
        if (dateIndex != -1) {
            // With columns perms, links, owner, group, 1024, day, HH:mm, name, the colon is at
            // index 6. The size 1024 comes from index 4, and indexes 5 and 6 are joined with " | "
            // to match the formatter below.
            date = args[dateIndex - 1] + " | " + args[dateIndex];
            size = args[dateIndex - 2];
        } else {
            // toybox lines carry the size in column 4 and the time in epoch seconds in column 5
            if (isTOYBOX) {
                date = args[5];
                size = args[4];
                dateIndex = 5;
            } else
                size = "-1";
        }

        if (!isSymlink) {
            // Name columns start right after the date column; joining them with spaces keeps
            // single spaces inside names, and trim removes the leading one.
            for (int i = dateIndex + 1; i < args.length; i++) {
                name.append(" ").append(args[i]);
            }
            name = new StringBuilder(name.toString().trim());
        } else {
            int arrowIndex = indexOfArrow(args);
            for (int i = dateIndex + 1; i < arrowIndex; i++) {
                name.append(" ").append(args[i]);
            }
            name = new StringBuilder(name.toString().trim());

            for (int i = arrowIndex + 1; i < args.length; i++) {
                target.append(" ").append(args[i]);
            }
            target = new StringBuilder(target.toString().trim());
        }

        long lSize;
        // A blank size gives -1; a non-numeric size makes parseLong throw NumberFormatException.
        if (size == null || size.trim().length() == 0) {
            lSize = -1;
        } else {
            lSize = Long.parseLong(size);
        }

        CommonHyFileParcelable coreObject;
        // A date that fails to parse is logged and leaves the modification time at 0.
        if (date.trim().length() > 0 && !isTOYBOX) {
            ParsePosition dateposition = new ParsePosition(0);
            SimpleDateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd | HH:mm");
            Date fileDate = dateformatter.parse(date, dateposition);
            if (fileDate == null) {
                Log.w(LOG_TAG, "parseName: unable to parse datetime string [" + date + "]");
            }
            long lastModifiedTime = 0;
            if (fileDate != null) {
                lastModifiedTime = fileDate.getTime();
            }

            coreObject = new CommonHyFileParcelable(name.toString(), args[0], lastModifiedTime, lSize, true);
            coreObject.setLink(target.toString());
        } else if (isTOYBOX) {
            // Toybox dates are epoch seconds, so they are multiplied by 1000 to get milliseconds.
            coreObject = new CommonHyFileParcelable(name.toString(), args[0], Long.parseLong(date) * 1000, lSize, true);
            coreObject.setLink(target.toString());
        } else {
            coreObject = new CommonHyFileParcelable(name.toString(), args[0], new File("/").lastModified(), lSize, true);
            coreObject.setLink(target.toString());
        }

        return coreObject;
    }
}
