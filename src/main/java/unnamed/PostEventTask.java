/*
 * Runs a first-frame report: it reads the event time from the player's analytics dispatcher and
 * dispatches event 26 with the payload and token. Listeners are notified as well only when the
 * payload is the player's current video output.
 */
package unnamed;

public final class PostEventTask implements Runnable {
    public final long token;
    public final OwnerRef owner;
    public final Object payload;

    public PostEventTask(OwnerRef owner, Object payload, long token) {
        this.owner = owner;
        this.payload = payload;
        this.token = token;
    }

    @Override
    public final void run() {
        PlayerEventRelay player = (PlayerEventRelay) this.owner.target;
        String tag = PlayerLog.TAG;
        PlayerPosition position = player.player;
        AnalyticsDispatcher handler = position.analytics;
        EventTimeInfo data = handler.readingEventTime();
        Object payload;
        handler.dispatchEvent(data, 26, new FirstFrameEvent(data, payload = this.payload, this.token));
        // This is a reference comparison, so an output that has been replaced since the task was
        // posted does not reach the listeners.
        if (position.videoOutput == payload) {
            position.listeners.send(26, new ListenerEvent(18));
        }
    }
}
