/*
 * Kotlin one-argument function that ignores its argument and returns Unit; CommonActionWithValue
 * uses its single INSTANCE for callbacks restored from a parcel.
 */
package com.welnoren.file.explorer.manager.base.util;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// Action restored from a parcel; ignores its value.
final class EmptyValueAction extends Lambda implements Function1 {
    public static final EmptyValueAction INSTANCE = new EmptyValueAction();

    public EmptyValueAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-null argument that is not a String fails this cast.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
    }
}
