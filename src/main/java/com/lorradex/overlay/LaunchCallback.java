/*
 * Reacts only to state 2 from a StateNotifier by stopping the manager's refresher, resetting the
 * shared alpha slot, and registering a WindowFocusListener on the host's content view. It then
 * sets the optional flag and asks the manager to reload with mode 2. The host must be a HostView
 * because it is cast to one.
 */
package com.lorradex.overlay;

import android.view.View;

import com.lorradex.ad.AdApi;
import com.lorradex.ad.AdLoader;
import com.lorradex.event.StateNotifier;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.view.HostView;

import java.util.concurrent.atomic.AtomicBoolean;

@ClassMetadata(value = {0x0, 0x1, 0x22a, 0xc5})
public class LaunchCallback implements StateNotifier.Listener {
    public final OverlayManager manager;

    // A one-element array shared by reference, so WindowFocusListener reads and zeroes the same
    // slot through this callback.
    public final float[] alpha;

    public final AdLoader.Host host;

    public final AtomicBoolean flag;

    public final AdApi api;

    public final AdLoader.Listener listener;

    public LaunchCallback(OverlayManager manager, float[] alpha, AdLoader.Host host, AtomicBoolean flag, AdApi api,
                          AdLoader.Listener listener) {
        this.manager = manager;
        this.alpha = alpha;
        this.host = host;
        this.flag = flag;
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(int win) {
        if (win != 2) return;

        // Refresh stays stopped until the window regains focus, when WindowFocusListener attaches
        // it again.
        manager.refresher.detach(manager.refreshTarget);

        // 清空历史记录
        alpha[0] = 0f;

        // 注册窗口焦点监听
        View contentView = ((HostView) host).getContentView();
        // With no content view no focus listener exists, so nothing reattaches the refresher.
        if (contentView != null) {
            contentView.getViewTreeObserver()
                    .addOnWindowFocusChangeListener(new WindowFocusListener(this));
        }

        if (flag != null) {
            flag.set(true);
        }

        // 重新加载广告
        manager.reload(api, host, listener, 2, false);
    }
}
