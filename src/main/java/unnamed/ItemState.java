package unnamed;

/**
 * Plain mutable holder of counts, timing values, bounds, an item array and sizes. It has no logic,
 * so callers keep the fields consistent.
 */
public final class ItemState {
    public int count;
    public int currentIndex;
    public long startTime;
    public long endTime;
    public long duration;
    public long offset;
    public ItemConfig config;
    public int size;
    public ItemEntry[] items;
    public int width;
    public BoundValue leftBound;
    public BoundValue rightBound;
    public boolean enabled;
    public int height;
}
