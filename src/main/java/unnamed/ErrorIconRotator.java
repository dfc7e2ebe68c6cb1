/*
 * Cycles through seven error drawables, handing out the next one on each call from one static
 * position shared by every caller.
 */
package unnamed;

import com.telnovan.huangmei.R;

public final class ErrorIconRotator {
   public static int index;
   public static final ErrorIconRotator INSTANCE;
   public static final int[] ICONS;

   static {
      ErrorIconRotator rotator = new ErrorIconRotator();
      INSTANCE = rotator;
      ICONS = new int[]{R.drawable.ic_opera_error_1, R.drawable.ic_opera_error_2, R.drawable.ic_opera_error_3, R.drawable.ic_opera_error_4, R.drawable.ic_opera_error_5, R.drawable.ic_opera_error_6, R.drawable.ic_opera_error_7};
   }

   // Returns the icons in turn, starting over after the last one.
   public final synchronized int next() {
      int result;
      result = ICONS[index];
      // The modulo wraps the index: after ICONS[6] is handed out it returns to 0, so with seven
      // icons the eighth call gives the first icon again.
      index = (index + 1) % ICONS.length;
      return result;
   }
}
