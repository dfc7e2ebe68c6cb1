/*
 * A mutable float rectangle given by its four edges, all starting at zero, with in-place clipping,
 * offsetting and an emptiness check.
 */
package unnamed;

public final class MutableRect {
   public float bottom = 0.0F;
   public float left = 0.0F;
   public float right = 0.0F;
   public float top = 0.0F;

   public final void intersect(float left, float top, float right, float bottom) {
	  // Keeps only the overlap: (0,0,10,10) clipped to (5,5,20,20) becomes (5,5,10,10). Disjoint
	  // rectangles end with left past right, which isEmpty then reports.
	  this.left = Math.max(left, this.left);
	  this.top = Math.max(top, this.top);
	  this.right = Math.min(right, this.right);
	  this.bottom = Math.min(bottom, this.bottom);
   }

   public final boolean isEmpty() {
	  float left = this.left;
	  float right = this.right;
	  boolean empty;
	  if (left >= right | this.top >= this.bottom) {
		 empty = true;
	  } else {
		 empty = false;
	  }

	  return empty;
   }

   public final void translate(long offset) {
	  // The packed offset holds the float bits of x in the upper 32 bits and those of y in the
	  // lower 32 bits.
	  float dx = Float.intBitsToFloat((int)(offset >> 32));
	  float dy = Float.intBitsToFloat((int)(offset & 4294967295L));
	  this.left += dx;
	  this.top += dy;
	  this.right += dx;
	  this.bottom += dy;
   }

   @Override
   public final String toString() {
	  String leftText = SelectionFactory.formatFloat(this.left);
	  String topText = SelectionFactory.formatFloat(this.top);
	  String rightText = SelectionFactory.formatFloat(this.right);
	  String bottomText = SelectionFactory.formatFloat(this.bottom);
	  return CommonUtils.appendFour(UrlBuilder.newBuilder("MutableRect(", leftText, ", ", topText, ", "), rightText, ", ", bottomText, ")");
   }
}
