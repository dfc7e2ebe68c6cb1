package unnamed;

/**
 * State holder for touch slop tracking.
 * Tracks whether any meaningful movement has occurred during the touch interaction.
 */
public final class TouchSlopTracker {
    public float lastX;
    public float lastY;
    public boolean moved = false;
    public final float touchSlop;

    /**
     * touchSlop is a divisor; zero gives infinite or NaN distances.
     */
    public TouchSlopTracker(float touchSlop) {
        this.touchSlop = touchSlop;
    }

    /**
     * Track movement and determine if touch slop threshold has been exceeded.
     */
    public final void trackMove(float x, float y) {
        float dx = lastX - x;
        float dy = lastY - y;
        // Distance is measured in touch-slop units, so moved needs more than 20 of them; lastX and
        // lastY are never updated here.
        float travelDistance = (float) Math.sqrt(dx * dx + dy * dy) / touchSlop;
        System.currentTimeMillis();

        // Once set, moved stays true.
        if (!moved && travelDistance > 20.0f) {
            moved = true;
        }
    }
}
