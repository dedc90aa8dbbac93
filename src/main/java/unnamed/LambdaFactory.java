package unnamed;

/**
 * The factory behind a LazyValue: kind 10 asks a HandlerSource, kind 11 a SecondarySource.
 */
public final class LambdaFactory {
    public final int kind;
    public final Object source;

    public LambdaFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public final Object invoke() {
        return kind == 10 ? ((HandlerSource) source).get() : ((SecondarySource) source).get();
    }
}
