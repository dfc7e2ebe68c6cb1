/*
 * Builds the body of a card as a Func2 lambda, and the variant chosen by the constructor decides
 * between emitting the layout itself and forwarding every captured value to CardComposables.show.
 * Variant 0 emits a full-width column. The column holds a box hosting an ImageView, an optional
 * clickable overlay row with title, subtitle and an optional flower icon and count, and an
 * optional footer with a description and an optional organization row. Every node and every
 * conditional group is opened and later closed on the same composer, so starts and ends must stay
 * paired when a branch is edited.
 */
package unnamed;

import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;

import java.util.List;

public final class CardContentLambda implements Func2 {
    // 0 draws the card content, 1 recomposes CardComposables.show
    public final int variant;
    /**
     * view, title, subtitle, flowerCount, description and organization are typed Object because
     * the two constructors store different things in them. Variant 0 stores an ImageView and
     * Strings; variant 1 stores a List, an Integer and the more/other callbacks. invoke casts them
     * back by variant, so a field filled by the other constructor would throw ClassCastException.
     */
    public final Object view;
    public final Object title;
    public final boolean hasFooter;
    public final boolean hasFlower;
    public final boolean hasGiftButton;
    public final Func0 onCountClick;
    public final Func0 onExtraClick;
    public final Func0 onFooterClick;
    public final Object subtitle;
    public final Object flowerCount;
    public final Object description;
    public final Object organization;

    /**
     * Sets up variant 0. organization may be null, which drops the organization row from the
     * footer, while the other Strings go straight into text calls.
     */
    public CardContentLambda(boolean hasFooter, ImageView imageView, boolean hasFlower, Func0 onCountClick, String title, Func0 onExtraClick, String subtitle, boolean hasGiftButton, String flowerCount, String description, String organization, Func0 onFooterClick) {
        this.variant = 0;
        this.hasFooter = hasFooter;
        this.view = imageView;
        this.hasFlower = hasFlower;
        this.onCountClick = onCountClick;
        this.title = title;
        this.onExtraClick = onExtraClick;
        this.subtitle = subtitle;
        this.hasGiftButton = hasGiftButton;
        this.flowerCount = flowerCount;
        this.description = description;
        this.organization = organization;
        this.onFooterClick = onFooterClick;
    }

    /**
     * Sets up variant 1, keeping the list and selected index in view and title and the four
     * more/other callbacks in subtitle, flowerCount, description and organization.
     */
    public CardContentLambda(List items, Integer selectedIndex, boolean hasFooter, boolean hasFlower, boolean hasGiftButton, Func0 onCountClick, Func0 onExtraClick, Func0 onFooterClick, Func0 onMoreClick, Func1 onMoreSelected, Func0 onOtherClick, Func1 onOtherSelected, int flags) {
        this.variant = 1;
        this.view = items;
        this.title = selectedIndex;
        this.hasFooter = hasFooter;
        this.hasFlower = hasFlower;
        this.hasGiftButton = hasGiftButton;
        this.onCountClick = onCountClick;
        this.onExtraClick = onExtraClick;
        this.onFooterClick = onFooterClick;
        this.subtitle = onMoreClick;
        this.flowerCount = onMoreSelected;
        this.description = onOtherClick;
        this.organization = onOtherSelected;
    }

