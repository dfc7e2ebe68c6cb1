package unnamed;

/**
 * Keeps the ComposeFunction it was built with, as a TabRowLayout that also serves as a
 * StateListener.
 */
public final class StateHolder5 extends TabRowLayout implements StateListener {

    public final ComposeFunction source;

    public StateHolder5(ComposeFunction source) {
        this.source = source;
    }
}
