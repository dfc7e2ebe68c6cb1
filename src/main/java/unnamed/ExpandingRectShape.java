/*
 * Builds rectangular outlines for a packed size: width as float bits in the high 32 bits, height
 * in the low 32 bits. Kind 0 extends the rectangle 30dp above and below. Kind 1 extends it 30dp
 * left and right. Any other kind gives a plain rectangle from the origin.
 */
package unnamed;

public final class ExpandingRectShape implements OutlineShape {

	public static final ExpandingRectShape VERTICAL_EXPAND = new ExpandingRectShape(0);
	public static final ExpandingRectShape HORIZONTAL_EXPAND = new ExpandingRectShape(1);
	
	public final int kind;
	public ExpandingRectShape(int kind) {
		this.kind = kind;
	}

	@Override
	public final ShapeOutline createOutline(long j, LayoutDir layoutDirection, Density density) {
		switch (kind) {
			case 0:{
				// Example: density 2 and size 100x40 give dp = 60 px and the rectangle (0, -60,
				// 100, 100).
				float dp = density.toPx(30.0f);
				return new RectOutline(new FloatRect(0.0f, -dp, Float.intBitsToFloat((int)(j >> 32)), (Float.intBitsToFloat((int) (j & 0xFFFFFFFFL)) + dp)));
			}
			case 1: {
				float dp = density.toPx(30.0f);
				return new RectOutline(new FloatRect(-dp, 0.0f, (Float.intBitsToFloat((int)(j >> 32)) + dp), Float.intBitsToFloat((int) (j & 0xFFFFFFFFL))));
			}
			default:
				return new RectOutline(AnimatorListenerBase.rectOf(0L, j));
		}
	}
	
	@Override
	public String toString() {
		// Only kind 2 reports a custom name; the other kinds use Object's default string.
		if (kind == 2) return "RectangleShape";
		return super.toString();
	}
}
