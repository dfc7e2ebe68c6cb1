/*
 * Draws a divider under each visible RecyclerView child. getItemOffsets reserves dividerHeight
 * pixels below every item, and onDrawOver paints the divider drawable into that gap across the
 * padded width, on top of the children. Both fields must be set before layout.
 */
package com.telnovan.huangmei.framework;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
 为RecyclerView类赋予分割线的功能。
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

  public Drawable divider;
  public int dividerHeight ;


  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    //注意要是outRect，而不是rect
    outRect.set(0, 0, 0, dividerHeight );
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    int childSize = parent.getChildCount();
    for (int i = 0; i < childSize; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Example: a child bottom of 300 with a bottomMargin of 10 and dividerHeight 2 draws from
      // 310 to 312.
      int top = child.getBottom() + layoutParams.bottomMargin;
      int bottom = top + dividerHeight;
      divider.setBounds(left, top, right, bottom);
      divider.draw(canvas);
    }
  }
}
