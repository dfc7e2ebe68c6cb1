/*
 * Shared spring specs, created once when the class loads. The first argument is 0.9 for every
 * bouncy spec and 1.0 for every noBouncy spec. Within each group, the second argument grows with
 * the name: 300, 700 and 1400 for the bouncy group, and 800, 1600 and 3800 for the noBouncy group.
 */
package unnamed;

public final class SpringSpecs {
    public static final SpringSpecs INSTANCE = new SpringSpecs();
    public static final AnimationSpec bouncyLow = AnimationSpecFactory.springOf(0.9f, 700.0f, null, 4);
    public static final AnimationSpec bouncyHigh = AnimationSpecFactory.springOf(0.9f, 1400.0f, null, 4);
    public static final AnimationSpec bouncyVeryLow = AnimationSpecFactory.springOf(0.9f, 300.0f, null, 4);
    public static final AnimationSpec noBouncyMedium = AnimationSpecFactory.springOf(1.0f, 1600.0f, null, 4);
    public static final AnimationSpec noBouncyHigh = AnimationSpecFactory.springOf(1.0f, 3800.0f, null, 4);
    public static final AnimationSpec noBouncyLow = AnimationSpecFactory.springOf(1.0f, 800.0f, null, 4);
}
