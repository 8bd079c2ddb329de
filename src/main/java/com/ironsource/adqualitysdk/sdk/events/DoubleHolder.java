/*
 * Wraps a Double value together with its source location as a ValueOperand.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class DoubleHolder extends ValueOperand<Double> {
    public DoubleHolder(Double value, SourceLocation sourceLocation) {
        super(value, sourceLocation);
    }
}
