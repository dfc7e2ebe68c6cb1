package unnamed;

/**
 * Holds one shared cubic Bezier easing, built once at class load.
 */
public abstract class MotionTokens {
    public static final BezierEasing standardEasing;

    static {
        standardEasing = new BezierEasing(0.1f, 0.1f, 0.0f, 1.0f);
    }
}
