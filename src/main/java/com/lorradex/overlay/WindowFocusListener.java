/*
 * Ties the manager's refresher to window focus for the LaunchCallback that registered it: gaining
 * focus attaches the refresh target, and losing it detaches the target and zeroes the shared alpha
 * slot.
 */
package com.lorradex.overlay;

import android.view.ViewTreeObserver;

import com.lorradex.meta.ClassMetadata;

@ClassMetadata(value = {0x0, 0x1, 0x22a, 0x42e})
public class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final LaunchCallback callback;

    public WindowFocusListener(LaunchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            callback.manager.refresher.attach(callback.manager.refreshTarget);
        } else {
            // 失去焦点时解除关联，并清除 alpha 记录
            callback.manager.refresher.detach(callback.manager.refreshTarget);
            callback.alpha[0] = 0.0f;
        }
    }
}
