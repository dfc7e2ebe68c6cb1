/*
 * Static holder with no methods. The token counter and the pending state are public fields read
 * and written directly by both screens, and the private constructor prevents instances.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The hero hand-over between two screens: the launching screen leaves one pending state with a
 * fresh token and puts the token in the intent ("activity_transition_region_hero_token"); the
 * started screen takes the state only when the tokens match.
 */
public final class HeroTransitions {
    /** Source of the tokens; the first is 1, so 0 (no extra) never matches. */
    public static final AtomicLong tokenCounter = new AtomicLong();
    /** At most one state waits; a newer launch replaces an unconsumed one. */
    public static HeroTransitionState pendingState;

    private HeroTransitions() {
    }
}
