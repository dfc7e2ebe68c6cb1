/*
 * Bundles about thirty unrelated two-argument callbacks into one class: the constructor stores a
 * `kind` number and one captured object, and `invoke` switches on `kind` to run the matching body.
 * The bodies fall into a few groups. Some emit UI through the composer engine (image boxes, opera
 * cards, the publish screen, labels). Some react to pointer or scroll input. Some handle sets of
 * changed state for observers and the recomposer. The rest cover flow-context checks, a
 * bottom-sheet anchor calculation and character search. Each branch casts `captured`, `p1` and
 * `p2` to its own types, so a given `kind` must always be paired with the matching captured object
 * and argument types. Branches that act only by side effect return `UnitValue.INSTANCE`; the
 * others return a computed value or null.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;
import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Two-argument lambda whose body is selected by {@code kind}; {@code captured} holds the captured value.
 */
public final class DispatchingLambda2 implements Lambda2 {
    /**
     * Selects the branch in `invoke`. Values 0 to 28 each have their own case, and any other
     * value, including 29, runs the default branch that reads a RemoteAction title.
     */
    public final int kind;
    /**
     * Cast in every branch except 14 to the type that branch expects. Pairing a `kind` with a
     * different captured type fails with a ClassCastException at that cast.
     */
    public final Object captured;

