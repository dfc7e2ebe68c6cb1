/*
 * Abstract action: subclasses supply execute, and onStart is an optional hook that does nothing
 * unless overridden.
 */
package unnamed;

public abstract class ActionBase {
    public abstract void execute();

    public void onStart() {
    }
}
