package com.welnoren.file.explorer.manager.base.office.activity;

import app.misc.Function0;
import app.misc.LambdaBase;
import app.misc.Unit;

/**
 * Stateless callback that does nothing. One shared INSTANCE serves every caller.
 */
final class NoOpAction extends LambdaBase implements Function0 {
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
