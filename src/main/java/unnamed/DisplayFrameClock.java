/*
 * Keeps the latest vsync frame time and the refresh period of display 0 current, using
 * Choreographer frame callbacks and display change events. start() registers for display changes,
 * queues a frame callback and computes the period. doFrame records each frame time and re-queues
 * itself after a delay, and onDisplayChanged recomputes the period for display 0. stop()
 * unregisters both sources and resets frameTime and refreshPeriod to the unset value.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class DisplayFrameClock extends FrameClockBase implements Choreographer.FrameCallback {
    public DisplayFrameClock(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public void start() {
        displayManager.registerDisplayListener(this, HandlerFactory.createHandler(null));
        // Removing before posting leaves at most one pending frame callback, even if start runs
        // twice or a delayed callback is still queued.
        choreographer.removeFrameCallback(this);
        choreographer.postFrameCallback(this);

        // Same value stop() writes, kept when the display can't be read. A 60 Hz display instead
        // gives 1e9 / 60, truncated to 16,666,666 ns.
        long refreshRateNs = -9223372036854775807L;
        Display display = displayManager.getDisplay(0);
        if (display != null) {
            refreshRateNs = (long) (1.0E9 / display.getRefreshRate());
        } else {
            Assertions.logWarning("Unable to query display refresh rate");
        }
        refreshPeriod = refreshRateNs;
    }

    @Override
    public void stop() {
        displayManager.unregisterDisplayListener(this);
        choreographer.removeFrameCallback(this);
        frameTime = -9223372036854775807L;
        refreshPeriod = -9223372036854775807L;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.frameTime = frameTimeNanos;
        choreographer.removeFrameCallback(this);
        // Re-queues with a 500 ms delay, so frameTime is refreshed roughly twice a second rather
        // than on every frame.
        choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            choreographer.removeFrameCallback(this);
            choreographer.postFrameCallback(this);

            long refreshRateNs = -9223372036854775807L;
            Display display = displayManager.getDisplay(0);
            if (display != null) {
                refreshRateNs = (long) (1.0E9 / display.getRefreshRate());
            } else {
                Assertions.logWarning("Unable to query display refresh rate");
            }
            refreshPeriod = refreshRateNs;
        }
    }
}
