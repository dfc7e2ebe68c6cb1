/*
 * Packs many unrelated one-argument callbacks into one Func1. Each instance holds a target object
 * and an integer kind, and invoke casts the target and the argument to the types that kind
 * expects, then runs the matching branch. The branches cover edit-command debug text, placement of
 * an express ad view, drag scrolling for list, grid and staggered layouts, drawing helpers,
 * connection cleanup, and screen actions such as opening a news page or closing a publish screen.
 * Many branches return the shared unit value; others return a computed object, a looked-up item or
 * the consumed scroll distance. A kind paired with the wrong target type fails with
 * ClassCastException at the first cast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;
import com.telnovan.huangmei.ui.focus.FocusSpecialActivity;
import com.telnovan.huangmei.ui.focus.FocusSpecialYfyActivity;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;
import com.telnovan.huangmei.ui.mscore.MScoreActivity;
import com.telnovan.huangmei.ui.user.LoginActivity;
import com.telnovan.huangmei.ui.web.WebActivity;

import java.util.List;

import okio.ForwardingFileSystem;
import okio.Path;

public final class DispatchingCallback implements Func1 {
    /**
     * Picks the branch that invoke runs. Any value without its own case falls to the default
     * branch, which treats the target as an IndexedLookup.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, cast to a kind-specific type inside invoke. It is set only
     * by the constructors.
     */
    public final Object target;

    /**
     * Fixes kind to 0, so invoke formats edit commands and marks the one equal to current. The
     * processor argument is accepted but not stored.
     */
    public DispatchingCallback(EditCommand current, EditProcessor processor) {
        kind = 0;
        this.target = current;
    }

    /**
     * Locals declared before the switch are shared by several branches. index and foundIndex drive
     * the vector scans, result and the layout-info slots carry a chosen object, consumed starts at
     * zero so a blocked scroll reports nothing, and fallback is what case 22 returns.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        int foundIndex = -1;
        int index = 0;
        float consumed = 0.0F;
        boolean fallback = true;
        StaggeredLayoutInfo staggeredInfo = null;
        GridLayoutInfo gridInfo = null;
        ListLayoutInfo listInfo = null;
        ViewGroup parentGroup = null;
        Object result = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    EditCommand current = (EditCommand) target;
                    EditCommand command = (EditCommand) arg;
                    // The current command gets " > " and every other command gets three spaces, so
                    // a list of these lines stays aligned in one column.
                    String prefix = current == command ? " > " : "   ";
                    int length;
                    int cursor;
                    String head;
                    String description;
                    // Commit and composing commands report only the text length and the cursor,
                    // never the text itself, by passing the head, separator and ")" to
                    // TextHelpers.formatTwoInts.
                    if (command instanceof CommitTextCommand) {
                        CommitTextCommand commit = (CommitTextCommand) command;
                        length = commit.annotatedString.text.length();
                        cursor = commit.newCursorPosition;
                        head = "CommitTextCommand(text.length=";
                        description = TextHelpers.formatTwoInts(length, cursor, head, ", newCursorPosition=", ")");
                    } else if (!(command instanceof SetComposingTextCommand)) {
                        if (command instanceof SetComposingRegionCommand) {
                            description = ((SetComposingRegionCommand) command).toString();
                        } else if (command instanceof DeleteSurroundingTextCommand) {
                            description = ((DeleteSurroundingTextCommand) command).toString();
                        } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) {
                            description = ((DeleteSurroundingTextInCodePointsCommand) command).toString();
                        } else if (command instanceof SetSelectionCommand) {
                            description = ((SetSelectionCommand) command).toString();
                        } else if (command instanceof FinishComposingTextCommand) {
                            description = "FinishComposingTextCommand()";
                        } else if (command instanceof DeleteAllCommand) {
                            description = "DeleteAllCommand()";
                        } else {
                            // For any other EditCommand subclass, the simple class name is used;
                            // an anonymous class has none, so the "{anonymous EditCommand}" label
                            // is used instead.
                            String simpleName = ClassRefs.of(command.getClass()).simpleName();
                            description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                        }
                    } else {
                        SetComposingTextCommand composing = (SetComposingTextCommand) command;
                        length = composing.annotatedString.text.length();
                        cursor = composing.newCursorPosition;
                        head = "SetComposingTextCommand(text.length=";
                        description = TextHelpers.formatTwoInts(length, cursor, head, ", newCursorPosition=", ")");
                    }
                    // For example, when current is the SetSelectionCommand being formatted, the
                    // result is " > " followed by that command's toString.
                    return prefix.concat(description);
                }
            case 1:
                FaceAnyActivity.handleResult((FaceAnyActivity) target, (FaceResult) arg);
                return unit;
            case 2:
                {
                    TTNativeExpressAd ad = (TTNativeExpressAd) target;
                    ViewGroup container = (FrameLayout) arg;
                    // Calling getClass on the container serves only as a null check: a null
                    // FrameLayout throws NullPointerException before any view is touched.
                    container.getClass();
                    View expressAdView = ad.getExpressAdView();
                    // The ad view is moved only when it exists and is not already in this
                    // container. If it is already inside, nothing changes, which avoids a needless
                    // remove-and-add.
                    if (expressAdView != null && expressAdView.getParent() != container) {
                        ViewParent parent = expressAdView.getParent();
                        // A view can have only one parent, so it is detached from its current
                        // ViewGroup before being added here. A parent that is not a ViewGroup
                        // leaves result null and skips the removal.
                        if (parent instanceof ViewGroup) {
                            parentGroup = (ViewGroup) parent;
                            result = parentGroup;
                        }
                        if (result != null) {
                            parentGroup.removeView(expressAdView);
                        }
                        container.removeAllViews();
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the ad
                        // spans the container and takes its own height.
                        container.addView(expressAdView, new FrameLayout.LayoutParams(-1, -2));
                    } else if (expressAdView == null) {
                        container.removeAllViews();
                    }
                    return unit;
                }
            case 3:
                {
                    ObjectVector entries = (ObjectVector) target;
                    DisposeEvent event = (DisposeEvent) arg;
                    Object[] items = entries.items;
                    int size = entries.size;
                    // Releases each entry in index order over the first size slots of the backing
                    // array. The dispose event itself is not read.
                    for (; index < size; index++) {
                        ((ReleasableEntry) items[index]).release();
                    }
                    return unit;
                }
            case 4:
                {
                    FocusSpecialActivity activity = (FocusSpecialActivity) target;
                    FocusNews news = (FocusNews) arg;
                    int activityFlag = FocusSpecialActivity.stableFlag;
                    // getClass only rejects a null news item, throwing before the page is opened.
                    news.getClass();
                    int webFlag = WebActivity.stableFlag;
                    // Opens the news url with its title as a web page, then logs the news with
                    // event code 3.
                    WebLauncher.open(activity.ctx, news.url, news.title, null, null, null, 120);
                    ((FocusSpecialViewModel) activity.viewModelLazy.getValue()).getClass();
                    EventTracker.trackNews(news, null, 3);
                    return unit;
                }
            case 5:
                {
                    FocusSpecialYfyActivity activity = (FocusSpecialYfyActivity) target;
                    FocusNews news = (FocusNews) arg;
                    int activityFlag = FocusSpecialYfyActivity.stableFlag;
                    // Null check on news, as in the previous branch.
                    news.getClass();
                    int webFlag = WebActivity.stableFlag;
                    WebLauncher.open(activity.ctx, news.url, news.title, null, null, null, 120);
                    activity.getViewModel().getClass();
                    EventTracker.trackNews(news, null, 3);
                    FocusSpecialYfyViewModel viewModel = activity.getViewModel();
                    String objectId = news.getObjectId();
                    objectId.getClass();
                    viewModel.getClass();
                    viewModel.repository.getClass();
                    KeyValueStore store = PrefStore.instance;
                    // The selected id is written to persistent preferences before the in-memory
                    // state changes.
                    PrefStore.putString(PrefKey.SELECTED_NEWS_ID, objectId);
                    MutableStateHolder uiState = viewModel.uiState;
                    Object expected;
                    FocusYfyUiState state;
                    // Compare-and-set retry loop: it reads the state, flags each item whose id
                    // equals objectId, and publishes a copy holding a fresh mutable list and the
                    // new selected id. If another writer changed uiState in between, compareAndSet
                    // fails and the loop repeats on the newer state.
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        state = (FocusYfyUiState) value;
                        for (FocusNews item : (List<FocusNews>) state.newsList) {
                            // Flags are written on the existing item objects, so exactly the items
                            // whose id matches end up selected, and every other item is cleared.
                            item.selected = ObjectUtils.areEqual(item.getObjectId(), objectId);
                        }
                    } while (!uiState.compareAndSet(expected, FocusYfyUiState.copy(state, ListUtils.toMutableCopy(state.newsList), objectId, null, false, false, false, false, 124)));
                    return unit;
                }
            case 6:
                {
                    TypefaceResolver resolver = (TypefaceResolver) target;
                    TypefaceRequest request = (TypefaceRequest) arg;
                    FontWeightValue weight = request.weight;
                    int style = request.style;
                    int synthesis = request.synthesis;
                    Object cacheKey = request.cacheKey;
                    // Resolves again with an otherwise identical request whose first field is
                    // null. Weight, style, synthesis and cache key are kept, and only the resolved
                    // value is returned.
                    return resolver.resolve(new TypefaceRequest(null, weight, style, synthesis, cacheKey)).value;
                }
            case 7:
                return ForwardingFileSystem.mapResultPath((ForwardingFileSystem) target, (Path) arg);
            case 8:
                {
                    ResumableTask task = (CancellableTask) target;
                    // started is a static flag, so only the first call across all instances of
                    // this branch resumes its task. Later calls return without resuming.
                    if (OneShotGuard.started.compareAndSet(false, true)) {
                        task.resume(unit);
                    }
                    return unit;
                }
            case 9:
                {
                    LayerDrawNode node = (LayerDrawNode) target;
                    DrawingScope scope = (DrawingScope) arg;
                    CanvasHandle canvas = scope.getDrawContext().getCanvas();
                    Func2 drawBlock = node.drawBlock;
                    // The stored draw block, when present, draws onto the current canvas with the
                    // draw context's layer; a null block draws nothing.
                    if (drawBlock != null) {
                        drawBlock.invoke(canvas, (LayerHandle) scope.getDrawContext().layer);
                    }
                    return unit;
                }
            case 10:
                {
                    ValueChangeDispatcher dispatcher = (ValueChangeDispatcher) target;
                    EditValue value = (EditValue) arg;
                    // The dispatcher is updated before the listener runs, so the listener sees the
                    // dispatcher already holding the new value.
                    dispatcher.update(value);
                    Func1 listener = dispatcher.onValueChange;
                    if (listener != null) {
                        listener.invoke(value);
                    }
                    return unit;
                }
            case 12:
                {
                    PicPagerHost host = (PicPagerHost) target;
                    int position = (Integer) arg;
                    // Selects the pager page at the index passed in as arg.
                    host.getPager().selectPage(position);
                    return unit;
                }
            case 13:
                {
                    ImagePublishActivity activity = (ImagePublishActivity) target;
                    boolean success = (Boolean) arg;
                    // The progress indicator is hidden for both outcomes, before success is
                    // checked.
                    activity.hideProgress();
                    if (success) {
                        activity.finish();
                    } else {
                        // On failure the screen stays open and shows a fixed message, but only
                        // when the host context is non-null.
                        HostContext host = ImagePublishActivity.getHostContext(activity);
                        if (host != null) {
                            TextHelpers.showMessage(host, "\u53d1\u5e03\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", HostHelpers.anchorOf(host));
                        }
                    }
                    return unit;
                }
            case 14:
                {
                    IndicatorLineNode node = (IndicatorLineNode) target;
                    DrawCacheScope cacheScope = (DrawCacheScope) arg;
                    // The line width is stored in dp and converted with the density. For example,
                    // 2 dp at density 2.5 gives 5 px.
                    float lineWidth = ((DpValue) node.widthState.read()).value;
                    float linePx = cacheScope.getDensity() * lineWidth;
                    PathWrapper outlinePath = PathFactory.create();
                    ShapeSpec shape = node.shape;
                    // A node without its own shape uses the default shape from the theme held in
                    // the node's local values.
                    ComposerHelper outline = (shape == null ? ShapeResolver.resolveShape((ShapeTheme) NodeLocals.currentValueOf(node, ShapeResolver.LOCAL_KEY), ShapeKey.DEFAULT) : shape)
                            .createOutline(cacheScope.cacheParams.getSize(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                    // Each outline kind is turned into path geometry. Any other outline is
                    // reported through Failures.noMatchingBranch, and the branch then returns
                    // null.
                    if (outline instanceof RectOutline) {
                        PathWrapper.addRect(outlinePath, ((RectOutline) outline).rect);
                    } else if (outline instanceof RoundedOutline) {
                        PathWrapper.addRoundRect(outlinePath, ((RoundedOutline) outline).roundRect);
                    } else {
                        if (!(outline instanceof PathOutline)) {
                            Failures.noMatchingBranch();
                            return result;
                        }
                        PathWrapper.addPath(outlinePath, ((PathOutline) outline).path);
                    }
                    PathWrapper bottomBand = PathFactory.create();
                    // The packed size holds the width in its high 32 bits and the height in its
                    // low 32 bits. The band spans the full width and the bottom linePx of the
                    // height: a 100 by 40 area with linePx 5 gives the rectangle (0, 35, 100, 40).
                    PathWrapper.addRect(bottomBand,
                            new RectBounds(0.0F, Float.intBitsToFloat((int) (cacheScope.cacheParams.getSize() & 0xffffffffL)) - linePx,
                            Float.intBitsToFloat((int) (cacheScope.cacheParams.getSize() >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & cacheScope.cacheParams.getSize()))));
                    PathWrapper clippedPath = PathFactory.create();
                    // Combines the bottom band with the shape outline into a new path using
                    // operation code 1. Both source paths are left untouched.
                    clippedPath.op(bottomBand, outlinePath, 1);
                    // Registers a deferred draw that uses the combined path, to run together with
                    // the node's content.
                    result = cacheScope.onDrawWithContent(new DeferredDraw(clippedPath, 26, node));
                    return result;
                }
            case 15:
                {
                    ConnectionRegistry registry = (ConnectionRegistry) target;
                    PendingConnection pending = (PendingConnection) arg;
                    ClosableConnection connection = pending.connection;
                    // Closes and clears the connection first, so the pending entry no longer holds
                    // it after it leaves the registry.
                    if (connection != null) {
                        connection.closeConnection();
                        pending.connection = null;
                    }
                    ObjectVector entries = registry.entries;
                    Object[] items = entries.items;
                    int size = entries.size;
                    for (; index < size; index++) {
                        // Only the first entry equal to pending is removed; later duplicates stay
                        // in the vector.
                        if (ObjectUtils.areEqual((ConnectionEntry) items[index], pending)) {
                            foundIndex = index;
                            break;
                        }
                    }
                    if (foundIndex >= 0) {
                        entries.removeAt(foundIndex);
                    }
                    // onEmpty runs whenever the vector is empty after this step, including when
                    // nothing was found to remove.
                    if (entries.size == 0) {
                        registry.onEmpty.invoke();
                    }
                    return unit;
                }
            case 16:
                return ((IndexedProvider) target).getItem((Integer) arg);
            case 17:
                {
                    ListScrollState state = (ListScrollState) target;
                    // The delta's sign is flipped here and flipped back on return. A positive
                    // flipped distance needs backward room, and a negative one needs forward room;
                    // otherwise nothing is consumed and zero is returned.
                    float distance = -(Float) arg;
                    if ((!(distance < 0.0F) || state.canScrollForward()) && (!(distance > 0.0F) || state.canScrollBackward())) {
                        // A new drag should start with no leftover scroll. Leftover beyond half a
                        // pixel is reported as an error, but the code continues.
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            Preconditions.reportError("entered drag with non-zero pending scroll");
                        }
                        // Sub-pixel amounts build up in scrollToBeConsumed until they exceed 0.5.
                        // Only then is a shift tried, with the total rounded to whole pixels.
                        if (Math.abs(state.scrollToBeConsumed += distance) > 0.5F) {
                            float pending = state.scrollToBeConsumed;
                            int delta = Rounding.roundToInt(pending);
                            // First tries to shift the current layout in place by the rounded
                            // delta. A non-null result is accepted only if any approach layout can
                            // also be shifted; otherwise result stays null.
                            ListLayoutInfo shifted = ((ListLayoutInfo) state.layoutInfoState.getValue()).copyWithScrollDelta(delta, !state.hasLookaheadOccurred);
                            if (shifted != null) {
                                ListLayoutInfo approach = state.approachLayoutInfo;
                                if (approach != null) {
                                    ListLayoutInfo shiftedApproach = approach.copyWithScrollDelta(delta, true);
                                    if (shiftedApproach != null) {
                                        state.approachLayoutInfo = shiftedApproach;
                                        listInfo = shifted;
                                        result = listInfo;
                                    }
                                } else {
                                    listInfo = shifted;
                                    result = listInfo;
                                }
                            } else {
                                listInfo = shifted;
                                result = listInfo;
                            }
                            // When the shift succeeds, the shifted layout is applied and placement
                            // is invalidated; when it fails, a full remeasure is forced. Either
                            // way, prefetch is told the amount taken, which is the pending value
                            // minus whatever scrollToBeConsumed still holds.
                            if (result != null) {
                                state.applyMeasureResult(listInfo, state.hasLookaheadOccurred, true);
                                Invalidations.invalidate(state.placementScopeInvalidator);
                                state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, listInfo);
                            } else {
                                RemeasureHandle remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, state.getLayoutInfo());
                            }
                        }
                        // Leftover beyond half a pixel is dropped from the reported distance and
                        // cleared. For example, a flipped distance of 10 with 3 left over reports
                        // 7 consumed.
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            distance -= state.scrollToBeConsumed;
                            state.scrollToBeConsumed = 0.0F;
                        }
                        consumed = distance;
                    }
                    // Negates back to the caller's sign convention.
                    return -consumed;
                }
            case 18:
                {
                    ListStateOwner owner = (ListStateOwner) target;
                    EffectScope scope = (EffectScope) arg;
                    // Returns a dispose action tied to the owner, with tag 5. The effect scope is
                    // not used.
                    return new DisposeAction(owner, 5);
                }
            case 19:
                {
                    GridStateOwner owner = (GridStateOwner) target;
                    EffectScope scope = (EffectScope) arg;
                    // Same as the list case, but with tag 7.
                    return new DisposeAction(owner, 7);
                }
            case 20:
                {
                    IndexedContent content = (IndexedContent) target;
                    // Looks up the item at the given index through the content's own cache.
                    return content.lookup((Integer) arg, content.cache);
                }
            case 21:
                {
                    GridScrollState state = (GridScrollState) target;
                    float distance = -(Float) arg;
                    // Same gate and error report as the list branch above.
                    if ((!(distance < 0.0F) || state.canScrollForward()) && (!(distance > 0.0F) || state.canScrollBackward())) {
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            Preconditions.reportError("entered drag with non-zero pending scroll");
                        }
                        // Marks that a drag has started before any shift is attempted, even when
                        // the amount stays under the threshold.
                        state.dragStarted = true;
                        if (Math.abs(state.scrollToBeConsumed += distance) > 0.5F) {
                            float pending = state.scrollToBeConsumed;
                            // Rounds with Math.round, so a pending value of 2.5 becomes 3 and -2.5
                            // becomes -2.
                            int round = Math.round(pending);
                            GridLayoutInfo shifted = ((GridLayoutInfo) state.layoutInfoState.getValue()).copyWithScrollDelta(round, !state.hasLookaheadOccurred);
                            if (shifted != null) {
                                GridLayoutInfo approach = state.approachLayoutInfo;
                                if (approach != null) {
                                    GridLayoutInfo shiftedApproach = approach.copyWithScrollDelta(round, true);
                                    if (shiftedApproach != null) {
                                        state.approachLayoutInfo = shiftedApproach;
                                        gridInfo = shifted;
                                        result = gridInfo;
                                    }
                                } else {
                                    gridInfo = shifted;
                                    result = gridInfo;
                                }
                            } else {
                                gridInfo = shifted;
                                result = gridInfo;
                            }
                            if (result != null) {
                                state.applyMeasureResult(gridInfo, state.hasLookaheadOccurred, true);
                                Invalidations.invalidate(state.placementScopeInvalidator);
                                state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, gridInfo);
                            } else {
                                RemeasureHandle remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, state.getLayoutInfo());
                            }
                        }
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            distance -= state.scrollToBeConsumed;
                            state.scrollToBeConsumed = 0.0F;
                        }
                        consumed = distance;
                    }
                    return -consumed;
                }
            case 22:
                {
                    ValuePredicate predicate = (ValuePredicate) target;
                    // A null predicate accepts everything by returning fallback, which is true.
                    return predicate != null ? predicate.accept(arg) : fallback;
                }
            case 23:
                {
                    ConstantValue value = (ConstantValue) target;
                    ((Integer) arg).getClass();
                    return value;
                }
            case 24:
                {
                    StaggeredScrollState state = (StaggeredScrollState) target;
                    float distance = -(Float) arg;
                    ObservableState layoutState = state.layoutInfoState;
                    // Staggered-grid version of the list scroll branch; layoutState is read once
                    // and reused below.
                    if ((!(distance < 0.0F) || state.canScrollForward()) && (!(distance > 0.0F) || state.canScrollBackward())) {
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            Preconditions.reportError("entered drag with non-zero pending scroll");
                        }
                        if (Math.abs(state.scrollToBeConsumed += distance) > 0.5F) {
                            float pending = state.scrollToBeConsumed;
                            int delta = Rounding.roundToInt(pending);
                            StaggeredLayoutInfo shifted = ((StaggeredLayoutInfo) layoutState.getValue()).copyWithScrollDelta(delta, !state.hasLookaheadOccurred);
                            if (shifted != null) {
                                StaggeredLayoutInfo approach = state.approachLayoutInfo;
                                if (approach != null) {
                                    StaggeredLayoutInfo shiftedApproach = approach.copyWithScrollDelta(delta, true);
                                    if (shiftedApproach != null) {
                                        state.approachLayoutInfo = shiftedApproach;
                                        staggeredInfo = shifted;
                                        result = staggeredInfo;
                                    }
                                } else {
                                    staggeredInfo = shifted;
                                    result = staggeredInfo;
                                }
                            } else {
                                staggeredInfo = shifted;
                                result = staggeredInfo;
                            }
                            if (result != null) {
                                state.applyMeasureResult(staggeredInfo, state.hasLookaheadOccurred, true);
                                Invalidations.invalidate(state.placementScopeInvalidator);
                                state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, staggeredInfo);
                            } else {
                                RemeasureHandle remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                // When the shift fails, prefetch gets the current value of the
                                // layout state rather than a shifted copy.
                                state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, (StaggeredLayoutInfo) layoutState.getValue());
                            }
                        }
                        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                            distance -= state.scrollToBeConsumed;
                            state.scrollToBeConsumed = 0.0F;
                        }
                        consumed = distance;
                    }
                    return -consumed;
                }
            case 25:
                {
                    LoginActivity activity = (LoginActivity) target;
                    Boolean checked = (Boolean) arg;
                    // getClass rejects a null Boolean before the state is written.
                    checked.getClass();
                    activity.checkedState.setValue(checked);
                    return unit;
                }
            case 26:
                {
                    MScoreActivity activity = (MScoreActivity) target;
                    String value = (String) arg;
                    int activityFlag = MScoreActivity.stableFlag;
                    value.getClass();
                    activity.dismissProgress();
                    // Closes the progress indicator, then logs the string argument under the
                    // "not_record" label.
                    EventTracker.trackEvent(activity, value, "not_record");
                    return unit;
                }
            case 27:
                {
                    View view = (CoordinatorLayout) target;
                    ((Context) arg).getClass();
                    ViewParent parent = view.getParent();
                    // Detaches the coordinator view from any ViewGroup parent so it can be
                    // attached again; the Context argument is only checked for null.
                    if (parent instanceof ViewGroup) {
                        parentGroup = (ViewGroup) parent;
                        result = parentGroup;
                    }
                    if (result != null) {
                        parentGroup.removeView(view);
                    }
                    return view;
                }
            case 28:
                {
                    Invalidatable owner = (Invalidatable) target;
                    DrawingScope scope = (DrawingScope) arg;
                    // Triggers the owner's invalidation on each draw call; the drawing scope is
                    // not used.
                    owner.invalidate();
                    return unit;
                }
            default:
                // Every other kind treats the target as an IndexedLookup and returns its entry for
                // the given index.
                return ((IndexedLookup) target).get((Integer) arg);
        }
    }

    public DispatchingCallback(Object instance, int kind) {
        this.kind = kind;
        target = instance;
    }
}
