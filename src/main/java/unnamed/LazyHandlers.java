/*
 * Bundles two TaskScopes, an executor, two TaskDispatchers and two LazyValue wrappers built from
 * the given sources. getHandler reads the first LazyValue and casts its value to Handler.
 * runBlockingOrNull wraps a task and its timeout in a TimeoutTask and runs it through
 * BlockingRunner on the blocking dispatcher.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

public final class LazyHandlers {
    public final TaskScope primary;
    public final TaskScope secondary;
    public final TaskDispatcher blockingContext;
    public final TaskDispatcher callbackContext;
    public final Executor executor;
    public final TaskDispatcher dispatcher;
    public final LazyValue lazyHandler;
    public final LazyValue lazyHandlerAlt;

    public LazyHandlers(TaskScope primary, TaskScope secondary, Executor blockingExecutor, TaskDispatcher blockingContext, Executor callbackExecutor, TaskDispatcher callbackContext, Executor executor, TaskDispatcher dispatcher, HandlerSource handlerSource, SecondarySource secondarySource) {
        // getClass() throws NullPointerException for a null primary or secondary scope; the other
        // arguments are stored unchecked.
        primary.getClass();
        secondary.getClass();
        this.primary = primary;
        this.secondary = secondary;
        this.blockingContext = blockingContext;
        this.callbackContext = callbackContext;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.lazyHandler = new LazyValue(new LambdaFactory(10, handlerSource));
        this.lazyHandlerAlt = new LazyValue(new LambdaFactory(11, secondarySource));
    }

    public final Handler getHandler() {
        return (Handler) this.lazyHandler.getValue();
    }

    /**
     * Thread interruption is logged under the CXCP tag and turned into a null return, so a null
     * result may mean the wait was interrupted.
     */
    public final Object runBlockingOrNull(long timeout, BlockingTask task) {
        try {
            return BlockingRunner.runBlocking(this.blockingContext, new TimeoutTask(this, task, timeout, null, 2));
        } catch (InterruptedException e) {
            Log.i("CXCP", "runBlockingCheckedOrNull cancelled by thread interruption", e);
            return null;
        }
    }
}
