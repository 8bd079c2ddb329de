/*
 * Literal operand holding an Integer value and its source location.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class IntegerOperand extends ValueOperand<Integer> {
    public IntegerOperand(Integer value, SourceLocation loc) {
        super(value, loc);
    }
}
