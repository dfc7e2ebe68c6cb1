/*
 * graphicsLayer lambda that scales content about its top-center while the anchored offset is
 * smaller than the first anchor, the difference being the gap. With kind 0 the scale is height /
 * (height + gap); any other kind applies the inverse.
 */
package unnamed;

public final class ScaleLambda implements Function1 {
    public final int kind;
    public final StateMachine owner;

    public ScaleLambda(StateMachine layoutState, int kind) {
        this.kind = kind;
        this.owner = layoutState;
    }

    @Override
    public final Object invoke(Object $this$drawBehind) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        StateMachine owner = this.owner;
        CoroutineScopeHolder scope = (CoroutineScopeHolder) $this$drawBehind;
        switch (kind) {
            case 0: {
                float headerHeight = owner.anchoredState.offset.getFloat();
                AnchorMap it = (AnchorMap) owner.anchoredState.getAnchors();
                float anchor0 = it.firstAnchor();
                float difference = headerHeight < anchor0 ? anchor0 - headerHeight : 0.0f;

                // Height is read from the low 32 bits of the packed size as float bits. For height
                // 200 and gap 50 the scale is 200 / 250 = 0.8; at or past the anchor the gap is 0
                // and the scale stays 1.
                float scale = difference > 0.0f ? 1.0f / ((Float.intBitsToFloat((int) (((LayerScope) scope).size & 4294967295L)) + difference) / Float.intBitsToFloat((int) (((LayerScope) scope).size & 4294967295L))) : 1.0f;
                LayerScope $this$graphicsLayer = (LayerScope) scope;
                $this$graphicsLayer.setScale(scale);
                // Origin (0.5, 0) keeps the top edge fixed and centers the scaling horizontally.
                long origin = OriginPacker.pack(0.5f, 0.0f);
                $this$graphicsLayer.setTransformOrigin(origin);
                return unit;
            }
            default: {
                float headerHeight2 = owner.anchoredState.offset.getFloat();
                AnchorMap it2 = (AnchorMap) owner.anchoredState.getAnchors();
                float anchor02 = it2.firstAnchor();
                float difference2 = headerHeight2 < anchor02 ? anchor02 - headerHeight2 : 0.0f;

                // Same gap, inverted: height 200 and gap 50 give 250 / 200 = 1.25.
                float scale2 = difference2 > 0.0f ? (Float.intBitsToFloat((int) (((LayerScope) scope).size & 4294967295L)) + difference2) / Float.intBitsToFloat((int) (((LayerScope) scope).size & 4294967295L)) : 1.0f;
                LayerScope $this$graphicsLayer2 = (LayerScope) scope;
                $this$graphicsLayer2.setScale(scale2);
                long origin2 = OriginPacker.pack(0.5f, 0.0f);
                $this$graphicsLayer2.setTransformOrigin(origin2);
                return unit;
            }
        }
    }
}
