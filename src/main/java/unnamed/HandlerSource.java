package unnamed;

import android.os.Handler;

import java.util.function.Supplier;

/**
 * Builds the primary handler of LazyHandlers on first use.
 */
public interface HandlerSource extends Supplier<Handler> {
}
