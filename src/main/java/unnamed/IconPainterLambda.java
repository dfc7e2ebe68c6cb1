/*
 * Composable content body that places a BoxRenderer at the top centre of its ContentScope, pushed
 * down by a top padding read from topPadding, and passes config and enabled through. The variant
 * chosen at construction decides how that padding value is read; the other numeric render
 * arguments are passed as zero.
 */
package unnamed;

public final class IconPainterLambda implements ComposeFunction {
    public final int variant;
    public final ConfigHolder config;
    public final boolean enabled;
    public final ResultHolder topPadding;

    public IconPainterLambda(ConfigHolder configHolder, boolean enabled, ResultHolder resultHolder, int variant) {
        this.variant = variant;
        this.config = configHolder;
        this.enabled = enabled;
        this.topPadding = resultHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        BaseModifier baseModifier = BaseModifier.INSTANCE;
        ObservableValue padding = this.topPadding;
        switch (variant) {
            // these variants hold a pixel value that is converted with the current density
            case 3:
            case 4:
            case 6: {
                ContentScope contentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                contentScope.getClass();
                // When neither bit of mask 6 is set in the incoming flags, the code records
                // whether contentScope changed since the last run: 4 if it did, 2 if not.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((ComposerImpl) composer).changed(contentScope) ? 4 : 2;
                }
                // shouldRun is false only when bits 16 and 2 are set and bit 1 is clear; for
                // example flags 16 with an unchanged scope become 18, and 18 & 0x13 is 18, so the
                // composer may skip to the group end instead of rendering.
                boolean shouldRun = (iIntValue & 0x13) != 18;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(iIntValue & 1, shouldRun)) {
                    BoxRenderer boxRenderer = BoxRenderer.INSTANCE;
                    ViewModifier modifier = PaddingModifiers.padding(contentScope.align(baseModifier, AlignmentValues.TOP_CENTER), 0.0f,
                            ((PixelDensity) composer2.consume(LocalValues.DENSITY)).toDp(((Number) padding.getValue()).floatValue()), 0.0f, 0.0f, 13);
                    boxRenderer.render(this.config, this.enabled, modifier, 0L, 0L, 0.0f, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ContentScope contentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                contentScope.getClass();
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((ComposerImpl) composer).changed(contentScope) ? 4 : 2;
                }
                boolean shouldRun = (iIntValue & 0x13) != 18;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(iIntValue & 1, shouldRun)) {
                    BoxRenderer boxRenderer = BoxRenderer.INSTANCE;
                    // Default variants expect topPadding to hold a DpValue and use its value
                    // directly, with no density conversion.
                    ViewModifier modifier = PaddingModifiers.padding(contentScope.align(baseModifier, AlignmentValues.TOP_CENTER), 0.0f,
                            ((DpValue) padding.getValue()).value, 0.0f, 0.0f, 13);
                    boxRenderer.render(this.config, this.enabled, modifier, 0L, 0L, 0.0f, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
