package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyItemList {
    /**
     * The one shared empty list. It cannot be modified.
     */
    public static final List INSTANCE = Collections.emptyList();
}
