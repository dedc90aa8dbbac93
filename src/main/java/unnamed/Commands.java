package unnamed;

public final class Commands {
    /**
     * Returns, and does not throw, the exception for a value that cannot be encoded.
     */
    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Cannot encode " + value);
    }
}
