/*
 * Holds one shared LayoutSnapshot, built once when the class loads, with empty int arrays, zero
 * numbers, false switches and default helper objects.
 */
package unnamed;

public abstract class DefaultPlaybackConfig {
    public static final LayoutSnapshot defaultConfig;

    static {
        int[] iArr = new int[0];
        // One empty array instance fills both array arguments of the snapshot and of the Bounds.
        defaultConfig = new LayoutSnapshot(iArr, iArr, 0.0f, new SpeedConfig(2), 0.0f, false, false, false, new Bounds(iArr, iArr, false), new EventQueue(new MediaEventDispatcher(9), 11), TimeoutRunner.createDefault(), 0, PlacementStrategy.INSTANCE, 0L, 0, 0, 0, 0, 0, ColorResources.remember(DefaultCallback.INSTANCE));
    }
}
