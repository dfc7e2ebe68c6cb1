/*
 * Passes both constructors straight to Api30WindowInsets, built from either platform WindowInsets
 * or another WindowInsetsImpl, and adds no behavior.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends Api30WindowInsets {
   public WindowInsetsImpl(WindowInsetsCompat insetsCompat, WindowInsets insets) {
      super(insetsCompat, insets);
   }

   public WindowInsetsImpl(WindowInsetsCompat insetsCompat, WindowInsetsImpl other) {
      super(insetsCompat, other);
   }
}
