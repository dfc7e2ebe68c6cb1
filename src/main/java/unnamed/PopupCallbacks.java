/*
 * Callbacks for a popup view, chosen by id: track the parent layout, record the content size and
 * reposition, or run a callback on the view's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PopupCallbacks implements ClickCallback {
	public final int id;
	public final PopupWindowView popup;

	public PopupCallbacks(PopupWindowView popupWindowView, int i) {
		this.id = i;
		this.popup = popupWindowView;
	}

	@Override
	public final Object invoke(Object p0) {
		int i = this.id;
		Unit unit = Unit.INSTANCE;
		PopupWindowView popup = this.popup;
		switch (i) {
			case 0:
				LayoutCoords coords = ((LayoutCoords) p0).parentLayout();
				coords.getClass();
				popup.updateParentLayout(coords);
				return unit;
			case 1:
				popup.setPopupContentSize_fhxjrPA((SizeHolder) p0);
				popup.updatePosition();
				return unit;
			default:
				Callback0 callback = (Callback0) p0;
				Handler handler = popup.getHandler();
				// run directly when already on the view's thread, otherwise post it
				if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
					callback.invoke();
				} else {
					Handler handler1 = popup.getHandler();
					if (handler1 != null) {
						handler1.post(new RunnableWrapper(5, callback));
					}
				}
				return unit;
		}
	}
}
