package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class KeyedValue {
    public final String name;
    public final Object value;

    public KeyedValue(String str, Object obj) {
        this.name = str;
        this.value = obj;
    }

    /**
     * Reads str from a Map or JSONObject value. A null value gives null, and a missing JSON key
     * gives null via opt.
     */
    public final Object lookup(String str) {
        Object obj = this.value;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Map) {
            return ((Map) obj).get(str);
        }
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).opt(str);
        }
        // Any other value type goes to Failures.fail.
        Failures.fail();
        return null;
    }
}
