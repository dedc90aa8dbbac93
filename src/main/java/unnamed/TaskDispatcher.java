package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs what is dispatched to it on its executor.
 */
public final class TaskDispatcher {
    public final Executor executor;

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public final void dispatch(Runnable block) {
        executor.execute(block);
    }
}
