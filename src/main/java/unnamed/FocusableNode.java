/*
 * Reports the view from ComposableLayout.requireView to semantics. The node is focusable only when
 * config.enabled holds and that view contains something focusable, and focus bounds are added
 * whenever a view inside it currently has focus.
 */
package unnamed;

import android.view.View;

public final class FocusableNode extends ModifierNode implements SemanticsModifier {
   @Override
   public final void applySemantics(SemanticsPropertyReceiver receiver) {
	  View view = ComposableLayout.requireView(this);
	  boolean focusable;
	  if (this.config.enabled && ComposableLayout.requireView(this).hasFocusable()) {
		 focusable = true;
	  } else {
		 focusable = false;
	  }

	  receiver.focusable(focusable);
	  View focused = view.findFocus();
	  if (focused != null) {
		 receiver.focusBounds(FocusUtils.getFocusBounds(focused, view));
	  }

   }
}
