/*
 * Abstract callback with a single method that receives an Event.
 */
package unnamed;

public abstract class EventAction {
    public abstract void handle(Event event);
}
