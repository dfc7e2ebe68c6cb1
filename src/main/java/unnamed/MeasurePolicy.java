/*
 * Measures a subcomposing layout. It first copies the layout direction, density and font scale of
 * the incoming scope into the shared measure scope state. It then runs the stored measure block
 * with one of two scopes and wraps the result together with the state and the index reached.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicy extends LayoutMeasurePolicyBase {
    public final SubcomposeState node;
    public final Function2 measureBlock;

    public MeasurePolicy(SubcomposeState node, Function2 measureBlock, String debugName) {
        super(debugName);
        this.node = node;
        this.measureBlock = measureBlock;
    }

    @Override
    public final MeasuredLayout measure(MeasureScopeBase scope, List list, long constraints) {
        SubcomposeState state = this.node;
        MeasureScopeState measureScope = state.measureScope;
        measureScope.layoutDirection = scope.getLayoutDirection();
        measureScope.density = scope.getDensity();
        measureScope.fontScale = scope.getFontScale();
        // Lookahead passes, and trees without a lookahead root, use the main scope and index.
        // Other passes use the post-lookahead scope and index. Each counter is reset to 0 before
        // the block runs.
        if (scope.isLookingAhead() || state.root.lookaheadRoot == null) {
            state.currentIndex = 0;
            MeasuredLayout result = (MeasuredLayout) measureBlock.invoke(measureScope, new ConstraintsValue(constraints));
            // The index is read after the block has run, so the wrapper sees how far the block
            // advanced it.
            return new MeasureResultWrapper(result, state, state.currentIndex, result, 1);
        } else {
            state.currentPostLookaheadIndex = 0;
            MeasuredLayout lookaheadResult = (MeasuredLayout) measureBlock.invoke(state.postLookaheadScope, new ConstraintsValue(constraints));
            return new MeasureResultWrapper(lookaheadResult, state, state.currentPostLookaheadIndex, lookaheadResult, 0);
        }
    }
}
