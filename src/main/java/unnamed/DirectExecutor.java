/*
 * Executor that runs each command immediately on the calling thread, with no queue and no thread
 * switch.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static volatile DirectExecutor instance;

    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
