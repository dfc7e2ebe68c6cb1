/*
 * Packs many single-method callbacks (futures, listeners, remote calls, extractor and DNS
 * factories, tasks) into one class that holds two untyped values and a kind code. Each method
 * casts first and second to the types its job needs, so a callback built with values that don't
 * match the method being called fails with ClassCastException. Methods with a switch use kind to
 * pick a branch and send unknown codes to their default branch. The other methods ignore kind.
 * Callers must pair the kind with the interface they actually call.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Surface;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.internal.dns.DnsQuery;
import okhttp3.internal.dns.Question;
import okhttp3.internal.dns.RealDnsCache;

public final class DispatchingCallback2 implements ListenableAction, FutureTransform, ListenerEvent, ValueConsumer, CancelCallback, FutureResolver, ScoreFunction, ControllerStep, RemoteCall, ListenerInvocation, CancelListener, BackgroundTask, SessionOperation, IdleCondition, DnsQuery.Factory, ExtractorSource {
    /**
     * Read only by accept, attach, invoke, advance, call and perform to choose a branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is (first, kind, second), which differs from the field order, so check it
     * when constructing.
     */
    public DispatchingCallback2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Applies the result to the host first, then returns a future that is already complete and
     * holds the same result, so anything chained on it continues right away.
     */
    @Override
    public PendingResult apply(Object obj) {
        PlayerHost host = (PlayerHost) this.first;
        ControllerInfo controllerInfo = (ControllerInfo) this.second;
        CommandResult result = (CommandResult) obj;
        host.applyResult(controllerInfo, result);
        return FutureUtils.completed(result);
    }

    /**
     * Runs at most once to a finished state: when scheduler.done is already true it returns at
     * once. Otherwise it refreshes the scheduler, normalizes window.start against the clock and
     * writes it back, and tries to advance to the target at start plus offset. done becomes true
     * when advanceTo returns false, and it is stored so later calls skip the work.
     */
    @Override
    public boolean check() {
        StreamScheduler scheduler = (StreamScheduler) this.first;
        TimeWindow window = (TimeWindow) this.second;
        boolean done = scheduler.done;
        if (!done) {
            scheduler.refresh();
            long start = window.start = TimeWindow.normalize(scheduler.clock, window.start);
            done = !scheduler.advanceTo(scheduler.target, start + window.offset);
            scheduler.done = done;
        }
        return done;
    }

    @Override
    public DnsQuery newQuery(Question question) {
        // Passes the stored cache, the stored factory and the question straight to RealDnsCache.b.
        return RealDnsCache.b((RealDnsCache) this.first, (DnsQuery.Factory) this.second, question);
    }

    /**
     * Returns 1 or 0. A decoder scores 1 only when its mime type equals the format's sample mime
     * type or CodecUtil's alternative for it, and it also supports the format (with false as the
     * third argument) and is compatible with it. A decoder that matches only the alternative mime
     * type but fails isCompatible scores 0.
     */
    @Override
    public int score(Object obj) {
        Context context = (Context) this.first;
        MediaFormat format = (MediaFormat) this.second;
        DecoderInfo source = (DecoderInfo) obj;
        String mimeType = source.mimeType;
        if (!mimeType.equals(format.sampleMimeType)) {
            if (!source.mimeType.equals(CodecUtil.alternativeMimeType(format))) {
                return 0;
            }
        }
        if (source.isFormatSupported(context, format, false)) {
            if (source.isCompatible(format)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public MediaExtractor[] createExtractors() {
        ExtractorProvider provider = (ExtractorProvider) this.first;
        MediaFormat format = (MediaFormat) this.second;
        // Always returns a one-element array: a CueExtractor around a parser built for the format
        // when the factory supports it, otherwise a FormatExtractor for the format.
        return new MediaExtractor[]{provider.parserFactory.supportsFormat(format) ? new CueExtractor(provider.parserFactory.create(format)) : new FormatExtractor(format)};
    }

    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Rebinds each track override to the group now registered under the same id. When
            // there are no overrides, the original parameters reach the listener unchanged.
            case 16: {
                SessionState sessionState = (SessionState) first;
                TrackParameters positions = (TrackParameters) second;
                PlayerEndpoint listener = (PlayerEndpoint) obj;
                OverrideTable overrides = positions.overrides;
                if (!overrides.isEmpty()) {
                    TrackParametersBuilder builder = positions.buildUpon().withoutOverrides();
                    Iterator it = overrides.values().iterator();
                    while (it.hasNext()) {
                        TrackOverride oldCue = (TrackOverride) it.next();
                        TrackGroupInfo oldGroup = oldCue.group;
                        // Looks up the group id in the inverse view to find the group that
                        // currently carries that id; the result is null when none does.
                        TrackGroupInfo cue = (TrackGroupInfo) sessionState.groupIds.inverseView().get(oldGroup.id);
                        // move the override onto the current group with the same id and type
                        if (cue != null && oldCue.group.type == cue.type) {
                            builder.addOverride(new TrackOverride(cue, oldCue.trackIndices));
                            continue;
                        }
                        // Overrides whose id has no current group, or whose group type differs,
                        // are kept as they were rather than dropped.
                        builder.addOverride(oldCue);
                    }
                    positions = builder.build();
                }
                listener.applyTrackParameters(positions);
                return;
            }
            case 17: {
                SessionState sessionState = (SessionState) first;
                Surface surface = (Surface) second;
                PlayerEndpoint endpoint = (PlayerEndpoint) obj;
                // requires the player to still be present
                ((PlayerHost) sessionState.playerRef.get()).getClass();
                if (surface == null) {
                    endpoint.setSurfaceHolder(null);
                    sessionState.surfaceWrapper = null;
                } else {
                    // The new wrapper is both handed to the endpoint and kept in sessionState; a
                    // null surface clears both places.
                    endpoint.setSurfaceHolder(sessionState.surfaceWrapper = new SurfaceHolderWrapper(surface));
                }
                return;
            }
            case 18: {
                SessionState sessionState = (SessionState) first;
                ControllerInfo controllerInfo = (ControllerInfo) second;
                PlayerHost host = (PlayerHost) sessionState.playerRef.get();
                // Commands are dropped silently when the player reference is empty or the host has
                // been released.
                if (host != null && !host.isReleased()) {
                    host.dispatchCommand(controllerInfo, false);
                }
                return;
            }
            case 21: {
                EventSource eventSource = (EventSource) first;
                EventMoment eventTime = (EventMoment) second;
                ((PlaybackEventListener) obj).onEvent(eventSource.source, (MediaPeriodKey) eventSource.periodId, eventTime);
                return;
            }
            // Turns parsed cues into one encoded sample, always keeps it in extractor.samples, and
            // writes it out only when it is relevant to the current seek.
            default: {
                CueExtractor extractor = (CueExtractor) first;
                AtomicLong latestEndTimeUs = (AtomicLong) second;
                ParsedCues cues = (ParsedCues) obj;
                CueSample sample = new CueSample(cues.startTimeUs, CueEncoder.encode(cues.cues, cues.durationUs));
                extractor.samples.add(sample);
                long endTimeUs = cues.endTimeUs;
                // -9223372036854775807L marks an unset time
                if (endTimeUs != -9223372036854775807L) {
                    // The first known end time replaces the unset marker, and later ones keep the
                    // maximum. For example, end times 3,000,000 then 2,000,000 leave 3,000,000
                    // stored.
                    latestEndTimeUs.set(latestEndTimeUs.get() == -9223372036854775807L ? endTimeUs : Math.max(latestEndTimeUs.get(), endTimeUs));
                }
                long seekTimeUs = extractor.seekTimeUs;
                // With seekTimeUs set to 5,000,000, a cue ending at 4,000,000 is stored but not
                // written. A cue with an unset end time is also not written while a seek time is
                // set, because the marker is smaller than any real time.
                if (seekTimeUs == -9223372036854775807L || endTimeUs >= seekTimeUs) {
                    extractor.writeSample(sample);
                }
                return;
            }
        }
    }

    /**
     * Wraps the flags together with the hub's shared eventTimes in a new EventBundle for each
     * dispatch, and delivers it together with the stored player reference.
     */
    @Override
    public void dispatch(Object obj, FlagSet flags) {
        ListenerHub hub = (ListenerHub) this.first;
        PlayerRef player = (PlayerRef) this.second;
        AnalyticsObserver listener = (AnalyticsObserver) obj;
        EventBundle events = new EventBundle(flags, hub.eventTimes);
        ((SessionStatsTracker) listener).onEvents(player, events);
    }

    /**
     * Both branches share one AtomicBoolean between a FlagListener on the completer's future (run
     * inline) and a CompleterTask posted to the stored executor. The return value is only a label:
     * a string for kind 4 and UnitResult.VALUE otherwise.
     */
    @Override
    public Object attach(ResultCompleter completer) {
        int kind = this.kind;
        Object second = this.second;
        Executor executor = (Executor) this.first;
        switch (kind) {
            case 4: {
                ForegroundWork work = (ForegroundWork) second;
                AtomicBoolean completed = new AtomicBoolean(false);
                FlagListener flagListener = new FlagListener(0, completed);
                InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
                CompletableResult future = completer.future;
                // The completer may carry no future; the listener is then skipped, but the task is
                // still posted.
                if (future != null) {
                    future.addListener(inlineExecutor, flagListener);
                }
                executor.execute(new CompleterTask(completed, 12, completer, work));
                return "setForegroundAsync";
            }
            default: {
                WorkBlock block = (WorkBlock) second;
                AtomicBoolean completed = new AtomicBoolean(false);
                FlagListener flagListener = new FlagListener(1, completed);
                InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
                CompletableResult future = completer.future;
                if (future != null) {
                    future.addListener(inlineExecutor, flagListener);
                }
                executor.execute(new CompleterTask(completed, 25, completer, block));
                return UnitResult.VALUE;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Records the format from the event as pending for the track type. Types 0 and 2 both
            // end in the video slot, 1 in audio and 3 in text; any other type is ignored. Nothing
            // happens while the prepared media has no period id.
            case 0: {
                PreparedMedia preparedState = (PreparedMedia) first;
                EventMoment eventTime = (EventMoment) second;
                SessionStatsTracker listener = (SessionStatsTracker) ((AnalyticsObserver) obj);
                MediaPeriodKey periodId = preparedState.periodId;
                if (periodId != null) {
                    Object emptyMarker = PendingFormat.EMPTY;
                    MediaFormat format = eventTime.format;
                    SessionIdManager sessionManager = listener.sessionManager;
                    TimelineSnapshot timeline = preparedState.timeline;
                    // The session id comes from the prepared timeline and period id, not from the
                    // event, so the pending format is tied to that period.
                    String sessionId = sessionManager.sessionIdFor(timeline, periodId);
                    PendingFormat pending = new PendingFormat(format, sessionId, false);
                    int trackType = eventTime.trackType;
                    if (trackType != 0) {
                        if (trackType == 1) {
                            listener.pendingAudio = pending;
                            return;
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return;
                            }
                            listener.pendingText = pending;
                            return;
                        }
                    }
                    listener.pendingVideo = pending;
                }
                return;
            }
            default: {
                PlayerStateSnapshot state = (PlayerStateSnapshot) first;
                // Forwards the stored reason and state snapshot to the listener in the argument
                // order onStateChanged expects.
                Integer reason = (Integer) second;
                ((StateListener) obj).onStateChanged(reason, state);
                return;
            }
        }
    }

    @Override
    public void advance(SessionController viewModel) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 12:
                viewModel.handleTransition((PlaybackPosition) first, (TransitionInfo) second);
                return;
            // Applies a new playing item and timeline to a connected controller and reports only
            // what actually changed. The period is re-resolved only when the timeline changed, and
            // the entry lists are rebuilt only when the item or period changed. The notifications
            // run in a fixed order: period, item, display entries, entries.
            default: {
                MediaEntry playingMediaItem = (MediaEntry) first;
                TimelineState playingTimeline = (TimelineState) second;
                EventDispatcher eventDispatcher = viewModel.dispatcher;
                if (!viewModel.isConnected()) {
                    return;
                }
                boolean sameTimeline = Objects.equals(viewModel.currentTimeline, playingTimeline);
                boolean sameItem = Objects.equals(viewModel.playingItem, playingMediaItem);
                // An unchanged item on an unchanged timeline is a no-op: no fields are written and
                // no listener is called.
                if (sameTimeline && sameItem) {
                    return;
                }
                viewModel.playingItem = playingMediaItem;
                boolean periodChanged;
                if (!sameTimeline) {
                    viewModel.currentTimeline = playingTimeline;
                    TimelineState oldPlayingPeriod = viewModel.playingPeriod;
                    viewModel.playingPeriod = viewModel.resolvePeriod(playingTimeline, viewModel.periodSelection);
                    periodChanged = !viewModel.playingPeriod.equals(oldPlayingPeriod);
                } else {
                    periodChanged = false;
                }
                boolean entriesChanged;
                boolean displayEntriesChanged;
                if (sameItem && !periodChanged) {
                    entriesChanged = false;
                    displayEntriesChanged = false;
                } else {
                    com.google.common.collect.g oldEntries = viewModel.entries;
                    com.google.common.collect.g oldDisplayEntries = viewModel.displayEntries;
                    viewModel.entries = SessionController.buildEntries(viewModel.sourceItems, viewModel.itemOptions, playingMediaItem, viewModel.playingPeriod, viewModel.layoutMode);
                    // displayEntries is derived from the freshly assigned entries, so the two
                    // assignments must stay in this order.
                    viewModel.displayEntries = SessionController.buildDisplayEntries(viewModel.entries, viewModel.itemOptions, viewModel.layoutMode, playingMediaItem, viewModel.playingPeriod, viewModel.sessionState());
                    entriesChanged = !viewModel.entries.equals(oldEntries);
                    displayEntriesChanged = !viewModel.displayEntries.equals(oldDisplayEntries);
                }
                if (periodChanged) {
                    // A period change is reported through the listener set; the item and entry
                    // changes below go through the event dispatcher.
                    viewModel.listeners.send(13, new ControllerEvent(viewModel, 1));
                }
                if (!sameItem) {
                    // Each dispatcher notification asserts that it runs on the dispatcher
                    // handler's looper; called from any other thread, checkState fails instead of
                    // notifying.
                    StateChecks.checkState(Looper.myLooper() == eventDispatcher.handler.getLooper());
                    ControllerCallbacks callbacks = eventDispatcher.callbacks;
                    callbacks.target.onItemChanged(callbacks.token, false);
                }
                if (displayEntriesChanged) {
                    StateChecks.checkState(Looper.myLooper() == eventDispatcher.handler.getLooper());
                    // the callbacks must be present
                    eventDispatcher.callbacks.getClass();
                }
                if (entriesChanged) {
                    StateChecks.checkState(Looper.myLooper() == eventDispatcher.handler.getLooper());
                    eventDispatcher.callbacks.notifyEntriesChanged();
                }
                return;
            }
        }
    }

    /**
     * Each branch sends exactly one request over the remote session, using the controller's
     * session handle and the caller's sequence number. Surfaces are passed as they are, and the
     * other values are sent as Bundles.
     */
    @Override
    public void call(RemoteSession remote, int sequence) throws RemoteException {
        int kind = this.kind;
        Object second = this.second;
        SessionController viewModel = (SessionController) this.first;
        switch (kind) {
            case 7: {
                Surface surface = (Surface) second;
                remote.setSurface(viewModel.session, sequence, surface);
                return;
            }
            case 8: {
                MediaItemRequest request = (MediaItemRequest) second;
                remote.setMediaItem(viewModel.session, sequence, request.toBundle(viewModel.sessionState()));
                return;
            }
            case 9: {
                TrackParameters parameters = (TrackParameters) second;
                remote.setTrackParameters(viewModel.session, sequence, parameters.toBundle());
                return;
            }
            default: {
                PlaybackSpeed playbackSpeed = (PlaybackSpeed) second;
                SessionHandle session = viewModel.session;
                Bundle bundle = new Bundle();
                // Speed and pitch are written under the PlaybackSpeed keys, so the receiving side
                // must read the same keys.
                bundle.putFloat(PlaybackSpeed.KEY_SPEED, playbackSpeed.speed);
                bundle.putFloat(PlaybackSpeed.KEY_PITCH, playbackSpeed.pitch);
                remote.setPlaybackParameters(session, sequence, bundle);
                return;
            }
        }
    }

    /**
     * The two branches differ only in the query and the continuation mode (2 or 3). A released
     * host gets an already completed SessionResult(-100) and the stored operation is never run.
     * Otherwise the stored operation runs first and the continuation is chained on its result.
     */
    @Override
    public Object perform(PlayerHost host, ControllerInfo controllerInfo, int sequence) {
        int kind = this.kind;
        Object second = this.second;
        SessionOperation operation = (SessionOperation) this.first;
        switch (kind) {
            case 19: {
                LibraryQuery query = (LibraryQuery) second;
                return host.isReleased() ? FutureUtils.completed(new SessionResult(-100)) : FutureChains.then((PendingResult) operation.perform(host, controllerInfo, sequence), new ResultContinuation(host, 2, controllerInfo, query));
            }
            default: {
                ItemQuery query = (ItemQuery) second;
                return host.isReleased() ? FutureUtils.completed(new SessionResult(-100)) : FutureChains.then((PendingResult) operation.perform(host, controllerInfo, sequence), new ResultContinuation(host, 3, controllerInfo, query));
            }
        }
    }

    /**
     * Cancelling jumps the animator straight to its end through Animator.end, so the end state is
     * applied even though the animation did not finish.
     */
    @Override
    public void onCancel() {
        Animator animator = (Animator) this.first;
        TransitionOperation operation = (TransitionOperation) this.second;
        animator.end();
        if (DebugLog.isLoggable(2)) {
            operation.toString();
        }
    }

    /**
     * Builds an update from the given info and the session's current info, and stores it in
     * pendingUpdate, replacing any update that was pending before.
     */
    @Override
    public void run() {
        SessionImpl session = (SessionImpl) this.first;
        SessionInfo info = (SessionInfo) this.second;
        session.pendingUpdate.set(session.buildUpdate(info, session.currentInfo, 0));
    }
}
