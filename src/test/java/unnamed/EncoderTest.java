/*
 * Checks that both encoders throw UnsupportedOperationException, and that three field descriptors
 * are registered in EncoderFields by the time the encoders have been used. Each descriptor must be
 * keyed by ProtoField.class with DEFAULT encoding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EncoderTest {
    @Test
    public void encodersThrowAndRegisterTheirFieldsOnLoad() {
        assertThrows(UnsupportedOperationException.class, () -> ThrowingEncoder.INSTANCE.encode("value", null));
        assertThrows(UnsupportedOperationException.class, () -> SingleThrowingEncoder.INSTANCE.encode("value", null));
        List<Integer> tags = new ArrayList<>();
        for (Object descriptor : EncoderFields.REGISTERED) {
            ProtoField field = (ProtoField) ((Map) descriptor).get(ProtoField.class);
            assertEquals(ProtoIntEncoding.DEFAULT, field.intEncoding());
            tags.add(field.tag());
        }
        // Sorting makes the check independent of which encoder registered first; the expected tags
        // are 1, 1 and 2.
        Collections.sort(tags);
        assertEquals(List.of(1, 1, 2), tags);
    }
}
