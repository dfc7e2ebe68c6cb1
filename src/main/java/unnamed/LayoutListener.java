/*
 * Global-layout listener that keeps one of four popup kinds in step with its anchor, chosen by the
 * kind code given at construction. Code 0 shows a Spinner's popup once and then unregisters
 * itself. Code 1 re-measures and re-shows a DropdownAdapter while its anchor stays visible. Code 2
 * and every other code re-show a CascadingPopup's menus or a StandardPopup's list, or dismiss them
 * once the anchor is no longer shown. The target must have the type matching its code, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                Spinner spinner = (Spinner) this.target;
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                // Unregistering after the first layout pass makes this branch one-shot; without it
                // the popup state would be re-checked on every later layout.
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            case 1:
                DropdownAdapter dropdownAdapter = (DropdownAdapter) this.target;
                View view = dropdownAdapter.anchor;
                // getGlobalVisibleRect returns false when no part of the anchor is visible on
                // screen, so a hidden or detached anchor dismisses the dropdown instead of leaving
                // it shown.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(dropdownAdapter.visibleRect)) {
                    dropdownAdapter.updateContentWidth();
                    dropdownAdapter.show();
                    return;
                } else {
                    dropdownAdapter.dismiss();
                    return;
                }
            case 2:
                CascadingPopup cascadingPopup = (CascadingPopup) this.target;
                ArrayList arrayList = cascadingPopup.showingMenus;
                // Nothing happens when the popup is closed, has no menus or its first menu is
                // modal.
                if (!cascadingPopup.isShowing() || arrayList.size() <= 0 || ((ShowingMenuInfo) arrayList.get(0)).window.modal) {
                    return;
                }
                View view2 = cascadingPopup.shownAnchorView;
                if (view2 == null || !view2.isShown()) {
                    cascadingPopup.dismiss();
                    return;
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((ShowingMenuInfo) it.next()).window.show();
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here.
                StandardPopup standardPopup = (StandardPopup) this.target;
                if (standardPopup.isShowing()) {
                    MenuPopupList menuPopupList = standardPopup.popup;
                    if (menuPopupList.modal) {
                        return;
                    }
                    View view3 = standardPopup.shownAnchorView;
                    if (view3 == null || !view3.isShown()) {
                        standardPopup.dismiss();
                        return;
                    } else {
                        menuPopupList.show();
                        return;
                    }
                }
                return;
        }
    }
}
