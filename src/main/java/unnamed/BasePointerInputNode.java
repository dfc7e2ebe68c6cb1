/*
 * Connects a scrollable node to pointer input. It publishes scroll actions to the pointer scope
 * and forwards filtered pointer events to the parent view model. It also lazily builds a scroll
 * event handler for type 6 events and a gesture handler for types 10 to 12, and each handler gets
 * one coroutine loop, started on the Initial pass. onAttach and onDensityChange push the layout
 * density into whichever handlers exist and rebuild the fling decay from it. Both handlers share
 * the scroll logic of the concrete ScrollNode; every cast here assumes this object is one.
 */
package unnamed;

import android.view.ViewConfiguration;

import java.util.List;

public abstract class BasePointerInputNode extends EventViewModel implements PointerInputNode {
    public NodeLambda scrollAction;
    public ScrollByOffsetAction offsetAction;
    /**
     * Guards the one-time construction of scrollHandler, so later events never build a second one;
     * gestureHandlerCreated does the same for gestureHandler.
     */
    public boolean scrollHandlerCreated;
    public boolean gestureHandlerCreated;
    public ScrollEventHandler scrollHandler;
    public GestureEventHandler gestureHandler;
    public final EventBuffer eventBuffer = new EventBuffer();

    public BasePointerInputNode(boolean enabled, ClickStateHolder clickStateHolder, PagerState pagerState) {
        super(DragFilters.always, enabled, clickStateHolder, pagerState);
    }

    @Override
    public final void applyPointerInput(PointerInputScope pointerScope) {
        // Both actions are built together when the node is enabled and either one is missing. When
        // the node is disabled, actions built earlier are still published below.
        if (enabled && (scrollAction == null || offsetAction == null)) {
            scrollAction = new NodeLambda(this, 3);
            offsetAction = new ScrollByOffsetAction(this, null);
        }
        // Each action is published only if it is non-null, so a node that was never enabled sets
        // neither key.
        NodeLambda action = scrollAction;
        if (action != null) {
            pointerScope.set(PointerKeys.scrollBy, new LabeledAction(null, action));
        }
        ScrollByOffsetAction offset = offsetAction;
        if (offset != null) {
            pointerScope.set(PointerKeys.scrollByOffset, offset);
        }
    }

    @Override
    public final boolean attach() {
        return false;
    }

    @Override
    public final void onAttach() {
        // Handlers built earlier get the current density here; a handler not yet built reads the
        // density when it is constructed.
        EventHandler handler = scrollHandler;
        if (handler != null) {
            handler.density = NodeUtils.requireLayoutNode(this).density;
        }
        EventHandler handler1 = gestureHandler;
        if (handler1 != null) {
            handler1.density = NodeUtils.requireLayoutNode(this).density;
        }
        // Only an attached node replaces its fling decay, rebuilt from the current density so the
        // decay spec matches the layout density at this point.
        if (!attached) {
            return;
        }
        DensityInfo density = NodeUtils.requireLayoutNode(this).density;
        DefaultFling fling = ((ScrollNode) this).flingBehavior;
        SplineDecay decay = new SplineDecay(density);
        fling.decay = new DecaySpec(decay);
    }

    @Override
    public final void onDensityChange() {
        // Same density push as onAttach, with refreshState run both before and after the handlers
        // are updated.
        refreshState();
        EventHandler handler = scrollHandler;
        if (handler != null) {
            handler.density = NodeUtils.requireLayoutNode(this).density;
        }
        EventHandler handler1 = gestureHandler;
        if (handler1 != null) {
            handler1.density = NodeUtils.requireLayoutNode(this).density;
        }
        refreshState();
        if (!attached) {
            return;
        }
        DensityInfo density = NodeUtils.requireLayoutNode(this).density;
        DefaultFling fling = ((ScrollNode) this).flingBehavior;
        SplineDecay decay = new SplineDecay(density);
        fling.decay = new DecaySpec(decay);
    }

    @Override
    public final void onRemeasured(long size) {}

