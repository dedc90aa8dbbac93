package unnamed;

public final class EqualityUtils {
    /**
     * True for two nulls, false when only one is null.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
