package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BlockingRunner {
    /**
     * Runs the task on the dispatcher and blocks until it ends. Past the time-out the task is
     * cancelled and the result is null. An exception that the task throws reaches the caller.
     */
    public static Object runBlocking(TaskDispatcher dispatcher, TimeoutTask timeoutTask) throws InterruptedException {
        FutureTask future = new FutureTask(timeoutTask.task::run);
        dispatcher.dispatch(future);
        try {
            return future.get(timeoutTask.timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            future.cancel(true);
            return null;
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (RuntimeException) e.getCause();
        }
    }
}
