/*
 * Tracks two event backlogs and reports each once it reaches 500. Posted events raise a pending
 * counter, handled messages with what 74 lower it, and a drop to zero or below clears it and
 * re-arms the block report. Events during the init delay are counted with the first event's
 * uptime, and that report carries the elapsed time. Each report is sent at most once until its
 * state is cleared.
 */
package com.lorradex.monitor;

import android.os.Message;
import android.os.SystemClock;

import com.lorradex.event.EventSender;
import com.lorradex.ipc.AppSettings;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.report.EventReporter;
import com.lorradex.report.Log2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

@ClassMetadata(data = {0, 1, 1570, 57})
/**
 * 监控器
 */
public final class HandlerMonitor {

    public final AtomicInteger pendingAdCount = new AtomicInteger(0);

    public final AtomicInteger initDelayEventCount = new AtomicInteger(0);

    // Latch that keeps the block report to one send until resetBlockState clears it.
    public final AtomicBoolean blockReported = new AtomicBoolean(false);

    public final AtomicBoolean initDelayReported = new AtomicBoolean(false);

    // Zero means no event has been recorded since the last reset.
    public final AtomicLong firstEventTime = new AtomicLong();

    public final EventSender context;

    public final AppSettings initState;

    public HandlerMonitor(final EventSender context, final AppSettings initState) {
        this.context = context;
        this.initState = initState;
    }

    /**
     * 记录一个投递到handler待处理的事件
     */
    public void onEventPosted() {
        pendingAdCount.incrementAndGet();
        // The check runs after the increment, so the count includes this event.
        checkPendingBlock();
    }

    /**
     * 记录handler处理完一个事件
     */
    public void onMessageHandled(final Message msg) {
        if (msg == null) {
            return;
        }

        if (msg.what == 74) {
            final int count = pendingAdCount.decrementAndGet();
            // Counts below zero from extra handled messages are clamped back to 0, which also
            // re-arms the block report.
            if (count <= 0) {
                resetBlockState();
            }
        }
    }

    /**
     * 记录初始化延迟期间的事件
     */
    public void onNewEvent() {
        // Only the first call after a reset stores its time; later calls leave it unchanged.
        firstEventTime.compareAndSet(0L, SystemClock.uptimeMillis());
        initDelayEventCount.incrementAndGet();
        checkInitDelay();
    }

    // Clears only the init-delay state; the pending counter and block latch are untouched.
    public void reset() {
        initDelayEventCount.set(0);
        initDelayReported.set(false);
        firstEventTime.set(0L);
    }

    private void checkPendingBlock() {
        // While not ready, counting goes on but the latch stays unset, so a later call can still
        // report.
        if (!isMonitorReady()) {
            return;
        }
        final int count = pendingAdCount.get();
        // 待处理事件达到阈值时只上报一次
        if (count >= 500 && blockReported.compareAndSet(false, true)) {
            reportBlock(count);
        }
    }

    private void reportBlock(final int count) {
        if (context.getContext() == null) {
            return;
        }
        final JSONObject extras = new JSONObject();
        try {
            extras.put("pending_new_event_count", count);
            EventReporter.report("adlog_handler_block_monitor", extras, null, context);
        } catch (final Throwable t) {
            Log2.error("blocked monitor", t);
        }
    }

    private void resetBlockState() {
        pendingAdCount.set(0);
        blockReported.set(false);
    }

    private void checkInitDelay() {
        if (!isMonitorReady()) {
            return;
        }
        final int count = initDelayEventCount.get();
        // 初始化延迟期间事件达到阈值时只上报一次
        if (count >= 500 && initDelayReported.compareAndSet(false, true)) {
            reportInitDelay(count);
        }
    }

    private void reportInitDelay(final int count) {
        if (context.getContext() == null) {
            return;
        }
        final JSONObject extras = new JSONObject();
        try {
            extras.put("init_delay_event_count", count);
            // For example, a first event at 10000 ms and a report at 12500 ms give 2500.
            extras.put("init_delay_first_diff", SystemClock.uptimeMillis() - firstEventTime.get());
            EventReporter.report("adlog_init_delay_monitor", extras, null, context);
        } catch (final Throwable t) {
            Log2.error("init delay monitor", t);
        }
    }

    private boolean isMonitorReady() {
        return initState != null && initState.isEnabled() && context != null && context.getContext() != null;
    }
}
