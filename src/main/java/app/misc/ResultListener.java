package app.misc;

/**
 * Interface used to receive the result of an asynchronous operation.
 */
public interface ResultListener
{
    /**
     * Called with the finished task.
     *
     * @param result of the task
     */
    void onResult(Task2 result);
}
