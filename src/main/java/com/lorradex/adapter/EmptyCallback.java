/*
 * Gives empty bodies to all the methods it overrides from EventCallback and StatusListener. One
 * instance can stand in wherever either interface is expected, and a subclass overrides only the
 * events it needs.
 */
package com.lorradex.adapter;

import com.lorradex.callback.CallbackEvent;
import com.lorradex.callback.EventCallback;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.status.StatusListener;
import org.json.JSONObject;

/**
 * No-op implementation of both callback interfaces.
 */
@ClassMetadata(data = {0,1,171,309})
public class EmptyCallback implements EventCallback, StatusListener {
    // Creation and destruction calls are ignored, so the order in which a caller sends lifecycle
    // events has no effect here.
    @Override public void onCreated() {}
    @Override public void onDestroyed() {}
    @Override public void onPrepared() {}
    @Override public void onSpeedChanged(int speed) {}
    @Override public void onStarted() {}
    @Override public void onPaused() {}
    @Override public void onProgress(int progress) {}
    @Override public void onResumed() {}
    @Override public void onResult(int code) {}
    @Override public void onStartStateChanged(boolean started) {}
    @Override public void onStopped() {}
    @Override public void onCompleted() {}
    @Override public void onBufferingStart() {}
    @Override public void onLoadProgress(int progress) {}
    @Override public void onBufferingEnd() {}
    @Override public void onReset() {}
    @Override public void onClosed() {}
    @Override public void onBufferProgress(int progress) {}
    @Override public void onShown() {}
    @Override public void onValueChanged(int value) {}
    // All four arguments are ignored, so a null detail string causes no error.
    @Override public void onInfo(int what, int extra, String detail, boolean foreground) {}
    @Override public void onMessage(int what, String msg) {}
    @Override public void onEvent(CallbackEvent event) {}
    // The JSONObject is never read, so a null payload is accepted.
    @Override public void onData(JSONObject object) {}
    @Override public void onPauseChanged(boolean paused) {}
}
