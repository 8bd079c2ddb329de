package app.misc;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class CursorUtils {

    /**
     * Iterates through each row of the Cursor and calls the given block of code on each row.
     *
     * @param cursor             Cursor whose rows are to be iterated through
     * @param closeCursorWhenEnd Whether the Cursor will be closed when the function ends
     * @param each               A function block which is invoked for each row of the Cursor.
     */
    public static final void forEachRow(
            Cursor cursor,
            boolean closeCursorWhenEnd,
            Function1<? super Cursor, Unit> each) {
        Intrinsics.checkNotNullParameter(each, "each");

        // A null cursor does nothing: the block is never invoked and nothing is closed.
        if (cursor == null)
            return;

        // moveToFirst returns false on an empty cursor, so the block never runs then. The do-while
        // visits the first row before advancing.
        try {
            if (cursor.moveToFirst())
                do {
                    each.invoke(cursor);
                } while (cursor.moveToNext());
        } finally {
            // The close runs in a finally block, so an exception from the block still closes the
            // cursor.
            if (closeCursorWhenEnd)
                cursor.close();
        }
    }

    /**
     * Iterates through each row of the Cursor, builds a T from each row,
     * and returns a List\<T\> of the built objects.
     *
     * @param cursor             Cursor whose rows are to be iterated through
     * @param closeCursorWhenEnd Whether the Cursor will be closed when the function ends
     * @param mapper             A function block which builds a T from each row of the Cursor.
     */
    public static final <T> List<T> mapRows(
            Cursor cursor,
            boolean closeCursorWhenEnd,
            Function1<? super Cursor, ? extends T> mapper) {

        Intrinsics.checkNotNullParameter(mapper, "mapper");

        // Results keep cursor row order. A null or empty cursor yields an empty list.
        List<T> results = new ArrayList<>();

        // Adapter that lets forEachRow pass each row to mapper and append the mapped value to
        // results.
        class Collector extends Lambda implements Function1 {
            public void collect(final Cursor obj) {
                Intrinsics.checkNotNullParameter(obj, "$this$forEach");
                results.add(mapper.invoke(obj));
            }

            @Override
            public Object invoke(Object value) {
                Cursor p1 = (Cursor) value;
                collect(p1);
                return Unit.INSTANCE;
            }

            Collector() {
                super(1);
            }
        }

        forEachRow(cursor, closeCursorWhenEnd, new Collector());
        return results;
    }

    public static final String readStringColumn(
            Cursor receiver,
            String columnName) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(columnName, "name");
        // Returned when the column is absent or the value read is not a String.
        String defValue = "";

        int columnIndex = receiver.getColumnIndex(columnName);
        // getColumnIndex returns -1 when the cursor has no column of that name.
        if (columnIndex == -1)
            return defValue;

        // The type is fixed to String, so only the getString branch can match.
        KClass kClass = Reflection.getOrCreateKotlinClass(String.class);
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(short.class))) {
            Object it = receiver.getShort(columnIndex);

            return it instanceof String ? (String) it : defValue;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(int.class))) {
            Object it = receiver.getInt(columnIndex);

            return it instanceof String ? (String) it : defValue;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(long.class))) {
            Object it = receiver.getLong(columnIndex);

            return it instanceof String ? (String) it : defValue;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            return (String) (Object) (receiver.getInt(columnIndex) == 1);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            // getString can return null for a SQL NULL value. The instanceof check then falls back
            // to the empty string.
            Object it = receiver.getString(columnIndex);

            return it instanceof String ? (String) it : defValue;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(float.class))) {
            Object it = receiver.getFloat(columnIndex);

            return it instanceof String ? (String) it : defValue;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(double.class))) {
            Object it = receiver.getDouble(columnIndex);

            return it instanceof String ? (String) it : defValue;
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(byte[].class))) {
            Object it = receiver.getBlob(columnIndex);

            return it instanceof String ? (String) it : defValue;
        } else {
            throw new IllegalStateException("What do I do with " + String.class.getSimpleName() + "?");
        }
    }
}
