package unnamed;

/**
 * Work run by LazyHandlers.runBlockingOrNull; run returns its result.
 */
public interface BlockingTask {
    Object run();
}
