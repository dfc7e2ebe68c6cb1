/*
 * Emits the playlist sheet body: a full-width column holding a header row, a hint line, and then
 * either an empty-state message or a height-limited lazy list of queued items. The header row
 * holds a clickable chip with the current play-mode icon and title, a weighted spacer, the item
 * count and, only when items exist, a clear button. Each part reads playMode again when it needs
 * it. Callbacks are cached in the composer's remembered slots, so they are rebuilt only when their
 * inputs change.
 */
package unnamed;

import android.content.Context;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

public final class PlaylistModeControls implements ComposeFunction {
    /**
     * Passed unchanged to SurfaceLayout.lazyColumn.
     */
    public final k33 layoutScope;
    public final SharedState playMode;
    /**
     * Compared through changedFloat on each run; a change rebuilds the list content.
     */
    public final float sheetOffset;
    public final Context context;
    public final ResultHolder onClearAll;
    public final ModeChangeListener onModeChange;
    public final DismissListener onDismiss;

    public PlaylistModeControls(
            k33 layoutScope,
            ResultHolder playMode,
            float sheetOffset,
            Context context,
            ResultHolder onClearAll,
            ModeChangeListener onModeChange,
            DismissListener onDismiss) {
        this.layoutScope = layoutScope;
        this.playMode = playMode;
        this.sheetOffset = sheetOffset;
        this.context = context;
        this.onClearAll = onClearAll;
        this.onModeChange = onModeChange;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Scope boxScope = (Scope) obj;
        ComposeScope composeScope = (ComposeScope) obj2;
        int changedFlags = (Integer) obj3;
        boxScope.getClass();
        // z is false only when bits 0 and 4 of changedFlags together equal exactly 16. For
        // example, 0x10 gives false, while 0x11 or 0x00 give true. The composer uses z and bit 0
        // to decide whether to run the body or skip the group.
        boolean z = (changedFlags & 0x11) != 16;
        int i = changedFlags & 1;
        ComposerCore composer = (ComposerCore) composeScope;
        if (composer.shouldExecute(i, z)) {
            bw3 base = bw3.a;
            ew3 column = LayoutUtils.fillMaxWidth(base, 1.0f);
            RememberedState columnPolicy = RememberUtils.columnPolicy(ComposeSupport.top, Theme.start, composer, 0);
            int layoutHash = Long.hashCode(composer.compoundKeyHash);
            SavedState current = composer.currentLocals();
            ew3 columnModifier = uj5.L(composer, column);
            PaddingDefaults.companion.getClass();
            // Each layout node follows the same order: startNode, then createNode on first
            // insertion or useNode otherwise, then the measure policy, locals, key hash and
            // modifier are set. The column, row and chip nodes each repeat this and are closed by
            // end(true) in reverse order.
            composer.startNode();
            boolean inserting = composer.inserting;
            np0 nodeFactory = Dimensions2.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ItemKeyFactory setPolicy = Theme.setPolicy;
            ComposerHelper.set(composer, setPolicy, columnPolicy);
            ItemKeyFactory setLocals = Theme.setLocals;
            ComposerHelper.set(composer, setLocals, current);
            Integer layoutDirection = layoutHash;
            ItemKeyFactory setKeyHash = Theme.setKeyHash;
            ComposerHelper.set(composer, setKeyHash, layoutDirection);
            ComposerHelper.updateKeyHash(composer);
            ItemKeyFactory setModifier = Theme.setModifier;
            ComposerHelper.set(composer, setModifier, columnModifier);
            AlignSpec centerVertically = Theme.centerVertically;
            // Row children are spaced 10 apart and centred vertically.
            SpacingArrangement rowSpacing = new SpacingArrangement(10.0f, true, new PlatformHelper(22));
            ew3 rowModifier = Checks.paddingWithMask(LayoutUtils.fillMaxWidth(base, 1.0f), 16.0f, 0.0f, 2);
            RowPolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(rowSpacing, centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            SavedState rowLocals = composer.currentLocals();
            ew3 rowMaterialized = uj5.L(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, setPolicy, rowMeasurePolicy);
            ComposerHelper.set(composer, setLocals, rowLocals);
            CommonUtils.applyKeyHash(rowHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, setModifier, rowMaterialized);
            SpacingArrangement chipSpacing = new SpacingArrangement(4.0f, true, new PlatformHelper(22));
            // The chip is clipped to a rounded shape of 13 and filled with the accent colour at
            // 0.12 alpha.
            ew3 chipBackground = ComposerHelper.background(ComposerHelper.clip(base, RoundedShapes.rounded(13.0f)), ColorMath.withAlpha(ColorResources.colorOf(composer, R.color.colorAccent), 0.12f), ColorResources.defaultShape);
            Context context = this.context;
            // The mode action is rebuilt when the Context instance changes or the slot is still
            // empty, so it always holds the current Context.
            boolean contextChanged = composer.changedInstance(context);
            Object modeAction = composer.rememberedValue();
            EmptyMarker2 empty = so0.a;
            if (contextChanged || modeAction == empty) {
                modeAction = new ContextAction(context, 0);
                composer.updateRememberedValue(modeAction);
            }
            ew3 chipModifier = Checks.padding(ComposableLayout.clickable(chipBackground, false, null, (w52) modeAction, 15), 8.0f, 4.0f);
            RowPolicy chipMeasurePolicy = RowLayouts.rowMeasurePolicy(chipSpacing, centerVertically, composer, 54);
            int chipHash = Long.hashCode(composer.compoundKeyHash);
            SavedState chipLocals = composer.currentLocals();
            ew3 chipMaterialized = uj5.L(composer, chipModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, setPolicy, chipMeasurePolicy);
            ComposerHelper.set(composer, setLocals, chipLocals);
            CommonUtils.applyKeyHash(chipHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, setModifier, chipMaterialized);
            SharedState playMode = this.playMode;
            // ORDERED and SEQUENTIAL share one icon. Any mode other than the four listed calls
            // Failures.unreachable() and returns null.
            ModeKind mode = ((ModeHolder) playMode.getValue()).mode;
            int iconRes;
            switch (mode) {
                case ORDERED:
                case SEQUENTIAL:
                    iconRes = R$drawable.ic_loop_sequential;
                    break;
                case SINGLE:
                    iconRes = R$drawable.ic_loop_single;
                    break;
                case SHUFFLE:
                    iconRes = R$drawable.ic_loop_shuffle;
                    break;
                default:
                    Failures.unreachable();
                    return null;
            }
            IconPainter painter = PainterLoader.painterResource(iconRes, 0, composer);
            long accent = ColorResources.colorOf(composer, R.color.colorAccent);
            IconView.draw(painter, "循环播放", LayoutUtils.size(base, 14.0f), accent, composer, 440);
            TextLabel.render(((ModeHolder) playMode.getValue()).mode.getTitle(), null, ColorResources.colorOf(composer, R.color.colorAccent), ContextRunner.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // Closes the chip node, so the spacer and count text that follow become siblings of
            // the chip in the row.
            composer.end(true);
            AudioComposeUtils.spacer(composer, new WeightModifier(1.0f, true));
            // Shows the item count wrapped in a fixed prefix and suffix by TextFormat.surround.
            TextLabel.render(TextFormat.surround(((ModeHolder) playMode.getValue()).items.size(), "共", "首"), null, ColorResources.colorOf(composer, R.color.gray), ContextRunner.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            if (!((ModeHolder) playMode.getValue()).items.isEmpty()) {
                // Each branch opens a group with its own key, and both are closed by the shared
                // end(false) below.
                composer.startGroup(356224945);
                long color = ColorResources.colorOf(composer, R.color.gray);
                long fontSize = ContextRunner.sp(12);
                ew3 clearModifier = ComposerHelper.clip(base, RoundedShapes.rounded(13.0f));
                Object clearAction = composer.rememberedValue();
                // Created only while the slot is empty, so the action keeps the onClearAll
                // captured when it was first remembered.
                if (clearAction == empty) {
                    clearAction = new ActionLambda(this.onClearAll, 19);
                    composer.updateRememberedValue(clearAction);
                }
                TextLabel.render("清空", Checks.padding(ComposableLayout.clickable(clearModifier, false, null, (w52) clearAction, 15), 8.0f, 4.0f), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262120);
            } else {
                composer.startGroup(350757661);
            }
            composer.end(false);
            composer.end(true);
            long color2 = ColorResources.colorOf(composer, R.color.gray);
            long fontSize2 = ContextRunner.sp(11);
            TextLabel.render("轻点切播，长按拖拽调整播放顺序", Checks.padding(base, 16.0f, 4.0f), color2, fontSize2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262120);
            // With no items, the empty-state text takes the place of the list. Otherwise a lazy
            // list is shown, with heightIn given 0 and 440.
            if (((ModeHolder) playMode.getValue()).items.isEmpty()) {
                composer.startGroup(-1759214106);
                long color3 = ColorResources.colorOf(composer, R.color.gray);
                long fontSize3 = ContextRunner.sp(13);
                TextLabel.render("暂无待播曲目，去挑选喜欢的唱段吧～", Checks.paddingWithMask(LayoutUtils.fillMaxWidth(base, 1.0f), 0.0f, 48.0f, 1), color3, fontSize3, null, null, null, 0L, null, new AlignCode(3), 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 261096);
                composer.end(false);
            } else {
                composer.startGroup(-1758729607);
                og4 paddingValues = Checks.paddingValues(0.0f, 0.0f, 0.0f, 24.0f, 7);
                ew3 listModifier = LayoutUtils.heightIn(LayoutUtils.fillMaxWidth(base, 1.0f), 0.0f, 440.0f, 1);
                boolean stateChanged = composer.changedValue(playMode);
                float offset = this.sheetOffset;
                // The list content is rebuilt when playMode, sheetOffset or the Context changes,
                // or when the slot is empty. onModeChange and onDismiss are not part of this
                // check, so the remembered content keeps the ones captured when it was built.
                boolean changed = stateChanged | composer.changedFloat(offset) | composer.changedInstance(context);
                Object listContent = composer.rememberedValue();
                if (changed || listContent == empty) {
                    listContent = new QueueItems(playMode, offset, context, this.onModeChange, onDismiss, 0);
                    composer.updateRememberedValue(listContent);
                }
                x52 itemsContent = (x52) listContent;
                SurfaceLayout.lazyColumn(listModifier, this.layoutScope, paddingValues, null, null, null, false, null, itemsContent, composer, 390, 504);
                composer.end(false);
            }
            composer.end(true);
        } else {
            // Skips past this group without emitting any nodes.
            composer.skipToGroupEnd();
        }
        return sk6.a;
    }
}
