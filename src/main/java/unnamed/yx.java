package unnamed;

public final class yx {
    public int a;
    public int b;
    public float c;
    public float d;
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;

    /**
     * Value at the given time: ramps up to 0.5 after the start time, and after the stop
     * time moves from (1 - h) toward 1.
     */
    public final float a(long time) {
        long startTime = this.e;
        if (time < startTime) {
            return 0.0F;
        }
        long stopTime = this.g;
        // A negative stop time turns the stop phase off.
        if (stopTime >= 0L && time >= stopTime) {
            float stopValue = this.h;
            // Example: h = 0.3, i = 100, 50 after the stop time gives 0.5 * 0.3 + 0.7 = 0.85,
            // reaching 1 at 100.
            return o83.b((float) (time - stopTime) / i, 0.0F, 1.0F) * stopValue + (1.0F - stopValue);
        }
        return o83.b((float) (time - startTime) / a, 0.0F, 1.0F) * 0.5F;
    }
}
