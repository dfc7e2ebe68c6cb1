/*
 * Runs one of several view attach and detach reactions picked by kind, with source and target
 * holding the two objects that reaction needs. On attach, kind 0 settles a pending fragment
 * operation, kind 1 inserts a drawing view at the bottom of a container, and kind 2 looks up a
 * lifecycle owner for a view tree. On detach, kind 1 repeats its insert, and any kind above 2
 * clears pending text on a text field. Kind 1 and the detach default unregister themselves after
 * acting; kind 2 unregisters only once an owner is found.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * Fixes kind 0 and stores the operation as source and the container as target, the reverse of
     * the argument order.
     */
    public AttachStateListener(FragmentContainer container, PendingOperation operation) {
        this.kind = 0;
        this.target = container;
        this.source = operation;
    }

    public AttachStateListener(View view, int i, Object obj) {
        this.kind = i;
        this.source = view;
        this.target = obj;
    }

    private final void handleAttach(View view) {
    }

    private final void handleDetach(View view) {
    }

    private final void handleVisibility(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                PendingOperation pendingOperation = (PendingOperation) this.source;
                Fragment fragment = pendingOperation.c;
                pendingOperation.k();
                // After the operation's k() runs, forceCompleteAll is called on the controller got
                // or created for the parent of the fragment's E view.
                FragmentEffectsController.getOrCreate((ViewGroup) fragment.E.getParent(), ((FragmentContainer) this.target).a).forceCompleteAll();
                return;
            case 1:
                ViewGroup viewGroup = (ViewGroup) this.source;
                viewGroup.addView((DrawingView) this.target, 0);
                // Removing itself from the view it fired for means the drawing view is added once,
                // on whichever of attach or detach comes first.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                ViewTreeHost viewTreeHost = (ViewTreeHost) this.source;
                LifecycleOwner h = TimeoutRunner.findLifecycleOwner(viewTreeHost);
                if (h != null) {
                    ((EventHolder) this.target).element = GestureMath.w(viewTreeHost, h.g());
                    viewTreeHost.removeOnAttachStateChangeListener(this);
                    return;
                }
                // Reached only when no lifecycle owner is found, and the listener stays registered
                // in that case.
                Preconditions2.throwIllegalStateNullable("View tree for " + viewTreeHost + " has no ViewTreeLifecycleOwner");
                CoroutineIntrinsics.getCoroutineSuspended();
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ViewGroup viewGroup = (ViewGroup) this.source;
                viewGroup.addView((DrawingView) this.target, 0);
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                return;
            default:
                ((View) this.source).removeOnAttachStateChangeListener(this);
                ((TextTextField) this.target).clearPendingText$compose_release();
                return;
        }
    }
}
