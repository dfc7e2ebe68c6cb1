/*
 * Composes a quit-confirmation card as a nested tree of layout nodes. The outer column holds a
 * header row, then a hint text, an action row, a divider, and a row of two equal-width buttons.
 * The header row holds a bold title, a spacer, a clickable column with the title taken from args,
 * and an optional message field. Each node is opened the same way and ends at a matching
 * closeGroup, so the opens and closes must stay balanced. Clicks call onPlay, onNoAndQuit or
 * onPlayInBackground, while onDismiss is wrapped for the action row; when the composer reports no
 * change, the whole body is skipped.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

import java.util.Map;

public final class QuitAppScreen implements Callback2 {

    public final float spacing;
    public final ClickCallback onDismiss;
    public final Callback0 onPlay;
    public final String message;
    public final Map args;
    public final Callback0 onNoAndQuit;
    public final Callback0 onPlayInBackground;

    public QuitAppScreen(float spacing, ClickCallback onDismiss, Callback0 onPlay, String message,
            Map args, Callback0 onNoAndQuit, Callback0 onPlayInBackground) {
        this.spacing = spacing;
        this.onDismiss = onDismiss;
        this.onPlay = onPlay;
        this.message = message;
        this.args = args;
        this.onNoAndQuit = onNoAndQuit;
        this.onPlayInBackground = onPlayInBackground;
    }

    /**
     * changedArg must be an Integer; any other type throws ClassCastException at the cast below.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        NodeComposer nodeComposer = (NodeComposer) composerArg;
        int changed = (Integer) changedArg;
        // hasChanges is false only when the low two bits are exactly 2, e.g. changed 2 gives false
        // and 3 gives true; it and bit 0 go to shouldRun, whose answer chooses between composing
        // and skipRest.
        boolean hasChanges = (changed & 3) != 2;
        int forceFlag = changed & 1;
        NodeComposerImpl composer = (NodeComposerImpl) nodeComposer;
        if (composer.shouldRun(forceFlag, hasChanges)) {
            ModifierRoot base = ModifierRoot.INSTANCE;
            // Outer card column
            UiModifier cardModifier = Checks.padding(
                    ComposerHelper.paddingEdges(LayoutUtils.fillWidth(base, this.spacing), ColorValues.standard,
                            DpUnits.fromFloat(10.0F)),
                    10.0F);
            TypographyDefaults top = ComposeSupport.top;
            RememberedState cardPolicy = RememberUtils.columnPolicy(top, Theme.start, composer, 0);
            int cardHash = Long.hashCode(composer.keyHash);
            SavedState cardLocals = composer.currentLocals();
            UiModifier cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
            // Every node below follows this order: the policy, key hash, locals and modifier are
            // computed first, then a reusable node begins, a new node is inserted while the
            // composer is inserting or the existing one is reused, and finally the four properties
            // are set on it.
            composer.beginReusableNode();
            boolean inserting = composer.isInserting;
            NodeFactory nodeFactory = Dimensions2.nodeFactory;
            if (inserting) {
                composer.insertNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = Theme.setMeasurePolicy;
            ComposerHelper.set(composer, setMeasurePolicy, cardPolicy);
            NodeSetter setLocals = Theme.setLocals;
            ComposerHelper.set(composer, setLocals, cardLocals);
            // The outer card sets the boxed hash directly, while each nested node passes its hash
            // through KeyHashUpdater.update.
            Integer boxedCardHash = cardHash;
            NodeSetter setKeyHash = Theme.setKeyHash;
            ComposerHelper.set(composer, setKeyHash, boxedCardHash);
            NodeSetter setModifier = Theme.setModifier;
            ComposerHelper.set(composer, setModifier, cardMaterialized);

            // Header row: quit title, spacer and the playable item
            VerticalAlign centerVertically = Theme.centerVertically;
            UiModifier headerModifier = Checks.padding(base, 10.0F);
            HorizontalArrangement start = ComposeSupport.start;
            RowPolicy headerPolicy = RowColumnFactory.measurePolicy(start, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.keyHash);
            SavedState headerLocals = composer.currentLocals();
            UiModifier headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
            composer.beginReusableNode();
            if (composer.isInserting) {
                composer.insertNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            ComposerHelper.set(composer, setMeasurePolicy, headerPolicy);
            ComposerHelper.set(composer, setLocals, headerLocals);
            KeyHashUpdater.update(headerHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, setModifier, headerMaterialized);
            // Header title from the quit_app string, at text size 20 in bold.
            TextRenderer.render(Coroutines.stringResource(composer, R.string.quit_app), null, 0L, Coroutines.textSize(20),
                    null, FontWeights.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0,
                    262062);
            // The weighted spacer sits between the title and the clickable column, so the column
            // comes after the free space in the row.
            AudioComposeUtils.drawSpacer(composer, RowWeights.weight(base, 1.0F));

            HorizontalAlign centerHorizontally = Theme.centerHorizontally;
            Callback0 onPlay = this.onPlay;
            // Tapping this column calls onPlay; the message field below is given the same
            // callback.
            UiModifier titleModifier = ComposableLayout.clickable(base, false, null, onPlay, 15);
            RememberedState titlePolicy = RememberUtils.columnPolicy(top, centerHorizontally, composer, 48);
            int titleHash = Long.hashCode(composer.keyHash);
            SavedState titleLocals = composer.currentLocals();
            UiModifier titleMaterialized = ModifierMaterializer.materialize(composer, titleModifier);
            composer.beginReusableNode();
            if (composer.isInserting) {
                composer.insertNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            ComposerHelper.set(composer, setMeasurePolicy, titlePolicy);
            ComposerHelper.set(composer, setLocals, titleLocals);
            KeyHashUpdater.update(titleHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, setModifier, titleMaterialized);
            // A missing or null title entry shows as an empty string; args itself must not be
            // null.
            String title = (String) args.get("title");
            TextRenderer.render(title == null ? "" : title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 262142);
            // Closes the title column, so the message that follows still belongs to the header
            // row, which is closed by the second closeGroup below.
            composer.closeGroup(true);
            String message = this.message;
            // The message field appears only for a non-null, non-empty message; the two group keys
            // keep the shown and hidden branches as separate groups, and each branch is closed by
            // the same closeGroup(false).
            if (message != null && message.length() != 0) {
                composer.openGroup(97438039);
                // The field is given height 60 and padding 10, and it calls onPlay when clicked,
                // like the title column.
                TextFieldRenderer.render(message,
                        ComposableLayout.clickable(LayoutUtils.height(Checks.padding(base, 10.0F), 60.0F), false, null,
                                onPlay, 15),
                        null, null, true, false, null, 0, 0, null, composer, 24576, 1004);
            } else {
                composer.openGroup(93802111);
            }
            composer.closeGroup(false);
            composer.closeGroup(true);

            // The play-now hint belongs to the outer card column, after the closed header row, at
            // text size 18.
            String hint = Coroutines.stringResource(composer, R.string.playnow_if_play_in_bg);
            long hintSize = Coroutines.textSize(18);
            TextRenderer.render(hint, Checks.paddingEdges(base, 10.0F, 0.0F, 0.0F, 0.0F, 14), 0L, hintSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262124);
            ClickCallback onDismiss = this.onDismiss;
            // The adapter around onDismiss is kept in the composer slot and rebuilt only when
            // onDismiss changes or the slot is still empty, so later passes give the same instance
            // to the action row.
            boolean dismissChanged = composer.hasChanged(onDismiss);
            Object remembered = composer.getRemembered();
            if (dismissChanged || remembered == SlotMarkers.EMPTY) {
                remembered = new ClickCallbackAdapter(onDismiss, 2);
                composer.setRemembered(remembered);
            }
            ComposableLayout.actionRow((ClickCallback) remembered, LayoutUtils.fillMaxWidth(base, 1.0F), null, composer,
                    48, 4);
            // The divider takes its color from the line_gray resource and has padding 20.
            long lineColor = ColorResources.colorOf(composer, R.color.line_gray);
            Dividers.draw(Checks.padding(base, 20.0F), 0.0F, lineColor, composer, 6, 2);

            // Buttons row: quit and play in background
            UiModifier buttonsModifier = LayoutUtils.fillMaxWidth(base, 1.0F);
            // The buttons row spans the full width; each button inside has weight 1, so the two
            // share the width equally.
            RowPolicy buttonsPolicy = RowColumnFactory.measurePolicy(start, Theme.top, composer, 0);
            int buttonsHash = Long.hashCode(composer.keyHash);
            SavedState buttonsLocals = composer.currentLocals();
            UiModifier buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier);
            composer.beginReusableNode();
            if (composer.isInserting) {
                composer.insertNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            ComposerHelper.set(composer, setMeasurePolicy, buttonsPolicy);
            ComposerHelper.set(composer, setLocals, buttonsLocals);
            KeyHashUpdater.update(buttonsHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, setModifier, buttonsMaterialized);

            CenterArrangement center = ComposeSupport.center;
            // The quit button is a centered row with a 25-high icon over a size-13 label, and a
            // click calls onNoAndQuit.
            UiModifier quitModifier = Checks.padding(
                    ComposableLayout.clickable(RowWeights.weight(base, 1.0F), false, null, this.onNoAndQuit, 15), 10.0F);
            RowPolicy quitPolicy = RowColumnFactory.measurePolicy(center, centerVertically, composer, 54);
            int quitHash = Long.hashCode(composer.keyHash);
            SavedState quitLocals = composer.currentLocals();
            UiModifier quitMaterialized = ModifierMaterializer.materialize(composer, quitModifier);
            composer.beginReusableNode();
            if (composer.isInserting) {
                composer.insertNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            ComposerHelper.set(composer, setMeasurePolicy, quitPolicy);
            ComposerHelper.set(composer, setLocals, quitLocals);
            KeyHashUpdater.update(quitHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, setModifier, quitMaterialized);
            // The icon's content description reuses the no_and_quit string that is also shown as
            // the label.
            AudioComposeUtils.drawImage(PainterResources.load(R$drawable.ic_quit_t_quit, 0, composer),
                    Coroutines.stringResource(composer, R.string.no_and_quit), LayoutUtils.height(base, 25.0F), null,
                    null, 0.0F, null, composer, 392, 120);
            String quitLabel = Coroutines.stringResource(composer, R.string.no_and_quit);
            long quitSize = Coroutines.textSize(13);
            TextRenderer.render(quitLabel, Checks.paddingEdges(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), 0L, quitSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262124);
            composer.closeGroup(true);

            // Mirrors the quit button, with the background icon, the play_in_bg label, and
            // onPlayInBackground as the click action.
            UiModifier backgroundModifier = Checks.padding(
                    ComposableLayout.clickable(RowWeights.weight(base, 1.0F), false, null, onPlayInBackground, 15),
                    10.0F);
            RowPolicy backgroundPolicy = RowColumnFactory.measurePolicy(center, centerVertically, composer, 54);
            int backgroundHash = Long.hashCode(composer.keyHash);
            SavedState backgroundLocals = composer.currentLocals();
            UiModifier backgroundMaterialized = ModifierMaterializer.materialize(composer, backgroundModifier);
            composer.beginReusableNode();
            if (composer.isInserting) {
                composer.insertNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            ComposerHelper.set(composer, setMeasurePolicy, backgroundPolicy);
            ComposerHelper.set(composer, setLocals, backgroundLocals);
            KeyHashUpdater.update(backgroundHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, setModifier, backgroundMaterialized);
            AudioComposeUtils.drawImage(PainterResources.load(R$drawable.ic_quit_t_bg, 0, composer),
                    Coroutines.stringResource(composer, R.string.play_in_bg), LayoutUtils.height(base, 25.0F), null,
                    null, 0.0F, null, composer, 392, 120);
            String backgroundLabel = Coroutines.stringResource(composer, R.string.play_in_bg);
            long backgroundSize = Coroutines.textSize(13);
            TextRenderer.render(backgroundLabel, Checks.paddingEdges(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), 0L,
                    backgroundSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624,
                    0, 262124);
            // These three closes end, in order, the background button, the buttons row and the
            // outer card column.
            composer.closeGroup(true);
            composer.closeGroup(true);
            composer.closeGroup(true);
        } else {
            // No change and no force: the composer is told to skip the rest of this group instead
            // of composing it.
            composer.skipRest();
        }
        return UnitValue.INSTANCE;
    }
}
