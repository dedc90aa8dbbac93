package unnamed;

/**
 * Runs its factory on the first getValue only, and returns that same value on every call, from
 * any thread.
 */
public final class LazyValue {
    private LambdaFactory factory;
    private Object value;

    public LazyValue(LambdaFactory factory) {
        this.factory = factory;
    }

    public final synchronized Object getValue() {
        if (factory != null) {
            value = factory.invoke();
            factory = null;
        }
        return value;
    }
}