    /**
     * Dispatches on variant. composerArg must be a ComposeScope and changedArg an Integer of
     * change flags, and both paths return UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                ExpandingRectShape expandingRectShape = ColorResources.shape;
                ImageView imageView = (ImageView) this.view;
                String titleText = (String) this.title;
                String subtitleText = (String) this.subtitle;
                String flowerCountText = (String) this.flowerCount;
                String descriptionText = (String) this.description;
                String organizationText = (String) this.organization;
                ComposeScope composeScope = (ComposeScope) composerArg;
                int changedFlags = (Integer) changedArg;
                VerticalArrangement verticalArrangement = Theme.rowAlignment;
                ComposeScopeImpl composer = (ComposeScopeImpl) composeScope;
                // The first argument is bit 0 of the flags, and the second is true unless the low
                // two bits equal 2; for example, flags 2 gives (0, false). When skipping returns
                // false, skipToGroupEnd bypasses the whole body and nothing below is emitted.
                if (!composer.skipping(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                // Outer column: full width through fillFraction 1.0f, measured by the policy
                // remembered from columnTop and columnAlignment.
                UiModifier background = LayoutUtils.fillFraction(emptyModifier, 1.0f);
                TypographyDefaults typographyDefaults = ComposeSupport.columnTop;
                HorizontalAlignment horizontalAlignment = Theme.columnAlignment;
                RememberedState remember = RememberUtils.remember(typographyDefaults, horizontalAlignment, composer, 0);
                // The key hash and local map are read before the node is opened and stored on it
                // afterwards. The same read, resolve, open and set sequence repeats for every node
                // below.
                int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                UiModifier resolve = ModifierResolver.resolve(composer, background);
                PaddingDefaults paddingDefaults = PaddingDefaults.instance;
                paddingDefaults.getClass();
                // Opens the outer node, calling createNode with nodeFactory while
                // composer.inserting is set and useNode otherwise. Its matching close is the last
                // endGroup(true) before the return.
                composer.startReusableNode();
                NodeFactory nodeFactory = Dimensions2.nodeFactory;
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = Theme.setMeasurePolicy;
                ComposerHelper.setValue(composer, setMeasurePolicy, remember);
                NodeSetter setLocalMap = Theme.setLocalMap;
                ComposerHelper.setValue(composer, setLocalMap, currentCompositionLocalMap);
                Integer hashKey = currentCompositeKeyHash;
                NodeSetter setCompositeKeyHash = Theme.setCompositeKeyHash;
                ComposerHelper.setValue(composer, setCompositeKeyHash, hashKey);
                ComposerHelper.commitKeyHash(composer);
                NodeSetter setModifier = Theme.setModifier;
                ComposerHelper.setValue(composer, setModifier, resolve);
                // Image box: full width with 250.0f passed to LayoutUtils.sized, placed by
                // boxAlignment. It is closed by the endGroup(true) right after the hasFlower
                // branch.
                UiModifier sized = LayoutUtils.sized(LayoutUtils.fillFraction(emptyModifier, 1.0f), 250.0f);
                BoxMeasurePolicy rememberBoxMeasure = IconLayout.rememberBoxMeasure(Theme.boxAlignment, false);
                int currentCompositeKeyHash2 = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                UiModifier resolve2 = ModifierResolver.resolve(composer, sized);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelper.setValue(composer, setMeasurePolicy, rememberBoxMeasure);
                ComposerHelper.setValue(composer, setLocalMap, currentCompositionLocalMap2);
                KeyHashUpdater.update(currentCompositeKeyHash2, composer, setCompositeKeyHash, composer);
                ComposerHelper.setValue(composer, setModifier, resolve2);
                // A new ViewActionHandler is built only when composer.changed reports a different
                // ImageView or nothing has been remembered yet (EMPTY). Otherwise the stored
                // handler is reused, so an unchanged view does not get a fresh handler on each
                // recomposition.
                boolean changed = composer.changed(imageView);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == CompositionSlots.EMPTY) {
                    rememberedValue = new ViewActionHandler(imageView, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered value must be a Func1 for this cast to succeed.
                ComposableLayout.measure((Func1) rememberedValue, LayoutUtils.measurePolicy, null, composer, 48, 4);
                // The overlay row is drawn inside the box only when hasFlower is set. The else
                // branch opens an empty group under another key, so the endGroup(false) after the
                // branch closes a group on either path.
                if (this.hasFlower) {
                    composer.startRestartGroup(-998599389);
                    VerticalAlignment verticalAlignment = Theme.overlayAlignment;
                    UiModifier align = AlignFactory.instance.align(emptyModifier, verticalAlignment);
                    UiModifier fillFraction = LayoutUtils.fillFraction(align, 1.0f);
                    // The row is aligned with overlayAlignment, spans the full width and uses the
                    // background_22_transparent_black colour resource in ColorResources.shape. A
                    // click anywhere on it calls onCountClick.
                    UiModifier clickable = ComposableLayout.clickable(ComposerHelper.background(fillFraction, ColorResources.colorOf(composer, R.color.background_22_transparent_black), expandingRectShape), false, null, this.onCountClick, 15);
                    UiModifier padding = Checks.padding(clickable, 5.0f);
                    RowMeasurePolicy measurePolicy = MeasureUtils.measurePolicy(ComposeSupport.rowStart, verticalArrangement, composer, 48);
                    int currentCompositeKeyHash3 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocals currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    UiModifier resolve3 = ModifierResolver.resolve(composer, padding);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.setValue(composer, setMeasurePolicy, measurePolicy);
                    ComposerHelper.setValue(composer, setLocalMap, currentCompositionLocalMap3);
                    KeyHashUpdater.update(currentCompositeKeyHash3, composer, setCompositeKeyHash, composer);
                    ComposerHelper.setValue(composer, setModifier, resolve3);
                    long surfaceColor = ColorPalette.surface;
                    // Title in surfaceColor at 14sp.
                    TextComposable.Text(titleText, Checks.paddingWith(emptyModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), surfaceColor, ContextRunner.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 25008, 0, 262120);
                    // Subtitle gets weight 1.0f through WeightData, so it takes the row width the
                    // title leaves, and it calls onExtraClick when clicked.
                    TextComposable.Text(subtitleText, ComposableLayout.clickable(SelectionFactory.applyWeight(Checks.paddingOrWeight(new WeightData(1.0f, true), 10.0f, 0.0f, 2)), false, null, this.onExtraClick, 15), surfaceColor, ContextRunner.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 24960, 24576, 245736);
                    // A 30.0f flower icon with a fixed content description and the italic 16sp
                    // flowerCount appear only when hasGiftButton is also set. Otherwise an empty
                    // group with a different key keeps the next endGroup(false) balanced.
                    if (this.hasGiftButton) {
                        composer.startRestartGroup(1449015680);
                        AudioComposeUtils.Icon(VectorResources.vectorResource(R$drawable.ic_flower, 0, composer), "献花", LayoutUtils.size(emptyModifier, 30.0f), null, null, 0.0f, null, composer, 440, 120);
                        TextComposable.Text(flowerCountText, Checks.paddingOrWeight(emptyModifier, 10.0f, 0.0f, 2), surfaceColor, ContextRunner.sp(16), null, FontStyles.italic, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597872, 0, 262056);
                    } else {
                        composer.startRestartGroup(1437025097);
                    }
                    // Closes the gift group, then the row node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.startRestartGroup(-1009101910);
                }
                // Closes the hasFlower group, then the image box node.
                composer.endGroup(false);
                composer.endGroup(true);
                // Footer column below the box: full width on a ColorPalette.surface background in
                // the same shape, drawn only when hasFooter is set. Its empty else group follows
                // the same pairing as hasFlower.
                if (this.hasFooter) {
                    composer.startRestartGroup(-32617282);
                    UiModifier background2 = ComposerHelper.background(LayoutUtils.fillFraction(emptyModifier, 1.0f), ColorPalette.surface, expandingRectShape);
                    RememberedState remember2 = RememberUtils.remember(typographyDefaults, horizontalAlignment, composer, 0);
                    int currentCompositeKeyHash4 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocals currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    UiModifier resolve4 = ModifierResolver.resolve(composer, background2);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.setValue(composer, setMeasurePolicy, remember2);
                    ComposerHelper.setValue(composer, setLocalMap, currentCompositionLocalMap4);
                    KeyHashUpdater.update(currentCompositeKeyHash4, composer, setCompositeKeyHash, composer);
                    ComposerHelper.setValue(composer, setModifier, resolve4);
                    // The description layout depends on ConfigUtils.isCompact. The compact branch
                    // uses TextComposable.Text at 14sp with 12.0f padding; the other uses
                    // SelectionFactory.drawLabel with 8.0f padding. Each branch opens and closes
                    // its own keyed group.
                    if (ConfigUtils.isCompact(composer)) {
                        composer.startRestartGroup(1776698683);
                        UiModifier padding2 = Checks.padding(LayoutUtils.fillFraction(emptyModifier, 1.0f), 12.0f);
                        TextComposable.Text(descriptionText, padding2, 0L, ContextRunner.sp(14), null, null, null, 0L, null, null, ContextRunner.sp(20), 0, false, 0, 0, null, null, composer, 24624, 48, 260076);
                        composer.endGroup(false);
                    } else {
                        composer.startRestartGroup(1777141673);
                        UiModifier padding3 = Checks.padding(LayoutUtils.fillFraction(emptyModifier, 1.0f), 8.0f);
                        SelectionFactory.drawLabel(2, 432, 0, composer, padding3, descriptionText);
                        composer.endGroup(false);
                    }
                    // Organization row, laid out with rowCentered, holding a 24.0f icon and the
                    // organization text. Only the text, padded by 10.0f, responds to clicks,
                    // through onFooterClick. A null organization leaves just an empty group.
                    if (organizationText != null) {
                        composer.startRestartGroup(1777600132);
                        LayoutFactory layoutFactory2 = ComposeSupport.rowCentered;
                        UiModifier fillFraction2 = LayoutUtils.fillFraction(emptyModifier, 1.0f);
                        RowMeasurePolicy measurePolicy2 = MeasureUtils.measurePolicy(layoutFactory2, verticalArrangement, composer, 54);
                        int currentCompositeKeyHash5 = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocals currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                        UiModifier resolve5 = ModifierResolver.resolve(composer, fillFraction2);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.setValue(composer, setMeasurePolicy, measurePolicy2);
                        ComposerHelper.setValue(composer, setLocalMap, currentCompositionLocalMap5);
                        KeyHashUpdater.update(currentCompositeKeyHash5, composer, setCompositeKeyHash, composer);
                        ComposerHelper.setValue(composer, setModifier, resolve5);
                        AudioComposeUtils.Icon(VectorResources.vectorResource(R$drawable.ic_org, 0, composer), null, LayoutUtils.size(emptyModifier, 24.0f), null, null, 0.0f, null, composer, 440, 120);
                        UiModifier padding4 = Checks.padding(ComposableLayout.clickable(emptyModifier, false, null, this.onFooterClick, 15), 10.0f);
                        TextComposable.Text(organizationText, padding4, 0L, ContextRunner.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262124);
                        // Closes the organization row node. The endGroup(false) after the if/else
                        // then closes whichever organization group was started.
                        composer.endGroup(true);
                    } else {
                        composer.startRestartGroup(1763637205);
                    }
                    // Closes the organization group, then the footer column node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.startRestartGroup(-45461884);
                }
                // Closes the hasFooter group, then the outer column opened at the start.
                composer.endGroup(false);
                composer.endGroup(true);
                return unit;
            default:
                // Variant 1 casts the fields back to what the second constructor stored.
                List list = (List) this.view;
                Integer num = (Integer) this.title;
                Func0 moreClick = (Func0) this.subtitle;
                Func1 moreSelected = (Func1) this.flowerCount;
                Func0 otherClick = (Func0) this.description;
                Func1 otherSelected = (Func1) this.organization;
                ComposeScope composeScope2 = (ComposeScope) composerArg;
                ((Integer) changedArg).intValue();
                // changedArg was cast and unboxed but its value is not used; the flags passed on
                // are rebuilt from 1 by updateChangedFlags.
                CardComposables.show(list, num, this.hasFooter, this.hasFlower, this.hasGiftButton, this.onCountClick, this.onExtraClick, this.onFooterClick, moreClick, moreSelected, otherClick, otherSelected, composeScope2, ComposeFlags.updateChangedFlags(1));
                return unit;
        }
    }
}
