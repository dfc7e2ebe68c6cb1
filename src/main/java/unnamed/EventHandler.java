/*
 * Receives lifecycle enter and exit events; holds an assignable LogSink listener.
 */
package unnamed;

public abstract class EventHandler {
    public LogSink listener;

    public abstract void onEnter(LifecycleEvent event);

    public abstract void onExit(LifecycleEvent event);
}
