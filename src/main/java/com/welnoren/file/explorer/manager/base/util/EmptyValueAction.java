package com.welnoren.file.explorer.manager.base.util;

import app.misc.el4;
import app.misc.gd2;
import app.misc.jm1;

// Action restored from a parcel; ignores its value.
final class EmptyValueAction extends gd2 implements jm1 {
    public static final EmptyValueAction INSTANCE = new EmptyValueAction();

    public EmptyValueAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, while null passes through.
        invoke((String) obj);
        return el4.a;
    }

    public final void invoke(String it) {
    }
}
