package unnamed;

/**
 * One key and its value, as handed to MapUtils.mapOf.
 */
public final class EntryPair {
    public final Object key;
    public final Object value;

    public EntryPair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
