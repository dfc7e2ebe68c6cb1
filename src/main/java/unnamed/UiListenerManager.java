/*
 * Process-wide registry that maps an action string, derived from a request code, to a listener
 * wrapped in a ListenerHolder. setListener stores a listener under the action for its request
 * code, and removeListener hands it back once by taking it out of the map. The map is a
 * synchronized HashMap, and each get-and-remove pair runs under its lock, so two callers cannot
 * both receive the same listener.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UiListenerManager {
    public static UiListenerManager instance;
    public Map listeners;

    public static UiListenerManager getInstance() {
        UiListenerManager manager = instance;
        if (manager == null) {
            manager = new UiListenerManager();
            if ((manager.listeners = Collections.synchronizedMap(new HashMap<>())) == null) {
                manager.listeners = Collections.synchronizedMap(new HashMap<>());
            }
            instance = manager;
        }
        return manager;
    }

    public LifecycleObserver removeListener(String str) {
        if (str == null) {
            QueryContext.logError("openSDK_LOG.UIListenerManager", "getListnerWithAction action is null!");
            return null;
        }
        ListenerHolder listenerHolder;
        synchronized (this.listeners) {
            listenerHolder = (ListenerHolder) this.listeners.get(str);
            this.listeners.remove(str);
        }
        if (listenerHolder == null) {
            return null;
        }
        return listenerHolder.listener;
    }

    public void setListener(int requestCode, LifecycleObserver listenerToSet) {
        String action = RequestCodes.toAction(requestCode);
        // A request code without an action is logged and ignored; a second call for the same
        // action replaces the stored listener.
        if (action == null) {
            QueryContext.logError("openSDK_LOG.UIListenerManager", "setListener action is null! rquestCode=" + requestCode);
            return;
        }
        synchronized (this.listeners) {
            this.listeners.put(action, new ListenerHolder(listenerToSet));
        }
    }
}
