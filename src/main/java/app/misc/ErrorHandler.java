/*
 * Generic handler for errors of a BaseError subtype.
 */
package app.misc;

public interface ErrorHandler<T extends BaseError> {

    void handleError(T error);
}
