/*
 * Builds an Android drag shadow by running a drawing block against a draw scope whose canvas wraps
 * the system's shadow canvas. The platform calls onProvideShadowMetrics to size the shadow from
 * the packed size and then onDrawShadow to paint it. onDrawShadow swaps density, layout direction,
 * canvas and size into the scope's params, runs the block between begin and end on the writer, and
 * then restores the previous params.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {

    public final DensityScope density;
    public final long packedSize;

    public final Function1 drawBlock;

    public ComposeDragShadowBuilder(DensityScope density, long size, Function1 function1) {
        this.density = density;
        this.packedSize = size;
        this.drawBlock = function1;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        CanvasDrawScope drawScope = new CanvasDrawScope();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas placeholderCanvas = CanvasHolder.canvas;
        CanvasWriter canvasWriter = new CanvasWriter();
        canvasWriter.canvas = canvas;
        DrawParams drawParams = drawScope.params;
        // The prior params are saved so that they can be put back once the block has drawn.
        Density previousDensity = drawParams.density;
        LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
        CanvasMatrix previousCanvas = drawParams.canvas;
        long previousSize = drawParams.size;
        drawParams.density = this.density;
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = canvasWriter;
        // The block sees the packed size as its drawing bounds, so what it draws matches the size
        // reported in onProvideShadowMetrics.
        drawParams.size = this.packedSize;
        canvasWriter.begin();
        this.drawBlock.invoke(drawScope);
        canvasWriter.end();
        // The saved values are restored in the same order they were replaced, which leaves the
        // scope's params as they were before the draw.
        drawParams.density = previousDensity;
        drawParams.layoutDirection = previousLayoutDirection;
        drawParams.canvas = previousCanvas;
        drawParams.size = previousSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long packedSize = this.packedSize;
        // Width is held as float bits in the high 32 bits of packedSize and height in the low 32
        // bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (packedSize >> 32));
        DensityScope density = this.density;
        // Each side is divided by the density and then passed to dpToRoundedPx, which yields whole
        // pixels for the platform's Point.
        outShadowSize.set(density.dpToRoundedPx(intBitsToFloat / density.getDensity()), density.dpToRoundedPx(Float.intBitsToFloat((int) (packedSize & 4294967295L)) / density.getDensity()));
        // The touch point is the shadow's centre. For example, a 101×60 shadow puts the finger at
        // (50, 30), because integer division drops the half.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
