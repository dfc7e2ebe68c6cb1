/*
 * Reacts to spinner selections by un-hiding the selection on the owner's drop-down list; having
 * nothing selected does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
   public final SpinnerOwner owner;

   public SpinnerSelectionListener(SpinnerOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      // -1 is AdapterView.INVALID_POSITION, so only a real position reaches the list, and a list
      // not yet created is skipped.
      if (position != -1) {
         DropDownList list = this.owner.dropDownList;
         if (list != null) {
            list.setListSelectionHidden(false);
         }
      }
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
