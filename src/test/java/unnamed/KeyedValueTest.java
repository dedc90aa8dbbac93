/*
 * Checks KeyedValue.lookup on each kind of value. A Map or JSONObject gives the stored entry, and
 * a missing key or a null value gives null. A String throws ClassCastException rather than reading
 * as null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KeyedValueTest {
    @Test
    public void lookupReadsMapsAndJsonAndFailsOnOtherValues() throws Exception {
        assertEquals(1, new KeyedValue("map", Map.of("a", 1)).lookup("a"));
        KeyedValue json = new KeyedValue("json", new JSONObject("{\"a\": 2}"));
        assertEquals(2, json.lookup("a"));
        assertNull(json.lookup("b"));
        assertNull(new KeyedValue("null", null).lookup("a"));
        assertThrows(ClassCastException.class, () -> new KeyedValue("text", "a=1").lookup("a"));
    }
}
