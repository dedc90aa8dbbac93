package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    /**
     * A new mutable Map holding the pairs in the order given.
     */
    public static Map mapOf(EntryPair... pairs) {
        Map map = new LinkedHashMap(pairs.length);
        for (EntryPair pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
