package unnamed;

/** An event the player service (and the downloads) send to the screens on EventHub.events. */
public interface PlayerEvent {
}
