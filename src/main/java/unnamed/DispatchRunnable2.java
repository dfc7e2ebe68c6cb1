/*
 * Runnable that carries one int argument and one target and, when run, uses a type code to choose
 * among five actions. It can pass the int to an IntConsumer, update a state dispatcher, send a
 * renderer event, clear a pending id and maybe schedule cleanup, or move a side sheet's view. The
 * first constructor fixes the type at 2 for a renderer holder, and the second accepts any type.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.function.IntConsumer;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Any value other than 0 to 3 reaches the side-sheet branch.
     */
    public final int type;
    public final Object target;
    public final int argument;

    public DispatchRunnable2(RendererHolder target, int argument, boolean pictureInPicture) {
        this.type = 2;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean displayLink = false;
        int argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                ((IntConsumer) target).accept(argument);
                return;
            case 1: {
                ContentLoader contentLoadable = (ContentLoader) ((MultiRoleHandler) target).secondary;
                String name = TrackTypeNames.LABEL;
                StateDispatcher dispatcher = contentLoadable.owner.dispatcher;
                IntArgTask task = new IntArgTask(argument, 0);
                // Requires the current thread to be the dispatcher handler's looper thread. The
                // check fails before the pending count is touched or anything is enqueued.
                Checks.checkState(Looper.myLooper() == ((HandlerWrapper) dispatcher.handlerWrapper).handler.getLooper() ? true : displayLink);
                dispatcher.pendingCount++;
                dispatcher.enqueue(new BoundTask(dispatcher, 8, task));
                Integer currentValue = (Integer) dispatcher.currentValue;
                dispatcher.update(argument);
                return;
            }
            case 2: {
                RendererHolder subtitleType = (RendererHolder) target;
                EventCollector collector = subtitleType.eventCollector;
                int renderPass = subtitleType.renderers[argument].config.index;
                collector.sendEvent(collector.currentEventTime(), 1033, new EventAction(10));
                return;
            }
            case 3: {
                ActionContext superContext = (ActionContext) target;
                CompactSet pendingIds = superContext.pendingIds;
                pendingIds.remove(argument);
                superContext.pendingTasks.delete(argument);
                StatusHolder status = superContext.status;
                // Cleanup is posted after 500 ms only when the last pending id has just been
                // removed and the status level is below 5.
                if (status != null && status.state.level < 5 && pendingIds.isEmpty()) {
                    superContext.handler.postDelayed(new StoreCleanupTask(superContext, 0), 500L);
                }
                return;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                Reference viewRef = behavior.p;
                View view;
                // The view is held through a reference that may be cleared, so the sheet is moved
                // only while its view is still live.
                if (viewRef != null) {
                    view = (View) viewRef.get();
                } else {
                    view = null;
                }
                if (view != null) {
                    behavior.y(view, argument, false);
                }
                return;
            }
        }
    }

    public DispatchRunnable2(int argument, int type, Object target) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
