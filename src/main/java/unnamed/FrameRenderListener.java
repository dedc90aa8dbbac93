/*
 * Relays MediaCodec frame-rendered callbacks to a FrameRenderedHandler, passing only the
 * presentation time: below Android R it goes as a what-0 message posted to the front of the
 * handler's queue, otherwise the handler is called directly.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    public final int variant;
    public final FrameRenderedHandler frameHandler;

    public FrameRenderListener(CodecAdapter adapter, FrameRenderedHandler frameHandler, int variant) {
        this.variant = variant;
        this.frameHandler = frameHandler;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        Handler handler = frameHandler.handler;
        // Example of the split: 5000000000 µs gives high int 1 and low int 705032704, which can be
        // rejoined as (high << 32) | (low & 0xFFFFFFFFL).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The 64-bit timestamp is split across the message's two int arguments.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
        } else {
            frameHandler.handleFrameRendered(presentationTimeUs);
        }
    }
}
