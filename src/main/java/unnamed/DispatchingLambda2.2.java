/*
 * Bundles many unrelated one-argument callbacks into a single ClickCallback. The constructor
 * stores an integer selector and three captured objects. invoke switches on that selector, casts
 * the captured objects and its argument to the types that branch expects, and runs that branch's
 * body. The branches cover drawing an embedded Android view, painting text highlights and clipped
 * text, scroll and drag dispatch, context-menu and lazy-list assembly, focus search, saveable
 * registration, and keyboard editing with undo and redo through handleKeyCommand. Most branches
 * return Unit.INSTANCE; some return a Boolean, a mapped StyleRange or a disposer. A selector
 * paired with captured objects of the wrong types fails with a ClassCastException, which the
 * catch-all rethrows unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Instances are never changed after construction: id picks the behaviour, and first, second and
 * third are the values that behaviour reads. That lets one class serve as many different
 * callbacks.
 */
public final class DispatchingLambda2 implements ClickCallback {

    /**
     * Selector read by invoke's switch. Values 0 to 9 and 11 to 23 have their own branch; 10 and
     * any other value fall through to the default branch, which registers a media-player listener.
     */
    public final int id;
    /**
     * The types of the three captured values depend on id, and each branch casts them to what it
     * expects. A constructor call must therefore pair an id with objects of matching types, or
     * invoke fails with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Runs the behaviour chosen by id with obj as the single argument. What obj is also depends on
     * the branch, for example a draw scope, a Float, a list builder, a Throwable or a focus node.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every branch runs inside this try, so anything it throws, checked or not, leaves through
        // sneakyThrow unchanged.
        try {
            int id = this.id;
            // Shared defaults. sign starts at -1 for the scroll branch, result at null for
            // branches that may return nothing, flag at false for the focus and menu branches, and
            // zero is the cross-axis offset in the placement branch.
            float sign = -1.0F;
            Object result = null;
            boolean flag = false;
            float zero = 0.0F;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (id) {
                case 0: {
                    // Draws an Android view into the current draw scope. A holder view whose
                    // visibility is 8 (View.GONE) is skipped entirely. Otherwise isDrawing is true
                    // from before the draw until after it.
                    ViewHolderBase holder = (ContentSlot) first;
                    Dimensions2 layoutNode = (Dimensions2) third;
                    View view = (ContentSlot) second;
                    CanvasMatrix canvasMatrix = ((PainterScope) obj).getDrawContext().getCanvas();
                    if (holder.view.getVisibility() != 8) {
                        holder.isDrawing = true;
                        OwnerNode owner = layoutNode.owner;
                        ComposeHostView hostView;
                        // Drawing happens only when the layout node's owner is a ComposeHostView.
                        // Any other owner, including null, leaves the view undrawn but still sets
                        // and clears isDrawing.
                        if (owner instanceof ComposeHostView) {
                            hostView = (ComposeHostView) owner;
                        } else {
                            hostView = null;
                        }
                        if (hostView != null) {
                            // The draw scope's canvas wrapper is unwrapped to a platform Canvas
                            // because View.draw takes an android.graphics.Canvas.
                            Canvas canvas = CanvasHolder.nativeCanvas(canvasMatrix);
                            hostView.getAndroidViewsHandler$ui().getClass();
                            view.draw(canvas);
                        }
                        holder.isDrawing = false;
                    }
                    return unit;
                }
                case 1: {
                    // Stores the latest selection event, then forwards its text to clickCallback
                    // only when that text differs from the text seen last time. For example,
                    // events with text "a" then "ab" call back twice, but a later event that keeps
                    // "ab" calls back no more.
                    ClickCallback clickCallback = (ClickCallback) first;
                    BooleanState booleanState = (BooleanState) second;
                    BooleanState booleanState2 = (BooleanState) third;
                    SelectionEvent selectionEvent = (SelectionEvent) obj;
                    booleanState.setValue(selectionEvent);
                    // The comparison is taken before booleanState2 is overwritten; after the
                    // overwrite the stored text would always equal the new one.
                    boolean unchanged = ObjectUtils.areEqual((String) booleanState2.getValue(), selectionEvent.annotated.text);
                    SelectionResult annotated = selectionEvent.annotated;
                    booleanState2.setValue(annotated.text);
                    if (!unchanged) {
                        clickCallback.invoke(annotated.text);
                    }
                    return unit;
                }
                case 2: {
                    // Installs a labelled semantics action: str is the label and the body is a
                    // PairLambda that captures the coroutine scope and the pointer state holder.
                    String str = (String) first;
                    CoroutineScope coroutineScope = (CoroutineScope) second;
                    PointerStateHolder pointerStateHolder = (PointerStateHolder) third;
                    SemanticsConfig semanticsConfig = (SemanticsConfig) obj;
                    PairLambda action = new PairLambda(coroutineScope, 9, pointerStateHolder);
                    PropertyReference[] properties = SemanticsProperties.properties;
                    semanticsConfig.set(SemanticsKeys.ACTION, new LabeledAction(str, action));
                    return unit;
                }
                case 3: {
                    // Forwards one frame of a scroll animation. obj is the requested delta; it is
                    // flipped into the host's direction, turned into an offset, dispatched through
                    // the scope's own FlingAnimator and converted back to a float.
                    ScrollAnimationHost host = (ScrollAnimationHost) first;
                    PointerResult pointerResult = (PointerResult) second;
                    ScrollScope scrollScope = (ScrollScope) third;
                    float fFloatValue = (Float) obj;
                    // sign is -1 unless host.reverse is set, in which case it is 1. The same sign
                    // is applied again after dispatch, so consumed is in the same units as the
                    // requested value.
                    if (host.reverse) {
                        sign = 1.0F;
                    }
                    float delta = sign * fFloatValue;
                    FlingAnimator flingAnimator = host.logic;
                    // The host's animator converts between float and offset and applies its
                    // reverse rule on both sides of the dispatch. The scope's animator does the
                    // dispatching, through its outerScope, with the mode argument 1.
                    long offset = flingAnimator.reverseIfNeeded(flingAnimator.toOffset(delta));
                    FlingAnimator scopeAnimator = ((ScrollScopeImpl) scrollScope).logic;
                    float consumed = flingAnimator.toFloat(flingAnimator.reverseIfNeeded(
                            scopeAnimator.dispatchScroll(scopeAnimator.outerScope, offset, 1))) * sign;
                    // If the scroll chain consumed less than was requested, the running animation
                    // is cancelled. Example: a request of 10 with reverse false becomes -10; if
                    // dispatch consumes -6, consumed is 6, and 6 < 10 triggers the cancellation.
                    if (Math.abs(consumed) < Math.abs(fFloatValue)) {
                        String str2 = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                + fFloatValue + ")";
                        CancellationException cancellationException = new CancellationException(str2);
                        // initCause(null) leaves the exception without a cause; the message
                        // carries both the consumed and the requested amount for diagnosis.
                        cancellationException.initCause(null);
                        // Cancellation goes through pointerResult, so the branch itself returns
                        // normally even when the animation is stopped.
                        pointerResult.cancel(cancellationException);
                    }
                    return unit;
                }
                case 4: {
                    // Paints a text field: first a highlight for at most one range, then the
                    // paragraphs, optionally clipped to the layout size. Nothing is drawn while
                    // the player state has no layout proxy.
                    PlayerState playerState = (PlayerState) first;
                    SelectionEvent selectionEvent2 = (SelectionEvent) second;
                    OffsetMapper offsetMapper = (OffsetMapper) third;
                    PainterScope painterScope = (PainterScope) obj;
                    RangeClamp layoutProxy = playerState.getLayoutProxy();
                    if (layoutProxy != null) {
                        CanvasMatrix canvas = painterScope.getDrawContext().getCanvas();
                        // Three ranges compete for the highlight, in this order: the packed
                        // highlight from widthState, then the composition from heightState, then
                        // the event's selection. Only the first non-collapsed one is painted, and
                        // a range whose ends map to the same transformed offset paints nothing.
                        long highlight = ((SelectionUtils) playerState.widthState.getValue()).packedValue;
                        long composition = ((SelectionUtils) playerState.heightState.getValue()).packedValue;
                        LayoutResult layout = layoutProxy.result;
                        ParagraphSet paragraphs = layout.multiParagraph;
                        LayoutInput input = layout.input;
                        PaintHolder paint = playerState.highlightPaint;
                        long highlightColor = playerState.highlightColor;
                        if (!SelectionUtils.isCollapsed(highlight)) {
                            paint.setColor(highlightColor);
                            // Range ends are passed through offsetMapper because the layout was
                            // built from the transformed text, whose offsets can differ from the
                            // raw ones.
                            int start = offsetMapper.toTransformed(SelectionUtils.min(highlight));
                            int end = offsetMapper.toTransformed(SelectionUtils.max(highlight));
                            if (start != end) {
                                canvas.drawPath(layout.pathForRange(start, end), paint);
                            }
                        } else if (!SelectionUtils.isCollapsed(composition)) {
                            // The composition takes the text style's color, except that a style
                            // color of 16 is treated as absent and replaced by ColorValue.DEFAULT.
                            long styleColor = input.style.getColor();
                            ColorValue color = new ColorValue(styleColor);
                            if (styleColor == 16L) {
                                color = null;
                            }
                            long baseColor;
                            if (color != null) {
                                baseColor = color.value;
                            } else {
                                baseColor = ColorValue.DEFAULT;
                            }
                            // composition range is drawn with the text color at a fifth of its alpha
                            paint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2F));
                            int start = offsetMapper.toTransformed(SelectionUtils.min(composition));
                            int end = offsetMapper.toTransformed(SelectionUtils.max(composition));
                            if (start != end) {
                                canvas.drawPath(layout.pathForRange(start, end), paint);
                            }
                        } else if (!SelectionUtils.isCollapsed(selectionEvent2.selection)) {
                            paint.setColor(highlightColor);
                            long selection = selectionEvent2.selection;
                            int start = offsetMapper.toTransformed(SelectionUtils.min(selection));
                            int end = offsetMapper.toTransformed(SelectionUtils.max(selection));
                            if (start != end) {
                                canvas.drawPath(layout.pathForRange(start, end), paint);
                            }
                        }
                        // The clip is applied only when the layout overflows and the input's
                        // overflow mode is not 3. The clip rectangle runs from offset zero to the
                        // layout size.
                        boolean clip = layout.hasOverflow() && input.overflow != 3;
                        if (clip) {
                            long size = layout.size;
                            // layout.size packs an integer width in the high 32 bits and an
                            // integer height in the low 32 bits. Each half is converted to float
                            // and its raw bits are repacked in the same positions, which gives the
                            // float size passed to rectOf.
                            RectBounds bounds = GeometryUtils.rectOf(0L,
                                    (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                    | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL);
                            // save comes before the clip, so the restore in the finally block
                            // below undoes exactly this clip, even if painting throws.
                            canvas.save();
                            CanvasMatrix.clipToRect(canvas, bounds);
                        }
                        // A missing decoration, shadow or draw style falls back to NONE or to the
                        // fill style, so the paint helpers never receive null for them.
                        TextSpanStyle spanStyle = input.style.spanStyle;
                        TextDecorationValue decorationValue = spanStyle.decoration;
                        ForegroundStyle foreground = spanStyle.foreground;
                        TextDecorationValue decoration = decorationValue == null ? TextDecorationValue.NONE : decorationValue;
                        ShadowValue shadowValue = spanStyle.shadow;
                        ShadowValue shadow = shadowValue == null ? ShadowValue.NONE : shadowValue;
                        DrawStyleValue drawStyleValue = spanStyle.drawStyle;
                        DrawStyleValue drawStyle = drawStyleValue == null ? FillStyle.INSTANCE : drawStyleValue;
                        try {
                            BrushValue brush = foreground.getBrush();
                            UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                            // A foreground with a brush paints with that brush and with the
                            // foreground's alpha, or 1 for the unspecified foreground. Otherwise a
                            // solid color is used, again falling back to ColorValue.DEFAULT for
                            // the unspecified foreground.
                            if (brush != null) {
                                ParagraphSet.paintWithBrush(paragraphs, canvas, brush,
                                        foreground != unspecified ? foreground.getAlpha() : 1.0F, shadow, decoration, drawStyle);
                            } else {
                                long textColor;
                                if (foreground != unspecified) {
                                    textColor = foreground.getColor();
                                } else {
                                    textColor = ColorValue.DEFAULT;
                                }
                                ParagraphSet.paintWithColor(paragraphs, canvas, textColor, shadow, decoration, drawStyle);
                            }
                        } finally {
                            if (clip) {
                                canvas.restore();
                            }
                        }
                        return unit;
                    }
                    return unit;
                }
                case 5: {
                    // Turns the menu model into content slots, keeping the model's order. Action
                    // items become a callback entry, text classifier items are added only on API
                    // 28 or newer, dividers become the shared separator, and entries of any other
                    // type are skipped.
                    MenuModel menuModel = (MenuModel) first;
                    Context context = (Context) second;
                    MenuCallbackHost callbackHost = (MenuCallbackHost) third;
                    ContentSlotList contentSlotList = (ContentSlotList) obj;
                    List list = menuModel.entries;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MenuEntry entry = (MenuEntry) list.get(i);
                        if (entry instanceof MenuActionItem) {
                            MenuActionItem item = (MenuActionItem) entry;
                            MenuLabelLambda label = new MenuLabelLambda(item, 10);
                            StyleConfig icon;
                            // A drawableId of 0 means the entry gets no icon slot. Otherwise the
                            // icon content is wrapped in a StyleConfig with the constant passed
                            // here.
                            if (item.drawableId == 0) {
                                icon = null;
                            } else {
                                MenuIconLambda iconLambda = new MenuIconLambda(item, 0);
                                icon = new StyleConfig(iconLambda, -1930700965, true);
                            }
                            // Each action item adds one callback entry, built from its label
                            // lambda, the optional icon and a PairLambda that captures the item
                            // and callbackHost.
                            ContentSlotList.addCallback(contentSlotList, label, icon, new PairLambda(item, 16, callbackHost), 6);
                        } else if (entry instanceof TextClassifierItem) {
                            // Text classifier entries are dropped below API 28 (Android P).
                            if (Build.VERSION.SDK_INT >= 28) {
                                TextClassifierMenu.addItem(contentSlotList, context, (TextClassifierItem) entry);
                            }
                        } else if (entry instanceof MenuDivider) {
                            contentSlotList.items.add(MenuSeparators.DIVIDER);
                        }
                    }
                    return unit;
                }
                case 6: {
                    // Places the content shifted along the drag axis by the animation's offset.
                    // During lookahead the offset is the anchor position of the animation's target
                    // value; otherwise it is the current offset from requireOffset.
                    LookaheadScopeHost scopeHost = (MeasureScopeImpl) first;
                    AnimatedSizeModifier animatedSizeModifier = (AnimatedSizeModifier) second;
                    PlaceableItem placeable = (PlaceableItem) third;
                    PlacementScope placementScope = (PlacementScope) obj;
                    boolean lookingAhead = scopeHost.isLookingAhead();
                    OffsetAnimation animation = animatedSizeModifier.animation;
                    float offset;
                    if (lookingAhead) {
                        AnchorSet anchors = animation.getAnchors();
                        // The lookahead path reads target directly from
                        // animatedSizeModifier.animation, the same animation object held in the
                        // local variable.
                        Object value = animatedSizeModifier.animation.target.getValue();
                        offset = ((AnchorMap) anchors).positionOf(value);
                    } else {
                        offset = animation.requireOffset();
                    }
                    Orientation orientation = animatedSizeModifier.orientation;
                    // Only the axis that matches the orientation gets the offset. For a horizontal
                    // orientation and an offset of 12.6, placement is at GeometryUtils.round(12.6)
                    // across and GeometryUtils.round(0) down.
                    float f2 = orientation == Orientation.Horizontal ? offset : 0.0F;
                    float f3 = orientation == Orientation.Vertical ? offset : zero;
                    // inApproach is true only for the duration of this one placeRelative call and
                    // is cleared right after it.
                    placementScope.inApproach = true;
                    PlacementScope.placeRelative(placementScope, placeable, GeometryUtils.round(f2), GeometryUtils.round(f3));
                    placementScope.inApproach = false;
                    return unit;
                }
                case 7: {
                    // Turns a packed drag delta into a single float for dragBy. The delta is
                    // scaled by -1 when reverseDirection is set and by 1 otherwise. The low 32
                    // bits are then taken for a vertical orientation and the high 32 bits for any
                    // other, and those bits are read as a float.
                    BaseDelegatingListAdapter baseDelegatingListAdapter = (BaseDelegatingListAdapter) first;
                    BaseModernDelegate baseModernDelegate = (BaseModernDelegate) second;
                    Orientation orientation = (Orientation) third;
                    long packed = ((DataEvent) obj).packed;
                    long scaled;
                    if (baseModernDelegate.reverseDirection) {
                        scaled = ColorUtils.times(packed, -1.0F);
                    } else {
                        scaled = ColorUtils.times(packed, 1.0F);
                    }
                    ModifierNode defaultNode = ModifierUtils.DEFAULT;
                    baseDelegatingListAdapter.dragBy(Float.intBitsToFloat(
                            (int) (orientation == Orientation.Vertical ? scaled & 0xffffffffL : scaled >> 32)));
                    return unit;
                }
                case 8: {
                    // Filters focus-search results. Landing on focusNode itself returns false
                    // without calling back. Landing on the manager's root reports an error and
                    // returns null. Any other node returns the Boolean answer of clickCallback2.
                    FocusNode focusNode = (FocusNode) first;
                    FocusManager focusManager = (FocusManager) second;
                    ClickCallback clickCallback2 = (ClickCallback) third;
                    FocusNode focusNode2 = (FocusNode) obj;
                    if (!ObjectUtils.areEqual(focusNode2, focusNode)) {
                        if (ObjectUtils.areEqual(focusNode2, focusManager.rootNode)) {
                            CoroutineErrors.reportError("Focus search landed at the root.");
                            return result;
                        }
                        flag = (Boolean) clickCallback2.invoke(focusNode2);
                    }
                    result = flag;
                    return result;
                }
                case 9: {
                    // Handles choosing a page index. Choosing the index that is already current
                    // calls clickCallback3 with it. A new index is stored, and the pager held in
                    // sharedState, if there is one, is moved to it with false as setCurrentItem's
                    // second argument.
                    ClickCallback clickCallback3 = (ClickCallback) first;
                    IntState intState = (IntState) second;
                    SharedState sharedState = (BooleanState) third;
                    Integer integer = (Integer) obj;
                    int iIntValue = integer;
                    IntValueProperty intValueProperty = (IntValueProperty) intState;
                    // Comparing with the stored value first is what makes a repeated choice reach
                    // the callback instead of re-setting the same page.
                    if (intValueProperty.getIntValue() == iIntValue) {
                        clickCallback3.invoke(integer);
                    } else {
                        intValueProperty.setIntValue(iIntValue);
                        ViewPagerHost viewPagerHost = (ViewPagerHost) sharedState.getValue();
                        if (viewPagerHost != null) {
                            Object current = viewPagerHost.state.current;
                            viewPagerHost.setCurrentItem(iIntValue, false);
                        }
                    }
                    return unit;
                }
                case 11: {
                    // Runs dispatchingCallback against the delegating scope. While it runs, the
                    // incoming scope's density, layout direction, canvas, size and layer are
                    // installed in the delegate's draw params, and drawNode is the current node.
                    DelegatingDrawScope delegatingDrawScope = (DelegatingDrawScope) first;
                    CanvasDrawScope canvasDrawScope = delegatingDrawScope.canvasScope;
                    DrawNode drawNode = (DrawNode) second;
                    DispatchingCallback dispatchingCallback = (DispatchingCallback) third;
                    PainterScope painterScope2 = (PainterScope) obj;
                    // The previous node is kept so that the outer finally can put it back; this
                    // lets these draws nest.
                    DrawNode previousNode = delegatingDrawScope.currentNode;
                    delegatingDrawScope.currentNode = drawNode;
                    try {
                        Density density = painterScope2.getDrawContext().getDensity();
                        MeasureScope layoutDirection = painterScope2.getDrawContext().getLayoutDirection();
                        CanvasMatrix canvas = painterScope2.getDrawContext().getCanvas();
                        long size = painterScope2.getDrawContext().getSize();
                        LayerHandle layer = (LayerHandle) painterScope2.getDrawContext().layer;
                        // The draw params' own values are captured before they are overwritten, so
                        // the inner finally can reinstate them whether or not the callback throws.
                        Density density2 = canvasDrawScope.drawParams.getDensity();
                        MeasureScope layoutDirection2 = canvasDrawScope.drawParams.getLayoutDirection();
                        CanvasMatrix canvas2 = canvasDrawScope.drawParams.getCanvas();
                        long size2 = canvasDrawScope.drawParams.getSize();
                        Registry registry = canvasDrawScope.drawParams;
                        LayerHandle layer2 = (LayerHandle) registry.layer;
                        registry.setDensity(density);
                        registry.setLayoutDirection(layoutDirection);
                        registry.setCanvas(canvas);
                        registry.setSize(size);
                        registry.layer = layer;
                        // canvas.save here and the restore in the finally bracket the callback, so
                        // a transform or clip it applies does not stay on the caller's canvas.
                        canvas.save();
                        try {
                            dispatchingCallback.invoke(delegatingDrawScope);
                        } finally {
                            canvas.restore();
                            Registry registry2 = canvasDrawScope.drawParams;
                            registry2.setDensity(density2);
                            registry2.setLayoutDirection(layoutDirection2);
                            registry2.setCanvas(canvas2);
                            registry2.setSize(size2);
                            registry2.layer = layer2;
                        }
                    } finally {
                        delegatingDrawScope.currentNode = previousNode;
                    }
                    return unit;
                }
                case 12: {
                    // Starts an animation of stateMachine toward the Float target in
                    // coroutineScope. A completion handler holding stateMachine and callback0 is
                    // attached to the launched job, so it runs when the job completes, fails or is
                    // cancelled.
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    StateMachine stateMachine = (StateMachine) second;
                    Callback0 callback0 = (Callback0) third;
                    float target = (Float) obj;
                    CoroutineLaunch.launch(coroutineScope, null, null, new AnimateToLambda(stateMachine, target, null), 3)
                            .invokeOnCompletion(new CompletionLambda(stateMachine, callback0, 1));
                    return unit;
                }
                case 13: {
                    // Collects the value sources registered for obj into the list held in
                    // eventHolder.element, but only when obj is in set. scopeMap holds either a
                    // single ValueSource or a Job-typed container with several. The list is
                    // created on the first add, so it stays null when nothing matches.
                    Set set = (Set) first;
                    ScopeObserver scopeObserver = (ScopeObserver) second;
                    EventHolder eventHolder = (EventHolder) third;
                    if (set.contains(obj)) {
                        Object scopes = scopeObserver.scopeMap.get(obj);
                        if (scopes != null) {
                            if (scopes instanceof Job) {
                                Job job = (Job) scopes;
                                // The container keeps its elements in a flat array and one
                                // metadata long per group of eight slots. lastGroup is
                                // metadata.length - 2, and a negative value means there is nothing
                                // to scan.
                                Object[] elements = job.elements;
                                long[] metadata = job.metadata;
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    // walks the metadata words, eight slots per word, and collects the occupied ones
                                    while (true) {
                                        long word = metadata[group];
                                        // A word for which this mask test yields the constant is
                                        // skipped as a whole. Any other word is scanned slot by
                                        // slot, and a slot whose low byte is below 128 holds an
                                        // element at index group * 8 + slot.
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // slots is 8 for every group before lastGroup and 7
                                            // for lastGroup itself. Example with lastGroup 2: for
                                            // group 0, ~(0 - 2) is 1 and 1 >>> 31 is 0, giving 8;
                                            // for group 2, ~0 is -1 and -1 >>> 31 is 1, giving 7.
                                            int slots = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                if ((0xffL & word) < 128L) {
                                                    ValueSource valueSource = (ValueSource) elements[(group << 3) + slot];
                                                    Object element = eventHolder.element;
                                                    if (element == null) {
                                                        element = new ArrayList<>();
                                                        eventHolder.element = element;
                                                    }
                                                    ((List) element).add(valueSource);
                                                }
                                                // Shifting right by 8 brings the next slot's byte
                                                // into the low position for the next test.
                                                word >>= 8;
                                            }
                                            // A short count only occurs on lastGroup, so the scan
                                            // ends there.
                                            if (slots != 8) {
                                                return unit;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            return unit;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                // A single registered source goes into the same lazily created
                                // list as the container's elements.
                                ValueSource valueSource2 = (ValueSource) scopes;
                                Object element = eventHolder.element;
                                if (element == null) {
                                    element = new ArrayList<>();
                                    eventHolder.element = element;
                                }
                                ((List) element).add(valueSource2);
                            }
                        }
                    }
                    return unit;
                }
                case 14: {
                    // Draws content under a rectangular clip. When the measured width is positive,
                    // the rectangle spans the item's aligned bounds, widened by a 4 dp gap on each
                    // side and limited to the canvas, and is applied with clip op 0. A zero or
                    // negative width draws the content with no clip.
                    Callback0 sizeProvider = (ValuePropertyReference) first;
                    PaddingValues paddingValues = (PaddingValues) second;
                    IndexedMapper alignment = (IndexedMapper) third;
                    DelegatingDrawScope delegatingDrawScope2 = (DelegatingDrawScope) obj;
                    // sizeProvider returns a packed size whose high 32 bits are the width and low
                    // 32 bits the height, both read back as floats.
                    long packedSize = ((PackedSize) sizeProvider.invoke()).packed;
                    float width = Float.intBitsToFloat((int) (packedSize >> 32));
                    if (width > 0.0F) {
                        float gap = delegatingDrawScope2.toPx(4.0F);
                        CanvasDrawScope canvasDrawScope2 = delegatingDrawScope2.canvasScope;
                        float leftPadding = delegatingDrawScope2.toPx(paddingValues.leftPadding(delegatingDrawScope2.getLayoutDirection()));
                        float rightPadding = delegatingDrawScope2.toPx(paddingValues.rightPadding(delegatingDrawScope2.getLayoutDirection()));
                        // alignment.align receives the rounded item width and the rounded space
                        // between the paddings (canvas width minus both paddings). Its result is
                        // shifted by leftPadding back into canvas coordinates.
                        float left = alignment.align(GeometryUtils.round(width),
                                GeometryUtils.round(Float.intBitsToFloat((int) (canvasDrawScope2.getSize() >> 32)) - leftPadding - rightPadding),
                                delegatingDrawScope2.getLayoutDirection()) + leftPadding;
                        // Example: width 100, height 40, left 20, a gap of 8 px and a canvas 110
                        // wide. center is 70, clipLeft is 70 - 50 - 8 = 12, clipEnd 128 is capped
                        // to 110, and the vertical extent runs from -20 to 20.
                        float halfWidth = width / 2.0F;
                        float center = left + halfWidth;
                        float clipStart = center - halfWidth - gap;
                        float clipLeft = clipStart < 0.0F ? 0.0F : clipStart;
                        float clipEnd = center + halfWidth + gap;
                        float canvasWidth = Float.intBitsToFloat((int) (canvasDrawScope2.getSize() >> 32));
                        float clipRight = clipEnd > canvasWidth ? canvasWidth : clipEnd;
                        float height = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
                        // The rectangle is centred vertically on y = 0 and extends half the height
                        // above and below.
                        float clipTop = -height / 2.0F;
                        float clipBottom = height / 2.0F;
                        Registry registry3 = canvasDrawScope2.drawParams;
                        long previousSize = registry3.getSize();
                        // The canvas is saved before clipping. CommonUtils.releaseAndSeek receives
                        // the size captured just before, inside a finally, so it runs even if
                        // drawContent throws.
                        registry3.getCanvas().save();
                        try {
                            ((Registry) ((CoroutineScopeHolder) registry3.transformHost).drawContext).getCanvas()
                                    .clipRect(clipLeft, clipTop, clipRight, clipBottom, 0);
                            delegatingDrawScope2.drawContent();
                        } finally {
                            CommonUtils.releaseAndSeek(registry3, previousSize);
                        }
                    } else {
                        delegatingDrawScope2.drawContent();
                    }
                    return unit;
                }
                case 15: {
                    // Builds a picture list: one interval with an entry per picture, then an end
                    // marker when no more pages exist, or a loading marker while a load other than
                    // a refresh is running. With hasMore true and no load in progress, nothing is
                    // appended after the interval.
                    PicListState picListState = (PicListState) first;
                    ClickCallback clickCallback4 = (ClickCallback) second;
                    ClickCallback clickCallback5 = (ClickCallback) third;
                    LazyListBuilder listBuilder2 = (LazyListBuilder) obj;
                    List list2 = picListState.pics;
                    int size = list2.size();
                    ListItemLambda itemLambda = new ListItemLambda(list2, 4);
                    PicItemContent picItemContent = new PicItemContent(list2, clickCallback4, clickCallback5, 2);
                    StyleConfig styleConfig2 = new StyleConfig(picItemContent, -1466459515, true);
                    // The interval's item count is the list size at build time, while the item
                    // lambdas capture the list itself.
                    listBuilder2.intervals.add(size, new IntervalContent(null, itemLambda, null, styleConfig2));
                    if (!picListState.hasMore) {
                        LazyListBuilder.item(listBuilder2, null, PicListContent.END_ITEM, 3);
                    } else if (picListState.isLoading && !picListState.isRefreshing) {
                        LazyListBuilder.item(listBuilder2, null, PicListContent.LOADING_ITEM, 3);
                    }
                    return unit;
                }
                case 16: {
                    // Registers saveableEntry under the key second and returns a DisposeLambda
                    // that captures the registry, the key and the entry. A key already present in
                    // entries goes to MultiHandler.throwIllegalArgumentMessage instead, and result
                    // stays null.
                    SaveableRegistry saveableRegistry = (SaveableRegistry) first;
                    SaveableEntry saveableEntry = (SaveableEntry) third;
                    PlayerPosition effectScope = (PlayerPosition) obj;
                    KeyMap keyMap = saveableRegistry.entries;
                    if (!keyMap.containsKey(second)) {
                        // The key is removed from pending before it is put into entries, so after
                        // this branch it is present only in entries.
                        saveableRegistry.pending.remove(second);
                        keyMap.put(second, saveableEntry);
                        result = new DisposeLambda(saveableRegistry, 1, second, saveableEntry);
                    } else {
                        MultiHandler.throwIllegalArgumentMessage("Key ", second, " was used multiple times ");
                    }
                    return result;
                }
                case 17: {
                    // Consumes a selection item whose type the pointer matcher accepts against
                    // coroutineErrors, and records the match in flagHolder. A non-match leaves
                    // both untouched, so this branch only ever moves the flag from false to true.
                    PointerMatcher pointerMatcher = (PointerMatcher) first;
                    CoroutineErrors coroutineErrors = (CoroutineErrors) second;
                    FlagHolder flagHolder = (FlagHolder) third;
                    SelectionItem selectionItem = (SelectionItem) obj;
                    if (pointerMatcher.matches(selectionItem.type, coroutineErrors)) {
                        selectionItem.consume();
                        flagHolder.element = true;
                    }
                    return unit;
                }
                case 18: {
                    // Completion handler for a channel-backed collector. The order matters: the
                    // cause goes to switchFunction first, the channel is then closed with the same
                    // cause, and only then is what remains drained.
                    SwitchFunction switchFunction = (SwitchFunction) first;
                    SessionCollector sessionCollector = (SessionCollector) second;
                    ItemKeyFactory itemKeyFactory = (ItemKeyFactory) third;
                    Throwable th4 = (Throwable) obj;
                    switchFunction.invoke(th4);
                    EventRepository eventRepository = sessionCollector.channel;
                    eventRepository.close(th4, false);
                    // hands every element still buffered after closing to the undelivered handler
                    while (true) {
                        // The loop stops at the first null from getOrNull, which is what an empty
                        // channel gives. Each drained element reaches itemKeyFactory together with
                        // the original cause.
                        Object element = NullableValue.getOrNull(eventRepository.tryReceive());
                        if (element == null) {
                            return unit;
                        }
                        itemKeyFactory.invoke(element, th4);
                    }
                }
                case 19: {
                    // Maps one style range of a list. flagHolder3 remembers whether the previous
                    // range equalled styleRange, so the branch must be applied to the ranges in
                    // order, starting with the flag false.
                    FlagHolder flagHolder3 = (FlagHolder) first;
                    StyleRange styleRange = (StyleRange) second;
                    TextSpanStyle textSpanStyle = (TextSpanStyle) third;
                    StyleRange styleRange2 = (StyleRange) obj;
                    StyleRange mapped;
                    if (flagHolder3.element) {
                        Object item = styleRange2.item;
                        int end = styleRange2.end;
                        int start = styleRange2.start;
                        // Only the range right after a match is rewritten, and only if it holds a
                        // TextSpanStyle with the same start and end. Example: in [styleRange, X],
                        // where X has the same bounds, X becomes textSpanStyle, or an all-default
                        // TextSpanStyle when that is null.
                        if (item instanceof TextSpanStyle && start == styleRange.start && end == styleRange.end) {
                            mapped = new StyleRange(start, end,
                                    textSpanStyle == null
                                    ? new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65535) : textSpanStyle);
                        } else {
                            mapped = styleRange2;
                        }
                    } else {
                        mapped = styleRange2;
                    }
                    // The flag is updated after mapping, so it describes the range just seen, not
                    // the one being returned.
                    flagHolder3.element = styleRange.equals(styleRange2);
                    return mapped;
                }
                case 20: {
                    // Runs packageChecker on the list to get a selection event. The observer
                    // stored in eventHolder4 is told about it when there is one, and the same
                    // event is then passed to clickCallback6.
                    PackageChecker packageChecker = (PackageChecker) first;
                    ClickCallback clickCallback6 = (ClickCallback) second;
                    EventHolder eventHolder4 = (EventHolder) third;
                    List list3 = (List) obj;
                    SelectionObserver selectionObserver = (SelectionObserver) eventHolder4.element;
                    SelectionEvent selectionEventA = packageChecker.apply(list3);
                    if (selectionObserver != null) {
                        selectionObserver.update(null, selectionEventA);
                    }
                    clickCallback6.invoke(selectionEventA);
                    return unit;
                }
                case 21:
                    // Keyboard edit commands go to handleKeyCommand, which reads the same three
                    // captured values.
                    return handleKeyCommand(obj);
                case 22: {
                    // Fills a text context menu between two dividers with cut, copy, paste,
                    // select-all and autofill items. Each item is added only when its condition
                    // holds, and each item's action is built even when the item is left out.
                    SelectionController selectionController = (SelectionController) first;
                    CoroutineScope coroutineScope2 = (CoroutineScope) second;
                    Context context2 = (Context) third;
                    MenuBuilder menuBuilder = (MenuBuilder) obj;
                    ItemList itemList = menuBuilder.entries;
                    ItemList itemList2 = menuBuilder.entries;
                    MenuDivider divider = MenuDivider.INSTANCE;
                    itemList.add(divider);
                    TextContextMenuItem cutItem = TextContextMenuItem.Cut;
                    // Cut requires a non-collapsed selection, an editable field, no password
                    // transformation and a clipboard manager. Copy drops the editable requirement,
                    // so a read-only field with a selection gets copy but not cut.
                    boolean z2 = !SelectionUtils.isCollapsed(selectionController.getTextValue().selection) && selectionController.isEditable()
                            && !(selectionController.visualTransformation instanceof PasswordTransformation)
                            && selectionController.clipboardManager != null;
                    ScopeCloseLambda scopeCloseLambda = new ScopeCloseLambda(selectionController, null);
                    // Cut, copy and paste run their action through a ScopeLaunchLambda on
                    // coroutineScope2 and wrap it in a LambdaBody. Select-all and autofill wrap
                    // TextFieldActions directly.
                    ScopeLaunchLambda launchLambda = new ScopeLaunchLambda(coroutineScope2, 18, scopeCloseLambda);
                    Resources resources = context2.getResources();
                    LambdaBody lambdaBody = new LambdaBody(launchLambda, 28, null);
                    if (z2) {
                        Object key = cutItem.getKey();
                        String string = resources.getString(cutItem.getStringId_9Hzcbyc());
                        int drawableId = cutItem.getDrawableId_3I4p1mQ();
                        itemList2.add(new MenuActionItem(key, string, drawableId, lambdaBody));
                    }
                    TextContextMenuItem copyItem = TextContextMenuItem.Copy;
                    boolean z3 = !SelectionUtils.isCollapsed(selectionController.getTextValue().selection)
                            && !(selectionController.visualTransformation instanceof PasswordTransformation)
                            && selectionController.clipboardManager != null;
                    CopyActionLambda copyActionLambda = new CopyActionLambda(selectionController, null);
                    ScopeLaunchLambda launchLambda2 = new ScopeLaunchLambda(coroutineScope2, 18, copyActionLambda);
                    Resources resources2 = context2.getResources();
                    LambdaBody lambdaBody2 = new LambdaBody(launchLambda2, 28, null);
                    if (z3) {
                        Object key = copyItem.getKey();
                        String string = resources2.getString(copyItem.getStringId_9Hzcbyc());
                        int drawableId = copyItem.getDrawableId_3I4p1mQ();
                        itemList2.add(new MenuActionItem(key, string, drawableId, lambdaBody2));
                    }
                    TextContextMenuItem pasteItem = TextContextMenuItem.Paste;
                    // Paste needs an editable field, pasteAvailable true and a clipboard manager;
                    // the selection does not matter.
                    boolean zBooleanValue = selectionController.isEditable()
                            && ((Boolean) selectionController.pasteAvailable.getValue()).booleanValue()
                            && selectionController.clipboardManager != null;
                    PasteActionLambda pasteActionLambda = new PasteActionLambda(selectionController, null);
                    ScopeLaunchLambda launchLambda3 = new ScopeLaunchLambda(coroutineScope2, 18, pasteActionLambda);
                    Resources resources3 = context2.getResources();
                    LambdaBody lambdaBody3 = new LambdaBody(launchLambda3, 28, null);
                    if (zBooleanValue) {
                        Object key = pasteItem.getKey();
                        String string = resources3.getString(pasteItem.getStringId_9Hzcbyc());
                        int drawableId = pasteItem.getDrawableId_3I4p1mQ();
                        itemList2.add(new MenuActionItem(key, string, drawableId, lambdaBody3));
                    }
                    TextContextMenuItem selectAllItem = TextContextMenuItem.SelectAll;
                    // Select-all is offered whenever the selection length differs from the text
                    // length. On empty text with a collapsed selection both are 0, so it is left
                    // out.
                    boolean zBooleanValue2 = SelectionUtils.length(selectionController.getTextValue().selection)
                            != selectionController.getTextValue().annotated.text.length();
                    TextFieldActions na = new TextFieldActions(selectionController, 0);
                    TextFieldActions na2 = new TextFieldActions(selectionController, 1);
                    Resources resources4 = context2.getResources();
                    LambdaBody lambdaBody4 = new LambdaBody(na2, 28, na);
                    if (zBooleanValue2) {
                        Object key = selectAllItem.getKey();
                        String string = resources4.getString(selectAllItem.getStringId_9Hzcbyc());
                        int drawableId = selectAllItem.getDrawableId_3I4p1mQ();
                        itemList2.add(new MenuActionItem(key, string, drawableId, lambdaBody4));
                    }
                    TextContextMenuItem autofillItem = TextContextMenuItem.Autofill;
                    // Autofill is offered only for an editable field with a collapsed selection;
                    // otherwise z4 takes flag, which is still false here.
                    boolean z4 = selectionController.isEditable() && SelectionUtils.isCollapsed(selectionController.getTextValue().selection) ? true : flag;
                    TextFieldActions na3 = new TextFieldActions(selectionController, 2);
                    Resources resources5 = context2.getResources();
                    LambdaBody lambdaBody5 = new LambdaBody(na3, 28, null);
                    if (z4) {
                        Object key = autofillItem.getKey();
                        String string = resources5.getString(autofillItem.getStringId_9Hzcbyc());
                        int drawableId = autofillItem.getDrawableId_3I4p1mQ();
                        itemList2.add(new MenuActionItem(key, string, drawableId, lambdaBody5));
                    }
                    itemList2.add(divider);
                    return unit;
                }
                case 23: {
                    // Builds a section: a header item from str11, followed by one item per element
                    // of list4. Each item's content is an ItemRestoreState holding clickCallback7
                    // and the list, wrapped in a StyleConfig.
                    List list4 = (List) first;
                    String str11 = (String) second;
                    ClickCallback clickCallback7 = (ClickCallback) third;
                    SectionBuilder sectionBuilder = (SectionBuilder) obj;
                    ContentLambda22 header = new ContentLambda22(str11, 2);
                    SectionBuilder.item(sectionBuilder, null, new StyleConfig(header, -125781330, true), 3);
                    int iSize = list4.size();
                    ListItemLambda itemLambda2 = new ListItemLambda(list4, 12);
                    ItemRestoreState itemRestoreState = new ItemRestoreState(21, clickCallback7, list4);
                    sectionBuilder.items(iSize, null, itemLambda2, new StyleConfig(itemRestoreState, 802480018, true));
                    return unit;
                }
                default: {
                    // Default branch, reached for id 10 and any id without its own case. It adds a
                    // PlayerListener built from the two states and the player to the player's
                    // listeners, and returns a ListenerDisposer that captures the player and that
                    // listener.
                    MediaPlayer mediaPlayer = (MediaPlayer) first;
                    BooleanState booleanState3 = (BooleanState) second;
                    BooleanState booleanState4 = (BooleanState) third;
                    PlayerListener playerListener = new PlayerListener(booleanState3, mediaPlayer, booleanState4);
                    ((MediaPlayerImpl) mediaPlayer).listeners.add(playerListener);
                    return new ListenerDisposer(mediaPlayer, 9, playerListener);
                }
            }
        } catch (Throwable thrown) {
            // The catch covers every branch. sneakyThrow rethrows the same Throwable, so callers
            // see the original exception type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies one keyboard command to a text field, dispatching on the command's ordinal. first
     * holds the command, second the key event processor, third a flag holder written by the
     * ordinals 44 and 45 branches, and obj the selection state to act on. Unknown ordinals go to
     * throwUnsupported; every handled path returns Unit.INSTANCE.
     */
    private final Object handleKeyCommand(Object obj) {
        KeyCommand keyCommand = (KeyCommand) this.first;
        KeyEventProcessor keyEventProcessor = (KeyEventProcessor) this.second;
        FlagHolder flagHolder = (FlagHolder) this.third;
        TextSelectionState textSelectionState = (TextSelectionState) obj;
        int ordinal = keyCommand.ordinal();
        Unit unit = Unit.INSTANCE;
        SelectionEvent restored = null;
        switch (ordinal) {
            // Ordinals 17, 18 and 19 hand copy (with false), paste and cut to the selection
            // manager without touching the selection state.
            case 17:
                keyEventProcessor.selectionManager.copy(false);
                return unit;
            case 18:
                keyEventProcessor.selectionManager.paste();
                return unit;
            case 19:
                keyEventProcessor.selectionManager.cut();
                return unit;
            // Ordinal 0: a collapsed cursor moves one step left. An expanded selection collapses
            // to its left visual edge, which is the minimum offset in left-to-right text and the
            // maximum in right-to-left text.
            case 0:
                // pendingOffsetHolder is cleared even when the text is empty and nothing else
                // happens.
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    if (SelectionUtils.isCollapsed(textSelectionState.selection)) {
                        textSelectionState.moveCursorLeft();
                        return unit;
                    }
                    boolean zIsLtr = textSelectionState.isLtr();
                    long j9 = textSelectionState.selection;
                    if (zIsLtr) {
                        int iF = SelectionUtils.min(j9);
                        textSelectionState.setSelection(iF, iF);
                        return unit;
                    }
                    int iE = SelectionUtils.max(j9);
                    textSelectionState.setSelection(iE, iE);
                }
                break;
            // Ordinal 1 mirrors ordinal 0: a collapsed cursor moves right, and an expanded
            // selection collapses to the maximum offset in LTR text and the minimum in RTL text.
            case 1:
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    if (SelectionUtils.isCollapsed(textSelectionState.selection)) {
                        textSelectionState.moveCursorRight();
                        return unit;
                    }
                    boolean zIsLtr2 = textSelectionState.isLtr();
                    long j10 = textSelectionState.selection;
                    if (zIsLtr2) {
                        int iE2 = SelectionUtils.max(j10);
                        textSelectionState.setSelection(iE2, iE2);
                        return unit;
                    }
                    int iF2 = SelectionUtils.min(j10);
                    textSelectionState.setSelection(iF2, iF2);
                    return unit;
                }
                break;
            // Ordinal 3 moves to the previous word start in LTR text and the next word start in
            // RTL text; ordinal 2, below, does the reverse.
            case 3: {
                FloatHolder floatHolder2 = textSelectionState.pendingOffsetHolder;
                floatHolder2.value = null;
                SelectionResult selectionResult2 = textSelectionState.transformedText;
                String str5 = selectionResult2.text;
                String str6 = selectionResult2.text;
                if (str5.length() > 0) {
                    if (textSelectionState.isLtr()) {
                        floatHolder2.value = null;
                        if (str6.length() > 0) {
                            // A null word start leaves the selection unchanged and reaches the
                            // shared return at the end.
                            Number previousWordStart = textSelectionState.previousWordStart();
                            if (previousWordStart != null) {
                                int offset = previousWordStart.intValue();
                                textSelectionState.setSelection(offset, offset);
                                return unit;
                            }
                        }
                        break;
                    }
                    floatHolder2.value = null;
                    if (str6.length() > 0) {
                        Number nextWordStart = textSelectionState.nextWordStart();
                        if (nextWordStart != null) {
                            int offset = nextWordStart.intValue();
                            textSelectionState.setSelection(offset, offset);
                            return unit;
                        }
                    }
                }
                break;
            }
            case 2: {
                FloatHolder floatHolder = textSelectionState.pendingOffsetHolder;
                floatHolder.value = null;
                SelectionResult selectionResult = textSelectionState.transformedText;
                String str3 = selectionResult.text;
                String str4 = selectionResult.text;
                if (str3.length() > 0) {
                    if (textSelectionState.isLtr()) {
                        floatHolder.value = null;
                        if (str4.length() > 0) {
                            Number nextWordStart = textSelectionState.nextWordStart();
                            if (nextWordStart != null) {
                                int offset = nextWordStart.intValue();
                                textSelectionState.setSelection(offset, offset);
                                return unit;
                            }
                        }
                        break;
                    }
                    floatHolder.value = null;
                    if (str4.length() > 0) {
                        Number previousWordStart = textSelectionState.previousWordStart();
                        if (previousWordStart != null) {
                            int offset = previousWordStart.intValue();
                            textSelectionState.setSelection(offset, offset);
                            return unit;
                        }
                    }
                }
                break;
            }
            // Paragraph moves, and the line-start and line-end moves of ordinals 6 and 7, are
            // handed entirely to the selection state.
            case 5:
                textSelectionState.moveParagraphBackward();
                return unit;
            case 4:
                textSelectionState.moveParagraphForward();
                return unit;
            // Ordinals 10 and 11 move the cursor with moveCursorVertically in direction -1 or 1 on
            // layoutResult. Empty text or a missing layoutResult does nothing.
            case 10:
                if (textSelectionState.transformedText.text.length() > 0) {
                    LayoutResult layoutResult = textSelectionState.layoutResult;
                    if (layoutResult != null) {
                        int iMoveCursorVertically = textSelectionState.moveCursorVertically(layoutResult, -1);
                        textSelectionState.setSelection(iMoveCursorVertically, iMoveCursorVertically);
                        return unit;
                    }
                }
                break;
            case 11:
                if (textSelectionState.transformedText.text.length() > 0) {
                    LayoutResult layoutResult2 = textSelectionState.layoutResult;
                    if (layoutResult2 != null) {
                        int iMoveCursorVertically2 = textSelectionState.moveCursorVertically(layoutResult2, 1);
                        textSelectionState.setSelection(iMoveCursorVertically2, iMoveCursorVertically2);
                        return unit;
                    }
                }
                break;
            // Ordinals 13 and 14 use findOffsetOnLine with direction -1 or 1 on layoutInput
            // instead of the layout result. They also need non-empty text and a non-null input.
            case 13:
                if (textSelectionState.transformedText.text.length() > 0) {
                    RangeClamp nbVar = textSelectionState.layoutInput;
                    if (nbVar != null) {
                        int iFindOffsetOnLine = textSelectionState.findOffsetOnLine(nbVar, -1);
                        textSelectionState.setSelection(iFindOffsetOnLine, iFindOffsetOnLine);
                        return unit;
                    }
                }
                break;
            case 14:
                if (textSelectionState.transformedText.text.length() > 0) {
                    RangeClamp nbVar2 = textSelectionState.layoutInput;
                    if (nbVar2 != null) {
                        int iFindOffsetOnLine2 = textSelectionState.findOffsetOnLine(nbVar2, 1);
                        textSelectionState.setSelection(iFindOffsetOnLine2, iFindOffsetOnLine2);
                        return unit;
                    }
                }
                break;
            case 6:
                textSelectionState.moveToLineStart();
                return unit;
            case 7:
                textSelectionState.moveToLineEnd();
                return unit;
            // Ordinals 8 and 9 pick line start or line end by text direction: in LTR text, 8 goes
            // to the start and 9 to the end; in RTL text it is the other way round.
            case 8:
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    if (textSelectionState.isLtr()) {
                        textSelectionState.moveToLineStart();
                        return unit;
                    }
                    textSelectionState.moveToLineEnd();
                    return unit;
                }
                break;
            case 9:
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    if (textSelectionState.isLtr()) {
                        textSelectionState.moveToLineEnd();
                        return unit;
                    }
                    textSelectionState.moveToLineStart();
                    return unit;
                }
                break;
            // Ordinals 15 and 16 jump to offset 0 or to the text length; for a 5-character text,
            // ordinal 16 leaves a cursor at 5.
            case 15:
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    textSelectionState.setSelection(0, 0);
                    return unit;
                }
                break;
            case 16: {
                textSelectionState.pendingOffsetHolder.value = null;
                SelectionResult selectionResult3 = textSelectionState.transformedText;
                if (selectionResult3.text.length() > 0) {
                    int length = selectionResult3.text.length();
                    textSelectionState.setSelection(length, length);
                    return unit;
                }
                break;
            }
            case 20: {
                // Ordinals 20 to 25 ask the selection state for a list of edit commands built with
                // EditCommandLambda variants 5 to 10, and apply them through the processor. A null
                // list means nothing is applied.
                List listBuildDecorations = textSelectionState.buildDecorations(new EditCommandLambda(5));
                if (listBuildDecorations != null) {
                    keyEventProcessor.apply(listBuildDecorations);
                    return unit;
                }
                break;
            }
            case 21: {
                List listBuildDecorations2 = textSelectionState.buildDecorations(new EditCommandLambda(6));
                if (listBuildDecorations2 != null) {
                    keyEventProcessor.apply(listBuildDecorations2);
                    return unit;
                }
                break;
            }
            case 22: {
                List listBuildDecorations3 = textSelectionState.buildDecorations(new EditCommandLambda(7));
                if (listBuildDecorations3 != null) {
                    keyEventProcessor.apply(listBuildDecorations3);
                    return unit;
                }
                break;
            }
            case 23: {
                List listBuildDecorations4 = textSelectionState.buildDecorations(new EditCommandLambda(8));
                if (listBuildDecorations4 != null) {
                    keyEventProcessor.apply(listBuildDecorations4);
                    return unit;
                }
                break;
            }
            case 24: {
                List listBuildDecorations5 = textSelectionState.buildDecorations(new EditCommandLambda(9));
                if (listBuildDecorations5 != null) {
                    keyEventProcessor.apply(listBuildDecorations5);
                    return unit;
                }
                break;
            }
            case 25: {
                List listBuildDecorations6 = textSelectionState.buildDecorations(new EditCommandLambda(10));
                if (listBuildDecorations6 != null) {
                    keyEventProcessor.apply(listBuildDecorations6);
                    return unit;
                }
                break;
            }
            // Ordinal 44 inserts a newline in a multi-line field. In a single-line field it runs
            // the processor's imeAction through the keyboard-action runner and stores the runner's
            // boolean result in flagHolder.
            case 44: {
                if (!keyEventProcessor.singleLine) {
                    keyEventProcessor.apply(StateFlowFactory.listOf(new InsertTextCommand("\n", 1)));
                    return unit;
                }
                KeyboardActionHost actionHost = keyEventProcessor.state.keyboardActions;
                int imeAction = keyEventProcessor.imeAction;
                flagHolder.element = actionHost.scope.runner.run(imeAction);
                return unit;
            }
            // Ordinal 45 inserts a tab in a multi-line field; a single-line field sets flagHolder
            // to false and inserts nothing.
            case 45:
                if (!keyEventProcessor.singleLine) {
                    keyEventProcessor.apply(StateFlowFactory.listOf(new InsertTextCommand("\t", 1)));
                    return unit;
                }
                flagHolder.element = false;
                return unit;
            // Ordinal 26 selects the whole text, from 0 to its length; empty text leaves the
            // selection as it is.
            case 26: {
                textSelectionState.pendingOffsetHolder.value = null;
                SelectionResult selectionResult4 = textSelectionState.transformedText;
                if (selectionResult4.text.length() > 0) {
                    textSelectionState.setSelection(0, selectionResult4.text.length());
                    return unit;
                }
                break;
            }
            // Ordinals 27 to 42 each make a move and then call selectMovement, which runs even
            // when the move did nothing, for example on empty text. Unlike ordinals 0 and 1,
            // ordinals 27 and 28 do not special-case an expanded selection.
            case 27:
                textSelectionState.moveCursorLeft();
                textSelectionState.selectMovement();
                return unit;
            case 28:
                textSelectionState.moveCursorRight();
                textSelectionState.selectMovement();
                return unit;
            // Ordinals 35 and 36 repeat the word moves of ordinals 3 and 2, then call
            // selectMovement.
            case 35: {
                FloatHolder floatHolder3 = textSelectionState.pendingOffsetHolder;
                floatHolder3.value = null;
                SelectionResult selectionResult6 = textSelectionState.transformedText;
                String str7 = selectionResult6.text;
                String str8 = selectionResult6.text;
                if (str7.length() > 0) {
                    if (textSelectionState.isLtr()) {
                        floatHolder3.value = null;
                        if (str8.length() > 0) {
                            Number previousWordStart = textSelectionState.previousWordStart();
                            if (previousWordStart != null) {
                                int offset = previousWordStart.intValue();
                                textSelectionState.setSelection(offset, offset);
                            }
                        }
                    } else {
                        floatHolder3.value = null;
                        if (str8.length() > 0) {
                            Number nextWordStart = textSelectionState.nextWordStart();
                            if (nextWordStart != null) {
                                int offset = nextWordStart.intValue();
                                textSelectionState.setSelection(offset, offset);
                            }
                        }
                    }
                }
                textSelectionState.selectMovement();
                return unit;
            }
            case 36: {
                FloatHolder floatHolder4 = textSelectionState.pendingOffsetHolder;
                floatHolder4.value = null;
                SelectionResult selectionResult7 = textSelectionState.transformedText;
                String str9 = selectionResult7.text;
                String str10 = selectionResult7.text;
                if (str9.length() > 0) {
                    if (textSelectionState.isLtr()) {
                        floatHolder4.value = null;
                        if (str10.length() > 0) {
                            Number nextWordStart = textSelectionState.nextWordStart();
                            if (nextWordStart != null) {
                                int offset = nextWordStart.intValue();
                                textSelectionState.setSelection(offset, offset);
                            }
                        }
                    } else {
                        floatHolder4.value = null;
                        if (str10.length() > 0) {
                            Number previousWordStart = textSelectionState.previousWordStart();
                            if (previousWordStart != null) {
                                int offset = previousWordStart.intValue();
                                textSelectionState.setSelection(offset, offset);
                            }
                        }
                    }
                }
                textSelectionState.selectMovement();
                return unit;
            }
            // Ordinal 38 goes backward and 37 forward, the same pairing as ordinals 5 and 4.
            case 38:
                textSelectionState.moveParagraphBackward();
                textSelectionState.selectMovement();
                return unit;
            case 37:
                textSelectionState.moveParagraphForward();
                textSelectionState.selectMovement();
                return unit;
            case 39:
                textSelectionState.moveToLineStart();
                textSelectionState.selectMovement();
                return unit;
            case 40:
                textSelectionState.moveToLineEnd();
                textSelectionState.selectMovement();
                return unit;
            case 41:
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    if (textSelectionState.isLtr()) {
                        textSelectionState.moveToLineStart();
                    } else {
                        textSelectionState.moveToLineEnd();
                    }
                }
                textSelectionState.selectMovement();
                return unit;
            case 42:
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    if (textSelectionState.isLtr()) {
                        textSelectionState.moveToLineEnd();
                    } else {
                        textSelectionState.moveToLineStart();
                    }
                }
                textSelectionState.selectMovement();
                return unit;
            // Ordinals 29 to 32 repeat the moves of ordinals 10, 11, 13 and 14, then call
            // selectMovement.
            case 29:
                if (textSelectionState.transformedText.text.length() > 0) {
                    LayoutResult layoutResult3 = textSelectionState.layoutResult;
                    if (layoutResult3 != null) {
                        int iMoveCursorVertically3 = textSelectionState.moveCursorVertically(layoutResult3, -1);
                        textSelectionState.setSelection(iMoveCursorVertically3, iMoveCursorVertically3);
                    }
                }
                textSelectionState.selectMovement();
                return unit;
            case 30:
                if (textSelectionState.transformedText.text.length() > 0) {
                    LayoutResult layoutResult4 = textSelectionState.layoutResult;
                    if (layoutResult4 != null) {
                        int iMoveCursorVertically4 = textSelectionState.moveCursorVertically(layoutResult4, 1);
                        textSelectionState.setSelection(iMoveCursorVertically4, iMoveCursorVertically4);
                    }
                }
                textSelectionState.selectMovement();
                return unit;
            case 31:
                if (textSelectionState.transformedText.text.length() > 0) {
                    RangeClamp nbVar3 = textSelectionState.layoutInput;
                    if (nbVar3 != null) {
                        int iFindOffsetOnLine3 = textSelectionState.findOffsetOnLine(nbVar3, -1);
                        textSelectionState.setSelection(iFindOffsetOnLine3, iFindOffsetOnLine3);
                    }
                }
                textSelectionState.selectMovement();
                return unit;
            case 32:
                if (textSelectionState.transformedText.text.length() > 0) {
                    RangeClamp nbVar4 = textSelectionState.layoutInput;
                    if (nbVar4 != null) {
                        int iFindOffsetOnLine4 = textSelectionState.findOffsetOnLine(nbVar4, 1);
                        textSelectionState.setSelection(iFindOffsetOnLine4, iFindOffsetOnLine4);
                    }
                }
                textSelectionState.selectMovement();
                return unit;
            case 33:
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    textSelectionState.setSelection(0, 0);
                }
                textSelectionState.selectMovement();
                return unit;
            case 34: {
                textSelectionState.pendingOffsetHolder.value = null;
                SelectionResult selectionResult5 = textSelectionState.transformedText;
                if (selectionResult5.text.length() > 0) {
                    int length2 = selectionResult5.text.length();
                    textSelectionState.setSelection(length2, length2);
                }
                textSelectionState.selectMovement();
                return unit;
            }
            // Ordinal 43 collapses the selection onto its end; for example, a selection with start
            // 2 and end 7 becomes a cursor at 7. Empty text does nothing.
            case 43:
                textSelectionState.pendingOffsetHolder.value = null;
                if (textSelectionState.transformedText.text.length() > 0) {
                    long selection = textSelectionState.selection;
                    int rangeMarker = SelectionUtils.RANGE_MARKER;
                    // the selection end is packed into the low 32 bits
                    int end = (int) (selection & 0xffffffffL);
                    textSelectionState.setSelection(end, end);
                    return unit;
                }
                break;
            // Ordinal 46 is undo. The current value and selection are recorded first, so the top
            // of the undo stack is the present state, and the state to restore is the entry
            // beneath it.
            case 46: {
                keyEventProcessor.undoManager.record(SelectionEvent.copy(textSelectionState.value,
                        textSelectionState.transformedText, textSelectionState.selection, 4));
                EditHistory editHistory = keyEventProcessor.undoManager;
                FormatHolder formatHolder = editHistory.undoStack;
                if (formatHolder != null) {
                    // Undo needs at least two entries. With C on top of B on top of A, C moves to
                    // the redo stack, storedLength drops by C's text length, and B is restored
                    // through onValueChange. A single entry restores nothing.
                    FormatHolder formatHolder2 = (FormatHolder) formatHolder.next;
                    if (formatHolder2 != null) {
                        editHistory.undoStack = formatHolder2;
                        editHistory.storedLength -= ((SelectionEvent) formatHolder.value).annotated.text.length();
                        SelectionEvent undone = (SelectionEvent) formatHolder.value;
                        FormatHolder redoTop = editHistory.redoStack;
                        editHistory.redoStack = new FormatHolder(redoTop, 8, undone);
                        restored = (SelectionEvent) formatHolder2.value;
                    }
                }
                if (restored != null) {
                    keyEventProcessor.onValueChange.invoke(restored);
                    return unit;
                }
                break;
            }
            // Ordinal 47 is redo: the top of the redo stack moves back onto the undo stack, its
            // text length is added to storedLength, and it becomes the restored value. An empty
            // redo stack does nothing.
            case 47: {
                EditHistory editHistory2 = keyEventProcessor.undoManager;
                FormatHolder formatHolder3 = editHistory2.redoStack;
                if (formatHolder3 != null) {
                    editHistory2.redoStack = (FormatHolder) formatHolder3.next;
                    SelectionEvent redone = (SelectionEvent) formatHolder3.value;
                    FormatHolder undoTop = editHistory2.undoStack;
                    editHistory2.undoStack = new FormatHolder(undoTop, 8, redone);
                    int storedLength = editHistory2.storedLength;
                    editHistory2.storedLength = redone.annotated.text.length() + storedLength;
                    restored = (SelectionEvent) formatHolder3.value;
                }
                if (restored != null) {
                    keyEventProcessor.onValueChange.invoke(restored);
                    return unit;
                }
                break;
            }
            // Ordinals 48 and 12 are accepted but do nothing.
            case 48:
            case 12:
                break;
            // Any other ordinal goes to IndexedValueIterator.throwUnsupported; the null return is
            // reached only if that call returns.
            default:
                IndexedValueIterator.throwUnsupported();
                return null;
        }
        // Commands that could not act, such as moves on empty text or a missing layout, end here
        // with Unit.INSTANCE.
        return unit;
    }

    /**
     * Builds the view-drawing callback of case 0. The layout node is stored in third and the view
     * in second, which matches the casts in that case rather than the parameter order.
     */
    public DispatchingLambda2(ContentSlot holder, Dimensions2 layoutNode, ContentSlot view) {
        this.id = 0;
        this.first = holder;
        this.third = layoutNode;
        this.second = view;
    }

    /**
     * General constructor: i selects the branch, and obj, obj2 and obj3 become first, second and
     * third, in that order.
     */
    public DispatchingLambda2(Object obj, int i, Object obj2, Object obj3) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Builds the scroll-animation callback of case 3, storing host, pointerResult and scrollScope
     * in the positions that case casts them from.
     */
    public DispatchingLambda2(ScrollAnimationHost host, ZeroAnimator zeroAnimator, PointerResult pointerResult, ScrollScope scrollScope) {
        this.id = 3;
        this.first = host;
        this.second = pointerResult;
        this.third = scrollScope;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing a checked
        // Throwable here. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats that call site as ending the path.
        throw (T) thrown;
    }
}
