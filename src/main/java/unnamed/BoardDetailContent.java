/*
 * Renders a board's detail view as a composable callback: invoke receives the composer and a
 * change-flags int, then either skips or emits a full-width column. That column holds a 200-high
 * box with the cover image and a bottom-left row of optional icon buttons, then a second column
 * shifted up by 20 with the description and either a centred indicator element or a related-operas
 * section. The constructor fields feed the layout directly: boardId is passed as the outer
 * background colour, playlistId as a tint and as input to the related-operas content, board
 * supplies every displayed value, and context is captured by each click action.
 */
package unnamed;

import android.content.Context;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Board;

/**
 * Holds the inputs for one render; all four fields are final and are read only inside invoke.
 */
public final class BoardDetailContent implements Callback2 {
    /**
     * Passed to ComposeHelpers.background as the outer column's colour argument; nothing in this
     * class uses it as an identifier.
     */
    public final long boardId;
    public final Board board;
    public final Context context;
    /**
     * Used as the colour given to ColorUtils.withAlpha in the empty branch, and as a key and
     * constructor input for RelatedOperasContent.
     */
    public final long playlistId;

    public BoardDetailContent(long boardId, Board board, Context context, long playlistId) {
        this.boardId = boardId;
        this.board = board;
        this.context = context;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer rowScope = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // Flags whose low two bits are exactly 2 make shouldCompose false, so the composer may
        // skip this pass; e.g. 6 & 3 = 2 gives false, while 0, 1 or 3 in those bits give true.
        boolean shouldCompose = (intValue & 3) != 2;
        // The lowest bit is passed separately to shouldExecute, which decides what it means.
        int forceFlag = intValue & 1;
        UiComposerImpl composer = (UiComposerImpl) rowScope;
        // When shouldExecute returns false, the whole body is replaced by skipToGroupEnd, so every
        // group and node opened below must also be closed in this same pass to keep them balanced.
        if (composer.shouldExecute(forceFlag, shouldCompose)) {
            BaseModifier modifier = BaseModifier.INSTANCE;
            UiShape rectangle = ColorResources.rectangleShape;
            // Outer column: full width, painted with the boardId value as its colour over a
            // rectangle shape.
            UiModifier modifier2 = ComposeHelpers.background(LayoutUtils.fillWidth(modifier, 1.0f), this.boardId, rectangle);
            VerticalArrangement arrangement = Arrangements.top;
            HorizontalAlignment alignment = UiDefaults.horizontalStart;
            ColumnPolicy rowMeasurePolicy = RememberUtils.columnPolicy(arrangement, alignment, composer, 0);
            // Each node below follows the same sequence: capture the key hash, the current locals
            // and the materialized modifier, start a reusable node, create it or reuse it, then
            // apply the measure policy, locals, key hash and modifier in that order.
            int i = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentLocals();
            UiModifier modifier3 = ModifierMaterializer.materialize(composer, modifier2);
            UiNodeContract.COMPANION.getClass();
            composer.startReusableNode();
            NodeConstructor nodeConstructor = NodeFactories.layoutNodeConstructor;
            // On the inserting path a new node is built from the layout node constructor;
            // otherwise useNode takes the node already at this position.
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiDefaults.setMeasurePolicy;
            ComposeHelpers.set(composer, setMeasurePolicy, rowMeasurePolicy);
            NodeSetter setCompositionLocalMap = UiDefaults.setLocalMap;
            ComposeHelpers.set(composer, setCompositionLocalMap, currentCompositionLocalMap);
            Integer valueOf = Integer.valueOf(i);
            NodeSetter setSerializedCompositionLocalMap = UiDefaults.setKeyHash;
            ComposeHelpers.set(composer, setSerializedCompositionLocalMap, valueOf);
            ComposeHelpers.reconcile(composer);
            NodeSetter setModifier = UiDefaults.setModifier;
            ComposeHelpers.set(composer, setModifier, modifier3);
            UiModifier modifier4 = LayoutUtils.fillWidth(modifier, 1.0f);
            // Cover box: full width, fixed height 200, with children stacked from the top-start
            // corner.
            UiModifier modifier5 = LayoutUtils.height(modifier4, 200.0f);
            BoxPolicy boxMeasurePolicy = IconLayout.boxPolicy(UiDefaults.boxTopStart, false);
            int i2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap2 = composer.currentLocals();
            UiModifier modifier6 = ModifierMaterializer.materialize(composer, modifier5);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, setMeasurePolicy, boxMeasurePolicy);
            ComposeHelpers.set(composer, setCompositionLocalMap, currentCompositionLocalMap2);
            CommonUtils.applyKeyHash(i2, composer, setSerializedCompositionLocalMap, composer);
            ComposeHelpers.set(composer, setModifier, modifier6);
            Board it = this.board;
            // The cover image fills the whole box, and the button row emitted next is aligned over
            // its bottom-left corner, so the buttons sit on top of the image.
            ImageLoaderUi.asyncImage(it.coverImage, LayoutUtils.fillSize, null, null, false, false, null, 0, 0, null, composer, 432, 1016);
            UiModifier modifier7 = BoxScopeImpl.INSTANCE.align(modifier, UiDefaults.boxBottomStart);
            UiModifier modifier8 = Checks.paddingAll(modifier7, 10.0f);
            RowPolicy columnMeasurePolicy = RowPolicies.rowPolicy(Arrangements.start, UiDefaults.verticalTop, composer, 0);
            int i3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap3 = composer.currentLocals();
            UiModifier modifier9 = ModifierMaterializer.materialize(composer, modifier8);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, setMeasurePolicy, columnMeasurePolicy);
            ComposeHelpers.set(composer, setCompositionLocalMap, currentCompositionLocalMap3);
            CommonUtils.applyKeyHash(i3, composer, setSerializedCompositionLocalMap, composer);
            ComposeHelpers.set(composer, setModifier, modifier9);
            // Each optional button is wrapped in a replace group in both branches, so the slots
            // after it stay at the same position whether or not the button shows; every absent
            // branch uses key 1819879481.
            int linkLength = it.link.length();
            Context context = this.context;
            EmptyMarker empty = Sentinels.EMPTY;
            if (linkLength > 0) {
                composer.startReplaceGroup(1832817517);
                UiPainter image = Painters.painterResource(com.telnovan.huangmei.R.drawable.ic_article, 0, composer);
                UiModifier modifier10 = LayoutUtils.size(Checks.paddingAll(modifier, 10.0f), 30.0f);
                // The bitwise | runs both changedInstance checks every time, instead of stopping
                // at the first true result.
                boolean changedInstance = composer.changedInstance(context) | composer.changedInstance(it);
                Object rememberedValue = composer.rememberedValue();
                // The BoardAction is rebuilt only when context or board changed or nothing has
                // been stored yet (the EMPTY sentinel); otherwise the stored callback is reused,
                // so the clickable gets the same instance across passes.
                if (changedInstance || rememberedValue == empty) {
                    // Mode 0 is used only when link is non-empty; modes 1, 2 and 3 belong to the
                    // artist, search and pill actions below.
                    rememberedValue = new BoardAction(context, it, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Callback0 callback0 = (Callback0) rememberedValue;
                AudioComposeUtils.drawIconButton(image, "文章", Clickables.clickable(modifier10, false, null, callback0, 15), null, null, 0.0f, null, composer, 56, 120);
            } else {
                composer.startReplaceGroup(1819879481);
            }
            composer.endGroup(false);
            // The artist button needs an artist that is non-empty and not the literal "群星"; if
            // either test fails, the empty group branch runs.
            if (it.artist.length() > 0 && !ComposeKt.areEqual(it.artist, "群星")) {
                composer.startReplaceGroup(1833891202);
                UiPainter image2 = Painters.painterResource(com.telnovan.huangmei.R.drawable.ic_photo, 0, composer);
                UiModifier modifier11 = LayoutUtils.size(Checks.paddingAll(modifier, 10.0f), 30.0f);
                boolean changedInstance2 = composer.changedInstance(context) | composer.changedInstance(it);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == empty) {
                    rememberedValue2 = new BoardAction(context, it, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Callback0 callback02 = (Callback0) rememberedValue2;
                AudioComposeUtils.drawIconButton(image2, "相册", Clickables.clickable(modifier11, false, null, callback02, 15), null, null, 0.0f, null, composer, 56, 120);
            } else {
                composer.startReplaceGroup(1819879481);
            }
            composer.endGroup(false);
            // This button's label comes from a string resource, unlike the two literal labels
            // above.
            if (it.newsKeyword.length() > 0) {
                composer.startReplaceGroup(1834772873);
                UiPainter image3 = Painters.painterResource(com.telnovan.huangmei.R.drawable.ic_search, 0, composer);
                String search = ContextRunner.stringResource(composer, R.string.search);
                UiModifier modifier12 = LayoutUtils.size(Checks.paddingAll(modifier, 10.0f), 30.0f);
                boolean changedInstance3 = composer.changedInstance(context) | composer.changedInstance(it);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance3 || rememberedValue3 == empty) {
                    rememberedValue3 = new BoardAction(context, it, 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                AudioComposeUtils.drawIconButton(image3, search, Clickables.clickable(modifier12, false, null, (Callback0) rememberedValue3, 15), null, null, 0.0f, null, composer, 8, 120);
                // Here endGroup sits inside each branch instead of after the if, which still
                // closes exactly one replace group.
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1819879481);
                composer.endGroup(false);
            }
            // These two calls close the button row and then the cover box, in reverse order of
            // opening.
            composer.endGroup(true);
            composer.endGroup(true);
            // The second column is shifted up by 20 so it overlaps the lower edge of the cover
            // box, and it reuses the outer column's arrangement and alignment.
            UiModifier modifier14 = OffsetModifiers.offset(modifier, 0.0f, -20.0f);
            ColumnPolicy rowMeasurePolicy2 = RememberUtils.columnPolicy(arrangement, alignment, composer, 0);
            int i4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap4 = composer.currentLocals();
            UiModifier modifier15 = ModifierMaterializer.materialize(composer, modifier14);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, setMeasurePolicy, rowMeasurePolicy2);
            ComposeHelpers.set(composer, setCompositionLocalMap, currentCompositionLocalMap4);
            CommonUtils.applyKeyHash(i4, composer, setSerializedCompositionLocalMap, composer);
            ComposeHelpers.set(composer, setModifier, modifier15);
            String desc = it.desc;
            long fontSize = ContextRunner.sp(16);
            // 19.2 is 1.2 × 16, the value given as fontSize.
            long textSize = ContextRunner.spFromDouble(19.2d);
            // Description card: the first 10 padding comes before the background, so it stays
            // outside the rounded-5 yellow_transparent2 card, and the later 10 padding comes after
            // it and lies inside.
            UiModifier modifier13 = Checks.paddingSymmetricMasked(LayoutUtils.fillWidth(modifier, 1.0f), 10.0f, 0.0f, 2);
            long color = ColorResources.colorResource(composer, R.color.yellow_transparent2);
            UiModifier modifier16 = Checks.paddingAll(ComposeHelpers.background(modifier13, color, RoundedShapes.rounded(5.0f)), 10.0f);
            TextUi.text(desc, modifier16, 0L, fontSize, null, null, null, 0L, null, null, textSize, 0, false, 0, 0, null, null, composer, 24576, 48, 260076);
            // With no related operas, a 150-high box shows a centred 24-size Divider element
            // tinted with playlistId at 0.6 alpha; otherwise a clickable pill row and a lazyRow
            // are emitted.
            boolean noRelatedOperas = it.relatedOperas.isEmpty();
            long playlistId = this.playlistId;
            if (noRelatedOperas) {
                composer.startReplaceGroup(-1751206339);
                UiModifier modifier17 = LayoutUtils.height(LayoutUtils.fillWidth(modifier, 1.0f), 150.0f);
                UiModifier modifier18 = Checks.paddingSidesMasked(modifier17, 0.0f, 0.0f, 0.0f, 10.0f, 7);
                BoxPolicy boxMeasurePolicy2 = IconLayout.boxPolicy(UiDefaults.boxCenter, false);
                int i5 = Long.hashCode(composer.compoundKeyHash);
                LocalMap currentCompositionLocalMap5 = composer.currentLocals();
                UiModifier modifier19 = ModifierMaterializer.materialize(composer, modifier18);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(composer, setMeasurePolicy, boxMeasurePolicy2);
                ComposeHelpers.set(composer, setCompositionLocalMap, currentCompositionLocalMap5);
                CommonUtils.applyKeyHash(i5, composer, setSerializedCompositionLocalMap, composer);
                ComposeHelpers.set(composer, setModifier, modifier19);
                UiModifier modifier20 = LayoutUtils.size(modifier, 24.0f);
                float f = 2;
                Divider.draw(modifier20, ColorUtils.withAlpha(playlistId, 0.6f), f, 0L, 0, 0.0f, composer, 390, 56);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1750361434);
                VerticalAlignment verticalAlignment = UiDefaults.verticalCenter;
                // Children of the pill row are spaced 4 apart.
                SpacedArrangement horizontalArrangement = new SpacedArrangement(4.0f, true, new ArrangementLambda(22));
                float f2 = 10;
                // Modifier order shapes the pill: the 10/6 padding comes first and stays outside
                // the clipped, coloured and clickable area, while the 10/5 padding added after
                // clickable lies inside it, so the outer margin is not part of the click target.
                UiModifier modifier21 = Checks.paddingSymmetric(modifier, f2, 6.0f);
                long background = ColorResources.colorResource(composer, R.color.colorAccent);
                UiModifier modifier22 = ComposeHelpers.background(ComposeHelpers.clip(modifier21, RoundedShapes.rounded(14.0f)), background, rectangle);
                boolean changedInstance4 = composer.changedInstance(context) | composer.changedInstance(it);
                Object rememberedValue4 = composer.rememberedValue();
                if (changedInstance4 || rememberedValue4 == empty) {
                    rememberedValue4 = new BoardAction(context, it, 3);
                    composer.updateRememberedValue(rememberedValue4);
                }
                UiModifier modifier23 = Checks.paddingSymmetric(Clickables.clickable(modifier22, false, null, (Callback0) rememberedValue4, 15), f2, 5.0f);
                RowPolicy rowMeasurePolicy3 = RowPolicies.rowPolicy(horizontalArrangement, verticalAlignment, composer, 54);
                int i6 = Long.hashCode(composer.compoundKeyHash);
                LocalMap currentCompositionLocalMap6 = composer.currentLocals();
                UiModifier modifier24 = ModifierMaterializer.materialize(composer, modifier23);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(composer, setMeasurePolicy, rowMeasurePolicy3);
                ComposeHelpers.set(composer, setCompositionLocalMap, currentCompositionLocalMap6);
                CommonUtils.applyKeyHash(i6, composer, setSerializedCompositionLocalMap, composer);
                ComposeHelpers.set(composer, setModifier, modifier24);
                UiPainter image4 = Painters.painterResource(com.telnovan.huangmei.R.drawable.ic_queue_list, 0, composer);
                // White is used both as the icon's TintFilter colour and as the colour of the
                // label text.
                long accent = ColorUtils.white;
                TintFilter tint = new TintFilter(accent, 5);
                UiModifier modifier25 = LayoutUtils.size(modifier, 16.0f);
                AudioComposeUtils.drawIconButton(image4, "加入播放列表", modifier25, null, null, 0.0f, tint, composer, 1573304, 56);
                long color2 = ContextRunner.sp(12);
                TextUi.text("一键加入播放列表", null, accent, color2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                // Closes the pill row node, so the lazyRow is emitted next to it in the column
                // rather than inside it.
                composer.endGroup(true);
                PaddingSpec externalPaddings = Checks.paddingValues(10.0f, 2);
                // heightIn is used instead of height, so 150 bounds the row's height rather than
                // fixing it as the empty branch does.
                UiModifier modifier26 = LayoutUtils.heightIn(LayoutUtils.fillWidth(modifier, 1.0f), 150.0f, 0.0f, 2);
                UiModifier modifier27 = Checks.paddingSidesMasked(modifier26, 0.0f, 0.0f, 0.0f, 10.0f, 7);
                // The row content is keyed on board, context and playlistId; playlistId goes
                // through changed because it is a primitive long, while the other two are compared
                // as instances.
                boolean changedInstance5 = composer.changedInstance(it) | composer.changedInstance(context) | composer.changed(playlistId);
                Object rememberedValue5 = composer.rememberedValue();
                if (changedInstance5 || rememberedValue5 == empty) {
                    rememberedValue5 = new RelatedOperasContent(it, context, playlistId);
                    composer.updateRememberedValue(rememberedValue5);
                }
                SurfaceLayout.lazyRow(modifier27, null, externalPaddings, null, null, null, false, null, (ClickCallback) rememberedValue5, composer, 390, 506);
                // Closes the non-empty replace group; the node groups of the inner and outer
                // columns are closed next.
                composer.endGroup(false);
            }
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // A skipped pass leaves the previously emitted content in place and opens no groups.
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
