/*
 * Bundles many small bodies behind one three-argument function, chosen by the stored case index.
 * Cases 0 to 14 cast the second argument to the composer and, except case 0, read the third as a
 * changed-bits integer, then either emit a piece of UI or skip the group; each hands the stored
 * callback to a click, padding or header call. Any other index treats the arguments as a measure
 * scope, a child and constraints, and sizes the child using a width the callback supplies.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

public final class UiContentLambda implements ComposeFunction
{
    /**
     * Fixed at construction, so one instance always runs the same branch; 0 to 14 pick a
     * composable body, every other value the measure block.
     */
    public final int caseIndex;
    /**
     * Serves as the click action in cases 1 to 6, 13 and 14, goes to the window padding call in
     * case 0 and to sectionHeader in cases 7 to 12, and in the measure branch is invoked as a
     * supplier whose result must be a DpValue.
     */
    public final Callback0 content;
    
    public UiContentLambda(final int caseIndex, final Callback0 content) {
        this.caseIndex = caseIndex;
        this.content = content;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int caseIndex = this.caseIndex;
        // companion is the base modifier reused by cases 3 to 6, 13 and 14; other cases name
        // BaseModifier.INSTANCE directly.
        final BaseModifier companion = BaseModifier.INSTANCE;
        // Stays null on every path except case 0 when no WindowSize is provided, and is passed to
        // rememberWindowPadding as it stands.
        KeyedValue keyedValue = null;
        final Callback0 content = this.content;
        // Returned by cases 1 to 14, so they all yield Unit.
        final Unit instance = Unit.INSTANCE;
        // i is the zero that cases 7 to 12 use when their change flag is false.
        final int i = 0;
        switch (caseIndex) {
            // Builds a window-aware padding modifier from the stored callback and returns it; the
            // third argument is never read here.
            case 0: {
                final ComposeContext composer = (ComposeContext)o2;
                // Opens the outer group closed by the second endReplaceableGroup below; the inner
                // group from either branch is closed first, so the two end calls must keep this
                // order.
                composer.startReplaceableGroup(-756081143);
                final WindowSize windowSize = (WindowSize)composer.consume(Locals.LocalWindowSize);
                if (windowSize != null) {
                    // With a window size available, this group is opened with nothing in it and
                    // keyedValue stays null.
                    composer.startReplaceableGroup(-1604682242);
                }
                else {
                    // Without a provided value, a locally remembered one is used
                    composer.startReplaceableGroup(-1604549624);
                    // rememberedValue and updateRememberedValue act on the same slot, so a
                    // DefaultKeyedValue is built only when the slot holds EmptySlot and the stored
                    // one is read back otherwise.
                    Object remembered = composer.rememberedValue();
                    if (remembered == EmptySlot.INSTANCE) {
                        remembered = new DefaultKeyedValue();
                        composer.updateRememberedValue(remembered);
                    }
                    keyedValue = (KeyedValue)remembered;
                }
                // Closes whichever inner group was opened, before the modifier is built outside
                // both branches.
                composer.endReplaceableGroup(false);
                // On the fallback path windowSize is null and the remembered value is passed; on
                // the other path keyedValue is null.
                final Modifier modifier = ComposableLayout.rememberWindowPadding(BaseModifier.INSTANCE, keyedValue, windowSize, true, null, this.content);
                composer.endReplaceableGroup(false);
                return modifier;
            }
            // Shows the search string resource as text in the default color, clickable through
            // content, with a single 16 padding value.
            case 1: {
                final int changed = (Integer)o3;
                // Masks bits 0 and 4: the flag is false only when bit 4 is set and bit 0 clear,
                // e.g. changed 16 gives 16 & 17 = 16 and false, while 17 or 0 give true.
                final boolean hasChanges = (changed & 0x11) != 16;
                final ComposeContext composer = (ComposeContext)o2;
                // Bit 0 of changed and the flag decide whether the body is emitted; if not,
                // skipToGroupEnd runs instead, so one of the two happens on every call.
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    final String title = Coroutines.stringResource(composer, R.string.search);
                    final long color = Colors.DEFAULT;
                    TextViews.text(title, ComposableLayout.clickable(Paddings.padding(BaseModifier.INSTANCE, 0.0F, 0.0F, 16.0F, 0.0F, 11), false, null, content, 15), color, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262136);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Builds a full-width clickable node with a yellow background and places a text and an
            // icon inside it by hand, setting the node's properties through the composer.
            case 2: {
                final int changed = (Integer)o3;
                final boolean hasChanges = (changed & 0x11) != 16;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    final VerticalAlignment alignment = Theme.verticalCenter;
                    final long colorResource = ColorResources.colorResource(composer, R.color.yellow);
                    final ExpandingRectShape shape = ColorResources.DEFAULT_SHAPE;
                    final BaseModifier base = BaseModifier.INSTANCE;
                    // Modifiers nest from the inside out: the background is applied to the base
                    // first, fillMaxWidth with fraction 1 wraps that, and clickable with content
                    // wraps the result.
                    final Modifier modifier = ComposableLayout.clickable(Sizes.fillMaxWidth(UiExtensions.background(base, colorResource, shape), 1.0F), false, null, content, 15);
                    final TextStyleHolder measurePolicy = Texts.rememberStyle(EnterpriseVariationHolders.SCREEN, alignment, composer, 48);
                    // The key hash, current locals and materialized modifier are captured before
                    // startNode and written into the node after it.
                    final int hashCode = Long.hashCode(composer.compositeKeyHash);
                    final SavedState localMap = composer.getCompositionLocalMap();
                    final Modifier materialized = Composables.materialize(composer, modifier);
                    // Evaluated only for its null check: getClass throws NullPointerException if
                    // ROOT is null and otherwise has no effect.
                    PaddingDefaults.ROOT.getClass();
                    composer.startNode();
                    // While inserting, a new node is created from Dimensions2.SetDensity;
                    // otherwise useNode reuses the existing one, and either way the setters below
                    // then run.
                    if (composer.inserting) {
                        composer.createNode(Dimensions2.SetDensity);
                    }
                    else {
                        composer.useNode();
                    }
                    // The properties are set in a fixed order: measure policy, locals, key hash
                    // with applyCompositeKeyHash right after it, then the materialized modifier.
                    UiExtensions.set(composer, Theme.setMeasurePolicy, measurePolicy);
                    UiExtensions.set(composer, Theme.setLocalMap, localMap);
                    final Integer hash = hashCode;
                    UiExtensions.set(composer, Theme.setCompositeKeyHash, hash);
                    UiExtensions.applyCompositeKeyHash(composer);
                    UiExtensions.set(composer, Theme.setModifier, materialized);
                    final long fontSize = Coroutines.sp(28);
                    // Fixed text inside a LayoutWeight(1.0, true) slot with 20 padding on all
                    // sides and a 28 sp font size.
                    TextViews.text("微信客服", Paddings.paddingAll(new LayoutWeight(1.0F, true), 20.0F), 0L, fontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262124);
                    // The icon is drawn from a drawable resource with a null description, sized 40
                    // and with a single 20 padding value.
                    AudioComposeUtils.drawIconButton(ActivityScopeProvider.painterResource(R$drawable.ic_wechat, 0, composer), null,
                            Sizes.size(Paddings.padding(base, 0.0F, 0.0F, 20.0F, 0.0F, 11), 40.0F), null, null, 0.0F, null, composer, 440,
                            120);
                    // Ends the group with true as argument, only after both children are emitted.
                    composer.endReplaceableGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Gray, 13 sp fixed text spanning the full width, clickable through content, with
            // symmetric padding values 0 and 14 and a Retry(3) option; cases 4, 5, 6 and 14 repeat
            // this body verbatim.
            case 3: {
                // Same change test as case 1, deciding between emitting the body and skipping the
                // group.
                final int changed = (Integer)o3;
                final boolean hasChanges = (changed & 0x11) != 16;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    final long colorResource = ColorResources.colorResource(composer, R.color.gray);
                    final long sp = Coroutines.sp(13);
                    // Text, click target and retry option all live in this one call, and a tap
                    // anywhere on the full-width line triggers content.
                    TextViews.text("加载失败，点击重试",
                            Paddings.paddingSymmetric(ComposableLayout.clickable(Sizes.fillMaxWidth(companion, 1.0F), false, null, content, 15), 0.0F, 14.0F, 1), colorResource, sp, null, null,
                            null, 0L, null, new Retry(3), 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 261096);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Identical to case 3; editing one copy leaves cases 3, 5, 6 and 14 unchanged, so a
            // shared change must be made in each.
            case 4: {
                final int changed = (Integer)o3;
                final boolean hasChanges = (changed & 0x11) != 16;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    final long colorResource = ColorResources.colorResource(composer, R.color.gray);
                    final long sp = Coroutines.sp(13);
                    TextViews.text("加载失败，点击重试",
                            Paddings.paddingSymmetric(ComposableLayout.clickable(Sizes.fillMaxWidth(companion, 1.0F), false, null, content, 15), 0.0F, 14.0F, 1), colorResource, sp, null, null,
                            null, 0L, null, new Retry(3), 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 261096);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Same retry body as case 3, kept as a separate copy.
            case 5: {
                final int changed = (Integer)o3;
                final boolean hasChanges = (changed & 0x11) != 16;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    final long colorResource = ColorResources.colorResource(composer, R.color.gray);
                    final long sp = Coroutines.sp(13);
                    TextViews.text("加载失败，点击重试",
                            Paddings.paddingSymmetric(ComposableLayout.clickable(Sizes.fillMaxWidth(companion, 1.0F), false, null, content, 15), 0.0F, 14.0F, 1), colorResource, sp, null, null,
                            null, 0L, null, new Retry(3), 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 261096);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Same retry body as case 3, kept as a separate copy.
            case 6: {
                final int changed = (Integer)o3;
                final boolean hasChanges = (changed & 0x11) != 16;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    final long colorResource = ColorResources.colorResource(composer, R.color.gray);
                    final long sp = Coroutines.sp(13);
                    TextViews.text("加载失败，点击重试",
                            Paddings.paddingSymmetric(ComposableLayout.clickable(Sizes.fillMaxWidth(companion, 1.0F), false, null, content, 15), 0.0F, 14.0F, 1), colorResource, sp, null, null,
                            null, 0L, null, new Retry(3), 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 261096);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Section header for the show_info string, with content as its second argument and a
            // single 20 padding value.
            case 7: {
                final int changed = (Integer)o3;
                // Here the flag is an int, 1 or i (0), compared with 0 below, which gives the same
                // boolean as case 1's test; e.g. changed 16 gives 0 and so false.
                final int hasChanges = (changed & 0x11) != 16 ? 1 : i;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges != 0)) {
                    final String title = Coroutines.stringResource(composer, R.string.show_info);
                    final Modifier modifier = Paddings.padding(BaseModifier.INSTANCE, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                    // The trailing 384 and 8 go with the modifier being passed; case 10 passes
                    // none and uses 0 and 12.
                    XFloatArray.sectionHeader(title, this.content, modifier, null, composer, 384, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Same as case 7, including the show_info string; the two copies are independent.
            case 8: {
                final int changed = (Integer)o3;
                final int hasChanges = (changed & 0x11) != 16 ? 1 : i;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges != 0)) {
                    final String title = Coroutines.stringResource(composer, R.string.show_info);
                    final Modifier modifier = Paddings.padding(BaseModifier.INSTANCE, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                    XFloatArray.sectionHeader(title, this.content, modifier, null, composer, 384, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Header for the opera_headline string with a 10 padding value instead of 20.
            case 9: {
                final int changed = (Integer)o3;
                final int hasChanges = (changed & 0x11) != 16 ? 1 : i;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges != 0)) {
                    final String title = Coroutines.stringResource(composer, R.string.opera_headline);
                    final Modifier modifier = Paddings.padding(BaseModifier.INSTANCE, 0.0F, 10.0F, 0.0F, 0.0F, 13);
                    XFloatArray.sectionHeader(title, this.content, modifier, null, composer, 384, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Header for the selection string with no modifier; null is passed and the trailing
            // flags change from 384 and 8 to 0 and 12.
            case 10: {
                final int changed = (Integer)o3;
                final int hasChanges = (changed & 0x11) != 16 ? 1 : i;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges != 0)) {
                    XFloatArray.sectionHeader(Coroutines.stringResource(composer, R.string.selection), this.content, null, null, composer, 0, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Header for the latest_video string with the same 20 padding as case 7.
            case 11: {
                final int changed = (Integer)o3;
                final int hasChanges = (changed & 0x11) != 16 ? 1 : i;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges != 0)) {
                    final String title = Coroutines.stringResource(composer, R.string.latest_video);
                    final Modifier modifier = Paddings.padding(BaseModifier.INSTANCE, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                    XFloatArray.sectionHeader(title, this.content, modifier, null, composer, 384, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Header for the face_merge string, otherwise identical to case 11.
            case 12: {
                final int changed = (Integer)o3;
                final int hasChanges = (changed & 0x11) != 16 ? 1 : i;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges != 0)) {
                    final String title = Coroutines.stringResource(composer, R.string.face_merge);
                    final Modifier modifier = Paddings.padding(BaseModifier.INSTANCE, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                    XFloatArray.sectionHeader(title, this.content, modifier, null, composer, 384, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Clickable fixed text in the default color at 14 sp, wrapped directly around the base
            // modifier without full width, with padding 16 and 14 from paddingXY.
            case 13: {
                final int changed = (Integer)o3;
                final boolean hasChanges = (changed & 0x11) != 16;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    final long color = Colors.DEFAULT;
                    final long sp = Coroutines.sp(14);
                    TextViews.text("我发布的", Paddings.paddingXY(ComposableLayout.clickable(companion, false, null, content, 15), 16.0F, 14.0F), color, sp,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // A fifth copy of case 3's retry text.
            case 14: {
                final int changed = (Integer)o3;
                final boolean hasChanges = (changed & 0x11) != 16;
                final ComposeContext composer = (ComposeContext)o2;
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    final long colorResource = ColorResources.colorResource(composer, R.color.gray);
                    final long sp = Coroutines.sp(13);
                    TextViews.text("加载失败，点击重试",
                            Paddings.paddingSymmetric(ComposableLayout.clickable(Sizes.fillMaxWidth(companion, 1.0F), false, null, content, 15), 0.0F, 14.0F, 1), colorResource, sp, null, null,
                            null, 0L, null, new Retry(3), 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 261096);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Reached for any case index outside 0 to 14, including negative ones; this branch
            // never touches a composer.
            default: {
                // Measures the child with a maximum width taken from the supplied value, unless it is unspecified
                final MeasureContext scope = (MeasureContext)o;
                // Here the arguments mean scope, child and constraints rather than composer and
                // change bits, so an index outside 0 to 14 must be paired with measure arguments
                // or these casts fail.
                final MeasureInput measurable = (MeasureInput)o2;
                final SizeConstraints constraints = (SizeConstraints)o3;
                // The callback runs on every measure pass and its result is cast to DpValue; any
                // other return type throws ClassCastException.
                final float width = ((DpValue)content.invoke()).value;
                // The packed constraint value is passed both to constrainWidth as bounds and to
                // copy.
                final long value = constraints.value;
                // An unspecified width keeps the incoming max width after constraining, e.g. width 120 at density
                // 2 gives max 240 clamped to the incoming constraints.
                final PlacedItem placeable = measurable.measure(SizeConstraints.copy(0, 0, ConstraintMath.constrainWidth(!DpValue.isEqual(width, Float.NaN) ? scope.roundToPx(width) : Integer.MAX_VALUE, value), 0, constraints.value, 11));
                // The reported size is exactly the child's measured width and height, and
                // PlaceLambda places that child.
                return MeasureContext.layout(scope, placeable.width, placeable.height, new PlaceLambda(placeable, 15));
            }
        }
    }
}
