/*
 * Popup content lambda in two stages selected by kind. Kind 0 provides a composition-local flag
 * set to TRUE and composes a remembered kind-1 instance of this class inside it. Kind 1 builds a
 * modifier from remembered semantics, a position callback bound to the popup state and an alpha
 * that hides the popup until its position can be calculated. It then emits one layout node with a
 * remembered measure policy and composes the current content into that node. Remembered slots are
 * created on first composition and reused afterwards, so recompositions do not allocate new
 * callbacks unless the popup state changes.
 */
package unnamed;

public final class ContentWrapperLambda implements Function2 {
    public ContentWrapperLambda(BackDispatcherOwner popupContentState, ResultHolder currentContent, int kind) {
        this.kind = kind;
        this.popupContentState = popupContentState;
        this.currentContent = currentContent;
    }

    public final BackDispatcherOwner popupContentState;
    public final ResultHolder currentContent;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ResultHolder currentContent = this.currentContent;
        BackDispatcherOwner popupContentState = this.popupContentState;
        ComposeScope scope = (ComposeScope) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                // Low two bits equal to 2 mean nothing changed; e.g. mask 2 with bit 0 clear lets
                // the composer skip.
                boolean changed = (intValue & 3) != 2;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(intValue & 1, changed)) {
                    // The kind-1 instance is remembered under a fixed key, so the inner layout
                    // always composes inside the provided flag.
                    MapUtils.provide(WindowSecurityUtils.LOCAL_FLAG.provides(Boolean.TRUE), ComposableLambdaKt.rememberLambda(1022273628, new ContentWrapperLambda(popupContentState, currentContent, 1), composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                Composer composer2 = (Composer) scope;
                if (composer2.shouldExecute(intValue & 1, changed)) {
                    Object first = composer2.rememberedValue();
                    EmptyMarker2 emptyMarker2 = ComposerKt.EMPTY;
                    // EMPTY marks a slot with nothing remembered yet; the semantics block is built
                    // once and reused afterwards.
                    if (first == emptyMarker2) {
                        first = new ActionDispatcher3(12);
                        composer2.updateRememberedValue(first);
                    }
                    Function1 semanticsBlock = (Function1) first;
                    Modifier semanticsModifier = SpecFactory.semantics(Alignment.INSTANCE, false, semanticsBlock);
                    boolean stateChanged = composer2.changed(popupContentState);
                    Object positionCallback = composer2.rememberedValue();
                    // The position callback is rebuilt when the popup state object changes, so it
                    // never keeps a stale state.
                    if (stateChanged || positionCallback == emptyMarker2) {
                        positionCallback = new PopupContentCallback(popupContentState, 1);
                        composer2.updateRememberedValue(positionCallback);
                    }
                    // Keeps the popup invisible until its position can be calculated.
                    Modifier modifier = GestureMath.alpha(AnimatorListenerBase.onPositioned(semanticsModifier, (Function1) positionCallback), popupContentState.getCanCalculatePosition() ? 1.0f : 0.0f);
                    // Content is read from the holder at composition time, so recomposition picks
                    // up a newer value.
                    Function2 content = (Function2) currentContent.getValue();
                    Object policy = composer2.rememberedValue();
                    if (policy == emptyMarker2) {
                        policy = LayoutPolicy.DEFAULT;
                        composer2.updateRememberedValue(policy);
                    }
                    LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) policy;
                    // Long.hashCode folds the 64-bit key hash into an int by XORing its high and
                    // low halves.
                    int compression = Long.hashCode(composer2.compositeKeyHash);
                    SavedState localMap = composer2.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer2, modifier);
                    PaddingDefaults.COMPANION.getClass();
                    // Node emission: open a reusable node, create it on first insertion or reuse
                    // the existing one, then set its properties; end(true) below closes it.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(Dimensions2.NODE_FACTORY);
                    } else {
                        composer2.useNode();
                    }

                    // Properties are set in order as measure policy, locals and key hash, with the
                    // hash flushed before the modifier is applied.
                    ComposerHelper.set(composer2, Theme.KindTwo, measurePolicy);
                    ComposerHelper.set(composer2, Theme.KindOne, localMap);
                    Integer keyHash = compression;
                    ComposerHelper.set(composer2, Theme.KindThree, keyHash);
                    ComposerHelper.flushKeyHash(composer2);
                    ComposerHelper.set(composer2, Theme.KindZero, materialized);

                    // Content is composed inside the node, so its layouts become children of it.
                    content.invoke(composer2, 0);
                    // Closes the node opened by startReusableNode.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
