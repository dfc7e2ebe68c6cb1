/*
 * Packs many small callbacks into one Callback1. Each instance carries a kind code and two
 * captured objects, and invoke picks a branch by kind, casts both objects and the argument to that
 * branch's types, and runs it. Most branches act by side effect (placing draw items, updating
 * shared state, forwarding events) and return UnitValue.INSTANCE. Kinds 0, 1, 2, 21, 26 and 27
 * instead return an object they build or obtain. Kind 26 builds a kind-24 instance for drawing.
 * The casts are unchecked, so a kind paired with the wrong objects or argument fails with a
 * ClassCastException inside invoke.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Opera;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class LambdaBody implements Callback1 {
    /**
     * Selects the branch of invoke; first and second hold the values that branch casts and reads,
     * so their types depend on kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind at 25, whose branch reads scale as first and size as second; the SizeSource
     * argument is not stored.
     */
    public LambdaBody(SizeSource source, FloatStateImpl scale, BooleanState size) {
        kind = 25;
        this.first = scale;
        this.second = size;
    }

    @Override
    public final Object invoke(Object arg) {
        // Locals declared ahead of the switch serve single branches: index drives the loop in kind
        // 3, one is the forward sign in kind 20, zero the fallback left edge in the default
        // branch, and headerPic, failure, closeByDefault and marker start kinds 11, 19, 28 and the
        // default at null, null, true and null.
        int kind = this.kind;
        int index = 0;
        float one = 1.0F;
        float zero = 0.0F;
        String headerPic = null;
        MarkerState marker = null;
        Throwable failure = null;
        boolean closeByDefault = true;
        switch (kind) {
            case 0:
                {
                    IndexedSource source = (IndexedSource) this.first;
                    IndexedTarget target = (IndexedTarget) this.second;
                    // The argument is an item index; its span from the layout and the constraints
                    // computed for position 0 with that span are passed with the index to
                    // target.build, whose result is returned.
                    int intValue = (Integer) arg;
                    SpanLayout layout = source.layout;
                    int spanCount = layout.count;
                    int span = layout.spanOf(intValue);
                    long constraints = source.constraintsFor(0, span);
                    return target.build(intValue, 0, span, target.handle, constraints);
                }
            case 1:
                {
                    LazyBinding binding = (LazyBinding) this.first;
                    Object key = this.second;
                    ScopeEvent event = (ScopeEvent) arg;
                    // The key is registered before the wrapper is built, so the registry already
                    // holds it when the SlotWrapper (tag 3) reaches the caller.
                    binding.registry.register(key);
                    return new SlotWrapper(binding, 3, key);
                }
            case 2:
                {
                    Binding binding = (Binding) this.first;
                    Owner owner = (Owner) this.second;
                    Map map = (Map) arg;
                    // The argument must be a Map; each call wraps it with the captured binding and
                    // owner into a new LazyBinding.
                    return new LazyBinding(binding, map, owner);
                }
            case 3:
                {
                    List items = (List) this.first;
                    ListOwner owner = (ListOwner) this.second;
                    LayoutPlacer placer = (LayoutPlacer) arg;
                    ArrayList list = ComposeSupport.collect((Callback0) owner.source, items);
                    // A null list from collect means nothing is drawn; otherwise each pair yields
                    // a draw key and an optional offset callback.
                    if (list != null) {
                        int size = list.size();
                        for (; index < size; index++) {
                            ValuePair pair = (ValuePair) list.get(index);
                            DrawKey key = (DrawKey) pair.component1();
                            Callback0 offset = (Callback0) pair.component2();
                            // Items without an offset callback are drawn at packed offset 0L;
                            // otherwise the callback's OffsetBox supplies the packed value.
                            LayoutPlacer.drawItem(placer, key, offset != null ? ((OffsetBox) offset.invoke()).packed : 0L);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    StateMachine machine = (StateMachine) this.first;
                    Animatable2 progress = (Animatable2) this.second;
                    CoroutineScopeHolder scope = (CoroutineScopeHolder) arg;
                    float current = machine.engine.tracker.current();
                    // The low 32 bits of packedMeasurements carry a float's raw bits, read here as
                    // the height.
                    float height = Float.intBitsToFloat((int) (((MeasureBox) scope).packedMeasurements & 0xffffffffL));
                    // NaN in either value, or a zero height that would make the division below
                    // meaningless, leaves the box unchanged.
                    if (!Float.isNaN(current) && !Float.isNaN(height) && height != 0.0F) {
                        float fraction = ((Number) progress.currentValue()).floatValue();
                        float x = OffsetMath.computeX(scope, fraction);
                        MeasureBox box = (MeasureBox) scope;
                        box.setX(x);
                        box.setY(OffsetMath.computeY(scope, fraction));
                        // The ratio passed with 0.5 to lerp is (current + height) / height; for
                        // current 50 and height 200 that is 1.25.
                        box.setScale(SizeMath.lerp(0.5F, (current + height) / height));
                    }
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    String description = (String) this.first;
                    Callback0 onClick = (Callback0) this.second;
                    StyleScope scope = (StyleScope) arg;
                    PropertyRef[] keys = StyleKeys.keys;
                    StyleKey levelKey = StyleProperties.level;
                    PropertyRef levelRef = StyleKeys.keys[11];
                    Float level = 1.0F;
                    // getClass() here and in later branches only forces a NullPointerException on
                    // a null reference before it is used.
                    levelKey.getClass();
                    scope.apply(levelKey, level);
                    // Level 1.0 is applied before the description, and the click action is wrapped
                    // in a ClickHandler (tag 1) and then in a Wrapper whose first argument is
                    // null.
                    StyleKeys.apply(scope, description);
                    ClickHandler handler = new ClickHandler(1, onClick);
                    scope.apply(Events.CLICK, new Wrapper(null, handler));
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    EntryCollector collector = (EntryCollector) this.first;
                    ValueHolder holder = (ValueHolder) this.second;
                    // Each call appends one entry pairing the raw argument with the captured
                    // holder.
                    collector.entries.add(new CollectedEntry(arg, holder));
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    Cancellable job = (Continuation2) this.first;
                    DispatchItem sink = (DispatchItem) this.second;
                    ValueResult result = (ValueResult) arg;
                    // The job is cancelled before the result is forwarded, so the sink receives
                    // the result only after cancellation has been requested.
                    job.cancel(null);
                    ((ValueSinkImpl) sink).accept(result);
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    FrameState state = (FrameState) this.first;
                    DrawKey key = (DrawKey) this.second;
                    LayoutPlacer placer = (LayoutPlacer) arg;
                    boolean mirror = state.mirrorInRtl;
                    float offsetX = state.offsetX;
                    // mirrorInRtl picks drawEdge; otherwise drawStroke is used with a trailing
                    // 0.0F. Both receive the stored offsets converted to pixels by placer.toPx.
                    if (mirror) {
                        LayoutPlacer.drawEdge(placer, key, placer.toPx(offsetX), placer.toPx(state.offsetY));
                    } else {
                        placer.drawStroke(key, placer.toPx(offsetX), placer.toPx(state.offsetY), 0.0F);
                    }
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    ShapeState state = (ShapeState) this.first;
                    DrawKey key = (DrawKey) this.second;
                    LayoutPlacer placer = (LayoutPlacer) arg;
                    // The provider returns a packed long that is split into two ints, high 32 bits
                    // first: 0x0000000A00000014L gives 10 and 20.
                    long offset = ((OffsetBox) state.offsetProvider.invoke(placer)).packed;
                    // mirrorInRtl picks drawBlock; otherwise drawSlot receives the same two ints
                    // plus a null argument.
                    if (state.mirrorInRtl) {
                        LayoutPlacer.drawBlock(placer, key, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                    } else {
                        LayoutPlacer.drawSlot(placer, key, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                    }
                    return UnitValue.INSTANCE;
                }
            case 11:
                {
                    Opera opera = (Opera) this.first;
                    Callback1 onLoaded = (Callback1) this.second;
                    ImageView view = (ImageView) arg;
                    view.getClass();
                    // A null opera leaves headerPic null, so nothing is loaded.
                    if (opera != null) {
                        headerPic = opera.headerPic;
                    }
                    // The view's tag remembers the last requested pic, so a repeat call with the
                    // same headerPic skips a new load; a different pic replaces the tag first and
                    // is then handed, with an ImageLoadListener around onLoaded, to the Glide call
                    // chain.
                    if (headerPic != null && !TimeoutRunner.areEqual(view.getTag(), headerPic)) {
                        view.setTag(headerPic);
                        com.bumptech.glide.a.e(view).l(headerPic).F(new ImageLoadListener(onLoaded, 1)).E(view);
                    }
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    BorderState state = (BorderState) this.first;
                    DrawKey key = (DrawKey) this.second;
                    LayoutPlacer placer = (LayoutPlacer) arg;
                    boolean mirror = state.mirrorInRtl;
                    float offsetX = state.offsetX;
                    // Same choice as kind 9, applied to a BorderState's offsets.
                    if (mirror) {
                        LayoutPlacer.drawEdge(placer, key, placer.toPx(offsetX), placer.toPx(state.offsetY));
                    } else {
                        placer.drawStroke(key, placer.toPx(offsetX), placer.toPx(state.offsetY), 0.0F);
                    }
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    Callback2 callback = (Callback2) this.first;
                    MultiTypeHolder holder = (MultiTypeHolder) this.second;
                    // Forwards the payload's value and the holder's current layout bounds to the
                    // two-argument callback.
                    callback.invoke(((Payload) arg).value, holder.getLayoutInfo().bounds);
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    SharedState state = (BooleanState) this.first;
                    // A ListDrawer (tag 2) over the captured list is added to the placer; the
                    // state is read afterwards and its value discarded.
                    ArrayList items = (ArrayList) this.second;
                    ((LayoutPlacer) arg).addItem(new ListDrawer(2, items));
                    state.getValue();
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    TouchState touchState = (TouchState) this.first;
                    TouchHolder holder = (TouchHolder) this.second;
                    MotionEvent event = (MotionEvent) arg;
                    int actionMasked = event.getActionMasked();
                    TouchCallback handler = holder.handler;
                    // Action 0 is ACTION_DOWN: the handler's boolean answer for it sets whether
                    // the gesture is Dispatching or NotDispatching, while later actions go to the
                    // handler with the answer ignored. A null handler in either path ends in a
                    // thrown NullPointerException after checkParam.
                    if (actionMasked == 0) {
                        if (handler == null) {
                            TimeoutRunner.checkParam("onTouchEvent");
                            throw null;
                        }
                        touchState.state = ((Boolean) handler.invoke(event)).booleanValue() ? DispatchMode.Dispatching : DispatchMode.NotDispatching;
                    } else {
                        if (handler == null) {
                            TimeoutRunner.checkParam("onTouchEvent");
                            throw null;
                        }
                        handler.invoke(event);
                    }
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    Holder holder = (Holder) this.first;
                    Options options = (Options) this.second;
                    TargetScope scope = (TargetScope) arg;
                    scope.getClass();
                    // Forwards the null-checked scope and the captured options to the holder's
                    // target.
                    holder.target.handle(scope, options);
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    SharedState color = (SharedState) this.first;
                    SharedState progress = (SharedState) this.second;
                    PainterScope scope = (PainterScope) arg;
                    // The ring stroke is 2 dp wide and its circle radius is half of
                    // StrokeDims.size less half the stroke width: with size 24 dp at density 2
                    // that is 24 px minus 2 px, giving 22 px.
                    float strokeWidth = scope.dpToPx(2.0F);
                    long colorValue = ((ColorValue) color.getValue()).value;
                    float radius = scope.dpToPx(StrokeDims.size / 2.0F);
                    float halfStroke = strokeWidth / 2.0F;
                    PainterScope.drawCircleDefaults(scope, colorValue, radius - halfStroke, 0L, new StrokeSpec(strokeWidth, 0.0F, 0, 0, 30), 108);
                    // A second circle is drawn only for progress above zero, sized from the
                    // progress value in dp less the same half stroke, with the default stroke
                    // style.
                    if (AnimationValueFloat.compare(((AnimationValueFloat) progress.getValue()).value, 0.0F) > 0) {
                        PainterScope.drawCircleDefaults(scope, ((ColorValue) color.getValue()).value, scope.dpToPx(((AnimationValueFloat) progress.getValue()).value) - halfStroke, 0L, StrokeStyles.DEFAULT, 108);
                    }
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    EventSubscriber subscriber = (EventSubscriber) this.first;
                    ValueListener listener = (ValueListener) this.second;
                    // The subscriber always gets the value first; the listener is optional and may
                    // be null.
                    subscriber.dispatch(arg);
                    if (listener != null) {
                        listener.accept(arg);
                    }
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    Coordinator coordinator = (Coordinator) this.first;
                    Throwable cause = (Throwable) this.second;
                    Throwable error = (Throwable) arg;
                    // Under the coordinator's lock, the stored failure becomes cause, or null when
                    // cause is null; a non-cancellation error is attached to cause as suppressed,
                    // so cause IOException with error IllegalStateException stores the IOException
                    // carrying the IllegalStateException.
                    synchronized (coordinator.lock) {
                        if (cause != null) {
                            if (error != null) {
                                if (!(error instanceof CancellationException)) {
                                    failure = error;
                                }
                                if (failure != null) {
                                    ThrowableUtils.addSuppressed(cause, failure);
                                }
                            }
                            failure = cause;
                        }
                        coordinator.failure = failure;
                        // The ShutDown transition happens inside the same lock, after the failure
                        // is stored.
                        coordinator.state.transition(CoordinatorState.ShutDown);
                    }
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    ScrollDispatcher dispatcher = (ScrollDispatcher) this.first;
                    ScrollAnimatable scrollable = (ScrollAnimatable) this.second;
                    DataEvent event = (DataEvent) arg;
                    // Reversed events flip the sign to -1. The orientation decides which pick
                    // variant extracts the component of delta, then adjust applies the sign and
                    // the result is dispatched.
                    float sign = event.reversed ? -1.0F : one;
                    long delta = event.delta;
                    long scaled = VectorMath.adjust(scrollable.orientation == ScrollAxis.Horizontal ? VectorMath.pick(delta, 1, 0.0F) : VectorMath.pick(delta, 2, 0.0F), sign);
                    ((ScrollDispatcherImpl) dispatcher).dispatch(1, scaled);
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    TextItemAdapter adapter = (TextItemAdapter) this.first;
                    Callback1 onTagClick = (Callback1) this.second;
                    Context context = (Context) arg;
                    context.getClass();
                    // Builds a fresh tag cloud for each context, filling its fields directly
                    // before any setter runs.
                    TagCloudView view = new TagCloudView(context);
                    view.a = 2.0F;
                    view.c = 0.5F;
                    view.d = 0.5F;
                    view.h = 0.9F;
                    view.i = new float[]{1.0F, 0.0F, 0.0F, 1.0F};
                    view.j = new float[]{0.9412F, 0.7686F, 0.2F, 1.0F};
                    view.n = false;
                    Looper mainLooper = Looper.getMainLooper();
                    // The view's Handler is bound to the main looper, whatever thread invoke runs
                    // on.
                    view.o = new Handler(mainLooper);
                    view.p = new Tracker();
                    view.setFocusableInTouchMode(true);
                    ArrayList points = new ArrayList<>();
                    float[] startPosition = RotatingPointCloud.GOLD_RGBA;
                    float[] endPosition = RotatingPointCloud.GRAY_RGBA;
                    // The point cloud starts unrotated with an empty point list, view distance 3,
                    // and the two shared color arrays as start and end positions.
                    RotatingPointCloud cloud = new RotatingPointCloud();
                    cloud.rotationX = 0.0F;
                    cloud.rotationY = 0.0F;
                    cloud.points = points;
                    cloud.viewDistance = 3;
                    cloud.startPosition = startPosition;
                    cloud.endPosition = endPosition;
                    view.b = cloud;
                    WindowManager windowManager = (WindowManager) view.getContext().getSystemService("window");
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getSize(point);
                    int x = point.x;
                    int y = point.y;
                    // view.m receives the smaller of the display's two sizes; a 1080 by 2340
                    // display gives 1080.
                    view.m = y < x ? y : x;
                    // -1 for both sizes is MATCH_PARENT, so the cloud fills its FrameLayout
                    // parent.
                    view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    view.setAutoScrollMode(2);
                    view.setLightColor(context.getColor(R.color.colorPrimary));
                    view.setDarkColor(context.getColor(R.color.colorAccent));
                    view.setRadiusPercent(0.8F);
                    view.setScrollSpeed(3.0F);
                    view.setAdapter(adapter);
                    // Tag clicks go through a DispatchingCallback2 (tag 25) that captures both the
                    // adapter and onTagClick.
                    view.setOnTagClickListener(new DispatchingCallback2(adapter, 25, onTagClick));
                    return view;
                }
            case 22:
                {
                    DrawKey key = (DrawKey) this.first;
                    Dimens2 dimens = (Dimens2) this.second;
                    // Draws at 0, 0 and passes the dimens offset through to drawSlot.
                    LayoutPlacer.drawSlot((LayoutPlacer) arg, key, 0, 0, dimens.offset, 4);
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    Binding2 binding = (Binding2) this.first;
                    Options2 options = (Options2) this.second;
                    TargetScope scope = (TargetScope) arg;
                    scope.getClass();
                    binding.target.handle(scope, options);
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    ComposerHelper outline = (ComposerHelper) this.first;
                    ColorProvider provider = (ColorProvider) this.second;
                    // The color callback is invoked on each draw, so a changed color shows without
                    // rebuilding this instance.
                    AudioComposeUtils.drawPainterOrPath((PainterScope) arg, outline, ((ColorValue) provider.color.invoke()).value);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    SharedState scale = (SharedState) this.first;
                    BooleanState size = (BooleanState) this.second;
                    PackedSize packedSize = (PackedSize) arg;
                    // Both halves of the argument's packed size are float bits, high 32 bits
                    // first; each is multiplied by the scale, so 100 by 50 at scale 2 becomes 200
                    // by 100.
                    float factor = ((Number) scale.getValue()).floatValue();
                    float width = Float.intBitsToFloat((int) (packedSize.packedValue >> 32)) * factor;
                    float height = Float.intBitsToFloat((int) (packedSize.packedValue & 0xffffffffL)) * factor;
                    // The shared state is written only when a component differs, avoiding
                    // redundant updates; a NaN component never equals itself, so it forces a write
                    // every time.
                    if (Float.intBitsToFloat((int) (((PackedSize) size.getValue()).packedValue >> 32)) != width
                            || Float.intBitsToFloat((int) (((PackedSize) size.getValue()).packedValue & 0xffffffffL)) != height) {
                        long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                        size.setValue(new PackedSize(packed));
                    }
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    Palette shape = (Palette) this.first;
                    ColorProvider provider = (ColorProvider) this.second;
                    DensityHolder holder = (DensityHolder) arg;
                    // The outline is resolved from the density's size and layout direction plus
                    // the holder itself, then drawn through a kind-24 instance wrapped in a
                    // SwitchFunction (tag 21) and bound to the holder, whose result is returned.
                    ComposerHelper outline = shape.resolve(holder.density.getSize(), holder.density.getLayoutDirection(), holder);
                    LambdaBody draw = new LambdaBody(outline, 24, provider);
                    return holder.bind(new SwitchFunction(draw, 21));
                }
            case 27:
                {
                    BooleanState state = (BooleanState) this.first;
                    KeyedValue value = (KeyedValue) this.second;
                    ScopeEvent event = (ScopeEvent) arg;
                    // Returns a new SlotWrapper (tag 4) over the state and value on each call.
                    return new SlotWrapper(state, 4, value);
                }
            case 28:
                {
                    Callback0 action = (Callback0) this.first;
                    Callback0 shouldClose = (Callback0) this.second;
                    ResourceHandle handle = (ResourceHandle) arg;
                    // The action always runs first, and an exception from it skips the close. The
                    // handle is closed when shouldClose returns true, or whenever shouldClose is
                    // null.
                    action.invoke();
                    if (shouldClose != null ? ((Boolean) shouldClose.invoke()).booleanValue() : closeByDefault) {
                        handle.close();
                    }
                    return UnitValue.INSTANCE;
                }
            // Kind 7, kinds above 28 and any other unlisted kind land here, with first treated as
            // a SelectionHolder.
            default:
                {
                    SelectionHolder holder = (SelectionHolder) this.first;
                    RangeSnapshot range = (RangeSnapshot) this.second;
                    CoroutineScopeHolder scope = (CoroutineScopeHolder) arg;
                    TextSource source = holder.source;
                    SelectionState state = holder.state;
                    SelectionValue value = (SelectionValue) state.getValue();
                    TextSource current;
                    Segment segment;
                    if (value != null && (segment = value.segment) != null) {
                        current = segment.source;
                    } else {
                        current = null;
                    }
                    Outlines outlines;
                    // Outlines are built only when the holder's source matches the source of the
                    // current selection's segment; a missing selection or segment counts as null.
                    if (TimeoutRunner.areEqual(source, current)) {
                        SelectionValue latest = (SelectionValue) state.getValue();
                        if (latest != null) {
                            Metrics metrics = latest.metrics;
                            // The state is read again, and clamp may return null, which also
                            // leaves no outlines.
                            RangeSnapshot clamped = SelectionHolder.clamp(range, latest);
                            if (clamped != null) {
                                int end = clamped.end;
                                int start = clamped.start;
                                outlines = latest.makeSpan(start, end);
                                CachedValue startBounds = latest.boundsAt(start);
                                // Bounds are taken at start and at end - 1, the last position
                                // inside the range.
                                int last = end - 1;
                                CachedValue lastBounds = latest.boundsAt(last);
                                // When widths at those two positions match, left is the smaller of
                                // their x values, otherwise 0, and top is the start's y; the
                                // outlines then move by minus both, so left 12.5 and top 40 shift
                                // them by -12.5 and -40.
                                float left = metrics.widthAt(start) == metrics.widthAt(last) ? Math.min(lastBounds.x, startBounds.x) : zero;
                                float top = startBounds.y;
                                // negates both packed components
                                outlines.translate(((long) Float.floatToRawIntBits(left) << 32
                                        | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L);
                            } else {
                                outlines = null;
                            }
                        } else {
                            outlines = null;
                        }
                    } else {
                        outlines = null;
                    }
                    if (outlines != null) {
                        marker = new MarkerState(outlines);
                    }
                    // Without outlines the box keeps its current marker and visibility; with them
                    // it gets a new MarkerState and is made visible.
                    if (marker != null) {
                        MeasureBox box = (MeasureBox) scope;
                        box.setMarker(marker);
                        box.setVisible(true);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * General constructor; kind 26 uses it to build a kind-24 drawing instance.
     */
    public LambdaBody(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
