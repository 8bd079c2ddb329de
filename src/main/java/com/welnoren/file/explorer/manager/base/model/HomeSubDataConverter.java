/*
 * Room type converters that store a string list as one comma-joined string and split it back into
 * a list.
 */
package com.welnoren.file.explorer.manager.base.model;

import androidx.room.TypeConverter;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class HomeSubDataConverter {
    @TypeConverter
    public final ArrayList<String> toPreviewImages(String value) {
        if (value != null && !(value.length() == 0)) {
            // A limit of 0 places no cap on the number of pieces; empty pieces are dropped below,
            // so "a,b," gives [a, b] and ",," gives an empty list.
            List<String> splitList = StringsKt.split(value, new String[]{","}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (String part : splitList) {
                if (part.length() > 0) {
                    arrayList.add(part);
                }
            }
            return arrayList;
        }
        return new ArrayList();
    }

    @TypeConverter
    public final String toString(ArrayList<String> arrayList) {
        if (arrayList == null) {
            return "";
        }
        // Each item gets a trailing comma, so [a, b] becomes "a,b," and an empty list becomes "".
        // An item that contains a comma comes back as two items.
        String result = "";
        for (String item : arrayList) {
            result = result + item + ",";
        }
        return result;
    }
}
