/*
 * Draws a diagonal band across one corner of the drawing area, chosen by alignment, and writes
 * text along it. Each end point is packed into a long with the x float bits in the high 32 bits
 * and the y float bits in the low 32, the same layout getSize uses for width and height. The line
 * is drawn with the band width as its stroke. When the text is not empty, it is laid out along a
 * path through the same two points and centred on that segment.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public final class TextOnPathDrawer implements Function1 {
   /**
    * startX and extent are in dp; both go through dpToPx before use.
    */
   public final float startX;
   public final float extent;
   public final Alignment2 alignment;
   public final long brush;
   public final String text;
   public final long fontSize;
   public final long textColor;

   public TextOnPathDrawer(float startX, float extent, Alignment2 alignment, long brush, String text, long fontSize, long textColor) {
      this.startX = startX;
      this.extent = extent;
      this.alignment = alignment;
      this.brush = brush;
      this.text = text;
      this.fontSize = fontSize;
      this.textColor = textColor;
   }

   public final Object invoke(Object arg) {
      PainterScope scope = (PainterScope)arg;
      scope.getClass();
      float startPx = scope.dpToPx(this.startX);
      float extent = this.extent;
      // Distance of the diagonal line from the chosen corner
      float offset = scope.dpToPx(extent) / 2.0F + startPx;
      long packed;
      ValuePair points;
      switch (this.alignment) {
         case LeftTop: {
            // LeftTop runs from (0, offset) to (offset, 0); masking the low half keeps the
            // sign-extended y bits from overwriting x.
            packed = (long) Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(offset) & 4294967295L;
            ColorUtils start = new ColorUtils(packed);
            packed = (long) Float.floatToRawIntBits(offset) << 32 | (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
            ColorUtils end = new ColorUtils(packed);
            points = new ValuePair(start, end);
            break;
         }
         case RightTop: {
            // RightTop runs from (width - offset, 0) to (width, offset).
            packed = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32)) - offset) << 32 | (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
            ColorUtils start = new ColorUtils(packed);
            packed = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32))) << 32 | (long)Float.floatToRawIntBits(offset) & 4294967295L;
            ColorUtils end = new ColorUtils(packed);
            points = new ValuePair(start, end);
            break;
         }
         case LeftBottom: {
            // LeftBottom runs from (0, height - offset) to (offset, height).
            float startY = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)) - offset;
            packed = (long) Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(startY) & 4294967295L;
            ColorUtils start = new ColorUtils(packed);
            float height = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
            packed = (long) Float.floatToRawIntBits(offset) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
            ColorUtils end = new ColorUtils(packed);
            points = new ValuePair(start, end);
            break;
         }
         case RightBottom: {
            // RightBottom runs from (width - offset, height) to (width, height - offset).
            float startX = Float.intBitsToFloat((int)(scope.getSize() >> 32)) - offset;
            float height = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
            packed = (long)Float.floatToRawIntBits(startX) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
            ColorUtils start = new ColorUtils(packed);
            float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
            float endY = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)) - offset;
            packed = (long) Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(endY) & 4294967295L;
            ColorUtils end = new ColorUtils(packed);
            points = new ValuePair(start, end);
            break;
         }
         default:
            // Any other alignment goes to MediaCompatUtils.throwUnsupported and returns before
            // anything is drawn.
            MediaCompatUtils.throwUnsupported();
            return null;
      }

      long startPacked = ((ColorUtils)points.component1()).packedValue;
      long endPacked = ((ColorUtils)points.component2()).packedValue;
      // The stroke width is the extent in px, so the band's thickness is measured across the line.
      float strokeWidth = scope.dpToPx(extent);
      PainterScope.drawPointsDefaults(scope, this.brush, startPacked, endPacked, strokeWidth, 2, 480);
      String text = this.text;
      // Empty text skips building the path and paint and draws no text.
      if (text.length() > 0) {
         Path path = new Path();
         path.moveTo(Float.intBitsToFloat((int)(startPacked >> 32)), Float.intBitsToFloat((int)(startPacked & 4294967295L)));
         path.lineTo(Float.intBitsToFloat((int)(endPacked >> 32)), Float.intBitsToFloat((int)(endPacked & 4294967295L)));
         Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         long fontSize = this.fontSize;
         long unspecified = LongSplitter.UNSPECIFIED;
         float textSize;
         // An unspecified font size falls back to 15 dp; otherwise the sp size is converted to px.
         if (LongSplitter.isSame(fontSize, unspecified)) {
            textSize = scope.dpToPx(15.0F);
         } else {
            textSize = scope.spToPx(fontSize);
         }

         paint.setTextSize(textSize);
         paint.setColor(ContextRunner.toArgb(this.textColor));
         Rect bounds = new Rect();
         int length = text.length();
         paint.getTextBounds(text, 0, length, bounds);
         // The segment is offset times the square root of 2 long, so this is its midpoint, about
         // 28.3 px along the path when offset is 40. Subtracting half the text width centres the
         // text there, and the vertical offset of half the text height moves it so it sits roughly
         // across the line.
         float center = (float)Math.sqrt(2.0D) * offset / 2.0F;
         NativeCanvasUtils.nativeCanvas(scope.getDrawContext().getCanvas())
               .drawTextOnPath(text, path, center - (float)bounds.width() / 2.0F, (float)bounds.height() / 2.0F, paint);
      }


      return Unit.INSTANCE;
   }
}
