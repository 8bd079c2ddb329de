/*
 * Carries the outcome of background work: a value in result or a failure in exception, plus
 * optional title and message text. It also holds a ResultType tag that is OTHER unless a
 * constructor or setResultType supplies one. Callback lets a caller receive the value.
 */
package com.welnoren.file.explorer.manager.base.util;

import com.welnoren.file.explorer.manager.base.model.ResultType;

public final class AsyncTaskResultKotlin<T> {
    public T result;
    /**
     * Only the Throwable constructor sets this, and every other constructor leaves it null, so a
     * non-null exception marks a failed result.
     */
    public final Throwable exception;
    private ResultType resultType;
    public String title;
    public String message;

    public interface Callback<T> {
        void onResult(T result);
    }

    public AsyncTaskResultKotlin(T result) {
        resultType = ResultType.OTHER;
        this.result = result;
        this.exception = null;
    }

    public AsyncTaskResultKotlin(T result, ResultType resultType) {
        this.resultType = ResultType.OTHER;
        this.result = result;
        this.exception = null;
        this.resultType = resultType;
    }

    /**
     * Chains to the single-value constructor, so resultType is OTHER, exception is null and title
     * stays null.
     */
    public AsyncTaskResultKotlin(T result, String message) {
        this(result);
        this.message = message;
    }

    public AsyncTaskResultKotlin(T result, String title, String message) {
        this(result);
        this.title = title;
        this.message = message;
    }

    public AsyncTaskResultKotlin(Throwable exception) {
        this.resultType = ResultType.OTHER;
        this.result = null;
        this.exception = exception;
    }

    public AsyncTaskResultKotlin(ResultType resultType) {
        this.resultType = ResultType.OTHER;
        this.result = null;
        this.exception = null;
        this.resultType = resultType;
    }

    public final ResultType getResultType() {
        return resultType;
    }

    public final void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }
}
