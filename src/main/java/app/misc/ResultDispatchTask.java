/*
 * Runnable that hands a finished task's result to the owner's listener, if one is set. The check
 * and the call both happen under the owner's lock, so they see the same listener while listener
 * changes use that lock.
 */
package app.misc;

/**
 * Task used to dispatch the {@link TaskOwner} result
 */
public final class ResultDispatchTask
    implements Runnable
{
    public final TaskOwner owner;
    public final Task2 result;

    public ResultDispatchTask(TaskOwner owner, Task2 result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run()
    {
        synchronized (TaskOwner.getLock(owner))
        {
            if (TaskOwner.getListener(owner) != null)
            {
                TaskOwner.getListener(owner).onSuccess(result.getResult());
            }
        }
    }
}
