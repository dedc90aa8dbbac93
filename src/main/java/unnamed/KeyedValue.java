package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class KeyedValue {
    public final String name;
    public final Object value;

    public KeyedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads key from a Map or JSONObject value. A null value gives null, and a missing JSON key
     * gives null via opt.
     */
    public final Object lookup(String key) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            return ((Map) value).get(key);
        }
        if (value instanceof JSONObject) {
            return ((JSONObject) value).opt(key);
        }
        // Any other value type goes to Failures.fail.
        Failures.fail();
        return null;
    }
}
