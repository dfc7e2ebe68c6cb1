/*
 * Packs a set of small Compose and coroutine callbacks into one three-argument function object:
 * the kind field picks a switch branch at call time, and the target field holds the captured
 * object that the branch casts to its own type. The UI branches (artist header, quote card,
 * organization row, PIN hint and two item-scope delegations) share one pattern. They test the
 * changed-flags integer, then either emit layout nodes into the Composer or call skipToGroupEnd.
 * The other branches pass a throwable to a handler, release a mutex, dispose an effect handle, or
 * apply a text selection range. Others forward a pointer position, build remembered pointer-input
 * or selection modifiers, or measure a slider and publish a first-baseline alignment line. Each
 * branch reads obj, obj2 and obj3 differently, so callers must pass arguments that match the kind
 * given to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Knowledge;
import com.telnovan.huangmei.data.model.Organization;

import java.util.Collections;
import java.util.Map;

/**
 * Fields are final, so each instance is fixed to one branch. Any number without its own case,
 * including 5 and anything above 13, reaches the default FrameLayout branch.
 */
public final class ComposableBlocks implements ComposeFunction {
    /**
     * Chooses the switch branch in invoke and is set once by a constructor.
     */
    public final int kind;
    /**
     * Captured object that the chosen branch casts, such as an Artist, Knowledge, handler, Mutex
     * or FrameLayout. If kind and target do not match, the cast throws a ClassCastException.
     */
    public final Object target;

    /**
     * Shortcut for the mutex-release callback: it fixes kind to 7 so that invoke clears the owner
     * and unlocks target. The marker argument is not stored.
     */
    public ComposableBlocks(Mutex target, Marker marker) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * The three arguments mean different things per kind: a scope, the composer and the changed
     * flags for composable branches; a throwable, a value and a coroutine context for completion
     * handlers; two offsets and a flag for case 3. Cases 3, 6, 12 and 13 return a Boolean, a
     * Modifier, a layout result and a Modifier; the rest return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        ModifierFactory modifierFactory = ModifierFactory.instance;
        // Sentinel that rememberedValue returns when its slot is still empty; cases 6 and 13
        // compare against it to decide whether to build a new value.
        EmptyMarker2 empty = ComposerKt.empty;
        // Passed to createNode each time a branch inserts a new layout node.
        CornerSize cornerSize = Dimensions2.cornerSize;
        Alignment alignment = Alignment.companion;
        // Flag value that case 10 ORs in when its callback argument is the same instance as last
        // time.
        int notChanged = 2;
        Unit unit = Unit.instance;
        // Used by case 8 as the result when its bitmask test fails.
        boolean fallback = false;
        Object target = this.target;

