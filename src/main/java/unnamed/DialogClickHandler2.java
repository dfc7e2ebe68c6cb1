/*
 * Dialog click listener whose action depends on kind: 0 reads ArtistActivity.DEFAULT_VALUE, 1 does
 * nothing, and any other value reads SimpleLyricActivity.DEFAULT_MODE. No branch uses the dialog
 * or the button id.
 */
package unnamed;

import android.content.DialogInterface;

import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.opera.SimpleLyricActivity;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
   public final int kind;

   public DialogClickHandler2(int kind) {
      this.kind = kind;
   }

   private final void handleDialogButton(DialogInterface dialog, int id) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int id) {
      switch(this.kind) {
      case 0: {
         int defaultValue = ArtistActivity.DEFAULT_VALUE;
         return;
      }
      case 1:
         break;
      default: {
         int defaultMode = SimpleLyricActivity.DEFAULT_MODE;
         break;
      }
      }
   }
}
