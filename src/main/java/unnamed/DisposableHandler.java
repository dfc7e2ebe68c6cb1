/*
 * A single DisposeAction whose dispose runs one of ten cleanup routines chosen by kind, casting
 * target to the type that routine expects.
 */
package unnamed;

import android.view.ActionMode;

import com.prinolio.yue.R;

// 释放回调, kind 决定对 target 做哪种清理
public final class DisposableHandler implements DisposeAction {
	/**
	 * Must match target's type, for example 0 for a PopupWindowView and 1 for a ToolbarController;
	 * a mismatch fails with ClassCastException only when dispose runs.
	 */
	public final int kind;
	public final Object target;

	public DisposableHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void dispose() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				// The composition is disposed before the lifecycle-owner tag is cleared and the
				// view is removed synchronously from its window manager.
				PopupWindowView comp = (PopupWindowView) target;
				comp.disposeComposition();
				comp.setTag(R.id.view_tree_lifecycle_owner, null);
				comp.windowManager.removeViewImmediate(comp);
				return;
			case 1:
				ToolbarController mode = (ToolbarController) target;
				// The pending action is cancelled before the callback is reset; then the action
				// mode, if any, is finished and the reference dropped.
				ToolbarMenuCallback callback = mode.menuCallback;
				ToolbarAction action = callback.pendingAction;
				if (action != null) {
					action.cancel();
				}
				callback.reset();
				ActionMode actionMode = mode.actionMode;
				if (actionMode != null) {
					actionMode.finish();
				}
				mode.actionMode = null;
				return;
			case 2:
				ClosableResource resource = (ClosableResource) ((ResourceHolder) target).current.getValue();
				if (resource != null) {
					resource.close();
				}
				return;
			case 3:
				PendingContinuation contin = ((PointerStateImpl) ((PointerStateHolder) target)).continuation;
				if (contin != null) {
					contin.resume(null);
				}
				return;
			case 4:
				((SelectionController) target).release();
				return;
			case 5:
				((CallbackSlot) target).callback = null;
				return;
			case 6:
				ListenerHost handler = (ListenerHost) target;
				ActiveListener view = handler.listener;
				if (view != null) {
					view.active = false;
				}
				handler.listener = null;
				return;
			case 7:
				FocusRequest request = (FocusRequest) target;
				request.disposed = true;
				request.count = 0;
				request.refresh();
				return;
			case 8:
				((FrameTracker) target).stop();
				return;
			// Any kind other than 0 to 8 lands here and is treated as a FrameObserver.
			default:
				((FrameObserver) target).stop();
				return;
		}
	}
}
