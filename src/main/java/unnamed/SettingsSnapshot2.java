/*
 * A LayoutResult that holds sizes, a values map and a callback for its accessors. It also keeps a
 * store and a session, which invokeCallback uses to pass the coordinates of the store's node to
 * fallbackCallback. getCount returns maxSize and getIndex returns minSize.
 */
package unnamed;

import java.util.Map;

public final class SettingsSnapshot2 implements LayoutResult {
    public final SessionScope session;
    public final ClickCallback callback;
    public final LayoutStore store;
    public final ClickCallback fallbackCallback;
    public final int maxSize;
    public final int minSize;

    public final Map values;

    public SettingsSnapshot2(int minSize, int maxSize, Map map, ClickCallback clickCallback, SessionScope sessionScope, LayoutStore layoutStore, ClickCallback clickCallback2) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.values = map;
        this.callback = clickCallback;
        this.session = sessionScope;
        this.store = layoutStore;
        this.fallbackCallback = clickCallback2;
    }

    @Override
    public final void invokeCallback() {
        LookaheadDelegate delegate;
        LayoutNode node = this.store.node;
        SessionScope sessionScope = this.session;
        ClickCallback clickCallback = this.fallbackCallback;
        // The lookahead delegate is read only when the session is looking ahead. If that delegate
        // is non-null, its lookahead coordinates are passed; otherwise the outer coordinator's
        // regular coordinates are used.
        if (sessionScope.isLookingAhead() && (delegate = ((NodeCoordinator) node.nodes.outerCoordinator).lookaheadDelegate) != null) {
            clickCallback.invoke(delegate.lookaheadCoordinates);
        } else {
            clickCallback.invoke(((NodeCoordinator) node.nodes.outerCoordinator).coordinates);
        }
    }

    @Override
    public final int getCount() {
        return this.maxSize;
    }

    @Override
    public final int getIndex() {
        return this.minSize;
    }

    @Override
    public final Map getValues() {
        return this.values;
    }

    @Override
    public final ClickCallback getCallback() {
        return this.callback;
    }
}
