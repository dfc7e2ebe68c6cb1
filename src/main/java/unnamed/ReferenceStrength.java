package unnamed;

/**
 * Chooses how values held at each reference strength are compared by default.
 */
public enum ReferenceStrength {
    STRONG {
        @Override
        public EquivalenceStrategy defaultEquivalence() {
            return EquivalenceStrategy.equals();
        }
    },

    /**
     * Weakly held values are compared by identity, not equals.
     */
    WEAK {
        @Override
        public EquivalenceStrategy defaultEquivalence() {
            return EquivalenceStrategy.identity();
        }
    };

    /**
     * Returns the default equivalence strategy used to compare values referenced at this strength.
     */
    public abstract EquivalenceStrategy defaultEquivalence();
}
