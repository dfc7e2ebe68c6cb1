/*
 * Semantics block that registers two paging actions on a SemanticsConfig, chosen by the backward
 * flag: page up and page left when it is true, page down and page right when it is false. Each
 * action is a PaneAction built from a code from 1 to 4 plus the captured scope and coordinator,
 * wrapped in a LabeledAction with a null label.
 */
package unnamed;

public final class PropertyApplier implements Function1 {
    public PropertyApplier(boolean backward, Coordinator paneValue, CoroutineScope scope) {
        this.backward = backward;
        this.paneValue = paneValue;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {

        SemanticsConfig config = (SemanticsConfig) obj;

        boolean flag = this.backward;
        Coordinator paneValue = this.paneValue;
        CoroutineScope scope = this.scope;
        if (flag) {
            // Codes 1 and 2 tell the two backward actions apart inside PaneAction.
            PaneAction pageUp = new PaneAction(1, scope, paneValue);

            PropertyRef[] properties = SemanticsDelegates.delegatedProperties;
            config.set(SemanticsActionKeys.PAGE_UP, new LabeledAction(null, pageUp));


            PaneAction pageLeft = new PaneAction(2, scope, paneValue);
            config.set(SemanticsActionKeys.PAGE_LEFT, new LabeledAction(null, pageLeft));
        } else {

            // Codes 3 and 4 are the forward counterparts.
            PaneAction pageDown = new PaneAction(3, scope, paneValue);
            PropertyRef[] properties = SemanticsDelegates.delegatedProperties;
            config.set(SemanticsActionKeys.PAGE_DOWN, new LabeledAction(null, pageDown));


            PaneAction pageRight = new PaneAction(4, scope, paneValue);
            config.set(SemanticsActionKeys.PAGE_RIGHT, new LabeledAction(null, pageRight));
        }
        return Unit.INSTANCE;
    }

    public final boolean backward;
    public final Coordinator paneValue;
    public final CoroutineScope scope;
}
