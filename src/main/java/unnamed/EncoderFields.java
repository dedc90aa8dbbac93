package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The field descriptors that encoders register when their class loads.
 */
public final class EncoderFields {
    public static final List REGISTERED = new CopyOnWriteArrayList();

    /**
     * A field's descriptor: a one-entry Map from the annotation type to its value.
     */
    public static Map annotate(Class type, Object value) {
        return Collections.singletonMap(type, value);
    }

    public static void register(Map descriptor) {
        REGISTERED.add(descriptor);
    }
}
