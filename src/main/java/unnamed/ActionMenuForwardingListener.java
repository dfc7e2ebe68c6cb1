/*
 * Finds and shows the popup for one of two menu views, an action item view (kind 0) or an overflow
 * button (kind 1). The constructor that runs fixes the kind. Each override switches on the kind to
 * reach the view's presenter and that presenter's popup.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuForwardingListener extends PopupBase {
   public final int kind;
   public final View view;

   public ActionMenuForwardingListener(ActionMenuItemView itemView) {
      this.kind = 0;
      this.view = itemView;
      super(itemView);
   }

   /**
    * Later lookups read the button, and only the anchor is handed to the superclass.
    */
   public ActionMenuForwardingListener(OverflowButton button, OverflowButton anchor) {
      this.kind = 1;
      this.view = button;
      super(anchor);
   }

   /**
    * Yields null when any link is missing: for an item, its callback or its presenter's
    * action-button popup; for the button, the presenter's overflow popup.
    */
   @Override
   public final ListDecoration getPopup() {
      int kind = this.kind;
      MenuPopup popup = null;
      View view = this.view;
      switch (kind) {
         case 0: {
            ItemPopupCallback callback = ((ActionMenuItemView)view).n;
            if (callback != null) {
               PopupProvider provider = ((ActionMenuCallback)callback).presenter.actionButtonPopup;
               if (provider != null) {
                  popup = provider.getMenuPopup();
               }
            }

            return popup;
         }
         default: {
            PopupProvider provider = ((OverflowButton)view).presenter.overflowPopup;
            return provider != null ? provider.getMenuPopup() : popup;
         }
      }
   }

   /**
    * An item reports true only if invoking it succeeds and its popup is showing right afterwards.
    * The button always asks its presenter to show the overflow and reports true.
    */
   @Override
   public final boolean showPopup() {
      int kind = this.kind;
      View view = this.view;
      switch (kind) {
         case 0: {
            ActionMenuItemView itemView = (ActionMenuItemView)view;
            MenuItemInvoker invoker = itemView.l;
            if (invoker != null && invoker.invokeItem(itemView.i)) {
               ListDecoration popup = this.getPopup();
               if (popup != null && popup.isShowing()) {
                  return true;
               }
            }

            return false;
         }
         default: {
            ((OverflowButton)view).presenter.showOverflow();
            return true;
         }
      }
   }

   @Override
   public boolean showOverflowMenu() {
      switch (this.kind) {
         case 1: {
            ActionPresenter presenter = ((OverflowButton)this.view).presenter;
            boolean handled;
            // While presenter.pendingOpen is set, the button leaves the overflow alone and reports
            // false; otherwise it hides the overflow and reports true.
            if (presenter.pendingOpen != null) {
               handled = false;
            } else {
               presenter.hideOverflow();
               handled = true;
            }

            return handled;
         }
         default:
            return super.showOverflowMenu();
      }
   }
}
