package unnamed;

/**
 * The Runnable that KioskUtils.postDelayedWithToken posts: runs the action being retried.
 */
public final class RetryTask implements Runnable {
    public final Runnable action;

    public RetryTask(Runnable action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.run();
    }
}
