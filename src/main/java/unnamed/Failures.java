package unnamed;

public final class Failures {
    /**
     * Always throws, so a value of the wrong type fails instead of reading as null.
     */
    public static void fail() {
        throw new ClassCastException("Value is neither a Map nor a JSONObject");
    }
}
