/*
 * Shared, stateless zero-argument Kotlin callback that does nothing and returns Unit. It fills an
 * ad-loader callback slot that needs no action.
 */
package com.welnoren.file.explorer.manager.base.office.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();
    public NoOpAction() {
        super(0);
    }
    @Override
    public Object invoke() {
        invokeNoOp();
        return Unit.INSTANCE;
    }
    public final void invokeNoOp() {
    }
}
