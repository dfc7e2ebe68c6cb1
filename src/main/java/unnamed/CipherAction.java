/*
 * Lets one lambda class forward a key and a modifier to one of four composable routines. The
 * routine is chosen by the opcode given at construction, and the second invoke argument is not
 * read in any branch.
 */
package unnamed;

public final class CipherAction implements Function2 {
    public final int opcode;
    public final String key;
    public final Modifier config;

    public CipherAction(String key, Modifier config, int flags, int opcode) {
        this.opcode = opcode;
        this.key = key;
        this.config = config;
    }

    @Override
    public final Object invoke(Object composeContext, Object changed) {
        int opcode = this.opcode;
        Unit unit = Unit.INSTANCE;
        Modifier config = this.config;
        String key = this.key;

        switch (opcode) {
            case 0:
                TextLayouts.layout(key, config, (ComposeContext) composeContext, ComposeHelpers.changedFlags(1));
                return unit;
            case 1:
                // Opcode 1 derives its change flags from 49, while the other three branches derive
                // theirs from 1.
                RowTexts.apply(key, config, (ComposeContext) composeContext, ComposeHelpers.changedFlags(49));
                return unit;
            case 2:
                LabelTexts.show(key, config, (ComposeContext) composeContext, ComposeHelpers.changedFlags(1));
                return unit;
            // Any opcode outside 0 to 2, including negative values, goes to
            // ActivityScopeProvider.bind.
            default:
                ActivityScopeProvider.bind(key, config, (ComposeContext) composeContext, ComposeHelpers.changedFlags(1));
                return unit;
        }
    }
}