        switch (kind) {
            case 0:
                {
                    // Artist header: a 120-high image area with a gradient overlay, and the
                    // artist's name over it. A null artist is tolerated and produces the logo with
                    // an empty name.
                    Artist artist = (Artist) target;
                    Scope scope = (Scope) obj;
                    ComposeScope composeScope = (ComposeScope) obj2;
                    int bitmask = (Integer) obj3;
                    scope.getClass();
                    // Skip test on the changed flags, false only when bit 4 is set and bit 0 is
                    // clear. For example, 16 & 0x11 = 16 gives false, while 17 & 0x11 = 17 gives
                    // true; shouldExecute also receives bit 0.
                    boolean active = (bitmask & 0x11) != 16;
                    Composer composer = (Composer) composeScope;
                    // When shouldExecute returns false, skipToGroupEnd is called instead of
                    // emitting the nodes again.
                    if (composer.shouldExecute(bitmask & 1, active)) {
                        ColorProvider colorProvider = LayoutUtils.colorProvider;
                        BoxAlignment surface = Theme.surface;
                        MeasurePolicy measurePolicy = IconLayout.measure(surface, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        SavedState savedState = composer.currentCompositionLocalScope();
                        Modifier modifier = ResultKt.materialize(composer, colorProvider);
                        PaddingDefaults.instance.getClass();
                        // Node pattern repeated in this class: create a node on first insertion,
                        // otherwise reuse the existing one. Then write the measure policy,
                        // composition-local scope, compound key hash and materialized modifier
                        // into it. Each such node is later closed by an endGroup(true).
                        composer.beginNode();
                        if (composer.inserting) {
                            composer.createNode(cornerSize);
                        } else {
                            composer.useNode();
                        }
                        ItemKeyFactory policyKey = Theme.policyKey;
                        ComposerHelper.set(composer, policyKey, measurePolicy);
                        ItemKeyFactory densityKey = Theme.densityKey;
                        ComposerHelper.set(composer, densityKey, savedState);
                        ItemKeyFactory hashKey = Theme.hashKey;
                        ComposerHelper.set(composer, hashKey, (Object) hashCode);
                        ComposerHelper.markEnd(composer);
                        ItemKeyFactory modifierKey = Theme.modifierKey;
                        ComposerHelper.set(composer, modifierKey, modifier);
                        // Inner box aligned to contentAlignment, 120 high and full width, holding
                        // the image or logo plus the gradient; it is closed before the name text
                        // is emitted.
                        Modifier modifier2 = modifierFactory.align(alignment, Theme.contentAlignment);
                        Modifier modifier3 = LayoutUtils.height(modifier2, 120.0f).then(LayoutUtils.fillWidth);
                        MeasurePolicy measurePolicy1 = IconLayout.measure(surface, false);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        SavedState savedState2 = composer.currentCompositionLocalScope();
                        Modifier modifier4 = ResultKt.materialize(composer, modifier3);
                        composer.beginNode();
                        if (composer.inserting) {
                            composer.createNode(cornerSize);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, policyKey, measurePolicy1);
                        ComposerHelper.set(composer, densityKey, savedState2);
                        CompositeKeys.bindPair(hashCode2, composer, hashKey, composer);
                        ComposerHelper.set(composer, modifierKey, modifier4);
                        // Banner resolution: null becomes empty, and a blank banner is replaced by
                        // the avatar, which is also null-to-empty. So a banner of "  " with avatar
                        // "a.jpg" loads "a.jpg", while a null banner and null avatar leave an
                        // empty string and take the logo path.
                        String banner = artist != null ? artist.banner : null;
                        if (banner == null) {
                            banner = "";
                        }
                        // Fall back to the avatar when there is no usable banner
                        if (StringUtils.isBlank(banner)) {
                            banner = artist != null ? artist.avatar : null;
                            if (banner == null) {
                                banner = "";
                            }
                        }
                        // Each path opens its own keyed group and closes it before the gradient,
                        // so the group structure stays balanced whichever path runs.
                        if (banner.length() == 0) {
                            composer.startGroup(1142800115);
                            // Logo painter, used only when neither banner nor avatar gives a
                            // non-empty string.
                            Resources resources = ActivityScopeProvider.painterResource(R$drawable.logo, 0, composer);
                            Modifier modifier5 = modifierFactory.align(LayoutUtils.width(alignment, 40.0f), Theme.topStartAlignment);
                            // The logo is 40 wide, pinned to the top start, and shifted 10 to the
                            // left.
                            Modifier offset = ComposableLambdaKt.offset(modifier5, -10.0f, 0.0f);
                            AudioComposeUtils.drawIconButton(resources, null, offset, null, null, 0.0f, null, composer, 56, 120);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1143212167);
                            // The artist name, or null, is passed along with the banner URL.
                            ImageContent.load(banner, colorProvider, artist != null ? artist.getName() : null, null, false, false, null, 0, 0, null, composer, 48, 1016);
                            composer.endGroup(false);
                        }
                        // Box emitted after the image and filled with a two-stop gradient that
                        // ends at the surface colour.
                        ColorValue[] colorsArray = new ColorValue[2];
                        colorsArray[0] = new ColorValue(ContextRunner.colorOf(268435455));
                        colorsArray[1] = new ColorValue(ColorValue.surfaceColor);
                        IconLayout.box(ComposerHelper.brushBackground(colorProvider, BrushFactory.gradient(CollectionUtils.listOf(colorsArray))), composer, 6);
                        // Closes the inner 120-high box, so the name text below goes into the
                        // outer box.
                        composer.endGroup(true);
                        // A null artist or null name becomes an empty string, drawn at the start
                        // alignment of the outer box.
                        String name = artist != null ? artist.getName() : null;
                        String str = name == null ? "" : name;
                        Modifier modifier6 = modifierFactory.align(alignment, Theme.startAlignment);
                        Modifier modifier7 = Checks.padding(modifier6, 0.0f, 0.0f, 20.0f, 0.0f, 11);
                        TextAlignment textAlignment = TextAlignment.start;
                        TextComposables.Text(str, modifier7, 0L, 0L, null, textAlignment, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262076);
                        // Closes the outer box opened at the start of this branch.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Quote card for a Knowledge item: the image fills the box. When content text
                    // exists, a translucent overlay and a column of opening quote, text and
                    // closing quote are drawn over it.
                    Knowledge knowledge = (Knowledge) target;
                    Scope scope2 = (Scope) obj;
                    ComposeScope composeScope2 = (ComposeScope) obj2;
                    int bitmask2 = (Integer) obj3;
                    scope2.getClass();
                    // Same flag test as case 0.
                    boolean active = (bitmask2 & 0x11) != 16;
                    Composer composer = (Composer) composeScope2;
                    if (composer.shouldExecute(bitmask2 & 1, active)) {
                        ColorProvider colorProvider = LayoutUtils.colorProvider;
                        BoxAlignment surface = Theme.surface;
                        MeasurePolicy measurePolicy = IconLayout.measure(surface, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        SavedState savedState = composer.currentCompositionLocalScope();
                        Modifier modifier = ResultKt.materialize(composer, colorProvider);
                        PaddingDefaults.instance.getClass();
                        composer.beginNode();
                        if (composer.inserting) {
                            composer.createNode(cornerSize);
                        } else {
                            composer.useNode();
                        }
                        ItemKeyFactory policyKey = Theme.policyKey;
                        ComposerHelper.set(composer, policyKey, measurePolicy);
                        ItemKeyFactory densityKey = Theme.densityKey;
                        ComposerHelper.set(composer, densityKey, savedState);
                        ItemKeyFactory hashKey = Theme.hashKey;
                        ComposerHelper.set(composer, hashKey, (Object) hashCode);
                        ComposerHelper.markEnd(composer);
                        ItemKeyFactory modifierKey = Theme.modifierKey;
                        ComposerHelper.set(composer, modifierKey, modifier);
                        String image = knowledge != null ? knowledge.getImage() : null;
                        // The image is loaded even when knowledge or its image is null; the null
                        // is passed straight to ImageContent.load.
                        ImageContent.load(image, colorProvider, null, null, false, false, null, 0, 0, null, composer, 48, 1020);
                        String text = "";
                        String content = knowledge != null ? knowledge.getContent() : null;
                        if (content != null) {
                            text = content;
                        }
                        // The overlay appears only for non-empty content, and null content counts
                        // as empty.
                        if (text.length() > 0) {
                            composer.startGroup(-637259901);
                            int bgColor = R.color.background_50_transparent_black;
                            long colorLong = ColorResources.colorResource(composer, bgColor);
                            // Full-size box tinted with the half-transparent black colour
                            // resource, emitted after the image and before the text column.
                            Modifier modifier3 = ComposerHelper.background(colorProvider, colorLong, ColorResources.defaultShape);
                            IconLayout.box(modifier3, composer, 0);
                            Modifier modifier4 = modifierFactory.align(alignment, Theme.topStartAlignment);
                            // Column policy remembered for the stacked opening quote, text and
                            // closing quote.
                            RememberedState rememberedState = RememberUtils.rememberBox(ComposeSupport.columnPolicy, Theme.titleStyle, composer, 48);
                            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                            SavedState savedState2 = composer.currentCompositionLocalScope();
                            Modifier modifier5 = ResultKt.materialize(composer, modifier4);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.createNode(cornerSize);
                            } else {
                                composer.useNode();
                            }
                            ComposerHelper.set(composer, policyKey, rememberedState);
                            ComposerHelper.set(composer, densityKey, savedState2);
                            CompositeKeys.bindPair(hashCode2, composer, hashKey, composer);
                            ComposerHelper.set(composer, modifierKey, modifier5);
                            Resources resources = ActivityScopeProvider.painterResource(R$drawable.ic_quotes_0, 0, composer);
                            Modifier modifier6 = LayoutUtils.width(Checks.size(alignment, 30.0f), 40.0f);
                            int grayColor = R.color.gray_light;
                            long colorLong2 = ColorResources.colorResource(composer, grayColor);
                            AudioComposeUtils.drawIconButton(resources, null, modifier6, null, null, 0.0f, new TintFilter(colorLong2, 5), composer, 440, 56);
                            Modifier modifier7 = Checks.paddingValues(alignment, 50.0f, 0.0f, 2);
                            long textColor = ColorValue.surfaceColor;
                            Modifier modifier8 = modifier7;

                            // Text size 21 with line height 25.2, which is 1.2 times the size, in
                            // the surface colour.
                            TextStyle textStyle = new TextStyle(0L, ContextRunner.textSize(21), null, 0L, 0, ContextRunner.textLineHeight(25.2d), null, new LineHeightStyle(LineHeightAlignment.defaultAlignment, 0, 0), 15597565);
                            TextComposables.Text(text, modifier8, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 432, 0, 131064);
                            Resources resources2 = ActivityScopeProvider.painterResource(R$drawable.ic_quotes_1, 0, composer);
                            HorizontalAlignment accent = Theme.accent;
                            // Closing quote icon, aligned with the accent horizontal alignment and
                            // given the same 30 by 40 size and gray tint as the opening icon.
                            Modifier modifier9 = LayoutUtils.width(Checks.size(new ColorPainter(accent), 30.0f), 40.0f);
                            int grayLight = R.color.gray_light;
                            long colorLong3 = ColorResources.colorResource(composer, grayLight);
                            AudioComposeUtils.drawIconButton(resources2, null, modifier9, null, null, 0.0f, new TintFilter(colorLong3, 5), composer, 56, 56);
                            // Closes the column node; the endGroup(false) after the if closes
                            // whichever keyed group this branch opened.
                            composer.endGroup(true);
                        } else {
                            // Empty group with its own key, so the shared endGroup(false) below
                            // stays balanced when there is no content.
                            composer.startGroup(-639290091);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Completion handler that passes whatever throwable arrives, null included, to
                    // the handler. The value in obj2 and the coroutine context are ignored.
                    ThrowableHandler handler = (ThrowableHandler) target;
                    Throwable throwable = (Throwable) obj;
                    CoroutineContext coroutineContext = (CoroutineContext) obj3;
                    handler.invoke(throwable);
                    return unit;
                }
            case 3:
                {
                    // Applies a requested selection range and returns whether it was accepted. It
                    // returns false when the handler is disabled, when the range equals the
                    // current one, or when the range falls outside the text.
                    TextSelectionHandler handler = (TextSelectionHandler) target;
                    int originalStart = (Integer) obj;
                    int originalEnd = (Integer) obj2;
                    boolean relativeToOriginal = (Boolean) obj3;

                    // Offsets are used as given when relativeToOriginal is true; otherwise they
                    // are mapped back through offsetMap.transformedToOriginal.
                    int start = relativeToOriginal ? originalStart : handler.offsetMap.transformedToOriginal(originalStart);
                    int end = relativeToOriginal ? originalEnd : handler.offsetMap.transformedToOriginal(originalEnd);

                    boolean result = false;
                    if (handler.enabled) {
                        // The current selection packs start into the high 32 bits and end into the
                        // low 32, so 0x0000000300000007 unpacks to start 3 and end 7.
                        long currentSelection = handler.selection.packedRange;
                        int startOffset = (int) (currentSelection >> 32);
                        int endOffset = (int) (currentSelection & 0xffffffffL);
                        int selectionDefault = SelectionUtils.selectionDefault;

                        // Only act when the requested range differs from the current one
                        if (start != startOffset || end != endOffset) {
                            // The bounds check uses min and max, so a reversed range such as (7,
                            // 3) passes just like (3, 7). With a text length of 5, (2, 7) fails
                            // because 7 > 5, and the handle is hidden instead.
                            int min = Math.min(start, end);
                            int max = Math.max(start, end);
                            int length = handler.selection.annotatedString.text.length();
                            if (min >= 0 && max <= length) {
                                // A collapsed range, or one used as given, hides the handle and
                                // clears the selection mode; a mapped non-empty range enables
                                // dragging instead.
                                if (relativeToOriginal || start == end) {
                                    SelectionController selectionController = handler.selectionController;
                                    selectionController.setHandleVisible(false);
                                    selectionController.setSelectionMode(SelectionMode.None);
                                } else {
                                    handler.selectionController.setDragEnabled(true);
                                }
                                // The new range is delivered only through the listener's
                                // onSelectionChange, with the same annotated string;
                                // handler.selection itself is not written here.
                                SelectionEvent event = new SelectionEvent(handler.selection.annotatedString, RangeUtils.rangeOf(start, end), null);
                                handler.listener.onSelectionChange.invoke(event);
                                result = true;
                            } else {
                                SelectionController selectionController2 = handler.selectionController;
                                selectionController2.setHandleVisible(false);
                                selectionController2.setSelectionMode(SelectionMode.None);
                            }
                        }
                    }
                    // True only when a new, in-bounds range that differs from the current one was
                    // reported.
                    return result;
                }
            case 4:
                {
                    // Pointer callback that forwards only the current change's position, boxed in
                    // a new LongBox. The previous change and obj3 are ignored.
                    Function1 callback = (Function1) target;
                    InputChange previous = (InputChange) obj;
                    InputChange current = (InputChange) obj2;
                    LongBox offset = (LongBox) obj3;
                    long position = current.position;
                    callback.invoke(new LongBox(position));
                    return unit;
                }
            case 6:
                {
                    // Modifier factory that adds pointer input tied to the hosting View, its touch
                    // slop from the view configuration, and the fling behaviour.
                    FlingBehavior flingBehavior = (FlingBehavior) target;
                    Modifier modifier = (Modifier) obj;
                    ComposeScope composeScope4 = (ComposeScope) obj2;
                    ((Integer) obj3).getClass();
                    modifier.getClass();
                    Composer composer4 = (Composer) composeScope4;
                    composer4.startGroup(1677886114);
                    View view = (View) composer4.consume(AndroidLocals.localView);
                    float slop = ((ViewConfig) composer4.consume(CompositionLocals.localViewConfig)).getSlop();
                    // The non-short-circuit | evaluates all three change checks on every pass. The
                    // handler is rebuilt when the view, slop or flingBehavior changed, or when the
                    // slot is still empty.
                    boolean changed = composer4.changedInstance(view) | composer4.changedFloat(slop) | composer4.changedInstance(flingBehavior);
                    Object rememberedValue = composer4.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ViewPointerInputHandler(view, slop, flingBehavior);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    Modifier modifier2 = PointerInputs.pointerInput(modifier, flingBehavior, view, (PointerInputEventHandler) rememberedValue);
                    // Closes the group opened above before returning the modifier.
                    composer4.endGroup(false);
                    return modifier2;
                }
            case 7:
                {
                    // Mutex-release callback: it sets the stored owner to null first, then unlocks
                    // with a null owner. The throwable, value and context are ignored.
                    Mutex mutex = (Mutex) target;
                    Throwable throwable = (Throwable) obj;
                    Unit unitParam = (Unit) obj2;
                    CoroutineContext coroutineContext = (CoroutineContext) obj3;
                    Mutex.owner.set(mutex, null);
                    mutex.unlock(null);
                    return unit;
                }
            case 8:
                {
                    // Full-width organization row: a clipped, bordered logo image, then the name
                    // with weight 1 at size 16, then the city at size 14 in dark gray.
                    // organization is dereferenced without a null check, so this kind needs a
                    // non-null target.
                    Organization organization = (Organization) target;
                    Scope scope3 = (Scope) obj;
                    ComposeScope composeScope5 = (ComposeScope) obj2;
                    int bitmask7 = (Integer) obj3;
                    scope3.getClass();
                    // Same flag test as case 0; fallback is false, so the ternary reduces to that
                    // test.
                    boolean active = (bitmask7 & 0x11) != 16 ? true : fallback;
                    Composer composer5 = (Composer) composeScope5;
                    if (composer5.shouldExecute(bitmask7 & 1, active)) {
                        Modifier modifier = LayoutUtils.fraction(alignment, 1.0f);
                        VerticalAlignment verticalAlignment = Theme.shapeKey;
                        RowPolicy container = PolicyUtils.rememberPolicy(ComposeSupport.cellPolicy, verticalAlignment, composer5, 48);
                        int hashCode3 = Long.hashCode(composer5.compoundKeyHash);
                        SavedState savedState3 = composer5.currentCompositionLocalScope();
                        Modifier modifier2 = ResultKt.materialize(composer5, modifier);
                        PaddingDefaults.instance.getClass();
                        composer5.beginNode();
                        if (composer5.inserting) {
                            composer5.createNode(cornerSize);
                        } else {
                            composer5.useNode();
                        }
                        ComposerHelper.set(composer5, Theme.policyKey, container);
                        ComposerHelper.set(composer5, Theme.densityKey, savedState3);
                        ComposerHelper.set(composer5, Theme.hashKey, (Object) hashCode3);
                        ComposerHelper.markEnd(composer5);
                        ComposerHelper.set(composer5, Theme.modifierKey, modifier2);
                        String logoImg = organization.getLogoImg();
                        Modifier modifier3 = Checks.size(alignment, 10.0f);
                        Modifier logoModifier = LayoutUtils.width(modifier3, 50.0f);
                        Shape clipShape = ShapeFactory.instance;
                        Modifier modifier4 = ComposerHelper.clip(logoModifier, clipShape);
                        // Border of width 1 in the surface colour, using the same shape as the
                        // clip so the outline follows the clipped edge.
                        Modifier modifier5 = SelectionFactory.border(modifier4, 1.0f, ColorValue.surfaceColor, clipShape);
                        ImageContent.load(logoImg, modifier5, null, null, false, false, null, 0, 0, null, composer5, 0, 1020);
                        String orgName = organization.getName();
                        String finalName = orgName != null ? orgName : "";
                        // Weight 1 with fill set lets the name take the width left over beside the
                        // logo and city.
                        Modifier modifier6 = new WeightSpec(1.0f, true);
                        TextAlignment textAlignment = TextAlignment.start;
                        long textSizeValue = ContextRunner.textSize(16);
                        TextComposables.Text(finalName, modifier6, 0L, textSizeValue, null, textAlignment, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 1597440, 0, 262060);
                        // A null city becomes an empty string, which is still emitted as a text
                        // node.
                        String city = organization.getCity();
                        String finalCity = city != null ? city : "";
                        Modifier modifier7 = Checks.size(alignment, 10.0f);
                        int grayDark = R.color.gray_dark;
                        long grayDarkColor = ColorResources.colorResource(composer5, grayDark);
                        long cityTextSize = ContextRunner.textSize(14);
                        TextComposables.Text(finalCity, modifier7, grayDarkColor, cityTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 24624, 0, 262120);
                        composer5.endGroup(true);
                    } else {
                        composer5.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Item-scope content that calls the fragment's agreement footer when the flag
                    // test passes.
                    SettingsFragment fragment = (SettingsFragment) target;
                    ItemScope itemScope = (ItemScope) obj;
                    ComposeScope composeScope6 = (ComposeScope) obj2;
                    int bitmask8 = (Integer) obj3;
                    itemScope.getClass();
                    boolean active = (bitmask8 & 0x11) != 16;
                    Composer composer6 = (Composer) composeScope6;
                    if (composer6.shouldExecute(bitmask8 & 1, active)) {
                        fragment.renderAgreementFooter(composer6, 0);
                    } else {
                        composer6.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    // PIN field decoration: it shows a fixed hint text while the PIN state is
                    // empty, then always invokes the inner callback inside the same box.
                    SharedState pin = (ResultHolder) target;
                    Function2 callback = (Function2) obj;
                    ComposeScope composeScope7 = (ComposeScope) obj2;
                    int bitmask9 = (Integer) obj3;
                    callback.getClass();
                    // If bits 1 and 2 are both clear, records whether the callback changed: 4 for
                    // a new instance, 2 for the same one.
                    if ((bitmask9 & 6) == 0) {
                        bitmask9 |= ((Composer) composeScope7).changedInstance(callback) ? 4 : notChanged;
                    }
                    // Skips only when bits 0, 1 and 4 together equal 18. For example, incoming 16
                    // with an unchanged callback becomes 18 and skips, while incoming 0 becomes 2
                    // and runs.
                    boolean active = (bitmask9 & 0x13) != 18;
                    Composer composer7 = (Composer) composeScope7;
                    if (composer7.shouldExecute(bitmask9 & 1, active)) {
                        Modifier modifier = LayoutUtils.fraction(alignment, 1.0f);
                        MeasurePolicy measurePolicy2 = IconLayout.measure(Theme.topStartAlignment, false);
                        int hashCode4 = Long.hashCode(composer7.compoundKeyHash);
                        SavedState savedState4 = composer7.currentCompositionLocalScope();
                        Modifier modifier2 = ResultKt.materialize(composer7, modifier);
                        PaddingDefaults.instance.getClass();
                        composer7.beginNode();
                        if (composer7.inserting) {
                            composer7.createNode(cornerSize);
                        } else {
                            composer7.useNode();
                        }
                        ComposerHelper.set(composer7, Theme.policyKey, measurePolicy2);
                        ComposerHelper.set(composer7, Theme.densityKey, savedState4);
                        ComposerHelper.set(composer7, Theme.hashKey, (Object) hashCode4);
                        ComposerHelper.markEnd(composer7);
                        ComposerHelper.set(composer7, Theme.modifierKey, modifier2);
                        // The state value is cast to String and its length is read, so the state
                        // must hold a non-null String.
                        String pinValue = (String) pin.getValue();
                        // Hint shown while no PIN has been entered
                        if (pinValue.length() == 0) {
                            // Each path opens its own keyed group, and the shared endGroup(false)
                            // closes whichever one ran.
                            composer7.startGroup(1949731825);
                            long fontSize = ContextRunner.textSize(16);
                            long hintColor = ColorValue.hintColor;
                            TextComposables.Text("\u8bf7\u8f93\u5165\u56db\u4f4d\u6570\u5b57\u5bc6\u7801", null, hintColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 24966, 0, 262122);
                        } else {
                            composer7.startGroup(1944817023);
                        }
                        composer7.endGroup(false);
                        // The inner content receives only bits 1 to 3 of the flags (mask 0xe) and
                        // is drawn after the hint.
                        callback.invoke(composer7, bitmask9 & 0xe);
                        composer7.endGroup(true);
                    } else {
                        composer7.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Completion callback that disposes the effect handle regardless of the
                    // throwable.
                    EffectHandle handle = (EffectHandle) target;
                    Throwable throwable2 = (Throwable) obj;
                    Unit unitParam2 = (Unit) obj2;
                    CoroutineContext coroutineContext2 = (CoroutineContext) obj3;
                    handle.dispose();
                    return unit;
                }
            case 12:
                {
                    // Slider measure block: measures the child with the incoming constraints, then
                    // reports a first-baseline alignment line at half of the cross dimension.
                    SliderState sliderState = (SliderState) target;
                    MeasureScope measureScope = (MeasureScope) obj;
                    MeasuredSize measured = ((Measurer) obj2).measure(((Constraints) obj3).value);

                    // When the NaN comparison is true, a vertical slider uses half the width and
                    // any other orientation uses half the height; a 40x24 horizontal measurement
                    // gives 12. Otherwise the NaN value is converted to pixels.
                    int alignmentPx = AnimationValueFloat.equalsNaN(Float.NaN, Float.NaN)
                        ? sliderState.orientation == Orientation.Vertical ? measured.width / 2 : measured.height / 2
                        : measureScope.toPx(Float.NaN);

                    int width = measured.width;
                    int height = measured.height;
                    AlignmentLine line = AlignmentLines.firstBaseline;
                    ValuePair pair = new ValuePair(line, Integer.valueOf(alignmentPx));
                    // Single-entry map from the first baseline to that offset. It is passed to
                    // layout with the measured size, and the placement block places the measured
                    // child.
                    Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
                    map.getClass();
                    return measureScope.layout(width, height, map, new PlacementBlock(measured, 13));
                }
            case 13:
                {
                    // Modifier factory with three remembered values in a fixed order. First, a
                    // long state starting at 0, created once; second, a callback rebuilt when the
                    // controller instance changes; third, an updater rebuilt when the density
                    // changes.
                    SelectionController controller = (SelectionController) target;
                    Modifier modifier = (Modifier) obj;
                    ComposeScope composeScope8 = (ComposeScope) obj2;
                    ((Integer) obj3).getClass();
                    Composer composer8 = (Composer) composeScope8;
                    composer8.startGroup(1980580247);
                    Density density = (Density) composer8.consume(CompositionLocals.localDensity);
                    Object rememberedState = composer8.rememberedValue();
                    if (rememberedState == empty) {
                        rememberedState = Checks.stateOf(new LongState(0L));
                        composer8.updateRememberedValue(rememberedState);
                    }
                    ResultHolder selectionState = (ResultHolder) rememberedState;
                    // Each rememberedValue call reads the next slot, so these three remember steps
                    // must keep this order across recompositions.
                    boolean selectionChanged = composer8.changedInstance(controller);
                    Object rememberedCallback = composer8.rememberedValue();
                    if (selectionChanged || rememberedCallback == empty) {
                        rememberedCallback = new SelectionCallback(controller, 19, selectionState);
                        composer8.updateRememberedValue(rememberedCallback);
                    }
                    Function0 callback = (Function0) rememberedCallback;
                    boolean densityChanged = composer8.changed(density);
                    Object rememberedUpdater = composer8.rememberedValue();
                    if (densityChanged || rememberedUpdater == empty) {
                        rememberedUpdater = new DensityStateUpdater(density, selectionState, 7);
                        composer8.updateRememberedValue(rememberedUpdater);
                    }
                    Function1 updater = (Function1) rememberedUpdater;
                    Animation animationDefault = Animations.defaultValue;
                    // The callback and the density updater are combined into the content lambda
                    // that composeModifier attaches to the incoming modifier.
                    ComposeContentLambda composeContentLambda = new ComposeContentLambda(callback, 13, updater);
                    Modifier modifier7 = ResultKt.composeModifier(modifier, composeContentLambda);
                    composer8.endGroup(false);
                    return modifier7;
                }
            default:
                {
                    // Every other kind, including 5: item-scope content that binds the captured
                    // FrameLayout into the composition when the flag test passes.
                    FrameLayout frameLayout = (FrameLayout) target;
                    ItemScope itemScope2 = (ItemScope) obj;
                    ComposeScope composeScope9 = (ComposeScope) obj2;
                    int bitmask12 = (Integer) obj3;
                    itemScope2.getClass();
                    boolean active = (bitmask12 & 0x11) != 16;
                    Composer composer9 = (Composer) composeScope9;
                    if (composer9.shouldExecute(bitmask12 & 1, active)) {
                        Assertions.bindView(frameLayout, composer9, 0);
                    } else {
                        composer9.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor; kind must match the type that invoke casts target to in that branch.
     */
    public ComposableBlocks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
