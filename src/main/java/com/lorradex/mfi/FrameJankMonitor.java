/*
 * Measures the time between consecutive Choreographer frames and reports each interval to a
 * listener as a FrameSample, with an estimate of how many display refreshes it covered. start and
 * stop post their work to a main-looper Handler, so running, lastFrameTimeNanos and
 * frameIntervalMs are changed on the main thread and the callback is registered with the main
 * thread's Choreographer. While running, each doFrame call posts the callback again, which keeps a
 * per-frame loop going. stop ends the loop by clearing running and removing the pending callback.
 * The refresh interval is read from the default display once per start.
 */
package com.lorradex.mfi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

import com.lorradex.mr.AppContext;
import com.lorradex.ofd.DebugLog;

import unnamed.ErrorLog;

/** 帧时序监听与 Jank 采样器，只统计帧间隔，不处理业务日志拼装。 */
@com.lorradex.zs.ClassMetadata(version = {0, 1, 658, 57})
public final class FrameJankMonitor implements Choreographer.FrameCallback {
    /** 帧采样回调。 */
    public interface FrameListener {
        void onSample(FrameSample sample);
    }

    // May be null, in which case frames are still timed but nothing is reported.
    public final FrameListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean running;
    public long lastFrameTimeNanos;
    // Refresh period used to count skipped frames; 16 ms until start reads the real display value.
    public int frameIntervalMs = 16;

    public FrameJankMonitor(FrameListener listener) {
        this.listener = listener;
    }

    /** 开始 doFrame 回调监听。 */
    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Makes repeated start calls harmless, so only one callback is ever registered per
                // monitor.
                if (running) return;
                running = true;
                // A zero baseline means the first frame after start only records its time and
                // produces no sample.
                lastFrameTimeNanos = 0;
                frameIntervalMs = readFrameIntervalMs();
                Choreographer.getInstance().postFrameCallback(FrameJankMonitor.this);
            }
        });
    }

    /** 停止 doFrame 回调监听。 */
    public void stop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!running) return;
                running = false;
                // Also cleared here so a frame that was already queued cannot measure across the
                // stopped period.
                lastFrameTimeNanos = 0;
                Choreographer.getInstance().removeFrameCallback(FrameJankMonitor.this);
            }
        });
    }

    /** 获取当前屏幕刷新周期（毫秒）。 */
    public static int readFrameIntervalMs() {
        return getFrameIntervalMs();
    }

    /** 获取当前屏幕刷新周期（毫秒）。 */
    private static int getFrameIntervalMs() {
        try {
            Context ctx = AppContext.getContext();
            if (ctx == null) return 16;
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) return 16;
            Display display = wm.getDefaultDisplay();
            if (display == null) return 16;
            float fps = display.getRefreshRate();
            if (fps <= 0) return 16;
            // Truncates, so 60 Hz gives 1000/60 = 16 ms and 120 Hz gives 8 ms; a rate above 1000
            // Hz would give 0, which falls back to 16 and avoids a divide by zero in doFrame.
            int ms = (int) (1000f / fps);
            return ms > 0 ? ms : 16;
        } catch (Throwable e) {
            ErrorLog.appendAndLog(e, new StringBuilder("read frame interval err: "), "PerfMonitor");
            return 16;
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) return;
        try {
            if (lastFrameTimeNanos > 0) {
                long deltaNanos = frameTimeNanos - lastFrameTimeNanos;
                // Only gaps from 1 ns up to 500 ms are reported; longer or backward gaps are
                // dropped without a sample but still become the new baseline.
                if (deltaNanos > 0 && deltaNanos <= 500_000_000L) {
                    int costMs = nanosToMillis(deltaNanos);
                    // Frames beyond the first refresh count as skipped: 50 ms at a 16 ms interval
                    // gives 50/16 - 1 = 2, while any interval shorter than two periods gives 0.
                    int skipped = Math.max(0, costMs / frameIntervalMs - 1);
                    if (listener != null) {
                        listener.onSample(new FrameSample(costMs, skipped, System.currentTimeMillis()));
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.error("PerfMonitor", "jank frame listener err: " + e.getMessage());
        } finally {
            // Runs even if the listener throws, so the next frame is measured from this one and
            // not from an older time.
            lastFrameTimeNanos = frameTimeNanos;
            if (running) {
                try {
                    // Frame callbacks fire once per post, so the loop must re-register on every
                    // frame; if that fails, running is cleared and the loop ends.
                    Choreographer.getInstance().postFrameCallback(this);
                } catch (Exception e) {
                    running = false;
                    DebugLog.error("PerfMonitor", "jank frame callback err: " + e.getMessage());
                }
            }
        }
    }

    private static int nanosToMillis(long nanos) {
        if (nanos <= 0) return 0;
        // Truncates, so 16,900,000 ns becomes 16 ms.
        long ms = nanos / 1_000_000L;
        if (ms > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        return (int) ms;
    }
}
