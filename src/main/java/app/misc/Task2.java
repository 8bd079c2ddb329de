/*
 * Abstract contract for an asynchronous result: callers attach completion, success or failure
 * listeners, the latter two on a given executor, and query completion, success, result or
 * exception.
 */
package app.misc;

import java.util.concurrent.Executor;

public abstract class Task2<ResultT> {
    public abstract Task2<ResultT> addOnCompleteListener(CompleteListener<ResultT> listener);

    public abstract Task2<ResultT> addOnFailureListener(Executor executor, FailureListener listener);

    public abstract Task2<ResultT> addOnSuccessListener(Executor executor, SuccessListener<? super ResultT> listener);

    public abstract Exception getException();

    public abstract ResultT getResult();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
