/*
 * Composable content for one state of a crossfade: it builds a 0-to-1 float animation on the
 * shared transition and draws the content inside a box whose graphics layer applies that alpha.
 * The alpha starts at 1 when the transition's current state equals this content's state, else 0,
 * and ends at 1 when the derived target equals it, so an outgoing item fades out while the
 * incoming one fades in. Remembered slots are keyed on the transition object, so they are rebuilt
 * only when it changes or on first composition.
 */
package unnamed;

public final class CrossfadeContent extends LambdaBase implements Function2 {
    final TransitionState transition;
    final AnimationSpec animationSpec;
    final Object stateForContent;
    final ComposeFunction content;

    public CrossfadeContent(TransitionState transition, AnimationSpec animationSpec, Object stateForContent, ComposeFunction content) {
        super(2);
        this.transition = transition;
        this.animationSpec = animationSpec;
        this.stateForContent = stateForContent;
        this.content = content;
    }

    /**
     * Used by AlphaBlock to unwrap the animated value; the state must hold a Number or the cast
     * fails.
     */
    public static final float _access$invoke$lambda$1(SharedState alphaState) {
        return ((Number) alphaState.getValue()).floatValue();
    }

    public final void invoke(ComposeContext context, int changed) {
        boolean shouldRun;
        // Only the pattern 2 in the low two bits leaves shouldRun false; composer.shouldExecute
        // then decides between running the body and skipping to the group end.
        if ((changed & 3) != 2) {
            shouldRun = true;
        } else {
            shouldRun = false;
        }

        int forceFlag = changed & 1;
        Composer composer = (Composer) context;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            TransitionState transitionState = transition;
            ComposeFunction specProvider = new AnimationSpecProvider(this.animationSpec);
            Object targetState = this.stateForContent;
            ValueConverter converter = ValueConverters.FLOAT;
            boolean running = transitionState.isRunning();
            EmptyMarker EMPTY = ComposerKt.EMPTY;
            Object currentState;
            // While the transition is idle the current state is remembered, so it stays fixed
            // until the transition instance changes; while running it is read fresh on every pass.
            if (!running) {
                composer.startReplaceableGroup(1666573488);
                boolean transitionChanged = composer.changed(transitionState);
                currentState = composer.rememberedValue();
                // Recomputed on first composition (EMPTY slot) or when the transition instance
                // differs from the remembered one.
                if (transitionChanged || currentState == EMPTY) {
                    // Read the current state without notifying the snapshot's read observer
                    ReadSnapshot snapshot = TimeoutRunner.currentSnapshot();
                    Function1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }

                    // The read observer is detached for this one read so it is not recorded as a
                    // dependency; the finally block restores it even if the getter throws.
                    ReadSnapshot previous = TimeoutRunner.removeSnapshot(snapshot);

                    try {
                        currentState = transitionState.getCurrentState();
                    } finally {
                        TimeoutRunner.restoreSnapshot(snapshot, previous, readObserver);
                    }

                    composer.updateRememberedValue(currentState);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1666827533);
                composer.endGroup(false);
                currentState = transitionState.getCurrentState();
            }

            composer.startReplaceableGroup(1378811975);
            float startValue;
            // Start value: fully visible if this content is the current state, invisible
            // otherwise; with current state A, the content for B starts at 0.
            if (ComposeKt.isEqual(currentState, targetState)) {
                startValue = 1.0F;
            } else {
                startValue = 0.0F;
            }

            composer.endGroup(false);
            Float start = startValue;
            boolean targetChanged = composer.changed(transitionState);
            Object targetHolder = composer.rememberedValue();
            if (targetChanged || targetHolder == EMPTY) {
                // Derived state built from the transition; its value is compared with this
                // content's state below to pick the end alpha.
                targetHolder = Derivations.create(new TransitionLambda(transitionState, 0));
                composer.updateRememberedValue(targetHolder);
            }

            Object frameValue = ((SharedState) targetHolder).getValue();
            composer.startReplaceableGroup(1378811975);
            float endValue;
            // End value follows the same rule, so with current A and target B the B content
            // animates 0 to 1 while the A content animates 1 to 0.
            if (ComposeKt.isEqual(frameValue, targetState)) {
                endValue = 1.0F;
            } else {
                endValue = 0.0F;
            }

            composer.endGroup(false);
            Float end = endValue;
            boolean segmentChanged = composer.changed(transitionState);
            Object segmentHolder = composer.rememberedValue();
            if (segmentChanged || segmentHolder == EMPTY) {
                // Second derived state whose value is passed to the spec provider as the segment.
                segmentHolder = Derivations.create(new TransitionLambda(transitionState, 1));
                composer.updateRememberedValue(segmentHolder);
            }

            AnimationSpec spec = (AnimationSpec) specProvider.invoke(((SharedState) segmentHolder).getValue(), composer, 0);
            // Float animation driven by the transition from start to end, using the float
            // converter and the spec just obtained.
            TransitionAnimationState alpha = ComposeKt.createTransitionAnimation(transitionState, start, end, spec, converter, composer, 0);
            boolean alphaChanged = composer.changed(alpha);
            Object layerBlock = composer.rememberedValue();
            // The layer block is recreated only when the animation state object changes, which
            // keeps the modifier stable between passes.
            if (alphaChanged || layerBlock == EMPTY) {
                layerBlock = new AlphaBlock(alpha);
                composer.updateRememberedValue(layerBlock);
            }

            Function1 layerFunction = (Function1) layerBlock;
            Modifier modifier = ModifierUtils.applyModifier(ModifierCompanion.INSTANCE, layerFunction);
            ComposeFunction content = this.content;
            Object contentState = this.stateForContent;

            // Box layout node that hosts the faded content
            LayoutMeasurePolicy measurePolicy = IconLayout.boxMeasurePolicy(Theme.TopStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap locals = composer.getCurrentLocals();
            Modifier materialized = ComposableKt.materialized(composer, modifier);
            // The node is created on insertion and reused otherwise; its measure policy, locals,
            // key hash and modifier are then written before the content runs.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Dimensions2.NODE_FACTORY);
            } else {
                composer.useNode();
            }

            ComposerHelper.setValue(composer, Theme.KindTwo, measurePolicy);
            ComposerHelper.setValue(composer, Theme.KindOne, locals);
            ComposerHelper.setCompoundKeyHash(composer, keyHash);
            ComposerHelper.finishUpdates(composer);
            ComposerHelper.setValue(composer, Theme.KindZero, materialized);
            // Content receives this item's own state rather than the transition target, so an
            // outgoing item keeps rendering its old state while it fades.
            content.invoke(contentState, composer, 0);
            composer.endGroup(true);
            return;
        }

        // Skipped pass: the previous output of this group is kept as is.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object context, Object changed) {
        invoke((ComposeContext) context, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
