/*
 * Runs one of thirty branches, chosen by the kind stored at construction, over two captured
 * values. invoke casts first, second and its own two arguments to the types that branch expects.
 * Most kinds are composable bodies that take a composer and an int flags value. Some re-invoke a
 * composable with the captured values; others check shouldExecute and emit nodes directly, as kind
 * 0 does for a drama detail header. Kinds 6, 25, 26 and 28 are measure functions that return a
 * layout result, and kind 6 builds a kind 7 instance to subcompose its content. Kinds 1, 10 and 20
 * update a list, an array and removed slot values, and every kind except the four measure kinds
 * returns the shared unit value.
 */
package unnamed;

import android.text.Html;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.FaceMergeTag;
import com.telnovan.huangmei.data.model.FacePattern;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.SearchKeyword;
import com.telnovan.huangmei.ui.drama.DramaDetailActivity;
import com.telnovan.huangmei.ui.opera.CachedOperasActivity;

public final class ComposeLambda2 implements TwoArgFunction {
    /**
     * Fixed per instance, so every call to invoke on that instance takes the same switch branch;
     * values above 28 or below 0 fall to the default branch.
     */
    public final int kind;
    /**
     * Captured values whose types depend on kind; invoke casts them without checking, so pairing
     * them with the wrong kind throws ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    /**
     * Argument order here puts kind between the two captured values, while the four-argument
     * constructor takes it last.
     */
    public ComposeLambda2(Object firstValue, int kind, Object secondValue) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Shared by several branches: the base modifier that layout chains start from, the marker
        // rememberedValue returns for an empty slot, and the unit result; disabled stays false and
        // is read only in case 8.
        BaseModifier alignment = BaseModifier.INSTANCE;
        EmptyMarker2 emptyMarker = ComposerConstants.EMPTY;
        boolean disabled = false;
        UnitValue unit = UnitValue.INSTANCE;
        final Object second = this.second;
        final Object first = this.first;
        // The lambda body is selected by kind.
        switch (kind) {
            // Drama header: a column holding a 250-high image box and then, depending on enabled
            // and the description, either an overlay label inside the box or a synopsis section
            // below it.
            case 0:
                ComposeScope ComposeBubble = (ComposeScope) p1;
                int VipUpgradeDialog = ((Integer) p2).intValue();
                DramaDetailActivity dramaActivity = (DramaDetailActivity) second;
                Drama drama = (Drama) first;
                int i3 = DramaDetailActivity.DEFAULT_FLAG;
                SlotComposer composer = (SlotComposer) ComposeBubble;
                // The body is skipped when shouldExecute returns false; its second argument is
                // true unless the low two bits of the flags equal 2, e.g. flags 6 gives 6 & 3 = 2
                // and so false, while flags 1 gives 1 and so true.
                if (!composer.shouldExecute(VipUpgradeDialog & 1, (VipUpgradeDialog & 3) != 2)) {
                    composer.skipToGroupEnd();

                } else {
                    boolean enabled = ComposerFlags.current(composer);
                    // The plain-text description is cached in a slot and rebuilt only when the raw
                    // description changed or the slot is still empty, so HTML parsing does not run
                    // on every recomposition.
                    boolean g = composer.changed(drama != null ? drama.getDesc() : null);
                    Object cachedDesc = composer.rememberedValue();
                    if (g || cachedDesc == emptyMarker) {
                        String plainDesc = null;
                        String desc = drama != null ? drama.getDesc() : null;
                        if (desc != null) {
                            // Blank or null descriptions end up as the empty string, which later
                            // selects the label branch instead of the synopsis.
                            String str = !StringHelpers.isBlank(desc) ? desc : null;
                            if (str != null) {
                                plainDesc = StringHelpers.trim(Html.fromHtml(str, 63).toString()).toString();
                            }
                        }
                        cachedDesc = plainDesc == null ? "" : plainDesc;
                        composer.updateRememberedValue(cachedDesc);

                    }
                    String str2 = (String) cachedDesc;
                    ModifierChain modifier = LayoutUtils.fillMaxWidth(alignment, 1.0F);
                    VerticalArrangementSpec topArrangement = ComposeSupport.TOP;
                    HorizontalAlign start = Theme.START;
                    ColumnPolicy defaultTextStyleKt = ColumnPolicies.columnPolicy(topArrangement, start, composer, 0);
                    // Each node emitted in this branch follows the same order: read the key hash
                    // and locals, materialize the modifier, startReusableNode, then createNode
                    // while inserting or useNode when reusing, and finally apply measure policy,
                    // locals, key hash and modifier.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap currentCompositeKeyHash = composer.currentLocals();
                    ModifierChain resolveModifierScoped = ModifierResolver.materialize(composer, modifier);
                    UiNodeHolder.COMPANION.getClass();
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    NodeConstructor bodyMedium = Dimensions2.NODE_CONSTRUCTOR;
                    if (inserting) {
                        composer.createNode(bodyMedium);

                    } else {
                        composer.useNode();

                    }
                    ItemKeyFactory updateState5 = Theme.SET_MEASURE_POLICY;
                    ComposerHelper.update(composer, updateState5, defaultTextStyleKt);
                    ItemKeyFactory updateState6 = Theme.SET_LOCALS;
                    ComposerHelper.update(composer, updateState6, currentCompositeKeyHash);
                    ItemKeyFactory updateState7 = Theme.SET_KEY_HASH;
                    ComposerHelper.update(composer, updateState7, Integer.valueOf(hashCode));
                    ItemKeyFactory write = Theme.SET_MODIFIER;
                    // initNode runs between the key-hash and modifier updates for this first node;
                    // the two nested nodes below apply the key hash through NodeKeys.applyKeyHash
                    // instead.
                    ComposerHelper.initNode(composer);
                    ComposerHelper.update(composer, write, resolveModifierScoped);
                    ModifierChain modifier2 = LayoutUtils.fillMaxWidth(alignment, 1.0F);
                    // Full-width box 250 units tall with top-start alignment; it holds the image
                    // and the optional label.
                    ModifierChain MessageDialog = LayoutUtils.height(modifier2, 250.0F);
                    LayoutPolicy w = IconLayout.boxPolicy(Theme.TOP_START, false);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap l2 = composer.currentLocals();
                    ModifierChain resolveModifierScoped2 = ModifierResolver.materialize(composer, MessageDialog);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(bodyMedium);

                    } else {
                        composer.useNode();

                    }
                    ComposerHelper.update(composer, updateState5, w);
                    ComposerHelper.update(composer, updateState6, l2);
                    NodeKeys.applyKeyHash(hashCode2, composer, updateState7, composer);
                    ComposerHelper.update(composer, write, resolveModifierScoped2);

                    // The image action is remembered per activity instance and recreated only when
                    // changedInstance reports a different activity.
                    boolean g2 = composer.changedInstance(dramaActivity);
                    Object imageAction = composer.rememberedValue();
                    if (g2 || imageAction == emptyMarker) {
                        imageAction = new DramaImageDetacher(dramaActivity, 0);
                        composer.updateRememberedValue(imageAction);

                    }
                    ComposableLayout.render((OneArgFunction) imageAction, LayoutUtils.FILL_MAX_SIZE, null, composer, 48, 4);
                    // The same condition is tested again after the box closes, so the label inside
                    // the box and the synopsis section below never appear together: enabled with a
                    // non-blank description shows the synopsis, anything else shows the label.
                    if (enabled && !StringHelpers.isBlank(str2)) {
                        // Empty replace group: nothing is drawn in the box here because the
                        // synopsis section below takes its place.
                        composer.startReplaceGroup(1431297227);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1442857158);
                        long dimensionResource = ColorConstants.WHITE;
                        long resolveAppTextSizeSp = ContextRunner.sp(14);
                        final BoxAlignment roundedCornerShape = Theme.TOP_END;
                        // The label sits in the box's top-end corner; the modifiers chain so the
                        // 10 padding lies outside the translucent rounded background, the click
                        // area matches that background, and the 10 by 4 padding spaces the text
                        // inside it.
                        ModifierChain drawScope = BoxScopeHolder.INSTANCE.align(alignment, roundedCornerShape);
                        long foreground = ColorResources.resolveThemeColor(composer, R.color.background_22_transparent_black);
                        ModifierChain padding = ComposerHelper.background(Checks.padding(drawScope, 10.0F), foreground, ShapeDefaults2.rounded(16.0F));
                        boolean g3 = composer.changedInstance(dramaActivity);
                        Object clickAction = composer.rememberedValue();
                        if (g3 || clickAction == emptyMarker) {
                            // Like the image action, the click action is remembered per activity
                            // instance.
                            clickAction = new DramaClickLambda(dramaActivity, 0);
                            composer.updateRememberedValue(clickAction);

                        }
                        ModifierChain padding2 = Checks.paddingHorizontalVertical(ComposableLayout.clickable(padding, false, null, (NoArgFunction) clickAction, 15), 10.0F, 4.0F);
                        TextComposables.text("\u2139\ufe0f 剧情介绍", padding2, dimensionResource, resolveAppTextSizeSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                        composer.end(false);
                    }
                    // Closes the image box node; the outer column stays open for the section
                    // below.
                    composer.end(true);
                    if (enabled && !StringHelpers.isBlank(str2)) {
                        composer.startReplaceGroup(-1444408490);
                        // Synopsis section: a full-width white column padded by 12 whose children
                        // are spaced 6 apart, holding a bold 15sp title in the primary color and
                        // the cached description at 14sp in dark gray.
                        ModifierChain padding3 = Checks.padding(ComposerHelper.background(LayoutUtils.fillMaxWidth(alignment, 1.0F), ColorConstants.WHITE, ColorResources.DefaultAnimSpec), 12.0F);
                        SpacedArrangement canFocus = new SpacedArrangement(6.0F, true, new ArrangementLambda(22));
                        ColumnPolicy resolveAppTextSizeSp2 = ColumnPolicies.columnPolicy(canFocus, start, composer, 6);
                        int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap l3 = composer.currentLocals();
                        ModifierChain resolveModifierScoped3 = ModifierResolver.materialize(composer, padding3);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(bodyMedium);

                        } else {
                            composer.useNode();

                        }
                        ComposerHelper.update(composer, updateState5, resolveAppTextSizeSp2);
                        ComposerHelper.update(composer, updateState6, l3);
                        NodeKeys.applyKeyHash(hashCode3, composer, updateState7, composer);
                        ComposerHelper.update(composer, write, resolveModifierScoped3);
                        long sectionTitle2 = ContextRunner.sp(15);
                        TextComposables.text("剧情简介", null, ColorResources.resolveThemeColor(composer, R.color.colorPrimary), sectionTitle2, null, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);

                        long j3 = ContextRunner.sp(14);
                        long gray = ContextRunner.sp(20);
                        TextComposables.text(str2, null, ColorResources.resolveThemeColor(composer, R.color.gray_dark), j3, null, null, null, 0L, null, null, gray, 0, false, 0, 0, null, null, composer, 24576, 48, 260074);
                        composer.end(true);
                    } else {
                        // Empty replace group so both branches open exactly one group, which the
                        // single end(false) below closes.
                        composer.startReplaceGroup(-1456887695);
                    }
                    composer.end(false);

