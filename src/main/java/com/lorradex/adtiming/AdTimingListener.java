/*
 * Records when each ad reaches four stages: requested, received, started and loaded. Each handler
 * returns early on a null callback. Otherwise it reads its values on the calling thread and passes
 * TaskExecutor.execute a named runnable that writes them to the AdTimingRecorder singleton. The
 * timestamp comes from the event attributes, or from the current clock when these are null. Only
 * the loaded stage also checks timingEnabled and records durations from the ad's model.
 */
package com.lorradex.adtiming;

import com.lorradex.ad.Callback2;
import com.lorradex.lifecycle.Attributes;
import com.lorradex.listener.AdEventListener;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.model.AdModel;
import com.lorradex.task.TaskExecutor;
import com.lorradex.util.NamedRunnable;

/**
 * 广告生命周期时间戳记录监听器
 *
 * <p>记录广告请求、请求成功、展示、加载四个节点的毫秒时间戳，
 * 记录操作通过 TaskExecutor.execute() 异步执行。</p>
 */
@ClassMetadata(value = {0, 1, 255, 23})
public class AdTimingListener implements AdEventListener {

    @Override
    public void onAdRequested(
            final Callback2 callback,
            final Attributes eventAttrs) {
        if (callback == null) {
            return;
        }
        // With null attributes, the time recorded is when this handler ran rather than when the
        // event happened.
        final long timestamp = eventAttrs != null ? eventAttrs.getTimestamp() : System.currentTimeMillis();
        final String adId = callback.getAdId();
        // The runnable uses only the locals captured above, so later changes to the callback do
        // not alter what gets recorded.
        TaskExecutor.execute(new NamedRunnable("tmax_record_on_ad_reqed") {
            @Override
            public void run() {
                AdTimingRecorder.getInstance().recordAdRequested(
                    adId, timestamp);
            }
        });
    }

    @Override
    public void onAdReceived(
            final Callback2 callback,
            final Attributes eventAttrs) {
        if (callback == null) {
            return;
        }
        final long timestamp = eventAttrs != null ? eventAttrs.getTimestamp() : System.currentTimeMillis();
        final String adId = callback.getAdId();
        TaskExecutor.execute(new NamedRunnable("tmax_record_on_ad_received") {
            @Override
            public void run() {
                AdTimingRecorder.getInstance().recordAdReceived(adId, timestamp);
            }
        });
    }

    @Override
    public void onAdStarted(Callback2 callback, Attributes attrs) {
        if (callback == null) {
            return;
        }
        final long timestamp = attrs != null ? attrs.getTimestamp() : System.currentTimeMillis();
        final String adId = callback.getAdId();
        // These values are read straight from the callback's fields, unlike the id, which comes
        // from a getter.
        final int adType = callback.adType;
        final String source = callback.adFormat;
        TaskExecutor.execute(new NamedRunnable("tmax_record_on_ad_started") {
            @Override
            public void run() {
                AdTimingRecorder.getInstance().recordAdStarted(adId, adType, source, timestamp);
            }
        });
    }

    @Override
    public void onAdLoaded(
            final Callback2 callback,
            final Attributes eventAttrs) {
        // Unlike the other three stages, this one is also skipped when timingEnabled is false.
        if (callback == null || !callback.timingEnabled) {
            return;
        }
        final long timestamp = eventAttrs != null ? eventAttrs.getTimestamp() : System.currentTimeMillis();
        final AdModel model = callback.model;
        // A null model records both durations as 0.
        final long reqDur = model != null
                ? model.getStats().getLoadDuration()
                : 0;
        final long shwDur = model != null
                ? model.getStats().getShowDuration()
                : 0;
        final long reqd = reqDur;
        final long shwd = shwDur;
        final String adId = callback.getAdId();
        TaskExecutor.execute(new NamedRunnable("tmax_record_on_ad_loaded") {
            @Override
            public void run() {
                // Both writes run in the same runnable, so the durations are always recorded
                // before the loaded timestamp is stored.
                AdTimingRecorder.getInstance().recordAdLoaded(adId, reqd, shwd);
                AdTimingRecorder.getInstance().put(adId, timestamp);
            }
        });
    }
}
