package unnamed;

/**
 * Records whether an event was ever delivered with the exact target instance, compared by
 * identity.
 */
public final class EqualityListener implements pi5 {

    /**
     * 与回调参数比较的对象
     *
     * Object compared against the callback argument
     */
    public final bl5 target;

    /**
     * 回调收到 target 后置为 true
     *
     * Set once the callback receives the target
     */
    public boolean matched;

    public EqualityListener(bl5 cursor) {
        this.target = cursor;
    }

    @Override
    public final void onEvent(oi5 event, Object cursor) {
        if (cursor == target) {
            matched = true;
        }
    }
}
