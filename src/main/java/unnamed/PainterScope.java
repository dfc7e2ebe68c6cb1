/*
 * Declares drawing operations over a draw context, plus static helpers that fill in omitted
 * arguments from a bit mask before calling one of those operations. In each helper, a set bit in i
 * means the caller left that argument out. The helper then substitutes a default: 1.0 for alpha,
 * Fill for style, the origin for offsets, and for sizes the area from the offset to the scope's
 * full size, computed by minusOffset. Offsets, sizes and centers are pairs of floats packed into
 * one long. getSize and getCenter read the draw context, so size and center defaults follow its
 * current size.
 */
package unnamed;

public interface PainterScope extends Density {
   static void drawArc$default(
            PainterScope receiver,
            long color,
            float startAngle,
            float sweepAngle,
            long topLeft,
            long size,
            float alpha,
            DrawStyle style,
            int i) {
      float alpha2;
      // Only alpha has a default here; every other argument is forwarded as given.
      if ((i & 64) != 0) {
         alpha2 = 1.0f;
      } else {
         alpha2 = alpha;
      }
      receiver.drawArcWithSweep(color, startAngle, sweepAngle, topLeft, size, alpha2, style);
   }

   static void drawImage$default(
            PainterScope receiver,
            Brush brush,
            long offset,
            long size,
            float alpha,
            DrawStyle style,
            int i) {
      long offset2;
      long size2;
      float alpha2;
      DrawStyle style2;
      if ((i & 2) != 0) {
         offset2 = 0L;
      } else {
         offset2 = offset;
      }
      if ((i & 4) != 0) {
         // For example i = 6 on a 200 by 100 scope gives offset 0 and size 200 by 100.
         size2 = minusOffset(receiver.getSize(), offset2);
      } else {
         size2 = size;
      }
      if ((i & 8) != 0) {
         alpha2 = 1.0f;
      } else {
         alpha2 = alpha;
      }
      if ((i & 16) != 0) {
         style2 = Fill.INSTANCE;
      } else {
         style2 = style;
      }
      // This brush variant forwards to drawPainter, not to drawImage.
      receiver.drawPainter(brush, offset2, size2, alpha2, style2);
   }

   static void drawPainter$default(
            PainterScope receiver,
            ImageAsset path,
            long color,
            float alpha,
            DrawStyle style,
            int i) {
      float alpha2;
      DrawStyle style2;
      if ((i & 4) != 0) {
         alpha2 = 1.0f;
      } else {
         alpha2 = alpha;
      }
      if ((i & 8) != 0) {
         style2 = Fill.INSTANCE;
      } else {
         style2 = style;
      }
      // This asset-and-color variant forwards to drawImage.
      receiver.drawImage(path, color, alpha2, style2);
   }

   // Subtracts two packed float pairs component by component.
   static long minusOffset(long size, long offset) {
      float width = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
      float height = Float.intBitsToFloat((int) (size & 0xffffffffL)) - Float.intBitsToFloat((int) (offset & 0xffffffffL));
      // The low half is masked so that a negative height bit pattern cannot sign-extend over the
      // width. For example 100 by 50 minus 10 by 10 gives 90 by 40.
      return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
   }

   static void drawPath$default(
            PainterScope receiver,
            ImageAsset path,
            Brush brush,
            float alpha,
            DrawStyle style,
            int i) {
      float alpha2;
      DrawStyle style2;
      int blendMode;
      if ((i & 4) != 0) {
         alpha2 = 1.0f;
      } else {
         alpha2 = alpha;
      }
      if ((i & 8) != 0) {
         style2 = Fill.INSTANCE;
      } else {
         style2 = style;
      }
      // The blend value is 3 when bit 32 is set and 0 otherwise; no caller value is accepted for
      // it.
      if ((i & 32) != 0) {
         blendMode = 3;
      } else {
         blendMode = 0;
      }
      receiver.drawPath(path, brush, alpha2, style2, blendMode);
   }

   static void drawLine$default(
            PainterScope receiver,
            long color,
            long start,
            long end,
            float strokeWidth,
            int i) {
      int intValue;
      long offset;
      long size;
      if ((i & 2) != 0) {
         offset = 0;
      } else {
         offset = start;
      }
      if ((i & 4) != 0) {
         // The end point travels in size: with bit 4 set it becomes the full size minus the start.
         size = minusOffset(receiver.getSize(), offset);
      } else {
         size = end;
      }
      if ((i & 8) != 0) {
         strokeWidth = 1.0f;
      }
      // As in drawPath$default, the blend value is 3 or 0 according to the mask alone.
      if ((i & 64) != 0) {
         intValue = 3;
      } else {
         intValue = 0;
      }
      receiver.drawLine(color, offset, size, strokeWidth, intValue);
   }

