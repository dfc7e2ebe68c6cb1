/*
 * Click handler whose kind chooses the action. Kind 0 confirms on an ArtistActivity and then
 * dismisses its AlertDialog. Any other kind forwards the click to the wrapped listener and then
 * closes a PopupSheet.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.telnovan.huangmei.ui.artist.ArtistActivity;

public final class ClickActionListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object listener;

   public ClickActionListener(Object target, int kind, Object listener) {
      super();
      this.kind = kind;
      this.target = target;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object listener = this.listener;
      Object target = this.target;
      switch (kind) {
         case 0: {
            // target and listener are cast according to kind, so a kind 0 instance must hold an
            // ArtistActivity and an AlertDialog, or the casts throw ClassCastException.
            BaseActivity activity = (ArtistActivity) target;
            AppCompatDialog dialog = (AlertDialog) listener;
            int stableFlags = ArtistActivity.stableFlags;
            activity.handleDialogConfirm();
            dialog.dismiss();
            break;
         }
         default: {
            SheetBase sheet = (PopupSheet) target;
            ((View.OnClickListener) listener).onClick(view);
            // close runs after the forwarded click has returned.
            sheet.close(1);
         }
      }
   }
}
