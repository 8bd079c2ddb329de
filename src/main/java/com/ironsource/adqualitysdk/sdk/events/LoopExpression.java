/*
 * Runs a for loop over expression nodes. init runs once, then the body executes while the
 * condition evaluates truthy, with the step after each body that neither breaks nor returns. A
 * body result marked as a break ends the loop with a null result. A result marked as a return is
 * handed back to the caller as is. The static counters lastIndex and index are rewritten while it
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Represents for loop
 */
public final class LoopExpression extends Operand {
    public static int lastIndex = 0;
    public static int index = 1;

    public LoopExpression(Expression init, Expression condition, Expression step, Operand body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    @Override
    public final EvalResult execute(Callback callback, EvalOptions opt) {
        // init runs once, before the first condition check.
        evaluateOperand(init, callback, opt);
        while (true) {
            // The condition is re-evaluated before every pass, including the first.
            if (condition.evaluate(callback, opt).isTruthy()) {
                EvalResult evalResult = body.execute(callback, opt);
                if (!evalResult.isBreak()) {
                    index = (lastIndex + 57) % 128;
                    if (index % 2 == 1) {

                        if (!evalResult.isReturn()) {
                            // The step runs only after a body that neither broke nor returned.
                            evaluateOperand(step, callback, opt);
                            continue;
                        }
                        lastIndex = (index + 97) % 128;
                        if (lastIndex % 2 != 0) {
                            throw null;
                        } else {
                            return evalResult;
                        }
                    } else {
                        evalResult.isReturn();
                        throw null;
                    }
                }
            }
            // Reached when the condition is falsy or the body broke; both cases give a result
            // wrapping null.
            EvalResult result = new EvalResult(null);
            index = (lastIndex + 123) % 128;
            return result;
        }
    }

    /**
     * Evaluates the given expression, or yields a null result when there is none.
     */
    public static EvalResult evaluateOperand(Expression operand, EvalOptionsHolder.Unused unusedMarker) {
        throw new UnsupportedOperationException();
    }
}