   static void drawRoundRect$default(
            PainterScope receiver,
            RoundRect rect,
            long srcSize,
            long dstSize,
            float alpha,
            ColorFilter colorFilter,
            int blendMode,
            int i) {
      long dstSize2;
      float alpha2;
      int blendMode2;
      // dstSize falls back to srcSize, and the source offset passed on below is always 0.
      if ((i & 16) != 0) {
         dstSize2 = srcSize;
      } else {
         dstSize2 = dstSize;
      }
      if ((i & 32) != 0) {
         alpha2 = 1.0f;
      } else {
         alpha2 = alpha;
      }
      // The blend mode defaults to 1 here, unlike the 3 used by the path and line helpers.
      if ((i & 512) != 0) {
         blendMode2 = 1;
      } else {
         blendMode2 = blendMode;
      }
      receiver.drawRoundRect(rect, 0L, srcSize, dstSize2, alpha2, colorFilter, blendMode2);
   }

   static void drawRect$default(
            PainterScope receiver,
            long color,
            long topLeft,
            long size,
            long cornerRadius,
            DrawStyle style,
            int i) {
      long topLeft2;
      DrawStyle style2;
      if ((i & 2) != 0) {
         topLeft2 = 0L;
      } else {
         topLeft2 = topLeft;
      }
      if ((i & 16) != 0) {
         style2 = Fill.INSTANCE;
      } else {
         style2 = style;
      }
      // size and cornerRadius have no defaults and are forwarded as given.
      receiver.drawRect(color, topLeft2, size, cornerRadius, style2);
   }

   static void drawPoints$default(
            PainterScope receiver,
            long color,
            long start,
            long end,
            float strokeWidth,
            int cap,
            int i) {
      int cap2;
      if ((i & 16) != 0) {
         cap2 = 0;
      } else {
         cap2 = cap;
      }
      receiver.drawPoints(color, start, end, strokeWidth, cap2);
   }

   static void drawCircle$default(
            PainterScope receiver,
            long color,
            float radius,
            long center,
            DrawStyle style,
            int i) {
      DrawStyle style2;
      if ((i & 4) != 0) {
         // Defaults to the center of the draw context's current size.
         center = receiver.getCenter();
      }
      if ((i & 16) != 0) {
         style2 = Fill.INSTANCE;
      } else {
         style2 = style;
      }
      receiver.drawCircle(color, radius, center, style2);
   }

   static void drawText$default(
            DelegatingDrawScope receiver,
            Brush brush,
            long topLeft,
            long size,
            long cornerRadius,
            DrawStyle style,
            int i) {
      long topLeft2;
      long size2;
      DrawStyle style2;
      if ((i & 2) != 0) {
         topLeft2 = 0L;
      } else {
         topLeft2 = topLeft;
      }
      if ((i & 4) != 0) {
         // Reads the size from the wrapped drawScope rather than through getSize.
         size2 = minusOffset(receiver.drawScope.getSize(), topLeft2);
      } else {
         size2 = size;
      }
      if ((i & 32) != 0) {
         style2 = Fill.INSTANCE;
      } else {
         style2 = style;
      }
      // Alpha is fixed at 1.0, so no alpha argument is taken.
      receiver.drawRoundRect(brush, topLeft2, size2, cornerRadius, 1.0f, style2);
   }

   static void drawLayer$default(
            DelegatingDrawScope receiver,
            RoundRect rect,
            ColorFilter colorFilter) {
      CanvasDrawScope drawScope = receiver.drawScope;
      // Draws directly on the wrapped canvas with a paint from obtainPaint (Fill, alpha 1.0, the
      // given color filter), without going through the interface's draw methods.
      drawScope.drawParams.canvas.drawRoundRect(rect, drawScope.obtainPaint(null, Fill.INSTANCE, 1.0f, colorFilter, 3, 1));
   }

   default long getSize() {
      return getDrawContext().getSize();
   }

   default long getCenter() {
      return ComposableLambdaKt.center(getDrawContext().getSize());
   }

   void drawPoints(long color, long start, long end, float strokeWidth, int cap);

   void drawLine(long color, long start, long end, float strokeWidth, int blendMode);

   void drawCircle(long color, float radius, long center, DrawStyle style);

   void drawRect(long color, long topLeft, long size, long cornerRadius, DrawStyle style);

   void drawPath(ImageAsset path, Brush brush, float alpha, DrawStyle style, int blendMode);

   DrawContext getDrawContext();

   LayoutDirection getLayoutDirection();

   void drawImage(ImageAsset path, long color, float alpha, DrawStyle style);

   void drawRoundRect(RoundRect rect, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilter colorFilter, int blendMode);

   void drawArcWithSweep(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, DrawStyle style);

   void drawPainter(Brush brush, long offset, long size, float alpha, DrawStyle style);
}
