/*
 * Predicate whose matches returns false for every item and context. One shared INSTANCE is created
 * in the static block together with the static sentinel field.
 */
package unnamed;

public final class RejectAllFilter implements ItemPredicate {
    public static final RejectAllFilter INSTANCE;
    public static final e21 sentinel;

    static {
        RejectAllFilter rejectAllFilter = new RejectAllFilter();
        INSTANCE = rejectAllFilter;
        sentinel = new e21(14);
    }

    @Override // unnamed.ItemPredicate
    public final boolean matches(Object item, MatchContext context) {
        return false;
    }
}
