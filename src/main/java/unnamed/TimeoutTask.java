package unnamed;

/**
 * A BlockingTask with its time-out in milliseconds. The last two constructor arguments are
 * accepted but not kept.
 */
public final class TimeoutTask {
    public final BlockingTask task;
    public final long timeout;

    public TimeoutTask(LazyHandlers owner, BlockingTask task, long timeout, Object unused, int flags) {
        this.task = task;
        this.timeout = timeout;
    }
}
