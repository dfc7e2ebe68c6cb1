/*
 * Races a scheduled timeout against the manager's load session, as one stage of a Chain. load()
 * fails at once with code 137 when the timeout is negative. Otherwise it schedules a TimeoutTask
 * on the thread service's scheduler and starts a Session through the parent manager. Every outcome
 * first sends a ResultEvent to the config's callback. The chain then either continues through
 * tryClaim and proceed, or its handler gets onSuccess or onFailure. The chain's handled flag and
 * the finished flag stop a late session result or timeout from reporting a second time.
 */
package com.lorradex.overlay;

import android.content.Context;
import android.view.View;

import com.lorradex.ad.ResultEvent;
import com.lorradex.loader.LoadConfig;
import com.lorradex.loader.LoadHandler;
import com.lorradex.loader.LoadResult;
import com.lorradex.loader.LoadStage;
import com.lorradex.loader.Session;
import com.lorradex.loader.ShowOptions;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.render.Renderer;
import com.lorradex.service.ServiceLocator;
import com.lorradex.thread.ThreadService;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@ClassMetadata(value = {0x0, 0x1, 0x22a, 0xda})
public class TimeoutRequest implements LoadStage {

    public Context context;

    public OverlayManager parent;

    public LoadConfig config;

    public ScheduledFuture<?> timeoutFuture;

    public AtomicBoolean finished;

    // Show options and renderer go to the manager here, so they are in place before any load call
    // on this instance.
    public TimeoutRequest(Context context, OverlayManager parent, ShowOptions showOptionAd, LoadConfig config, Renderer render) {
        this.context = context;
        this.parent = parent;
        this.config = config;
        this.finished = new AtomicBoolean(false);

        this.parent.setShowOptions(showOptionAd);
        this.parent.setRenderer(render);
    }

    @Override
    public void notifyState(boolean tag) {
        if (parent != null) {
            parent.notifyState(tag);
        }
    }

    @Override
    public boolean load(Chain index) {
        // The timeout is in milliseconds: 3000 lets TimeoutTask fire after three seconds unless
        // cancelled first, and 0 schedules it with no delay.
        int timeout = config.getTimeout();
        if (timeout < 0) {
            finish(index, 137);
        } else {
            ScheduledExecutorService executor =
                    ((ThreadService) ServiceLocator.getService("thread_service")).getScheduler();
            timeoutFuture = executor.schedule(new TimeoutTask(1, index), timeout,
                    TimeUnit.MILLISECONDS);

            parent.start(new Session() {
                @Override
                public void onLoaded(View view, LoadResult scene) {
                    // 检查请求是否已经被处理，避免重复回调
                    if(index.isHandled()) {
                        return;
                    }

                    // Code 0 reports success to the callback before the handler sees the scene.
                    ResultEvent code = new ResultEvent();
                    code.setCode(0);
                    ((OverlayConfig) config).getCallback().onResult(code);

                    config.getMonitor().markLoaded();

                    LoadHandler handler = index.getHandler();
                    // Without a handler the chain is never marked handled here.
                    if (handler != null) {
                        handler.onSuccess(parent, scene);
                        index.setHandled(true);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    ResultEvent response = new ResultEvent();
                    response.setCode(code);
                    response.setMessage(message);
                    ((OverlayConfig) config).getCallback().onResult(response);

                    // 尝试认领该请求
                    boolean winner = index.tryClaim(TimeoutRequest.this);
                    if (winner) {
                        index.proceed(TimeoutRequest.this);
                        return;
                    }

                    // 请求尚未被处理时，将错误交给处理器
                    if(index.isHandled()) {
                        return;
                    }

                    LoadHandler handler = index.getHandler();
                    if (handler != null) {
                        // The timeout is cancelled before failure is reported, so TimeoutTask
                        // cannot report a second failure.
                        cancelTimeout();
                        index.setHandled(true);
                        handler.onFailure(code);
                        return;
                    }
                }
            }) ;
        }
        return true;
    }

    private void finish(Chain index, int code) {
        // 检查请求是否已经被处理或已完成，避免重复处理
        if(index.isHandled() || finished.get()) {
            return;
        }

        // 取消超时任务
        cancelTimeout();

        ResultEvent onError = new ResultEvent();
        onError.setCode(code);
        ((OverlayConfig) config).getCallback().onResult(onError);

        // Mirrors onError: a successful claim passes the chain on, otherwise the handler receives
        // the failure code.
        if (index.tryClaim(this)) {
            index.proceed(this);
        } else {
            // 未能认领时，再检查是否已被处理
            if(index.isHandled()) {
                return;
            }

            LoadHandler handler = index.getHandler();
            if (handler == null) {
                return;
            }
            // 在调用之前设置完成状态，避免重复调用
            index.setHandled(true);
            handler.onFailure(code);
        }
        // 标记为已完成，避免重复处理
        finished.getAndSet(true) ;
    }

    /**
     * 取消超时任务
     */
    private void cancelTimeout() {
        // cancel(false) does not interrupt a task already running, and nulling the field makes
        // later calls skip. Any Throwable is swallowed so cancelling never throws into a callback.
        try {
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
        } catch (Throwable t) {
        }
    }

    @ClassMetadata(value = {0x0, 0x1, 0x22a, 0xf2})
    public class TimeoutTask implements Runnable {
        public int mode;
        public Chain index;

        public TimeoutTask(int mode, Chain index) {
            this.mode = mode;
            this.index = index;
        }

        @Override
        public void run() {
            // Mode 1 marks the manager as timed out before failing with 137; any other mode does
            // nothing.
            switch (mode) {
                case 1: // 超时
                    parent.setTimedOut(true);
                    finish(index, 137);
                    break;

                default:
            }

        }
    }
}
