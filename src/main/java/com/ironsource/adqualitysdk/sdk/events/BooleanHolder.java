/*
 * Wraps a Boolean value together with its source location as a ValueOperand.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class BooleanHolder extends ValueOperand<Boolean> {
    public BooleanHolder(Boolean value, SourceLocation sourceLocation) {
        super(value, sourceLocation);
    }
}