    @Override
    public final boolean isInteracting() {
        ScrollLogic logic = ((ScrollNode) this).scrollLogic;
        // Returns true while the scroll state reports progress, or while a non-null overscroll
        // handler is in progress. With no overscroll handler, only the scroll state counts.
        if (!logic.state.isScrollInProgress()) {
            OverscrollHandler overscroll = logic.overscroll;
            if (overscroll != null ? !overscroll.isInProgress() : true) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onPointerEvent(TouchEventState event, PointerEventPass pass, long bounds) {
        List changes = event.changes;
        int size = changes.size();
        int i = 0;
        // Passes the event to the parent once if the pointer type of any change passes
        // pointerFilter; the break stops a second call when several changes match. The handler
        // logic below runs whatever the filter says, as long as the node is enabled.
        for (int index = 0; index < size; index++) {
            PointerChange change = (PointerChange) changes.get(index);
            Function1 filter = this.pointerFilter;
            int type = change.type;
            if ((Boolean) filter.invoke(new PointerTypeValue(type))) {
                super.onPointerEvent(event, pass, bounds);
                break;
            }
        }
        if (this.enabled) {
            // The pointer input delegate is created once and kept for later events.
            if (pointerInput == null) {
                ScrollPointerInput input = new ScrollPointerInput(this);
                delegate(input);
                pointerInput = input;
            }
            PointerEventPass initial = PointerEventPass.Initial;
            // The handler is set up lazily on the first Initial pass of a type 6 event. The job
            // check keeps a single loop per handler across repeated events.
            if (pass == initial && event.type == 6) {
                if (!scrollHandlerCreated) {
                    ScrollNode node = (ScrollNode) this;
                    ScrollConfig config = new ScrollConfig(ViewConfiguration.get(ViewNodes.requireView(node).getContext()), 5);
                    ScrollCallback callback = new ScrollCallback(node);
                    DensityInfo density = NodeUtils.requireLayoutNode(node).density;
                    ScrollLogic logic = node.scrollLogic;
                    scrollHandler = new ScrollEventHandler(logic, config, callback, density);
                    scrollHandlerCreated = true;
                }
                ScrollEventHandler handler = scrollHandler;
                if (handler != null) {
                    NodeScope scope = getCoroutineScope();
                    if (handler.job == null) {
                        handler.job = Coroutines.launch(scope, null, null, new ScrollEventLoop(handler, null), 3);
                    }
                }
            }
            ScrollEventHandler handler = scrollHandler;
            // Runs on every pass, but only for type 6 events and only once a handler exists.
            if (handler != null && event.type == 6) {
                List changes1 = event.changes;
                int size1 = changes1.size();
                int index = 0;
                while (true) {
                    if (index >= size1) {
                        // only events whose changes are all unconsumed reach the handler
                        if (pass == PointerEventPass.Initial && handler.active) {
                            // On the Initial pass, an active handler takes the event and consumes
                            // it whatever handleScroll returns.
                            handler.handleScroll(event);
                            EventHandler.consume(event);
                        }
                        // On the Main pass, an inactive handler consumes the event only when
                        // handleScroll returns true; an active handler does nothing in this pass.
                        if (pass == PointerEventPass.Main && !handler.active && handler.handleScroll(event)) {
                            EventHandler.consume(event);
                        }
                        break;
                    }
                    if (((PointerChange) changes1.get(index)).isConsumed()) {
                        break;
                    }
                    index++;
                }
            }
            // Gesture setup mirrors the scroll path for types 10, 11 and 12, with its own one-time
            // flag and job check.
            if (pass == initial) {
                int type = event.type;
                if (type == 10 || type == 11 || type == 12) {
                    if (!gestureHandlerCreated) {
                        ScrollNode node = (ScrollNode) this;
                        GestureCallback callback = new GestureCallback(node);
                        DensityInfo density = NodeUtils.requireLayoutNode(node).density;
                        ScrollLogic logic = node.scrollLogic;
                        gestureHandler = new GestureEventHandler(logic, callback, density);
                        gestureHandlerCreated = true;
                    }
                    GestureEventHandler gesture = gestureHandler;
                    if (gesture != null) {
                        NodeScope scope = getCoroutineScope();
                        if (gesture.job == null) {
                            gesture.job = Coroutines.launch(scope, null, null, new GestureEventLoop(gesture, null), 3);
                        }
                    }
                }
            }
            GestureEventHandler gesture = gestureHandler;
            if (gesture != null) {
                int type = event.type;
                if (type == 10 || type == 11 || type == 12) {
                    List changes1 = event.changes;
                    int size1 = changes1.size();
                    // i is still 0 here because the filter loop above counts with index. Any
                    // consumed change returns from the method at once, so the gesture handler is
                    // skipped.
                    for (; i < size1; i++) {
                        if (((PointerChange) changes1.get(i)).isConsumed()) {
                            return;
                        }
                    }
                    // Same pass rules as scroll: on the Initial pass an active handler always
                    // consumes; on the Main pass an inactive one consumes only on a true result.
                    if (pass == PointerEventPass.Initial && gesture.active) {
                        gesture.handleGesture(event);
                        EventHandler.consume(event);
                    }
                    if (pass == PointerEventPass.Main && !gesture.active && gesture.handleGesture(event)) {
                        EventHandler.consume(event);
                    }
                    return;
                }
            }
        }
    }
}