    /**
     * Fills both fields; `kind` and `captured` are never changed afterwards, so one instance
     * always runs the same branch on the same captured object.
     */
    public DispatchingLambda2(int arity, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Reads the field into a local once, so the switch below works on a fixed value.
        int kind = this.kind;
        // Used only by case 25, which picks the signal inside a lock and resumes it after the lock
        // is released.
        PendingSignal signal = null;
        // Stays null unless a branch sets it. Cases 19, 26 and 27 return it directly, so a null
        // return there means no anchor branch matched, the unexpected-notification path ran, or no
        // character was found.
        Object result = null;
        // Doubles as the zero in the run-flag ternaries of cases 13 and 14 and as the loop index
        // of case 20. No branch changes it before those uses, so it is still 0 there.
        int i = 0;
        switch (kind) {
            case 0:
                {
                    ImageView imageView = (ImageView) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    int changed = (Integer) p2;
                    // Bits 0–1 of the change flags decide whether to run. Any pair other than
                    // binary 10 counts as a reason to run. For example, `changed` = 2 gives false,
                    // while 0, 1 or 3 give true. Bit 0 is passed on separately as `forced`.
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    // When the engine declines to run, the else branch calls `skipToGroupEnd` and
                    // no node is emitted this pass.
                    if (engine.shouldExecute(forced, shouldRun)) {
                        // A full-width box fixed at 250 units high, aligned to the top start, is
                        // built first. The Android view inside it then fills that box.
                        UiModifier modifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 250.0F);
                        LayoutMeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(LayoutConstants.topStart, false);
                        // The compound key hash is narrowed from long to int here, because the
                        // node setter below stores it boxed as an Integer.
                        int keyHash = Long.hashCode(engine.compoundKeyHash);
                        CompositionLocalValues locals = engine.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(engine, modifier);
                        NodeConstructor constructor = LayoutNodes.constructor;
                        // Every `startReusableNode` must be matched by `engine.end(true)` after
                        // the children, as at the end of this branch. On an inserting pass a fresh
                        // node is made with the layout constructor; otherwise the existing node is
                        // reused.
                        engine.startReusableNode();
                        if (engine.inserting) {
                            engine.createNode(constructor);
                        } else {
                            engine.useNode();
                        }
                        // The measure policy, locals and key hash are set before `initNode`, and
                        // the materialized modifier is set after it. Keep this order when adding
                        // properties.
                        NodeUpdater.set(engine, LayoutConstants.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(engine, LayoutConstants.setLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(engine, LayoutConstants.setKeyHash, keyHashValue);
                        NodeUpdater.initNode(engine);
                        NodeUpdater.set(engine, LayoutConstants.setModifier, materialized);
                        // The view factory is rebuilt only when the captured ImageView differs
                        // from the last pass or nothing is remembered yet. Otherwise the
                        // remembered factory is reused, so the embedded view is not recreated on
                        // every pass.
                        boolean imageChanged = engine.changed(imageView);
                        Object factory = engine.rememberedValue();
                        if (imageChanged || factory == ComposerSentinels.empty) {
                            factory = new SwitchLambda1(imageView, 8);
                            engine.updateRememberedValue(factory);
                        }
                        // Hands the remembered factory to the Android-view host, which fills the
                        // 250-unit box.
                        AndroidViews.androidView((Lambda1) factory, SizeModifiers.fullSize, null, engine, 48, 4);
                        engine.end(true);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    // Builds a column: an avatar box 120 units high with an optional artist label
                    // at its corner, followed by the title text below it.
                    Opera opera = (Opera) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forced, shouldRun)) {
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        // The column policy uses top arrangement and start alignment. The same
                        // setters are kept in locals because the nested box below reuses them.
                        ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, LayoutConstants.start, engine, 0);
                        int keyHash = Long.hashCode(engine.compoundKeyHash);
                        CompositionLocalValues locals = engine.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(engine, base);
                        NodeConstructor constructor = LayoutNodes.constructor;
                        engine.startReusableNode();
                        if (engine.inserting) {
                            engine.createNode(constructor);
                        } else {
                            engine.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
                        NodeUpdater.set(engine, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = LayoutConstants.setLocals;
                        NodeUpdater.set(engine, setLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = LayoutConstants.setKeyHash;
                        NodeUpdater.set(engine, setKeyHash, keyHashValue);
                        NodeUpdater.initNode(engine);
                        NodeSetter setModifier = LayoutConstants.setModifier;
                        NodeUpdater.set(engine, setModifier, materialized);
                        // This box is a child of the column opened above, so it gets its own
                        // `startReusableNode` / `end(true)` pair nested inside the column's pair.
                        UiModifier boxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 120.0F);
                        LayoutMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutConstants.topStart, false);
                        int boxKeyHash = Long.hashCode(engine.compoundKeyHash);
                        CompositionLocalValues boxLocals = engine.currentLocals();
                        UiModifier boxMaterialized = ModifierMaterializer.materialize(engine, boxModifier);
                        engine.startReusableNode();
                        if (engine.inserting) {
                            engine.createNode(constructor);
                        } else {
                            engine.useNode();
                        }
                        NodeUpdater.set(engine, setMeasurePolicy, boxPolicy);
                        NodeUpdater.set(engine, setLocals, boxLocals);
                        // Sets the box's key hash through a helper instead of the direct
                        // `NodeUpdater.set` call used for the column; either way the int hash
                        // reaches `setKeyHash`.
                        KeyHashes.setCompositeKeyHash(boxKeyHash, engine, setKeyHash, engine);
                        NodeUpdater.set(engine, setModifier, boxMaterialized);
                        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                        // The avatar image fills the whole 120-unit box and is drawn before the
                        // label, so the label is placed over it.
                        AsyncImages.asyncImage(opera.avatar, SizeModifiers.fullSize, null, null, false, false, null, 0, 0, null, engine, 48, 1020);
                        String artist = opera.artist;
                        // artist label over the avatar, only when present
                        if (artist != null && artist.length() != 0) {
                            // The two branches open replace groups with different keys, so adding
                            // or removing the label on a later pass swaps one group for the other.
                            // Both groups are closed by the single `end(false)` after the if/else.
                            engine.startReplaceGroup(-592069917);
                            long textColor = ColorValue.white;
                            long fontSize = UtilFunctions.sp(12);
                            // The label is white, 12 sp, and aligned to the box's corner over a
                            // translucent dark rounded background with 6 × 4 padding. It is capped
                            // at two lines, matching the title's limit below.
                            TextComposables.text(artist,
                                    PaddingModifiers.paddingSymmetric(NodeUpdater.background(boxScope.align(base, LayoutConstants.cornerAlignment), ResourceColors.colorResource(engine, R.color.background_22_transparent_black),
                                    RoundedShapes.defaultShape()), 6.0F, 4.0F), textColor, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                                    null, null, engine, 24960, 24960, 241640);
                        } else {
                            engine.startReplaceGroup(-603433122);
                        }
                        // `end(false)` closes the replace group and `end(true)` closes the avatar
                        // box node. The title that follows is therefore a direct child of the
                        // column.
                        engine.end(false);
                        engine.end(true);
                        String title = opera.getTitle();
                        // A null title becomes an empty string, so the text call always receives a
                        // non-null value.
                        String shownTitle = title == null ? "" : title;
                        long fontSize = UtilFunctions.sp(13);
                        TextComposables.text(shownTitle, PaddingModifiers.paddingAll(SizeModifiers.fillMaxWidth(base, 1.0F), 3.0F), 0L, fontSize, null, null, null, 0L, null, new TextAlignment(3), 0L, 2,
                                false, 1, 0, null, null, engine, 24624, 24960, 240620);
                        // Closes the column node opened at the top of this branch.
                        engine.end(true);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    // Only forwards to the captured block with change flags 0, when the engine
                    // agrees to run.
                    ComposableBlock block = (ComposableBlock) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    int changed = (Integer) p2;
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forced, shouldRun)) {
                        block.render(engine, 0);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    ScrollHost host = (ScrollHost) this.captured;
                    // Both floats are copied into the launched job. The method returns
                    // `Boolean.TRUE` right away, before the job runs in the host's scope.
                    float first = (Float) p1;
                    float second = (Float) p2;
                    UtilFunctions.launch(host.scope(), null, null, new ScrollJob(host, first, second, null), 3);
                    return Boolean.TRUE;
                }
            case 4:
                {
                    RectPredicate predicate = (RectPredicate) this.captured;
                    RectF first = (RectF) p1;
                    RectF second = (RectF) p2;
                    // Both RectF arguments are converted first, so the predicate works on the
                    // converted rectangles.
                    GeomRect firstRect = RectConverters.toRect(first);
                    GeomRect secondRect = RectConverters.toRect(second);
                    boolean matches;
                    // Mode 13 asks whether the two rectangles overlap. Every other mode asks
                    // whether the second rectangle contains the first one's center. For example,
                    // first (0,0)-(10,10) has center (5,5), which lies inside second
                    // (4,4)-(20,20), so the result is true.
                    switch (predicate.mode) {
                        case 13:
                            matches = firstRect.overlaps(secondRect);
                            break;
                        default:
                            matches = secondRect.contains(firstRect.center());
                            break;
                    }
                    return matches;
                }
            case 5:
                {
                    AdLoader loader = (AdLoader) this.captured;
                    // Resets the loader to idle: not loading, no pending ad, state INITIAL. This
                    // happens whatever the two arguments are, since neither is read.
                    loader.loading = false;
                    loader.pendingAd = null;
                    loader.setState(AdState.INITIAL);
                    // The flag is cleared before the toast is shown, so one failure produces at
                    // most one toast until something sets the flag again.
                    if (loader.notifyOnFailure) {
                        loader.notifyOnFailure = false;
                        Toasts.show(null, "\u6682\u65e0\u53ef\u7528\u5e7f\u544a");
                    }
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    DeferredContent content = (DeferredContent) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    // The flags passed with the forwarding call are built by
                    // `ChangedFlags.update(1)` rather than taken from `p2`, which is ignored.
                    // Cases 6, 9, 11, 16, 18 and 21 follow the same pattern.
                    content.render(composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    // Acts as a fold step over modifier elements: `p1` is the chain built so far
                    // and `p2` the next element. The result becomes the accumulated chain for the
                    // following element.
                    ComposerApi composer = (ComposerApi) this.captured;
                    UiModifier accumulated = (UiModifier) p1;
                    UiModifier element = (ModifierElement) p2;
                    // composed elements are expanded through their factory before chaining
                    if (element instanceof ComposedElement) {
                        Lambda3 factory = ((ComposedElement) element).factory;
                        // The factory is called with the empty modifier, the composer and 0. Its
                        // output is then materialized, so nested composed elements are expanded as
                        // well.
                        element = ModifierMaterializer.materializeElement(composer, (UiModifier) factory.invoke(EmptyModifier.INSTANCE, composer, 0));
                    }
                    return accumulated.then(element);
                }
            case 8:
                {
                    // `p1` is not read; only the value in `p2` is examined. The three checks below
                    // are independent, so one value that matches several types is handled by each
                    // matching check.
                    NodeRemoveTracker tracker = (NodeRemoveTracker) this.captured;
                    if (p2 instanceof LifecycleCallbackNode) {
                        LifecycleCallbackNode callback = (LifecycleCallbackNode) p2;
                        // The abandoning set is created on first use and stored back on the
                        // tracker, so later calls add to the same set.
                        WritableObjectSet abandoning = (WritableObjectSet) tracker.abandoning;
                        if (abandoning == null) {
                            WritableObjectSet empty = EmptySets.EMPTY;
                            abandoning = new WritableObjectSet();
                            tracker.abandoning = abandoning;
                        }
                        // A lifecycle callback is recorded twice: in the abandoning set and, in
                        // order, in the pending list.
                        abandoning.addObject(callback);
                        ((ObjectList) tracker.pending).append(callback);
                    }
                    if (p2 instanceof ForgettableValue) {
                        // Forgettable values are passed to the tracker; disposable items are
                        // disposed directly.
                        tracker.forget((ForgettableValue) p2);
                    }
                    if (p2 instanceof DisposableItem) {
                        ((DisposableItem) p2).dispose();
                    }
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    ContentState state = (ContentState) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    // Forwards the captured state to the screen renderer with fresh update flags.
                    // The incoming flags in `p2` are not used.
                    ScreenComposables.renderStateContent(state, composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    TextHolder holder = (TextHolder) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    // The label is read inside its own replace group, which is closed before
                    // returning. The returned value is the captured holder's label, as is.
                    engine.startReplaceGroup(666084174);
                    String label = holder.label;
                    engine.end(false);
                    return label;
                }
            case 11:
                {
                    EffectContent content = (EffectContent) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    // Renders the captured effect content with flags from
                    // `ChangedFlags.update(1)`, ignoring `p2`.
                    content.render(composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    FloatHolder holder = (FloatHolder) this.captured;
                    PointerChange change = (PointerChange) p1;
                    float amount = (Float) p2;
                    // Marks the pointer change as consumed before storing the float. `p2` is
                    // copied into the holder's `element`, overwriting any earlier value.
                    change.consume();
                    holder.element = amount;
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    Drama drama = (Drama) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    int changed = (Integer) p2;
                    // Same run test as the other composable branches, written as an int: 1 when
                    // the low two bits of `changed` are not binary 10, otherwise `i`, which is
                    // still 0.
                    int run = (changed & 3) != 2 ? 1 : i;
                    int forced = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forced, run != 0)) {
                        // The factory is remembered per drama: a changed drama or an empty slot
                        // creates a new one, otherwise the stored factory is reused.
                        boolean dramaChanged = engine.changed(drama);
                        Object factory = engine.rememberedValue();
                        if (dramaChanged || factory == ComposerSentinels.empty) {
                            factory = new IndexedLambda1(drama, 29);
                            engine.updateRememberedValue(factory);
                        }
                        // The embedded view is full width and 300 units high; unlike cases 0 and 1
                        // it gets no surrounding box node.
                        AndroidViews.androidView((Lambda1) factory, SizeModifiers.height(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 300.0F), null, engine, 48, 4);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    // The captured field is not read. The change flags go through the same run
                    // test as case 13.
                    ComposerApi composer = (ComposerApi) p1;
                    int changed = (Integer) p2;
                    int run = (changed & 3) != 2 ? 1 : i;
                    int forced = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forced, run != 0)) {
                        throw null;
                    }
                    engine.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    ImagePublishActivity activity = (ImagePublishActivity) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    int changed = (Integer) p2;
                    // Only reads the activity's static request code; the local is not used
                    // further.
                    int requestCode = ImagePublishActivity.requestCode;
                    MarkerSymbol emptyMarker = ComposerSentinels.empty;
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forced, shouldRun)) {
                        // A null status-bar color falls back to the primary color resource, read
                        // inside a group helper. A non-null color opens and closes an empty
                        // replace group with a different key, so each case keeps its own group.
                        ColorValue barColor = (ColorValue) activity.statusBarColorState.getValue();
                        long color;
                        if (barColor == null) {
                            color = GroupedResources.colorInGroup(engine, -350103006, R.color.colorPrimary, engine, false);
                        } else {
                            engine.startReplaceGroup(-350103781);
                            engine.end(false);
                            color = barColor.value;
                        }
                        // The chosen color is animated under the label "systemBarColor", and the
                        // current animated value is read once per pass.
                        AnimatedState animated = ColorAnimations.animateColor(color, null, "systemBarColor", engine, 384, 10);
                        ColorValue animatedColor = (ColorValue) animated.getValue();
                        long animatedValue = animatedColor.value;
                        // The bar-color effect is rebuilt when either the activity or the
                        // animated-state object changes. The launched effect is keyed on the
                        // current animated color, so a new color value restarts it.
                        boolean effectChanged = engine.changed(activity) | engine.changedInstance(animated);
                        Object effect = engine.rememberedValue();
                        if (effectChanged || effect == emptyMarker) {
                            effect = new BarColorEffect(activity, animated, null);
                            engine.updateRememberedValue(effect);
                        }
                        ScreenComposables.launchedEffect(engine, (Lambda2) effect, animatedColor);
                        // Screen state, bitmap and both colors are read from the activity's state
                        // holders on each pass, so changes in them reach the screen below.
                        PublishUiState state = activity.uiState();
                        Bitmap bitmap = (Bitmap) activity.bitmapState.getValue();
                        ColorValue foregroundColor = (ColorValue) activity.foregroundColorState.getValue();
                        ColorValue backgroundColor = (ColorValue) activity.backgroundColorState.getValue();
                        // The four action lambdas are remembered one after another, each keyed on
                        // the activity, with indices 0 to 3. Each `rememberedValue` read is
                        // matched with the value stored by the corresponding call on the previous
                        // pass, so changing their order or number would mix up the stored actions.
                        boolean firstChanged = engine.changed(activity);
                        Object firstRemembered = engine.rememberedValue();
                        if (firstChanged || firstRemembered == emptyMarker) {
                            firstRemembered = new PublishActions(activity, 0);
                            engine.updateRememberedValue(firstRemembered);
                        }
                        Lambda0 firstAction = (Lambda0) firstRemembered;
                        boolean secondChanged = engine.changed(activity);
                        Object secondRemembered = engine.rememberedValue();
                        if (secondChanged || secondRemembered == emptyMarker) {
                            secondRemembered = new PublishActions(activity, 1);
                            engine.updateRememberedValue(secondRemembered);
                        }
                        Lambda0 secondAction = (Lambda0) secondRemembered;
                        boolean thirdChanged = engine.changed(activity);
                        Object thirdRemembered = engine.rememberedValue();
                        if (thirdChanged || thirdRemembered == emptyMarker) {
                            thirdRemembered = new PublishActions(activity, 2);
                            engine.updateRememberedValue(thirdRemembered);
                        }
                        Lambda0 thirdAction = (Lambda0) thirdRemembered;
                        boolean fourthChanged = engine.changed(activity);
                        Object fourthRemembered = engine.rememberedValue();
                        if (fourthChanged || fourthRemembered == emptyMarker) {
                            fourthRemembered = new PublishActions(activity, 3);
                            engine.updateRememberedValue(fourthRemembered);
                        }
                        // The four remembered actions go to the screen in index order 0, 1, 2, 3,
                        // together with state, bitmap and the two colors.
                        ScreenComposables.imagePublishScreen(state, bitmap, foregroundColor, backgroundColor, firstAction, secondAction, thirdAction, (Lambda0) fourthRemembered, engine, 24576);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    ListContent content = (ListContent) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    // Renders the list content with flags from `ChangedFlags.update(1)`; the
                    // incoming flags are unused.
                    content.render(composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    DragHandler handler = (DragHandler) this.captured;
                    // Only the packed offset from `p2` reaches the handler; `p1` is not read.
                    handler.onDrag(((OffsetValue) p2).packed);
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    PanelContent content = (PanelContent) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    // Renders the panel content with flags from `ChangedFlags.update(1)`; `p2` is
                    // ignored.
                    content.render(composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    SheetStateHolder sheet = (SheetStateHolder) this.captured;
                    IntSizeValue size = (IntSizeValue) p1;
                    // Builds the sheet's anchors from the measured content size (`p1`) and the
                    // layout constraints (`p2`). Hidden always sits at the maximum height, so it
                    // is always present.
                    float maxHeight = LayoutConstraints.maxHeight(((LayoutConstraints) p2).packed);
                    Map anchors = new LinkedHashMap<>();
                    anchors.put(SheetAnchor.Hidden, maxHeight);
                    // The low 32 bits of the packed size are taken as the content height. For
                    // example, a size packed as width 1080 and height 1200 gives 1200.
                    float height = (int) (size.packed & 0xffffffffL);
                    float half = maxHeight / 2.0F;
                    // PartiallyExpanded is added at half the maximum height only when the content
                    // is taller than that half and partial expansion is not skipped. For example,
                    // maxHeight 2000 with content 1200 gives an anchor at 1000.
                    if (height > half && !sheet.skipPartiallyExpanded) {
                        anchors.put(SheetAnchor.PartiallyExpanded, half);
                    }
                    int heightPx = (int) (size.packed & 0xffffffffL);
                    // Expanded sits at `maxHeight - height`, clamped at 0. For example, 2000 −
                    // 1200 gives 800, and content taller than 2000 gives 0. Zero-height content
                    // gets no Expanded anchor, and in that case only Hidden remains.
                    if (heightPx != 0) {
                        anchors.put(SheetAnchor.Expanded, Math.max(0.0F, maxHeight - heightPx));
                    }
                    DraggableAnchors draggableAnchors = new DraggableAnchors(anchors);
                    // The current anchor is read from the anchored state, before the new anchor
                    // map is applied.
                    SheetAnchor current = (SheetAnchor) sheet.anchoredState.currentValueState.getValue();
                    SheetAnchor target;
                    // keep the current anchor if it still exists, otherwise fall back to a smaller one
                    switch (current) {
                        case Hidden:
                            target = SheetAnchor.Hidden;
                            break;
                        // PartiallyExpanded tries itself, then Expanded, then Hidden. Expanded
                        // tries itself, then Hidden. Hidden is always valid because it is always
                        // in the map.
                        case PartiallyExpanded:
                            target = SheetAnchor.PartiallyExpanded;
                            if (anchors.containsKey(target)) {
                                break;
                            }
                            target = SheetAnchor.Expanded;
                            if (anchors.containsKey(target)) {
                                break;
                            }
                            target = SheetAnchor.Hidden;
                            break;
                        case Expanded:
                            target = SheetAnchor.Expanded;
                            if (anchors.containsKey(target)) {
                                break;
                            }
                            target = SheetAnchor.Hidden;
                            break;
                        default:
                            // Unreachable for the three enum values above; after the error helper,
                            // the branch returns `result`, which is still null.
                            Errors.noWhenBranch();
                            return result;
                    }
                    // Returns the new anchor set paired with the anchor the sheet should settle
                    // on.
                    result = new PairValue(draggableAnchors, target);
                    return result;
                }
            case 20:
                {
                    SnapshotObserverRegistry registry = (SnapshotObserverRegistry) this.captured;
                    Set changes = (Set) p1;
                    // Collects the signals to resume: the visitor may store a list of them here
                    // while it walks the observed sets.
                    ObjectHolder pending = new ObjectHolder();
                    synchronized (registry.lock) {
                        // The whole walk and the resumes below run while holding the registry
                        // lock.
                        ReadableObjectSet observers = registry.observedSets;
                        ObserverVisitor visitor = new ObserverVisitor(changes, 13, registry, pending);
                        Object[] elements = observers.elements;
                        long[] metadata = observers.metadata;
                        // The metadata array holds one long per group of eight slot bytes, so
                        // `metadata.length - 2` is the index of the last group that is walked. An
                        // array of length 1 or less gives a negative value and no walk.
                        int lastIndex = metadata.length - 2;
                        // walk the occupied slots of the set's metadata groups
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // For each byte, the high bit of the masked value is set when the
                                // byte has bit 7 set and bit 0 clear, which is the case for every
                                // byte 128 or above with an even value. When all eight bytes
                                // match, the value equals 0x8080808080808080, and the group is
                                // skipped. Otherwise at least one byte is below 128.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 slots for every group before the last and 7 for the
                                    // last group. For example, group 0 with lastIndex 3 gives 8 −
                                    // 0 = 8, and group 3 gives 8 − 1 = 7.
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A low byte below 128 marks an occupied slot. The element
                                        // index is `group * 8 + slot`, and the word is shifted
                                        // right by 8 so the next slot's byte comes into the low
                                        // position.
                                        if ((word & 0xffL) < 128L) {
                                            visitor.invoke(elements[(group << 3) + slot]);
                                        }
                                        word >>= 8;
                                    }
                                    // A group processed with fewer than 8 slots is the last one,
                                    // so the walk ends there.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Each signal the visitor collected is resumed with Unit, in list order.
                        // The loop uses the shared counter `i`, which starts at 0.
                        List signals = (List) pending.element;
                        if (signals != null) {
                            int count = signals.size();
                            for (; i < count; i++) {
                                ((PendingSignal) signals.get(i)).resume(UnitValue.INSTANCE);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    RowContent content = (RowContent) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    // Renders the row content with flags from `ChangedFlags.update(1)`.
                    content.render(composer, ChangedFlags.update(1));
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    RecomposerCore recomposer = (RecomposerCore) this.captured;
                    Set changes = (Set) p1;
                    // Changes are recorded only while the recomposer's phase compares at or above
                    // Idle. In lower phases the set is ignored and nothing is resumed.
                    synchronized (recomposer.stateLock) {
                        if (((RecomposerPhase) recomposer.phase.getValue()).compareTo(RecomposerPhase.Idle) >= 0) {
                            WritableObjectSet pendingChanges = recomposer.pendingChanges;
                            // Sets backed by the scatter-set wrapper are walked slot by slot over
                            // their metadata, using the same group and slot arithmetic as case 20.
                            // Any other Set is iterated normally. Both paths apply the same
                            // filter.
                            if (changes instanceof ScatterSetWrapper) {
                                WritableObjectSet wrapped = ((ScatterSetWrapper) changes).set;
                                Object[] elements = wrapped.elements;
                                long[] metadata = wrapped.metadata;
                                int lastIndex = metadata.length - 2;
                                // walk the occupied slots of the set's metadata groups
                                if (lastIndex >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            int count = 8 - (~(group - lastIndex) >>> 31);
                                            for (int slot = 0; slot < count; slot++) {
                                                if ((word & 0xffL) < 128L) {
                                                    Object changed = elements[(group << 3) + slot];
                                                    // State-record holders are recorded only when
                                                    // `isReadIn(1)` is true. Every other kind of object
                                                    // is recorded unconditionally.
                                                    if (!(changed instanceof StateRecordHolder) || ((StateRecordHolder) changed).isReadIn(1)) {
                                                        pendingChanges.add(changed);
                                                    }
                                                }
                                                word >>= 8;
                                            }
                                            if (count != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                for (Object changed : changes) {
                                    if (changed instanceof StateRecordHolder && !((StateRecordHolder) changed).isReadIn(1)) {
                                        continue;
                                    }
                                    pendingChanges.add(changed);
                                }
                            }
                            // The next work item is fetched while still holding the lock, but it
                            // is resumed only after the lock is released.
                            result = recomposer.nextWorkLocked();
                        }
                    }
                    if (result != null) {
                        // The resume value is Unit wrapped by the result-box constructor before it
                        // is passed to `resumeWith`.
                        Object value = ResultBox.constructor_impl(UnitValue.INSTANCE);
                        ((ResumableTask) result).resumeWith(value);
                    }
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    // Used as a fold step over the elements of an emission context. `p1` is the
                    // running count, `p2` the next element, and the returned Integer is the next
                    // count.
                    SafeCollectorState collector = (SafeCollectorState) this.captured;
                    int count = (Integer) p1;
                    ContextElement element = (ContextElement) p2;
                    // Each element is compared with the element stored under the same key in the
                    // collector's context.
                    ContextKey key = element.getKey();
                    ContextElement collectElement = collector.collectContext.get(key);
                    // For the job key, the emitting job must trace back to the collecting job.
                    // Scoped coroutines are skipped by following each one's parent handle, read
                    // with a volatile Unsafe load.
                    if (key == MarkerSymbol.jobKey) {
                        JobHandle collectJob = (JobHandle) collectElement;
                        JobHandle emitJob = (JobHandle) element;
                        // climb past scoped coroutines to the job that really emits
                        while (emitJob != null) {
                            // The climb stops at the collecting job or at the first job that is
                            // not a scoped coroutine. A scoped coroutine with no parent handle
                            // ends the climb with a null job.
                            if (emitJob == collectJob || !(emitJob instanceof ScopedCoroutine)) {
                                result = emitJob;
                                break;
                            }
                            ScopedCoroutine scoped = (ScopedCoroutine) emitJob;
                            ChildHandle parentHandle = (ChildHandle) UnsafeAccess.UNSAFE.getObjectVolatile(scoped, JobOffsets.parentHandleOffset);
                            if (parentHandle != null) {
                                emitJob = parentHandle.getParent();
                                continue;
                            }
                            emitJob = null;
                        }
                        // A climb that ends on any job other than the collecting one throws the
                        // flow-invariant IllegalStateException, which names both jobs.
                        if (result != collectJob) {
                            String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString();
                            throw new IllegalStateException(message);
                        }
                        // A matching job adds 1 only when the collecting job is non-null. With
                        // both jobs null, the count is returned unchanged.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        // Any other key whose element differs from the collector's sets the count
                        // to Integer.MIN_VALUE. An identical element adds 1. For example, a count
                        // of 2 becomes 3 for an element that matches.
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
            case 24:
                {
                    LongHolder holder = (LongHolder) this.captured;
                    PointerChange change = (PointerChange) p1;
                    OffsetValue offset = (OffsetValue) p2;
                    // Consumes the pointer change and keeps only the packed offset in the holder,
                    // overwriting the previous one.
                    change.consume();
                    holder.element = offset.packed;
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    DerivedObserver observer = (DerivedObserver) this.captured;
                    Set changes = (Set) p1;
                    // Finds under the observer's lock whether any watched object appears in the
                    // changed set. A match stores the observer's signal, which is resumed only
                    // after the lock is released.
                    synchronized (observer.lock) {
                        WritableObjectSet tracked = observer.trackedSet;
                        // Without a tracked set, the observer's dependency collection is checked
                        // against the changes in one `containsAny` call.
                        if (tracked == null) {
                            Iterable iterable = (Iterable) changes;
                            if (CollectionUtils.containsAny(observer.dependencies, iterable)) {
                                signal = observer.signal;
                                result = signal;
                            }
                        } else {
                            Object[] elements = tracked.elements;
                            long[] metadata = tracked.metadata;
                            int lastIndex = metadata.length - 2;
                            // walk the occupied slots of the set's metadata groups
                            if (lastIndex >= 0) {
                                int group = 0;
                                found: while (true) {
                                    long word = metadata[group];
                                    // Uses the same group and slot arithmetic as case 20. The
                                    // labeled break stops at the first tracked element found in
                                    // the changes, so the signal is taken at most once.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(group - lastIndex) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            if ((word & 0xffL) < 128L && changes.contains(elements[(group << 3) + slot])) {
                                                signal = observer.signal;
                                                result = signal;
                                                break found;
                                            }
                                            word >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        }
                    }
                    // `result` and `signal` are set together, so a non-null result means there is
                    // a signal to resume.
                    if (result != null) {
                        signal.resume(UnitValue.INSTANCE);
                    }
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    ApplyNotifier notifier = (ApplyNotifier) this.captured;
                    Set changes = (Set) p1;
                    // Pending changes grow from null to one Set, then to a List of Sets. Each
                    // stage wraps the previous value together with the new set.
                    AtomicReference pending = notifier.pendingChanges;
                    // merge the new changes into the pending ones without locking
                    retry: while (true) {
                        Object current = pending.get();
                        Collection updated;
                        // With nothing pending the new set is stored as is. One pending Set
                        // becomes a two-element list. An existing List gets the new set appended.
                        if (current == null) {
                            updated = (Collection) changes;
                        } else if (current instanceof Set) {
                            updated = SetUtils.listOf(new Set[]{(Set) current, changes});
                        } else {
                            // Any other pending value is reported as an unexpected notification
                            // before the failure helper runs. The branch then returns `result`,
                            // which is still null.
                            if (!(current instanceof List)) {
                                ComposeErrors.report("Unexpected notification");
                                Failures.unreachable();
                                return result;
                            }
                            updated = CollectionUtils.plus((Collection) current, SetUtils.listOfOne(changes));
                        }
                        // A failed compare-and-set retries with the same `updated` only while the
                        // reference still holds `current`. If another thread replaced it, the
                        // outer loop restarts and rebuilds `updated` from the new value, so no
                        // change set is lost.
                        while (!pending.compareAndSet(current, updated)) {
                            if (pending.get() != current) {
                                continue retry;
                            }
                        }
                        // After a successful swap, an apply task is handed to the scheduler only
                        // when `shouldSchedule` approves.
                        if (notifier.shouldSchedule()) {
                            notifier.scheduler.invoke(new ApplyTask(notifier, 6));
                        }
                        result = UnitValue.INSTANCE;
                        return result;
                    }
                }
            case 27:
                {
                    // Searches `p1` from index `p2` for the first character that appears in the
                    // captured array; the `false` argument is passed to `indexOfAny` as is.
                    char[] chars = (char[]) this.captured;
                    CharSequence sequence = (CharSequence) p1;
                    int start = (Integer) p2;
                    int index = TextSearch.indexOfAny(sequence, chars, start, false);
                    // A hit returns the pair (index, 1), because every match is exactly one
                    // character. For example, chars {',', ';'} searched in "a;b" from 0 give (1,
                    // 1). No match returns null.
                    if (index >= 0) {
                        Integer position = index;
                        Integer length = 1;
                        result = new PairValue(position, length);
                    }
                    return result;
                }
            case 28:
                {
                    TextClassification classification = (TextClassification) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    // The label is read inside a replace group that is closed before returning. A
                    // null label passes through `String.valueOf`, which turns it into the string
                    // "null".
                    engine.startReplaceGroup(950061013);
                    String label = String.valueOf(classification.getLabel());
                    engine.end(false);
                    return label;
                }
            default:
                {
                    RemoteAction action = (RemoteAction) this.captured;
                    ComposerApi composer = (ComposerApi) p1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    // The default branch covers every `kind` outside 0 to 28. It reads the
                    // action's title inside a replace group and converts the title to a String.
                    engine.startReplaceGroup(-1376593684);
                    String title = action.getTitle().toString();
                    engine.end(false);
                    return title;
                }
        }
    }

    /**
     * Second constructor, taking the captured object first. It fills the same two fields as the
     * other constructor.
     */
    public DispatchingLambda2(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
