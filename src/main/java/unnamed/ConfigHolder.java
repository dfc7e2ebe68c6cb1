/*
 * Holds one AnimatableValue, plus a shared default AnimationPolicy created once when the class
 * loads.
 */
package unnamed;

public final class ConfigHolder {
    public final AnimatableValue context;
    public static final AnimationPolicy defaultPolicy = new AnimationPolicy(new IntSpec((byte) 0, 16), 3, new PolicyFactory(27), false);

    public ConfigHolder(AnimatableValue animatableValue) {
        this.context = animatableValue;
    }
}