                    // Closes the outer column node opened at the start of this branch.
                    composer.end(true);
                }
                return unit;
            // Writes the entry at the given index and emits on changes, unless the entry's key is
            // in the filter's excluded set, in which case nothing is written or emitted.
            case 1:
                ItemFilter migrateRuntimeShaderBuilder = (ItemFilter) first;
                EntryList enqueueOrUpdateFor = (EntryList) second;
                int validate = ((Integer) p1).intValue();
                ListEntry reportTypeConvert = (ListEntry) p2;
                if (!migrateRuntimeShaderBuilder.excluded.contains(reportTypeConvert.key)) {
                    enqueueOrUpdateFor.set(validate, reportTypeConvert);
                    enqueueOrUpdateFor.changes.emit(unit);

                }
                return unit;
            // Like several later kinds, this one only re-invokes a composable with the two
            // captured values; the incoming flags are only null-checked and
            // ChangedFlags.updateFlags(1) is passed instead.
            case 2:
                ComposeScope AftRequestBuilderM = (ComposeScope) p1;
                ((Integer) p2).getClass();
                androidx.compose.ui.window.d.b((ModifierChain) first, (TwoArgFunction) second, AftRequestBuilderM, ChangedFlags.updateFlags(1));
                return unit;
            case 3:
                ComposeScope ComposePieChart = (ComposeScope) p1;
                ((Integer) p2).getClass();
                CallbackBase.ArtistItem((Artist) first, (ModifierChain) second, ComposePieChart, ChangedFlags.updateFlags(1));
                return unit;
            case 4:
                ComposeScope ComposeOpponent = (ComposeScope) p1;
                ((Integer) p2).getClass();
                ModifierResolver.PopupContent((NoArgFunction) first, (OneArgFunction) second, ComposeOpponent, ChangedFlags.updateFlags(1));
                return unit;
            case 5:
                ComposeScope ComposeBanner = (ComposeScope) p1;
                ((Integer) p2).getClass();
                GestureMath.DisplayItemView((DisplayItem) first, (ModifierChain) second, ComposeBanner, ChangedFlags.updateFlags(1));
                return unit;
            // Subcompose measure: wraps the constraints in a BoxConstraintsScope, composes the
            // captured content through a kind 7 instance under the unit slot id, then lets the
            // policy measure the result with the same constraints.
            case 6:
                LayoutPolicy policy = (LayoutPolicy) first;
                StyleConfig content = (StyleConfig) second;
                SubcomposeMeasure measureScope = (SubcomposeMeasure) p1;
                LayoutConstraints IconTextRow = (LayoutConstraints) p2;
                BoxConstraintsScope boxScope = new BoxConstraintsScope(measureScope, IconTextRow.value);
                ComposeLambda2 slotContent = new ComposeLambda2(content, 7, boxScope);
                return policy.measure(measureScope, measureScope.subcompose(unit, new StyleConfig(slotContent, -431986394, true)), IconTextRow.value);
            // Slot body built by case 6: runs the content with the constraints scope and 0 as its
            // flags, unless shouldExecute says to skip.
            case 7:
                StyleConfig boxContent = (StyleConfig) first;
                BoxConstraintsScope constraintsScope = (BoxConstraintsScope) second;
                ComposeScope ProceedPage = (ComposeScope) p1;
                int ResendDialog = ((Integer) p2).intValue();
                SlotComposer composer1 = (SlotComposer) ProceedPage;
                if (!composer1.shouldExecute(ResendDialog & 1, (ResendDialog & 3) != 2)) {
                    composer1.skipToGroupEnd();
                } else {
                    boxContent.invoke(constraintsScope, composer1, Integer.valueOf(0));
                }
                return unit;
            case 8:
                ComposeScope OperaPostTag = (ComposeScope) p1;
                int CircleMemberItem = ((Integer) p2).intValue();
                CachedOperasActivity operasActivity = (CachedOperasActivity) first;
                Opera opera = (Opera) second;
                int i7 = CachedOperasActivity.DEFAULT_FLAG;
                SlotComposer composer2 = (SlotComposer) OperaPostTag;
                if (!composer2.shouldExecute(CircleMemberItem & 1, (CircleMemberItem & 3) != 2 ? true : disabled)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Bitwise | keeps both changedInstance calls running on every composition,
                    // whereas || would skip the second whenever the first returned true; the click
                    // action is rebuilt when either the activity or the opera instance changes.
                    boolean g4 = composer2.changedInstance(operasActivity) | composer2.changedInstance(opera);
                    Object itemAction = composer2.rememberedValue();
                    if (g4 || itemAction == emptyMarker) {
                        itemAction = new ActivityPairLambda(operasActivity, 12, opera);
                        composer2.updateRememberedValue(itemAction);

                    }
                    TabRowLayout.drawCardSurface((NoArgFunction) itemAction, null, false, null, null, null, MapUtils.ITEM_CONTENT, composer2, 805306368);
                }
                return unit;
            case 9:
                ComposeScope remember = (ComposeScope) p1;
                int rememberObserver = ((Integer) p2).intValue();
                HomeLayoutCoordinator coordinator = (HomeLayoutCoordinator) first;
                StyleConfig spinnerOverlay = (StyleConfig) second;
                SlotComposer composer3 = (SlotComposer) remember;
                if (!composer3.shouldExecute(rememberObserver & 1, (rememberObserver & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    // The tab layout fills the width and takes weight 1 of the remaining space;
                    // its content is a keyed composable lambda wrapping the captured overlay.
                    SelectionFactory.TabLayout(coordinator, LayoutUtils.fillMaxWidth(alignment, 1.0F).then(new WeightModifier(1.0F, true)), null, null, null, null, false, null, null, null, LambdaFactory.composableLambda(1778262119, new ContentLambda(spinnerOverlay, 0), composer3), composer3, 0, 16380);
                }
                return unit;
            case 10:
                ContextPart[] coroutineContextArr = (ContextPart[]) first;
                IntCounter index = (IntCounter) second;
                UnitValue number = (UnitValue) p1;
                KeyedEntry element = (KeyedEntry) p2;
                // These getClass calls throw NullPointerException when either argument is null.
                number.getClass();
                element.getClass();
                // Post-increment writes at the current index and then advances the shared counter,
                // so successive calls fill the array in order: with the counter at 0 the element
                // lands in slot 0 and the counter becomes 1; a call past the array's end throws
                // ArrayIndexOutOfBoundsException.
                coroutineContextArr[index.element++] = element;
                return unit;
            case 11:
                ComposeScope ComposeRoomBackground = (ComposeScope) p1;
                int SharePanelHeader = ((Integer) p2).intValue();
                ContentSlotList state = (ContentSlotList) first;
                MenuColors menuColors = (MenuColors) second;
                state.render(menuColors, ComposeRoomBackground, ChangedFlags.updateFlags(1));
                return unit;
            case 12:
                ComposeScope ProceedPage2 = (ComposeScope) p1;
                int ResendDialog2 = ((Integer) p2).intValue();
                SpecRenderer renderer = (SpecRenderer) first;
                AnimSpec animationSpec = (AnimSpec) second;
                renderer.draw(animationSpec, ProceedPage2, ChangedFlags.updateFlags(1));
                return unit;
            case 13:
                ComposeScope ResendDialog3 = (ComposeScope) p1;
                int VipUpgradeDialog2 = ((Integer) p2).intValue();
                ImageMetaRenderer metaRenderer = (ImageMetaRenderer) first;
                ImageSource it = (ImageSource) second;
                metaRenderer.show(it, ResendDialog3, ChangedFlags.updateFlags(1));
                return unit;
            case 14:
                ComposeScope driveMetadata = (ComposeScope) p1;
                int metadata = ((Integer) p2).intValue();
                Measurable2 measurable = (Measurable2) first;
                OverlayStyle overviewGradientOverlay = (OverlayStyle) second;
                SlotComposer composer4 = (SlotComposer) driveMetadata;
                if (!composer4.shouldExecute(metadata & 1, (metadata & 3) != 2)) {
                    composer4.skipToGroupEnd();
                } else {
                    // The derived state is remembered per measurable, compared with changed rather
                    // than changedInstance, and its value is read during composition before being
                    // passed to the panel.
                    boolean g5 = composer4.changed(measurable);
                    Object derivedMetadata = composer4.rememberedValue();
                    if (g5 || derivedMetadata == emptyMarker) {
                        derivedMetadata = DerivedStates.derived(new MetadataLambda(measurable));
                        composer4.updateRememberedValue(derivedMetadata);

                    }
                    MetadataView.MetadataPanel(overviewGradientOverlay, (ImageMetadata) ((SharedState2) derivedMetadata).getValue(), composer4, 0);
                }
                return unit;
            case 15:
                ComposeScope scope15 = (ComposeScope) p1;
                int flags15 = ((Integer) p2).intValue();
                OverlayStyle violateActionRestriction = (OverlayStyle) first;
                ImageMetadata metadata2 = (ImageMetadata) second;
                MetadataView.MetadataPanel(violateActionRestriction, metadata2, scope15, ChangedFlags.updateFlags(1));
                return unit;
            case 16:
                ComposeScope ComposeEpisodeCard = (ComposeScope) p1;
                int currentDate = ((Integer) p2).intValue();
                Drama cardDrama = (Drama) first;
                NoArgFunction onCollectClick = (NoArgFunction) second;
                DramaCard.DramaItem(cardDrama, onCollectClick, ComposeEpisodeCard, ChangedFlags.updateFlags(1));
                return unit;
            case 17:
                ComposeScope IoCDebugPanel = (ComposeScope) p1;
                int IoCDebugKeyItem = ((Integer) p2).intValue();
                FaceMergeTag feature = (FaceMergeTag) first;
                ModifierChain tagModifier = (ModifierChain) second;
                MapUtils.FaceMergeTagItem(feature, tagModifier, IoCDebugPanel, ChangedFlags.updateFlags(1));
                return unit;
            case 18:
                ComposeScope ProceedPage3 = (ComposeScope) p1;
                int ResendDialog4 = ((Integer) p2).intValue();
                FacePattern pattern = (FacePattern) first;
                ModifierChain it2 = (ModifierChain) second;
                SizeFactory.CharacterCard(pattern, it2, ProceedPage3, ChangedFlags.updateFlags(1));
                return unit;
            case 19:
                ComposeScope ComposeExternalLinkAd = (ComposeScope) p1;
                int detectJsInjectionAttempt = ((Integer) p2).intValue();
                TTNativeExpressAd callback = (TTNativeExpressAd) first;
                ModifierChain modifier5 = (ModifierChain) second;
                // Unlike the neighbouring forwarding kinds, this one passes updateFlags(49) rather
                // than updateFlags(1).
                Assertions.ExpressAdView(callback, modifier5, ComposeExternalLinkAd, ChangedFlags.updateFlags(49));
                return unit;
            case 20:
                RememberDispatcher dispatcher = (RememberDispatcher) first;
                SlotStorage slots = (SlotStorage) second;
                int composeTables = ((Integer) p1).intValue();
                Object value = p2;
                // Handles a slot value being removed: Releasable3 values are queued on the
                // abandoning list, SkipMarker values are ignored, ReleasableHolder and ScopeUpdate
                // values first have their slot restored and verified at the given index and are
                // then released or disposed, and any other value is left alone.
                if (value instanceof Releasable3) {
                    ((ObserverList) dispatcher.abandoning).add((Releasable3) value);
                } else if (!(value instanceof SkipMarker)) {
                    if (value instanceof ReleasableHolder) {
                        SizeFactory.restoreSlotAndVerify(slots, composeTables, value);
                        dispatcher.release((ReleasableHolder) value);
                    } else if (value instanceof ScopeUpdate) {
                        SizeFactory.restoreSlotAndVerify(slots, composeTables, value);
                        ((ScopeUpdate) value).dispose();
                    }

                }
                return unit;
            case 21:
                HmPic picture = (HmPic) first;
                NoArgFunction onClick = (NoArgFunction) second;
                ComposeScope PictureItem = (ComposeScope) p1;
                int it3 = ((Integer) p2).intValue();
                SelectionFactory.PictureItem(picture, onClick, PictureItem, ChangedFlags.updateFlags(1));
                return unit;
            case 22:
                FocusNews carousel = (FocusNews) first;
                NoArgFunction onBannerClick = (NoArgFunction) second;
                ComposeScope carousel2 = (ComposeScope) p1;
                int carousel3 = ((Integer) p2).intValue();
                AnimationSpecFactory.CarouselCard(carousel, onBannerClick, carousel2, ChangedFlags.updateFlags(1));
                return unit;
            case 23:
                ComposeScope AddTagsDialog = (ComposeScope) p1;
                ((Integer) p2).getClass();
                ComposeSupport.SearchKeywordItem((SearchKeyword) first, (ModifierChain) second, AddTagsDialog, ChangedFlags.updateFlags(1));
                return unit;
            case 24:
                VisibilityState AnimatedVisibility = (VisibilityState) first;
                TwoArgFunction visibleContent = (TwoArgFunction) second;
                ComposeScope HistoryPage2 = (ComposeScope) p1;
                int CircleCard = ((Integer) p2).intValue();
                SlotComposer composer6 = (SlotComposer) HistoryPage2;
                if (!composer6.shouldExecute(CircleCard & 1, (CircleCard & 3) != 2)) {
                    composer6.skipToGroupEnd();
                } else {
                    // The visibility value both keys the reusable group and, through
                    // changedBoolean, tells whether it differs from the last composition.
                    Boolean bool = (Boolean) AnimatedVisibility.visible.getValue();
                    boolean visible = bool;
                    composer6.startReusableGroup(bool);
                    boolean changedVisibility = composer6.changedBoolean(visible);
                    if (visible) {
                        visibleContent.invoke(composer6, 0);
                    } else {
                        // Hidden content: deactivate the rest of the group instead of composing it.
                        if (composer6.pendingNodeCount != 0) {
                            // Precondition: deactivation must start before any node of this group
                            // is pending.
                            RuntimeChecks.fail("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting there is nothing to deactivate. When reusing with
                        // visibility unchanged the group is skipped as it stands; when it just
                        // turned hidden, pending operations are realized, a DEACTIVATE operation
                        // is pushed, invalidations in the group's range are dropped and the reader
                        // jumps to the group end.
                        if (!composer6.inserting) {
                            if (!changedVisibility) {
                                composer6.skipGroup();
                            } else {
                                GroupReader reader = composer6.reader;
                                int groupStart = reader.currentGroup;
                                int groupEnd = reader.currentEnd;
                                ChangeWriter changeWriter = composer6.changeWriter;
                                changeWriter.getClass();
                                changeWriter.realizeOperations(false);
                                changeWriter.changeList.operations.push(ChangeOps.DEACTIVATE);
                                SizeFactory.removeRange(groupStart, groupEnd, composer6.invalidations);
                                composer6.reader.skipToEnd();
                            }
                        }
                    }
                    // Reuse ends once the reader's parent is the group that started it.
                    if (composer6.reusing && composer6.reader.parent == composer6.reusingGroup) {
                        composer6.reusingGroup = -1;
                        composer6.reusing = false;
                    }
                    // Closes the reusable group opened with the visibility key.
                    composer6.end(false);

                }
                return unit;
            case 25:
                ColumnCellSpec arrangement = (ColumnCellSpec) first;
                HorizontalSpacing isAttached = (HorizontalSpacing) second;
                PixelDensity about = (PixelDensity) p1;
                LayoutConstraints focusManager = (LayoutConstraints) p2;
                // The grid needs a bounded width, so a maximum of Integer.MAX_VALUE is rejected
                // through Preconditions4.throwIllegalArgument before any sizes are computed.
                if (LayoutConstraints.maxWidth(focusManager.value) == Integer.MAX_VALUE) {
                    Preconditions4.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.");
                }
                int max = LayoutConstraints.maxWidth(focusManager.value);
                // Column sizes come from the arrangement given the max width and the spacing in
                // pixels; arrange then fills an output array of the same length, laid out left to
                // right, and both arrays go into GridSlots.
                int[] WebSettingsCompat = CollectionUtils.toIntArray(arrangement.calculate(about, max, about.toPx(isAttached.spacing())));
                int[] measuredItemSizes = new int[WebSettingsCompat.length];
                isAttached.arrange(about, max, WebSettingsCompat, LayoutDir.Ltr, measuredItemSizes);
                return new GridSlots(WebSettingsCompat, measuredItemSizes);
            case 26:
                ColumnArrangement arrangement2 = (ColumnArrangement) first;
                VerticalSpacing RouteEventRequest = (VerticalSpacing) second;
                PixelDensity cacheKey = (PixelDensity) p1;
                LayoutConstraints noCache = (LayoutConstraints) p2;
                // Counterpart of case 25 along the other axis: height must be bounded, cell sizes
                // come from the height, the arrangement's count and the spacing, and arrange fills
                // the offsets array.
                if (LayoutConstraints.maxHeight(noCache.value) == Integer.MAX_VALUE) {
                    Preconditions4.throwIllegalArgument("LazyHorizontalGrid's height should be bound by parent.");
                }
                int h = LayoutConstraints.maxHeight(noCache.value);
                int size2 = cacheKey.toPx(RouteEventRequest.spacing());
                int[] WebSettingsCompat2 = CollectionUtils.toIntArray(CallbackBase.calculateCellSizes(h, arrangement2.count, size2));
                int[] offsets = new int[WebSettingsCompat2.length];
                RouteEventRequest.arrange(cacheKey, h, WebSettingsCompat2, offsets);
                return new GridSlots(WebSettingsCompat2, offsets);
            case 27:
                final ItemProviderHolder providerHolder = (ItemProviderHolder) first;
                final KeyedIndex pinnedItem = (KeyedIndex) second;
                ComposeScope ComposeRoomBackground2 = (ComposeScope) p1;
                int roomBackground = ((Integer) p2).intValue();
                SlotComposer composer5 = (SlotComposer) ComposeRoomBackground2;
                if (!composer5.shouldExecute(roomBackground & 1, (roomBackground & 3) != 2)) {
                    composer5.skipToGroupEnd();
                } else {
                    // The provider is fetched on each run so the pinned index is checked against
                    // the current items.
                    final ItemProvider provider = (ItemProvider) providerHolder.provider.invoke();
                    int realIndex = pinnedItem.index;
                    Object key = pinnedItem.key;
                    // The stored index is stale when the key moved; look it up again.
                    if (realIndex >= provider.count() || !provider.keyAt(realIndex).equals(key)) {
                        // If the key is gone the lookup gives -1 and the stored index is left as
                        // it was; e.g. a stored index 5 with a count of 4 forces this lookup.
                        realIndex = provider.indexOf(key);
                        if (realIndex != -1) {
                            pinnedItem.index = realIndex;
                        }
                    }
                    // Only a found item is rendered; otherwise an empty replace group keeps one
                    // group opened in both outcomes.
                    if (realIndex != -1) {
                        composer5.startReplaceGroup(-1664741271);
                        UiHelpers.RenderItem(provider, providerHolder.stateHolder, realIndex, pinnedItem.key, composer5, 0);
                        composer5.end(false);
                    } else {
                        composer5.startReplaceGroup(-1664505826);
                        composer5.end(false);
                    }
                    boolean g6 = composer5.changedInstance(pinnedItem);
                    Object disposeAction = composer5.rememberedValue();
                    if (g6 || disposeAction == emptyMarker) {
                        disposeAction = new DispatchingCallback(pinnedItem, 18);

                        composer5.updateRememberedValue(disposeAction);

                    }
                    // The dispose action, remembered per pinned item, is registered under the
                    // item's key.
                    SelectionFactory.rememberObserver(key, (OneArgFunction) disposeAction, composer5);
                }
                return unit;
            case 28:
                ItemProviderHolder observable = (ItemProviderHolder) first;
                ItemLayoutPolicy behavior = (ItemLayoutPolicy) second;
                SubcomposeMeasure movableScope = (SubcomposeMeasure) p1;
                LayoutConstraints constraints28 = (LayoutConstraints) p2;
                // Measures with a scope that pairs the provider holder with the subcompose scope,
                // passing the raw constraints value through.
                return behavior.measure(new ItemMeasureScope(observable, movableScope), constraints28.value);
            default:
                // Any kind outside 0 to 28 lands here and runs the captured content with the scope
                // holder and 0 as its flags, unless shouldExecute says to skip.
                StyleConfig repeat = (StyleConfig) first;
                ScopeHolder step = (ScopeHolder) second;
                ComposeScope secondsPerHour = (ComposeScope) p1;
                int secondsPerDay = ((Integer) p2).intValue();
                SlotComposer composer7 = (SlotComposer) secondsPerHour;
                if (!composer7.shouldExecute(secondsPerDay & 1, (secondsPerDay & 3) != 2)) {
                    composer7.skipToGroupEnd();
                } else {
                    repeat.invoke(step, composer7, Integer.valueOf(0));
                }
                return unit;
        }
    }

    /**
     * Takes kind last, after the two captured values and an int flags argument.
     */
    public ComposeLambda2(Object firstValue, Object secondValue, int flags, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }
}
