/*
 * Throws Kotlin's NoWhenBranchMatchedException for a branch that an exhaustive when should never
 * reach.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Failure of an exhaustive branch (Kotlin's "when" with no matching case). */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void reportUnexpected() {
        throw new NoWhenBranchMatchedException();
    }
}
