/*
 * Searches a view tree for the deepest view registered in attachedViews, walking depth-first from
 * the root. It then reads the unhandled-key listener list that the view keeps in a tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.prinolio.yue.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {

    public static final ArrayList listeners = new ArrayList<>();
    public WeakHashMap attachedViews;
    public SparseArray tagStore;
    public WeakReference rootRef;

    /**
     * Children are searched from last to first, and the first match found is returned before the
     * view itself is looked at.
     */
    public final View findUnhandledKeyTarget(final View root) {
        final WeakHashMap attachedViews = this.attachedViews;
        // A view that is not in attachedViews gives null without any of its children being
        // visited.
        if (attachedViews != null && attachedViews.containsKey(root)) {
            if (root instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) root;
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    final View unhandledKeyTarget = findUnhandledKeyTarget(viewGroup.getChildAt(i));
                    if (unhandledKeyTarget != null) {
                        return unhandledKeyTarget;
                    }
                }
            }
            // Reads the listener list kept in the view's unhandled-key tag.
            final ArrayList list = (ArrayList) root.getTag(R.id.tag_unhandled_key_listeners);
            if (list != null) {
                final int lastIndex = list.size() - 1;
                if (lastIndex >= 0) {
                    throw CommonUtils.indexError(lastIndex, list);
                }
            }
        }
        return null;
    }
}
