/*
 * Renders one HmNews entry as a row: an optional image at the start, followed by a weighted column
 * with the title above the time. The index picks one of two variants that share this structure but
 * differ in padding, colors and text styling. Each call first asks the composer whether work is
 * needed and otherwise skips the group. Nodes are opened, created or reused, configured through
 * the Theme setters, and closed in reverse order, so every start must stay paired with its end.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.HmNews;

public final class NewsItemComposable implements ComposeFunction {

    /**
     * Selects the variant: 0 for the first style, any other value for the second.
     */
    public final int index;
    public final HmNews news;

    /**
     * news may be null, which renders an item with no image and an empty title and time.
     */
    public NewsItemComposable(HmNews news, int index) {
        this.index = index;
        this.news = news;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        NodeFactory dpDimension = Dimensions2.NODE_FACTORY;
        HmNews news = this.news;
        switch (i) {
            case 0:
                {
                    Scope scope = (Scope) obj;
                    ComposeScope composeScope = (ComposeScope) obj2;
                    int changed = (Integer) obj3;
                    scope.getClass();
                    // shouldRun is false only when bit 0x10 is set and bit 0x01 is clear: changed
                    // 16 masks to 16 and gives false, while 17 masks to 17 and gives true; force
                    // is bit 0 alone.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposerSession composer = (ComposerSession) composeScope;
                    if (composer.shouldExecute(force, shouldRun)) {
                        BaseModifier base = BaseModifier.INSTANCE;
                        UiModifier columnModifier = LayoutUtils.fillWidth(base, 1.0F);
                        RowPolicy rowPolicy = RowPolicies.of(ComposeSupport.START, Theme.rowAlignment, composer, 0);
                        // Captured before startNode, then written onto the row node through the
                        // Theme setters together with the row policy and the modifier.
                        int hash = Long.hashCode(composer.compoundKey);
                        LocalsSnapshot locals = composer.currentLocals();
                        UiModifier rowModifier = ModifierMaterializer.materialize(composer, columnModifier);
                        PaddingDefaults.COMPANION.getClass();
                        composer.startNode();
                        // While inserting, the composer must build a new node from the factory; on
                        // recomposition it reuses the node already there.
                        if (composer.inserting) {
                            composer.createNode(dpDimension);
                        } else {
                            composer.useNode();
                        }
                        ItemKeyFactory setPolicy = Theme.setPolicy;
                        // The setters run after the node is opened so they apply to this row node,
                        // and finishSetup comes between the key hash and the modifier.
                        ComposerHelper.set(composer, setPolicy, rowPolicy);
                        ItemKeyFactory setLocals = Theme.setLocals;
                        ComposerHelper.set(composer, setLocals, locals);
                        Integer hashValue = hash;
                        ItemKeyFactory setKeyHash = Theme.setKeyHash;
                        ComposerHelper.set(composer, setKeyHash, hashValue);
                        ComposerHelper.finishSetup(composer);
                        ItemKeyFactory setModifier = Theme.setModifier;
                        ComposerHelper.set(composer, setModifier, rowModifier);
                        String image;
                        // A null or empty image string opens the second replace group and draws
                        // nothing; each branch has its own key, and the single endGroup(false)
                        // below closes whichever one was opened.
                        if (news != null && (image = news.getImage()) != null && image.length() > 0) {
                            composer.startReplaceGroup(-1907020007);
                            // The image is sized 100 after 5 of padding and is only reached once
                            // the image string is known to be non-empty.
                            NetworkImage.render(news.getImage(), LayoutUtils.size(Checks.padding(base, 5.0F), 100.0F), null, null, false, false, null, 0, 0,
                                    null, composer, 48, 1020);
                        } else {
                            composer.startReplaceGroup(-1908381837);
                        }
                        composer.endGroup(false);
                        // The body column gets weight 1 with fill and padding 5 in this variant,
                        // against 10 in the other.
                        UiModifier bodyModifier = Checks.padding(new WeightElement(1.0F, true), 5.0F);
                        RememberedState columnPolicy = RememberUtils.columnPolicy(ComposeSupport.TOP, Theme.columnAlignment, composer, 0);
                        int bodyHash = Long.hashCode(composer.compoundKey);
                        LocalsSnapshot bodyLocals = composer.currentLocals();
                        UiModifier bindPair = ModifierMaterializer.materialize(composer, bodyModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(dpDimension);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, setPolicy, columnPolicy);
                        ComposerHelper.set(composer, setLocals, bodyLocals);
                        // Here the key hash goes through bindPair rather than the direct set call
                        // used for the row.
                        CommonUtils.bindPair(bodyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(composer, setModifier, bindPair);
                        String title;
                        if (news != null) {
                            title = news.getTitle();
                        } else {
                            title = null;
                        }
                        // A missing title becomes the empty string, so the label is still
                        // rendered.
                        String titleText = title == null ? "" : title;
                        // In this variant the title has a first edge padding of 10, 16 sp text and
                        // the emphasis font weight.
                        TextLabel.render(titleText, Checks.paddingEdges(base, 10.0F, 0.0F, 0.0F, 0.0F, 14), 0L, ContextRunner.sp(16), null, FontWeights.EMPHASIS, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 1597488, 0, 262060);
                        String time;
                        if (news != null) {
                            time = news.getTime();
                        } else {
                            time = null;
                        }
                        // The time line uses 14 sp with padding edges of 10 and 5, again replacing
                        // null with the empty string.
                        TextLabel.render(time == null ? "" : time, Checks.paddingEdges(base, 10.0F, 5.0F, 0.0F, 0.0F, 12), 0L, ContextRunner.sp(14), null,
                                null, null, 0L, null, null, 0L, 2, false, 5, 0, null, null, composer, 24624, 24960, 241644);
                        // The first endGroup closes the body column and the second closes the row,
                        // matching the two startNode calls.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        // When no work is needed, the whole row group is skipped and nothing is
                        // emitted.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Scope scope = (Scope) obj;
                    ComposeScope composeScope = (ComposeScope) obj2;
                    int changed = (Integer) obj3;
                    scope.getClass();
                    boolean shouldRun = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposerSession composer = (ComposerSession) composeScope;
                    if (composer.shouldExecute(force, shouldRun)) {
                        BaseModifier base = BaseModifier.INSTANCE;
                        UiModifier columnModifier = LayoutUtils.fillWidth(base, 1.0F);
                        RowPolicy rowPolicy = RowPolicies.of(ComposeSupport.START, Theme.rowAlignment, composer, 0);
                        int hash = Long.hashCode(composer.compoundKey);
                        LocalsSnapshot locals = composer.currentLocals();
                        UiModifier rowModifier = ModifierMaterializer.materialize(composer, columnModifier);
                        PaddingDefaults.COMPANION.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(dpDimension);
                        } else {
                            composer.useNode();
                        }
                        ItemKeyFactory setPolicy = Theme.setPolicy;
                        ComposerHelper.set(composer, setPolicy, rowPolicy);
                        ItemKeyFactory setLocals = Theme.setLocals;
                        ComposerHelper.set(composer, setLocals, locals);
                        Integer hashValue = hash;
                        ItemKeyFactory setKeyHash = Theme.setKeyHash;
                        ComposerHelper.set(composer, setKeyHash, hashValue);
                        ComposerHelper.finishSetup(composer);
                        ItemKeyFactory setModifier = Theme.setModifier;
                        ComposerHelper.set(composer, setModifier, rowModifier);
                        String image;
                        if (news != null && (image = news.getImage()) != null && image.length() > 0) {
                            // This variant uses its own pair of replace-group keys for the image
                            // and no-image branches.
                            composer.startReplaceGroup(-602497617);
                            NetworkImage.render(news.getImage(), LayoutUtils.size(Checks.padding(base, 5.0F), 100.0F), null, null, false, false, null, 0, 0,
                                    null, composer, 48, 1020);
                        } else {
                            composer.startReplaceGroup(-603897143);
                        }
                        composer.endGroup(false);
                        // This variant pads the body by 10.
                        UiModifier bodyModifier = Checks.padding(new WeightElement(1.0F, true), 10.0F);
                        RememberedState columnPolicy = RememberUtils.columnPolicy(ComposeSupport.TOP, Theme.columnAlignment, composer, 0);
                        int bodyHash = Long.hashCode(composer.compoundKey);
                        LocalsSnapshot bodyLocals = composer.currentLocals();
                        UiModifier bindPair = ModifierMaterializer.materialize(composer, bodyModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(dpDimension);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, setPolicy, columnPolicy);
                        ComposerHelper.set(composer, setLocals, bodyLocals);
                        CommonUtils.bindPair(bodyHash, composer, setKeyHash, composer);
                        ComposerHelper.set(composer, setModifier, bindPair);
                        String title;
                        if (news != null) {
                            title = news.getTitle();
                        } else {
                            title = null;
                        }
                        // Here the title has no modifier and takes its color from the black color
                        // resource, at 16 sp.
                        TextLabel.render(title == null ? "" : title, null, ColorResources.colorOf(composer, R.color.black), ContextRunner.sp(16), null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                        String time;
                        if (news != null) {
                            time = news.getTime();
                        } else {
                            time = null;
                        }
                        // The time uses the gray color resource at 14 sp, with padding edges of 0
                        // and 5.
                        TextLabel.render(time == null ? "" : time, Checks.paddingEdges(base, 0.0F, 5.0F, 0.0F, 0.0F, 13), ColorResources.colorOf(composer, R.color.gray),
                                ContextRunner.sp(14), null, null, null, 0L, null, null, 0L, 2, false, 5, 0, null, null, composer, 24624,
                                24960, 241640);
                        // Closes the body column, then the row.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
