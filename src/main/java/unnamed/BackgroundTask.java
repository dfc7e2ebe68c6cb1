/*
 * Packs a task type with a target and an argument into a single Runnable; run switches on the type
 * and casts both fields to what that branch expects. The branches cover several jobs: delivering
 * results, registering for connectivity broadcasts and mapping the active network to a type code,
 * and notifying update listeners. Others chain serial executor work, cancel pending tasks, forward
 * player video size, decoder counter and cue events, release a wake lock, and attach an object to
 * its owner. If the fields do not match the type, run fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {
    public final Object argument;
    public final Object target;
    /**
     * Chooses the branch in run; any value outside 0 to 13 takes the attach branch.
     */
    public final int taskType;

    /**
     * Note the constructor order: target first, then type, then argument.
     */
    public BackgroundTask(Object obj, int i, Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((ResultConsumer) this.target).accept((ResultValue) this.argument);
                break;
            case 1:
                NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                Context context = (Context) this.argument;
                // Subscribes to connectivity change broadcasts through an IndexedReceiver with
                // variant 7 that keeps the observer as its owner.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new IndexedReceiver(observer, 7), intentFilter);
                break;
            case 2:
                IndexedReceiver receiver = (IndexedReceiver) this.target;
                Context context2 = (Context) this.argument;
                NetworkTypeObserver observer2 = (NetworkTypeObserver) receiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                // Starts at 7, which survives only for an ethernet connection (type 9); every
                // other path overwrites it.
                int networkType = 7;
                resolved:
                {
                    unknown:
                    {
                        // Three cases leave the labelled blocks to set 0: a missing
                        // ConnectivityManager, a SecurityException from getActiveNetworkInfo, or
                        // an NR subtype below API 29.
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException e) {
                                break unknown;
                            }
                            // No active network, or one that is not connected, reports 1.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }
                            int type = activeNetworkInfo.getType();
                            // Mobile (type 0) and the mobile DUN and HIPRI types (4 and 5) fall
                            // through to the subtype switch. Wi-Fi gives 2, WiMAX gives 5,
                            // ethernet keeps 7, and any other type gives 8.
                            if (type != 0) {
                                if (type == 1) {
                                    networkType = 2;
                                    break resolved;
                                }
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            networkType = 8;
                                        }
                                        break resolved;
                                    }
                                    networkType = 5;
                                    break resolved;
                                }
                            }
                            // Maps the radio subtype: GPRS and EDGE (1, 2) give 3, LTE (13) gives
                            // 5, IWLAN (18) gives 2, and any unlisted subtype gives 6.
                            switch (activeNetworkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    networkType = 2;
                                    break resolved;
                                case 20:
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        networkType = 9;
                                        break resolved;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break resolved;
                            }
                        }
                    }
                    // no usable connectivity information
                    networkType = 0;
                }
                // On API 31 and later a result of 5 is not reported directly;
                // TelephonyCompat.registerCallback receives the context and the observer instead.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    TelephonyCompat.registerCallback(context2, observer2);
                } else {
                    observer2.updateNetworkType(networkType);
                }
                break;
            case 3:
                ListenerRegistry registry = (ListenerRegistry) this.target;
                UpdateEvent event = (UpdateEvent) this.argument;
                // Listeners are copied under the registry lock and called outside it. A listener
                // can therefore add or remove listeners during onUpdate without a
                // ConcurrentModificationException, and the lock is never held across callbacks.
                ArrayList arrayList = new ArrayList();
                synchronized (registry.lock) {
                    arrayList.addAll(registry.listeners);
                }
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((UpdateListener) arrayList.get(i)).onUpdate(event, false);
                }
                break;
            case 4:
                ((ResultTarget) this.target).deliver((ResultPayload) this.argument);
                break;
            case 5:
                ((FontCallbackHolder) this.target).onFontLoaded((Typeface) this.argument);
                break;
            case 6:
                CallbackWrapper wrapper = (CallbackWrapper) this.target;
                ((EventForwarder) wrapper.handler).dispatch((ForwardedEvent) this.argument, 3);
                break;
            case 7:
                Runnable runnable = (Runnable) this.target;
                SerialExecutor serialExecutor = (SerialExecutor) this.argument;
                // scheduleNext runs in finally, so the serial queue keeps moving even when the
                // task throws.
                try {
                    runnable.run();
                    break;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 8:
                BaseFuture future = (SettableResult) this.target;
                Future task = (PendingTask) this.argument;
                // Propagates cancellation: once the future holds a CancelledState, the pending
                // task is cancelled without being interrupted if it is already running.
                if (future.value instanceof CancelledState) {
                    task.cancel(false);
                }
                break;
            case 9:
                EventForwarder forwarder = (EventForwarder) this.target;
                VideoSizeInfo videoSize = (VideoSizeInfo) this.argument;
                PlayerCallbacks callbacks = (PlayerCallbacks) forwarder.listener;
                String str = PlatformUtil.DEVICE_INFO;
                PlayerCore core = callbacks.player;
                // Stores the size on the player, then sends it to the listener set as event 25.
                core.videoSize = videoSize;
                core.listenerSet.sendEvent(25, new VideoSizeEvent(videoSize));
                break;
            case 10:
                EventForwarder forwarder2 = (EventForwarder) this.target;
                DecoderCounterSet counters = (DecoderCounterSet) this.argument;
                // The empty synchronized block acquires the counters' monitor. Under the Java
                // memory model, writes made while holding that monitor become visible here before
                // the counters are sent.
                synchronized (counters) {
                }
                PlayerCallbacks callbacks2 = (PlayerCallbacks) forwarder2.listener;
                String str2 = PlatformUtil.DEVICE_INFO;
                AnalyticsDispatcher analytics = callbacks2.player.analytics;
                // The event time is taken for the period the tracker currently holds, and the
                // counters then go out as analytics event 1020.
                EventStamp eventStamp = analytics.createEventTime((PeriodKey) analytics.periodTracker.current);
                analytics.sendEvent(eventStamp, 1020, new CountersEvent(eventStamp, counters));
                break;
            case 11:
                EventForwarder forwarder3 = (EventForwarder) this.target;
                CueBatch cueBatch = (CueBatch) this.argument;
                PlayerCallbacks callbacks3 = (PlayerCallbacks) forwarder3.listener;
                String str3 = PlatformUtil.DEVICE_INFO;
                callbacks3.player.subtitleOutput.accept(cueBatch);
                break;
            case 12:
                WakeLockScheduler scheduler = (WakeLockScheduler) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                WakeLockHolder holder = (WakeLockHolder) scheduler.holder;
                // The release itself runs on a new named thread, and that thread is started only
                // if the flag is still set when this task runs.
                if (atomicBoolean.get()) {
                    new Thread(new BackgroundTask(holder, 13, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                }
                break;
            case 13:
                WakeLockHolder holder2 = (WakeLockHolder) this.target;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.argument;
                // Rechecks the flag under the holder's lock, because it may have been cleared
                // after the thread started. A null wake lock is skipped.
                synchronized (holder2) {
                    if (atomicBoolean2.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder2.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                break;
            default:
                Attachment attachment = (Attachment) this.target;
                AttachTarget attachTarget = (AttachTarget) this.argument;
                // A disposed attachment is left alone; otherwise its owner is set before attach is
                // called on the target.
                if (!attachment.disposed) {
                    attachment.owner = attachTarget;
                    attachTarget.attach(attachment);
                }
                break;
        }
    }
}
