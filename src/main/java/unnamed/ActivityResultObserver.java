/*
 * Connects one result callback, stored under a key in a ResultRegistry, to lifecycle events. On
 * start it registers the callback with its contract, then hands over any result already waiting
 * for the key. On stop it drops only the callback entry. On destroy it unregisters the key from
 * the registry.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements LifecycleEventListener {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract resultCodec;

    public ActivityResultObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract resultCodec) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.resultCodec = resultCodec;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        LifecycleEvent startEvent = LifecycleEvent.ON_START;
        ResultRegistry resultRegistry = this.registry;
        String str = this.key;
        // A parsed result is removed before it is delivered, so it reaches the callback only once.
        // A raw result in the bundle is handled the same way and is parsed through the contract
        // first, so a single start can deliver both.
        if (startEvent == event) {
            Map map = resultRegistry.callbacks;
            Bundle bundle = resultRegistry.pendingResults;
            LinkedHashMap linkedHashMap = resultRegistry.parsedPendingResults;
            ResultCallback resultCallback = this.callback;
            map.put(str, new CallbackEntry(resultCallback, this.resultCodec));
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                resultCallback.onResult(obj);
            }
            ActivityResultData resultData = (ActivityResultData) AndroidCompat.getParcelable(bundle, str, ActivityResultData.class);
            if (resultData != null) {
                bundle.remove(str);
                resultCallback.onResult(this.resultCodec.parseResult(resultData.resultCode, resultData.data));
                return;
            }
            return;
        }
        // Stop leaves the key registered, so a later start can attach the same callback again.
        if (LifecycleEvent.ON_STOP == event) {
            resultRegistry.callbacks.remove(str);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            resultRegistry.unregister(str);
        }
    }
}
