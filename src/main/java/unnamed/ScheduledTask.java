/*
 * Packs many small deferred actions into one Runnable: kind selects a branch of run, and source
 * and target carry the two objects that branch casts and uses. The branches cover a download-state
 * update, a serial executor step, audio routing and format refresh, player position updates,
 * fragment effects, strict-mode penalties, media metrics forwarding and media session wiring. Some
 * branches post further tasks, as kind 6 posts a kind 7 task to a handler, so one task can lead to
 * another.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;

import androidx.media3.session.MediaSessionService;

import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.acc.AccActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ScheduledTask implements Runnable {
    /**
     * Branch selector for run; any value above 28 falls to the default branch.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * General constructor, taking its arguments in the order source, kind, target.
     */
    public ScheduledTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
    }

    /**
     * Fixes kind 25, so run simply executes the given runnable.
     */
    public ScheduledTask(MediaSessionImpl mediaSessionImpl, ControllerInfo controllerInfo, Runnable runnable) {
        this.kind = 25;
        this.source = mediaSessionImpl;
        this.target = runnable;
    }

    /**
     * Fixes kind 14, with the list as source and the pending view as target.
     */
    public ScheduledTask(ArrayList arrayList, PendingView pendingView, FragmentEffectsController controller) {
        this.kind = 14;
        this.source = arrayList;
        this.target = pendingView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Defaults used unless a branch overwrites them: case 16 passes windowIndex -1 when there
        // is no discontinuity, and case 26 uses defaultDeviceVolume 0 when f0(23) fails.
        int windowIndex = -1;
        int defaultDeviceVolume = 0;
        switch (this.kind) {
            case 0:
                AccActivity accActivity = (AccActivity) this.source;
                Object result = this.target;
                // A non-null result counts as downloaded and null as failed.
                DownloadState downloadState = result != null ? DownloadState.DOWNLOADED : DownloadState.FAILED;
                int activityFlag = AccActivity.G;
                accActivity.setDownloadState(downloadState);
                return;
            case 1:
                SparseArrayUtils.merge((MergeTarget) this.source, (LongSparseArray) this.target);
                return;
            case 2:
                SerialExecutor this$0 = (SerialExecutor) this.source;
                Runnable command = (Runnable) this.target;
                try {
                    command.run();
                    return;
                } finally {
                    this$0.scheduleNext();
                }
            case 3:
                Context context = (Context) this.source;
                Initializer initializer = (Initializer) this.target;
                // The audio manager is stored in the static field before onReady runs, so the
                // ready callback can already read it.
                SelectionFactory.a = (AudioManager) context.getSystemService("audio");
                initializer.onReady();
                return;
            case 4:
                MultiRoleHandler multiRoleHandler = (MultiRoleHandler) this.source;
                ConfigKey config = (ConfigKey) this.target;
                String configTag = TrackTypeNames.TAG;
                ((Owner) multiRoleHandler.c).a.F.C(config);
                return;
            case 5:
                MultiRoleHandler multiRoleHandler2 = (MultiRoleHandler) this.source;
                // waits until the gate is released before reporting
                synchronized ((Gate) this.target) {
                }
                Owner owner = (Owner) multiRoleHandler2.c;
                String sessionTag = TrackTypeNames.TAG;
                SessionState sessionState = owner.a.s;
                // The event is reported against the period currently held in sessionState.d.e.
                sessionState.a0(sessionState.W((MediaPeriodId) sessionState.d.e), 1013, new ErrorEvent(2));
                return;
            case 6:
                AudioRouteHandler audioRouteHandler = (AudioRouteHandler) this.source;
                // The routed device is read here, and the kind 7 update is posted to the handler
                // only when a device is routed.
                AudioDeviceInfo routedDevice = ((AudioRouting) this.target).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) audioRouteHandler.d).post(new ScheduledTask(audioRouteHandler, 7, routedDevice));
                    return;
                }
                return;
            case 7:
                AudioRouteHandler audioRouteHandler2 = (AudioRouteHandler) this.source;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.target;
                if (((AudioSession) audioRouteHandler2.e) != null) {
                    AudioRouteState presentation = ((AudioOutput) ((QueryContext) audioRouteHandler2.c).b).h;
                    // Only a change of device triggers the refresh, and the new device is stored
                    // first so that a repeat event with the same device is skipped.
                    if (presentation != null && !audioDeviceInfo.equals((AudioDeviceInfo) presentation.j)) {
                        presentation.j = audioDeviceInfo;
                        Context context2 = (Context) presentation.b;
                        AudioAttributesWrapper audioAttributesWrapper = (AudioAttributesWrapper) presentation.k;
                        List formats = presentation.formats();
                        com.google.common.collect.g defaultFormats = AudioFormatSet.e;
                        // Registering with a null receiver registers nothing and returns the
                        // current sticky HDMI audio plug intent, which feeds the format set for
                        // the device.
                        presentation.update(AudioFormatSet.fromIntent(context2, context2.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), audioAttributesWrapper, audioDeviceInfo, formats));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                Presenter presenter = (Presenter) this.source;
                // The transformed value replaces presenter.f before the follow-up task is built;
                // that task is handed on only while the looper's thread is alive and is dropped
                // otherwise.
                Object apply = ((Transformer) this.target).apply(presenter.f);
                presenter.f = apply;
                PresentTask opTask = new PresentTask(presenter, apply, 1);
                LooperHolder looperHolder = (LooperHolder) presenter.c;
                if (looperHolder.a.getLooper().getThread().isAlive()) {
                    looperHolder.e(opTask);
                    return;
                }
                return;
            case 9:
                WorkRunRequest this$02 = (WorkRunRequest) this.source;
                // The UUID's string form is the id that gets dispatched.
                String id = ((UUID) this.target).toString();
                id.getClass();
                WorkTagDispatcher.dispatchTag(this$02, id);
                return;
            case 10:
                HostActivity hostActivity = (HostActivity) this.source;
                PredictiveBackHandler context3 = (PredictiveBackHandler) this.target;
                hostActivity.l(context3);
                return;
            case 11:
                ((Registry) this.source).t((StreamSession) this.target);
                return;
            case 12:
                List emitters = (List) this.source;
                EventDispatcher tracker = (EventDispatcher) this.target;
                // Each emitter in list order receives the tracker's current e value.
                for (StateEmitter stateEmitter : (Iterable<StateEmitter>) emitters) {
                    stateEmitter.emit(tracker.e);
                }
                return;
            case 13:
                MediaRequest mediaRequest = (MediaRequest) this.source;
                MediaTrack mediaPeriodHolder = (MediaTrack) this.target;
                // d.e is called only when d.p is nonzero and c is false; its result is stored in b
                // and the request is added to d.n.
                if (mediaRequest.d.p != 0 && !mediaRequest.c) {
                    Looper looper = mediaRequest.d.t;
                    looper.getClass();
                    mediaRequest.b = mediaRequest.d.e(looper, mediaRequest.a, mediaPeriodHolder, false);
                    mediaRequest.d.n.add(mediaRequest);
                }
                return;
            case 14:
                ArrayList arrayList = (ArrayList) this.source;
                PendingView current = (PendingView) this.target;
                // The contains check makes this run at most once per pending view: the view is
                // removed before its final state is applied to the fragment's E view, so a second
                // posted task finds nothing to do.
                if (arrayList.contains(current)) {
                    arrayList.remove(current);
                    View view = current.c.E;
                    FinalState finalState = current.a;
                    finalState.applyState(view);
                    return;
                }
                return;
            case 15:
                ChineseConverter chineseConverter = (ChineseConverter) this.source;
                VideoSize video = (VideoSize) this.target;
                ((VideoRenderer) chineseConverter.b).i.a(video);
                return;
            case 16:
                PlayerPosition positionController = (PlayerPosition) this.source;
                PositionUpdate positionUpdate = (PositionUpdate) this.target;
                // J is reduced by the update's count b, and the update is applied only once J
                // reaches zero; for example, J of 2 and b of 1 leave 1 and return without applying
                // anything.
                int remaining = positionController.J - positionUpdate.b;
                positionController.J = remaining;
                if (positionUpdate.e) {
                    positionController.K = positionUpdate.c;
                    positionController.L = true;
                }
                if (remaining == 0) {
                    Timeline timeline = ((PlayerState) positionUpdate.f).a;
                    // n0 and o0 are reset to -1 and 0 when m0.a.p() is false and the new
                    // timeline's p() is true.
                    if (!positionController.m0.a.p() && timeline.p()) {
                        positionController.n0 = -1;
                        positionController.o0 = 0L;
                    }
                    if (!timeline.p()) {
                        List asList = Arrays.asList(((ListBase) timeline).k);
                        // The two sizes are passed to DebugUtils.I, and each holder in p gets the
                        // matching entry of the timeline's k array.
                        DebugUtils.I(asList.size() == positionController.p.size());
                        for (int index = 0; index < asList.size(); index++) {
                            ((PositionHolder) positionController.p.get(index)).c = (Timeline) asList.get(index);
                        }
                    }
                    // positionUs keeps this initial value unless a discontinuity is found below.
                    long positionUs = -9223372036854775807L;
                    boolean discontinuity = true;
                    if (positionController.L) {
                        boolean bothEmpty = ((PlayerState) positionUpdate.f).a.p() && positionController.m0.a.p();
                        boolean samePeriod = ((PlayerState) positionUpdate.f).b.b(positionController.m0.b);
                        boolean samePosition = ((PlayerState) positionUpdate.f).d == positionController.m0.s;
                        // discontinuity becomes false when both p() checks hold, or when b matches
                        // the stored period and d equals the stored s.
                        if (bothEmpty || samePeriod && samePosition) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            windowIndex = positionController.e0();
                            if (!timeline.p() && !((PlayerState) positionUpdate.f).b.c()) {
                                PlayerState playerState = (PlayerState) positionUpdate.f;
                                MediaPeriodId mediaPeriodId = playerState.b;
                                long periodPositionUs = playerState.d;
                                Object periodUid = mediaPeriodId.a;
                                PeriodWindow periodWindow = positionController.o;
                                timeline.g(periodUid, periodWindow);
                                // For a timeline whose p() is false and a period whose c() is
                                // false, the position is d plus the e field of the window filled
                                // in by timeline.g; otherwise d is used directly.
                                positionUs = periodPositionUs + periodWindow.e;
                            } else {
                                positionUs = ((PlayerState) positionUpdate.f).d;
                            }
                        }
                    } else {
                        windowIndex = -1;
                        discontinuity = false;
                    }
                    // L is cleared before i1 is called, so the next update starts without it set.
                    positionController.L = false;
                    positionController.i1((PlayerState) positionUpdate.f, 1, discontinuity, positionController.K, positionUs, windowIndex, false);
                    return;
                }
                return;
            case 17:
                String tag = (String) this.source;
                FragmentException fragmentException = (FragmentException) this.target;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(tag), fragmentException);
                // The violation is logged and then thrown on whatever thread runs this task.
                throw fragmentException;
            case 18:
                ActionContext context4 = (ActionContext) this.source;
                ReceiverAction task = (ReceiverAction) this.target;
                // The action runs only while the context's o flag is false.
                if (!context4.o) {
                    task.a(context4);
                    return;
                }
                return;
            case 19:
                ((MetricsEventSink) this.source).onTrackChangeEvent((TrackChangeEvent) this.target);
                return;
            case 20:
                ((MetricsEventSink) this.source).onNetworkEvent((NetworkEvent) this.target);
                return;
            case 21:
                ((MetricsEventSink) this.source).onPlaybackError((PlaybackErrorEvent) this.target);
                return;
            case 22:
                ((MetricsEventSink) this.source).onPlaybackMetrics((PlaybackMetrics) this.target);
                return;
            case 23:
                ((MetricsEventSink) this.source).onPlaybackState((PlaybackStateEvent) this.target);
                return;
            case 24:
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) this.source;
                PendingIntent pendingIntent = (PendingIntent) this.target;
                // The new intent is stored first and then pushed to each controller whose b is at
                // least 3 and for which L returns true.
                mediaSessionImpl.u = pendingIntent;
                CommandHandler commandHandler = mediaSessionImpl.commandHandler;
                com.google.common.collect.g controllersWithMedia3Sessions = commandHandler.b.w();
                for (int index = 0; index < controllersWithMedia3Sessions.size(); index++) {
                    ControllerInfo controllerInfo = (ControllerInfo) controllersWithMedia3Sessions.get(index);
                    if (controllerInfo.b >= 3 && commandHandler.b.L(controllerInfo)) {
                        mediaSessionImpl.d(controllerInfo, new PendingIntentUpdater(pendingIntent));
                        if (mediaSessionImpl.j(controllerInfo)) {
                            // A RemoteException from the media1 call is logged, and the loop goes
                            // on to the remaining controllers.
                            try {
                                mediaSessionImpl.h.k.c(0, pendingIntent);
                            } catch (RemoteException e) {
                                DebugUtils.R("MediaSessionImpl", "Exception in using media1 API", e);
                            }
                        }
                    }
                }
                return;
            case 25:
                MediaSessionImpl mediaSessionImpl2 = (MediaSessionImpl) this.source;
                Runnable action = (Runnable) this.target;
                action.run();
                return;
            case 26:
                MediaSessionImpl mediaSessionImpl3 = (MediaSessionImpl) this.source;
                RemoteSession mediaController2 = (RemoteSession) this.target;
                SessionHolder sessionHolder = mediaSessionImpl3.h;
                mediaSessionImpl3.t = mediaController2;
                ObserverImpl observerImpl = new ObserverImpl(mediaSessionImpl3, mediaController2);
                // The observer is registered with the controller before it is stored and before
                // the snapshot is taken.
                mediaController2.r(observerImpl);
                mediaSessionImpl3.v = observerImpl;
                // A RemoteException here is logged, so activation and the snapshot below still
                // happen.
                try {
                    sessionHolder.k.l(0, mediaController2);
                } catch (RemoteException e) {
                    DebugUtils.R("MediaSessionImpl", "Exception in using media1 API", e);
                }
                ((LoStorage) sessionHolder.o.b).a.setActive(true);
                // Each field guarded by f0(n) is read only when that check passes, and a default
                // is used otherwise, for example volume 1.0 when f0(22) fails.
                mediaSessionImpl3.s = new PlayerSnapshot(mediaController2.M(), 0, mediaController2.J0(), mediaController2.I0(), mediaController2.I0(), 0, mediaController2.d(), mediaController2.p0(), mediaController2.x0(), mediaController2.u(), mediaController2.L0(), 0, mediaController2.f0(18) ? mediaController2.Z() : MediaMetadataInfo.M, mediaController2.f0(22) ? mediaController2.getVolume() : 1.0f, 1.0f, mediaController2.f0(21) ? mediaController2.x() : AudioAttributesWrapper.i, 0, mediaController2.f0(28) ? mediaController2.a0() : CueSet.d, mediaController2.z(), mediaController2.f0(23) ? mediaController2.e() : defaultDeviceVolume, mediaController2.N0(), mediaController2.l(), 1, mediaController2.n0(), mediaController2.W(), mediaController2.isPlaying(), mediaController2.c(), mediaController2.M0(), mediaController2.G0(), mediaController2.P(), mediaController2.q(), mediaController2.f0(30) ? mediaController2.Y() : TrackSet.b, mediaController2.y0());
                mediaSessionImpl3.g(mediaController2.j());
                return;
            case 27:
                SessionResult sessionResult = null;
                ResultHolder future = (ResultHolder) this.source;
                ResultReceiver receiver = (ResultReceiver) this.target;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The result comes from future.a and is checked against null; a cancelled
                    // command yields code 1 and a failed one code -1.
                    SessionResult sessionResult2 = (SessionResult) future.a;
                    DebugUtils.D(sessionResult2, "SessionResult must not be null");
                    sessionResult = sessionResult2;
                } catch (CancellationException e) {
                    DebugUtils.v0("Custom command cancelled", e);
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException e) {
                    DebugUtils.v0("Custom command failed", e);
                    sessionResult = new SessionResult(-1);
                } catch (InterruptedException e) {
                    DebugUtils.v0("Custom command failed", e);
                    sessionResult = new SessionResult(-1);
                }
                // Whichever branch set sessionResult, its a and b are sent to the receiver.
                receiver.send(sessionResult.a, sessionResult.b);
                return;
            case 28:
                MediaSessionImpl mediaSessionImpl4 = (MediaSessionImpl) this.source;
                Intent intent = (Intent) this.target;
                int mediaServiceValue = MediaSessionService.i;
                // The controller from f() is used first, and only when it is null is one derived
                // from the intent.
                ControllerInfo controllerInfo2 = mediaSessionImpl4.f();
                if (controllerInfo2 == null) {
                    controllerInfo2 = MediaSessionService.b(intent);
                }
                if (!mediaSessionImpl4.p(controllerInfo2, intent)) {
                    // Intents that p rejects are logged and otherwise ignored.
                    DebugUtils.P("Ignored unrecognized media button intent.");
                    return;
                }
                return;
            default:
                MediaSessionService mediaSessionService = (PlayerService) this.source;
                Object2 controller2 = (Object2) this.target;
                int playerServiceValue = MediaSessionService.i;
                // The controller is stored into the i field of the entry that c returns for it.
                mediaSessionService.c(controller2).i = controller2;
                return;
        }
    }
}
