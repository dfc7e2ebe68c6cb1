/*
 * Holds easing curves and a default spec, all created once when the class loads.
 */
package unnamed;

/** Shared animation easing curves. */
public abstract class MotionSpecs {
	public static final CubicEasing standardEasing = new CubicEasing(0.4F, 0.0F, 0.2F, 1.0F);
	public static final CubicEasing emphasizedEasing;
	/**
	 * Built with the argument 15 and shared through this static field.
	 */
	public static final CollectionsUtilHolder defaultSpec;
	static {
		new CubicEasing(0.0F, 0.0F, 0.2F, 1.0F);
		emphasizedEasing = new CubicEasing(0.4F, 0.0F, 1.0F, 1.0F);
		CollectionsUtilHolder waveShape = new CollectionsUtilHolder(15);
		defaultSpec = waveShape;
	}
}
