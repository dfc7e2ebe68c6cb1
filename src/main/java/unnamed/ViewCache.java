/*
 * Keeps a process-wide map from string keys to weakly held views, so a view can be looked up
 * without being kept alive. getAttachedView returns a view only while it is attached to a window
 * and has nonzero width and height, and it drops entries whose view has been collected.
 * releaseView removes a key only when that key still maps to the given image view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ViewCache {

    public static final ConcurrentHashMap<String, WeakReference<View>> cache = new ConcurrentHashMap<>();

    public static View getAttachedView(String str) {
        View it;
        // A null or blank key returns null without touching the map.
        if (str == null || kotlin.text.StringsKt.isBlank(str)) {
            return null;
        }
        ConcurrentHashMap<String, WeakReference<View>> concurrentHashMap = cache;
        WeakReference<View> weakReference = concurrentHashMap.get(str);
        if (weakReference != null) {
            it = weakReference.get();
        } else {
            it = null;
        }
        if (it == null) {
            concurrentHashMap.remove(str);
            return null;
        } else if (it.isAttachedToWindow() && it.getWidth() != 0 && it.getHeight() != 0) {
            return it;
        } else {
            return null;
        }
    }

    public static void releaseView(ImageView imageView, String key) {
        key.getClass();
        ConcurrentHashMap<String, WeakReference<View>> cache2 = cache;
        WeakReference<View> weakReference = cache2.get(key);
        // The identity check keeps a different view stored later under the same key from being
        // removed.
        if ((weakReference != null ? weakReference.get() : null) == imageView) {
            cache2.remove(key);
        }
    }
}
