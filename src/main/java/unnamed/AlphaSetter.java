/*
 * One function object serving several roles chosen by kind: kinds 0 to 2 set a drawing layer's
 * alpha from enabled, and any other kind takes a CreationContext and builds a CategoryViewModel2
 * carrying enabled.
 */
package unnamed;

public final class AlphaSetter implements UnaryFunction {

    public final int kind;
    public final boolean enabled;

    public AlphaSetter(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                DrawLayerScope onDrawWithContent = (DrawLayerScope) obj;
                // getClass is called only to force a NullPointerException on a null argument
                // before the cast result is used.
                onDrawWithContent.getClass();
                ((LayerScope) onDrawWithContent).setAlpha(this.enabled ? 0.0f : 1.0f);
                return unit;
            case 1:
                DrawLayerScope onDrawWithContent2 = (DrawLayerScope) obj;
                onDrawWithContent2.getClass();
                ((LayerScope) onDrawWithContent2).setAlpha(this.enabled ? 0.0f : 1.0f);
                return unit;
            case 2:
                DrawLayerScope onDrawWithContent3 = (DrawLayerScope) obj;
                onDrawWithContent3.getClass();
                ((LayerScope) onDrawWithContent3).setAlpha(this.enabled ? 0.0f : 1.0f);
                return unit;
            default:
                ((CreationContext) obj).getClass();
                return new CategoryViewModel2(this.enabled);
        }
    }
}
