/*
 * Adapts a NoOpListener to the Interaction type by holding it in owner.
 */
package unnamed;

public final class OwnerHolder implements Interaction {
    public final NoOpListener owner;

    public OwnerHolder(NoOpListener owner) {
        this.owner = owner;
    }
}
