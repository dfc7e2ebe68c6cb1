/*
 * Composable two-argument lambda that renders profile content through one of two entry points
 * chosen by kind, forwarding its captured flags, item collection, items state and palette. Both
 * branches decode the composer's change mask the same way and skip the whole group when nothing
 * relevant changed.
 */
package unnamed;

public final class ContentLambda10 implements Function2 {
    public final int kind;
    public final boolean action;
    public final boolean adapter;
    public final ItemCollection bottomB;
    public final ItemsState padding;
    public final Palette topB;

    public ContentLambda10(boolean action, boolean adapter, ItemCollection items, ItemsState itemsState, Palette palette, int kind) {
        this.kind = kind;
        this.action = action;
        this.adapter = adapter;
        this.bottomB = items;
        this.padding = itemsState;
        this.topB = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0: {
                ComposeScope scope = (ComposeScope) obj;
                // Low two bits equal to 2 mean no parameter changed, and bit 0 goes to
                // shouldExecute as flags; e.g. mask 2 gives changed false and flags 0, so the
                // composer may skip.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer) scope;
                if (composer.shouldExecute(flags, changed)) {
                    // Kind 0 passes null and two zero floats for the optional parameters; the
                    // trailing integers are forwarded unchanged.
                    ProfileOverview.INSTANCE.Content(this.action, this.adapter, (ItemCollectionImpl) this.bottomB, null, this.padding, this.topB, 0.0f, 0.0f, composer, 100663296, 200);
                } else {
                    // Skipping keeps the previously composed content of this group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeScope scope2 = (ComposeScope) obj;
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer2 = (Composer) scope2;

                if (composer2.shouldExecute(flags, changed)) {
                    ObjectPool pool = ObjectPool.INSTANCE;
                    Palette palette = this.topB;

                    // Other kinds call the pooled entry point with the same captured values and no
                    // optional parameters.
                    pool.ProfileContent(this.action, this.adapter, this.bottomB, this.padding, palette, composer2, 114822144);
                } else {
                    composer2.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
