/*
 * Supplies default values for composition locals as a no-argument callback whose result depends on
 * kind. Some kinds yield constants, fresh objects or null; others report that a named local was
 * never provided.
 */
package unnamed;

public final class LocalProviderFactory implements Callback0 {
    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    public final int kind;

    public LocalProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 28 have explicit cases. Every other value, negatives included, falls to the
        // default, which reports a missing input manager local.
        switch (this.kind) {
            case 0:
                ValueNodeFactory valueNodeFactory = LocalsHolder.DEFAULT_FACTORY;
                return NoValue.INSTANCE;
            case 1:
                ValueNodeFactory valueNodeFactory2 = LocalsHolder.DEFAULT_FACTORY;
                return EmptyMarker.DEFAULT;
            case 2:
                return UnitValue.INSTANCE;
            case 3:
                // A new ColorState is built on every call, so callers never share one instance.
                return new ColorState(Colors.fromArgb(1308617531));
            case 4:
                return null;
            case 5:
                return Float.valueOf(1.0f);
            case 6:
                return Float.valueOf(0.0f);
            case 7:
                return Float.valueOf(0.0f);
            case 8:
                // Returns another factory rather than a value; invoking that nested factory yields
                // 0.0f through kind 6.
                return new LocalProviderFactory(6);
            case 9:
                return Palette.create(0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 10:
                return Boolean.TRUE;
            case 11:
                return new IntBox(2);
            case 12:
                return null;
            case 13:
                return null;
            case 14:
                return null;
            case 15:
                // The throw null after each report keeps these branches from returning normally:
                // if the reporting call returned, a NullPointerException would be thrown.
                Locals.noLocalProvidedFor("LocalViewConfiguration");
                throw null;
            case 16:
                Locals.noLocalProvidedFor("LocalWindowInfo");
                throw null;
            case 17:
                // A new placeholder object is created on each call.
                return new PlaceholderLocal();
            case 18:
                return null;
            case 19:
                Locals.noLocalProvidedFor("LocalAutofillTree");
                throw null;
            case 20:
                Locals.noLocalProvidedFor("LocalAutofillManager");
                throw null;
            case 21:
                Locals.noLocalProvidedFor("LocalClipboardManager");
                throw null;
            case 22:
                Locals.noLocalProvidedFor("LocalClipboard");
                throw null;
            case 23:
                Locals.noLocalProvidedFor("LocalGraphicsContext");
                throw null;
            case 24:
                Locals.noLocalProvidedFor("LocalFontFamilyResolver");
                throw null;
            case 25:
                Locals.noLocalProvidedFor("LocalDensity");
                throw null;
            case 26:
                Locals.noLocalProvidedFor("LocalFocusManager");
                throw null;
            case 27:
                Locals.noLocalProvidedFor("LocalFontLoader");
                throw null;
            case 28:
                Locals.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            default:
                Locals.noLocalProvidedFor("LocalInputManager");
                throw null;
        }
    }
}
