package unnamed;

import android.os.Handler;

import java.util.function.Supplier;

/**
 * Builds the secondary handler of LazyHandlers on first use.
 */
public interface SecondarySource extends Supplier<Handler> {
}
