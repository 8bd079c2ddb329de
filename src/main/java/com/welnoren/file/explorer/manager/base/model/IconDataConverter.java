/*
 * Room type converters that store an IconDataParcelable as Gson JSON text and read it back,
 * falling back to a default icon when parsing fails.
 */
package com.welnoren.file.explorer.manager.base.model;

import androidx.room.TypeConverter;

import kotlin.jvm.internal.Intrinsics;

import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable;
import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.gson.Gson;

public final class IconDataConverter {
    @TypeConverter
    public final String toValue(IconDataParcelable parcelable) {
        String string;
        try {
            string = new Gson().toJson(parcelable);
            Intrinsics.checkNotNullExpressionValue(string, "{\n            Gson().toJson(icon)\n        }");
        } catch (Exception unused) {
            // When serialization throws, an empty string is stored; toOpenMode later turns that
            // string into the default icon.
            string = "";
        }
        return string;
    }

    @TypeConverter
    public final IconDataParcelable toOpenMode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            Object parsed = new Gson().fromJson(value, IconDataParcelable.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n            Gson().fro…le::class.java)\n        }");
            return (IconDataParcelable) parsed;
        } catch (Exception unused) {
            // Reached when parsing throws or the null check fails on a null result, as for "" or
            // the text "null"; the fallback pairs 0 with the ic_other drawable.
            return new IconDataParcelable(0, R.drawable.ic_other);
        }
    }
}
