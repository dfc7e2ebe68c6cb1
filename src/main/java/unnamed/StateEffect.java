/*
 * One-argument callback with two behaviours chosen by kind. Kind 0 fills a semantics receiver with
 * actions for a sheet, each labelled with one of three strings: expand or collapse depending on
 * the current value and confirmValueChange, plus dismiss. Any other kind takes a layout handle,
 * stores it on the player state and, while enabled, updates toolbar visibility, the handle and
 * controls flags and the text field, then forwards the selection change to the registered
 * observer. Every call returns Unit.
 */
package unnamed;

public final class StateEffect implements Function1 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object owner;
    public final boolean enabled;

    /**
     * Argument order is kind, owner, the four values stored in arg1 to arg4, then enabled.
     */
    public StateEffect(int i, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean z) {
        this.kind = i;
        this.owner = obj;
        this.enabled = z;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
    }

    @Override 
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) this.arg1;
                String str2 = (String) this.arg2;
                String str3 = (String) this.arg3;
                CoroutineScope coroutineScope = (CoroutineScope) this.arg4;
                final StateMachine stateMachine = (StateMachine) this.owner;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                // Actions are added only when the sheet has more than one anchor and enabled is
                // set; otherwise the receiver is left untouched.
                if (((AnchorMap) stateMachine.draggableState.getAnchors()).anchors.size() > 1 && this.enabled) {
                    // When PartiallyExpanded, expand is offered with label arg1 and SheetAction
                    // kind 1 if confirmValueChange accepts Expanded. Any other value offers
                    // collapse with label arg2 and kind 2 if it accepts PartiallyExpanded.
                    // confirmValueChange is therefore called while semantics are filled.
                    if (stateMachine.getCurrentValue() == SheetValue.PartiallyExpanded) {
                        if (((Boolean) stateMachine.draggableState.confirmValueChange.invoke(SheetValue.Expanded)).booleanValue()) {
                            final CoroutineScope coroutineScope2 = coroutineScope;
                            final String str4 = str;
                            SheetAction action = new SheetAction(coroutineScope2, stateMachine, 1);
                            PropertyRef[] props = SemanticsProps.properties;
                            receiver.set(SemanticsKeys.expand, new LabeledAction(str4, action));
                        }
                    } else if (((Boolean) stateMachine.draggableState.confirmValueChange.invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
                        final CoroutineScope coroutineScope3 = coroutineScope;
                        final String str5 = str2;
                        SheetAction action2 = new SheetAction(coroutineScope3, stateMachine, 2);
                        PropertyRef[] props2 = SemanticsProps.properties;
                        receiver.set(SemanticsKeys.collapse, new LabeledAction(str5, action2));
                    }
                    // Dismiss, with label arg3 and SheetAction kind 3, is added whenever the
                    // hidden state is not skipped, regardless of which of expand or collapse was
                    // offered.
                    if (!stateMachine.skipHiddenState) {
                        final CoroutineScope coroutineScope4 = coroutineScope;
                        final String str6 = str3;
                        SheetAction action3 = new SheetAction(coroutineScope4, stateMachine, 3);
                        PropertyRef[] props3 = SemanticsProps.properties;
                        receiver.set(SemanticsKeys.dismiss, new LabeledAction(str6, action3));
                    }
                    break;
                }
                break;
            default:
                WindowInfoSource holder = (WindowInfoSource) this.arg1;
                SelectionController manager = (SelectionController) this.arg2;
                SelectionEvent event = (SelectionEvent) this.arg3;
                TransformResult transformResult = (TransformResult) this.arg4;
                PlayerState playerState = (PlayerState) this.owner;
                MutableState mutableState = playerState.controlsState;
                // The handle is stored, and copied to the video size's start, before enabled is
                // checked, so this happens even when disabled.
                playerState.session = (LayoutHandle) obj;
                RangeClamp videoSize = playerState.getVideoSize();
                if (videoSize != null) {
                    videoSize.start = playerState.session;
                }
                if (this.enabled) {
                    // In Selection mode the toolbar is shown only while loadingState is true and
                    // the window has focus, and errorState, fullscreenState and controlsState are
                    // refreshed. Cursor mode sets only controlsState, from isHandleInBounds with
                    // true.
                    if (playerState.getScale() == SelectionMode.Selection) {
                        if (((Boolean) playerState.loadingState.getValue()).booleanValue() && ((FocusedWindowInfo) holder).isWindowFocused()) {
                            manager.showToolbar();
                        } else {
                            manager.hideToolbar();
                        }
                        playerState.errorState.setValue(Boolean.valueOf(Closeables.isHandleInBounds(manager, true)));
                        playerState.fullscreenState.setValue(Boolean.valueOf(Closeables.isHandleInBounds(manager, false)));
                        mutableState.setValue(TextRanges.isCollapsed(event.selection));
                    } else if (playerState.getScale() == SelectionMode.Cursor) {
                        mutableState.setValue(Boolean.valueOf(Closeables.isHandleInBounds(manager, true)));
                    }
                    // Runs in every mode while enabled, before the observer is notified.
                    SelectionFactory.updateTextField(playerState, event, transformResult);
                    RangeClamp videoSize2 = playerState.getVideoSize();
                    if (videoSize2 != null) {
                        final SelectionObserver callback = playerState.navigationState;
                        // The observer is notified only while playing, when start is attached, end
                        // exists and the observer is still the one registered on its owner.
                        if (callback != null && playerState.isPlaying()) {
                            final LayoutHandle start = videoSize2.start;
                            if (start != null && start.isAttached()) {
                                final LayoutHandle end = videoSize2.end;
                                if (end != null) {
                                    LayoutScale scale = videoSize2.scale;
                                    // Passes a DispatchFunction of kind 5 over start, start's size
                                    // rect from toSizeRect, and start.boundsOf(end, false), along
                                    // with the scale.
                                    final DispatchFunction callback2 = new DispatchFunction(start, 5);
                                    CachedValue videoSize4 = ResultKt.toSizeRect(start);
                                    final CachedValue videoSize3 = start.boundsOf(end, false);
                                    if (ObjectUtils.areEqual((SelectionObserver) callback.owner.current.get(), callback)) {
                                        callback.listener.onSelectionChanged(event, transformResult, scale, callback2, videoSize4, videoSize3);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
