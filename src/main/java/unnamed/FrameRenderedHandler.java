package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.function.LongConsumer;

/**
 * Hands each rendered frame's presentation time to the consumer, either at once or from a message
 * with what 0 on handler, whose arg1 and arg2 hold the high and low words of the time.
 */
public final class FrameRenderedHandler {
    public final Handler handler;
    public final LongConsumer consumer;

    public FrameRenderedHandler(Looper looper, LongConsumer consumer) {
        this.consumer = consumer;
        this.handler = new Handler(looper, message -> {
            if (message.what != 0) {
                return false;
            }
            // arg2 is read unsigned, so a low word with its top bit set is not sign-extended.
            handleFrameRendered(((long) message.arg1 << 32) | (message.arg2 & 0xFFFFFFFFL));
            return true;
        });
    }

    public final void handleFrameRendered(long presentationTimeUs) {
        consumer.accept(presentationTimeUs);
    }
}
