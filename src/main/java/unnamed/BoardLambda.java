/*
 * Packs four unrelated two-argument callbacks into one Function2. Each constructor sets kind and
 * stores its arguments in the same five shared fields, and invoke switches on kind and casts those
 * fields back to the types that constructor stored. Kinds 0 and 2 forward to
 * ListScreens.selectableList and RangeUtils.boardSection. Kind 1 is a subcompose measure block
 * that splits the content height into title-sized bands and grows the layout band by band as an
 * animated value runs from 0 to 1. Kind 3 emits a padded column with a header, an optional divider
 * and an option list.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Board;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoardLambda implements Function2 {
    public final int kind;
    /**
     * Shared slot holding a Board for kind 2, the second ValueAction for kind 0, a StyleConfig for
     * kind 1 and the select Action for kind 3. list, state and callback are reused the same way,
     * so each field's type depends on kind.
     */
    public final Object board;
    public final Object list;
    public final boolean flag;
    public final AnyFunction state;
    public final Object callback;

    /**
     * Kind 3: str is the header title, action the back action, screenModel supplies the option
     * items, and action2 is handed to the option list.
     */
    public BoardLambda(String str, Action action, ScreenModel screenModel, boolean z, Action action2) {
        this.kind = 3;
        this.list = str;
        this.state = action;
        this.callback = screenModel;
        this.flag = z;
        this.board = action2;
    }

    /**
     * Kind 2; the trailing int is not stored.
     */
    public BoardLambda(Board board, List list, boolean z, Action action, ValueAction valueAction, int i) {
        this.kind = 2;
        this.board = board;
        this.list = list;
        this.flag = z;
        this.state = action;
        this.callback = valueAction;
    }

    /**
     * Kind 0; the trailing int is not stored.
     */
    public BoardLambda(boolean z, List list, ValueAction valueAction, ValueAction valueAction2, Action action, int i) {
        this.kind = 0;
        this.flag = z;
        this.list = list;
        this.callback = valueAction;
        this.board = valueAction2;
        this.state = action;
    }

    /**
     * Kind 1: the animated progress value, the holder for computed band heights, the config used
     * for the title slot and the config used for the content slots.
     */
    public BoardLambda(boolean z, AnimatableValue animatableValue, ResultHolder resultHolder, StyleConfig styleConfig, StyleConfig styleConfig2) {
        this.kind = 1;
        this.flag = z;
        this.list = animatableValue;
        this.callback = resultHolder;
        this.board = styleConfig;
        this.state = styleConfig2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        final Object boardField = this.board;
        final Object callbackField = this.callback;
        final AnyFunction stateField = this.state;
        final Object listField = this.list;
        switch (i) {
            case 0:
                List list2 = (List) listField;
                ValueAction valueAction = (ValueAction) callbackField;
                ValueAction valueAction2 = (ValueAction) boardField;
                Action action = (Action) stateField;
                ListScreens.selectableList(this.flag, list2, valueAction, valueAction2, action, (ComposeScope) obj, ChangeFlags.update(1));
                return unit;
            case 1:
                final AnimatableValue animatableValue = (AnimatableValue) listField;
                final ResultHolder resultHolder = (ResultHolder) callbackField;
                final StyleConfig styleConfig = (StyleConfig) boardField;
                final StyleConfig styleConfig2 = (StyleConfig) stateField;
                SlotScope slotScope = (SlotScope) obj;
                LayoutConstraints constraints = (LayoutConstraints) obj2;
                // Every slot is measured with constraints that fix the width to the incoming
                // width.
                int width = LayoutConstraints.widthOf(constraints.packed);
                long fixedWidth = ConstraintsFactory.create(width, width, 0, 0, 12);
                MeasurableItem titleMeasurable = (MeasurableItem) ListUtils.first(slotScope.subcompose("title", new StyleConfig(new SlotLambda(animatableValue, 6, resultHolder, styleConfig), -528838054, true)));
                final PlaceableItem titlePlaceable = titleMeasurable.measure(fixedWidth);
                int titleHeight = titlePlaceable.height;
                // Collapsed case: with flag false and no progress, only the title is laid out, at
                // its own height.
                if (!this.flag && ((Number) animatableValue.currentValue()).floatValue() <= 0.0f) {
                    return LayoutMeasureScope.layout(slotScope, width, titleHeight, new PlaceLambda(titlePlaceable, 4));
                }
                // The content is measured once here to learn its full height, which the bands then
                // divide up.
                MeasurableItem probeMeasurable = (MeasurableItem) ListUtils.first(slotScope.subcompose("contentProbe", new StyleConfig(new ContentLambda(styleConfig2, 2), -1842509108, true)));
                int probeHeight = probeMeasurable.measure(fixedWidth).height;
                ListBuilder heightsBuilder = CoreFactories.newListBuilder();
                heightsBuilder.add(Integer.valueOf(titleHeight));
                // heights starts with the title height, then splits the rest into chunks no larger
                // than the title, with the last chunk taking what is left. For example, title 40
                // and content 130 give [40, 40, 40, 10]. If the content is no taller than the
                // title, a single band of 1 follows, so the list has at least two entries.
                int remaining = probeHeight - titleHeight;
                if (remaining <= 0) {
                    heightsBuilder.add(1);
                } else {
                    int chunk = titleHeight;
                    while (remaining > 0) {
                        int nextChunk = Math.min(remaining, chunk);
                        heightsBuilder.add(Integer.valueOf(nextChunk));
                        remaining -= nextChunk;
                        chunk = nextChunk;
                    }
                }
                final List heights = heightsBuilder.build();
                int size = heights.size();
                // The holder is written only when the heights or the total differ, so an unchanged
                // measurement stores no new value.
                if (!ObjectUtils.areEqual(((BandHeights) resultHolder.getValue()).heights, heights) || ((BandHeights) resultHolder.getValue()).total != probeHeight) {
                    resultHolder.setValue(new BandHeights(heights, probeHeight));
                }
                // At full progress the band slots are not used; a single content slot sets the
                // height.
                if (((Number) animatableValue.currentValue()).floatValue() >= 1.0f) {
                    MeasurableItem steadyMeasurable = (MeasurableItem) ListUtils.first(slotScope.subcompose("steadyContent", new StyleConfig(new ContentLambda(styleConfig2, 3), 1417540109, true)));
                    final PlaceableItem steadyPlaceable = steadyMeasurable.measure(fixedWidth);
                    return LayoutMeasureScope.layout(slotScope, width, steadyPlaceable.height, new PlaceLambda(steadyPlaceable, 5));
                }
                final float f = size;
                // progress runs from 0 to 2 * (size - 1), and band b (counting from 1) opens over
                // the two units starting at 2 * (b - 1), so bands open one after another. Each
                // band adds its height scaled by 1 - (1 - p)^2. For example, heights [40, 40, 40,
                // 10] at value 0.5 give progress 3: band 1 adds 40, band 2 (p 0.5) adds 30 and
                // band 3 adds 0, for a total of 110.
                final float progress = ((Number) animatableValue.currentValue()).floatValue() * (f * 2.0f - 2.0f);
                float totalHeight = ((Number) heights.get(0)).intValue();
                int band = 1;
                while (band < size) {
                    float bandProgress = CallbackBase.coerceIn((progress - ((band * 2.0f) - 2.0f)) / 2.0f, 0.0f, 1.0f);
                    float bandHeight = ((Number) heights.get(band)).floatValue();
                    float f2 = 1.0f - bandProgress;
                    totalHeight += (1.0f - (f2 * f2)) * bandHeight;
                    band++;
                }
                // Running tops of the bands: [40, 40, 40, 10] gives [0, 40, 80, 120].
                final int[] offsets = new int[size];
                for (int index = 1; index < size; index++) {
                    offsets[index] = offsets[index - 1] + ((Number) heights.get(index - 1)).intValue();
                }
                // One subcomposed slot per band, keyed band_<index> so each band has its own slot.
                IntSpan bandRange = CallbackBase.until(0, size);
                ArrayList bandPlaceables = new ArrayList(CollectionsUtil.sizeOrDefault(bandRange));
                Iterator it = bandRange.iterator();
                while (true) {
                    IntRangeIterator intRangeIterator = (IntRangeIterator) it;
                    if (!intRangeIterator.hasNextValue) {
                        break;
                    }
                    final int bandIndex = intRangeIterator.nextInt();
                    String bandSlot = StringConcat.prefixed(bandIndex, "band_");
                    Object bandMeasurables = slotScope.subcompose(bandSlot, new StyleConfig(new BandLambda(bandIndex, styleConfig2, animatableValue, resultHolder, heights), 427334015, true));
                    bandPlaceables.add(((MeasurableItem) ListUtils.first(bandMeasurables)).measure(fixedWidth));
                }
                // Gray slots cover only indices 1 to size - 2, so with two bands there are none.
                IntSpan grayRange = CallbackBase.until(1, size - 1);
                ArrayList grayPlaceables = new ArrayList(CollectionsUtil.sizeOrDefault(grayRange));
                Iterator it2 = grayRange.iterator();
                while (true) {
                    IntRangeIterator intRangeIterator2 = (IntRangeIterator) it2;
                    if (!intRangeIterator2.hasNextValue) {
                        // The height is the eased total rounded to an int, so the layout grows
                        // gradually while BandsPlacement positions the measured pieces using the
                        // offsets.
                        return LayoutMeasureScope.layout(slotScope, width, AnimatorListenerBase.roundToInt(totalHeight), new BandsPlacement(bandPlaceables, titlePlaceable, offsets, size, grayPlaceables, heights));
                    }
                    final int grayIndex = intRangeIterator2.nextInt();
                    String graySlot = StringConcat.prefixed(grayIndex, "gray_");
                    grayPlaceables.add(((MeasurableItem) ListUtils.first(slotScope.subcompose(graySlot, new StyleConfig(new GrayLambda(grayIndex, animatableValue, resultHolder, heights), 58310417, true)))).measure(fixedWidth));
                }
            case 2:
                Board board = (Board) boardField;
                List list4 = (List) listField;
                Action action2 = (Action) stateField;
                ValueAction valueAction3 = (ValueAction) callbackField;
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                RangeUtils.boardSection(board, list4, this.flag, action2, valueAction3, composeScope, ChangeFlags.update(1));
                return unit;
            default:
                String title = (String) listField;
                Action onBack = (Action) stateField;
                ScreenModel screenModel = (ScreenModel) callbackField;
                Action onSelect = (Action) boardField;
                ComposeScope composeScope2 = (ComposeScope) obj;
                int changed = (Integer) obj2;
                // shouldRun is false only when the low two bits of changed are exactly 2; the
                // composer decides from it and bit 0 whether to run the body or skip the group.
                boolean shouldRun = (changed & 3) != 2;
                ActiveComposer composer = (ActiveComposer) composeScope2;
                if (composer.shouldCompose(changed & 1, shouldRun)) {
                    ModifierChain paddedModifier = Checks.padding(ModifierRoot.INSTANCE, 16.0f);
                    ColumnPolicy columnPolicy = RememberUtils.columnPolicy(ComposeSupport.topArrangement, Theme.startAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.keyHash);
                    LocalValues localValues = composer.localMap();
                    ModifierChain materializedModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                    PaddingDefaults.companion.getClass();
                    // A node is created when the composer is inserting and reused otherwise. Its
                    // policy, locals, key hash and modifier are then set before any children are
                    // emitted.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(Dimensions2.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, Theme.policySetter, columnPolicy);
                    ComposerHelper.set(composer, Theme.localsSetter, localValues);
                    ComposerHelper.set(composer, Theme.keyHashSetter, Integer.valueOf(keyHash));
                    ComposerHelper.updateKeyHash(composer);
                    ComposerHelper.set(composer, Theme.modifierSetter, materializedModifier);
                    AppHelpers.header(title, onBack, Checks.paddingOf(ModifierRoot.INSTANCE, 0.0f, 0.0f, 0.0f, 12.0f, 7), composer, 384, 0);
                    // Each branch opens a group with its own key, closed by the end(false) below.
                    // This keeps the divider, shown only when there is a title and at least one
                    // item, in a separate group from its absence.
                    if (title == null || ((List) screenModel.items.getValue()).isEmpty()) {
                        composer.startGroup(-875463507);
                    } else {
                        composer.startGroup(-862125819);
                        long dividerColor = ColorResources.colorOf(composer, R.color.gray_light);
                        CoroutineUtils.divider(Checks.paddingXY(ModifierRoot.INSTANCE, 0.0f, 8.0f, 1), 0.0f, dividerColor, composer, 6, 2);
                    }
                    composer.end(false);
                    AppHelpers.optionList((List) screenModel.items.getValue(), this.flag, true, onSelect, composer, 384);
                    // Closes the node started above, after the header and option list have been
                    // emitted as its children.
                    composer.end(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
        }
    }
}
