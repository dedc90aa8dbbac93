/*
 * Feeds frame times to FrameRenderListener.onFrameRendered at two SDK levels and records each time
 * that reaches the FrameRenderedHandler consumer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameRenderListenerTest {
    private final List<Long> times = new ArrayList<>();
    private final FrameRenderListener listener = new FrameRenderListener(null, new FrameRenderedHandler(Looper.getMainLooper(), times::add), 0);

    @Test
    public void fromApi30TheTimeArrivesAtOnce() {
        // 0x100000002 has high word 1 and low word 2. At the default SDK level it must be recorded
        // with no looper run.
        listener.onFrameRendered(null, 0x100000002L, 0);
        assertEquals(List.of(0x100000002L), times);
    }

    @Test
    public void below30TheTimeArrivesWholeWhenTheLooperRuns() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 29 and restored in finally, so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            // 0x1FFFFFFFF has an all-ones low word, which is negative as an int; only the unsigned
            // read of arg2 rebuilds the whole value.
            listener.onFrameRendered(null, 0x1FFFFFFFFL, 0);
            assertTrue(times.isEmpty());
            // Nothing arrives until the main looper runs the queued message.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(0x1FFFFFFFFL), times);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
