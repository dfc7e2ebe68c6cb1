/*
 * Node element that carries one callback. createConfig builds a semantics config with merging off
 * and clearing on, then lets the callback fill it in. create builds a CallbackNode around the same
 * callback, and update puts this holder's callback into a reused node in place.
 */
package unnamed;

public final class CallbackHolder extends NodeElement implements ConfigProvider {
    public final Func1 callback;

    public CallbackHolder(Func1 callback) {
        this.callback = callback;
    }

    @Override
    public final SemanticsConfig createConfig() {
        SemanticsConfig config = new SemanticsConfig();
        config.isMergingDescendants = false;
        config.isClearing = true;
        this.callback.invoke(config);
        return config;
    }

    @Override
    public final ElementNode create() {
        return new CallbackNode(false, true, this.callback);
    }

    @Override
    public final void update(ElementNode node) {
        ((CallbackNode) node).callback = this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackHolder)) {
            return false;
        }
        Func1 otherCallback = ((CallbackHolder) obj).callback;
        // Equality compares the callbacks by reference, so two holders that wrap equal but
        // distinct callback objects are unequal.
        return this.callback == otherCallback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
