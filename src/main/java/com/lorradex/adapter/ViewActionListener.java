/*
 * Turns view interaction events into one listener type. The base class has empty handlers for
 * release, press, text and move events, and each wrap factory returns an anonymous subclass that
 * pairs a ViewInfo with a callback. Press and release first notify EventStore using the view's id,
 * then forward the event. Text and move events go straight to the callback. Either argument may be
 * null, and the step that needs it is then skipped.
 */
package com.lorradex.adapter;

import android.view.View;
import com.lorradex.listener.ExtendedViewActionCallback;
import com.lorradex.listener.ViewActionCallback;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.model.ViewInfo;
import com.lorradex.store.EventStore;

@ClassMetadata(data = {0,1,171,39})
public abstract class ViewActionListener {

    // Both wrappers update EventStore for the view, then forward each event to the callback.
    public static ViewActionListener wrap(ViewInfo view, ExtendedViewActionCallback listener) {
        // The returned object captures view and listener, so the pairing cannot change after wrap
        // returns.
        return new ViewActionListener() {
            // The view id is recorded with false before the callback runs, so the store is already
            // updated when the listener sees the release.
            @Override public void onReleased(View widget, int id) {
                if (view != null) {
                    EventStore.record(view.getId(), false);
                }
                if (listener != null) {
                    listener.onReleased(widget, id);
                }
            }

            // A press calls mark rather than record. With a null view only forwarding happens, and
            // with a null listener only the store is touched.
            @Override public void onPressed(View widget, int id) {
                if (view != null) {
                    EventStore.mark(view.getId());
                }
                if (listener != null) {
                    listener.onPressed(widget, id);
                }
            }

            // Text and move events never reach EventStore, even when a view is set.
            @Override public void onTextEvent(View widget, String text, int code) {
                if (listener != null) {
                    listener.onTextEvent(widget, text, code);
                }
            }

            @Override public void onMoved(View widget, float value, float aux) {
                if (listener != null) {
                    listener.onMoved(widget, value, aux);
                }
            }
        };
    }

    // Same behaviour as the overload above, but for the ViewActionCallback type.
    public static ViewActionListener wrap(ViewInfo view, ViewActionCallback listener) {
        return new ViewActionListener() {
            @Override public void onReleased(View widget, int id) {
                if (view != null) {
                    EventStore.record(view.getId(), false);
                }
                if (listener != null) {
                    listener.onReleased(widget, id);
                }
            }

            @Override public void onPressed(View widget, int id) {
                if (view != null) {
                    EventStore.mark(view.getId());
                }
                if (listener != null) {
                    listener.onPressed(widget, id);
                }
            }

            @Override public void onTextEvent(View widget, String text, int code) {
                if (listener != null) {
                    listener.onTextEvent(widget, text, code);
                }
            }

            @Override public void onMoved(View widget, float value, float aux) {
                if (listener != null) {
                    listener.onMoved(widget, value, aux);
                }
            }
        };
    }

    // These defaults ignore every event, so a direct subclass overrides only the handlers it
    // needs.
    public void onReleased(View widget, int id) {}
    public void onPressed(View widget, int id) {}
    public void onTextEvent(View widget, String text, int code) {}
    public void onMoved(View widget, float value, float aux) {}
}
