/*
 * Binds the gotoTicket method of an HmShowActivity receiver as a no-argument function that calls
 * it and returns sk6.a.
 */
package unnamed;

import com.telnovan.huangmei.ui.show.HmShowActivity;

public final class GotoTicketAction extends l62 implements w52 {
   public GotoTicketAction(Object target) {
      super(0, target, HmShowActivity.class, "gotoTicket", "gotoTicket()V", 0);
   }

   public final void gotoTicket() {
      HmShowActivity activity = (HmShowActivity)this.receiver;
      activity.gotoTicket();
   }

   @Override
   public Object invoke() {
      this.gotoTicket();
      return sk6.a;
   }
}
