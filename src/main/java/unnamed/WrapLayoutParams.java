/*
 * Layout params that add anchorId and spanOffset to FlexLayoutParams. Only the width-and-height
 * constructor sets anchorId to -1; the other constructors leave both fields at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WrapLayoutParams extends FlexLayoutParams {
   public int anchorId;
   public int spanOffset;

   public WrapLayoutParams(int width, int height) {
      super(width, height);
      this.anchorId = -1;
      this.spanOffset = 0;
   }

   public WrapLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public WrapLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public WrapLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
