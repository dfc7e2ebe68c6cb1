/*
 * ValueMapping whose map returns its argument unchanged, so 42 maps to 42.
 */
package unnamed;

public final class IdentityMapping extends ValueMapping {

    @Override
    public final long map(long l) {
        return l;
    }

    public IdentityMapping(ContentNode owner, ContentNode wrapped, int modifierNodeElementType) {
        super(owner, wrapped, modifierNodeElementType);
    }
}
