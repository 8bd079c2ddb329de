package com.welnoren.file.explorer.manager.base.util;

import app.misc.el4;
import app.misc.gd2;
import app.misc.hm1;

// Action restored from a parcel; does nothing.
final class EmptyAction extends gd2 implements hm1 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    /**
     * Runs the empty invokeAction and always returns el4.a.
     */
    @Override
    public Object invoke() {
        invokeAction();
        return el4.a;
    }

    public final void invokeAction() {
    }
}
