/*
 * Handles the mini-player widget's broadcasts: a toggle-play action, a next action, and the
 * system's periodic update. The two custom actions are matched as the app's package name plus a
 * fixed suffix. When the player has nothing loaded, the handler resumes the saved queue if it has
 * items, then tries the last cached opera, then opens the home screen. Otherwise it sends a
 * command intent to PlayerService. Each handled case ends by taking goAsync's pending result and
 * handing it to WidgetUpdater, so the widget refresh can run after onReceive returns.
 */
package com.telnovan.huangmei.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.HomeActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.OperaActions;
import unnamed.OperaCache;
import unnamed.PlayQueue;
import unnamed.PlaybackLauncher;
import unnamed.QueueState;
import unnamed.ResultFinisher;
import unnamed.WidgetUpdater;

public final class MiniPlayerWidgetProvider extends AppWidgetProvider {
    /**
     * Plays the cached opera only when one exists and its url is non-null and not blank; a missing
     * cache, a null url or a blank url all fall through to HomeActivity, started with NEW_TASK
     * because this context is not an Activity.
     */
    public static void playOrOpenHome(Context context) {

        Opera opera = OperaCache.getLastOpera(context);
        String url;

        // The url is assigned inside the condition so the null and blank checks run on one read of
        // the field.
        if (opera != null && (url = opera.url) != null && !StringsKt.isBlank(url)) {
            OperaActions.play(context, opera.url, opera);
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The superclass call still routes standard widget broadcasts, such as the update
        // broadcast, to onUpdate, so the custom actions are handled in addition to them.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, context.getPackageName() + ".widget.ACTION_TOGGLE_PLAY")) {
            // The "nothing loaded" branch needs both conditions: the service is not running and
            // mediaInfo is empty. If either one fails, the pause command is sent.
            if (!PlayerService.isRunning && PlayerService.mediaInfo.isEmpty()) {
                if (!((QueueState) PlayQueue.state.flow.getValue()).items.isEmpty()) {
                    // 没有 mediaInfo，但队列有内容：恢复队列续播
                    PlaybackLauncher.resumeQueue(context);
                } else {
                    playOrOpenHome(context);
                }
            } else {
                // 正在播放，发送 pause
                Intent pauseIntent = new Intent(context, PlayerService.class);
                pauseIntent.setAction("action_opera_pause");
                try {
                    // If the foreground start throws, a plain startService is tried; if that also
                    // throws, the error is only logged and no command reaches the service.
                    context.startForegroundService(pauseIntent);
                } catch (Exception e) {
                    try {
                        context.startService(pauseIntent);
                    } catch (Exception e1) {
                        Log.e(">>>>>>>>>>>>", "unexpected exception", e1);
                    }
                }
            }
            // 异步读取播放状态后再刷新 widget
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            // The refresh is queued after the command is sent, so WidgetUpdater reads the playback
            // state after the request has been issued.
            WidgetUpdater.enqueue(context, new ResultFinisher(pendingResult));
        } else if (Intrinsics.areEqual(action, context.getPackageName() + ".widget.ACTION_NEXT")) {
            // Unlike the toggle branch, this checks only mediaInfo, so a running service with
            // empty mediaInfo goes to queue resume or playOrOpenHome.
            if (!PlayerService.mediaInfo.isEmpty()) {
                Intent nextIntent = new Intent(context, PlayerService.class);
                nextIntent.setAction("action_play_next");
                try {
                    context.startForegroundService(nextIntent);
                } catch (Exception e) {
                    try {
                        context.startService(nextIntent);
                    } catch (Exception e1) {
                        Log.e(">>>>>>>>>>>>", "unexpected exception", e1);
                    }
                }
            } else if (!((QueueState) PlayQueue.state.flow.getValue()).items.isEmpty()) {
                // 没有 mediaInfo，但队列有内容：恢复队列播放
                PlaybackLauncher.resumeQueue(context);
            } else {
                playOrOpenHome(context);
            }
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            WidgetUpdater.enqueue(context, new ResultFinisher(pendingResult));
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        // 系统触发的刷新入口，交给 WidgetUpdater 处理
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        // The widget ids and manager are ignored; every system refresh goes through the same
        // WidgetUpdater path as the custom actions.
        WidgetUpdater.enqueue(context, new ResultFinisher(pendingResult));
    }
}
