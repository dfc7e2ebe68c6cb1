/*
 * A zero-argument callback whose invoke() runs one of cases 0 to 18 by selector; any other
 * selector runs the default case. Each case casts the three stored arguments to the types it
 * needs. The four constructors fill the same three fields in different parameter orders, so the
 * position where a caller passes an object must match the field its case reads. The cases cover ad
 * cleanup, a compare-and-set counter, bring-into-view bookkeeping, certificate pinning hooks,
 * composing with a swapped parent context, and outline updates. Most cases return Unit.INSTANCE; a
 * few return a computed value, null or Boolean.TRUE.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

public final class CaseDispatcher implements Function0 {
    public final int selector;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes the selector to 10, the composing case; the fourth parameter is not stored.
     */
    public CaseDispatcher(Composer arg1, GestureMath arg2, SlotRecord arg3, CompositionToken unused) {
        this.selector = 10;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * The second parameter is stored in arg3 and the BooleanRef in arg2. That matches the cases
     * (0, 9, 11, 16) that read their flag from arg2.
     */
    public CaseDispatcher(Object arg1, Object arg2, BooleanRef arg3, int selector) {
        this.selector = selector;
        this.arg1 = arg1;
        this.arg3 = arg2;
        this.arg2 = arg3;
    }

    /**
     * The first object parameter goes to arg2 and the second to arg1; the boolean is ignored.
     */
    public CaseDispatcher(int selector, Object arg2, Object arg1, Object arg3, boolean unused) {
        this.selector = selector;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    /**
     * Stores the three objects in the order given.
     */
    public CaseDispatcher(Object arg1, int selector, Object arg2, Object arg3) {
        this.selector = selector;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ViewGroup container = (ViewGroup) this.arg1;
                BooleanRef isDestroyed = (BooleanRef) this.arg2;
                TTNativeExpressAd expressAd = (TTNativeExpressAd) this.arg3;
                TaskRunnable task = new TaskRunnable(container, 3);
                // run right away on the main thread, otherwise post to the view
                if (ComposeKt.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    task.run();
                } else {
                    container.post(task);
                }
                // The shared flag makes destroy run at most once per BooleanRef: a later invoke
                // skips it. A failing destroy is only logged and never rethrown.
                if (!isDestroyed.element) {
                    isDestroyed.element = true;
                    try {
                        expressAd.destroy();
                    } catch (Exception e) {
                        DeviceCompatHelper.appendLog$$debug("Banner destroy exception: " + e.getMessage());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Releasable releasable = (Releasable) this.arg1;
                CounterHolder holder = (CounterHolder) this.arg2;
                IntRef local = (IntRef) this.arg3;
                // The release comes before the counter update, so it runs whether or not the
                // decrement applies.
                releasable.release();
                AtomicInteger atomic = (StateCounter) holder.state;
                int expected = local.element;
                int oldValue;
                // decrement only while the state bits still match the expected value
                do {
                    oldValue = atomic.get();
                } while (!atomic.compareAndSet(oldValue, ((oldValue >>> 27) & 15) == expected ? oldValue - 1 : oldValue));
                return Unit.INSTANCE;
            case 2:
                AdBaseActivity activity = (AdBaseActivity) this.arg2;
                ViewGroup parent = (ViewGroup) this.arg1;
                String message = (String) this.arg3;
                // The parent and message are handed to a runnable on the activity's UI thread, so
                // nothing touches the views on the calling thread.
                activity.runOnUiThread(new ActionRunnable(activity, 2, parent, message));
                return Unit.INSTANCE;
            case 3:
                PointerStateHolder stateHolder = (PointerStateHolder) this.arg1;
                CoroutineScope launchScope = (CoroutineScope) this.arg2;
                BooleanState visible = (BooleanState) this.arg3;
                PointerStateImpl stateImpl = (PointerStateImpl) stateHolder;
                // When the state is inactive, nothing is launched and the visibility state keeps
                // its value.
                if (stateImpl.isActive()) {
                    ContextRunner.launch(launchScope, null, null, new StateRunner(stateImpl, null), 3);
                    visible.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 4:
                DelegatingLayer delegatingLayer = (DelegatingLayer) this.arg1;
                ViewHost viewHost = (ViewHost) this.arg2;
                ChangeEvent event = (ChangeEvent) this.arg3;
                // A null result means there is nothing to bring into view, and the case returns
                // null.
                CachedValue targetBounds = DelegatingLayer.findRequester(delegatingLayer, viewHost, event);
                if (targetBounds != null) {
                    Requester2 calibrator = delegatingLayer.requesterNode;
                    // A viewport size of -1L marks a requester that has not been placed yet; using
                    // it then throws an IllegalStateException.
                    if (PackedValues.isEqual(calibrator.viewportSize, -1L)) {
                        Preconditions4.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The XOR flips the top bit of each 32-bit half of the computed offset before
                    // it is applied to the target bounds.
                    return targetBounds.applyOffset(calibrator.calculateOffset(targetBounds, calibrator.getSize(), 0L) ^ 0x8000000080000000L);
                }
                return null;
            case 5:
                CertificatePinner this$0 = (CertificatePinner) this.arg1;
                List cleanedPeerCertificates = (List) this.arg2;
                String hostname = (String) this.arg3;
                // Delegates to a static helper of the pinner with the cleaned certificate list and
                // the host name, and returns its result.
                return CertificatePinner.a(this$0, cleanedPeerCertificates, hostname);
            case 6:
                CertificatePinner this$1 = (CertificatePinner) this.arg1;
                Handshake unverifiedHandshake = (Handshake) this.arg2;
                Address address = (Address) this.arg3;
                // Delegates to a static helper with the pinner, the unverified handshake and the
                // address, and returns its result.
                return ConnectPlan.a(this$1, unverifiedHandshake, address);
            case 7:
                Requester2 requester = (Requester2) this.arg1;
                ZeroAnimator animatable = (ZeroAnimator) this.arg2;
                Bounds localToRootTransform = (Bounds) this.arg3;
                RequestQueue queue = requester.requests;
                // resume pending requests whose bounds are already visible
                while (queue.items.size != 0) {
                    MutableList list = queue.items;
                    if (list.size == 0) {
                        ArgumentChecks.throwNoSuchElement("MutableVector is empty.");
                        return null;
                    }
                    // The newest request (the last element) is checked first. A null bound is
                    // treated like a visible one and resumed. The first request whose bounds are
                    // not fully visible stops the loop, so it and all older requests stay queued.
                    Object obj = ((CurrentBoundsRequest) list.content[list.size - 1]).currentBounds.invoke();
                    CachedValue defaultRect = (CachedValue) obj;
                    if (defaultRect != null) {
                        boolean isValidOutgoingOffset = Requester2.isFullyVisible(requester, defaultRect, 0L, 0L, 3);
                        if (!isValidOutgoingOffset) {
                            break;
                        }
                    }
                    MutableList list2 = queue.items;
                    ((CurrentBoundsRequest) list2.removeAt(list2.size - 1)).continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                }
                // Focus tracking switches off once the focused bounds are fully visible; while
                // they are not, or are null, tracking stays on.
                if (requester.trackingFocus) {
                    Object obj2 = requester.focusedBoundsProvider.invoke();
                    CachedValue defaultRect2 = (CachedValue) obj2;
                    if (defaultRect2 != null) {
                        boolean isValidOutgoingOffset2 = Requester2.isFullyVisible(requester, defaultRect2, 0L, 0L, 3);
                        if (isValidOutgoingOffset2) {
                            requester.trackingFocus = false;
                        }
                    }
                }
                // The measured offset becomes the animator's current value after the queue is
                // drained.
                long offset = requester.measureOffset(localToRootTransform, 0L);
                animatable.currentValue = offset;
                return Unit.INSTANCE;
            case 8:
                Context context = (Context) this.arg1;
                Function1 onSay = (Function1) this.arg2;
                BooleanState input = (BooleanState) this.arg3;
                // A blank input shows the toast only when a context is present. Any non-blank text
                // is passed to onSay unchanged.
                if (StringExtKt.isBlank((String) input.getValue())) {
                    if (context != null) {
                        CommonUtils.executeWithContext(context, "请输入内容", ComposableLayout.toastStyle(context));
                    }
                } else {
                    onSay.invoke((String) input.getValue());
                }
                return Unit.INSTANCE;
            case 9:
                AdList adsList = (AdList) this.arg1;
                TTNativeExpressAd expressAd2 = (TTNativeExpressAd) this.arg3;
                BooleanRef adDestroyed = (BooleanRef) this.arg2;
                // indexOf returns -1 when the ad is absent, in which case the list is left alone
                // but the ad is still destroyed once.
                int indexOfAd = adsList.indexOf(expressAd2);
                if (indexOfAd != -1) {
                    adsList.remove(indexOfAd);
                }
                if (!adDestroyed.element) {
                    adDestroyed.element = true;
                    try {
                        expressAd2.destroy();
                    } catch (Exception e2) {
                        DeviceCompatHelper.appendLog$$debug("FeedAd destroy error: " + e2.getMessage());
                    }
                }
                return Unit.INSTANCE;
            case 10:
                Composer this$02 = (Composer) this.arg1;
                GestureMath parentContext = (GestureMath) this.arg2;
                SlotRecord reference = (SlotRecord) this.arg3;
                ComposerState composerState = this$02.state;
                GestureMath tmp = composerState.parentContext;
                // compose with the given parent context and reference, then restore the previous state
                try {
                    composerState.parentContext = parentContext;
                    SlotRecord oldReference = this$02.reference;
                    int[] oldSlotTable = this$02.slotPositions;
                    InsertTable oldSlotTableRef = this$02.insertTable;
                    // The slot positions and insert table are cleared so doCompose starts without
                    // the outer ones. The nested finally blocks restore isComposing, the
                    // reference, both tables and the parent context in reverse order, even when
                    // doCompose throws.
                    this$02.slotPositions = null;
                    this$02.insertTable = null;
                    try {
                        this$02.reference = reference;
                        boolean isComposing = composerState.isComposing;
                        try {
                            composerState.isComposing = false;
                            this$02.doCompose(null, null);
                        } finally {
                            composerState.isComposing = isComposing;
                        }
                    } finally {
                        this$02.reference = oldReference;
                        this$02.slotPositions = oldSlotTable;
                        this$02.insertTable = oldSlotTableRef;
                    }
                } finally {
                    composerState.parentContext = tmp;
                }
                return Unit.INSTANCE;
            case 11:
                BooleanRef isRegistered = (BooleanRef) this.arg2;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.arg1;
                NetworkCallback callback = (NetworkCallback) this.arg3;
                // The unregister runs only when the flag shows the callback was registered.
                // unregisterNetworkCallback throws IllegalArgumentException for a callback that
                // was never registered.
                if (isRegistered.element) {
                    Trace2.get().getClass();
                    connectivityManager.unregisterNetworkCallback(callback);
                }
                return Unit.INSTANCE;
            case 12:
                BooleanState onClick = (BooleanState) this.arg1;
                BooleanState onLongClick = (BooleanState) this.arg2;
                Function0 key = (Function0) this.arg3;
                // Both states and the key are read at call time, so every invoke builds a spec
                // from the latest values.
                return new ItemSpec((GestureCallback) onClick.getValue(), (Function1) onLongClick.getValue(), ((Number) key.invoke()).intValue());
            case 13:
                DerivedSnapshotState selection = (DerivedSnapshotState) this.arg1;
                ScrollState dialogState = (ScrollState) this.arg2;
                ItemScope gestureScope = (ItemScope) this.arg3;
                SectionBuilder selectionRef = (SectionBuilder) selection.getValue();
                // The modifier is built from the source currently held by the scroll state's owner
                // and from the selection read once above.
                MediaEventDispatcher contentSelectionModifier = new MediaEventDispatcher((Source) dialogState.owner.source.getValue(), selectionRef);
                return new DerivedNode(dialogState, selectionRef, gestureScope, contentSelectionModifier);
            case 14:
                Function2 action = (Function2) this.arg1;
                EventHolder holder2 = (EventHolder) this.arg2;
                EventKey anchorHandle = (EventKey) this.arg3;
                LayoutNodeB anchorNode = (LayoutNodeB) holder2.element;
                ObjectMap map = anchorNode.scopeMap;
                // The scope map is created lazily on the first use for this node.
                if (map == null) {
                    long[] emptyLongs = EmptyArrays.EMPTY_LONGS;
                    map = new ObjectMap();
                    anchorNode.scopeMap = map;
                }
                Object obj3 = map.get(anchorHandle);
                // Each anchor handle gets one NodeScope that is created once and reused. consumed
                // is reset to false before every action call, so a previous call's consumption
                // does not carry over.
                if (obj3 == null) {
                    obj3 = new NodeScope(anchorNode);
                    map.set(anchorHandle, obj3);
                }
                NodeScope scope = (NodeScope) obj3;
                scope.consumed = false;
                action.invoke(scope, anchorHandle);
                return Unit.INSTANCE;
            case 15:
                StateMachine sheetState = (StateMachine) this.arg1;
                CoroutineScope coroutineScope = (CoroutineScope) this.arg2;
                StateMachine onDismissRequest = (StateMachine) this.arg3;
                // The sheet runner is launched only if confirmValueChange accepts Expanded; the
                // case returns TRUE either way.
                if (((Boolean) sheetState.anchors.confirmValueChange.invoke(SheetValue.Expanded)).booleanValue()) {
                    ContextRunner.launch(coroutineScope, null, null, new SheetShowRunner(onDismissRequest, null), 3);
                }
                return Boolean.TRUE;
            case 16:
                Function1 layoutCallback = (Function1) this.arg1;
                BooleanRef lastMeasurer = (BooleanRef) this.arg2;
                ViewHost full = (ViewHost) this.arg3;
                // The shared measurer is refilled by the callback on each call and then compared
                // against the values the host stored last time.
                Measurer measurer = ViewHost.sharedScope;
                layoutCallback.invoke(measurer);
                boolean shapeEq = ComposeKt.areEqual(full.shape, measurer.shape);
                // This is true when the clip flag differs; shapeEq is true when the shapes are
                // equal.
                boolean contentEq = full.clip != measurer.clip;
                ComposerHelper outline = measurer.shape.createOutline(measurer.size, measurer.layoutDirection, measurer.density);
                measurer.outline = outline;
                boolean identical = ComposeKt.areEqual(full.outlineBounds, outline != null ? outline.getBounds() : null);
                // Reports to the caller whether the outline bounds changed, independently of the
                // update below.
                lastMeasurer.element = !identical;
                boolean identical2 = shapeEq;
                // The host copies the new shape, clip and bounds only when the shape, the clip
                // flag or the outline bounds changed.
                if (!identical2 || contentEq || !identical) {
                    full.shape = measurer.shape;
                    full.clip = measurer.clip;
                    ComposerHelper level = measurer.outline;
                    CachedValue levelBounds = level != null ? level.getBounds() : null;
                    // A missing outline, or one without bounds, stores CachedValue.EMPTY, never
                    // null.
                    full.outlineBounds = levelBounds != null ? levelBounds : CachedValue.EMPTY;
                    CachedValue clipBounds = CachedValue.EMPTY;
                    ComposerHelper level2 = measurer.outline;
                    if (level2 != null) {
                        CachedValue level2Bounds = level2.getBounds();
                        if (level2Bounds != null) {
                            // Clip bounds are the outline bounds rounded to whole values; without
                            // an outline they stay EMPTY.
                            IntBounds rounded = ComposableLayout.roundToBounds(level2Bounds);
                            clipBounds = new CachedValue(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    full.clipBounds = clipBounds;
                    // Invalidation needs a previous pass, plus either a changed clip flag or
                    // clipping on with a changed shape. A change in the outline bounds alone does
                    // not invalidate; it is only reported through the flag.
                    if (full.initialized && (contentEq || (full.clip && !identical2))) {
                        full.owner.invalidate();
                    }
                }
                // Set after the comparison, so the first pass never invalidates.
                full.initialized = true;
                return Unit.INSTANCE;
            case 17:
                SlotScope groupScope = (SlotScope) this.arg1;
                SlotTable table = (SlotTable) this.arg2;
                Provider keyInfo = (Provider) this.arg3;
                if (groupScope != null) {
                    // Advancing by the index difference moves the table's current group onto the
                    // scope's group; a null scope keeps the current position.
                    table.advanceBy(table.indexOf(groupScope) - table.currentGroup);
                }
                List enteredKeys = TimeoutRunner.collectKeys(table, null, table.currentGroup, null);
                StackTraceFrameKey parentKey = (StackTraceFrameKey) CollectionUtils.lastOrNull(enteredKeys);
                Integer parentMark = parentKey != null ? parentKey.groupOffset : null;
                List exitedKeys = keyInfo.keysFor(parentMark);
                // With no parent offset, or nothing exited, the two lists are simply concatenated.
                if (parentMark == null || exitedKeys.isEmpty()) {
                    return new GroupResult(CollectionUtils.plus(enteredKeys, exitedKeys), keyInfo.snapshot());
                }
                // the first exited key takes the parent's offset
                StackTraceFrameKey appendedGroups = (StackTraceFrameKey) CollectionUtils.first(exitedKeys);
                List exitedWithoutKeys = CollectionUtils.drop(exitedKeys, 1);
                StackTraceFrameKey exitedGroupWithKey = new StackTraceFrameKey(appendedGroups.groupKey, null, parentMark);
                // Example: entered [A with offset 3] and exited [B, C] give [A, B' carrying B's
                // key with offset 3, C].
                return new GroupResult(CollectionUtils.plus(enteredKeys, CollectionUtils.plus(AppUtils.listOf(exitedGroupWithKey), exitedWithoutKeys)), keyInfo.snapshot());
            case 18:
                Function1 onSearch = (Function1) this.arg1;
                BooleanState input2 = (BooleanState) this.arg2;
                BooleanState input$delegate = (BooleanState) this.arg3;
                // Only an empty string sets the flag. Unlike case 8, whitespace-only text is still
                // passed to onSay.
                if (((String) input2.getValue()).length() == 0) {
                    input$delegate.setValue(Boolean.TRUE);
                } else {
                    onSearch.invoke((String) input2.getValue());
                }
                return Unit.INSTANCE;
            default:
                View view = (HostView) this.arg1;
                AttachStateListener listener = (AttachStateListener) this.arg2;
                Observer action2 = (Observer) this.arg3;
                // Detaches the listener from the view and removes the observer from the view's
                // registry.
                view.removeOnAttachStateChangeListener(listener);
                MapUtils.registryOf(view).observers.remove(action2);
                return Unit.INSTANCE;
        }
    }
}
