/*
 * Literal operand holding a Long value and its source location.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class LongOperand extends ValueOperand<Long> {
    public LongOperand(Long value, SourceLocation loc) {
        super(value, loc);
    }
}
