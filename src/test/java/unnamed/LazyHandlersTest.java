/*
 * Tests LazyHandlers with one single-thread pool as both its executor and its dispatcher, and a
 * handler source that counts its calls. The other source returns null and the remaining arguments
 * are null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class LazyHandlersTest {
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicInteger built = new AtomicInteger();
    private final LazyHandlers handlers = new LazyHandlers(new TaskScope() {
    }, new TaskScope() {
    }, pool, new TaskDispatcher(pool), null, null, null, null, () -> {
        built.incrementAndGet();
        return handler;
    }, () -> null);

    /**
     * shutdownNow interrupts a late() task still parked on the pool thread, so it does not outlive
     * the test.
     */
    @After
    public void stopPool() {
        pool.shutdownNow();
    }

    /**
     * Parks for up to ten seconds before answering, so any shorter time-out expires first.
     */
    private static Object late() {
        LockSupport.parkNanos(10_000_000_000L);
        return "late";
    }

    @Test
    public void handlerIsBuiltOnceOnFirstUse() {
        // Construction builds nothing; the first getHandler builds the handler and the second
        // reuses it.
        assertEquals(0, built.get());
        assertSame(handler, handlers.getHandler());
        assertSame(handler, handlers.getHandler());
        assertEquals(1, built.get());
    }

    @Test
    public void runBlockingOrNullWaitsForTheResultOrGivesNull() {
        Thread caller = Thread.currentThread();
        // The result must come from the pool thread, not the caller.
        assertEquals("pooled", handlers.runBlockingOrNull(5000, () -> Thread.currentThread() != caller ? "pooled" : "inline"));
        // The task's RuntimeException must reach the caller unwrapped.
        assertThrows(IllegalStateException.class, () -> handlers.runBlockingOrNull(5000, () -> {
            throw new IllegalStateException();
        }));
        // The 50 ms wait times out, so null comes back.
        assertNull(handlers.runBlockingOrNull(50, LazyHandlersTest::late));
        // With the caller interrupted, the wait must give null instead of throwing
        // InterruptedException.
        caller.interrupt();
        assertNull(handlers.runBlockingOrNull(5000, LazyHandlersTest::late));
    }
}
