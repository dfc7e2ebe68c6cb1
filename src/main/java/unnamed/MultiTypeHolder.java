/*
 * Packs many unrelated roles into one class: building work requests, per-thread values, writing
 * media samples, looking up subtitle cues, reading styled attributes, loading fonts, session
 * connection callbacks and list layout metrics. Each constructor fixes kind and fills the untyped
 * slots primary, secondary and tertiary with what its role needs. Each method casts those slots
 * back, so a method only works on an instance built by the constructor for its role. Some methods
 * replace slots as they run: buildWorkRequest gives the holder a fresh id and spec after each
 * build, and attach must run before flush so the track output exists.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class MultiTypeHolder implements ResultCallback, ResponseHandler, SampleConsumer, Marker, ConfigSource, SeekMap {

    public static MultiTypeHolder instance;

    // Selects which of the roles this instance plays
    public final int kind;

    /**
     * First untyped slot; its type depends on the constructor, e.g. a UUID for work requests, a
     * Context for styled attributes, the cue list for subtitles or the token string for parsed
     * tokens.
     */
    public Object primary;
    /**
     * Second slot, e.g. the WorkSpecEntry, the TypedArray, the cue start/end pairs, the
     * TimestampUnwrapper or the layout info.
     */
    public Object secondary;
    /**
     * Third slot, e.g. the tag set, the sorted cue times, the TrackOutput, the SessionConnector or
     * the main-thread value.
     */
    public Object tertiary;

    /**
     * Work-request role (kind 10): starts with a random id, a spec that records only the id string
     * and the worker class name, and a tag set holding that class name.
     */
    public MultiTypeHolder(Class type) {
        kind = 10;

        UUID uuid = UUID.randomUUID();
        // getClass only forces a null check on the id before it is stored.
        uuid.getClass();
        this.primary = uuid;

        WorkSpecEntry spec = new WorkSpecEntry(
                Objects.requireNonNull(((UUID) primary).toString()),
                null,
                type.getName(),
                null,
                null,
                null,
                0L,
                0L,
                0L,
                null,
                0,
                null,
                0L,
                0L,
                0L,
                0L,
                false,
                null,
                0,
                0L,
                0,
                0,
                null,
                null,
                33554426
        );

        String[] tagArray = new String[]{type.getName()};

        int tagCount = tagArray.length;
        // Sized through MapUtils.mapCapacity for the tag count; LinkedHashSet keeps insertion
        // order and drops duplicate tags.
        Collection tagSet = new LinkedHashSet<>(MapUtils.mapCapacity(tagCount));
        for (String single : tagArray) {
            tagSet.add(single);
        }
        this.tertiary = tagSet;

        this.secondary = spec;
    }

    /**
     * Styled-attribute role (kind 20): wraps the TypedArray resolved for set, attrs and defStyle
     * with no default style resource; call recycleArray when reads are done.
     */
    public static MultiTypeHolder obtainAttrs(Context context, AttributeSet set, int[] attrs, int defStyle) {
        return new MultiTypeHolder(context, context.obtainStyledAttributes(set, attrs, defStyle, 0));
    }

    /**
     * Parses a scoped token string made of three colon-separated parts, the last a Base64 JSON payload.
     *
     * @param token The raw token string.
     * @return A holder for the token, or null if parsing fails or the token is invalid.
     */
    public static MultiTypeHolder parseScopedToken(String token) {
        if (token == null) {
            return null;
        }

        try {
            String[] parts = token.split(":");
            // Exactly three parts are needed: "a:b:c" passes, while "a:b" or "a:b:c:d" returns
            // null.
            if (parts.length != 3) {
                return null;
            }

            String b64Json = parts[2];
            byte[] jsonBytes = null;
            try {
                // Uses the URL-safe alphabet without line wraps; malformed input throws here, the
                // exception is swallowed and jsonBytes stays null.
                jsonBytes = android.util.Base64.decode(b64Json, android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE);
            } catch (RuntimeException re) {
                // Invalid base64
            }

            JSONObject jsonPayload;
            try {
                // A null jsonBytes makes new String throw, which is caught here, so bad Base64 and
                // bad JSON both end in null.
                String json = new String(jsonBytes);
                jsonPayload = new JSONObject(json);
            } catch (Exception e) {
                return null;
            }

            // optString gives an empty string for a missing key, so a missing scope rejects the
            // token just as an empty one does.
            String scope = jsonPayload.optString("scope");
            if (scope.equals("")) {
                return null;
            }

            String serialNumber = "";
            String[] calledKeys = new String[2];
            try {
                // Only the first colon-separated piece of scope is kept; e.g. scope "abc:read"
                // gives serialNumber "abc".
                calledKeys = scope.split(":");
            } catch (Exception e) {
            }
            if (calledKeys.length > 0) {
                serialNumber = calledKeys[0];
            }

            // optInt gives 0 for a missing or non-numeric deadline, so such tokens are rejected;
            // the value is only checked, never stored.
            long deadline = jsonPayload.optInt("deadline");
            if (deadline == 0) {
                return null;
            }

            String returnUrl = jsonPayload.optString("returnUrl");

            // Builds a kind-24 holder: the whole token goes to primary (what toString returns),
            // the first part to secondary and serialNumber to tertiary, which isValid later
            // checks.
            return new MultiTypeHolder(token, 24, parts[0], serialNumber);

        } catch (Exception e) {
            // Invalid token format
            return null;
        }
    }

    /**
     * Lifecycle role (kind 17): tertiary keeps the last posted runnable and secondary is a
     * main-looper Handler.
     */
    public void postEvent(LifecycleEvent event) {
        DispatchRunnable mainHandler = (DispatchRunnable) tertiary;
        if (mainHandler != null) {
            // Runs the previous event before queuing the next, so events reach the registry in
            // order even when the handler has not run the earlier one yet.
            mainHandler.run();
        }
        mainHandler = new DispatchRunnable((LifecycleRegistry) this.primary, event);
        tertiary = mainHandler;
        ((Handler) this.secondary).postAtFrontOfQueue(mainHandler);
    }

    /**
     * Releases the styled-attribute TypedArray; the getters that read secondary must not be used
     * after this.
     */
    public void recycleArray() {
        ((TypedArray) secondary).recycle();
    }

    /**
     * Per-thread value role (kind 19): the main thread's value sits in tertiary with no locking,
     * and other threads keep theirs in a LongValueMap keyed by thread id inside an
     * AtomicReference.
     */
    public void putValue(Object value) {
        long id = TabRowLayout.currentThreadId();

        if (id == ThreadConstants.MAIN_THREAD_ID) {
            this.tertiary = value;
            return;
        }

        // Writers lock on the secondary object so two threads adding new ids cannot both extend
        // the same map and lose one entry; an existing id is overwritten in place, and a new id
        // swaps in the map returned by withEntry.
        synchronized (secondary) {
            LongValueMap map = (LongValueMap) ((AtomicReference) primary).get();

            int index = map.indexOfKey(id);

            if (index >= 0) {
                map.values[index] = value;
            } else {
                ((AtomicReference) primary).set(map.withEntry(id, value));
            }
        }
    }

    /**
     * Removes the tertiary callback from the list stored under the tag in secondary; the list is
     * put back under that tag only while it still has entries.
     */
    public void removeFromList() {
        ObjectStore wm = (ObjectStore) primary;

        String tag = (String) secondary;

        List workSpecs = (List) wm.get(tag);
        if (workSpecs != null) {
            workSpecs.remove((Callback0) tertiary);
        }
        if (workSpecs != null && !workSpecs.isEmpty()) {
            wm.put(tag, workSpecs);
        }

    }

    /**
     * Sample-output role (kind 14): attach must already have set the unwrapper in secondary and
     * the track output in tertiary.
     */
    @Override
    public void flush(ParsableBytes sampleData) {
        ((TimestampUnwrapper) secondary).getClass();
        String str = TrackTypeNames.DEVICE_INFO;
        TimestampUnwrapper timestampUnwrapper = (TimestampUnwrapper) secondary;
        long elapsedRealtime;
        long j;
        synchronized (timestampUnwrapper) {
            // -9223372036854775807L is the unset marker here. With a last unadjusted timestamp the
            // sample time is that plus the offset, e.g. 1000 + 500 = 1500; without one, the
            // unwrapper's first sample timestamp is used.
            long j2 = timestampUnwrapper.lastUnadjustedTimestamp;
            if (j2 != -9223372036854775807L) {
                long timeUs = j2 + timestampUnwrapper.timestampOffset;
                elapsedRealtime = timeUs;
            } else {
                elapsedRealtime = timestampUnwrapper.firstSampleTimestamp();
            }
        }

        // The offset is read again under its own lock; if either the time or the offset is still
        // unset, the sample is dropped without output.
        TimestampUnwrapper timestampUnwrapper2 = (TimestampUnwrapper) secondary;

        synchronized (timestampUnwrapper2) {
            j = timestampUnwrapper2.timestampOffset;
        }

        if (elapsedRealtime != -9223372036854775807L && j != -9223372036854775807L) {
            MediaTrack outputFormat = (MediaTrack) this.primary;
            // When the offset differs from the current format's subsampleOffset, a rebuilt
            // MediaTrack is stored and sent to the output before the sample, so the output sees
            // the new offset first.
            if (j != outputFormat.subsampleOffset) {
                FormatBuilder buildOutputFormat = outputFormat.buildUpon();
                buildOutputFormat.subsampleOffset = j;
                this.primary = new MediaTrack(buildOutputFormat);
                ((TrackOutput) tertiary).format((MediaTrack) primary);
            }
            int readSampleDataSize = sampleData.bytesLeft();
            TrackOutput trackOutput = (TrackOutput) this.tertiary;
            trackOutput.sampleData(readSampleDataSize, sampleData);
            // The whole remaining buffer is written as one sample at the computed time, with flag
            // 1 and offset 0.
            trackOutput.sampleMetadata(elapsedRealtime, 1, readSampleDataSize, 0, null);
            return;
        }
    }

    /**
     * Works on the sorted cue times in tertiary: returns the ceiling index that binarySearchCeil
     * finds, or -1 when that index is past the end; e.g. times [0, 2, 5] and position 6 give 3, so
     * -1.
     */
    @Override
    public int findIndex(long positionUs) {
        long[] samplingTimestampsUs = (long[]) tertiary;
        int index = TrackTypeNames.binarySearchCeil(samplingTimestampsUs, positionUs, false);
        return index < samplingTimestampsUs.length ? index : -1;
    }

    /**
     * Stores the unwrapper, creates the output for this track id with type 5, and announces the
     * initial format from primary; must run before flush.
     */
    @Override
    public void attach(TimestampUnwrapper unwrapper, ExtractorOutput output, TrackIdGenerator idGenerator) {
        this.secondary = unwrapper;
        // The id is generated before trackId is read for createSurface.
        idGenerator.generateNewId();
        idGenerator.getFormatId();
        TrackOutput trackOutput = output.createSurface(idGenerator.trackId, 5);
        this.tertiary = trackOutput;
        TrackOutput trackOutput2 = trackOutput;
        trackOutput2.format((MediaTrack) primary);
    }

    /**
     * Both branches do the same thing: the tracker is completed with TRUE only on success, the
     * listener handle in primary is always detached, and then the response goes to the handler in
     * secondary, so a failed request leaves the tracker uncompleted.
     */
    @Override
    public void handleRequest(ApiRequest request, RequestContext context, JSONObject data) {
        switch (kind) {
            case 12 -> {
                StatusTracker block = (StatusTracker) this.tertiary;
                if (request.isSuccessful()) {
                    block.complete(Boolean.TRUE);
                }
                block.detach((ListenerHandle) primary);
                ((MultiRoleHandler) secondary).handleResponse(request, context, data);
            }
            default -> {
                StatusTracker block = (StatusTracker) this.tertiary;
                if (request.isSuccessful()) {
                    block.complete(Boolean.TRUE);
                }
                block.detach((ListenerHandle) primary);
                ((MultiRoleHandler) secondary).handleResponse(request, context, data);
            }
        }
    }

    /**
     * Returns the i-th sorted cue time; checkArgument rejects i outside 0 to size() - 1 before the
     * array is read.
     */
    @Override
    public long getValueAt(int i) {
        long[] samplingTimestampsUs = (long[]) tertiary;
        boolean min = i >= 0;
        Assertions.checkArgument(min);
        Assertions.checkArgument(i < samplingTimestampsUs.length);
        return samplingTimestampsUs[i];
    }

    /**
     * Subtitle role (kind 27): cue i is active when start <= timeUs < end, read from the pair at
     * 2i and 2i+1 in secondary; e.g. a cue from 1000 to 2000 shows at 1000 but not at 2000.
     */
    @Override
    public List getCues(long timeUs) {
        List timedCues = (List) primary;

        ArrayList<SubtitleCue> textCues = new ArrayList<>();
        ArrayList displaceableCues = new ArrayList<>();
        for (int i = 0; i < timedCues.size(); i++) {
            long[] startTimesUs = (long[]) secondary;
            if (startTimesUs[i * 2] <= timeUs && timeUs < startTimesUs[(i * 2) + 1]) {
                TimedCue timedCue = (TimedCue) timedCues.get(i);
                SubtitleCue cue = timedCue.cue;
                // A line of -Float.MAX_VALUE marks a cue with no set line; such cues are collected
                // apart and added after the positioned ones.
                if (cue.line == -3.4028235E38f) {
                    displaceableCues.add(timedCue);
                } else {
                    textCues.add(cue);
                }
            }
        }

        // Sorted with comparator variant 21 before lines are assigned, so this order decides which
        // cue gets which line.
        Collections.sort(displaceableCues, new SwitchComparator(21));
        for (int i = 0; i < displaceableCues.size(); i++) {
            SubtitleCue cue = ((TimedCue) displaceableCues.get(i)).cue;

            // Each of these cues is copied with line -1 - i and line type 1, so the first gets -1,
            // the second -2 and so on; every other field is kept.
            SubtitleCue newCue = new SubtitleCue(cue.text, cue.textAlignment, cue.multiRowAlignment, cue.bitmap, -1 - i, 1, cue.lineAnchor, cue.position, cue.positionAnchor, cue.textSizeType, cue.textSize, cue.size, cue.bitmapHeight, cue.windowColorSet, cue.windowColor, cue.verticalType, cue.shearDegrees, cue.zIndex);
            textCues.add(newCue);
        }

        return textCues;
    }

    /**
     * Two times per cue, so a holder for three cues reports 6.
     */
    @Override
    public int size() {
        return ((long[]) tertiary).length;
    }

    /**
     * Builds a request from the current id, spec and tags, then checks the expedited rules and
     * fills the description. Finally it gives the holder a fresh id and a copied spec, so the next
     * build does not share the id or spec with the request just returned.
     */
    public WorkRequest buildWorkRequest() {

        UUID id = (UUID) primary;
        WorkSpecEntry spec = (WorkSpecEntry) secondary;
        LinkedHashSet tagSet = (LinkedHashSet) tertiary;

        WorkRequest returnValue = new WorkRequest(id, spec, tagSet);
        WorkSpecEntry workSpec = spec;
        Constraints workSpecConstraints = workSpec.constraints;
        // True when any constraint other than network or storage is set: content URI triggers,
        // battery not low, charging or device idle.
        boolean hasContentUriTriggers = true ^ (workSpecConstraints.contentUriTriggers.isEmpty() && !workSpecConstraints.requiresBatteryNotLow && !workSpecConstraints.requiresCharging && !workSpecConstraints.requiresDeviceIdle);
        if (workSpec.expedited) {
            if (hasContentUriTriggers) {
                // On a rule breach Preconditions.fail is called, and if control comes back, null
                // is returned instead of the request.
                Preconditions.fail("Expedited jobs only support network and storage constraints");
                returnValue = null;
                return returnValue;
            }
            // An expedited job must also have no initial delay; any positive delay breaks the
            // rule.
            if (workSpec.initialDelay > 0) {
                Preconditions.fail("Expedited jobs cannot be delayed");
                returnValue = null;
                return returnValue;
            }
        }
        String workDescription = workSpec.workDescription;
        if (workDescription == null) {
            String tag;
            // With no description, the last piece of the worker class name split on dots becomes
            // the description, cut to its first 127 characters.
            List intermediate = StringExtKt.split(workSpec.workerClassName, new String[]{"."}, 6);
            if (intermediate.size() == 1) {
                tag = (String) intermediate.get(0);
            } else {
                tag = (String) CollectionUtils.last(intermediate);
            }
            String description = tag.length() > 127 ? StringExtKt.take(127, tag) : tag;
            workSpec.workDescription = description;
        } else if (workDescription.length() > 127) {
            ((WorkSpecEntry) this.secondary).workDescription = StringExtKt.take(127, workDescription);
        }

        WorkSpecEntry spec2 = workSpec;

        // The new id replaces the one used by the request just returned, and the new spec below
        // carries it.
        UUID uuid = UUID.randomUUID();
        uuid.getClass();
        this.primary = (UUID) uuid;

        String incoming = ((UUID) primary).toString();
        incoming.getClass();
        String workerClassName = spec2.workerClassName;
        WorkSpec spec3 = spec2.state;
        String inputMergerClassName = spec2.inputMergerClassName;
        Object default1 = WorkData.EMPTY;
        WorkData workData1 = spec2.input;
        // Input, output and constraints are copied, so later edits through this holder do not
        // reach the returned request's spec.
        WorkData copy1 = new WorkData(workData1);
        WorkData workData2 = spec2.output;
        WorkData copy2 = new WorkData(workData2);
        long initialDelay = spec2.initialDelay;
        long intervalDuration = spec2.intervalDuration;
        long flexDuration = spec2.flexDuration;
        Object default2 = Constraints.DEFAULT;
        Constraints constraints = workSpecConstraints;
        Constraints copy3 = new Constraints(constraints);
        int runAttemptCount = spec2.runAttemptCount;
        BackoffPolicy backoffPolicy = spec2.backoffPolicy;
        long backoffDelayDuration = spec2.backoffDelayDuration;
        long periodStartTime = spec2.periodStartTime;
        long minimumRetentionDuration = spec2.minimumRetentionDuration;
        long scheduleRequestedAt = spec2.scheduleRequestedAt;
        boolean expedited = spec2.expedited;
        OutOfQuotaPolicy outOfQuotaPolicy = spec2.outOfQuotaPolicy;
        int periodCount = spec2.periodCount;
        long generation = spec2.generation;
        int stopReason = spec2.stopReason;
        int i = spec2.overrideGeneration;
        String str = spec2.workDescription;
        Boolean testPassed = spec2.testPassed;

        this.secondary = new WorkSpecEntry(incoming, spec3, workerClassName, inputMergerClassName, copy1, copy2, initialDelay, intervalDuration, flexDuration, copy3, runAttemptCount, backoffPolicy, backoffDelayDuration, periodStartTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, generation, stopReason, i, str, testPassed, 0x80000);

        return returnValue;
    }

    /**
     * Reads without the writer lock: the main thread gets tertiary, other threads look up their id
     * in the current map, and a thread with no entry gets null.
     */
    public Object getCurrent() {
        long id = TabRowLayout.currentThreadId();

        if (id == ThreadConstants.MAIN_THREAD_ID) {
            return tertiary;
        }

        LongValueMap map = ((AtomicReference<LongValueMap>) primary).get();

        int index = map.indexOfKey(id);

        if (index >= 0) {
            return map.values[index];
        }

        return null;

    }

    /**
     * A resource id goes through ComposableLayout.loadColorStateList first; a null result, a zero
     * id or an inline color falls back to TypedArray.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray a = (TypedArray) secondary;
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                Context c = (Context) primary;
                // First try and get a ColorStateList from the resource id
                final ColorStateList value = ComposableLayout.loadColorStateList(c, resourceId);
                if (value != null) return value;
            }
        }
        // Otherwise we defer to TypedArray...
        return a.getColorStateList(index);
    }

    /**
     * A resource id is always resolved through ActivityScopeProvider.loadDrawable; only inline
     * values or absent attributes reach TypedArray.getDrawable.
     */
    public Drawable getDrawableAt(int index) {
        TypedArray a = (TypedArray) this.secondary;
        if (a.hasValue(index)) {
            final int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                return ActivityScopeProvider.loadDrawable((Context) primary, resourceId);
            }
        }
        return a.getDrawable(index);
    }

    /**
     * Unlike getDrawableAt, returns null unless the attribute holds a resource id. The lookup runs
     * while holding the shared DrawableManager's lock.
     */
    public Drawable getDrawableRes(int index) {
        TypedArray a = (TypedArray) secondary;
        if (a.hasValue(index)) {
            final int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.getInstance();
                Context context = (Context) primary;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Completes a LoadResult once: the first call stores the value and copies the callbacks under
     * the result's lock, and later calls return at once.
     */
    @Override
    public void onResult(Object value) {
        List<CallbackEntry> callbacks;

        synchronized ((LoadResult) primary) {
            LoadResult result = (LoadResult) primary;
            if (result.done) {
                return;
            }
            result.done = true;
            result.value = value;
            callbacks = new ArrayList((List<?>) ((LoadResult) primary).callbacks);
        }
        // The value was set, so remove it from the load dispatcher queue
        if ((String) secondary != null) {
            synchronized (this) {
                ((LoadDispatcher) tertiary).pending.remove((String) secondary);
            }
        }

        // Callbacks run outside the lock from the copy, so one added during the loop is not called
        // here; null entries and null targets are skipped.
        for (CallbackEntry callback : callbacks) {
            if (callback != null) {
                ConfigSource target = callback.target;
                if (target != null) target.onResult(((LoadResult) primary).value);
            }
        }
    }

    /**
     * Session-connection role (kind 4): on failure the request's future and listener list are only
     * removed from the connector's pending maps, and no listener is notified.
     */
    @Override
    public void onError(Throwable throwable) {
        SessionConnector request = (SessionConnector) this.tertiary;
        PendingMap futures = request.pendingFutures;
        PackageRequest listener = (PackageRequest) this.primary;
        Future<?> removed = (Future<?>) futures.remove(listener);

        request.pendingListeners.remove((PackageRequest) this.primary);
    }

    /**
     * First visible index minus spanCount, floored at 0; e.g. first index 3 with spanCount 5 gives
     * 0, and first index 10 gives 5; -1 when nothing is visible.
     */
    public int getStartIndex() {
        if (!getLayoutInfo().items.isEmpty()) {
            long item = (long) ((VisibleItem) CollectionUtils.first(getLayoutInfo().items)).index - getLayoutInfo().spanCount;
            long index = item < 0 ? 0L : item;
            return (int) index;
        } else {
            return -1;
        }
    }

    @Override
    public void onSuccess(Object result) {
        ConnectionResult pair = (ConnectionResult) result;
        // Pending entries are removed before any check, so a released session, a null result or a
        // refused connection still leaves nothing pending.
        Future<?> future = (Future<?>) ((SessionConnector) this.tertiary).pendingFutures.remove((PackageRequest) this.primary);
        List listeners = (List) ((SessionConnector) this.tertiary).pendingListeners.remove((PackageRequest) this.primary);
        if (((SessionConnector) this.tertiary).sessionManager.isReleased()) {
            return;
        }
        if (result == null) {
            return;
        }
        if (!pair.accepted) {
            return;
        }
        Registry registry = ((SessionConnector) this.tertiary).registry;
        ControllerInfo controller = (ControllerInfo) this.secondary;

        // Registers the controller with the session and player commands granted in the result.
        registry.register(controller.controller, (ControllerInfo) this.secondary, pair.sessionCommands, pair.playerCommands);
        SessionImpl sessionManager = ((SessionConnector) this.tertiary).sessionManager;
        ControllerInfo controllerInfo = (ControllerInfo) this.secondary;
        boolean trusted = sessionManager.trustCheckEnabled && SessionImpl.isTrusted(controllerInfo);
        if (!trusted) {
            sessionManager.callbackHandler.getClass();
        }

        SessionConnector owner = (SessionConnector) this.tertiary;
        Handler handler = owner.handler;
        ControllerInfo info = (ControllerInfo) this.secondary;
        Object thiz = info;
        long timeout = owner.timeoutMs;

        // Replaces any pending message 1001 for this controller with one delayed by timeoutMs, so
        // a repeated connect restarts the timer instead of adding a second one.
        handler.removeMessages(1001, thiz);
        handler.sendMessageDelayed(handler.obtainMessage(1001, thiz), timeout);

        {
            List list = (List) listeners;
            if (list != null) {
                List listeners2 = list;
                for (Object listener : listeners2) {
                    try {
                        ((PlayerListener) listener).onConnected((ControllerInfo) this.secondary);
                    } catch (RemoteException e) {
                        // A listener that throws RemoteException is logged, and the loop goes on
                        // to the rest.
                        Assertions.logWarning("Exception in " + ((ControllerInfo) this.secondary), e);
                    }
                }
            }
        }
    }

    /**
     * Font loading on the styled-attribute holder: tertiary caches one TypedValue that later calls
     * reuse.
     */
    public Typeface loadFont(int index, int defaultFontType, FontCallback fontCallback) {
        final int id = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (id == 0) return null;

        TypedValue value = (TypedValue) this.tertiary;
        if (value == null) {
            value = new TypedValue();
            this.tertiary = value;
        }
        Context context = (Context) this.primary;
        ThreadLocal typedValueCache = FontResources.TYPED_VALUE_CACHE;
        // A restricted context returns null without telling the callback.
        if (context.isRestricted()) {
            return null;
        }
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        CharSequence string = value.string;
        if (string == null) {
            // The resource must resolve to a file path string; otherwise NotFoundException is
            // thrown with the resource name and hex id.
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(id) + "\" ("
                    + Integer.toHexString(id) + ") is not a Font: " + value);
        }
        String file = string.toString();
        // Only paths under res/ are loaded; any other path reports failure code -3.
        if (!file.startsWith("res/")) {
            fontCallback.notifyFailed(-3);
            return null;
        }
        int assetCookie = value.assetCookie;
        TypefaceCache cache = TypefaceLoader.typefaceCache;
        // The cache key combines resources, id, path, asset cookie and style; a hit is returned at
        // once, and the callback is told through the main looper.
        Typeface cached = (Typeface) cache.get(TypefaceLoader.cacheKey(resources, id, file, assetCookie, defaultFontType));
        if (cached != null) {
            new Handler(Looper.getMainLooper()).post(new CallbackRunnable(fontCallback, 5, cached));
            return cached;
        }
        try {
            // XML paths are parsed as a font family from the resource XML; any other path is
            // loaded as a single font file.
            if (file.toLowerCase().endsWith(".xml")) {
                FontFamilyEntry family = FontXmlParser.parse(resources.getXml(id), resources);
                if (family == null) {
                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                    fontCallback.notifyFailed(-3);
                    return null;
                }
                return TypefaceLoader.createFromFamily(context, family, resources, id, file, value.assetCookie, defaultFontType, fontCallback, true);
            }
            int fileCookie = value.assetCookie;
            Typeface loaded = TypefaceLoader.impl.createFromFontFile(context, resources, id, file);
            if (loaded != null) {
                // Only successful loads are cached, so a failed font is tried again on the next
                // call.
                cache.put(TypefaceLoader.cacheKey(resources, id, file, fileCookie, defaultFontType), loaded);
            }
            if (loaded != null) {
                new Handler(Looper.getMainLooper()).post(new CallbackRunnable(fontCallback, 5, loaded));
            } else {
                fontCallback.notifyFailed(-3);
            }
            return loaded;
        } catch (XmlPullParserException e) {
            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(file), e);
        } catch (IOException e) {
            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(file), e);
        }
        fontCallback.notifyFailed(-3);
        return null;
    }

    public boolean hasItems() {
        return !getLayoutInfo().items.isEmpty();
    }

    /**
     * Last visible index plus spanCount, capped at getDuration() - 1; e.g. last index 8, spanCount
     * 5 and count 10 give 9.
     */
    public int getEndIndex() {
        if (!getLayoutInfo().items.isEmpty()) {
            long item = (long) ((VisibleItem) CollectionUtils.last(getLayoutInfo().items)).index + getLayoutInfo().spanCount;
            long count = getDuration();
            long lastIndex = count - 1;
            long index = item > lastIndex ? lastIndex : item;
            return (int) index;
        } else {
            return -1;
        }
    }

    /**
     * Every layout metric needs layoutInfo set in secondary; throw null ends the method even if
     * throwUninitialized returns.
     */
    public ListLayoutInfo getLayoutInfo() {
        ListLayoutInfo layoutInfo = (ListLayoutInfo) this.secondary;
        if (layoutInfo == null) {
            ComposeKt.throwUninitialized("layoutInfo");
            throw null;
        }
        return layoutInfo;
    }

    /**
     * Absolute gap between viewportEnd and the last item's offset plus both content paddings; e.g.
     * viewportEnd 1000, offset 900 and paddings 20 and 30 give |1000 - 950| = 50.
     */
    public int getOffset() {
        if (!getLayoutInfo().items.isEmpty()) {
            return Math.abs(getLayoutInfo().viewportEnd - (getLayoutInfo().afterContentPadding + (((VisibleItem) CollectionUtils.last(getLayoutInfo().items)).offset + getLayoutInfo().beforeContentPadding)));
        } else {
            return 0;
        }
    }

    /**
     * Kind 8 prints a name and key=value chain, kind 24 returns the raw token, and every other
     * kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 8 -> {
                StringBuilder result = new StringBuilder(32);

                result.append((String) primary);
                result.append('{');
                MultiTypeHolder self = ((MultiTypeHolder) this.secondary);
                // Walks the linked nodes that start at secondary's tertiary; each node keeps its
                // key in primary, its value in secondary and the next node in tertiary.
                MultiTypeHolder current = (MultiTypeHolder) self.tertiary;
                String separator = "";
                while (current != null) {
                    Object value = current.secondary;
                    result.append(separator);
                    separator = ", ";

                    String key = (String) current.primary;
                    if (key != null) {
                        result.append(key);
                        result.append('=');
                    }

                    if (value != null && value.getClass().isArray()) {
                        // Arrays go through deepToString inside a one-element wrapper and the
                        // outer brackets are cut off, so nested arrays print in full, e.g. [1, 2].
                        String s = Arrays.deepToString(new Object[]{value});
                        result.append(s, 1, s.length() - 1);
                    } else {
                        result.append(value);
                    }

                    current = (MultiTypeHolder) current.tertiary;
                }
                result.append('}');
                return result.toString();
            }
            case 24 -> {
                return (String) primary;
            }
            default -> {
                return super.toString();
            }
        }
    }

    /**
     * How far the first item starts before viewportStart: 0 when it starts at or after it, else
     * the distance; e.g. offset 10 and viewportStart 30 give 20.
     */
    public int computeEdgeOffset() {
        if (!getLayoutInfo().items.isEmpty()) {
            int firstOffset = ((VisibleItem) CollectionUtils.first(getLayoutInfo().items)).offset - getLayoutInfo().viewportStart;
            return (int) Math.abs(firstOffset > 0 ? 0 : firstOffset);
        } else {
            return 0;
        }
    }

    /**
     * Item count taken from the supplier in primary; its result must be a Number.
     */
    public int getDuration() {
        return ((Number) ((ValueSupplier) primary).invoke()).intValue();
    }

    /**
     * Finished when the shared value differs from tertiary; while it still matches, the holder
     * counts as finished only if the next holder in secondary exists and is finished.
     */
    public boolean isFinished() {
        SharedState sharedState = (SharedState) primary;
        if (sharedState.getValue() == tertiary) {
            MultiTypeHolder next = (MultiTypeHolder) secondary;
            if (next == null || !next.isFinished()) return false;
        }
        return true;
    }

    /**
     * For parsed tokens: both the first token part and serialNumber must be non-null and
     * non-empty.
     */
    public boolean isValid() {
        String value1 = (String) this.secondary;
        if (value1 != null && !value1.isEmpty()) {
            String value2 = (String) this.tertiary;
            return value2 != null && !value2.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * Leaves every slot null; the kind-7 nodes of the toString chain are made this way.
     */
    public MultiTypeHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The attempts count becomes kind, and the manager argument is not stored.
     */
    public MultiTypeHolder(UploadManager manager, String merchantConfig, Object url, DispatchingCallback2 resultMapper, int attempts) {
        this.kind = attempts;
        this.primary = merchantConfig;
        this.secondary = url;
        this.tertiary = resultMapper;
    }

    /**
     * The second argument becomes kind; token parsing passes 24 here.
     */
    public MultiTypeHolder(Object kind, int merchantConfig, Object url, Object resultMapper) {
        this.kind = merchantConfig;
        this.primary = kind;
        this.secondary = url;
        this.tertiary = resultMapper;
    }

    /**
     * Task role (kind 9): the dispatcher is given this holder together with the listener.
     */
    public MultiTypeHolder(TaskListener listener) {
        kind = 9;
        this.primary = new WorkQueue(0);
        this.secondary = new CounterState(2);
        this.tertiary = new TaskDispatcher(this, 6, listener);
    }

    public MultiTypeHolder(LifecycleOwner owner) {
        kind = 17;
        this.primary = new LifecycleRegistry(owner, true);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Keeps an unmodifiable copy of the cues, their start/end pairs in secondary and a sorted copy
     * of all times in tertiary; e.g. cues [0, 5] and [2, 3] give pairs [0, 5, 2, 3] and sorted [0,
     * 2, 3, 5].
     */
    public MultiTypeHolder(ArrayList cues) {
        kind = 27;
        this.primary = Collections.unmodifiableList(new ArrayList<>(cues));

        this.secondary = new long[cues.size() * 2];
        for (int i = 0; i < cues.size(); i++) {
            TimedCue cue = (TimedCue) cues.get(i);
            long[] timeline = (long[]) this.secondary;
            timeline[i * 2] = cue.startTime;
            timeline[(i * 2) + 1] = cue.endTime;
        }

        long[] timeline = (long[]) secondary;
        long[] timelineCopy = Arrays.copyOf(timeline, timeline.length);
        this.tertiary = timelineCopy;
        Arrays.sort(timelineCopy);
    }

    public MultiTypeHolder(ActionCallbacks2 callbacks, View view) {
        kind = 2;
        // The factory depends on API level: 34 and up get BackCallbackFactory, 33 gets the base
        // variant, and earlier levels get null.
        secondary = Build.VERSION.SDK_INT >= 34 ? new BackCallbackFactory() :
                Build.VERSION.SDK_INT >= 33 ? new BackCallbackFactoryBase() : null;
        this.tertiary = callbacks;
        this.primary = view;
    }

    public MultiTypeHolder(View view) {
        kind = 0;
        this.primary = view;
        this.secondary = ComposeKt.lazy(LazyMode.NONE, new ThunkLambda(this, 27));
        this.tertiary = new MenuListener(view);

    }

    /**
     * The slot order differs from the other constructors: merchant goes to tertiary, config to
     * primary and urlProvider to secondary, and cardDecision is not stored.
     */
    public MultiTypeHolder(int kind, Object merchant, Object config, Object urlProvider, boolean cardDecision) {
        this.kind = kind;
        this.tertiary = merchant;
        this.primary = config;
        this.secondary = urlProvider;
    }

    public MultiTypeHolder(ValueSupplier lazyViewModel) {
        kind = 11;
        this.primary = lazyViewModel;
    }

    public MultiTypeHolder(Context context, TypedArray merchant) {
        kind = 20;
        this.primary = context;
        this.secondary = merchant;
    }

    public MultiTypeHolder(Context context, LocationManager locationManager) {
        kind = 21;
        this.tertiary = new LocationCache();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 14 builds a format with container video/mp2t and role as the sample MIME type. Any
     * other kind starts a toString chain whose head and tail, secondary and tertiary, are the same
     * empty node, with role as the printed name.
     */
    public MultiTypeHolder(String role, int render) {
        this.kind = render;
        switch (render) {
            case 14 -> {
                FormatBuilder outputFormat = new FormatBuilder();
                outputFormat.containerMimeType = TrackTypeMapper.normalizeMimeType("video/mp2t");
                outputFormat.sampleMimeType = TrackTypeMapper.normalizeMimeType(role);
                this.primary = new MediaTrack(outputFormat);
            }
            default -> {
                MultiTypeHolder output = new MultiTypeHolder(7, false);
                this.secondary = output;
                this.tertiary = output;
                this.primary = role;
            }
        }
    }

    /**
     * Bitrate role (kind 22): tertiary starts at the estimator's initial estimate.
     */
    public MultiTypeHolder(TrackBitrateEstimator trackBitrateEstimator, MultiTypeHolder config) {
        kind = 22;
        this.primary = trackBitrateEstimator;
        this.secondary = config;
        this.tertiary = trackBitrateEstimator.initialEstimate;
    }

    /**
     * Kind 19 sets up the per-thread store as an empty map in an AtomicReference plus a lock
     * object, kind 23 builds three weak-keyed maps, and any other kind gets an ObjectStore.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19 -> {
                this.primary = new AtomicReference<>(ContentScaleHolder.emptyBuffer);
                this.secondary = new Object();
            }
            case 23 -> {
                this.primary = new WeakHashMap<>();
                this.secondary = new WeakHashMap<>();
                this.tertiary = new WeakHashMap<>();
            }
            default -> {
                long[] queue = BufferFlagsMapper.EMPTY;
                this.primary = new ObjectStore();
            }
        }
    }

    /**
     * The extras argument is not kept.
     */
    public MultiTypeHolder(SessionConnector manager, PackageRequest info, ConnectionExtras extras, ControllerInfo listener) {
        kind = 4;
        this.tertiary = manager;
        this.primary = info;
        this.secondary = listener;
    }

    public MultiTypeHolder(PendingTask task) {
        this.kind = 5;
        this.secondary = task;
    }
}
