/*
 * Abstract base with no members of its own that marks each subclass as a LifecycleObserver.
 */
package unnamed;

public abstract class AbstractEventHandler implements LifecycleObserver {

}
